/*
 * Declares six Retrofit GET calls that all target the base URL itself and share one request shape.
 * Each call sends a JWT in the jwt header and the xs_app and t values as query parameters, and
 * returns the response as a raw Gson JsonObject. The method names are the only difference between
 * them.
 */
package com.norrotor.asr.services.odx

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface CprvInterface
{
    // These constants supply the header and query-parameter names, so all six methods stay
    // consistent.
    companion object {
        const val JWT_TOKEN = "jwt"
        const val XS_QUERYPARAM = "xs_app"
        const val TOKEN_QUERYPARAM = "t"
    }

    // The path "." resolves against the client's base URL, so the request goes to the base path
    // itself and not to a sub-path.
    @GET(".")
    fun dologin(@Header(value = JWT_TOKEN) jwtToken: String,
                @Query(XS_QUERYPARAM) xs_app: String,
                @Query(TOKEN_QUERYPARAM) t: String): Call<JsonObject>

    @GET(".")
    fun doRegisterNewUser(@Header(value = JWT_TOKEN) jwtToken: String,
                          @Query(XS_QUERYPARAM) xs_app: String,
                          @Query(TOKEN_QUERYPARAM) t: String): Call<JsonObject>

    @GET(".")
    fun forgotPassword(@Header(value = JWT_TOKEN) jwtToken: String,
                       @Query(XS_QUERYPARAM) xs_app: String,
                       @Query(TOKEN_QUERYPARAM) t: String): Call<JsonObject>

    @GET(".")
    fun changePassword(@Header(value = JWT_TOKEN) jwtToken: String,
                       @Query(XS_QUERYPARAM) xs_app: String,
                       @Query(TOKEN_QUERYPARAM) t: String): Call<JsonObject>

    @GET(".")
    fun doLogout(@Header(value = JWT_TOKEN) jwtToken: String,
                 @Query(XS_QUERYPARAM) xs_app: String,
                 @Query(TOKEN_QUERYPARAM) t: String): Call<JsonObject>

    // Nothing in the request shape separates this call from the other five.
    @GET(".")
    fun refreshToken(@Header(value = JWT_TOKEN) jwtToken: String,
                     @Query(XS_QUERYPARAM) xs_app: String,
                     @Query(TOKEN_QUERYPARAM) t: String): Call<JsonObject>
}
