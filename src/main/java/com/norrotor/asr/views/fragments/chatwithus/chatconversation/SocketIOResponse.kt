/*
 * Parses a socket payload string into a count and an optional EnMessage. fromJson reads the
 * top-level "count" and hands the "value" object, if there is one, to toEnMessage. toEnMessage
 * copies seven string fields, and every other EnMessage field keeps its default.
 */
package com.norrotor.asr.views.fragments.chatwithus.chatconversation

import com.norrotor.asr.views.fragments.chatwithus.chatconversation.model.EnMessage

import org.json.JSONObject

data class SocketIOResponse(
    val count: Int, val enMessage: EnMessage?
) {
    companion object {
        fun fromJson(json: String): SocketIOResponse {
            // Malformed JSON makes the JSONObject constructor throw JSONException, and fromJson
            // does not catch it.
            val jsonObject = JSONObject(json)

            val countKey = "count"
            // optInt gives 0 when "count" is missing or not numeric, so an absent count looks the
            // same as a real zero.
            val countValue = jsonObject.optInt(countKey)

            val valueKey = "value"
            // A missing or non-object "value" leaves enMessage null instead of failing.
            val value = jsonObject.optJSONObject(valueKey)?.let {
                toEnMessage(it)
            }

            return SocketIOResponse(
                countValue, value
            )
        }


        private fun toEnMessage(json: JSONObject): EnMessage {
            // These capitalised keys are matched case-sensitively, and optString gives an empty
            // string for any key that is absent.
            val verifyId = json.optString("VerifyId")
            val propertyId = json.optString("PropertyId")
            val messageType = json.optString("MessageType")
            val userId = json.optString("UserId")
            val userName = json.optString("UserName")
            val fullName = json.optString("FullName")
            val ticketId = json.optString("TicketId")
            return EnMessage(
                fullName = fullName,
                userName = userName,
                userId = userId,
                verifyId = verifyId,
                messageType = messageType,
                propertyId = propertyId,
                ticketId = ticketId,
            )
        }

    }
}
