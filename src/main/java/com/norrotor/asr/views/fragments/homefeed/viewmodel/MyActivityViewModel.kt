/*
 * Loads a property's home feed in pages and handles the mute, unmute, delete and delete-comment
 * actions on its posts, reporting each through LiveData for the UI. It also finds the user's
 * arrived reservation in the local database. Feed calls read the login token from the base class
 * and keep it in lyfToken. muteOrUnMutePostAsync and deletePostAsync then reuse that stored token,
 * so a feed or mute call that found a token must run first. Mute, delete and comment-delete
 * results all share one LiveData and are told apart by the tag passed to ApiState.Success.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.norrotor.asr.ASRApplication
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.ReservationRepository
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.AsrDatabase
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.DeleteCommentRequest
import com.norrotor.asr.views.fragments.homefeed.model.DeleteRequest
import com.norrotor.asr.views.fragments.homefeed.model.HomeFeedPostRequest
import com.norrotor.asr.views.fragments.homefeed.model.PostFeedResponse
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import com.norrotor.asr.views.fragments.homefeed.model.PostItemMoreOption
import com.norrotor.asr.views.fragments.homefeed.model.PostOption
import com.norrotor.asr.views.fragments.homefeed.repo.HomeFeedRepository

import kotlinx.coroutines.launch

class MyActivityViewModel : BaseViewModel() {

    /**
     * Built from the app-wide database, so it does not depend on any Activity context.
     */
    private val reservationLocalDBRepository = ReservationRepository(
        AsrDatabase.getDatabase(
            ASRApplication.applicationContext()
        ).reservationDao
    )
    private val _reservations = MutableLiveData<Reservations>()
    private val _allPost = MutableLiveData<ApiState<PostFeedResponse>>()
    private val _muteNotification = MutableLiveData<ApiState<PostItem>>()
    private val _isBlueDotOnMyActivity = MutableLiveData<Boolean>()
    /**
     * Property of the latest feed request; getAllFeedPost overwrites it on every call.
     */
    var propertyID: String = ""
    /**
     * Paging cursor: the postId of the last item in the latest page, sent with the next request.
     */
    private var lastPostId: String = ""
    /**
     * Taken from the response count only on refresh requests, so later pages keep the first page's
     * total.
     */
    var totalItemCount: Int? = 0
    /**
     * Token saved by getAllFeedPost and muteNotification; later actions send it as "Bearer
     * <token>".
     */
    var lyfToken: String = ""

    val reservations: MutableLiveData<Reservations>
        get() = _reservations
    private var reservationsData: Reservations? = null

    val getAllPost: MutableLiveData<ApiState<PostFeedResponse>>
        get() = _allPost

    val muteNotification: MutableLiveData<ApiState<PostItem>> get() = _muteNotification
    /**
     * Makes sure each getAllFeedPost call posts at most one error, even if the flow emits several
     * failed responses.
     */
    private var isError = false

    val isBlueDotOnMyActivity: LiveData<Boolean> get() = _isBlueDotOnMyActivity

    /**
     * Picks the first reservation whose status is exactly "Arrived"; if there is none, both
     * holders become null. Each emission of the list replaces the earlier value.
     */
    private val reservationObserver = Observer<List<Reservations>> { reservationList ->
        val arrivedReservation =
            reservationList.find { reservation -> reservation.reservationStatus == "Arrived" }
        _reservations.value = arrivedReservation
        reservationsData = arrivedReservation
    }

    init {
        // Called in this order: getStoreToken from the base class, then reservation observation.
        getStoreToken()
        getReservation()

    }


    companion object {

        /**
         * Page size sent as request.limit on every feed request.
         */
        const val LIMIT = 10
        const val LimitForNotification = 10
        /**
         * Tags passed to ApiState.Success so observers of muteNotification can tell which action
         * finished.
         */
        const val COMMENTCREATED = "commentCreated"
        const val DELETECOMMENT = "deleteComment"
        const val DELETE = "delete"
        const val JOINORUNJOIN = "join"
        const val MUTE = "mute"
    }


    /**
     * Builds the feed request. isUp follows isRefresh, lastPostId comes from the previous page,
     * and firstPostId is always sent empty.
     */
    private fun postRequestBody(
        resPropertyID: String,
        isRefresh: Boolean,
        feed: String
    ): HomeFeedPostRequest {
        val request = HomeFeedPostRequest()
        request.userId = UserInfoSingleTon.getInfo().profile.memberId.toString()
        request.isUp = isRefresh
        request.tab = feed
        request.limit = LIMIT
        request.lastPostId = lastPostId
        request.firstPostId = ""
        request.propertyId = resPropertyID
        return request
    }


    /**
     * Builds the list of options in this order: mute or unmute (only when isMuteRequired), then
     * report, then delete. Report is always listed but disabled for the user's own post or one
     * they already reported. Delete is listed only when the user owns the post. So the list holds
     * one to three items.
     */
    fun getPostItemMoreOptions(
        enMessageItem: PostItem?,
        context: Context, isMuteRequired: Boolean = true
    ): List<PostItemMoreOption> {

        // Elvis binds tighter than ==, so a null owner becomes "" before it is compared with the
        // member id.
        val isMyPost =
            enMessageItem?.ownerId ?: "" == UserInfoSingleTon.getInfo().profile.memberId.toString()
        val options = mutableListOf<PostItemMoreOption>()
        val canReport = !isMyPost && !(enMessageItem?.isReportedByCurrentUser() ?: false)

        if (isMuteRequired) {
            options.add(
                PostItemMoreOption().apply {
                    alignTextCenter = true
                    displayText =
                        if (enMessageItem?.isMutedByCurrentUser() == true) context.getString(
                            R.string.Social_wall_unmute_post_notification
                        ) else context.getString(R.string.Social_wall_mute_post_notification)
                    postOption = PostOption.MutePostNotification
                    // Muting your own post is shown but disabled.
                    enable = !isMyPost
                }
            )
        }


        val postItemMoreOption = PostItemMoreOption().apply {
            displayText = context.getString(R.string.Social_wall_report_title)
            postOption = PostOption.Report
            alignTextCenter = true
            enable = canReport
        }

        val deletePostItemMoreOption = PostItemMoreOption().apply {
            displayText =
                context.getString(R.string.Social_wall_delete)
            postOption = PostOption.Delete
            alignTextCenter = true
            enable = enMessageItem?.currentUserIsPostOwner() ?: false
        }

        options.add(postItemMoreOption)
        // Unlike report, a disabled delete option is left out entirely rather than greyed out.
        if (deletePostItemMoreOption.enable) {
            options.add(deletePostItemMoreOption)
        }


        return options

    }

    fun getAllFeedPost(
        resPropertyID: String,
        isRefresh: Boolean,
        feedType: String

    ) {

        // Reset before each load so a new request can report its own error.
        isError = false
        this.propertyID = resPropertyID
        // Loading is posted at once, before the token checks, which can return early.
        _allPost.value = ApiState.Loading()
        viewModelScope.launch {

            try {

                // If the token, its content or its value is missing, the coroutine ends with no
                // request sent.
                val tokenModel = lyfLoginTokenResponse ?: return@launch
                val tokenContent = tokenModel.content ?: return@launch
                val token = tokenContent.token ?: return@launch
                this@MyActivityViewModel.lyfToken = token
                val resultFlow = HomeFeedRepository.getAllFeedPost(
                    "Bearer $token",
                    postRequestBody(this@MyActivityViewModel.propertyID, isRefresh, feedType)
                )
                resultFlow.collect { response ->
                    if (response.data != null) {
                        val returnData = response.data
                        if (isRefresh) {
                            // Only refreshes update the total; pagination calls keep it.
                            totalItemCount = returnData.content.count
                        }
                        // An empty or null page resets the cursor to "".
                        lastPostId = returnData.content.items?.lastOrNull()?.postId ?: ""
                        _allPost.value = ApiState.Success(returnData)

                        // True when at least one item in this page has isBlueDot set. For example,
                        // 10 items with 2 flagged gives true, and 0 items gives false.
                        _isBlueDotOnMyActivity.postValue(
                            (returnData.content.items
                                ?: emptyList()).count {
                                it.isBlueDot
                            } > 0
                        )
                    } else {
                        // Later failures in the same collection are dropped once one error has
                        // been posted.
                        if (!isError) {
                            isError = true
                            _allPost.value =
                                ApiState.Error(response.message ?: "Something went wrong")
                        }

                    }
                }
            } catch (e: Exception) {
                _allPost.value = ApiState.Error(e.message.toString())
            }

        }
    }


    fun muteNotification(postItem: PostItem) {

        // Loading and the final result go to the LiveData shared with the delete actions.
        _muteNotification.value = ApiState.Loading()
        // Read before launching, so the request carries the mute state as it was when the user
        // tapped. If the post is currently muted, "mute" is true here and the follow-up action
        // becomes "unmute".
        val isMutedByCurrentUser = postItem.isMutedByCurrentUser()
        viewModelScope.launch {


            try {
                val hashMap = HashMap<String, Any>()
                hashMap["postId"] = postItem.postId
                hashMap["memberId"] = UserInfoSingleTon.getInfo().profile.memberId.toString()
                hashMap["langCode"] = Utility.getUserPreferenceLanguage()
                hashMap["mute"] = isMutedByCurrentUser
                val tokenModel = lyfLoginTokenResponse ?: return@launch
                val tokenContent = tokenModel.content ?: return@launch
                val token = tokenContent.token ?: return@launch
                this@MyActivityViewModel.lyfToken = token
                val resultFlow = HomeFeedRepository.muteNotification(
                    "Bearer $token",
                    hashMap
                )

                // Only a JSON-null payload counts as failure. A null data field, or any other
                // payload, moves on to the mute/unmute call.
                resultFlow.collect { response ->
                    if (response.data?.isJsonNull() == true) {
                        //callfail
                        _muteNotification.value = ApiState.Error("")
                    } else {
                        // A second request, which relies on lyfToken having just been set above.
                        muteOrUnMutePostAsync(postItem)

                    }


                }
            } catch (e: Exception) {

                _muteNotification.value = ApiState.Error("")
            }

        }
    }


    /**
     * Sends "unmute" for a muted post and "mute" otherwise, then posts the returned content tagged
     * MUTE. It uses the stored lyfToken instead of reading the token again.
     */
    private fun muteOrUnMutePostAsync(postItem: PostItem) {

        val action = if (postItem.isMutedByCurrentUser()) "unmute" else "mute"

        viewModelScope.launch {

            try {
                val hashMap = HashMap<String, Any>()
                hashMap["action"] = action
                val resultFlow = HomeFeedRepository.muteOrUnMutePostAsync(
                    "Bearer $lyfToken",
                    postItem.postId, hashMap
                )


                resultFlow.collect { response ->
                    _muteNotification.value =
                        ApiState.Success(response.data?.content?.content, MUTE)

                }
            } catch (e: Exception) {

                _muteNotification.value = ApiState.Error("")
            }

        }
    }

    /**
     * isPost selects the endpoint: posts are deleted by postId with a DeleteRequest, comments by
     * _id with a DeleteCommentRequest. Success is tagged DELETE or DELETECOMMENT. Both paths use
     * the stored lyfToken.
     */
    fun deletePostAsync(postItem: PostItem?, isPost: Boolean = true) {

        _muteNotification.value = ApiState.Loading()
        viewModelScope.launch {

            try {
                if (isPost) {

                    val deleteRequest = DeleteRequest()
                    deleteRequest.postDeactive = "false"
                    deleteRequest.type = "dashboard"
                    deleteRequest.langCode = Utility.getUserPreferenceLanguage()

                    val resultFlow = HomeFeedRepository.deletePostAsync(
                        "Bearer $lyfToken", postItem?.postId ?: return@launch,
                        deleteRequest
                    )


                    resultFlow.collect { response ->
                        _muteNotification.value =
                            ApiState.Success(response.data?.content?.content, DELETE)
                    }
                } else {

                    val deleteRequest = DeleteCommentRequest()
                    deleteRequest.postDeactive = "false"
                    deleteRequest.langCode = Utility.getUserPreferenceLanguage()
                    deleteRequest.type = "dashboard"
                    deleteRequest.reasonContent = ""
                    // The comment deletion is sent with reasonId "-1" and an empty reasonContent.
                    deleteRequest.reasonId = "-1"

                    val resultFlow = HomeFeedRepository.deleteCommentAsync(
                        "Bearer $lyfToken", postItem?._id ?: return@launch,
                        deleteRequest
                    )


                    resultFlow.collect { response ->
                        _muteNotification.value =
                            ApiState.Success(response.data?.content?.content, DELETECOMMENT)
                    }
                }
            } catch (e: Exception) {

                _muteNotification.value = ApiState.Error("")
            }

        }
    }

    /**
     * Called from init. It hands the repository's reservation list and reservationObserver to the
     * base class's observeUntilCleared.
     */
    fun getReservation() {
        viewModelScope.launch {
            observeUntilCleared(reservationLocalDBRepository.getAllReservation(), reservationObserver)
        }

    }
}
