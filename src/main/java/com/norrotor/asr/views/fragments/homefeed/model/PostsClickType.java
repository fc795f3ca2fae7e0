package com.norrotor.asr.views.fragments.homefeed.model;

/**
 * Names the kinds of click on a home feed post: comments, persons list, or more options.
 */
public enum PostsClickType {
    COMMENTS, PERSONS_LIST, MORE_OPTIONS_CLICK
}
