/*
 * Builds a paged request for purchased-point transaction details, signs its JSON body into a token
 * and passes both to OdxRepository, which returns a LiveData for the response. The number of
 * transaction details already held decides where the next page starts, and a refresh clears that
 * list. Terms and conditions come from one of two repositories, chosen by the user's language, and
 * are wrapped into an HTML page stored in termsAndConditions.
 */
package com.norrotor.asr.business.account

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.AsrDomainChinaRepository
import com.norrotor.asr.services.odx.AsrDomainRepository
import com.norrotor.asr.services.odx.OdxRepository

import kotlin.text.Charsets

class PurchasedAsrPointViewModel : BaseViewModel() {
    private val pageLimit = 10
    private var gson = Gson()
    private var isEndOfList: Boolean? = null
    /**
     * Its size sets the start of the next page, and a refresh replaces it with an empty list.
     */
    var listTransactionDetails: List<BPTransactionDetails>? = null
    var termsAndConditions: String? = null
    fun getPurchasePointDetailAsync(refresh: Boolean?): MutableLiveData<PurchasePointDetailResponse> {
        val request = PurchasePointDetailRequest()
        // Reads the first entry of the dashboard's preference list, so that list must hold at
        // least one entry.
        request.currency = DashBoardResultSingleton.getInstance().result.memberDashboard.preference[0].currency
        request.startNumber = 0
        request.endNumber = pageLimit
        request.messageId = Utility.createRandomString()
        request.memberId = UserInfoSingleTon.getInfo().profile.memberId.toString()
        val jsonStringBody = String(gson.toJson(request).toByteArray(), Charsets.UTF_8)
        // Signs the serialized request body together with the logged-in user's stored token.
        val token = JwtToken().getOdxToken(jsonStringBody, UserInfoSingleTon.getInfo().token)
        if (refresh == true) {
            request.startNumber = 0
            isEndOfList = false
            listTransactionDetails = arrayListOf()
        } else {
            // A null refresh also takes this branch, so with 25 details held the page starts at
            // 25.
            request.startNumber = listTransactionDetails?.size ?: 0
        }
        // With a start of 25 and a page limit of 10, the end is 35.
        request.endNumber = request.startNumber!!+pageLimit
        return OdxRepository.GetPurchasePointDetailAsync(token, request)
    }
    fun getTermsAndConditionsDetails():MutableLiveData<PurchaseAsrPointJcrNodeResponse>{
        // Only the exact code "zh" selects the China repository.
        return if( Utility.getUserPreferenceLanguage()=="zh"){
            AsrDomainChinaRepository.getPurchasePointsTermsConditions("")
        }else {
            AsrDomainRepository.getPurchasePointsTermsConditions()
        }
    }
     fun   initializeTermsConditions(purchaseAsrPointJcrNodeResponse:PurchaseAsrPointJcrNodeResponse?){
        termsAndConditions= "<html>\r\n<head><meta name = 'viewport' content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' > <style>@font-face { font-family: 'CustomFont'; src: url('file:///android_res/font/opensans.ttf'); } body { font-family: 'CustomFont'; }</style></head>\r\n<body>"
        // If the response is null, the template puts the text null into the body.
        termsAndConditions= "<html>\r\n<head><meta name = 'viewport' content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' > <style>@font-face { font-family: 'CustomFont'; src: url('file:///android_res/font/opensans.ttf'); } body { font-family: 'CustomFont'; }</style></head>\r\n<body>" +
                "${purchaseAsrPointJcrNodeResponse?.termsAndConditions}"
        termsAndConditions  += "</body </html>"
    }
}
