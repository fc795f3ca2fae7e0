/*
 * Wraps each home feed network operation of the shared OdxInterface client in a cold Flow that,
 * when collected, makes one request and emits its result as a single ApiState. Every method
 * follows the same path: a flow builder, then BaseApiResponse.safeApiCall around the client call,
 * then flowOn(Dispatchers.IO) so the request runs on the IO dispatcher while the collector keeps
 * its own context. The client is fetched once, when the object is first initialized, and all
 * methods share it. Nothing is sent until a caller collects the returned flow, and collecting the
 * same flow twice sends the request twice.
 */
package com.norrotor.asr.views.fragments.homefeed.repo

import com.google.gson.JsonObject
import com.norrotor.asr.business.reservation.LyfLoginResponse
import com.norrotor.asr.services.odx.OdxInterface
import com.norrotor.asr.services.odx.RetrofitClient
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import com.norrotor.asr.views.fragments.homefeed.model.Assets
import com.norrotor.asr.views.fragments.homefeed.model.CreatePostRequest
import com.norrotor.asr.views.fragments.homefeed.model.DeleteCommentRequest
import com.norrotor.asr.views.fragments.homefeed.model.DeleteRequest
import com.norrotor.asr.views.fragments.homefeed.model.EnMessageJoiningUserResponse
import com.norrotor.asr.views.fragments.homefeed.model.ExistUsernameResponse
import com.norrotor.asr.views.fragments.homefeed.model.GetCommentRequest
import com.norrotor.asr.views.fragments.homefeed.model.GetReasonResponse
import com.norrotor.asr.views.fragments.homefeed.model.HomeFeedPostRequest
import com.norrotor.asr.views.fragments.homefeed.model.MuteContentItem
import com.norrotor.asr.views.fragments.homefeed.model.MuteNotificationResponse
import com.norrotor.asr.views.fragments.homefeed.model.PostCommentResponse
import com.norrotor.asr.views.fragments.homefeed.model.PostFeedResponse
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import com.norrotor.asr.views.fragments.homefeed.model.ReportType
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody

/**
 * Repository class responsible for handling home feed related API calls.
 */
object HomeFeedRepository {

    // 🔒 Private Constants
    private const val CONTENT_TYPE = "application/json"

    // 🌐 ASR Domain Interface Instance
    internal val asrDomainInterface: OdxInterface = RetrofitClient.getODXClient()

    /**
     * Fetches all feed posts from the server.
     *
     * @param token Authentication token
     * @param request HomeFeedPostRequest containing filters/query params
     * @return Flow emitting ApiState of PostFeedResponse
     */
    suspend fun getAllFeedPost(
        token: String,
        request: HomeFeedPostRequest
    ): Flow<ApiState<PostFeedResponse>> = flow {
        // A single emit means each collection receives exactly one ApiState, after which the flow
        // completes.
        emit(BaseApiResponse.safeApiCall {
            // The token and request object are forwarded unchanged, so any filtering or paging is
            // carried inside HomeFeedPostRequest.
            asrDomainInterface.getAllFeedPost(token, request)
        })
    }.flowOn(Dispatchers.IO)

    // 📥 Fetch users who joined a specific post
    suspend fun getUserPostJoined(token: String, postId: String, langCode: String, postDeactivate: Boolean): Flow<ApiState<EnMessageJoiningUserResponse>> =
        flow { emit(BaseApiResponse.safeApiCall { asrDomainInterface.getUserPostJoined(token, postId, langCode, postDeactivate) }) }
            .flowOn(Dispatchers.IO)

    // 🔕 Mute or unmute notification for a post
    suspend fun muteNotification(token: String, requestBody: HashMap<String, Any>): Flow<ApiState<JsonObject>> =
        flow { emit(BaseApiResponse.safeApiCall { asrDomainInterface.muteNotification(token, requestBody) }) }
            .flowOn(Dispatchers.IO)

