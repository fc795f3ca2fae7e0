/*
 * A shared base view model that exposes LiveData channels for switching screens, API errors, a
 * login response and copy text, and runs the network and storage work behind them in
 * viewModelScope. getLifeLoginToken reads stored credentials and reuses the login response cached
 * in shared preferences while its UTC expiry lies ahead. Otherwise it calls lyfLogin, stores the
 * expiry, the token and the whole response, and posts the result or null. copyWriteDataApi fetches
 * copy text, replaces the stored database row, records the configured version and can reload that
 * row through getCopyWriteDataFromDb, which parses it into CopyWriteVersionResponse. Observers
 * added with observeUntilCleared are detached in onCleared.
 */
package com.norrotor.asr.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.configs.app.AppConfigSingleton
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.LyfLoginRequest
import com.norrotor.asr.business.reservation.LyfLoginResponse
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.AsrDatabase
import com.norrotor.asr.database.entity.CopyWrite
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.models.copyWrite.CopyWriteRequest
import com.norrotor.asr.services.odx.OdxInterface
import com.norrotor.asr.services.odx.RetrofitClient
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.model.CopyWriteVersionResponse
import com.norrotor.asr.views.repository.CopyWriteVersionDBRepo
import com.norrotor.asr.views.repository.CopyWriteVersionRepo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException

open class BaseViewModel : ViewModel() {

    /** The sources observed through observeUntilCleared, by observer. */
    private val sourcesUntilCleared = HashMap<Observer<*>, LiveData<*>>()

    /**
     * Observes [source] with [observer] until this view model is cleared. A later call with the
     * same observer first stops it observing its previous source.
     */
    protected fun <T> observeUntilCleared(source: LiveData<T>, observer: Observer<T>) {
        // put returns the source previously mapped to this observer, if there was one, and that
        // source drops the observer before the new observeForever call, so through this map one
        // observer follows at most one source.
        @Suppress("UNCHECKED_CAST")
        (sourcesUntilCleared.put(observer, source) as LiveData<T>?)?.removeObserver(observer)
        source.observeForever(observer)
    }

    /**
     * observeForever registrations are bound to no lifecycle owner, so they would outlive this
     * view model unless removed here. The casts are needed only because the map holds wildcard
     * types.
     */
    override fun onCleared() {
        @Suppress("UNCHECKED_CAST")
        sourcesUntilCleared.forEach { (observer, source) -> (source as LiveData<Any?>).removeObserver(observer as Observer<Any?>) }
        super.onCleared()
    }

    var hasUnreadMessages = false

    val odxInterface: OdxInterface = RetrofitClient.getODXClient()
    /**
     * Set by getLifeLoginToken and getStoreToken, and stays null until one of them finds or
     * fetches a response.
     */
    var lyfLoginTokenResponse: LyfLoginResponse? = null
    val CONTENT_TYPE = "application/json"
    private val _lyfLoginTokenResponse = MutableLiveData<LyfLoginResponse>()
    val _copyWriteData = MutableLiveData<ApiState<JsonObject>>()
    private val _copyWriteDataFromDB = MutableLiveData<ApiState<CopyWriteVersionResponse>>()
    var copyWriteVersionDBRepo: CopyWriteVersionDBRepo

    /**
     * Returns the mutable backing object itself, so callers can also push values into it.
     */
    val lyfLoginTokenResponseObserver: MutableLiveData<LyfLoginResponse>
        get() {
            return _lyfLoginTokenResponse
        }

    val getCopyWriteData: LiveData<ApiState<JsonObject>> = _copyWriteData
    val getCopyWriteDataFromDB: LiveData<ApiState<CopyWriteVersionResponse>> = _copyWriteDataFromDB

    private val switchComponent = MutableLiveData<Any>()
    val switch: LiveData<Any>
        get() {
            return switchComponent
        }

    val data = MutableLiveData<Any>()

    /**
     * data is set before switchComponent, so an observer of switch that reads data already sees
     * the new payload. Both use setValue, so this must run on the main thread.
     */
    fun switchToComponent(componentName: Any, data: Any) {
        this.data.value = data
        switchComponent.value = componentName
    }

    /**
     * The JvmName renames the property getter so it does not clash on the JVM with the
     * getApiErrorResponse() function below.
     */
    @get:JvmName("apiErrorResponseData")
    val apiErrorResponse = MutableLiveData<ApiResponseError>()
    fun getApiErrorResponse(): LiveData<ApiResponseError> = apiErrorResponse

    /**
     * Runs after the property initializers declared above it. The database comes from the
     * application context, not from any screen.
     */
    init {
        copyWriteVersionDBRepo = CopyWriteVersionDBRepo(
            AsrDatabase.getDatabase(ASRApplication.applicationContext()).copyWriteDao
        )
    }

