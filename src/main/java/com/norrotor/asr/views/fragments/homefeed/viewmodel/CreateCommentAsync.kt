/*
 * Builds the request body for a new comment on a post and sends it through HomeFeedRepository in
 * the view model's scope. Each emitted result goes to a CreateCommentCollector that also holds the
 * selected images. The call returns at once, and results arrive later through _muteNotification.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import androidx.lifecycle.viewModelScope
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.EnImagePost
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import com.norrotor.asr.views.fragments.homefeed.repo.HomeFeedRepository
import kotlinx.coroutines.launch

internal fun HomeFeedRootViewModel.createCommentAsync(
    selectedPostImagesList: ArrayList<EnImagePost>, content: String, postItem: PostItem
) {
    viewModelScope.launch {
        try {
            val body: HashMap<String, Any> = HashMap()
            // hasAssets is true only when at least one image is selected, the same test the
            // collector uses to decide on uploading.
            body["hasAssets"] = selectedPostImagesList.isNotEmpty()
            body["content"] = content
            body["ownerId"] = postItem.ownerId
            body["postId"] = postItem.postId
            body["langCode"] = Utility.getUserPreferenceLanguage()
            body["propertyId"] = postItem.propertyId
            // Without a token no request is sent and _muteNotification is left unchanged.
            lyfLoginTokenResponse?.content?.token?.let {
                HomeFeedRepository.createCommentAsync("Bearer $it", body).collect(
                    CreateCommentCollector(
                        selectedPostImagesList, this@createCommentAsync
                    )
                )
            }

        } catch (e: Exception) {
            // An exception thrown while building, requesting or collecting is reported as an Error
            // state.
            _muteNotification.value = ApiState.Error("")
        }
    }
}
