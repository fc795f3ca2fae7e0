/*
 * Fetches voucher programme details and manages vouchers kept in the local cart database.
 * getVoucherDetails builds a request, signs its JSON form with the user's token, and hands both to
 * OdxRepository. convertToParticipateList turns a flat list of participating properties into a
 * nested region, country, city and property tree by concatenating a JSON string and parsing it
 * with Gson, with addCommaForJson placing the separators. The database methods go through the
 * voucher DAO, and the insert and update calls run on the IO dispatcher.
 */
package com.norrotor.asr.business.buyVoucher.voucherDetails

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.buyVoucher.Voucher
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.offer.OfferPropertyList
import com.norrotor.asr.business.offer.ParticipatingProperty
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.AsrDatabase
import com.norrotor.asr.services.odx.OdxRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.collections.List

class BuyVoucherDetailViewModel : BaseViewModel() {

    private var gson: Gson = Gson()
    /**
     * quote and comma are the fragments used to assemble the JSON text in
     * convertToParticipateList.
     */
    private val quote = "\""
    private val comma = ","

    fun getVoucherDetails(voucherProgramCode: String): MutableLiveData<VoucherDetailResponse> {
        // Each call gets a fresh random message id, and member id and language are read from the
        // logged-in user and stored preferences.
        val voucherDetailRequest = VoucherDetailRequest(
            messageId = (Utility.createRandomString()),
            memberId = UserInfoSingleTon.info.profile.memberId.toString(),
            language = Utility.getUserPreferenceLanguage(),
            voucherProgrammeCode = voucherProgramCode
        )

        // The token is signed over the JSON form of the request
        var jwt = JwtToken().getOdxToken(
            gson.toJson(voucherDetailRequest).toByteArray().toString(Charsets.UTF_8),
            UserInfoSingleTon.info.token
        )

        // The caller observes the returned LiveData for the response.
        return OdxRepository.getVoucherDetails(jwt, voucherDetailRequest)
    }


    /**
     * Returns null for empty input or on any exception during building or parsing. A single
     * counter assigns Ids depth-first across regions, countries and cities: one region holding one
     * country with two cities gives the region 1, the country 2 and the cities 3 and 4. Properties
     * get no Id.
     */
    fun convertToParticipateList(input: List<ParticipatingProperty>): OfferPropertyList? {
        try {
            if (input.isNullOrEmpty()) return null
            // Copying lets removeAll drop properties with an empty region name without changing
            // the caller's list.
            val chList: MutableList<ParticipatingProperty> = ArrayList(input)
            chList.removeAll { it.regionName.isEmpty() }
            val sortedList = chList.sortedWith(compareBy { it.regionName })
            // Sorting first means groupBy, which keeps keys in first-seen order, yields the
            // regions alphabetically.
            val myOfferMap: Map<String?, List<ParticipatingProperty?>?> =
                sortedList.groupBy { it.regionName }
            val offerList = myOfferMap.toList()

            var jsonResult = "{\"OfferProperties\": ["
            var jsonId = 1
            // Regions
            for ((index, item) in offerList.withIndex()) {
                // Ids are written as JSON strings, for example "Id":"1".
                jsonResult += "{\"region\":" + quote + item.first + quote + comma + quote + "Id\":" + quote + jsonId + quote + comma + quote + "countryList\": ["
                jsonId++

                val countryList =
                    item.second?.sortedWith(compareBy { it?.countryName })?.groupBy { it?.countryName }
                        ?.toList()
                //Country
                if (countryList != null) {
                    for ((indexCountry, item2) in countryList.withIndex()) {
                        // The country name comes from the group's first element, which equals the
                        // group key.
                        jsonResult += "{" + quote + "country" + quote + ":" + quote + item2.second[0]?.countryName + quote + comma + quote + "Id\":" + quote + jsonId + quote + comma + quote + "cityList\": ["
                        jsonId++

                        val cityList =
                            item2.second?.sortedWith(compareBy { it?.cityName })?.groupBy { it?.cityName }
                                ?.toList()

                        if (cityList != null) {
                            for ((indexCity, item3) in cityList.withIndex()) {
                                jsonResult += "{" + quote + "city" + quote + ":" + quote + item3.first + quote + comma + quote + "Id\":" + quote + jsonId + quote + comma + quote + "propertyList\": ["
                                jsonId++


                                val propertyList =
                                    item3.second?.sortedWith(compareBy { it?.propertyName })

                                if (propertyList != null) {
                                    for ((index, item4) in propertyList.withIndex()) {
                                        // Property entries carry only the code and the name.
                                        jsonResult += "{" + quote + "propertyCode" + quote + ":" + quote + item4?.propertyCode + quote + comma + quote + "propertyName" + quote + ":" + quote + item4?.propertyName + quote + "}"
                                        jsonResult = addCommaForJson(index, propertyList.size, jsonResult)
                                    }
                                }
                                // This closes the city's propertyList array and the city object,
                                // and the same pattern closes countries and regions below.
                                jsonResult += "]}"
                                jsonResult = addCommaForJson(indexCity, cityList.size, jsonResult)
                            }
                        }
                        jsonResult += "]}"
                        jsonResult = addCommaForJson(indexCountry, countryList.size, jsonResult)

                    }
                }
                jsonResult += "]}"
                jsonResult = addCommaForJson(index, offerList.size, jsonResult)
            }
            // This closes the top-level OfferProperties array and the outer object.
            jsonResult += "]}"

            // Gson maps the key names written above onto OfferPropertyList.
            return gson.fromJson(jsonResult, OfferPropertyList::class.java)

        } catch (e: Exception) {

        }
        // Reached only when an exception was caught above.
        return null
    }

    /**
     * Appends a comma after every element except the last: with listSize 3, indexes 0 and 1 get
     * one and index 2 does not.
     */
    fun addCommaForJson(index: Int, listSize: Int, jsonResult: String): String {
        return if (index != listSize - 1) {
            jsonResult + comma
        } else {
            jsonResult
        }
    }

    suspend fun updateVoucherInDB(context: Context, voucher: Voucher) {
        // Switching to Dispatchers.IO keeps the database write off the caller's thread, and the
        // function suspends until it completes.
        withContext(Dispatchers.IO) {
            AsrDatabase.getDatabase(context).buyVoucherDao().update(voucher)
        }
    }

    suspend fun insertVoucherInDB(context: Context, voucher: Voucher) {
        withContext(Dispatchers.IO) {
            AsrDatabase.getDatabase(context).buyVoucherDao().insert(voucher)
        }
    }

    /**
     * No dispatcher switch is made here; the DAO's LiveData is returned directly for observation.
     */
    fun getVoucherFromCartDB(context: Context): LiveData<List<Voucher>> {
        return AsrDatabase.getDatabase(context).buyVoucherDao().getAllVouchers()
    }
}
