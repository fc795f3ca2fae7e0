/*
 * Runs the home feed's network calls and republishes each result as ApiState values in LiveData
 * for the screen to observe. Every call launches in viewModelScope, builds a "Bearer" header from
 * the inherited lyfLoginTokenResponse, collects the repository's ApiState flow and maps each state
 * onto a LiveData. Feed paging keeps lastPostId and propertyID between calls, comment paging reads
 * lstComments, and several request bodies read reservationsData. Post creation runs
 * createPostAsync, then uploadImages, then createCompletePostAsync; comment creation runs
 * createCommentAsync, then uploadImages, then confirmUploadImageForComment. Many error branches
 * set isError, and only the start of getAllFeedPost clears it.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import android.content.Context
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
import com.norrotor.asr.views.fragments.homefeed.model.CreatePostRequest
import com.norrotor.asr.views.fragments.homefeed.model.DeleteCommentRequest
import com.norrotor.asr.views.fragments.homefeed.model.DeleteRequest
import com.norrotor.asr.views.fragments.homefeed.model.EnImagePost
import com.norrotor.asr.views.fragments.homefeed.model.EnMessageJoiningUserResponse
import com.norrotor.asr.views.fragments.homefeed.model.GetCommentRequest
import com.norrotor.asr.views.fragments.homefeed.model.GetReasonResponse
import com.norrotor.asr.views.fragments.homefeed.model.HomeFeedPostRequest
import com.norrotor.asr.views.fragments.homefeed.model.PostCommentResponse
import com.norrotor.asr.views.fragments.homefeed.model.PostFeedResponse
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import com.norrotor.asr.views.fragments.homefeed.model.PostItemMoreOption
import com.norrotor.asr.views.fragments.homefeed.model.PostOption
import com.norrotor.asr.views.fragments.homefeed.model.ReportType
import com.norrotor.asr.views.fragments.homefeed.repo.HomeFeedRepository
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException
import java.io.File
import java.util.Locale
import java.util.UUID

/**
 * Holds feed, comment, reason and join state for the home feed screen. Mute, delete, report, join
 * errors, comment creation, post creation and image uploads all publish to the one
 * _muteNotification LiveData. Mute, delete, join and comment results carry the companion's tag in
 * the state's message, which is how observers tell them apart.
 */
class HomeFeedRootViewModel : BaseViewModel() {

    /**
     * Set to true by many error branches below, but not by every catch block; getAllFeedPost is
     * the only place that resets it to false.
     */
    internal var isError: Boolean = false

    companion object {
        /**
         * Page size used both as the feed request's limit and as the comment request's limit and
         * y.
         */
        const val LIMIT = 10
        const val LimitForNotification = 10
        /**
         * Message tags that mark which action produced a state on _muteNotification.
         * COMMENTCREATED, DELETE, DELETECOMMENT and JOINORUNJOIN are attached in this class.
         */
        const val COMMENTCREATED = "commentCreated"
        const val DELETE = "delete"
        const val MUTE = "mute"
        const val JOINORUNJOIN = "join"
        const val DELETECOMMENT = "deleteComment"
    }

    /**
     * Written only by getAllFeedPost: Loading first, then Success or Error for each flow state.
     */
    val getAllPost: MutableLiveData<ApiState<PostFeedResponse>>
        get() = _allPost

    fun getUserJoiner(): MutableLiveData<ApiState<EnMessageJoiningUserResponse>> = _userJoiner

    fun getMuteNotification(): MutableLiveData<ApiState<PostItem>> = _muteNotification

    fun getGetReason(): MutableLiveData<ApiState<GetReasonResponse>> = _getReason

    fun getAllCommentPost(): MutableLiveData<ApiState<PostCommentResponse>> = _allCommentPost

    /**
     * Filled only by getPostDetailAsync.
     */
    fun getPostNotificationDetail(): MutableLiveData<ApiState<PostItem>> = post_NotificationDetail

    internal val _allPost = MutableLiveData<ApiState<PostFeedResponse>>()
    internal val _createPostComment = MutableLiveData<ApiState<PostItem>>()
    internal val _userJoiner = MutableLiveData<ApiState<EnMessageJoiningUserResponse>>()
    internal val _muteNotification = MutableLiveData<ApiState<PostItem>>()
    internal val _getReason = MutableLiveData<ApiState<GetReasonResponse>>()
    internal val _allCommentPost = MutableLiveData<ApiState<PostCommentResponse>>()

    internal val post_NotificationDetail = MutableLiveData<ApiState<PostItem>>()

    /**
     * Stored by getAllFeedPost before its coroutine starts, then read back to build the request
     * body.
     */
    private var propertyID: String = ""

    /**
     * Feed paging cursor sent as lastPostId in every feed request. It starts empty and changes
     * only on a successful refresh load.
     */
    internal var lastPostId = ""

