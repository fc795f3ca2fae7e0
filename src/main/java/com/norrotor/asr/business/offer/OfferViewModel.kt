/*
 * Holds a member's dashboard and tier data and turns it into tier text, tier colour and formatted
 * points for display. It also reads bundled offer JSON into private fields. It builds offer and
 * point-purchase verification requests, each with a token that JwtToken derives from the request's
 * JSON and the user's token, and passes them to OdxRepository. Fetched offers can be written into
 * the local offer database. Participating properties can be regrouped into a nested region,
 * country, city and property list.
 */
package com.norrotor.asr.business.offer

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.buypoints.VerifyPointPurchaseRequest
import com.norrotor.asr.business.buypoints.VerifyPointPurchaseResponse
import com.norrotor.asr.business.dashboard.DashBoardResult
import com.norrotor.asr.business.dashboard.MemberPointsandTier
import com.norrotor.asr.business.login.UserInfo
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AsrResult
import com.norrotor.asr.configs.utils.AssetsJsonReaderHelper
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.helpers.LocalStorageHelper
import com.norrotor.asr.services.odx.OdxRepository
import com.norrotor.asr.views.fragments.offer.offerdatabase.AsrOfferDBViewModel
import com.norrotor.asr.views.fragments.offer.offerdatabase.OfferDB

import kotlin.text.Charsets

class OfferViewModel : BaseViewModel() {
    var memberDashBoardOp: DashBoardResult? = null
    var memberTierPoints: MemberPointsandTier? = null
    val gson = Gson()
    var offersCount: Int? = 0
    /**
     * Stays null until init reads non-empty JSON from the assets file.
     */
    private var OfferPropertiesList: OfferProperties? = null
    private var CurrentOffer: OfferProperty? = null
    private lateinit var readerHelper: AssetsJsonReaderHelper
    /**
     * Call this before anything that reads the asset-backed fields. readerHelper must be assigned
     * before loadcacheData runs, or touching the lateinit field throws
     * UninitializedPropertyAccessException.
     */
    fun init(context: Context) {
        readerHelper = AssetsJsonReaderHelper()
        loadcacheData(context)
        val jsonString = readerHelper.ReadJSONFromAssets(context, "OfferPropertyList.json")
        if (jsonString.isNotEmpty()) {
            OfferPropertiesList = gson.fromJson(jsonString, OfferProperties::class.java)
        }
    }
    private fun loadcacheData(context: Context) {
        val jsonString_cachedata = readerHelper.ReadJSONFromAssets(context, "CurrentOfferModel.json")
        if (jsonString_cachedata.isNotEmpty()) {
            CurrentOffer = gson.fromJson(jsonString_cachedata, OfferProperty::class.java)
        }
    }
    /**
     * Returns the repository's LiveData unobserved, so the caller decides when results are
     * consumed.
     */
    fun getOffersData(userInfo: UserInfo?): MutableLiveData<List<AsrOffer>> {

        val Input =OfferInput()
        // A null user or profile gives the literal text "null" here, not an empty id.
        Input.memberId = userInfo?.profile?.memberId.toString()
        Input.language = Utility.getUserPreferenceLanguage()
        Input.messageId = Utility.createRandomString()

        val mainRequest_  = gson.toJson(Input)
        val bytearr =  mainRequest_.toByteArray()
        val mainrequestdata  =  String(bytearr, Charsets.UTF_8)

        // The token is built from the same serialized Input that is sent, so Input must not change
        // after this line.
        val odxToken = JwtToken().getOdxToken(mainrequestdata,userInfo?.token.toString())
        return  OdxRepository.GetOffers(
            odxToken,
            "application/json",
            Input)
    }

    /**
     * Same request as getOffersData, but the result is consumed here and stored instead of being
     * returned.
     */
    fun getOffersAndInsertIntoDB(
        userInfo: UserInfo?,
        offerDBViewModel: AsrOfferDBViewModel
    ) {
        val Input =OfferInput()
        Input.memberId = userInfo?.profile?.memberId.toString()
        Input.language = Utility.getUserPreferenceLanguage()
        Input.messageId = Utility.createRandomString()
        val mainRequest_  = gson.toJson(Input)
        val bytearr =  mainRequest_.toByteArray()
        val mainrequestdata  =  String(bytearr, Charsets.UTF_8)

        val odxToken = JwtToken().getOdxToken(mainrequestdata,userInfo?.token.toString())
        val offerData =  OdxRepository.GetOffers(
            odxToken,
            "application/json",
            Input)

       // Every value the LiveData emits, including later ones, is serialized back to JSON, logged
       // and stored as a new OfferDB row. The observer is not tied to any lifecycle, so each call
       // registers another one.
       offerData.observeForever {
            val data = Gson().toJson(it)
           ASRLoger.writeLine(Log.INFO,"SUCCESS-Offer-Result--",data)
            offerDBViewModel.insertOffer(OfferDB(data))
        }

    }

