/*
 * Uploads a list of images one at a time as multipart parts, then either completes a post or
 * attaches the returned assets to a comment. Every state collected from each upload flow goes into
 * resp, and any collected state that is not ApiState.Success sends the whole batch to
 * _muteNotification as an error. Exceptions thrown anywhere in the function take that same error
 * path.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.utils.Utils
import com.norrotor.asr.views.fragments.homefeed.model.Assets
import com.norrotor.asr.views.fragments.homefeed.model.CreatePostRequest
import com.norrotor.asr.views.fragments.homefeed.model.EnImagePost
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import com.norrotor.asr.views.fragments.homefeed.repo.HomeFeedRepository

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun HomeFeedRootViewModel.uploadImages(
    images: List<EnImagePost>, isPostOrComment: Boolean, content: PostItem?, postId: String,
    createPostRequest: CreatePostRequest?
) {
    try {
        val resp = ArrayList<ApiState<Assets>>()
        var index = 0

        // Upload each image sequentially
        for (image in images) {
            // The multipart file name is the MD5 digest of the image path, so two images with the
            // same path get the same part name.
            val digest = Utils.calculateMD5Hash("${image.imagePath}")
            val requestBody = image.byteArrayImage.toRequestBody(
                (getImageMediaType(getFullImagePath(image))).toMediaTypeOrNull()
            )
            val imagePart: MultipartBody.Part = MultipartBody.Part.createFormData(
                "images",
                digest, requestBody
            )
            val auth = "Bearer " + lyfLoginTokenResponse?.content?.token
            // The index starts at 0 and increases once per image, so the third image is sent with
            // index 2.
            HomeFeedRepository.uploadImage(
                auth,
                postId, imagePart, index++,
            ).collect { state ->
                resp.add(state)
            }
        }

        // Check if all uploads were successful

        if (resp.any { it !is ApiState.Success }) {
            _muteNotification.value = ApiState.Error("");
        } else {
            // An empty image list leaves resp empty, so execution reaches this success branch
            // without any upload. The post branch needs createPostRequest to be non-null, because
            // a null value makes !! throw and the catch reports the error.
            if (isPostOrComment) {
                val auth = "Bearer " + lyfLoginTokenResponse?.content?.token
                HomeFeedRepository.createCompletePostAsync(
                    auth,
                    createPostRequest!!
                ).collect { apiState ->
                    _createPostComment.value = apiState
                }
            } else {
                var assets = ArrayList<Assets>()
                // The mapped result is discarded, so this acts as a plain loop, and assets keeps
                // the order of the successful uploads.
                resp.mapIndexed { _, state ->
                    if (state is ApiState.Success) {
                        val asset = Assets().also {
                            it.url = state.data?.getFormattedId() ?: ""
                            it.assetId = state.data?.assetId ?: ""
                        }
                        // An asset is added only when the Success state carries data, so states
                        // without data add nothing.
                        state.data?.let { assets.add(asset) }
                    }
                }
                // When content is null the collected assets are dropped, but
                // confirmUploadImageForComment is still called.
                content?.assets = assets
                confirmUploadImageForComment(postId, content)
            }
        }
    } catch (e: Exception) {
        // Handle any exception that may have occurred
        e.printStackTrace()
        _muteNotification.value = ApiState.Error("");
    }
}