    /**
     * Comment total taken from the last successful comment response; it becomes null when that
     * response has no count.
     */
    var totalItemCount: Int? = 0

    /**
     * Only read in this class: its size is sent as the loaded and old comment totals, and its last
     * entry's _id is sent as the load-more cursor.
     */
    internal var lstComments = ArrayList<PostItem>()

    /**
     * Built during construction from the application context's database, so the application
     * context must be reachable when this view model is created.
     */
    private val reservationLocalDBRepository = ReservationRepository(
        AsrDatabase.getDatabase(
            ASRApplication.applicationContext()
        ).reservationDao
    )
    /**
     * Exposed through getReservations; this class never assigns it.
     */
    internal val _reservations = MutableLiveData<Reservations>()
    fun getReservations(): MutableLiveData<Reservations> {
        return _reservations
    }

    /**
     * Read by the mute, join, comment and post builders for pmsResId and propertyCode; this class
     * never assigns it.
     */
    var reservationsData: Reservations? = null

    /**
     * Attached by getReservation to the local reservation query through observeUntilCleared.
     */
    private val reservationObserver = Observer<List<Reservations>>(ReservationsHandler(this))

    // Runs after all properties above are initialized.
    init {
        getStoreToken()
        getReservation()
    }

    /**
     * Fixed English text used by the feed, joiner, reason, comment, post detail and image error
     * states; other failures publish an empty message or the exception's message instead.
     */
    private fun getErrorMessage(): String = "Something went wrong"

    /**
     * Builds the feed page request. For example, with LIMIT 10, lastPostId "p9" and isRefresh
     * true, it sends limit 10, lastPostId "p9", isUp true and an empty firstPostId.
     */
    private fun postRequestBody(
        resPropertyID: String,
        isRefresh: Boolean,
        feed: String
    ): HomeFeedPostRequest {
        val homeFeedPostRequest = HomeFeedPostRequest()

        homeFeedPostRequest.userId = UserInfoSingleTon.info.profile.memberId.toString()
        homeFeedPostRequest.isUp = isRefresh
        homeFeedPostRequest.tab = feed
        homeFeedPostRequest.limit = LIMIT
        homeFeedPostRequest.lastPostId = lastPostId
        homeFeedPostRequest.firstPostId = ""
        homeFeedPostRequest.propertyId = resPropertyID

        return homeFeedPostRequest
    }

    /**
     * Builds the post's menu in this order: mute (only when isMuteRequired), report, then delete
     * (only when it is enabled). For a post the user neither owns nor has reported or muted, the
     * result is an enabled "mute" entry and an enabled report entry. For the owner's post, mute
     * and report are both disabled, and delete is added only if the post's own
     * currentUserIsPostOwner() returns true.
     */
    fun getPostItemMoreOptions(
        enMessageItem: PostItem?,
        context: Context,
        isMuteRequired: Boolean = true
    ): List<PostItemMoreOption> {
        // A null item compares an empty owner id with the member id, so it is treated as not
        // owned.
        val currentUserIsPostOwner =
            (enMessageItem?.ownerId ?: "") == UserInfoSingleTon.info.profile.memberId.toString()
        val listOfOptions = ArrayList<PostItemMoreOption>()

        // A null item from a non-owner counts as reportable, because there is no reported flag to
        // check.
        val canReportPost =
            !currentUserIsPostOwner && (enMessageItem == null || !enMessageItem.isReportedByCurrentUser())

        if (isMuteRequired)
            listOfOptions.add(PostItemMoreOption().apply {
                // The label flips to "unmute" only for a non-null item that the current user has
                // already muted.
                displayText = if (enMessageItem != null && enMessageItem.isMutedByCurrentUser())
                    context.getString(R.string.Social_wall_unmute_post_notification)
                else
                    context.getString(R.string.Social_wall_mute_post_notification)
                postOption = PostOption.MutePostNotification
                alignTextCenter = true
                enable = !currentUserIsPostOwner
            })

        val reportListOption = PostItemMoreOption().apply {
            displayText = context.getString(R.string.Social_wall_report_title)
            postOption = PostOption.Report
            alignTextCenter = true
            enable = canReportPost
        }

        val deleteOption = PostItemMoreOption().apply {
            displayText = context.getString(R.string.Social_wall_delete)
            postOption = PostOption.Delete
            alignTextCenter = true
            // Uses the item's own ownership method rather than the local check above. A null item
            // gives false, so delete is never listed for it.
            enable = enMessageItem?.currentUserIsPostOwner() ?: false
        }

        listOfOptions.add(reportListOption)

        // The report entry is added even when disabled, but a disabled delete entry is left out.
        if (deleteOption.enable)
            listOfOptions.add(deleteOption)

        return listOfOptions
    }

