/*
 * Wraps the ASSA ABLOY Mobile Keys SDK behind IMobileKeyVendorService and keeps one AssaMobiKeys
 * instance, created on construction and reused by every operation. Each operation installs
 * callbacks on that instance and starts an SDK action. It clears the callbacks through
 * resetCallback before reporting to the caller, so the next operation starts from empty handlers.
 * registerVendor sets up the endpoint that reloadKeys and unregisterVendor check, and startUnlock
 * refuses to run until keys are present.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy

import android.app.Application
import com.assaabloy.mobilekeys.api.MobileKeysApiErrorCode
import com.assaabloy.mobilekeys.api.MobileKeysException
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.Reader
import com.norrotor.asr.ASRApplication
import java.util.Dictionary

/// ASSA ABLOY MobiKeys service wrapper
class AssaMobikeyService(
    override val vendorType: VendorType = VendorType.AssaAbloy,
    override val vendorConfig: EnMobileKeyVendorConfig,
    @get:JvmName("vendorRegistered") val isVendorRegistered: Boolean,
    @get:JvmName("vendorReady") val isVendorReady: Boolean,
    @get:JvmName("deviceReady") val isDeviceReady: Boolean,
    @get:JvmName("debugText") val debugString: String
) : IMobileKeyVendorService {
    /**
     * The status flags are fixed constructor values, and their getters carry JvmName so they do
     * not clash on the JVM with these interface functions of the same name.
     */
    override fun isVendorRegistered(): Boolean = isVendorRegistered
    override fun isVendorReady(): Boolean = isVendorReady
    override fun isDeviceReady(): Boolean = isDeviceReady
    override fun getDebugString(): String = debugString

    companion object {
        /// Create new instance with default config
        fun initVendorConfig(): AssaMobikeyService {
            val vendorConfig = EnMobileKeyVendorConfig().apply {
                applicationId = "Example"
                description = "ASSA ABLOY Mobile Keys Example Implementation"
                lockServiceCodeHID = 1
                lockServiceCodeAAMK = 2
                vendorCode = "ASSA_ABLOY"
                vendorType = VendorType.AssaAbloy
            }

            return AssaMobikeyService(
                vendorType = VendorType.AssaAbloy,
                vendorConfig = vendorConfig,
                isVendorRegistered = false,
                isVendorReady = false,
                isDeviceReady = true,
                debugString = ""
            )
        }
    }

    /**
     * Shared SDK wrapper, null only until init runs createAssaMobiKey.
     */
    private var assaMobiKeys: AssaMobiKeys? = null
    /**
     * Set from the start callback's result, so initVendor skips start only after a start has
     * reported success.
     */
    private var isInit = false

    // Initialization
    init {
        createAssaMobiKey()
    }

    private fun createAssaMobiKey() {
        // The guard lets both init and initVendor call this while only the first call builds and
        // initializes the wrapper.
        if (assaMobiKeys == null) {
            assaMobiKeys = AssaMobiKeys()
            // Hands the new instance its SDK API, through which start and setup report back.
            AssaMobiKeyApi(vendorConfig).initializeMobileKeysApi(ASRApplication.applicationContext() as Application, assaMobiKeys!!)
        }
    }

    private fun getErrorCode(exception: MobileKeysException): Int {
        // Maps the SDK error enum to its ordinal, or to -1 when the exception has no code; an
        // exception whose code is the third constant gives 2.
        return exception.errorCode?.ordinal ?: -1
    }

    override fun initVendor(onSuccess: (Boolean, String) -> Unit) {
        createAssaMobiKey()
        if (isInit) {
            onSuccess(true,"")
            return
        }
        // The callback clears the wrapper's handlers, records the outcome, and turns a null
        // message into an empty string.
        assaMobiKeys?.start { b, s ->
            assaMobiKeys?.resetCallback()
            isInit = b
            onSuccess(b,s ?: "")
        }
    }

    override fun registerVendor(
        param: Dictionary<String, Any>,
        onSuccess: () -> Unit,
        onFailure: (code: Int, description: String) -> Unit
    ) {
        val invitationCode = param.get("invitationCode").toString()
        // Both outcomes clear the wrapper's handlers before notifying, so neither branch leaves a
        // handler installed.
        assaMobiKeys?.setupEndpoint(invitationCode,{
            assaMobiKeys?.resetCallback()
            onSuccess()
        },{
            assaMobiKeys?.resetCallback()
            onFailure(getErrorCode(it), it.causeMessage ?: "")
        })
    }

    override fun reloadKeys(onSuccess: () -> Unit,
                            onFailure: (code: Int, description: String) -> Unit) {
        // An error handler still installed by an earlier call is fired with INTERNAL_ERROR first,
        // which ends that call before this one takes the slot.
        assaMobiKeys?.onError?.invoke(MobileKeysException(MobileKeysApiErrorCode.INTERNAL_ERROR))
        assaMobiKeys?.onError = {
            assaMobiKeys?.resetCallback()
            onFailure(getErrorCode(it), it.causeMessage?.toString() ?: "")
        }

        // Without a configured endpoint there is nothing to update, so the call fails with code
        // -1000 after clearing handlers.
        if (assaMobiKeys?.isEndpointSetup == false) {
            assaMobiKeys?.resetCallback()
            onFailure(-1000, "endpoint is not configured!")
            return
        }

        // Handlers are installed before updateEndpoint runs, so a result that arrives at once is
        // not missed.
        assaMobiKeys?.onUpdateKeySuccess = {
            assaMobiKeys?.resetCallback()
            onSuccess()
        }

        assaMobiKeys?.onUpdateKeyFailed = {
            assaMobiKeys?.resetCallback()
            onFailure(getErrorCode(it), it.causeMessage?.toString() ?: "")
        }

        assaMobiKeys?.updateEndpoint()
    }

    override fun startUnlock(onOpened: () -> Unit, onFailure: (code: Int, description: String) -> Unit) {
        // A null wrapper and a wrapper without keys both fail here with code 2222.
        if (assaMobiKeys?.hasKeys != true) {
            onFailure(2222, "cannot open the door")
            return
        }

        assaMobiKeys?.readerConnectionObserver?.onFailed =
            { _, _, _ -> }

        // The close handler removes itself on first use, so it runs once per startUnlock.
        assaMobiKeys?.readerConnectionObserver?.onClosed =
            { _: Reader, _: OpeningResult ->
                assaMobiKeys?.readerConnectionObserver?.onClosed = null
                LogUnlockingPayload()
            }
    }

    override fun stopUnlock() {
        assaMobiKeys?.stopScanning()
    }

    override fun unregisterVendor(onSuccess: () -> Unit, onFailure: (code: Int, description: String) -> Unit) {
        // A configured endpoint is unregistered through its own observer; otherwise there is
        // nothing to remove, and success is reported at once.
        if (assaMobiKeys?.isEndpointSetup == true) {
            val assaMobiKeysObserver = AssaMobiKeysObserver().apply {
                this.onSuccess = onSuccess
                this.onFailed = { onFailure(getErrorCode(it), it.causeMessage.toString()) }
            }
            assaMobiKeys?.unRegisterEndpoint(assaMobiKeysObserver)
        } else {
            assaMobiKeys?.resetCallback()
            onSuccess()
        }
    }

    private fun LogUnlockingPayload() {

    }

    override fun destroyVendor(onSuccess: () -> Unit, onFailure: (code: Int, description: String) -> Unit) {
    }
}
