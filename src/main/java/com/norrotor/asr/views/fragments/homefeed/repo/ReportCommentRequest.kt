/*
 * Sends a comment report through asrDomainInterface.reportComment. It returns the Retrofit
 * response as is, with the body typed as MuteNotificationResponse.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.homefeed.model.MuteNotificationResponse
import retrofit2.Response

internal suspend fun HomeFeedRepository.reportCommentRequest(
    token: String, postId: String, requestBody: HashMap<String, Any>
): Response<MuteNotificationResponse> {
    return asrDomainInterface.reportComment(token, postId, requestBody)
}
