/*
 * Declares the callbacks a home-feed post list uses to report taps on a post's more-options item,
 * extra images, comments and persons list.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.homefeed.model.PostItem

interface IHomeFeedAllPostsFragment {
    /**
     * The default -0x1 equals -1, so callers may leave out the position.
     */
    fun OnMoreOptionsItemClick(
        enMessageItem: PostItem?,
        selectedPosition: Int = -0x1
    )

    fun OnMoreImagesClick(
        enMessageItem: PostItem?,
        index: Int
    )

    fun OnCommentsItemClick(enMessageItem: PostItem?)
    fun OnPersonsListClick(enMessageItem: PostItem?)
}
