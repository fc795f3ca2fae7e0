/*
 * Handles the response to creating a comment. When data is present and images were selected, it
 * passes the new comment's _id and content to uploadImages. When there are no images, it publishes
 * the comment as Success tagged COMMENTCREATED. A missing payload publishes an Error.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.EnImagePost
import com.norrotor.asr.views.fragments.homefeed.model.MuteNotificationResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CreateCommentCollector(
    private val selectedPostImagesList: ArrayList<EnImagePost>,
    private val viewModel: HomeFeedRootViewModel
) : FlowCollector<ApiState<MuteNotificationResponse>> {
    override suspend fun emit(value: ApiState<MuteNotificationResponse>) {
        val data = value.data
        if (data != null) {
            // With images attached, this collector does not publish Success; it only passes the
            // comment on to uploadImages.
            if (selectedPostImagesList.isNotEmpty()) {
                viewModel.uploadImages(
                    selectedPostImagesList,
                    data.content.content._id,
                    null,
                    false,
                    data.content.content
                )
            } else viewModel._muteNotification.value =
                ApiState.Success(data.content.content, HomeFeedRootViewModel.COMMENTCREATED)
        } else {
            viewModel._muteNotification.value = ApiState.Error("")
        }
    }

}
