/*
 * Applies a font to an AppCompat text view at construction through the shared applyCustomFont
 * helper, with the platform text view style as the default style.
 */
package com.norrotor.asr.views.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.norrotor.asr.R

/** TextView that takes its font from the customFont attribute. */
open class AsrCustomTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Runs after the AppCompat constructor, so a font found here replaces the style's typeface.
     * Without attrs nothing changes.
     */
    init {
        applyCustomFont(attrs, R.styleable.CustomFonts, R.styleable.CustomFonts_customFont)
    }
}
