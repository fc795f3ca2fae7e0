/*
 * Adapts a function taking Any? into a LiveData Observer that passes each changed value straight
 * to it, exposing that function as its delegate.
 */
package com.norrotor.asr.views.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class UpcomingReservationDetailsObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashing on the delegate keeps hashCode consistent with the delegate-based equals above.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