    // Builds a region > country > city > property JSON tree and parses it into OfferPropertyList
    fun convertToParticipateList(input: List<ParticipatingProperty>): OfferPropertyList? {
        try {
            // Empty input gives null. If every item has an empty regionName, the result is instead
            // a parsed object with an empty OfferProperties list.
            if (input.isEmpty()) return null
            // Sorting before groupBy keeps groups in name order, because groupBy preserves
            // first-seen order.
            val inputcopy = input.filter { it.regionName.isNotEmpty() }.sortedBy { it.regionName }
            val group = inputcopy.groupBy { it.regionName }
            var jsonResult = "{\"OfferProperties\": ["

            // One counter is shared by all four levels and advances depth-first. Example: one
            // region holding one country with cities A and B gives region Id "1", country "2", A
            // "3" and B "4". Ids are written as quoted strings.
            var jsonId = 1
            //RegionLevel
            group.onEachIndexed { index, region ->
                jsonResult +=
                    "{\"region\":" + quote + region.key + quote + comma + quote + "Id\":" + quote + jsonId + quote + comma + quote + "countryList\": ["
                jsonId++
                //Country Level
                val _countryGroup = region.value.sortedBy { it.countryName }.groupBy { it.countryName }
                // country.value[0].countryName equals country.key, since the group was keyed on
                // that name.
                _countryGroup.onEachIndexed { indexCountry, country ->
                    jsonResult +=
                        "{" + quote + "country" + quote + ":" + quote + country.value[0].countryName + quote + comma + quote + "Id\":" + quote + jsonId + quote + comma + quote + "cityList\": ["
                    jsonId++
                    //City Level
                    val _CityGroup = country.value.sortedBy { it.cityName }.groupBy { it.cityName }
                    _CityGroup.onEachIndexed { CityIndex, cityProp ->
                        jsonResult +=
                            "{" + quote + "city" + quote + ":" + quote + cityProp.key + quote + comma + quote + "Id\":" + quote + jsonId + quote + comma + quote + "propertyList\": ["
                        jsonId++
                        //Property Level
                        val _propList =
                            cityProp.value.sortedBy { it.propertyName }

                        _propList.onEachIndexed { indexProrp, it ->

                            jsonResult +=
                                "{" + quote + "propertyCode" + quote + ":" + quote + it.propertyCode + quote + comma + quote + "propertyName" + quote + ":" + quote + it.propertyName + quote + "}"
                            // Each element gets a trailing comma unless it is the last of its
                            // list, which keeps the array valid JSON.
                            jsonResult = addCommaForJson(indexProrp, _propList.size, jsonResult)
                        }
                        jsonResult += "]}"
                        jsonResult = addCommaForJson(CityIndex, _CityGroup.size, jsonResult)
                    }
                    jsonResult += "]}"
                    jsonResult = addCommaForJson(indexCountry, _countryGroup.size, jsonResult)
                }
                jsonResult += "]}"
                jsonResult = addCommaForJson(index, group.size, jsonResult)
            }
            jsonResult += "]}"


            return gson.fromJson(jsonResult, OfferPropertyList::class.java)

        } catch (ex: Exception) {
            return null
        }
    }

    private fun addCommaForJson(
        index: Int,
        listSize: Int,
        jsonResult: String?
    ): String {
        // Example: with listSize 2, index 0 gets a comma and index 1 does not.
        return if (index != listSize - 1)
            "$jsonResult,"
        else
            jsonResult.toString()
    }

    /**
     * These are declared below convertToParticipateList but are set during construction, before
     * any method can run.
     */
    private val quote = "\""
    private val comma = ","


    /**
     * Reads member id, email and token from UserInfoSingleTon, so that singleton must already hold
     * a logged-in user.
     */
    fun getVerifiedPurchasePoints(): MutableLiveData<AsrResult> {
        var Input = VerifyPointPurchaseRequest()
        Input.memberId = UserInfoSingleTon.getInfo().profile.memberId.toString()
        Input.messageId = Utility.createRandomString()
        Input.purchaserEmail = UserInfoSingleTon.getInfo().profile.email.toString()
        Input.currency = Utility.getUserPreferenceCurrency()
        val mainRequest_  = gson.toJson(Input)
        val bytearr =  mainRequest_.toByteArray()
        val mainrequestdata  =  String(bytearr, Charsets.UTF_8)

        val odxToken = JwtToken().getOdxToken(mainrequestdata,UserInfoSingleTon.getInfo().token)
        return OdxRepository.getVerifyPointsPurchase(odxToken, Input)

    }
    fun getVerifyPointPurchaseResponse(responseMessage:String)
    : VerifyPointPurchaseResponse{
         // Gson throws on malformed JSON; this method does not catch it.
         return  Gson().fromJson(responseMessage,VerifyPointPurchaseResponse::class.java)
    }

    fun getTierText(context: Context): String {
        return Utility.getCardTypeForLanguageSwitch(
                this.memberTierPoints?.tierCode ?: "",
                context)
    }

    fun getCompanyRepresentativeTierText(): String {
        return Utility.GetCardTypeFromString("")
    }

    fun getTierColorCode(context: Activity): Int{
       // Falls back to 0 when the dashboard or its memberDashboard is missing.
       return if(this.memberDashBoardOp!=null &&this.memberDashBoardOp?.memberDashboard != null){
            LocalStorageHelper.getTierColorCode( this.memberDashBoardOp?.memberDashboard!!,context)
        } else
            0

    }

    fun getCompanyRepresentativeTierColorCode(context: Activity): Int{
        // Always returns the classic tier colour, whatever the member's tier.
        return context.getColor( R.color.classictiercolorcode )
    }

    fun getAsrPoints(): String {
        return  if(memberTierPoints!=null)
            // Gives an empty string when there is no points data or formatPrice returns null.
            Utility.formatPrice( memberTierPoints!!.points ) ?: ""
        else
          ""
    }

}