    /**
     * Loads one feed page for the property. Loading is published before the coroutine starts, so
     * observers see it at once.
     */
    fun   getAllFeedPost(
        resPropertyID: String,
        isRefresh: Boolean,
        feedType: String
    ) {

        this.isError=false
        this.propertyID = resPropertyID

        _allPost.value = ApiState.Loading()
        viewModelScope.launch {

            try {

                // Without a token the coroutine returns and _allPost stays at Loading.
                val lyfToken = lyfLoginTokenResponse?.content?.token ?: return@launch

                val token = "Bearer $lyfToken"

                val postReq = postRequestBody(this@HomeFeedRootViewModel.propertyID, isRefresh, feedType)

                val result = HomeFeedRepository.getAllFeedPost(token, postReq)

                result.collect {

                    when (it) {

                        is ApiState.Success -> {

                            // Only refresh loads move the cursor. A refresh answer carrying
                            // lastPostId "p9" makes the next request send "p9". A missing value
                            // resets the cursor to empty.
                            if (isRefresh) lastPostId = it.data?.lastPostId ?: ""

                            _allPost.value = ApiState.Success(it.data)
                        }

                        is ApiState.Error -> {

                            this@HomeFeedRootViewModel.isError=true
                            _allPost.value =
                                ApiState.Error(message = getErrorMessage(), null)

                        }

                        else -> _allPost.value = ApiState.Loading()

                    }
                }

            } catch (e: Exception) {
                // Unlike the Error branch, this keeps the exception's message and leaves isError
                // unchanged.
                _allPost.value = ApiState.Error(message = e.message.toString())
            }

        }

    }

    /**
     * Fetches the joiners of a post. The request passes the user's preferred language and the
     * post's isDelete flag.
     */
    fun getUserPostJoined(postItem: PostItem) {

        _userJoiner.value = ApiState.Loading()

        viewModelScope.launch {

            try {

                // Without a token, _userJoiner stays at Loading.
                val lyfToken = lyfLoginTokenResponse?.content?.token ?: return@launch

                val token = "Bearer $lyfToken"

                val result = HomeFeedRepository.getUserPostJoined(
                    token,
                    postItem.postId,
                    Utility.getUserPreferenceLanguage(),
                    postItem.isDelete
                )

                result.collect {

                    when (it) {

                        is ApiState.Success -> {

                            // The joiners' lastPostId is not the feed's paging cursor, so
                            // lastPostId is left as getAllFeedPost set it.
                            _userJoiner.value = ApiState.Success(it.data)
                        }

                        is ApiState.Error -> {

                            this@HomeFeedRootViewModel.isError=true
                            _userJoiner.value =
                                ApiState.Error(getErrorMessage(), null)

                        }

                        else -> _userJoiner.value = ApiState.Loading()

                    }
                }
            } catch (e: Exception) {
                // A thrown exception publishes an empty message and does not set isError, unlike
                // the flow's Error branch.
                _userJoiner.value =
                    ApiState.Error("")
            }
        }
    }

    /**
     * MuteOrUnMutePostAction publishes the answer's post tagged MUTE, so its muted list is the
     * server's. It handles failures inside the request itself.
     */
    fun muteNotification(postItem: PostItem) {

        // Published on the shared LiveData, so mute Loading cannot be told apart from other
        // actions' Loading.
        _muteNotification.value = ApiState.Loading()

        viewModelScope.launch {
            try {
                // The action is chosen from the post's current mute state, so a muted post is sent
                // "unmute".
                MuteOrUnMutePostAction(
                    if (postItem.isMutedByCurrentUser()) "unmute" else "mute", this@HomeFeedRootViewModel, postItem
                ).run()
            } catch (e: Exception) {

                this@HomeFeedRootViewModel.isError=true
                _muteNotification.value =
                    ApiState.Error(message = "", data = postItem)
            }
        }
    }