    // 🔕 Mute/Unmute post asynchronously
    suspend fun muteOrUnMutePostAsync(
        token: String,
        postId: String,
        requestBody: HashMap<String, Any>
    ): Flow<ApiState<MuteNotificationResponse>> = flow {
        // Mute and unmute share this one call, and which of the two happens depends on the
        // contents of requestBody rather than on a separate flag.
        emit(BaseApiResponse.safeApiCall {
            asrDomainInterface.muteOrUnMutePostAsync(token, postId, requestBody)
        })
    }.flowOn(Dispatchers.IO)

    // 🗑️ Delete a post
    suspend fun deletePostAsync(
        token: String,
        postId: String,
        requestBody: DeleteRequest
    ): Flow<ApiState<MuteNotificationResponse>> = flow {
        // The postId travels as its own argument, while DeleteRequest carries the rest of the
        // body.
        emit(BaseApiResponse.safeApiCall {
            asrDomainInterface.deletePostAsync(token, postId, requestBody)
        })
    }.flowOn(Dispatchers.IO)

    // ❌ Remove a comment from a post
    suspend fun deleteCommentAsync(
        token: String,
        postId: String,
        requestBody: DeleteCommentRequest
    ): Flow<ApiState<MuteNotificationResponse>> = flow {
        // The parent post id is passed directly, and the comment to remove is identified inside
        // DeleteCommentRequest.
        emit(BaseApiResponse.safeApiCall {
            asrDomainInterface.deleteCommentAsync(token, postId, requestBody)
        })
    }.flowOn(Dispatchers.IO)

    // 🚩 Report a post or a comment
    suspend fun reportPostOrCommentAsync(
        token: String,
        postId: String,
        requestBody: HashMap<String, Any>,
        report: ReportType
    ): Flow<ApiState<MuteNotificationResponse>> =
        if (report == ReportType.Post) {
            // The branch is chosen when this function is called, not when the flow is collected,
            // so the endpoint is fixed for the returned flow.
            flow {
                emit(BaseApiResponse.safeApiCall {
                    // Only ReportType.Post reaches this call.
                    asrDomainInterface.reportPost(token, postId, requestBody)
                })
            }.flowOn(Dispatchers.IO)
        } else {
            // Every other ReportType value ends up here and goes to the comment endpoint.
            flow {
                emit(BaseApiResponse.safeApiCall {
                    // The same postId argument is forwarded to the comment endpoint, because this
                    // method takes no separate comment id.
                    asrDomainInterface.reportComment(token, postId, requestBody)
                })
            }.flowOn(Dispatchers.IO)
        }

    // 📋 Fetch available report reasons
    suspend fun getReportReasonsAsync(token: String, postId: String, langCode: String): Flow<ApiState<GetReasonResponse>> =
        flow { emit(BaseApiResponse.safeApiCall { asrDomainInterface.getReportReasonsAsync(token, postId, langCode) }) }
            .flowOn(Dispatchers.IO)

    // 🔘 Join or unjoin a post
    suspend fun joinOrUnJoinPostAsync(
        token: String,
        requestBody: HashMap<String, Any>
    ): Flow<ApiState<MuteNotificationResponse>> = flow {
        // Unlike the other post actions, no postId argument is passed here, so the target post
        // must be inside requestBody.
        emit(BaseApiResponse.safeApiCall {
            asrDomainInterface.joinOrUnJoinPostAsync(token, requestBody)
        })
    }.flowOn(Dispatchers.IO)

    // 📥 Get comments for a specific post
    suspend fun getCommentsByPostIdAsync(
        token: String,
        requestBody: GetCommentRequest
    ): Flow<ApiState<PostCommentResponse>> = flow {
        emit(BaseApiResponse.safeApiCall {
            // with(requestBody) lets the fields be named without a prefix, but the client receives
            // them by position, so this order must match the OdxInterface method's parameter
            // order.
            with(requestBody) { asrDomainInterface.getCommentsByPostIdAsync(token, postId, limit, y, totalLoadedComment, commentIdToScrollTo, totalOldComment, isGuard, langCode, isUp, isComeFromNoti, postDeactive) }
        })
    }.flowOn(Dispatchers.IO)

