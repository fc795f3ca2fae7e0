/*
 * Continues post creation after a first response that carries a post id. It copies the post's
 * fields from postItem into a CreatePostRequest keyed by that id. With images selected, the
 * request goes to uploadImages; otherwise it is sent to createCompletePostAsync with the stored
 * token. The final result is handled by CreatePostSuccessCollector. A first response without data
 * publishes an Error.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.CreatePostRequest
import com.norrotor.asr.views.fragments.homefeed.model.EnImagePost
import com.norrotor.asr.views.fragments.homefeed.model.MuteContentItem
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import com.norrotor.asr.views.fragments.homefeed.repo.HomeFeedRepository
import kotlinx.coroutines.flow.FlowCollector

internal class CreatePostResultCollector(
    private val viewModel: HomeFeedRootViewModel,
    private val postItem: PostItem,
    private val selectedPostImagesList: ArrayList<EnImagePost>,
    private val token: String
) : FlowCollector<ApiState<MuteContentItem>> {
    override suspend fun emit(value: ApiState<MuteContentItem>) {
        val data = value.data
        if (data != null) {
            // The id comes from the response rather than from postItem, so the completing request
            // refers to the post id this response returned.
            val postId = data.content.postId
            val body = CreatePostRequest()
            body.postId = postId
            body.content = postItem.content
            body.guestPost = postItem.guestPost
            body.isGuestPost = postItem.isGuestPost
            body.propertyId = postItem.propertyId
            body.duration = postItem.duration
            body.ownerId = postItem.ownerId
            body.userName = postItem.userName
            body.propertyId = postItem.propertyId
            body.allowUserJoin = postItem.allowUserJoin
            // On this path the body is handed over unsent together with the post id, and content
            // is passed as null.
            if (selectedPostImagesList.isNotEmpty()) {
                viewModel.uploadImages(
                    selectedPostImagesList, postId, body, content = null
                )
            } else HomeFeedRepository.createCompletePostAsync("Bearer $token", body)
                .collect(CreatePostSuccessCollector(viewModel))
        } else {
            viewModel._muteNotification.value = ApiState.Error("")
        }
    }

}
