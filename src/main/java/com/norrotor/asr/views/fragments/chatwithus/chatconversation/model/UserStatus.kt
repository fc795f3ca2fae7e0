/*
 * Models a user's online state for a ticket, built from a JSON string through the companion
 * factory.
 */
package com.norrotor.asr.views.fragments.chatwithus.chatconversation.model

import org.json.JSONObject

data class UserStatus(
    var isOnline: Boolean = false,
    var userId: String = "",
    var ticketId: String = ""
) {
    companion object {
        /**
         * Missing keys fall back to false for isOnline and an empty string for the others;
         * malformed JSON makes the JSONObject constructor throw JSONException.
         */
        fun fromJson(json: String): UserStatus {
            val jsonObj = JSONObject(json)
            return UserStatus(
                isOnline = jsonObj.optBoolean("isOnline"),
                userId = jsonObj.optString("userId"),
                ticketId = jsonObj.optString("ticketId")
            )
        }
    }
}
