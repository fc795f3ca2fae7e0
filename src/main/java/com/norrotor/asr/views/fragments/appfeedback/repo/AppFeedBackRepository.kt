/*
 * Sends app feedback to the ODX service along with the signed token each request needs.
 * appFeedBack serialises the request body, passes that JSON and the user's token to
 * JwtToken.getOdxToken, calls OdxInterface.appFeedBack inside BaseApiResponse.safeApiCall, and
 * emits the single result as a flow. The object also keeps a token computed once from a
 * CreditCardInput.
 */
package com.norrotor.asr.views.fragments.appfeedback.repo

import com.google.gson.Gson
import com.norrotor.asr.business.buypoints.CreditCardInput
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxInterface
import com.norrotor.asr.services.odx.RetrofitClient
import com.norrotor.asr.views.fragments.appfeedback.model.AppFeedBackRequestAndResponse
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse

import kotlin.text.Charsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object AppFeedBackRepository {
    /**
     * Object properties are initialised in declaration order when the object is first touched, so
     * UserInfoSingleTon.info must already hold a profile and a token before any member is used,
     * appFeedBack included; these values then stay fixed for the process.
     */
    private val creditCardInput =
        CreditCardInput(
            Utility.createRandomString(),
            "",
            UserInfoSingleTon.info.profile.memberId.toString(),
        )
    private val jsonResult: String = Gson().toJson(creditCardInput)
    private val utf8string: String = jsonResult.toByteArray(Charsets.UTF_8).toString(Charsets.UTF_8)
    private val tokenJwt = JwtToken()
    private val tokenResponseBytehex =
        tokenJwt.getOdxToken(utf8string, UserInfoSingleTon.info.token)

    fun getCreditCardInput(): CreditCardInput {
        return creditCardInput
    }

    fun getJsonResult(): String {
        return jsonResult
    }

    fun getUtf8string(): String {
        return utf8string
    }

    fun getTokenJwt(): JwtToken {
        return tokenJwt
    }

    fun getTokenResponseBytehex(): String {
        return tokenResponseBytehex
    }


    private const val CONTENT_TYPE = "application/json"

    private val asrDomainInterface: OdxInterface = RetrofitClient.getODXClient()

    // Builds the ODX token from the JSON form of the given request body and the user's token
    fun getTokenResponseByByteHex(
        requestBody: Any
    ): String {
        // Unlike the cached fields, this token is derived from the body actually being sent, so
        // each call gets a token that matches its own payload.
        val jsonResult: String = Gson().toJson(requestBody)
        val utf8string: String = jsonResult.toByteArray(Charsets.UTF_8).toString(Charsets.UTF_8)
        val tokenJwt = JwtToken()
        return tokenJwt.getOdxToken(utf8string, UserInfoSingleTon.info.token)
    }

    fun appFeedBack(
        requestBody: AppFeedBackRequestAndResponse,
    ): Flow<ApiState<AppFeedBackRequestAndResponse>> {
        // flowOn runs the token building and the network call on Dispatchers.IO, while the
        // collector still receives the value on its own context.
        return flow {
            val response = BaseApiResponse.safeApiCall {
                asrDomainInterface.appFeedBack(
                    getTokenResponseByByteHex(requestBody),
                    CONTENT_TYPE, requestBody
                )
            }
        // The cast is unchecked because of generic erasure, so a mismatched type would only fail
        // where data is read.
        @Suppress("UNCHECKED_CAST")
        emit(response as ApiState<AppFeedBackRequestAndResponse>)
    }.flowOn(Dispatchers.IO)
    }
}
