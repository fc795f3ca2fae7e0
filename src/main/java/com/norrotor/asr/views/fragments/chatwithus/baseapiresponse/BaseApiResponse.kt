/*
 * Runs a Retrofit call inside a try block and turns its outcome into an ApiState: a successful
 * response with a body becomes Success, and everything else becomes Error. An error body is parsed
 * as MileProgrammeResponse and turned back into JSON to serve as the error text. Otherwise the
 * message is the status code and reason, and a thrown exception supplies its own message.
 */
package com.norrotor.asr.views.fragments.chatwithus.baseapiresponse

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.model.MileProgrammeResponse
import retrofit2.Response

object BaseApiResponse {

    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): ApiState<T> {
        return try {
            val response = apiCall.invoke()

            if (response.isSuccessful) {
                response.body()?.let { body ->
                    return ApiState.Success(body)
                }
            }
            // A successful response without a body falls through to the error handling below
            if (response.errorBody() != null) {
                // If the error body cannot be read as this type, the exception is caught below and
                // becomes an Error carrying its message.
                val errorResponse = GsonInstrumentation.fromJson(
                    Gson(), response.errorBody()?.charStream(), object : TypeToken<MileProgrammeResponse>() {}.type) as MileProgrammeResponse
                error("${GsonInstrumentation.toJson(Gson(), errorResponse)}")
            } else {
                error("${response.code()} ${response.message()}")
            }

        } catch (e: Exception) {
            // When the exception has no message, toString on the null yields the literal text
            // "null".
            error(e.message.toString())
        }
    }

    private fun <T> error(message: String, data: T? = null): ApiState<T> {
        return ApiState.Error(message, data)
    }
    /**
     * Reified T lets the TypeToken capture each caller's concrete type at the call site.
     */
    inline fun <reified T> Response<*>.parseErrorResponse(): T =
        GsonInstrumentation.fromJson(Gson(), errorBody()?.charStream(), object : TypeToken<T>() {}.type)
}
