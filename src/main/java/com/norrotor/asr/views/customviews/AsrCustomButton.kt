/*
 * Applies a font to an AppCompat button at construction through the shared applyCustomFont helper,
 * with the platform button style as the default style.
 */
package com.norrotor.asr.views.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.norrotor.asr.R

/** Button that takes its font from the buttonFont attribute. */
open class AsrCustomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Runs after the AppCompat constructor, so a font found here replaces the style's typeface.
     * Without attrs nothing changes.
     */
    init {
        applyCustomFont(attrs, R.styleable.CustomButtonFonts, R.styleable.CustomButtonFonts_buttonFont)
    }
}
