/*
 * Builds and sends member preference requests. Each save method reads the first stored preference
 * from the dashboard singleton, replaces one field with the caller's value, stamps a new random
 * message id and logs the request JSON. All of them then go through apiCallPreference into
 * updatePreference, which copies the input with unsubscribe forced to false. It serializes the
 * copy, builds a token from that JSON plus the session token, and hands both to the repository,
 * whose LiveData is returned to the caller.
 */
package com.norrotor.asr.views.fragments.preference.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.business.dashboard.Preference
import com.norrotor.asr.business.login.UserInfo
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.offer.OfferInput
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxRepository
import com.norrotor.asr.views.fragments.preference.UpdateAccountPreferenceInput
import com.norrotor.asr.views.fragments.preference.data.UpdatePreferenceResponse

import kotlin.text.Charsets

class PreferenceViewModel : BaseViewModel() {

    /**
     * This one Gson instance serializes the payloads used for tokens; the save methods log with
     * their own fresh instances.
     */
    private var gson = Gson()
    private var networkLiveData = MutableLiveData<NetworkResult<JsonObject>>()

    /**
     * Read-only view of networkLiveData, so observers cannot post into it; the request methods
     * below return their own LiveData from the repository instead.
     */
    val getNetworkLiveData: LiveData<NetworkResult<JsonObject>>
        get() = networkLiveData


    fun getInterestPreferenceList(userInfo: UserInfo?): MutableLiveData<NetworkResult<JsonObject>> {

        val input = OfferInput()
        // Kotlin's toString on a null chain yields the text "null", so a missing profile sends
        // memberId "null" rather than failing.
        input.memberId = userInfo?.profile?.memberId.toString()
        input.language = Utility.getUserPreferenceLanguage()
        input.messageId = Utility.createRandomString()
        // Encoding the JSON to UTF-8 bytes and decoding it again gives back the same text; that
        // string, not the object, is what the token builder receives.
        val stringInput = gson.toJson(input).toByteArray(Charsets.UTF_8).toString(Charsets.UTF_8)

        // The token is built from the request JSON together with the logged-in session token held
        // by UserInfoSingleTon.
        val oDXToken: String = JwtToken().getOdxToken(stringInput, UserInfoSingleTon.getInfo().token)

        // Returns the repository's LiveData directly; the caller observes it for the outcome.
        return OdxRepository.getListOfInterests(oDXToken, input)
    }


    /**
     * Sends one full preference record; every field is taken from the argument except unsubscribe.
     */
    fun updatePreference(updateAccountPreferenceInput: UpdateAccountPreferenceInput): MutableLiveData<NetworkResult<UpdatePreferenceResponse>> {

        // The copy forces unsubscribe to false, so even when a save method passes a stored
        // unsubscribe of true, the request that is serialized and sent carries false.
        val input = UpdateAccountPreferenceInput(
            messageId = updateAccountPreferenceInput.messageId,
            memberId = updateAccountPreferenceInput.memberId,
            language = updateAccountPreferenceInput.language,
            currencyCode = updateAccountPreferenceInput.currencyCode,
            eventsAndActivities = updateAccountPreferenceInput.eventsAndActivities,
            offers = updateAccountPreferenceInput.offers,
            roomPreferences = updateAccountPreferenceInput.roomPreferences,
            bedType = updateAccountPreferenceInput.bedType,
            unsubscribe = false,
            appNotification = updateAccountPreferenceInput.appNotification
        )

        val stringInput = gson.toJson(input).toByteArray(Charsets.UTF_8).toString(Charsets.UTF_8)
        // The same input object is serialized for the token and passed to the repository, so both
        // describe the copy with unsubscribe false.
        val oDXToken: String = JwtToken().getOdxToken(stringInput, UserInfoSingleTon.getInfo().token)
        return OdxRepository.updatePreference(oDXToken, input)

    }


    /**
     * Replaces only eventsAndActivities; all other fields come from the stored dashboard
     * preference.
     */
    fun saveInterestPreference(
        userInfo: UserInfo,
        eventsAndActivities: List<String>
    ): MutableLiveData<NetworkResult<UpdatePreferenceResponse>> {


        // Only the first entry of the stored preference list is used; an empty list makes this
        // index throw before any request is built.
        val preference: Preference =
            DashBoardResultSingleton.getInstance().result.memberDashboard.preference[0]

        // Arguments are positional and must follow the constructor order seen in updatePreference:
        // messageId, memberId, language, currencyCode, eventsAndActivities, offers,
        // roomPreferences, bedType, unsubscribe, appNotification.
        val input = UpdateAccountPreferenceInput(
            Utility.createRandomString(),
            userInfo.profile?.memberId.toString(),
            preference.language,
            preference.currency,
            eventsAndActivities,
            preference.offers,
            preference.roomPreferences,
            preference.bedType,
            preference.unsubscribe,
            preference.appNotification
        )

        // The logged JSON is the input before updatePreference copies it; if the stored
        // unsubscribe is true, the log shows true while the sent request has false.
        val requestJson = Gson().toJson(input)
        ASRLoger.writeLine(Log.INFO, "Api-Interest-preference", "  == $requestJson")

        return apiCallPreference(input)
    }


