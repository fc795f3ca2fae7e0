/*
 * Builds a booking search request for the signed-in member, serializes it to JSON, wraps the JSON
 * in an ODX token using the user's token, and returns the repository's LiveData.
 */
package com.norrotor.asr.business.booking.search

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxRepository

class BookingSearchListViewModel : BaseViewModel() {

    private var gson= Gson()
    fun getBookingSearchList(): MutableLiveData<BookingSearchListResponse> {
        // The constructor values are placeholders; each call sets a fresh random messageId plus
        // the current memberId and language.
        val bookingSearchListRequest = BookingSearchListRequest("", emptyList())
        bookingSearchListRequest.messageId = Utility.createRandomString()
        bookingSearchListRequest.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        bookingSearchListRequest.language = Utility.userPreferenceLanguage
        val jsonResult = gson.toJson(bookingSearchListRequest)
        // Round-trip through UTF-8 bytes before signing the payload
        val jsonBody = String(jsonResult.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val bookingSearchListRequestTokenBody = JwtToken().
                getOdxToken(jsonBody, UserInfoSingleTon.info.token)
        // The repository receives the token body and also the request object itself.
        return OdxRepository.getBookingSearchList(bookingSearchListRequestTokenBody, bookingSearchListRequest)
    }
}
