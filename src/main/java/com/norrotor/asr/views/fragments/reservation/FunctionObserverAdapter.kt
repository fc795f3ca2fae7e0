package com.norrotor.asr.views.fragments.reservation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; equality and hash follow the wrapped function.
private class FunctionObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Only another observer that also exposes a function delegate can compare equal, and only when
     * both wrap the same function.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    /**
     * Passes each emitted value unchanged to the wrapped function.
     */
    override fun onChanged(value: Any?) {
        function(value)
    }
}
