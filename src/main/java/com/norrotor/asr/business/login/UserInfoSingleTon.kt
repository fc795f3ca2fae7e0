/*
 * Process-wide holder for the current UserInfo, and @Volatile makes each replacement visible
 * across threads.
 */
package com.norrotor.asr.business.login

object UserInfoSingleTon {

    @JvmField
    @Volatile
    var info: UserInfo = emptyUserInfo()

    fun getInfo(): UserInfo = info

    /**
     * A null argument is ignored, and the previous info is kept.
     */
    fun saveInfo(userInfo: UserInfo?) {
        if (userInfo != null) {
            info = userInfo
        }
    }

    fun clear() {
        info = emptyUserInfo()
    }

    private fun emptyUserInfo() = UserInfo(UserProfile(), "", "", "", "")
}
