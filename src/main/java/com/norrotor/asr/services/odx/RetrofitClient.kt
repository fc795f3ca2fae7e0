package com.norrotor.asr.services.odx

import android.os.Handler
import android.os.Looper
import com.norrotor.asr.configs.app.APIConfig
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import io.branch.referral.Branch
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    const val BACKEND_URL_PROPERTY = "asr.backend.url"
    const val BRANCH_URL_PROPERTY = "asr.backend.branch.url"

    var okHttpClient: OkHttpClient? = null
        get() {
            if (field == null) {
                field = OkHttpClient.Builder()
                    .addInterceptor(AuthInterceptor())
                    .connectTimeout(APIConfig.CONNECT_TIMEOUT_VALUE_IN_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(APIConfig.READ_TIMEOUT_VALUE_IN_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(APIConfig.WRITE_TIMEOUT_VALUE_IN_SECONDS, TimeUnit.SECONDS)
                    .build()
            }
            return field
        }

    private val retrofits = HashMap<String, Retrofit>()

    val cprvClient: CprvInterface
        get() = retrofit(AsrConfigurationUrls.getCprvBaseUrl()).create(CprvInterface::class.java)

    @JvmStatic
    fun getODXClient(): OdxInterface =
        retrofit(AsrConfigurationUrls.getOdxBaseUrl()).create(OdxInterface::class.java)

    @JvmStatic
    fun getAsrBaseDomainClient(): AsrDomainInterface =
        retrofit(AsrConfigurationUrls.getBaseLiveDomain()).create(AsrDomainInterface::class.java)

    @JvmStatic
    fun getAsrBaseChinaDomainClient(): AsrDomainChinaInterface =
        retrofit(AsrConfigurationUrls.getBaseLiveDomain()).create(AsrDomainChinaInterface::class.java)

    /**
     * With the system property asr.backend.url set (e.g. http://127.0.0.1:8089/), scheme, host and port
     * of the given URL are replaced by it and its path is put in front; otherwise the URL stays as it is.
     */
    @JvmStatic
    fun backendUrl(url: String): String {
        val override = System.getProperty(BACKEND_URL_PROPERTY)?.trim()?.toHttpUrlOrNull() ?: return url
        val original = url.toHttpUrl()
        val prefix = override.encodedPath.trimEnd('/')
        return override.newBuilder()
            .encodedPath(prefix + original.encodedPath)
            .encodedQuery(original.encodedQuery)
            .build()
            .toString()
    }

    /**
     * With the system property asr.backend.branch.url set (the same backend's https address: the Branch SDK takes no
     * other scheme), the Branch SDK's calls go there as well; otherwise to Branch's own servers.
     */
    @JvmStatic
    fun pointBranchAtBackend() {
        System.getProperty(BRANCH_URL_PROPERTY)?.trim()?.takeIf { it.isNotEmpty() }?.let { Branch.setAPIUrl(it) }
    }

    @Synchronized
    private fun retrofit(url: String): Retrofit {
        val baseUrl: HttpUrl = backendUrl(if (url.endsWith("/")) url else "$url/").toHttpUrl()
        return retrofits.getOrPut(baseUrl.toString()) {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient!!)
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks on the main thread, as Retrofit does by itself on a device.
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
        }
    }
}
