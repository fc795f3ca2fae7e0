/*
 * Appends every emitted image upload state, failures included, to a list owned by the caller in
 * arrival order. The caller can then inspect all results once collection ends.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.Assets
import kotlinx.coroutines.flow.FlowCollector

internal class UploadImagesCollector(
    private val responses: MutableList<ApiState<Assets>>
) : FlowCollector<ApiState<Assets>> {
    override suspend fun emit(value: ApiState<Assets>) {
        responses.add(value)
    }
}
