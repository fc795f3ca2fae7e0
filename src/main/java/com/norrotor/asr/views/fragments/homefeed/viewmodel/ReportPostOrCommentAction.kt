/*
 * Reports either a post or a comment with a reason and publishes the result on the view model's
 * _muteNotification. run fills the request body, adds the id under a key chosen by reportType,
 * reads the login token and passes the repository's flow to ReportPostOrCommentCollector. That
 * collector labels a success with the report kind. Any exception posts an error.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.MuteNotificationResponse
import com.norrotor.asr.views.fragments.homefeed.model.ReportType
import com.norrotor.asr.views.fragments.homefeed.repo.HomeFeedRepository
import kotlinx.coroutines.flow.Flow

internal class ReportPostOrCommentAction(
    private val reasonContent: String,
    private val reasonId: Int,
    private val reportType: ReportType,
    private val contentId: String,
    private val viewModel: HomeFeedRootViewModel
) {
    suspend fun run() {
        try {
            val requestBody: HashMap<String, Any> = HashMap()
            requestBody["postDeactive"] = "false"
            requestBody["reasonContent"] = reasonContent
            requestBody["reasonId"] = reasonId
            requestBody["langCode"] = Utility.getUserPreferenceLanguage()
            requestBody["reportItem"] = reportType

            // Only one id key is set: ReportType.Post gives postId, and any other type gives
            // commentId. contentId is also passed to the repository directly.
            if (reportType == ReportType.Post) requestBody["postId"] = contentId
            else requestBody["commentId"] = contentId

            // A missing token ends run with no request and no state change.
            val token = viewModel.lyfLoginTokenResponse?.content
                ?.token ?: return

            val flow: Flow<ApiState<MuteNotificationResponse>> =
                HomeFeedRepository
                .reportPostOrCommentAsync(
                    "Bearer $token",
                    contentId,
                    requestBody,
                    reportType
                )
            flow.collect(
                ReportPostOrCommentCollector(reportType, viewModel)
            )
        } catch (e: Exception) {
            viewModel._muteNotification.value = ApiState.Error("")
        }
    }
}
