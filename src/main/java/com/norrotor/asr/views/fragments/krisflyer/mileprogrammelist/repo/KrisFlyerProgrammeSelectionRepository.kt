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
 * Builds the request token. The input fields below are computed on each access from the current
 * session, so every call uses a fresh random string and the current member id and token.
 */
object KrisFlyerProgrammeSelectionRepository {
    private val asrDomainInterface = RetrofitClient.getODXClient()
    val creditCardInput: CreditCardInput
        get() = CreditCardInput(
            Utility.createRandomString(),
            "",
            UserInfoSingleTon.info.profile.memberId.toString()
        )
    /**
     * The serialized input is the payload the token is derived from, so a field change alters the
     * token.
     */
    val jsonResult: String get() = Gson().toJson(creditCardInput)
    val utf8string: String get() = String(jsonResult.toByteArray(), Charsets.UTF_8)
    val tokenJwt: JwtToken = JwtToken()
    // Token sent with the request, derived from the serialized input and the user's session token
    val tokenResponseBytehex get() = tokenJwt.getOdxToken(utf8string,UserInfoSingleTon.info.token)

    /**
     * Cold flow. Each collect sends one request on the IO dispatcher and emits the single ApiState
     * that safeApiCall returns.
     */
    suspend fun  getMilesSelectionProgramme(requestBody: ProgramSelectionRequest): Flow<ApiState<MilesProgrammListResponse>> {
        return flow {
            emit(BaseApiResponse.safeApiCall {
                asrDomainInterface.getMilesSelectionProgramme(
                    tokenResponseBytehex,
                    requestBody
                )
            })
        }.flowOn(Dispatchers.IO)
    }
}
