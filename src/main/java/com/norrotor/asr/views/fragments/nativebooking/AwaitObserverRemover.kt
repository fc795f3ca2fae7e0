/*
 * Cleanup callback that ignores the Throwable it receives and detaches the given observer from its
 * LiveData.
 */
package com.norrotor.asr.views.fragments.nativebooking

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

private class AwaitObserverRemover(
    private val liveData: LiveData<Any?>,
    private val observer: Observer<Any?>
) : Function1<Throwable?, Unit> {
    override fun invoke(t: Throwable?) {
        liveData.removeObserver(observer)
    }
}
