/*
 * Reveals the menu by scrolling the whole layout horizontally. onLayout places the content at full
 * width and the menu just past the right edge, so a scrollX from 0 (closed) to the menu width
 * (open) slides both together. The touch methods decide when a horizontal drag belongs to the row,
 * and scrollX follows the finger while dragging. On release, the code starts an open or close
 * animation on the shared OverScroller. computeScroll then drives that animation frame by frame,
 * reporting the swipe fraction and finally the open or closed state to the listeners.
 */
package com.norrotor.asr.swiperecylerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.norrotor.asr.R;

/**
 * Row whose content (id smContentView, else the first child) slides left to uncover the menu on
 * its right (id smMenuViewRight, else the second child). Released past the auto-open percent, or
 * flung left, it opens; otherwise it closes.
 */
public class SwipeHorizontalMenuLayout extends SwipeMenuLayout {

    private View mContentView;
    private View mMenuView;
    /**
     * Obtained on the first event that reaches onTouchEvent and recycled at the end of the
     * gesture, so it holds one gesture at a time.
     */
    private VelocityTracker mVelocityTracker;
    /**
     * Gesture start, used to measure the drag against the touch slop and to compare horizontal
     * with vertical movement.
     */
    private float mDownX;
    private float mDownY;
    /**
     * Previous x, so each move scrolls by the step since the last event rather than since the
     * down.
     */
    private float mLastX;
    /**
     * Set once the drag passes the slop; a release without it counts as a tap.
     */
    private boolean mDragging;
    /**
     * Target of the last smooth animation, read by computeScroll to pick endMenuOpened or
     * endMenuClosed.
     */
    private boolean mOpenState;

    public SwipeHorizontalMenuLayout(Context context) {
        super(context);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = findViewById(R.id.smContentView);
        if (mContentView == null && getChildCount() > 0) mContentView = getChildAt(0);
        mMenuView = findViewById(R.id.smMenuViewRight);
        // Without the ids, the first child is the content and the second the menu; with one child
        // mMenuView stays null, menuWidth is 0 and the row never opens.
        if (mMenuView == null && getChildCount() > 1) mMenuView = getChildAt(1);
    }

    private int menuWidth() {
        return mMenuView == null ? 0 : mMenuView.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int parentLeft = getPaddingLeft();
        int parentTop = getPaddingTop();
        int width = right - left - getPaddingLeft() - getPaddingRight();
        if (mContentView != null) {
            mContentView.layout(parentLeft, parentTop, parentLeft + width,
                    parentTop + mContentView.getMeasuredHeight());
        }
        if (mMenuView != null) {
            int menuLeft = parentLeft + width;
            // The menu takes the content's height so both rows line up.
            int menuHeight = mContentView != null ? mContentView.getMeasuredHeight() : mMenuView.getMeasuredHeight();
            mMenuView.layout(menuLeft, parentTop, menuLeft + mMenuView.getMeasuredWidth(), parentTop + menuHeight);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDownY = event.getY();
                mDragging = false;
                if (!mScroller.isFinished()) mScroller.abortAnimation();
                // A tap on the content of an open row only closes it.
                return isMenuOpen() && event.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                // Only a horizontal-leaning move past the slop is taken, so vertical scrolling
                // still goes to the list; the parent is then kept from taking the rest of the
                // gesture.
                if (swipeEnable && Math.abs(dx) > mScaledTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    mLastX = event.getX();
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!swipeEnable) break;
                if (!mDragging && Math.abs(event.getX() - mDownX) > mScaledTouchSlop) {
                    mDragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    // A leftward move is a negative step and adds scroll: with scrollX 40 and a
                    // move of -30 px the target is 70, then clamped to 0..menu width.
                    int target = (int) (getScrollX() - (event.getX() - mLastX));
                    scrollTo(Math.max(0, Math.min(target, menuWidth())), 0);
                    reportFraction();
                }
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Pixels per second, capped at the system maximum; negative means leftward.
                mVelocityTracker.computeCurrentVelocity(1000, mScaledMaximumFlingVelocity);
                float velocity = mVelocityTracker.getXVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // A tap with no drag closes an open menu and is consumed either way.
                if (!mDragging) {
                    if (isMenuOpen()) smoothCloseMenu();
                    return true;
                }
                mDragging = false;
                // A fling decides first, otherwise position does: with a 120-px menu and percent
                // 0.5, a release beyond scrollX 60 opens.
                if (velocity < -mScaledMinimumFlingVelocity) {
                    smoothOpenMenu();
                } else if (velocity > mScaledMinimumFlingVelocity) {
                    smoothCloseMenu();
                } else if (getScrollX() > menuWidth() * mAutoOpenPercent) {
                    smoothOpenMenu();
                } else {
                    smoothCloseMenu();
                }
                return true;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void reportFraction() {
        // Skipped for a zero-width menu to avoid dividing by zero; the fraction runs from 0 closed
        // to 1 open.
        if (mSwipeFractionListener != null && menuWidth() > 0) {
            mSwipeFractionListener.endMenuSwipeFraction(this, (float) getScrollX() / menuWidth());
        }
    }

    @Override
    public boolean isMenuOpen() {
        // Only a fully scrolled row counts as open, not a half-dragged one.
        return menuWidth() > 0 && getScrollX() >= menuWidth();
    }

    @Override
    public void smoothOpenMenu(int duration) {
        mOpenState = true;
        if (mSwipeSwitchListener != null) mSwipeSwitchListener.beginMenuOpened(this);
        // Scrolls by the distance still left, so it starts from wherever a drag ended.
        mScroller.startScroll(getScrollX(), 0, menuWidth() - getScrollX(), 0, duration);
        postInvalidateOnAnimation();
    }

    @Override
    public void smoothCloseMenu(int duration) {
        mOpenState = false;
        if (mSwipeSwitchListener != null) mSwipeSwitchListener.beginMenuClosed(this);
        mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0, duration);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Runs while drawing; each frame moves to the scroller position and asks for another frame
        // until the scroller finishes, then fires one end callback.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            reportFraction();
            if (mScroller.isFinished()) {
                if (mSwipeSwitchListener != null) {
                    if (mOpenState) mSwipeSwitchListener.endMenuOpened(this);
                    else mSwipeSwitchListener.endMenuClosed(this);
                }
            } else {
                postInvalidateOnAnimation();
            }
        }
    }
}