    /**
     * Sends mute or unmute for the post, then publishes the same postItem as an untagged Success
     * or Error.
     */
    internal fun muteOrUnMutePostAsync(postItem: PostItem) {

        // Fixed before the request, so the answer is filtered by the state the post had when the
        // call started.
        val action = if (postItem.isMutedByCurrentUser()) "unmute" else "mute"

        viewModelScope.launch {

            try {

                val token = "Bearer ${lyfLoginTokenResponse?.content?.token}"

                val body = HashMap<String, Any>()

                body["action"] = action

                body["userName"] =
                    this@HomeFeedRootViewModel.lyfLoginTokenResponse?.content?.profileDto?.userName.toString()
                body["pmsResId"] = this@HomeFeedRootViewModel.reservationsData?.pmsResId.toString()
                body["postDeactive"] = postItem.isDelete.toString()
                body["postId"] = postItem.postId.toString()
                body["userId"] = UserInfoSingleTon.info.profile.memberId.toString()

                val result = HomeFeedRepository.muteOrUnMutePostAsync(
                    token, postItem.postId, body
                )

                result.collect {

                    if (it is ApiState.Success) {

                        if (action == "unmute") {
                            // Accepts the server's list only if filtering dropped exactly one
                            // entry. For example, 3 entries with 1 still muted: unmute keeps 2,
                            // which equals 3 − 1, so userMute is replaced. With 2 muted, it keeps
                            // 1, so userMute stays as it was. An absent list gives 0 and 0, so
                            // userMute becomes empty.
                            val mutedListCount = (it.data?.content?.content?.userMute?.size ?: 1) - 1
                            val mutedListToList = it.data?.content?.content?.userMute?.toList() ?: emptyList()
                            val filterList =
                                mutedListToList.toMutableList().filter { !it.isMute }

                            if (filterList.size == mutedListCount)
                                postItem.userMute =
                                    filterList.toMutableList().toCollection(ArrayList())
                        } else {
                            // The mute case keeps only the entries marked muted and checks them
                            // against the same size − 1 count.
                            val mutedListCount = (it.data?.content?.content?.userMute?.size ?: 1) - 1
                            val mutedListToList = it.data?.content?.content?.userMute?.toList() ?: emptyList()
                            val filterList =
                                mutedListToList.toMutableList().filter { it.isMute }

                            if (filterList.size == mutedListCount)
                                postItem.userMute =
                                    filterList.toMutableList().toCollection(ArrayList())
                        }

                        // Published even when the count check kept the old userMute, so observers
                        // cannot tell whether the list changed.
                        _muteNotification.value = ApiState.Success(data = postItem)

                    } else {

                        // Any state other than Success, including Loading, publishes Error here;
                        // only a real Error sets isError.
                        if (it is ApiState.Error)
                            this@HomeFeedRootViewModel.isError=true

                        _muteNotification.value =
                            ApiState.Error(
                                message = "",
                                data = postItem
                            )
                    }
                }

            } catch (e: java.lang.Exception) {

                this@HomeFeedRootViewModel.isError=true
                _muteNotification.value =
                    ApiState.Error(message = "", data = postItem)
            }
        }
    }


    /**
     * isPost picks the endpoint. A post is deleted by its postId, and a comment by the item's
     * getCommentId(). On success the same item is published tagged DELETE or DELETECOMMENT.
     */
    fun deletePostAsync(postItem: PostItem?, isPost: Boolean = true) {

        _muteNotification.value = ApiState.Loading()

        viewModelScope.launch {

            try {

                val token =
                    "Bearer ${lyfLoginTokenResponse?.content?.token}"

                val body = HashMap<String, Any>()

                body["postId"] = postItem?.postId.toString()

                body["userId"] = UserInfoSingleTon.info.profile.memberId.toString()

                val result =
                    if (isPost)
                        HomeFeedRepository.deletePostAsync(token, postItem?.postId.toString(), DeleteRequest())
                    else {
                        body["commentId"] = postItem?.getCommentId().toString()
                        HomeFeedRepository.deleteCommentAsync(token, postItem?.getCommentId().toString(), DeleteCommentRequest())
                    }

                result.collect {

                    // Loading and other non-final states are ignored, so the Loading published
                    // above stays until Success or Error arrives.
                    when (it) {
                        is ApiState.Success -> _muteNotification.value =
                            ApiState.Success(data = postItem, message = if (isPost) DELETE else DELETECOMMENT)

                        is ApiState.Error -> {
                            this@HomeFeedRootViewModel.isError=true
                            _muteNotification.value =
                                ApiState.Error(message = "", postItem)
                        }

                        else -> {}
                    }

                }
            } catch (e: Exception) {

                this@HomeFeedRootViewModel.isError=true

                _muteNotification.value =
                    ApiState.Error(message = "", postItem)
            }

        }
    }

    /**
     * guestPost is always true. A Success with no data is published for post and comment reports
     * alike.
     */
    fun reportPostOrCommentAsync(
        contentId: String,
        reasonContent: String,
        reportType: ReportType,
        reasonId: Int
    ) {

        // Reports go out on _muteNotification, replacing whatever another action last published
        // there.
        _muteNotification.value = ApiState.Loading()

        viewModelScope.launch {

            try {

                val token = "Bearer ${lyfLoginTokenResponse?.content?.token}"

                val body = HashMap<String, Any>()

                body["contentId"] = contentId

                body["initiatedBy"] = UserInfoSingleTon.info.profile.memberId.toString()

                // The enum constant's name is sent as the report type, and the same enum is also
                // passed to the repository.
                body["reportType"] = reportType.name

                // Unlike the other fields, reasonId goes into the body as an Int, not as text.
                body["reasonId"] = reasonId

                body["guestPost"] = true

                body["reasonContent"] = reasonContent

                val result =
                    HomeFeedRepository.reportPostOrCommentAsync(
                        token, contentId, body, reportType
                    )

                result.collect {

                    when (it) {
                        is ApiState.Success -> _muteNotification.value = ApiState.Success(data = null)

                        is ApiState.Error -> {
                            this@HomeFeedRootViewModel.isError=true
                            // Neither this branch nor the catch below carries data, so observers
                            // get no post to update.
                            _muteNotification.value =
                                ApiState.Error(message = "")
                        }

                        else -> {}
                    }
                }
            } catch (e: Exception) {

                this@HomeFeedRootViewModel.isError=true
                _muteNotification.value =
                    ApiState.Error(message = "")
            }

        }
    }

