/*
 * Wraps a Kotlin function as a lifecycle Observer, and each onChanged value is passed straight to
 * that function.
 */
package com.norrotor.asr.views.fragments.reservation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class UpcomingReservationObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality and hash code follow the wrapped function, so two adapters around the same
        // function count as one observer when LiveData compares them.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
