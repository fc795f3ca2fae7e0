package com.norrotor.asr.views.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.norrotor.asr.R

/**
 * EditText that takes its font from the customEditFont attribute. In the ERROR validation state
 * its drawables get the state_error state, so backgrounds can show the error look.
 */
open class AsrCustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    enum class ValidationState { IDLE, ERROR }

    var validationState: ValidationState = ValidationState.IDLE
        set(value) {
            field = value
            refreshDrawableState()
        }

    init {
        applyCustomFont(attrs, R.styleable.CustomEditTextFonts, R.styleable.CustomEditTextFonts_customEditFont)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = super.onCreateDrawableState(extraSpace + 1)
        // Called from the super constructor too, before validationState holds a value.
        @Suppress("SENSELESS_COMPARISON")
        if (validationState != null && validationState == ValidationState.ERROR) {
            mergeDrawableStates(state, intArrayOf(R.attr.state_error))
        }
        return state
    }
}
