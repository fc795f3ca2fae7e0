/*
 * Callbacks that CommentsActionPopupDialog calls for a tapped option. Each one receives the post
 * and the comment, and both may be null.
 */
package com.norrotor.asr.views.fragments.homefeed.dialog

import com.norrotor.asr.views.fragments.homefeed.model.PostItem

interface CommentsActionDilaogInterface {
    fun muteNotificationClickhandle(enMessageItem: PostItem?, enMessageComment: PostItem?)
    fun reportNotificationClickHandle(enMessageItem: PostItem?, enMessageComment: PostItem?)
    fun deleteClickHandle(enMessageItem: PostItem?, enMessageComment: PostItem?)
}
