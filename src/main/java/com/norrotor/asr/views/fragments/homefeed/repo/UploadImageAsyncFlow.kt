/*
 * Builds a cold Flow that uploads one multipart image part for a post or comment through
 * HomeFeedRepository.asrDomainInterface.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import com.norrotor.asr.views.fragments.homefeed.model.Assets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody

fun uploadImage(token: String, postOrCommentId: String, index: Int, body: MultipartBody.Part): Flow<ApiState<Assets>> = flow {
    // A single ApiState of Assets is emitted per collection, and each new collector triggers a
    // fresh upload.
    emit(BaseApiResponse.safeApiCall {
        HomeFeedRepository.asrDomainInterface.uploadImage(token, postOrCommentId, index, body)
    })
}
