/*
 * Fetches copy-write data from the ODX service as a Flow of ApiState. When the object is first
 * used, it builds a CreditCardInput from a random string and the member id, serializes it with
 * Gson, and signs it with the user's stored token. Each getCopyWriteData call reuses that token
 * inside BaseApiResponse.safeApiCall.
 */
package com.norrotor.asr.views.repository

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrotor.asr.business.buypoints.CreditCardInput
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.models.copyWrite.CopyWriteRequest
import com.norrotor.asr.services.odx.RetrofitClient
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object CopyWriteVersionRepo {
    private val asrDomainInterface = RetrofitClient.getODXClient()

    /**
     * UserInfoSingleTon is read only when the object is initialized, so the member id stays fixed
     * from whoever was logged in at first access.
     */
    val creditCardInput =
        CreditCardInput(
            Utility.createRandomString(), "",
            UserInfoSingleTon.info.profile.memberId.toString()
        )
    val jsonResult =
        Gson().toJson(creditCardInput)
    val utf8string =
        jsonResult.toByteArray(Charsets.UTF_8)
            .toString(Charsets.UTF_8)
    val tokenJwt = JwtToken()

    // ODX request token, built once from the current member's info when the object is first used
    val tokenResponseBytehex =
        tokenJwt.getOdxToken(
            utf8string,
            UserInfoSingleTon.info.token
        )

    /**
     * The flow is cold, so the request runs once per collection and emits a single ApiState, and
     * flowOn moves the network call onto Dispatchers.IO.
     */
    suspend fun getCopyWriteData(requestBody:CopyWriteRequest): Flow<ApiState<JsonObject>> = flow {
        emit(BaseApiResponse.safeApiCall {
            asrDomainInterface
                .getCopyWriteData(
                    tokenResponseBytehex, requestBody
                )
        })
    }
        .flowOn(Dispatchers.IO)
}
