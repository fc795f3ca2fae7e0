/*
 * Carries home-feed post request parameters as mutable properties with defaults: strings start
 * empty, isUp starts false, and limit and skip start at zero.
 */
package com.norrotor.asr.views.fragments.homefeed.model

data class HomeFeedPostRequest(
    var isGuard: String = "",
    var tab: String = "",
    var isUp: Boolean = false,
    var limit: Int = 0,
    var lastPostId: String = "",
    var skip: Int = 0,
    var firstPostId: String = "",
    var propertyId: String = "",
    var userId: String = ""
)
