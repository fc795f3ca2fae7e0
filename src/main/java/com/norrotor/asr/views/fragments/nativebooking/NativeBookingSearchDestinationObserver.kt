/*
 * Adapts a Kotlin lambda into a LiveData Observer and passes each changed value to it. Because
 * equals and hashCode depend only on the wrapped function, two wrappers around the same lambda
 * count as the same observer.
 */
package com.norrotor.asr.views.fragments.nativebooking

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class NativeBookingSearchDestinationObserver(private val function: Function1<Any?, Unit> ) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }

    override fun equals(o: Any?): Boolean {
        return o is Observer<*> && o is FunctionAdapter &&
                functionDelegate == o.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
