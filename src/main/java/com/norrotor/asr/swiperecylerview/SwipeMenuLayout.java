/*
 * Holds the state shared by swipe-menu rows. The constructor reads the SwipeMenu attributes and
 * the system touch thresholds once, and subclasses use them in their touch handling. The
 * no-argument open and close calls pass the configured duration on to the abstract versions, where
 * each subclass defines what open means for its own geometry.
 */
package com.norrotor.asr.swiperecylerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import com.norrotor.asr.R;
import com.norrotor.asr.swiperecylerview.listener.SwipeFractionListener;
import com.norrotor.asr.swiperecylerview.listener.SwipeSwitchListener;

/**
 * Base of the swipe-menu rows: settings read from the SwipeMenu attributes (auto-open percent,
 * scroller duration and interpolator), swipe on/off and the open/close listeners.
 */
public abstract class SwipeMenuLayout extends FrameLayout {

    public static final int DEFAULT_SCROLLER_DURATION = 250;
    public static final float DEFAULT_AUTO_OPEN_PERCENT = 0.5f;

    /**
     * Fraction of the menu width that a slow release must pass to open; 0.5 with a 120-px menu
     * means 60 px.
     */
    protected float mAutoOpenPercent = DEFAULT_AUTO_OPEN_PERCENT;
    /**
     * Animation length in milliseconds, passed to the scroller by smoothOpenMenu() and
     * smoothCloseMenu().
     */
    protected int mScrollerDuration = DEFAULT_SCROLLER_DURATION;
    /**
     * Density-scaled thresholds from ViewConfiguration, fixed at construction.
     */
    protected final int mScaledTouchSlop;
    protected final int mScaledMinimumFlingVelocity;
    protected final int mScaledMaximumFlingVelocity;
    protected OverScroller mScroller;
    /**
     * When false, drags are not taken, but programmatic open and close still work.
     */
    protected boolean swipeEnable = true;
    protected SwipeSwitchListener mSwipeSwitchListener;
    protected SwipeFractionListener mSwipeFractionListener;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stays null without an interpolator attribute, and OverScroller then uses its default
        // curve.
        Interpolator interpolator = null;
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.SwipeMenu, defStyleAttr, 0);
        try {
            mAutoOpenPercent = values.getFloat(R.styleable.SwipeMenu_sml_auto_open_percent, DEFAULT_AUTO_OPEN_PERCENT);
            mScrollerDuration = values.getInt(R.styleable.SwipeMenu_sml_scroller_duration, DEFAULT_SCROLLER_DURATION);
            int interpolatorId = values.getResourceId(R.styleable.SwipeMenu_sml_scroller_interpolator, 0);
            if (interpolatorId != 0) {
                interpolator = AnimationUtils.loadInterpolator(context, interpolatorId);
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            values.recycle();
        }
        mScroller = new OverScroller(context, interpolator);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mScaledTouchSlop = configuration.getScaledTouchSlop();
        mScaledMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mScaledMaximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    public void setSwipeListener(SwipeSwitchListener swipeSwitchListener) {
        mSwipeSwitchListener = swipeSwitchListener;
    }

    public void setSwipeFractionListener(SwipeFractionListener swipeFractionListener) {
        mSwipeFractionListener = swipeFractionListener;
    }

    public void smoothOpenMenu() {
        smoothOpenMenu(mScrollerDuration);
    }

    public void smoothCloseMenu() {
        smoothCloseMenu(mScrollerDuration);
    }

    public abstract boolean isMenuOpen();

    public abstract void smoothOpenMenu(int duration);

    public abstract void smoothCloseMenu(int duration);
}
