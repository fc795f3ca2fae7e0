/*
 * Wraps a (Any?) -> Unit function as a LiveData Observer that passes each value straight to it.
 * Via FunctionAdapter, equals and hashCode are taken from the wrapped function, so two wrappers
 * around one function compare equal.
 */
package com.norrotor.asr.views.fragments.buypoints

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class BuyPointsConfirmationFragmentObserver( private val function:(Any?)->Unit):Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            functionDelegate == other.functionDelegate else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    /**
     * Hands each value, including null, directly to the wrapped function.
     */
    override fun onChanged(value: Any?) {
        function(value)
    }
}
