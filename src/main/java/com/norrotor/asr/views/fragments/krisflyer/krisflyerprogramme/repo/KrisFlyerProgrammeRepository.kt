package com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.repo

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The request properties below are rebuilt on each access from the user info current at that
 * moment.
 */
object KrisFlyerProgrammeRepository {

    private val asrDomainInterface: OdxInterface = RetrofitClient.getODXClient()

    val creditCardInput get() = CreditCardInput(
        Utility.createRandomString(), "",
        UserInfoSingleTon.info.profile.memberId.toString()
    )
    val jsonResult: String get() = Gson().toJson(creditCardInput)

    val utf8string get() = jsonResult.toByteArray(Charsets.UTF_8).toString(Charsets.UTF_8)

    val tokenJwt = JwtToken()

    /**
     * Computed on each access and sent with every getMilesProgramme call, so it follows later
     * changes to UserInfoSingleTon.
     */
    val tokenResponseBytehex get() = tokenJwt.getOdxToken(utf8string, UserInfoSingleTon.info.token)

    /**
     * Cold flow: each collection makes a new request on the IO dispatcher and emits exactly one
     * ApiState.
     */
    suspend fun getMilesProgramme(requestBody: HashMap<String, Any>): Flow<ApiState<MileProgrammeResponse>> =
        flow<ApiState<MileProgrammeResponse>> {
            // Wrapped Around Api Call
            BaseApiResponse.safeApiCall {

                // Makes a call of getMilesProgramme with the sent Request Body
                asrDomainInterface.getMilesProgramme(tokenResponseBytehex, requestBody)
            }
                .also {
                    // Emits the result to the flow collector
                    emit(it)
                }
        }.flowOn(Dispatchers.IO)
}
