/*
 * Forwards token, language code and a PostItem body to asrDomainInterface.createPostAsync; the
 * response body type is MuteContentItem, not the PostItem that was sent.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.norrotor.asr.views.fragments.homefeed.model.MuteContentItem
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import retrofit2.Response

suspend fun HomeFeedRepository.createPostCall(
    token: String,
    langCode: String,
    requestBody: PostItem
): Response<MuteContentItem> {
    return asrDomainInterface.createPostAsync(token, langCode, requestBody)
}
