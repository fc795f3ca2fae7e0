/*
 * Wraps a Kotlin function as a LiveData Observer that forwards every value to it; equality and
 * hash code follow the wrapped function, so two adapters around one function count as the same
 * observer.
 */
package com.norrotor.asr.views.activities

import androidx.lifecycle.Observer

internal class LifecycleObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
