/*
 * Builds voucher metadata and search requests and returns the repository's LiveData, plus cart
 * vouchers from the local database. Each request method creates a fresh random message id and
 * reads the member id from UserInfoSingleTon. It serialises the input with the shared Gson, gets a
 * token from JwtToken using that JSON and the user's token, then passes the token and input to
 * OdxRepository. UserInfoSingleTon.info must be populated before either request method runs.
 */
package com.norrotor.asr.business.buyVoucher

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.AsrDatabase
import com.norrotor.asr.services.odx.OdxRepository

class BrowseVoucherViewModel : BaseViewModel() {

    /**
     * One Gson instance is reused for every request body.
     */
    private var gson = Gson()

    fun getVoucherMetaData(): MutableLiveData<VoucherMetaDataResponse> {
        val messageId = Utility.createRandomString()
        val memberId = UserInfoSingleTon.info.profile.memberId.toString()
        val relatedParameters = listOf<String>()
        val values = VoucherMetaDataInput(messageId, memberId, relatedParameters)
        // The UTF-8 byte round trip yields the JSON text handed to getOdxToken with the stored
        // user token.
        val json = gson.toJson(values).toByteArray(Charsets.UTF_8)
        val utf8EncodedString = String(json, Charsets.UTF_8)
        val token = JwtToken().getOdxToken(utf8EncodedString, UserInfoSingleTon.info.token)
        return OdxRepository.getVoucherMetaData(token, values)
    }
    fun searchVoucherWithFilters(listOfCategories: List<TagCategory>, sortBy:String, searchItem: SearchItem? = null,
                                 startNUmber: Int, endNumber: Int, seeAllResultText: String): MutableLiveData<SearchVoucherResponse> {
        // Only the first selected category is checked: if its tagKey is empty, no class tags are
        // sent, e.g. selected keys ["", "spa"] give []; no selection also gives [].
        val filterClassTag = listOfCategories.filter{it.isSelected}
        val firstValue = filterClassTag.getOrNull(0)
        var classTag: List<String> = if(firstValue?.tagKey == "" ){
            listOf()
        } else {
            filterClassTag.map { it.tagKey }
        }

        var propertyKey: ArrayList<String> = ArrayList()
        var sentCountryCode = ""
        var sentCityCode = ""
        //Passing value on the basis of search item
        //searchItem can be null if user want to search without passing hotel code, country code, city code
        if(searchItem != null){
            // At most one location filter is set, with country before city, then property; the
            // city filter uses displayItemName.
            if(searchItem.isCountry){
                sentCountryCode = searchItem.countryCode
            } else if(searchItem.isCity){
                sentCityCode = searchItem.displayItemName
            } else if(searchItem.isProperty){
                propertyKey.add(searchItem.propertyCode)
            }

        }
        val messageId = Utility.createRandomString()
        val memberId = UserInfoSingleTon.info.profile.memberId.toString()

        val preferedLocal = Utility.getUserPreferenceLanguage()
        // Excluded tags are always sent empty.
        var excludedTag = listOf<String>()
           val sentCurrency = Utility.getUserCurrencyForBuyVoucherModule()
        // Arguments are positional, so their order must match SearchVoucherInput's constructor.
        val values = SearchVoucherInput(messageId, memberId, preferedLocal, seeAllResultText,
            sentCountryCode, sentCityCode, classTag,
            propertyKey, excludedTag, sortBy,false, startNUmber, endNumber, sentCurrency)

        val json = gson.toJson(values).toByteArray(Charsets.UTF_8)
        val utf8EncodedString = String(json, Charsets.UTF_8)
        val token = JwtToken().getOdxToken(utf8EncodedString, UserInfoSingleTon.info.token)
        return OdxRepository.searchVoucher(token, values)
    }

    /**
     * Reads the cart through the database DAO and returns its LiveData unchanged.
     */
    fun getVoucherFromCartDB(context: Context): LiveData<List<Voucher>> {
        val dao = AsrDatabase.getDatabase(context).buyVoucherDao()
        return dao.getAllVouchers()
    }


    companion object{
        const val Cash = "cash"
        const val Rate = "rate"
        const val FreeStay = "free-stay"
        const val Package = "package"
    }
}
