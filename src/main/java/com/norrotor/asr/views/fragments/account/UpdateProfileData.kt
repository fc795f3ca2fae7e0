/*
 * Callback that receives the UserInfo after profile data is updated.
 */
package com.norrotor.asr.views.fragments.account

import com.norrotor.asr.business.login.UserInfo

interface UpdateProfileData {
    fun onUserDataUpdated(userInfo: UserInfo)
}
