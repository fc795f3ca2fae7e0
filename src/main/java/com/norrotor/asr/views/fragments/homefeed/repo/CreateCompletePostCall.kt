/*
 * Forwards the token and a typed CreatePostRequest to asrDomainInterface.createCompletePostAsync,
 * returning the raw Retrofit Response whose body type is PostItem.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.homefeed.model.CreatePostRequest
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import retrofit2.Response

suspend fun HomeFeedRepository.createCompletePostCall(
    token: String,
    requestBody: CreatePostRequest
): Response<PostItem> {
    return asrDomainInterface.createCompletePostAsync(token, requestBody)
}