    // 💬 Add a new comment
    suspend fun createCommentAsync(
        token: String,
        requestBody: HashMap<String, Any>
    ): Flow<ApiState<MuteNotificationResponse>> = flow {
        emit(BaseApiResponse.safeApiCall {
            // Like joinOrUnJoinPostAsync, the target post travels only inside requestBody.
            asrDomainInterface.createCommentAsync(token, requestBody)
        })
    }.flowOn(Dispatchers.IO)

    // 📤 Upload image to a post or comment
    suspend fun uploadImage(
        token: String,
        postOrCommentId: String,
        body: MultipartBody.Part,
        index: Int
    ): Flow<ApiState<Assets>> = flow {
        emit(BaseApiResponse.safeApiCall {
            // Here index is passed before body, the reverse of this method's own parameter order,
            // to match the client's signature.
            asrDomainInterface.uploadImage(token, postOrCommentId, index, body)
        })
    }.flowOn(Dispatchers.IO)

    // 👤 Check if a username already exists
    suspend fun usernameExistsAsync(
        token: String,
        requestBody: HashMap<String, Any>
    ): Flow<ApiState<ExistUsernameResponse>> = flow {
        emit(BaseApiResponse.safeApiCall {
            // The answer arrives as an ExistUsernameResponse, and updateUsernameAsync below reuses
            // the same response type.
            asrDomainInterface.usernameExistsAsync(token, requestBody)
        })
    }.flowOn(Dispatchers.IO)

    // ✏️ Update username
    suspend fun updateUsernameAsync(
        token: String,
        requestBody: LyfLoginResponse.Content.ProfileDto
    ): Flow<ApiState<ExistUsernameResponse>> = flow {
        emit(BaseApiResponse.safeApiCall {
            // The whole ProfileDto is sent as the body, not only the username.
            asrDomainInterface.updateUsernameAsync(token, requestBody)
        })
    }.flowOn(Dispatchers.IO)

    // 📝 Create a new post
    suspend fun createPostAsync(
        token: String,
        langCode: String,
        requestBody: PostItem
    ): Flow<ApiState<MuteContentItem>> = flow {
        emit(BaseApiResponse.safeApiCall {
            // langCode goes as a separate argument, and the response is decoded as a
            // MuteContentItem rather than a PostItem.
            asrDomainInterface.createPostAsync(token, langCode, requestBody)
        })
    }.flowOn(Dispatchers.IO)

    // 📝 Create a complete post
    suspend fun createCompletePostAsync(
        token: String,
        requestBody: CreatePostRequest
    ): Flow<ApiState<PostItem>> = flow {
        emit(BaseApiResponse.safeApiCall {
            // Unlike createPostAsync, this takes a CreatePostRequest and decodes the response as a
            // PostItem.
            asrDomainInterface.createCompletePostAsync(token, requestBody)
        })
    }.flowOn(Dispatchers.IO)

    // ✅ Confirm image upload for a comment
    suspend fun confirmUploadImageForComment(
        token: String,
        requestBody: HashMap<String, Any>
    ): Flow<ApiState<JsonObject>> = flow {
        emit(BaseApiResponse.safeApiCall {
            // The response stays a raw JsonObject, so callers read its fields themselves.
            asrDomainInterface.confirmUploadImageForComment(token, requestBody)
        })
    }.flowOn(Dispatchers.IO)

    // ⚙️ Comment action
    suspend fun commentActionJava(
        token: String,
        requestBody: HashMap<String, Any>
    ): Flow<ApiState<JsonObject>> = flow {
        emit(BaseApiResponse.safeApiCall {
            // This also returns a raw JsonObject, and which action is performed depends only on
            // the keys in requestBody.
            asrDomainInterface.commentActionJava(token, requestBody)
        })
    }.flowOn(Dispatchers.IO)

    // 📥 Fetch a single post detail
    suspend fun getPostDetailAsync(
        token: String,
        requestBody: HashMap<String, Any>
    ): Flow<ApiState<PostItem>> = flow {
        emit(BaseApiResponse.safeApiCall {
            // The post to fetch is identified only through keys in requestBody, and the result is
            // decoded as a PostItem.
            asrDomainInterface.getPostDetailAsync(token, requestBody)
        })
    }.flowOn(Dispatchers.IO)
}
