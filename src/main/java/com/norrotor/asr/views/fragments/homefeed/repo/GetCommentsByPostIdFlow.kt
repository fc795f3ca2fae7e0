/*
 * Loads the comments for one post and emits a single ApiState of PostCommentResponse, with the
 * GetCommentRequest unpacked field by field into positional arguments of getCommentsByPostIdAsync.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import com.norrotor.asr.views.fragments.homefeed.model.GetCommentRequest
import com.norrotor.asr.views.fragments.homefeed.model.PostCommentResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ApiState<PostCommentResponse>>.getCommentsByPostIdFlow(
    header: String,
    commentRequestBody: GetCommentRequest
) {
    emit(BaseApiResponse.safeApiCall {
        // Argument order must match the parameter list of getCommentsByPostIdAsync exactly,
        // because a reordering would still compile whenever neighbouring fields share a type.
        HomeFeedRepository.asrDomainInterface.getCommentsByPostIdAsync(
            header,
            commentRequestBody.postId,
            commentRequestBody.limit,
            commentRequestBody.y,
            commentRequestBody.totalLoadedComment,
            commentRequestBody.commentIdToScrollTo,
            commentRequestBody.totalOldComment,
            commentRequestBody.isGuard,
            commentRequestBody.langCode,
            commentRequestBody.isUp, commentRequestBody.isComeFromNoti, commentRequestBody.postDeactive
        )
    })
}
