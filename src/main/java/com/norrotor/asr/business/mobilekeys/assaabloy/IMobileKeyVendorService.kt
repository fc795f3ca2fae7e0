package com.norrotor.asr.business.mobilekeys.assaabloy

import java.util.Dictionary

/**
 *
 * This interface declares the use cases this mobile app uses,
 * abstracting the underlying vendor implementation.
 *
 */
interface IMobileKeyVendorService {

    /**
     * MobileKeyVendorFactory.createVendor replaces an empty applicationId or description, and a
     * zero lockServiceCodeHID or lockServiceCodeAAMK, with defaults before the creator receives
     * the config. unregisterVendor and destroyVendor default both callbacks to no-ops, so an
     * omitted onFailure drops the error. initVendor has no onFailure and reports through its
     * Boolean and result String.
     */
    val vendorConfig:EnMobileKeyVendorConfig

    /**
     *
     * Initializing the vendor prior to use
     *
     * @param[onSuccess] The action to execute in case of success
     *
     */
    fun initVendor(onSuccess: (bool:Boolean, result:String) -> Unit)

    /**
     *
     * Returns `true` if the vendors system has been initialized.
     *
     * @return
     * `true` if the system is ready to use, or `false` otherwise.
     *
     */
    fun isVendorReady():Boolean

    /**
     *
     * Returns `true` if the device runs the vendors system.
     *
     * @return
     * `true` if the system is ready to use, or `false` otherwise.
     *
     */
    fun isDeviceReady():Boolean

    /**
     *
     * Returns `true` if the vendor is registered for this app.
     *
     * @return
     * `true` if the vendor is registered, or `false` otherwise.
     *
     */
    fun isVendorRegistered():Boolean

    /**
     *
     * Registers the mobile app to the vendors backend
     *
     * @param[param] The registration parameters.
     * @param[onSuccess] The action to execute in case of success
     * @param[onFailure] The action to execute in case of failure
     *
     */
    fun registerVendor(
        param: Dictionary<String, Any>,
        onSuccess: () -> Unit,
        onFailure: (errorCode: Int, errorMessage: String) -> Unit
    )


    /**
     *
     * Removes the registration for this app at the vendors backend
     *
     * @param[onSuccess] The action to execute in case of success
     * @param[onFailure] The action to execute in case of failure
     *
     */
    fun unregisterVendor(
        onSuccess: () -> Unit = { },
        onFailure: (errorCode: Int, errorMessage: String) -> Unit = { _, _ -> }
    )

    /**
     *
     * Destroys the mobile key system
     *
     * @param[onSuccess] The action to execute in case of success
     * @param[onFailure] The action to execute in case of failure
     *
     */
    fun destroyVendor(
        onSuccess: () -> Unit = { },
        onFailure: (errorCode: Int, errorMessage: String) -> Unit = { _, _ -> })

    /**
     *
     * Unlock the BLE door
     *
     * @param[onOpened] The action to execute opening the lock is successful
     * @param[onFailure] The action on any error
     *
     */
    fun startUnlock(
        onOpened: () -> Unit,
        onFailure: (errorCode: Int, errorMessage: String) -> Unit
    )

    /**
     *
     * Stop any ongoing unlock attempt
     *
     */
    fun stopUnlock()

    /*
    Instructs the ASSA sdk to reload all keys,
    also the keys directly bound to this app
    */
    fun reloadKeys(onSuccess: () -> Unit, onFailure: (errorCode: Int, errorMessage: String) -> Unit)

    /*
    Get vendorType from ServiceImplementation
     */
    val vendorType: VendorType

    /**
     * Returns its value directly. The register, unlock, reload and teardown calls return Unit and
     * report outcomes only through their callbacks.
     */
    fun getDebugString():String


}
