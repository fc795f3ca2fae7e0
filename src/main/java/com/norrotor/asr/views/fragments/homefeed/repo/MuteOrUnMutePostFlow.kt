/*
 * Builds a cold flow for muting or unmuting a post. Each collection sends the request once and
 * emits the single value that BaseApiResponse.safeApiCall returns for it.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import kotlinx.coroutines.flow.flow

internal suspend fun HomeFeedRepository.muteOrUnMutePostFlow(
    token: String, postId: String, requestBody: HashMap<String, Any>
) = flow {
    emit(
        BaseApiResponse.safeApiCall {
            muteOrUnMutePostRequest( token, postId, requestBody)
        }
    )
}
