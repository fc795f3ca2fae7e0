package com.norrotor.asr.swiperecylerview.listener;

import com.norrotor.asr.swiperecylerview.SwipeMenuLayout;

/**
 * Receives open and close events of a SwipeMenuLayout menu, with separate callbacks for the start
 * and the completion of opening and of closing.
 */
public interface SwipeSwitchListener {

    /**
     * start Open.
     */
    void beginMenuOpened(SwipeMenuLayout swipeMenu);

    /**
     * open completed.
     */
    void endMenuOpened(SwipeMenuLayout swipeMenu);

    /**
     * start Close.
     */
    void beginMenuClosed(SwipeMenuLayout swipeMenu);

    /**
     * close completed.
     */
    void endMenuClosed(SwipeMenuLayout swipeMenu);
}
