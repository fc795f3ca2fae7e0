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
        // A failed call or an explicit JSON null body counts as failure. Any other non-null body
        // goes on to muteOrUnMutePostAsync for this post; states without data are skipped.
        if (value is ApiState.Error || (value.data != null && value.data.isJsonNull)) {
            model._muteNotification.value = ApiState.Error("")
        } else if (value.data != null) {
            model.muteOrUnMutePostAsync(postItem)
        }
    }
}
