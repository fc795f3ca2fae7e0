/*
 * Publishes comment results for a post to _allCommentPost with postValue, so emit may run off the
 * main thread. On success it also keeps the nested item list in lstComments. Any state without
 * data becomes an Error with an empty message.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.PostCommentResponse
import com.norrotor.asr.views.fragments.homefeed.model.PostItem

import kotlinx.coroutines.flow.FlowCollector

internal class CommentsByPostIdCollector(private val model: HomeFeedRootViewModel) :
    FlowCollector<ApiState<PostCommentResponse>> {
    override suspend fun emit(value: ApiState<PostCommentResponse>) {
        if (value.data != null) {
            model._allCommentPost.postValue(ApiState.Success(value.data))
            model.lstComments = value.data.content.content.items as ArrayList<PostItem>
        } else {
            model._allCommentPost.postValue(ApiState.Error(""))
        }
    }
}
