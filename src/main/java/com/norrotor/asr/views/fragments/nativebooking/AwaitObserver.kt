/*
 * Delivers the first value a LiveData emits to a suspended continuation, then stops listening.
 */
package com.norrotor.asr.views.fragments.nativebooking

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlin.coroutines.Continuation

private class AwaitObserver(
    private val liveData: LiveData<Any?>,
    private val continuation: Continuation<Any?>
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Removing first keeps later emissions from resuming the same continuation twice.
        liveData.removeObserver(this)
        continuation.resumeWith(Result.success(value))
    }
}
