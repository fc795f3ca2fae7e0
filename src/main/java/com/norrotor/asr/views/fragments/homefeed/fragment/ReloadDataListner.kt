/*
 * Callback a host implements to refresh a post, given the post, which may be null, and a
 * ValueDataType.
 */
package com.norrotor.asr.views.fragments.homefeed.fragment

import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import com.norrotor.asr.views.fragments.homefeed.model.ValueDataType

interface ReloadDataListner {

    fun reloadPostData(postItem: PostItem?, type: ValueDataType)
}