    /**
     * Loads report reasons for the post in the user's preferred language.
     */
    fun getReportReasonsAsync(postItem: PostItem) {

        _getReason.value = ApiState.Loading()

        viewModelScope.launch {

            try {

                // Without a token, _getReason stays at Loading.
                val lyfToken = lyfLoginTokenResponse?.content?.token ?: return@launch

                val token =
                    "Bearer $lyfToken"

                val result =
                    HomeFeedRepository.getReportReasonsAsync(
                        token, postItem.postId,
                        Utility.getUserPreferenceLanguage()
                    )

                result.collect {

                    when (it) {

                        is ApiState.Success -> {
                            _getReason.value = ApiState.Success(it.data)
                        }

                        is ApiState.Error -> {

                            this@HomeFeedRootViewModel.isError=true
                            _getReason.value =
                                ApiState.Error(getErrorMessage(), null)

                        }

                        else -> _getReason.value = ApiState.Loading()
                    }
                }
            } catch (e: Exception) {
                // An exception publishes an empty message without setting isError.
                _getReason.value =
                    ApiState.Error("")
            }
        }
    }


    /**
     * No Loading is published here. Success publishes the answer's post tagged JOINORUNJOIN.
     */
    fun joinOrUnJoinPostAsync(postItem: PostItem) {
        viewModelScope.launch {
            try {

                val lyfToken = lyfLoginTokenResponse?.content?.token ?: return@launch
                val token = "Bearer $lyfToken"

                val body = HashMap<String, Any>()

                // The action is taken from the post's joined flag: a joined post is sent "unjoin".
                if (postItem.isJoined)
                    body["action"] = "unjoin"
                else
                    body["action"] = "join"

                body["userName"] =
                    this@HomeFeedRootViewModel.lyfLoginTokenResponse?.content?.profileDto?.userName.toString()
                body["pmsResId"] = this@HomeFeedRootViewModel.reservationsData?.pmsResId.toString()
                body["postId"] = postItem.postId
                body["postDeactive"] = postItem.isDelete.toString()
                body["userId"] = UserInfoSingleTon.info.profile.memberId.toString()

                val result = HomeFeedRepository.joinOrUnJoinPostAsync(
                    token, body
                )

                result.collect { joinedUnJoinResponse ->
                    when (joinedUnJoinResponse) {
                        is ApiState.Success -> {
                            // Publishes the post nested inside the answer, not the postItem passed
                            // in, so observers receive the server's copy.
                            _muteNotification.value =
                                ApiState.Success(joinedUnJoinResponse.data?.content?.content, JOINORUNJOIN)
                        }

                        is ApiState.Error -> {

                            this@HomeFeedRootViewModel.isError=true
                            _muteNotification.value =
                                ApiState.Error(message = "")
                        }

                        else -> {
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception publishes an empty message without setting isError.
                _muteNotification.value = ApiState.Error(message = "")
            }
        }

    }

    /**
     * Builds one comment page request from lstComments and the flags, then posts the result to
     * _allCommentPost. postValue is used, so updates arrive asynchronously on the main thread.
     */
    fun getCommentsByPostIdAsync(
        postItem: PostItem,
        isRefresh: Boolean = false,
        notificationCommentId: String = "",
        keepPageLimit: Boolean = false,
    ) {

        viewModelScope.launch {

            try {

                // Loading is posted before the token check, so a missing token leaves the list at
                // Loading.
                _allCommentPost.postValue(ApiState.Loading())

                val getCommentRequest = GetCommentRequest()

                getCommentRequest.postId = postItem.postId

                getCommentRequest.limit = LIMIT.toString()

                getCommentRequest.y = LIMIT.toString()

                // Both totals are the list size as text. With 20 loaded comments each is "20", and
                // a refresh still sends "20".
                getCommentRequest.totalLoadedComment =
                    if (lstComments.isEmpty()) "0" else lstComments.size.toString()

                getCommentRequest.totalOldComment =
                    if (lstComments.isEmpty()) "0" else lstComments.size.toString()

                getCommentRequest.isGuard = "false"
                getCommentRequest.postDeactive = "false"
                getCommentRequest.isComeFromNoti = "false"
                getCommentRequest.commentIdToScrollTo = ""


                getCommentRequest.isUp = "true"

                // A refresh or an empty list sends no cursor. Otherwise the cursor is the last
                // loaded comment's _id; for example, with 20 comments it is the 20th comment's
                // _id, and isLoadMore is true.
                if (isRefresh || lstComments.isEmpty()) {
                    getCommentRequest.isLoadMore = false
                } else {

                    getCommentRequest.firstCommentId = lstComments.last()._id

                    getCommentRequest.isLoadMore = true
                }

                // Opening from a notification sets y and limit to "0" and names the comment to
                // scroll to.
                if (notificationCommentId.isNotEmpty())
                {
                    getCommentRequest.y = "0"
                    getCommentRequest.limit = "0"
                    getCommentRequest.isComeFromNoti = "true"
                    getCommentRequest.commentIdToScrollTo = notificationCommentId
                }

                // This check must come after the notification block, because it restores the page
                // size that block set to "0". For example, with notificationCommentId "c1" and
                // keepPageLimit true, the request goes out with limit "10", y "0" and comeFromNoti
                // "true".
                if (keepPageLimit)
                    getCommentRequest.limit = LIMIT.toString()

                val lyfToken = lyfLoginTokenResponse?.content?.token ?: return@launch

                val token =
                    "Bearer $lyfToken"
                val result =
                    HomeFeedRepository.getCommentsByPostIdAsync(
                        token, getCommentRequest
                    )
                result.collect {

                    when (it) {
                        is ApiState.Success -> {

                            // Set before posting the result, so observers reading totalItemCount
                            // alongside this Success see its count.
                            totalItemCount = it.data?.content?.content?.count

                            _allCommentPost.postValue(
                                ApiState.Success(
                                    data = it.data,
                                    message = it.message ?: ""
                                )
                            )
                        }

                        is ApiState.Error -> {

                            this@HomeFeedRootViewModel.isError=true
                            _allCommentPost.postValue(
                                ApiState.Error(
                                    message = getErrorMessage(),
                                    data = null
                                )
                            )
                        }

                        else -> {}
                    }
                }
            } catch (e: java.lang.Exception) {

                _allCommentPost.postValue(
                    ApiState.Error(
                        message = ""
                    )
                )

            }

        }
    }

    /**
     * Creates a comment on the post. When images are attached, it hands the new comment to
     * uploadImages in comment mode.
     */
    fun createCommentAsync(
        postItem: PostItem,
        content: String,
        selectedPostImagesList: ArrayList<EnImagePost>
    ) {
        _muteNotification.value = ApiState.Loading()
        // False selects uploadImages' comment path, which confirms through
        // confirmUploadImageForComment.
        val isPostOrComment = false
        viewModelScope.launch {
            try {

                val token = "Bearer ${lyfLoginTokenResponse?.content?.token}"

                val body = HashMap<String, Any>()

                // hasAsset goes into the body as a Boolean, while isGuestPost is sent as the text
                // "true".
                body["hasAsset"] = selectedPostImagesList.isNotEmpty()
                body["postId"] = postItem.postId
                body["userId"] = UserInfoSingleTon.info.profile.memberId.toString()
                body["content"] = content
                body["isGuestPost"] = "true"

                val result =
                    HomeFeedRepository.createCommentAsync(
                        token, body
                    )

                result.collect {

                    when (it) {
                        is ApiState.Success -> {

                            // With images attached, this Success carries no tag; the comment is
                            // tagged COMMENTCREATED once the comment image upload is confirmed.
                            _muteNotification.value =
                                ApiState.Success(
                                    it.data!!.content.content.apply {
                                        this.hasAssets =
                                            selectedPostImagesList.isEmpty()
                                        this.propertyId =reservationsData?.propertyCode.toString()
                                    },
                                    if (selectedPostImagesList.isEmpty()) COMMENTCREATED else ""
                                )

                            if (!selectedPostImagesList.isNullOrEmpty())
                                // The new comment's id is passed as uploadImages' postId argument.
                                uploadImages(
                                    selectedPostImagesList,
                                    it.data!!.content.content.getCommentId(),
                                    CreatePostRequest(),
                                    isPostOrComment,
                                    it.data!!.content.content,
                                )
                        }

                        is ApiState.Error -> {

                            this@HomeFeedRootViewModel.isError=true
                            _muteNotification.value =
                                ApiState.Error(message = getErrorMessage(), null)
                        }

                        else -> {}
                    }
                }
            } catch (e: java.lang.Exception) {

                this@HomeFeedRootViewModel.isError=true
                _muteNotification.value =
                    ApiState.Error(message = "", null)
            }
        }
    }

    /**
     * Gallery images store the path without its extension. For example, imagePath "/x/img" with
     * extension ".png" gives "/x/img.png".
     */
    internal fun getFullImagePath(imagePost: EnImagePost): String {

        return if (imagePost.isFromGallery) imagePost.imagePath.toString()
            .plus(imagePost.imageUriExtension) else imagePost.imagePath.toString()
    }

    /**
     * isPostOrComment selects the follow-up: true sends createPostRequest as the complete post,
     * false confirms by the comment id of content. For comments, postId carries that comment id.
     * Only the last image is sent, as the file part, with its index in the list.
     */
    internal fun uploadImages(
        images: List<EnImagePost>,
        postId: String,
        createPostRequest: CreatePostRequest?,
        isPostOrComment: Boolean = true,
        content: PostItem? = null
    ) {
        // Any exception that is not an HttpException, such as one from images.last() on an empty
        // list or from createPostRequest!!, is caught and dropped without publishing a state. Both
        // callers pass only non-empty lists.
        viewModelScope.launch {
            try {

                var lastImagePath = ""

                // The loop only keeps the last image's full path, which is then used for the media
                // type and the part's file name.
                images.forEach {
                    lastImagePath = getFullImagePath(it)
                }

                val token = "Bearer ${lyfLoginTokenResponse?.content?.token}"

                val requestBodyData = RequestBody.create(
                    getImageMediaType(lastImagePath).toMediaTypeOrNull(),
                    File(getFullImagePath(images.last()))
                )

                val requestBody =
                    MultipartBody.Part.createFormData("file", File(lastImagePath).name, requestBodyData)

                // lastIndex is sent with the file; for a list of three images it is 2.
                val result = HomeFeedRepository.uploadImage(token, postId, requestBody, images.lastIndex)

                result.collect {

                    when (it) {
                        is ApiState.Success -> {

                            if (isPostOrComment) {
                                val request = HashMap<String, Any>()
                                request["hasAsset"] = "true"
                                request["postId"] = postId
                                request["userId"] = UserInfoSingleTon.info.profile.memberId.toString()
                                request["uploadAssetSuccess"] = "true"

                                // Post mode needs a non-null createPostRequest. On confirmation it
                                // publishes content with no tag.
                                HomeFeedRepository.createCompletePostAsync(token, createPostRequest!!).collect { confirmState ->

                                    when (confirmState) {
                                        is ApiState.Success -> {

                                            _muteNotification.value = ApiState.Success(data = content)

                                        }

                                        is ApiState.Error -> {

                                            this@HomeFeedRootViewModel.isError=true
                                            _muteNotification.value =
                                                ApiState.Error(getErrorMessage(), null)
                                        }

                                        else -> {
                                        }
                                    }
                                }
                            } else {
                                // A null content or comment id publishes nothing, so the LiveData
                                // stays at its previous state.
                                content?.getCommentId()?.let { commentId ->
                                    confirmUploadImageForComment(commentId, content)
                                }
                            }
                        }

                        is ApiState.Error -> {

                            this@HomeFeedRootViewModel.isError=true
                            // In post mode errors carry no data; in comment mode they carry
                            // content so observers know which comment failed.
                            if (isPostOrComment) {
                                _muteNotification.value =
                                    ApiState.Error(getErrorMessage(), null)
                            } else {
                                _muteNotification.value =
                                    ApiState.Error("", content)
                            }

                        }

                        else -> {}
                    }
                }
            } catch (e: java.lang.Exception) {

                if (e is HttpException) {
                    this@HomeFeedRootViewModel.isError=true
                    if (isPostOrComment) {
                        _muteNotification.value =
                            ApiState.Error(getErrorMessage(), null)
                    } else {
                        _muteNotification.value =
                            ApiState.Error(getErrorMessage(), content)
                    }
                }
            }

        }

    }

    /**
     * Suspends inside uploadImages' coroutine. Its postId parameter is sent as commentId, and any
     * exception it throws reaches uploadImages' catch.
     */
    internal suspend fun confirmUploadImageForComment(
        postId: String,
        content: PostItem?
    ) {

        val request = HashMap<String, Any>()

        request["hasAsset"] = "true"

        request["commentId"] = postId

        request["uploadAssetSuccess"] = "true"

        val token =
            "Bearer ${lyfLoginTokenResponse?.content?.token}"

        HomeFeedRepository
            .confirmUploadImageForComment(token, request)
            .collect {
                when (it) {
                    is ApiState.Success -> {

                        // This is the comment-with-images path's only COMMENTCREATED publication.
                        _muteNotification.value = ApiState.Success(data = content, message = COMMENTCREATED)
                    }

                    is ApiState.Error -> {

                        this@HomeFeedRootViewModel.isError=true

                        _muteNotification.value = ApiState.Error(message = "", null)

                    }

                    else -> {
                    }
                }
            }
    }

    /**
     * Has no try/catch, so an exception from the request is not turned into an Error state.
     * Loading is set inside the coroutine, not before it starts.
     */
    fun getPostDetailAsync(postId: String) {

        viewModelScope.launch {

            post_NotificationDetail.value = ApiState.Loading()

            // Without a token, the detail stays at Loading.
            val lyfToken = lyfLoginTokenResponse?.content?.token ?: return@launch
            val token = "Bearer $lyfToken"

            val body = HashMap<String, Any>()

            body["postId"] = postId
            // Falls back to an empty string when the profile or member id is absent.
            body["userId"] =
                this@HomeFeedRootViewModel.lyfLoginTokenResponse?.content?.profileDto?.memberId ?: ""

            HomeFeedRepository.getPostDetailAsync(
                token, body
            ).collect {

                when (it) {
                    is ApiState.Success -> {
                        post_NotificationDetail.value = ApiState.Success(it.data)
                    }

                    is ApiState.Error -> {

                        this@HomeFeedRootViewModel.isError=true
                        post_NotificationDetail.value = ApiState.Error(message = getErrorMessage())
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Matches only the path's ending, ignoring case. For example, "A.PNG" gives "image/png".
     * ".jpeg" and every unmatched ending, such as ".webp", give "image/jpg".
     */
    internal fun getImageMediaType(imagePath: String): String {

        return if (imagePath.lowercase(Locale.ROOT).endsWith(".gif", ignoreCase = true))
            "image/gif"
        else if (imagePath.lowercase(Locale.ROOT).endsWith(".jpg", ignoreCase = true))
            "image/jpeg"
        else if (imagePath.lowercase(Locale.ROOT).endsWith(".png", ignoreCase = true))
            "image/png"
        else if (imagePath.lowercase(Locale.ROOT).endsWith(
                ".jpeg",
                ignoreCase = true
            )
        ) "image/jpg" else "image/jpg"

    }

    /**
     * Fills in the new post's fields, sends it, and on success either publishes it at once or,
     * when images are selected, hands it to uploadImages in post mode.
     */
    fun createPostAsync(
        postItem: PostItem,
        selectedPostImagesList: ArrayList<EnImagePost>
    ) {

        viewModelScope.launch {

            _muteNotification.value = ApiState.Loading()

            try {

                // Without a profile the fields are not filled, and the postItem is sent as the
                // caller built it.
                if (lyfLoginTokenResponse?.content?.profileDto != null) {

                    postItem.apply {
                        // The random UUID with its dashes removed leaves 32 hexadecimal
                        // characters, which become the post id used for the upload and the
                        // completion request.
                        postId = UUID.randomUUID().toString().replace("-", "")
                        userName = lyfLoginTokenResponse?.content?.profileDto?.userName.toString()
                        ownerId = lyfLoginTokenResponse?.content?.profileDto?.memberId.toString()
                        isGuard = false
                        isGuestPost = true
                        propertyId = this@HomeFeedRootViewModel.reservationsData?.propertyCode.toString()
                        guestPost = true
                        hasAssets = selectedPostImagesList.isNotEmpty()
                    }

                }

                // This check runs after Loading was published, so a missing token leaves
                // _muteNotification at Loading.
                val lyfToken = lyfLoginTokenResponse?.content?.token ?: return@launch
                val token =
                    "Bearer $lyfToken"

                HomeFeedRepository.createPostAsync(
                    token,
                    Utility.getUserPreferenceLanguage(),
                    postItem
                ).collect {

                    when (it) {
                        is ApiState.Success -> {
                            if (selectedPostImagesList.isNullOrEmpty())
                                // A post without images is published untagged as soon as creation
                                // succeeds.
                                _muteNotification.value = ApiState.Success(data = postItem)
                            else
                                uploadImages(
                                    selectedPostImagesList,
                                    postItem.postId ?: "",
                                    CreatePostRequest(postItem.duration, postItem.isGuestPost, postItem.guestPost, postItem.postId, postItem.ownerId, postItem.userName, postItem.propertyId, postItem.content, postItem.allowUserJoin),
                                    content = postItem,
                                )
                        }

                        is ApiState.Error -> {

                            this@HomeFeedRootViewModel.isError=true
                            _muteNotification.value = ApiState.Error(message = "")

                        }

                        else -> {}
                    }
                }
            } catch (e: Exception) {
                // An exception publishes an empty message and does not set isError.
                _muteNotification.value = ApiState.Error("")
            }
        }
    }

    /**
     * Reads all stored reservations off the main thread's blocking path and attaches
     * reservationObserver through observeUntilCleared. init calls it once.
     */
    fun getReservation() {
        viewModelScope.launch {
            val reservations =
                reservationLocalDBRepository.getAllReservation()
            observeUntilCleared(reservations, reservationObserver)
        }
    }

}
