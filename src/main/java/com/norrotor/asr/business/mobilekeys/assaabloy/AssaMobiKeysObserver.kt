/*
 * Adapts MobileKeysCallback to two optional lambdas, so each transaction gets its own success and
 * failure handlers.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy

import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.MobileKeysException

class AssaMobiKeysObserver : MobileKeysCallback {
    var onSuccess: (() -> Unit)? = null
    var onFailed: ((e: MobileKeysException) -> Unit)? = null
    override fun handleMobileKeysTransactionCompleted() {
        onSuccess?.invoke()
    }

    override fun handleMobileKeysTransactionFailed(exception: MobileKeysException) {
        // With onFailed unset, the failure is dropped.
        onFailed?.invoke(exception)
    }
}
