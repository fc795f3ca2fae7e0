/*
 * Maps each emitted JSON state onto the view model's _muteNotification: a JSON object publishes
 * the captured postItem as Success tagged COMMENTCREATED, and anything else publishes an Error.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.google.gson.JsonObject
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmUploadImageCollector(
    private val viewModel: HomeFeedRootViewModel, private val postItem: PostItem
) : FlowCollector<ApiState<JsonObject>> {

    override suspend fun emit(value: ApiState<JsonObject>) {
        val uploadSuccess = value.data
        // A null payload and a JSON value that is not an object both go to the Error branch.
        if (uploadSuccess != null && uploadSuccess.isJsonObject) {
            viewModel._muteNotification.value =
                ApiState.Success(postItem, HomeFeedRootViewModel.COMMENTCREATED)
        } else {
            viewModel._muteNotification.value = ApiState.Error("")
        }
    }

}
