/*
 * Sends the given profile DTO to asrDomainInterface.updateUsernameAsync and returns the raw
 * Retrofit response. Unlike the flow helpers, this function does not wrap the call in safeApiCall.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.business.reservation.LyfLoginResponse
import com.norrotor.asr.views.fragments.homefeed.model.ExistUsernameResponse
import retrofit2.Response

internal suspend fun HomeFeedRepository.updateUsernameRequest(
    token: String,
    dto: LyfLoginResponse.Content.ProfileDto
): Response<ExistUsernameResponse> {
    return asrDomainInterface.updateUsernameAsync(token, dto)
}
