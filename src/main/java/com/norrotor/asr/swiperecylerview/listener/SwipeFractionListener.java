package com.norrotor.asr.swiperecylerview.listener;

import com.norrotor.asr.swiperecylerview.SwipeMenuLayout;

/**
 * Receives swipe fractions of a SwipeMenuLayout's begin menu and end menu through two separate
 * callbacks.
 */
public interface SwipeFractionListener {
    void beginMenuSwipeFraction(SwipeMenuLayout swipeMenu, float fraction);

    void endMenuSwipeFraction(SwipeMenuLayout swipeMenu, float fraction);

}