    /**
     * Gson serializes the request, and the UTF-8 encode and decode gives back the same JSON text
     * for well-formed strings. That text is then passed with the user's token to getOdxToken, so
     * the token is derived from exactly the body that gets sent.
     */
    fun getTokenResponseByByteHex(requestBody: Any): String {
        val jsonString = Gson().toJson(requestBody)
        val byteString = jsonString.toByteArray().toString(Charsets.UTF_8)
        return JwtToken().getOdxToken(byteString, UserInfoSingleTon.info.token)
    }

    /**
     * Always dismisses the progress dialog first. Only an HttpException posts an ApiResponseError,
     * and any other exception posts nothing. If reading or parsing the error body fails, for
     * example because it is not JSON, the failure is caught and printed and nothing is posted.
     */
    fun parseErrorResponse(e: java.lang.Exception?, from: String = "") {
        try {
            AsrProgressIndicator.dialogDismiss()
            if (e is HttpException) {
                val errorBody: ResponseBody? = e.response()?.errorBody()

                val errorString = errorBody?.charStream()?.readText()

                val json = JSONObject(errorString)
                // optString yields an empty string when a key is missing, so a JSON body without
                // these fields still posts an error.
                val errorCode = json.optString("errorCode")
                val errorMessage = json.optString("errorMessage")
                apiErrorResponse.value =
                    ApiResponseError("", errorCode, "Error!!", errorMessage, from)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun getLifeLoginToken() {

        viewModelScope.launch {
            // The stored credentials are decrypted with empty-string defaults, so a missing user
            // name or password still produces a request.
            val lyfLoginRequest = LyfLoginRequest(
                SharedPreferencesHelper.getInstance(
                    ASRApplication.applicationContext()
                ).getDecryptedString(
                    "user_name", ""
                ),
                SharedPreferencesHelper.getInstance(
                    ASRApplication.applicationContext()
                ).getDecryptedString(
                    "password", ""
                ),
                Utility.getUserPreferenceLanguage()
            )

            try {

                val tokenExpiry = SharedPreferencesHelper.getInstance(
                    ASRApplication.applicationContext()
                ).getString(
                    "IS_LIFE_LOGIN_TOKEN_EXPIRED", ""
                )

                // Reuse the cached login response while the stored token is still valid
                if (!hasExpired(tokenExpiry) && tokenExpiry.isNotEmpty()) {
                    // fromJson returns null when no response was saved, so in that case observers
                    // get null even though the expiry is still valid.
                    lyfLoginTokenResponse = fromJson()
                    _lyfLoginTokenResponse.postValue(lyfLoginTokenResponse)
                } else {
                    val lyfLoginResponse = odxInterface.lyfLogin(
                        getTokenResponseByByteHex(lyfLoginRequest),
                        CONTENT_TYPE,
                        lyfLoginRequest
                    )

                    // Success needs both an HTTP success status and a non-null content. A
                    // successful status with no content falls to the else branch and posts null.
                    if (lyfLoginResponse.isSuccessful && lyfLoginResponse.body()?.content != null) {
                        lyfLoginTokenResponse = lyfLoginResponse.body()
                        // A missing expiry is stored as an empty string, which hasExpired treats
                        // as expired, so the next call logs in again.
                        SharedPreferencesHelper.getInstance(
                            ASRApplication.applicationContext()
                        ).saveString(
                            "IS_LIFE_LOGIN_TOKEN_EXPIRED",
                            lyfLoginTokenResponse?.content?.tokenExpiry ?: ""
                        )
                        SharedPreferencesHelper.getInstance(
                            ASRApplication.applicationContext()
                        ).saveString(
                            "LYF_TOKEN",
                            lyfLoginTokenResponse?.content?.token ?: ""
                        )
                        // The whole response is saved so that fromJson can rebuild it later
                        // without a network call.
                        val responseString = Gson().toJson(lyfLoginTokenResponse)
                        SharedPreferencesHelper.getInstance(
                            ASRApplication.applicationContext()
                        ).saveString(
                            "LIFE_LOGIN_DATA",
                            responseString
                        )

                        // postValue hands the value to the main thread later, and several quick
                        // posts may collapse into the last one.
                        _lyfLoginTokenResponse.postValue(lyfLoginTokenResponse)

                    } else {
                        _lyfLoginTokenResponse.postValue(null)
                    }

                }

            } catch (e: Exception) {
                // Network and parsing errors are printed and, like other failures, signalled to
                // observers with null.
                System.out.print(e)
                _lyfLoginTokenResponse.postValue(null)
            }

        }
    }

    /**
     * Rebuilds the response saved by getLifeLoginToken. Malformed JSON makes Gson throw, and
     * callers catch that.
     */
    fun fromJson(): LyfLoginResponse? {
        val jsonData = SharedPreferencesHelper.getInstance(
            ASRApplication.applicationContext()
        ).getString("LIFE_LOGIN_DATA")
        if (jsonData.isNotEmpty()) {
            return Gson().fromJson(jsonData, LyfLoginResponse::class.java)
        }
        return null
    }

    // Treats an empty or unparsable UTC expiry timestamp as expired
    private fun hasExpired(expiryTimestamp: String): Boolean {
        if (expiryTimestamp.isEmpty()) {
            return true
        }
        // The pattern requires milliseconds and a literal Z, so a timestamp without the
        // milliseconds part fails to parse and counts as expired. With the time zone set to UTC
        // the Z is read as UTC. after() is strict, so a token is still valid at the exact expiry
        // instant.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            val expiryDate = dateFormat.parse(expiryTimestamp)
            val currentDate = Date()
            currentDate.after(expiryDate)
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    /**
     * A synchronous form of the cache check that only fills lyfLoginTokenResponse and posts
     * nothing. When the stored expiry has passed, the field keeps whatever value it had before.
     */
    fun getStoreToken() {
        try {

            val tokenExpiry = SharedPreferencesHelper.getInstance(
                ASRApplication.applicationContext()
            ).getString(
                "IS_LIFE_LOGIN_TOKEN_EXPIRED", ""
            )

            if (!hasExpired(tokenExpiry) && tokenExpiry.isNotEmpty()) {
                lyfLoginTokenResponse = fromJson()
            }
        } catch (e: Exception) {
            System.out.print(e)
        }

    }

    /**
     * An empty lang falls back to the user's preferred language. Loading is set with setValue
     * before the coroutine starts, so this must be called on the main thread.
     */
    fun copyWriteDataApi(
        currentVersion: Double?,
        previousVersion: Double,
        lang: String = "",
        isCopyDataCallRequired: Boolean = false
    ) {

        val language =
            lang.ifEmpty { Utility.getUserPreferenceLanguage() }

        _copyWriteData.value = ApiState.Loading()
        viewModelScope.launch {
            val copyWriteRequestModel = CopyWriteRequest()

            copyWriteRequestModel.memberId = UserInfoSingleTon.info.profile.memberId.toString()
            // A new random message id is created for every call.
            copyWriteRequestModel.messageId = Utility.createRandomString()
            copyWriteRequestModel.language = listOf(language)
            copyWriteRequestModel.platform = "android"
            copyWriteRequestModel.category = listOf(
                "App Feedback & Rating",
                "Bypass Email Activation",
                "Link to Point Conversion",
                "Offer Configurability",
                "Blue Army Lottery",
                "Guest Journey",
                "Booking Journey"
            )
            val copyWriteDataResponse =
                CopyWriteVersionRepo.getCopyWriteData(copyWriteRequestModel)
            // return@collect leaves only the current emission, so a null result posts Error("")
            // and later emissions are still handled.
            copyWriteDataResponse.collect {
                if (it.data == null) {
                    _copyWriteData.value = ApiState.Error("")
                    return@collect
                }
                // Replace the stored copy with the freshly fetched one
                val stringifyJson = it.data.toString()
                val copyWriteDBData = CopyWrite(stringifyJson)
                // Deleting before inserting keeps only the newest copy in the table. The version
                // saved next comes from the app config, not from the response, and it falls back
                // to "0.0".
                copyWriteVersionDBRepo.deleteCopyWriteData()
                copyWriteVersionDBRepo.insertCopyWriteData(copyWriteDBData)
                SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())
                    .saveString(SharedPreferencesHelper.LAST_COPY_WRITES_VERSION, AppConfigSingleton.getInstance().config.copyWriteVersion ?: "0.0")

                // When isCopyDataCallRequired is true, the database row is written but not read
                // back, so getCopyWriteDataFromDB gets no new value from this call.
                if (!isCopyDataCallRequired) {
                    getCopyWriteDataFromDb()
                }

                _copyWriteData.value = ApiState.Success(it.data)
            }
        }
    }

    /**
     * catch handles only errors raised while reading the flow and turns them into Error with the
     * message. A null row or an empty stored string becomes Error("").
     */
    fun getCopyWriteDataFromDb() {
        viewModelScope.launch {
            _copyWriteDataFromDB.value = ApiState.Loading()
            val copyWriteDBDataJson = copyWriteVersionDBRepo.getAllCopyWriteData()
            copyWriteDBDataJson.catch {
                _copyWriteDataFromDB.value = ApiState.Error(it.message.toString())
            }.collect {
                if (it == null || it.copyWriteData.isEmpty()) {
                    _copyWriteDataFromDB.value = ApiState.Error("")
                    return@collect
                }

                val formattedResponseData: CopyWriteVersionResponse =
                    Gson().fromJson(it.copyWriteData, CopyWriteVersionResponse::class.java)
                _copyWriteDataFromDB.value = ApiState.Success(formattedResponseData)
            }
        }
    }
}
