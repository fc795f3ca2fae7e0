/*
 * Loads the terms and conditions for a miles programme and submits a request to link a miles
 * programme membership, publishing each result as an ApiState through LiveData. Each public call
 * first sets Loading, then launches a coroutine in viewModelScope. That coroutine builds the
 * request from the signed-in user's memberId and preferred language plus a random messageId,
 * collects the repository flow and maps each emission to Success or Error. The terms request is
 * sent with a token derived from its serialized JSON, while the add request is sent as a plain
 * map.
 */
package com.norrotor.asr.views.fragments.krisflyer.addmilesprogramme.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.krisflyer.addmilesprogramme.repo.KrisFlyerAddProgrammeRepository
import com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.model.MileProgrammeResponse
import com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.model.MilesProgrameTncRequest
import com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.model.MilesProgrammeTnc

import kotlinx.coroutines.launch

class KrisFlyerAddProgrammeViewModel: BaseViewModel() {
    companion object {
        /**
         * Message used when a failed add response could be parsed, so observers can tell it apart
         * from the empty-message error.
         */
        const val ERROR_MESSAGE = "error"
    }
    private val _krisFlyerTnc = MutableLiveData<ApiState<MilesProgrammeTnc>>()
    val getKrisFlyerTnc: LiveData<ApiState<MilesProgrammeTnc>>
        get() = _krisFlyerTnc


    private val _addMileProgram = MutableLiveData<ApiState<MileProgrammeResponse?>>()
    val addMileProgram : LiveData<ApiState<MileProgrammeResponse?>>
        get() = _addMileProgram

    fun getMilesTnc(programmeCode:String) {
        // Set before launching so observers see Loading at once; assigning value this way must
        // happen on the main thread.
        _krisFlyerTnc.value = ApiState.Loading()
        viewModelScope.launch {

            val tncParams = MilesProgrameTncRequest()
            tncParams.memberId = UserInfoSingleTon.getInfo().profile.memberId.toString()
            tncParams.messageId = Utility.createRandomString()
            tncParams.language = Utility.getUserPreferenceLanguage()
            tncParams.programmeCode = programmeCode

            // The token below is computed from this exact JSON, so every field must be set before
            // serializing.
            val params = Gson().toJson(tncParams)
            println("tncrequest  "+params)
            // The token is signed over the UTF-8 form of the request JSON
            val token = JwtToken().getOdxToken(String(params.toByteArray(Charsets.UTF_8), Charsets.UTF_8), UserInfoSingleTon.getInfo().token)

            // Each emission replaces the LiveData value; an emission without data becomes an Error
            // with an empty message, dropping any message it carried.
            KrisFlyerAddProgrammeRepository.getMilesTnc(token,"application/json",tncParams).collect {
                if(it.data!=null){
                    _krisFlyerTnc.value = ApiState.Success(it.data)
                }else{
                    _krisFlyerTnc.value = ApiState.Error("")
                }

            }
        }
    }

    fun addMilesProgramme(programmeCode:String,programmme:String,membershipNo:String,milesProgrammeFirstName:String,milesProgrammeLastName:String) {
        _addMileProgram.value = ApiState.Loading()
        viewModelScope.launch {

            // These keys become the request field names; programmeName takes the second argument,
            // not the code.
            val params = HashMap<String, Any>()
            params["messageId"] = Utility.createRandomString()
            params["memberId"] = UserInfoSingleTon.getInfo().profile.memberId.toString()
            params["programmeName"] = programmme
            params["language"] = Utility.getUserPreferenceLanguage()
            params["programmeCode"] = programmeCode
            params["membershipNo"] = membershipNo
            params["milesProgrammeFirstName"] = milesProgrammeFirstName
            params["milesProgrammeLastName"] = milesProgrammeLastName
            KrisFlyerAddProgrammeRepository.addMilesProgramme(params).collect {
                if(it.data!=null){
                    _addMileProgram.value = ApiState.Success(it.data)
                }else{
                    val error = it.message.toString()
                    // The failure message is treated as a JSON body; if it parses, the parsed
                    // response travels with the error, otherwise the error is empty.
                    val mileProgrammeError = parseErrorResponse(error)
                    if (mileProgrammeError!=null){
                        _addMileProgram.value = ApiState.Error(ERROR_MESSAGE,mileProgrammeError)
                    }else{
                        _addMileProgram.value = ApiState.Error("")
                    }
                }

            }
        }
    }

    /**
     * Returns null only when Gson throws JsonSyntaxException; other exceptions propagate to the
     * caller.
     */
    fun parseErrorResponse(errorBody: String): MileProgrammeResponse? {
        return try {
            val gson = Gson()
            gson.fromJson(errorBody, MileProgrammeResponse::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }
}
