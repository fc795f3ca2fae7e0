/*
 * Performs a post-level mute or unmute, chosen by the action string, and publishes the result
 * through MuteOrUnMutePostCollector into the view model's _muteNotification. The post id goes to
 * the repository call itself, while the body carries only the action. An exception posts an error
 * state.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.MuteNotificationResponse
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import com.norrotor.asr.views.fragments.homefeed.repo.HomeFeedRepository
import kotlinx.coroutines.flow.Flow

internal class MuteOrUnMutePostAction(
    private val action: String,
    private val viewModel: HomeFeedRootViewModel,
    private val postItem: PostItem
) {
    suspend fun run() {
        try {
            val requestBody = HashMap<String, Any>()
            requestBody["action"] = action
            // There is no early return here, so the request is still made when the login response
            // or its token is absent.
            val token = viewModel.lyfLoginTokenResponse?.content?.token
            val flow: Flow<ApiState<MuteNotificationResponse>> =
                HomeFeedRepository.muteOrUnMutePostAsync(
                    "Bearer $token",
                    postItem.postId,
                    requestBody
                )
            flow.collect(
                MuteOrUnMutePostCollector(viewModel)
            )
        } catch (e: Exception) {
            viewModel._muteNotification.value = ApiState.Error("")
        }
    }
}
