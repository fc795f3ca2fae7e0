/*
 * Turns each feed-page result into shared view model state. With data, it updates the paging
 * cursor and publishes Success on _allPost. Without data, it publishes one Error. After that,
 * isError stays true and later failures are dropped.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.PostFeedResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class AllFeedPostCollector(
    private val scope: CoroutineScope,
    private val isRefresh: Boolean,
    private val model: HomeFeedRootViewModel
) : FlowCollector<ApiState<PostFeedResponse>> {
    override suspend fun emit(value: ApiState<PostFeedResponse>) {
        if (value.data != null) {

            // Only a refresh resets totalItemCount from the response, so later pages keep the
            // total from the first page.
            if (isRefresh) {
                model.totalItemCount = value.data.content.count
            }
            // lastPostId becomes the last item's postId, or an empty string when items is null or
            // empty.
            model.lastPostId = value.data.content.items?.lastOrNull()?.postId ?: ""
            model._allPost.value = ApiState.Success(value.data)
        } else {
            if (!model.isError) {
                model.isError = true
                model._allPost.value = ApiState.Error(value.message ?: "Something went wrong")
            }
        }
    }
}
