package com.norrotor.asr.views.customviews

import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.norrotor.asr.configs.utils.ASRLoger

/**
 * Applies the font named by a custom font attribute (a font reference, or a font file name such
 * as "opensansbold") while keeping the view's text style.
 */
internal fun TextView.applyCustomFont(attrs: AttributeSet?, styleable: IntArray, index: Int) {
    if (attrs == null) return
    val values = context.obtainStyledAttributes(attrs, styleable)
    try {
        var fontId = values.getResourceId(index, 0)
        if (fontId == 0) {
            val name = values.getString(index)?.substringAfterLast('/')?.substringBeforeLast('.')
            if (!name.isNullOrEmpty()) fontId = resources.getIdentifier(name, "font", context.packageName)
        }
        if (fontId != 0) {
            ResourcesCompat.getFont(context, fontId)?.let { setTypeface(it, typeface?.style ?: Typeface.NORMAL) }
        }
    } catch (e: Exception) {
        ASRLoger.writeError(e.toString())
    } finally {
        values.recycle()
    }
}
