/*
 * Connects fragments that subclass it to a shared mobile-access SDK manager. On creation it gets
 * the manager, registers itself for backend, reader, NEON file, LC message and SDK events, starts
 * the SDK if needed, and turns on the radio interfaces once the device is registered to the
 * backend. Many callbacks only log. Callbacks that carry a status send failures to
 * handleSdkErrors. A found reader is connected at once, and a NEON file read answers the reader
 * with an encrypted LC message. Interface changes refresh status on the UI thread, and onDestroy
 * undoes the listener registration made in onCreate.
 */
package com.norrotor.asr.views.fragments.reservation

import android.os.Bundle
import android.util.Log

import com.legic.mobile.sdk.api.LegicMobileSdkManager
import com.legic.mobile.sdk.api.exception.SdkException
import com.legic.mobile.sdk.api.listener.BackendEventListener
import com.legic.mobile.sdk.api.listener.LcMessageEventListener
import com.legic.mobile.sdk.api.listener.NeonFileEventListener
import com.legic.mobile.sdk.api.listener.ReaderEventListener
import com.legic.mobile.sdk.api.listener.SdkEventListener
import com.legic.mobile.sdk.api.types.AddressingMode
import com.legic.mobile.sdk.api.types.LcMessageMode
import com.legic.mobile.sdk.api.types.NeonFile
import com.legic.mobile.sdk.api.types.NeonSubFile
import com.legic.mobile.sdk.api.types.ReaderFoundReport
import com.legic.mobile.sdk.api.types.RfInterface
import com.legic.mobile.sdk.api.types.RfInterfaceState
import com.legic.mobile.sdk.api.types.SdkErrorReason
import com.legic.mobile.sdk.api.types.SdkStatus
import com.norrotor.asr.business.mobilekeys.saflok.SafflokKeyUtils
import com.norrotor.asr.business.mobilekeys.saflok.SafflokSettings
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.views.fragments.ASRBaseFragment

import java.util.UUID

