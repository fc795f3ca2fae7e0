/*
 * Publishes one post's detail to post_NotificationDetail. It sends Success when the result carries
 * a PostItem. Otherwise it sends an Error with an empty message, whether the state was a failure
 * or simply held no data.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.PostItem

import kotlinx.coroutines.flow.FlowCollector

internal class PostDetailCollector(private val model: HomeFeedRootViewModel) :
    FlowCollector<ApiState<PostItem>> {
    override suspend fun emit(value: ApiState<PostItem>) {
        if (value.data != null) {
            model.post_NotificationDetail.value = ApiState.Success(value.data)
        } else {
            model.post_NotificationDetail.value = ApiState.Error("")
        }
    }
}
