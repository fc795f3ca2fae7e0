package com.norrotor.asr.views.fragments.nativebooking.apartments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda as an Observer so that two wrappers of the same function compare equal and hash
 * alike.
 */
internal class RoomsListingObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    /**
     * Returns a function that accepts one parameter.
     *
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Forwards the changed value to the wrapped function.
     *
     * @param value The changed value.
     */
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Returns whether the other object is an observer wrapping the same function.
     *
     * @param other The object to compare this instance with, or null.
     *
     * @return true if the specified object is equal to this instance; otherwise, false.
     */
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter counts as equal when its delegate matches,
        // not only this class.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Returns the hash code for this instance.
     *
     * @return Integer representing the hash code for this instance.
     */
    override fun hashCode(): Int {
        // Hashes the delegate to stay consistent with equals.
        return getFunctionDelegate().hashCode()
    }
}
