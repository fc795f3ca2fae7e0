/*
 * Forwards the token, the post id and a DeleteCommentRequest body to
 * asrDomainInterface.deleteCommentAsync and returns its Retrofit Response unchanged, without
 * checking the id first.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.homefeed.model.DeleteCommentRequest
import com.norrotor.asr.views.fragments.homefeed.model.MuteNotificationResponse
import retrofit2.Response

suspend fun HomeFeedRepository.deleteCommentCall(
    token: String,
    postId: String,
    requestBody: DeleteCommentRequest
): Response<MuteNotificationResponse> {
    return asrDomainInterface.deleteCommentAsync(token, postId, requestBody)
}
