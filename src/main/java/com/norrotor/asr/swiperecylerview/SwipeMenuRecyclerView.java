/*
 * Before the list handles a new gesture, every other visible row whose menu is fully open is
 * closed. The event then goes on to normal RecyclerView handling.
 */
package com.norrotor.asr.swiperecylerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView of swipe-menu rows that closes an open row when another row is touched. */
public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Null for a touch between or below rows, which then closes every open row.
            View touched = findChildViewUnder(event.getX(), event.getY());
            for (int index = 0; index < getChildCount(); index++) {
                View child = getChildAt(index);
                // Only children that are themselves SwipeMenuLayout rows are checked; the touched
                // row handles its own menu.
                if (child != touched && child instanceof SwipeMenuLayout && ((SwipeMenuLayout) child).isMenuOpen()) {
                    ((SwipeMenuLayout) child).smoothCloseMenu();
                }
            }
        }
        // Nothing is consumed here, so scrolling and the touched row work as usual.
        return super.onInterceptTouchEvent(event);
    }
}