open class SafflockKeyBaseFragment : ASRBaseFragment(), BackendEventListener, ReaderEventListener,
    NeonFileEventListener, SdkEventListener, LcMessageEventListener {
    /**
     * Tag passed with every line that log writes.
     */
    private var TAG = "SafflockKeyBaseFragment  ******* "
    /**
     * Assigned in initSDK from SafflokKeyUtils. Listener callbacks can only arrive after
     * registerListeners, which runs after this is assigned. Code reached when initSDK threw before
     * assignment would throw UninitializedPropertyAccessException.
     */
    lateinit var mManager: LegicMobileSdkManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called from onCreate, where the fragment is attached, so requireActivity does not throw
        // here.
        initSDK()
    }

    override fun onDestroy() {
        // Skipped when initSDK failed before assigning mManager, since reading an uninitialized
        // lateinit would throw.
        if (::mManager.isInitialized) {
            try {
                // Removes this fragment from every event category so the manager stops calling
                // back into a destroyed fragment. A failure is only logged so that super.onDestroy
                // still runs.
                mManager.unregisterAnyEvents(this)
            } catch (e: Exception) {
                log("Could not unregister listener: " + e.localizedMessage)
            }
        }
        super.onDestroy()
    }


    /**
     * Order matters: listeners are registered before start so events raised while starting reach
     * this fragment, and interfaces are activated only when backend registration already exists.
     * Any exception stops the remaining steps and is only logged, which can leave the SDK partly
     * set up.
     */
    private fun initSDK() {
        try {
            mManager = SafflokKeyUtils.getSdkManager(requireActivity().applicationContext)

            registerListeners()

            // Avoids calling start on a manager that is already running. Credentials and server
            // URL come from SafflokSettings.
            if (!mManager.isStarted) {
                mManager.start(
                    SafflokSettings.mobileAppId, SafflokSettings.mobileAppTechUs,
                    SafflokSettings.mobileAppTechPa, SafflokSettings.serverUrl
                )
            }

            // Applied on every init, whether or not start was just called.
            mManager.setLcProjectAddressingModeActive(true)

            // Radio interfaces are switched on only for a device that is already registered.
            // Nothing in this class activates them later when registration finishes, so a new
            // registration takes effect on the next initSDK.
            if (mManager.isRegisteredToBackend) {
                mManager.setRfInterfaceActive(RfInterface.BLE_CENTRAL, true)
                mManager.setRfInterfaceActive(RfInterface.BLE_PERIPHERAL, true)
                mManager.setRfInterfaceActive(RfInterface.NFC_HCE, true)
            }

        } catch (e: Exception) {
            log("Exception during registration: " + e.localizedMessage)
        }
    }

    /**
     * A SdkException from any call skips the registrations after it and is only logged. Other
     * exception types reach the caller, and initSDK catches them.
     */
    protected fun registerListeners() {
        try {
            mManager.registerForBackendEvents(this)
            mManager.registerForReaderEvents(this)
            mManager.registerForNeonFileEvents(this)
            mManager.registerForLcMessageEvents(this)
            mManager.registerForSdkEvents(this)
        } catch (e: SdkException) {
            log("Could not register listener: " + e.localizedMessage)
        }
    }


    /**
     * Success is logged. Any other status, including null, goes to handleSdkErrors, which ignores
     * null. The other status-bearing backend callbacks below follow the same pattern.
     */
    override fun backendRegistrationInitializedEvent(status: SdkStatus?) {
        if (status?.isSuccess == true) {
            log("Registration Step 1 done with status $status")
        } else {
            handleSdkErrors(status)
        }
    }

    override fun backendRegistrationFinishedEvent(status: SdkStatus?) {
        if (status?.isSuccess == true) {
            log("Registration Step 2 done with status $status")
        } else {
            handleSdkErrors(status)
        }
    }

    override fun backendUnregisteredEvent(status: SdkStatus?) {
        if (status?.isSuccess == true) {
            log("Unregister done with status $status")
        } else {
            handleSdkErrors(status)
        }
    }

    override fun backendSynchronizeStartEvent() {
        log("Synchronize started")
    }

    override fun backendSynchronizeDoneEvent(status: SdkStatus?) {
        if (status?.isSuccess == true) {
            log("Synchronize done with status $status")
        } else {
            handleSdkErrors(status)
        }
    }


    override fun backendNeonFileChangedEvent(neonFile: NeonFile?) {
        log("Neon File changed -> file $neonFile")
    }

    override fun backendRequestAddNeonFileDoneEvent(sdkStatus: SdkStatus?) {
        if (sdkStatus?.isSuccess == true) {
            log("Successfully Added Neon File")
        } else {
            handleSdkErrors(sdkStatus)
        }
    }

    override fun backendRequestRemoveNeonFileDoneEvent(sdkStatus: SdkStatus?) {
        if (sdkStatus?.isSuccess == true) {
            log("Successfully Removed Neon File")
        } else {
            handleSdkErrors(sdkStatus)
        }
    }


    /**
     * Only logs. The uuid and type are not used beyond this message.
     */
    override fun readerConnectEvent(
        identifier: Long,
        addressingMode: AddressingMode?,
        type: Int,
        uuid: UUID?,
        rfInterface: RfInterface?
    ) {
        log(
            "Reader connect event, id : " + identifier + "/"
                    + addressingMode?.name
                    + " Reader Type: " + type
                    + " interface:" + rfInterface
        )
    }

    /**
     * The status is only logged, not passed to handleSdkErrors, so a failed connect gets no
     * breakdown by reason type.
     */
    override fun readerConnectFailedEvent(sdkStatus: SdkStatus?, uuid: UUID?, rfInterface: RfInterface?) {
        log(
            "Reader connect failed, " + sdkStatus?.error
                    + " interface:" + rfInterface
        )
    }

    override fun readerDisconnectEvent(uuid: UUID?, rfInterface: RfInterface?) {
        log("Reader disconnected from $uuid interface: $rfInterface")
    }

    override fun readerReceivedReaderFoundReportEvent(readerFoundReport: ReaderFoundReport?) {
        log("Reader found")
        // Connects to every reported reader at once, using the timeout from SafflokSettings. An
        // SdkException thrown here is not caught in this method.
        mManager.connectToReader(readerFoundReport, SafflokSettings.READER_CONNECTION_TIMEOUT)
    }

    override fun readerReadNeonFileEvent(neonFile: NeonFile?, rfInterface: RfInterface?) {
        log("Reader read event on file  " + neonFile + " on interface " + rfInterface)
        // Fixed three-byte payload sent back to the reader after each NEON file read.
        val input = byteArrayOf(0x00, 0x01, 0x01)

        try {
            // With a null interface nothing is sent and nothing extra is logged.
            if (rfInterface != null)
                mManager.sendLcMessageToReader(
                    input,
                    LcMessageMode.ENCRYPTED_MACED_FILE_KEYS,
                    rfInterface
                )
        } catch (e: SdkException) {
            log("Reader read event on file  " + neonFile + " failed with error : " + e)
        }
    }

    override fun readerWriteNeonFileEvent(neonFile: NeonFile?, rfInterface: RfInterface?) {
        log("Reader write event on file  " + neonFile + " on interface " + rfInterface)
    }

    override fun readerReadNeonSubFileEvent(
        subFile: NeonSubFile?,
        neonFile: NeonFile?,
        rfInterface: RfInterface?
    ) {
        log("Read Subfile Event")
    }

    override fun readerWriteNeonSubFileEvent(
        subFile: NeonSubFile?,
        neonFile: NeonFile?,
        rfInterface: RfInterface?
    ) {
        log("Write Subfile Event")
    }



    /**
     * The three interface callbacks log and then refresh status. updateInterfaceStatus posts its
     * work to the UI thread itself, so these callbacks need not run there.
     */
    override fun rfInterfaceActivatedEvent(
        identifier: Long,
        addressingMode: AddressingMode?,
        rfInterface: RfInterface?
    ) {
        log(
            "Interface activated, Identifier: " + identifier
                    + " mode: " + addressingMode?.name
                    + " interface:" + rfInterface
        )
        updateInterfaceStatus()
    }

    override fun rfInterfaceDeactivatedEvent(
        identifier: Long,
        addressingMode: AddressingMode?,
        rfInterface: RfInterface?
    ) {
        log(
            "Interface deactivated, Identifier: " + identifier
                    + " mode: " + addressingMode?.name
                    + " interface:" + rfInterface
        )
        updateInterfaceStatus()
    }

    override fun rfInterfaceChangeEvent(rfInterface: RfInterface?, rfInterfaceState: RfInterfaceState?) {
        log("Interface changed interface:" + rfInterface + " new state: " + rfInterfaceState)
        updateInterfaceStatus()
    }


    override fun readerLcMessageEvent(
        data: ByteArray,
        lcMessageMode: LcMessageMode,
        rfInterface: RfInterface
    ) {
    }

    override fun readerLcMessagePollingEvent(lcMessageMode: LcMessageMode?, rfInterface: RfInterface?) {
        log("LC message polling event, mode: " + lcMessageMode + " on interface " + rfInterface)
    }

    override fun readerAddedLcMessageEvent(messageId: Int, rfInterface: RfInterface?) {
        log("Added Lc Message " + rfInterface)
    }

    override fun readerPasswordRequestEvent(data: ByteArray?, rfInterface: RfInterface?) {

    }

    private fun setBleStatus() {

    }

    private fun unknownBleStatus() {

    }


    /**
     * Posts to the UI thread only while the fragment has an activity; otherwise the update is
     * dropped. isRegisteredToBackend picks the branch, and if it throws SdkException the
     * unknown-status path runs instead.
     */
    protected fun updateInterfaceStatus() {
        activity?.runOnUiThread {
            try {
                if (mManager.isRegisteredToBackend) {
                    setBleStatus()
                } else {
                    unknownBleStatus()
                }
            } catch (e: SdkException) {
                unknownBleStatus()
                log("Exception: " + e.localizedMessage)
            }
        }
    }

    /**
     * Writes each argument as its own INFO line under TAG. A null argument becomes an empty line
     * rather than the text null.
     */
    protected fun log(vararg inputLines: String?) {
        inputLines.forEach {
            ASRLoger.writeLine(Log.INFO, TAG, it ?: "")
        }
    }

    /**
     * Does nothing for a null or successful status, so callers can pass any status. For a failure
     * it logs the error name, then a hint and a code chosen by reason type, then the full reason.
     * For example, an HTTP_ERROR reason logs the HTTP hint and reason.errorCode, while SDK_ERROR
     * logs sdkErrorCode instead.
     */
    protected fun handleSdkErrors(status: SdkStatus?) {
        if (status != null && !status.isSuccess) {
            val reason = status.reason
            log("An action failed with the following error: " + status.error?.name)
            when (reason.reasonType) {

                SdkErrorReason.Type.SDK_ERROR -> {
                    log("SDK internal error:\nYou probably tried actions that are not allowed (unsupported interfaces, activation of non-deployed files, invalid data).")
                    log("SDK error code: " + reason.sdkErrorCode)
                }
                SdkErrorReason.Type.BACKEND_ERROR -> {
                    log("Backend error:\nThis is usually caused by invalid configuration data (invalid mobileAppId), incorrect requests (wrong state, not registered) or by problems on the backend system.")
                    log("Back-end error code (LEGIC Connect): " + reason.errorCode)
                }
                SdkErrorReason.Type.HTTP_ERROR -> {
                    log("HTTP error:\nThis could be caused by connection or authentication problems, please check your configuration and/or your network settings.")
                    log("HTTP Error code: " + reason.errorCode)
                }
                else -> {
                    // Any reason type not matched above ends up here.
                    log("Unknown error reason: $reason")
                }
            }

            log("Full error description:\n$reason")
        }
    }

    companion object{
        const val INTERFACE = " interface:"

    }
}
