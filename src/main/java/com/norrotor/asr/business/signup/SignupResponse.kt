/*
 * Signup reply wrapper whose profile defaults to an empty Profile.
 */
package com.norrotor.asr.business.signup

import com.google.gson.annotations.SerializedName

data class SignupResponse(

    @SerializedName("profile")
    var profile: Profile = Profile(),
)
