/*
 * Models the JSON body of a login reply for Gson to fill: an envelope with a message and error
 * code, a content object holding a token, its expiry and a member profile, and the profile's
 * nested tier. Every constructor parameter has a default, so Kotlin emits a no-argument
 * constructor. Keys missing from the JSON therefore keep these defaults, while keys sent as JSON
 * null become null, which is why every field is nullable.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

/**
 * message and errorCode are typed Any, so Gson fills them with whatever JSON shape arrives: a
 * string, a Double for numbers, or a map or list. When absent they hold a bare Any instance, not
 * null, so a null check alone does not show whether the server sent them.
 */
data class LyfLoginResponse(
        @SerializedName("message")
        val message: Any? = Any(),
        @SerializedName("errorCode")
        val errorCode: Any? = Any(),
        @SerializedName("content")
        val content: Content? = Content()
) {
    /**
     * token and tokenExpiry stay as raw strings, and nothing here parses the expiry.
     */
    data class Content(
            @SerializedName("token")
            val token: String? = "",
            @SerializedName("tokenExpiry")
            val tokenExpiry: String? = "",
            @SerializedName("profileDto")
            val profileDto: ProfileDto? = ProfileDto()
    ) {
        /**
         * userName is the only var in the profile, so it alone can change after parsing. isBlock
         * and block come from two separate keys and are not kept in step. points is a Double, so a
         * whole number such as 120 reads back as 120.0.
         */
        data class ProfileDto(
                @SerializedName("memberId")
                val memberId: String? = "",
                @SerializedName("firstName")
                val firstName: String? = "",
                @SerializedName("lastName")
                val lastName: String? = "",
                @SerializedName("userName")
                var userName: String? = "",
                @SerializedName("dob")
                val dob: String? = "",
                @SerializedName("countryName")
                val countryName: String? = "",
                @SerializedName("mobileNumber")
                val mobileNumber: String? = "",
                @SerializedName("joinDate")
                val joinDate: String? = "",
                @SerializedName("email")
                val email: String? = "",
                @SerializedName("companyName")
                val companyName: String? = "",
                @SerializedName("companyEmailAddress")
                val companyEmailAddress: String? = "",
                @SerializedName("salutation")
                val salutation: String? = "",
                @SerializedName("salutationLabelText")
                val salutationLabelText: String? = "",
                @SerializedName("tier")
                val tier: Tier? = Tier(),
                @SerializedName("points")
                val points: Double? = 0.0,
                @SerializedName("isBlock")
                val isBlock: Boolean? = false,
                @SerializedName("hasAvatar")
                val hasAvatar: Boolean? = false,
                @SerializedName("registrationType")
                val registrationType: String? = "",
                @SerializedName("socialNetworkAccountDtos")
                val socialNetworkAccountDtos: List<Any>? = listOf(),
                @SerializedName("memberIdEncryptedMB")
                val memberIdEncryptedMB: String? = "",
                @SerializedName("euResident")
                val euResident: String? = "",
                @SerializedName("public")
                val `public`: Boolean? = false,
                @SerializedName("fullName")
                val fullName: String? = "",
                @SerializedName("block")
                val block: Boolean? = false
        ) {
            // createdUser and createdDate are typed Any, like the envelope fields, while
            // modifiedUser and modifiedDate are strings. id and tierCode default to 0 when
            // missing.
            data class Tier(
                    @SerializedName("createdUser")
                    val createdUser: Any? = Any(),
                    @SerializedName("modifiedUser")
                    val modifiedUser: String? = "",
                    @SerializedName("createdDate")
                    val createdDate: Any? = Any(),
                    @SerializedName("modifiedDate")
                    val modifiedDate: String? = "",
                    @SerializedName("id")
                    val id: Int? = 0,
                    @SerializedName("tierCode")
                    val tierCode: Int? = 0,
                    @SerializedName("tierName")
                    val tierName: String? = "",
                    @SerializedName("language")
                    val language: String? = "",
                    @SerializedName("color")
                    val color: String? = "",
                    @SerializedName("blackIcon")
                    val blackIcon: String? = "",
                    @SerializedName("whiteIcon")
                    val whiteIcon: String? = ""
            )
        }
    }
}
