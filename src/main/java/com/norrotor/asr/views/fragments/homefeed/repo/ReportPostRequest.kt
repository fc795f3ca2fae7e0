/*
 * Forwards a post report to asrDomainInterface.reportPost. It returns the Retrofit response
 * unchanged, with the body typed as MuteNotificationResponse.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.homefeed.model.MuteNotificationResponse
import retrofit2.Response

internal suspend fun HomeFeedRepository.reportPostRequest(
    token: String, postId: String, requestBody: HashMap<String, Any>
): Response<MuteNotificationResponse> {
    return asrDomainInterface.reportPost(token, postId, requestBody)
}
