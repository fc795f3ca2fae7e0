/*
 * Callback reporting that a key was removed, identified by its confirmation number.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy

interface AsrMobileKeysCallBackInterface {
    fun removeKeySuccessFromSettings(confirmationNumber: String)
}
