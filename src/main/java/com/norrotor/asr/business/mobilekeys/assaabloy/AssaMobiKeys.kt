/*
 * Wraps the mobile keys API held by the manager given to setupApi, caching the listed keys and
 * reporting results through optional callback properties. Until setupApi stores that manager,
 * every call goes through a null-safe chain and does nothing. Endpoint setup and startup each get
 * a fresh AssaMobiKeysObserver. updateEndpoint registers this object itself, so a completed update
 * reloads the key cache before onUpdateKeySuccess runs.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy

import android.util.Log
import com.assaabloy.mobilekeys.api.EndpointSetupConfiguration
import com.assaabloy.mobilekeys.api.MobileKey
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.MobileKeysException
import com.norrotor.asr.configs.utils.ASRLoger

class AssaMobiKeys : IAssaMobiKey, MobileKeysCallback {
    private var apiManager: IAssaMobiKeyApi? = null
    var onError: ((MobileKeysException) -> Unit)? = null
    var onUpdateKeyFailed: ((MobileKeysException) -> Unit)? = null
    var onUpdateKeySuccess: (() -> Unit)? = null
    private var keys: List<MobileKey>? = null
    val readerConnectionObserver = AssaReaderConnectionObserver()
    /**
     * Queried live on each read; a missing manager, or a MobileKeysException reported to onError,
     * counts as not set up.
     */
    val isEndpointSetup: Boolean
        get() {
            return try {
                apiManager?.mobileKeys?.isEndpointSetupComplete ?: false
            } catch (e: MobileKeysException) {
                onError?.invoke(e)
                false
            }
        }

    /**
     * Reflects only the cached list, so a null or empty cache gives false.
     */
    val hasKeys: Boolean
        get() = keys?.isNotEmpty() ?: false

    /**
     * Drops all three handlers; readerConnectionObserver is left registered.
     */
    fun resetCallback() {
        onUpdateKeyFailed = null
        onUpdateKeySuccess = null
        onError = null
    }

    override fun handleMobileKeysTransactionFailed(exception: MobileKeysException?) {
        // A null exception is ignored, so onUpdateKeyFailed only receives a real error.
        exception?.let { onUpdateKeyFailed?.invoke(it) }
    }

    override fun handleMobileKeysTransactionCompleted() {
        // Keys are reloaded first so the success handler can read them; if the reload fails,
        // onError fires but success still runs.
        loadKeys()
        onUpdateKeySuccess?.invoke()
    }

    fun getKeys(): List<MobileKey>? = keys
    /**
     * On an exception the previous list is kept, but with no manager the cache becomes null.
     */
    private fun loadKeys(): Boolean {
        return try {
            keys = apiManager?.mobileKeys?.listMobileKeys()
            true
        } catch (e: MobileKeysException) {
            onError?.invoke(e)
            false
        }
    }

    fun stopScanning() {
        apiManager?.readerConnectionController?.let {
            try {
                // Stops only an active scan; any exception is logged and swallowed.
                if (it.isScanning) {
                    it.stopScanning()
                    ASRLoger.writeLine(
                        Log.INFO,
                        "ASSMOBIKEYS",
                        "********** Stop scanning success "
                    )

                }
            }
            catch (ex: Exception){
                ASRLoger.writeLine(
                    Log.INFO,
                    "ASSMOBIKEYS",
                    "********** Stop scanning catch block "
                )
            }
        }
    }

    fun updateEndpoint() {
        // Results come back to this object's handleMobileKeysTransaction methods.
        apiManager?.mobileKeys?.endpointUpdate(this)
    }

    fun unRegisterEndpoint(callback: MobileKeysCallback) {
        apiManager?.mobileKeys?.unregisterEndpoint(callback)
    }

    fun setupEndpoint(
        inviteCode: String,
        onSuccess: () -> Unit,
        onFailed: (MobileKeysException) -> Unit
    ) {
        val endpointObserver = AssaMobiKeysObserver()
        endpointObserver.onSuccess = onSuccess
        endpointObserver.onFailed = onFailed
        apiManager?.mobileKeys?.endpointSetup(
            endpointObserver,
            inviteCode,
            EndpointSetupConfiguration.Builder().build()
        )
    }

    /**
     * Without a manager, onFinish is never called.
     */
    fun start(onFinish: (ok: Boolean, msg: String?) -> Unit) {
        val startupObserver = AssaMobiKeysObserver()
        startupObserver.onSuccess = {
            onFinish(true, null)
        }
        startupObserver.onFailed = {
            onFinish(false, it.causeMessage)
        }
        apiManager?.mobileKeys?.applicationStartup(startupObserver)
    }

    override fun setupApi(api: AssaMobiKeyApi) {
        apiManager = api
        // The observer is attached before keys are loaded.
        apiManager?.initConnectionObserver(readerConnectionObserver)
        // Keys can only be listed once the endpoint has been set up
        if(isEndpointSetup){
            loadKeys()
        }
    }
}
