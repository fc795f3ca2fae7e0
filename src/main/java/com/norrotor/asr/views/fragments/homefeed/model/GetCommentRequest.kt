/*
 * Carries comment-list request parameters as mutable properties; every one defaults to an empty
 * string except isLoadMore, which defaults to false, so an instance can start empty.
 */
package com.norrotor.asr.views.fragments.homefeed.model

data class GetCommentRequest(
    var postId: String = "",
    var isUp: String = "",
    var limit: String = "",
    var firstCommentId: String = "",
    var y: String = "",
    var totalLoadedComment: String = "",
    var isComeFromNoti: String = "",
    var commentIdToScrollTo: String = "",
    var totalOldComment: String = "",
    var isGuard: String = "",
    var postDeactive: String = "",
    var langCode: String = "",
    var isLoadMore: Boolean = false
)
