package com.norrotor.asr.views.fragments.krisflyer.mileprogrammelist.repo

import com.google.gson.Gson
import com.norrotor.asr.business.buypoints.CreditCardInput
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.RetrofitClient
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import com.norrotor.asr.views.fragments.krisflyer.mileprogrammelist.model.MilesProgrammListResponse
import com.norrotor.asr.views.fragments.krisflyer.mileprogrammelist.model.ProgramSelectionRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds one request token. All fields below are computed once, on first access of this object,
 * from the session at that moment. Every later call reuses the same random string, member id and
 * token.
 */
object KrisFlyerProgrammeSelectionRepository {
    private val asrDomainInterface = RetrofitClient.getODXClient()
    val creditCardInput: CreditCardInput = CreditCardInput(
        Utility.createRandomString(),
        "",
        UserInfoSingleTon.info.profile.memberId.toString()
    )
    /**
     * The serialized input is the payload the token is derived from, so a field change alters the
     * token.
     */
    val jsonResult: String = Gson().toJson(creditCardInput)
    val utf8string: String = String(jsonResult.toByteArray(), Charsets.UTF_8)
    val tokenJwt: JwtToken = JwtToken()
    // Token sent with the request, derived from the serialized input and the user's session token
    val tokenResponseBytehex = tokenJwt.getOdxToken(utf8string,UserInfoSingleTon.info.token)

    /**
     * Cold flow. Each collect sends one request on the IO dispatcher and emits the single ApiState
     * that safeApiCall returns.
     */
    suspend fun  getMilesSelectionProgramme(requestBody: ProgramSelectionRequest): Flow<ApiState<MilesProgrammListResponse>> {
        return flow {
            val responseResult = BaseApiResponse.safeApiCall {
                asrDomainInterface.getMilesSelectionProgramme(
                    tokenResponseBytehex,
                    requestBody
                )
            }
            emit(responseResult)
        }.flowOn(Dispatchers.IO)
    }
}
