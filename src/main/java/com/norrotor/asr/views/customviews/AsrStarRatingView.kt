/*
 * The view measures, lays out and draws the stars itself. onMeasure sizes the row from numStars,
 * starWidth and spacing, rowStart places the row by gravity, and onDraw paints each star as an
 * empty layer with a clipped full layer on top. onTouchEvent maps the touch x back through
 * rowStart to star units, rounds it up to a step and, only when the value changes, sets rating and
 * calls the listener. Because the rating setter clamps and redraws, code and touch go through the
 * same path.
 */
package com.norrotor.asr.views.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.norrotor.asr.R
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A row of numStars stars; tapping or dragging sets the rating in steps of `step` and reports it
 * to the OnRatingChangeListener. Stars use the full/empty drawables when given, otherwise drawn
 * shapes.
 */
class AsrStarRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var listener: OnRatingChangeListener? = null
    private var emptyDrawable: Drawable? = null
    private var fullDrawable: Drawable? = null
    private var numStars = 5
    private var step = 1f
    private var spacing = 0f
    private var starWidth = 0f
    private var starHeight = 0f
    private var gravity = Gravity.START
    private val starPath = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The fill colour for drawn full stars, used when no fullDrawable is set.
     */
    private val fullColor = ContextCompat.getColor(context, R.color.rating_button_color)

    var rating: Float = 0f
        set(value) {
            field = value.coerceIn(0f, numStars.toFloat())
            invalidate()
        }

    init {
        val values = context.obtainStyledAttributes(attrs, R.styleable.AsrStarRatingView, defStyleAttr, 0)
        try {
            emptyDrawable = values.getDrawable(R.styleable.AsrStarRatingView_emptyDrawable)
            fullDrawable = values.getDrawable(R.styleable.AsrStarRatingView_fullDrawable)
            // numStars takes priority over maxRating, which takes priority over 5. The result is
            // at least 1.
            numStars = values.getInt(R.styleable.AsrStarRatingView_numStars,
                values.getInt(R.styleable.AsrStarRatingView_maxRating, numStars)).coerceAtLeast(1)
            // onTouchEvent divides by step, so a zero or negative value falls back to 1.
            step = values.getFloat(R.styleable.AsrStarRatingView_step, step).takeIf { it > 0f } ?: 1f
            spacing = values.getDimension(R.styleable.AsrStarRatingView_spacing, dp(8f))
            starWidth = values.getDimension(R.styleable.AsrStarRatingView_starWidth, dp(32f))
            // The height defaults to the width read just above, giving square stars.
            starHeight = values.getDimension(R.styleable.AsrStarRatingView_starHeight, starWidth)
            gravity = values.getInt(R.styleable.AsrStarRatingView_android_gravity, gravity)
            // Read last so that the clamp in the rating setter uses the final numStars.
            rating = values.getFloat(R.styleable.AsrStarRatingView_rating, 0f)
        } finally {
            values.recycle()
        }
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, 5 stars of 32dp with 8dp spacing want 5*32 + 4*8 = 192dp, plus padding.
        val wanted = (numStars * starWidth + (numStars - 1) * spacing).toInt() + paddingLeft + paddingRight
        val tall = starHeight.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(tall, heightMeasureSpec))
    }

    private fun rowStart(): Float {
        val rowWidth = numStars * starWidth + (numStars - 1) * spacing
        val free = width - paddingLeft - paddingRight - rowWidth
        // Only the horizontal part of gravity counts. If the row is wider than the view, free is
        // negative and centre or end gravity shifts the row left.
        return paddingLeft + when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL -> free / 2
            Gravity.END, Gravity.RIGHT -> free
            else -> 0f
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val top = paddingTop + (height - paddingTop - paddingBottom - starHeight) / 2
        var left = rowStart()
        for (index in 0 until numStars) {
            // How much of this star is filled, from 0 to 1. For example, rating 3.5 gives 1, 1, 1,
            // 0.5 and 0 across five stars.
            val fill = (rating - index).coerceIn(0f, 1f)
            drawStar(canvas, left, top, emptyDrawable, Color.LTGRAY, 1f)
            if (fill > 0f) drawStar(canvas, left, top, fullDrawable, fullColor, fill)
            left += starWidth + spacing
        }
    }

    private fun drawStar(canvas: Canvas, left: Float, top: Float, drawable: Drawable?, color: Int, fill: Float) {
        canvas.save()
        // The clip cuts the star at fill times its width, so a partial rating shows the left part
        // of the full star over the empty one.
        canvas.clipRect(left, top, left + starWidth * fill, top + starHeight)
        if (drawable != null) {
            drawable.setBounds(left.toInt(), top.toInt(), (left + starWidth).toInt(), (top + starHeight).toInt())
            drawable.draw(canvas)
        } else {
            val radius = min(starWidth, starHeight) / 2
            val cx = left + starWidth / 2
            val cy = top + starHeight / 2
            starPath.reset()
            for (point in 0 until 10) {
                // Ten points, 36 degrees apart and starting at the top (-90), alternate between
                // the full radius and 0.45 of it, tracing a five-point star.
                val r = if (point % 2 == 0) radius else radius * 0.45f
                val angle = Math.toRadians(-90.0 + point * 36.0)
                val x = cx + (r * cos(angle)).toFloat()
                val y = cy + (r * sin(angle)).toFloat()
                if (point == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
            }
            starPath.close()
            paint.color = color
            canvas.drawPath(starPath, paint)
        }
        canvas.restore()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                // Position in star units from the row start. For example, with 32-wide stars and 8
                // spacing, x 50 past the start gives 1.25.
                val position = (event.x - rowStart()) / (starWidth + spacing)
                // Rounds up to the next step and clamps to at least one step. For example, 1.25
                // gives 2 with step 1, or 1.5 with step 0.5. A touch left of the row still gives
                // one step, so touch never sets 0.
                val newRating = (ceil(position / step) * step).coerceIn(step, numStars.toFloat())
                // The listener hears only real changes, not every move event.
                if (newRating != rating) {
                    rating = newRating
                    listener?.onRatingChanged(rating)
                }
                // Calling performClick on release keeps the click and accessibility event path.
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
