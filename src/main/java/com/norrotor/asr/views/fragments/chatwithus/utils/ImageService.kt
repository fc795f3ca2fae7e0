package com.norrotor.asr.views.fragments.chatwithus.utils

import android.content.Context
import android.widget.ImageView
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object ImageService {

    private var imageLoader: ImageLoader? = null

    // Function to initialize the ImageLoader
    fun initialize(context: Context) {
        imageLoader = ImageLoader.Builder(context)
            .crossfade(true) // Enable crossfade animation when images are loaded
            .allowHardware(true) // Use hardware bitmaps
            .build()
    }

    // Function to load images
    fun loadImage(
        imageUrl: String,
        targetImageView: ImageView,
        token: String,
        errorPlaceholder: Int? = null,
        cachePolicy: CachePolicy = CachePolicy.ENABLED
    ) {

        // A new loader and HTTP client are built on every call because the token is fixed into the
        // client's interceptor.
        val imageLoader = ImageLoader.Builder(targetImageView.context)
            .crossfade(true)
            .allowHardware(true)
            .okHttpClient(createAuthenticatedHttpClient(token, true))
            .build()

        val request = ImageRequest.Builder(targetImageView.context)
            .data(imageUrl) // URL of the image to load
            .target(targetImageView) // Target ImageView
            .crossfade(true) // Optional: enable crossfade
            .error(errorPlaceholder ?: 0) // Optional: drawable shown if the load fails
            .memoryCachePolicy(cachePolicy) // Optional: control memory cache (ENABLED by default)
            .diskCachePolicy(cachePolicy) // Optional: control disk cache (ENABLED by default)
            .setHeader("User-Agent", "ASR-Mobile-RWD")
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {
                    // Callback when the image load starts
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    // Failures are only printed to standard output; the view shows
                    // errorPlaceholder if one is given.
                    System.out.print(result)
                }

                override fun onCancel(request: ImageRequest) {
                }
            })
            .build()

        // Execute the image request
        imageLoader.enqueue(request)
    }

    /**
     * Every request made through this client carries the bearer token and the subscription key
     * header.
     */
    private fun createAuthenticatedHttpClient(token: String, isChatService: Boolean): OkHttpClient {
        val subscriptionKey = "YOUR_SUBSCRIPTION_KEY"
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                val newRequest =
                    chain.request().newBuilder().addHeader("Authorization", "Bearer $token")
                        .addHeader("Ocp-Apim-Subscription-Key", subscriptionKey)
                   .build()
                chain.proceed(newRequest)
            }
    .callTimeout(5, TimeUnit.MINUTES).build()
    }
}