    /**
     * Single funnel for every save method here into updatePreference.
     */
    private fun apiCallPreference(updateAccountPreferenceInput: UpdateAccountPreferenceInput): MutableLiveData<NetworkResult<UpdatePreferenceResponse>> {

        return updatePreference(updateAccountPreferenceInput)
    }

    /**
     * Same flow as saveInterestPreference, replacing roomPreferences.
     */
    fun saveRoomPreference(
        userInfo: UserInfo,
        roomPreferences: List<String>
    ): MutableLiveData<NetworkResult<UpdatePreferenceResponse>> {

        val preference: Preference =
            DashBoardResultSingleton.getInstance().result.memberDashboard.preference[0]

        val input = UpdateAccountPreferenceInput(
            Utility.createRandomString(),
            userInfo.profile?.memberId.toString(),
            preference.language,
            preference.currency,
            preference.eventsAndActivities,
            preference.offers,
            roomPreferences,
            preference.bedType,
            preference.unsubscribe,
            preference.appNotification
        )

        val requestJson = Gson().toJson(input)
        ASRLoger.writeLine(Log.INFO, "Api-room-preference", "  == $requestJson")

        return apiCallPreference(input)
    }

    /**
     * Replaces language; the passed string is used as is, with no check for an empty value.
     */
    fun saveLanguagePreference(
        userInfo: UserInfo,
        language: String
    ): MutableLiveData<NetworkResult<UpdatePreferenceResponse>> {
        val preference: Preference =
            DashBoardResultSingleton.getInstance().result.memberDashboard.preference[0]

        val input = UpdateAccountPreferenceInput(
            Utility.createRandomString(),
            userInfo.profile?.memberId.toString(),
            language,
            preference.currency,
            preference.eventsAndActivities,
            preference.offers,
            preference.roomPreferences,
            preference.bedType,
            preference.unsubscribe,
            preference.appNotification
        )

        val requestJson = Gson().toJson(input)
        ASRLoger.writeLine(Log.INFO, "Api-language-preference", "  == $requestJson")

        return apiCallPreference(input)
    }

    /**
     * Replaces the currency slot, which the constructor calls currencyCode.
     */
    fun saveCurrencyPreference(
        userInfo: UserInfo,
        currency: String
    ): MutableLiveData<NetworkResult<UpdatePreferenceResponse>> {
        val preference: Preference =
            DashBoardResultSingleton.getInstance().result.memberDashboard.preference[0]

        val input = UpdateAccountPreferenceInput(
            Utility.createRandomString(),
            userInfo.profile?.memberId.toString(),
            preference.language,
            currency,
            preference.eventsAndActivities,
            preference.offers,
            preference.roomPreferences,
            preference.bedType,
            preference.unsubscribe,
            preference.appNotification
        )

        val requestJson = Gson().toJson(input)
        ASRLoger.writeLine(Log.INFO, "Api-currency-preference", "  == $requestJson")

        return apiCallPreference(input)
    }

    /**
     * Replaces only appNotification, keeping every list from the stored record.
     */
    fun updateNotification(
        userInfo: UserInfo,
        appNotification: Boolean,
    ): MutableLiveData<NetworkResult<UpdatePreferenceResponse>> {
        val preference: Preference =
            DashBoardResultSingleton.getInstance().result.memberDashboard.preference[0]

        val input = UpdateAccountPreferenceInput(
            Utility.createRandomString(),
            userInfo.profile?.memberId.toString(),
            preference.language,
            preference.currency,
            preference.eventsAndActivities,
            preference.offers,
            preference.roomPreferences,
            preference.bedType,
            preference.unsubscribe,
            appNotification
        )
        val requestJson = Gson().toJson(input)
        ASRLoger.writeLine(Log.INFO, "Api-notification-preference", "  == $requestJson")
        return apiCallPreference(input)
    }

    /**
     * Replaces the offers list with offersList; the request has no separate email field.
     */
    fun updateEmail(
        userInfo: UserInfo,
        offersList: ArrayList<String>,
    ): MutableLiveData<NetworkResult<UpdatePreferenceResponse>> {

        val preference: Preference =
            DashBoardResultSingleton.getInstance().result.memberDashboard.preference[0]

        val input = UpdateAccountPreferenceInput(
            Utility.createRandomString(),
            userInfo.profile?.memberId.toString(),
            preference.language,
            preference.currency,
            preference.eventsAndActivities,
            offersList,
            preference.roomPreferences,
            preference.bedType,
            preference.unsubscribe,
            preference.appNotification
        )
        val requestJson = Gson().toJson(input)
        ASRLoger.writeLine(Log.INFO, "Api-email-preference", "  == $requestJson")
        // Each call starts a new request with a new message id, so repeated calls produce separate
        // requests and separate LiveData objects.
        return apiCallPreference(input)
    }
}
