/*
 * Sends a mute or unmute request for one post's notifications and routes the outcome into the view
 * model's shared _muteNotification state. run builds the request body from the post, the signed-in
 * member and the preferred language. It then reads the login token from the view model and passes
 * every emission of the repository's flow to MuteNotificationCollector. Any exception posts an
 * error state instead.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.google.gson.JsonObject
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import com.norrotor.asr.views.fragments.homefeed.repo.HomeFeedRepository
import kotlinx.coroutines.flow.Flow

internal class MuteNotificationAction(
    private val postItem: PostItem,
    private val isMuted: Boolean,
    private val viewModel: HomeFeedRootViewModel
) {
    suspend fun run() {
        try {
            val requestBody: HashMap<String, Any> = HashMap()
            requestBody["postId"] = postItem.postId
            requestBody["memberId"] =
                UserInfoSingleTon.info.profile.memberId.toString()
            requestBody["langCode"] = Utility.getUserPreferenceLanguage()
            requestBody["mute"] = isMuted
            // With no token, run returns before any request is made, and _muteNotification stays
            // unchanged.
            val token = viewModel.lyfLoginTokenResponse?.content
                ?.token ?: return
            val flow: Flow<ApiState<JsonObject>> =
                HomeFeedRepository.muteNotification("Bearer $token", requestBody)
            flow.collect(MuteNotificationCollector(viewModel, postItem))
        } catch (e: Exception) {
            viewModel._muteNotification.value = ApiState.Error("")
        }
    }
}
