/*
 * Passes the token, post id and body straight to asrDomainInterface.muteOrUnMutePostAsync. It
 * returns the Retrofit response unchanged, so callers can read both its status and its body.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.homefeed.model.MuteNotificationResponse
import retrofit2.Response

internal suspend fun HomeFeedRepository.muteOrUnMutePostRequest(
    token: String, postId: String, requestBody: HashMap<String, Any>
): Response<MuteNotificationResponse> {
    return asrDomainInterface.muteOrUnMutePostAsync(token, postId, requestBody)
}
