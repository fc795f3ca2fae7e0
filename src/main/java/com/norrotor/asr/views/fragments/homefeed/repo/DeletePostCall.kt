/*
 * Passes the token, post id and DeleteRequest body to asrDomainInterface.deletePostAsync and hands
 * back its Retrofit Response, leaving status and body for the caller to inspect.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.homefeed.model.DeleteRequest
import com.norrotor.asr.views.fragments.homefeed.model.MuteNotificationResponse
import retrofit2.Response

suspend fun HomeFeedRepository.deletePostCall(
    token: String,
    postId: String,
    requestBody: DeleteRequest
): Response<MuteNotificationResponse> {
    return asrDomainInterface.deletePostAsync(token, postId, requestBody)
}
