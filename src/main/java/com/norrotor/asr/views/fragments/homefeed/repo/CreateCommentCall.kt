/*
 * Forwards the token and the untyped map body unchanged to asrDomainInterface.createCommentAsync
 * and returns its Retrofit Response as is.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.homefeed.model.MuteNotificationResponse
import retrofit2.Response

suspend fun HomeFeedRepository.createCommentCall(
    token: String,
    requestBody: HashMap<String, Any>
): Response<MuteNotificationResponse> {
    return asrDomainInterface.createCommentAsync(token, requestBody)
}
