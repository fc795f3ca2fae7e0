/*
 * Keeps a flag set by drawIndicator, which also marks the view selected and asks for a redraw.
 * onDraw then paints the circle before calling super, so the text is drawn on top of it.
 */
package com.norrotor.asr.asrdaterangepicker.date;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norrotor.asr.R;

/** Year label that draws a filled circle behind its text while it is the selected year. */
public class AsrTextViewWithCircularIndicator extends TextView {

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawCircle;

    public AsrTextViewWithCircularIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCirclePaint.setColor(ContextCompat.getColor(context, R.color.mdtp_accent_color));
        mCirclePaint.setStyle(Paint.Style.FILL);
    }

    public void setAccentColor(int color) {
        mCirclePaint.setColor(color);
    }

    public void drawIndicator(boolean drawCircle) {
        mDrawCircle = drawCircle;
        // setSelected puts the view into its selected state, so any state-based text colours or
        // backgrounds change along with the circle.
        setSelected(drawCircle);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mDrawCircle) {
            // The radius is half the shorter side. A 40 by 30 view gets a circle of radius 15
            // centred at (20, 15).
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mCirclePaint);
        }
        super.onDraw(canvas);
    }
}
