package com.norrotor.asr.swiperecylerview.listener;

import com.norrotor.asr.swiperecylerview.SwipeMenuLayout;

/**
 * Gives empty bodies for both fraction callbacks, so a subclass overrides only the one it needs.
 */
public class SimpleSwipeFractionListener implements SwipeFractionListener {

    @Override
    public void beginMenuSwipeFraction(SwipeMenuLayout swipeMenu, float fraction) {

    }

    @Override
    public void endMenuSwipeFraction(SwipeMenuLayout swipeMenu, float fraction) {

    }

}
