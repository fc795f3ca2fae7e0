/*
 * Sends a delete request for either a post or a comment, chosen by isPost. It hands the response
 * flow to DeletePostCollector or DeleteCommentCollector, each given this view model. Both request
 * bodies carry the user's preferred language and type "dashboard".
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.DeleteCommentRequest
import com.norrotor.asr.views.fragments.homefeed.model.DeleteRequest
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import com.norrotor.asr.views.fragments.homefeed.repo.HomeFeedRepository

internal suspend fun HomeFeedRootViewModel.deletePostAsync(isPost: Boolean, postItem: PostItem?) {
    try {
        if (isPost) {
            val body =
                DeleteRequest().apply {
                    postDeactive = "false"
                    type = "dashboard"
                    langCode = Utility.userPreferenceLanguage
                }

            // The elvis return leaves the whole function before any request when the login token
            // is absent; a missing postId does the same. Neither case changes any state.
            val token = "Bearer ${lyfLoginTokenResponse?.content?.token ?: return}"
            HomeFeedRepository.deletePostAsync(token, postItem?.postId ?: return, body).collect(
                DeletePostCollector(this)
            )
        } else {
            val body =
                DeleteCommentRequest().apply {
                    postDeactive = "false"
                    langCode = Utility.userPreferenceLanguage
                    type = "dashboard"
                    reasonContent = ""
                    reasonId = "-1"
                }

            val token = "Bearer ${lyfLoginTokenResponse?.content?.token ?: return}"
            // Comments are addressed by _id, whereas posts are addressed by postId.
            HomeFeedRepository.deleteCommentAsync(token, postItem?._id ?: return, body).collect(
                DeleteCommentCollector(this)
            )
        }
    } catch (e: Exception) {
        // An exception from either branch, while building or collecting, is reported on
        // _muteNotification. The mute and join collectors also write to that state.
        _muteNotification.value = ApiState.Error("")
    }
}
