package com.norrotor.asr.views.fragments.krisflyer.addmilesprogramme.repo

import com.google.gson.Gson
import com.norrotor.asr.business.buypoints.CreditCardInput
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxInterface
import com.norrotor.asr.services.odx.RetrofitClient
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.model.MileProgrammeResponse
import com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.model.MilesProgrameTncRequest
import com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.model.MilesProgrammeTnc

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The request payload and ODX token below are rebuilt on each access, so they use the member id
 * and login token current at that moment.
 */
object KrisFlyerAddProgrammeRepository {
    private val asrDomainInterface: OdxInterface = RetrofitClient.getODXClient()

    /**
     * The random string makes each built payload differ; the middle field is left empty.
     */
    val creditCardInput get() = CreditCardInput(Utility.createRandomString(), "",
        UserInfoSingleTon.info.profile.memberId.toString())

    val jsonResult: String get() = Gson().toJson(creditCardInput)

    val utf8string get() = String(jsonResult.toByteArray(Charsets.UTF_8), Charsets.UTF_8)

    val tokenJwt = JwtToken()

    // ODX token for the logged-in member, built anew on each access
    val tokenResponseBytehex get() = tokenJwt.getOdxToken(utf8string,
        UserInfoSingleTon.info.token)

    suspend fun getMilesTnc(token: String,
                            contentType: String,
                            requestBody: MilesProgrameTncRequest
    ): Flow<ApiState<MilesProgrammeTnc>> {
        // The flow is cold, so each collect makes a new request; flowOn runs that request on the
        // IO dispatcher.
        return flow {
            emit(BaseApiResponse.safeApiCall {
                asrDomainInterface.getMilesTnc(token, contentType, requestBody)
            })
        }.flowOn(Dispatchers.IO)
    }
    suspend fun addMilesProgramme(requestBody: HashMap<String, Any>): Flow<ApiState<MileProgrammeResponse>> {
        return flow {
            emit(BaseApiResponse.safeApiCall {
                // Unlike getMilesTnc, this call uses an ODX token built here instead of a
                // caller-supplied one.
                asrDomainInterface.addMilesProgramme(tokenResponseBytehex, requestBody)
            })
        }.flowOn(Dispatchers.IO)
    }
}
