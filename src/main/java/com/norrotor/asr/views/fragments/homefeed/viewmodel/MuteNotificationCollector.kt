package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.google.gson.JsonObject
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.PostItem

import kotlinx.coroutines.flow.FlowCollector

internal class MuteNotificationCollector(
    private val model: HomeFeedRootViewModel,
    private val postItem: PostItem
) : FlowCollector<ApiState<JsonObject>> {
    override suspend fun emit(value: ApiState<JsonObject>) {
        // Only an explicit JSON null body counts as failure. Null data or any other body goes on
        // to muteOrUnMutePostAsync for this post.
        if (value.data != null && value.data.isJsonNull) {
            model._muteNotification.value = ApiState.Error("")
        } else {
            model.muteOrUnMutePostAsync(postItem)
        }
    }
}
