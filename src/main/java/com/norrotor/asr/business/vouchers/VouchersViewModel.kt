/*
 * Fetches, links, looks up and redeems vouchers for the logged-in member, and sorts vouchers by
 * category. Each of the four request methods turns its request into JSON with Gson, builds a token
 * from that JSON and the user's stored token through JwtToken, and passes the token and request to
 * OdxRepository, returning the repository's LiveData unchanged. The mutable fields are state
 * shared with callers: this class declares currentVoucherType, activeVouchers and
 * isRedeemVoucherJourney but does not read them.
 */
package com.norrotor.asr.business.vouchers

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.AsrResult
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxRepository

import java.util.ArrayList
import java.util.Locale

import kotlin.text.Charsets

class VouchersViewModel : BaseViewModel() {

    var currentVoucherType:String? = null

    val all = ""
    val cash = "cash"
    val discount = "discount"
    val rate = "rate"
    private val packageType = "package"
    private val freeStay = "free-stay"
    val birthday = "birthday"
    val property = "property"
    private val discountRate = "discount_rate"
    val discountRoom = "discount_room"
    val discountTotal = "discount_total"

    var activeVouchers = ArrayList<VoucherModal>()
    private var gson = Gson()

    var isRedeemVoucherJourney:Boolean = false

    fun getMemberVouchers() : MutableLiveData<MemberVoucherResponse> {
        // A new random messageId is made on each call, so two calls never send the same request.
        // The member id comes from the shared UserInfoSingleTon, so the user must be logged in
        // first.
        val request = MemberVoucherrequest(messageId = Utility.createRandomString(),
                memberId = UserInfoSingleTon.info.profile.memberId.toString(),
                language = Utility.getUserPreferenceLanguage(),
                voucherCode =  "")
        // Converting to bytes and back as UTF-8 gives the same JSON text. The token covers exactly
        // this text, and the same request object is sent next, so the request must not be changed
        // in between.
        val dataString = gson.toJson(request).toByteArray().toString(Charsets.UTF_8)
        val odxToken = JwtToken().getOdxToken(dataString, UserInfoSingleTon.info.token)
        return OdxRepository.getMemberVouchers(odxToken, request)
    }

    /**
     * Returns true if the category matches one of seven strings, ignoring case. If none matches,
     * it returns true only when both the percentage and the cap are above zero, and a null counts
     * as zero. So "CASH" is true, and "birthday" with 10.0 and 50.0 is true. "birthday" with 10.0
     * and a null cap is false, and a null category with no discount is false.
     */
    fun isNewVoucherTypeDetails(voucherModal: VoucherModal) : Boolean {
        // Locale.ROOT lowercases the same way on every device locale. A null category equals none
        // of the strings, so every check falls through.
        if ((voucherModal.category?.lowercase(Locale.ROOT)) == cash.lowercase(Locale.ROOT))
            return true
        if ((voucherModal.category?.lowercase(Locale.ROOT)) == packageType.lowercase(Locale.ROOT))
            return true
        if ((voucherModal.category?.lowercase(Locale.ROOT)) == freeStay.lowercase(Locale.ROOT))
            return true
        if ((voucherModal.category?.lowercase(Locale.ROOT)) == rate.lowercase(Locale.ROOT))
            return true
        if ((voucherModal.category?.lowercase(Locale.ROOT)) == discountRate.lowercase(Locale.ROOT))
            return true
        if ((voucherModal.category?.lowercase(Locale.ROOT)) == discountTotal.lowercase(Locale.ROOT))
            return true
        if ((voucherModal.category?.lowercase(Locale.ROOT)) == discountRoom.lowercase(Locale.ROOT))
            return true
        if ((voucherModal.discountPercentage ?: 0.0) > 0.0 &&
                (voucherModal.maxDiscountedAmount ?: 0.0) > 0)
            return true
        return false
    }

    fun addVoucher(linkVoucherRequest: LinkVoucherRequest) : MutableLiveData<LinkVoucherResponse> {
        val dataString = gson.toJson(linkVoucherRequest).toByteArray().toString(Charsets.UTF_8)
        val odxToken = JwtToken().getOdxToken(dataString, UserInfoSingleTon.info.token)
        return OdxRepository.addVoucher(odxToken, linkVoucherRequest)
    }

    fun getVoucherDetails(request: VoucherInfoRequest) : MutableLiveData<VoucherInfoResponse> {
        val dataString = gson.toJson(request).toByteArray().toString(Charsets.UTF_8)
        val odxToken = JwtToken().getOdxToken(dataString, UserInfoSingleTon.info.token)
        return OdxRepository.getVoucherInfoDetails(odxToken, request)
    }

    fun redeemVoucher(request: VoucherInput) : MutableLiveData<AsrResult> {
        val dataString = gson.toJson(request).toByteArray().toString(Charsets.UTF_8)
        val odxToken = JwtToken().getOdxToken(dataString, UserInfoSingleTon.info.token)
        return OdxRepository.redeemVoucher(odxToken, request)
    }

}
