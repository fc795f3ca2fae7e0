/*
 * Wraps a one-argument function as an androidx Observer that passes each changed value straight to
 * it. Equality and hashCode go through the wrapped function, so two adapters around the same
 * function are treated as equal observers.
 */
package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
