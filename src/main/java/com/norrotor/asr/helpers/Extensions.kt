/*
 * Helpers that take the next value a LiveData emits, either by suspending or through a callback,
 * and then remove their observer.
 */
package com.norrotor.asr.helpers

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

suspend fun <T> LiveData<T>.await(): T {
    return suspendCoroutine { continuation ->
        val observer = object : Observer<T> {
            override fun onChanged(value: T) {
                removeObserver(this)
                continuation.resume(value)
            }
        }
        observeForever(observer)
        // Removes the observer if the caller's job ends before any value arrives.
        continuation.context[Job]?.invokeOnCompletion {
            removeObserver(observer)
        }
    }
}

suspend fun <T> LiveData<T>.observeOnce(): T {
    // Runs on the main thread, where LiveData requires observers to be added and removed.
    return withContext(Dispatchers.Main) {
        await()
    }
}

fun <T> LiveData<T>.observeOnce(observer: (T) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(t: T) {
            observer(t)
            removeObserver(this)
        }
    })
}
