/*
 * Forwards to the observeOnce extension of the given LiveData, passing the same observer.
 */
package com.norrotor.asr.helpers

import androidx.lifecycle.LiveData

fun <T> observeOnce(liveData: LiveData<T>, observer: (T) -> Unit) {
    liveData.observeOnce(observer)
}
