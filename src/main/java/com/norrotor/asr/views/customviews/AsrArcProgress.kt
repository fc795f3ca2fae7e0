/*
 * Draws the arc on a Canvas in onDraw from the public properties, recomputing its bounds from size
 * and padding on every pass. The init block reads the ArcProgress attributes once. Setting
 * progress, max or either colour requests a redraw, while the other properties take effect only on
 * the next draw. onMeasure makes the view square unless the height is exact.
 */
package com.norrotor.asr.views.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.norrotor.asr.R
import kotlin.math.min

/**
 * Open arc (arc_angle degrees, gap at the bottom) filled from its left end in proportion to
 * progress / max. The progress number, its suffix and the bottom text are drawn only when a text
 * size is given.
 */
class AsrArcProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val arcBounds = RectF()

    var progress: Float = 0f
        set(value) {
            // Clamped against the current max, so max must be set before progress. For example,
            // with max 100 a value of 150 is stored as 100.
            field = value.coerceIn(0f, max.toFloat())
            invalidate()
        }
    var max: Int = 100
        set(value) {
            // Zero or negative values are ignored and the old max is kept, so onDraw never divides
            // by zero.
            if (value > 0) field = value
            invalidate()
        }
    var finishedStrokeColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }
    var unfinishedStrokeColor: Int = Color.argb(80, 255, 255, 255)
        set(value) {
            field = value
            invalidate()
        }
    /**
     * From here on the properties have plain setters with no invalidate, so a change shows only
     * after the next redraw.
     */
    var strokeWidth: Float = dp(4f)
    var arcAngle: Float = 288f
    var textSize: Float = 0f
    var textColor: Int = Color.WHITE
    var suffixText: String = "%"
    var suffixTextSize: Float = 0f
    var suffixTextPadding: Float = dp(4f)
    var bottomText: String? = null
    var bottomTextSize: Float = 0f

    init {
        val values = context.obtainStyledAttributes(attrs, R.styleable.ArcProgress, defStyleAttr, 0)
        try {
            finishedStrokeColor = values.getColor(R.styleable.ArcProgress_arc_finished_color, finishedStrokeColor)
            unfinishedStrokeColor = values.getColor(R.styleable.ArcProgress_arc_unfinished_color, unfinishedStrokeColor)
            textColor = values.getColor(R.styleable.ArcProgress_arc_text_color, textColor)
            textSize = values.getDimension(R.styleable.ArcProgress_arc_text_size, textSize)
            arcAngle = values.getFloat(R.styleable.ArcProgress_arc_angle, arcAngle)
            // max is read before progress so that the progress setter clamps to the max given in
            // XML.
            max = values.getInt(R.styleable.ArcProgress_arc_max, max)
            progress = values.getFloat(R.styleable.ArcProgress_arc_progress, 0f)
            strokeWidth = values.getDimension(R.styleable.ArcProgress_arc_stroke_width, strokeWidth)
            // The suffix and bottom text sizes default to half of textSize, which is read above.
            // Both stay 0, and so are not drawn, when no text size is given.
            suffixTextSize = values.getDimension(R.styleable.ArcProgress_arc_suffix_text_size, textSize / 2)
            suffixText = values.getString(R.styleable.ArcProgress_arc_suffix_text) ?: suffixText
            suffixTextPadding = values.getDimension(R.styleable.ArcProgress_arc_suffix_text_padding, suffixTextPadding)
            bottomTextSize = values.getDimension(R.styleable.ArcProgress_arc_bottom_text_size, textSize / 2)
            bottomText = values.getString(R.styleable.ArcProgress_arc_bottom_text)
        } finally {
            values.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // When the height is not exact, the measured width is reused as the height to keep the
        // view square.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(measuredWidth, measuredWidth)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The arc is fitted into the largest square inside the padding. A view with no room left
        // draws nothing.
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        // Centres the square horizontally and insets it by half the stroke so the stroke's outer
        // edge stays inside the view. For example, width 200, no padding and stroke 10 give bounds
        // from 5 to 195.
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2 + strokeWidth / 2
        val top = paddingTop + strokeWidth / 2
        arcBounds.set(left, top, left + size - strokeWidth, top + size - strokeWidth)
        // Canvas angles run clockwise from 3 o'clock, so 270 points straight up. Starting half the
        // sweep before 270 centres the arc on the top and leaves the gap at the bottom. With the
        // default 288 degrees, the arc runs from 126 degrees round to 54.
        val startAngle = 270f - arcAngle / 2f
        arcPaint.strokeWidth = strokeWidth
        arcPaint.color = unfinishedStrokeColor
        canvas.drawArc(arcBounds, startAngle, arcAngle, false, arcPaint)
        if (progress > 0f) {
            arcPaint.color = finishedStrokeColor
            // The sweep is progress/max of arcAngle. For example, progress 50 of 100 on 288
            // degrees draws 144 degrees from the left end.
            canvas.drawArc(arcBounds, startAngle, progress / max * arcAngle, false, arcPaint)
        }
        textPaint.color = textColor
        if (textSize > 0f) {
            val text = progress.toInt().toString()
            textPaint.textSize = textSize
            // Shifting by half of descent plus ascent puts the vertical middle of the glyphs on
            // the arc's centre line.
            val baseline = arcBounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(text, arcBounds.centerX(), baseline, textPaint)
            if (suffixText.isNotEmpty() && suffixTextSize > 0f) {
                val textWidth = textPaint.measureText(text)
                textPaint.textSize = suffixTextSize
                textPaint.textAlign = Paint.Align.LEFT
                // The suffix starts at the right edge of the centred number plus the padding, on
                // the same baseline.
                canvas.drawText(suffixText, arcBounds.centerX() + textWidth / 2 + suffixTextPadding,
                    baseline, textPaint)
                // Reset because the same paint draws the centred bottom text next.
                textPaint.textAlign = Paint.Align.CENTER
            }
        }
        val bottom = bottomText
        if (!bottom.isNullOrEmpty() && bottomTextSize > 0f) {
            textPaint.textSize = bottomTextSize
            // The bottom text sits with its descent on the bottom edge of the arc bounds, inside
            // the gap.
            canvas.drawText(bottom, arcBounds.centerX(), arcBounds.bottom - textPaint.descent(), textPaint)
        }
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
