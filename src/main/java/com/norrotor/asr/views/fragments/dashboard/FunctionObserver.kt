package com.norrotor.asr.views.fragments.dashboard

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a Kotlin function as a LiveData Observer and forwards each value to it. Equality and
 * hashCode follow the wrapped function, so two adapters around the same function count as equal in
 * equality-based lookups.
 */
internal class FunctionObserver constructor(private val function: Function1<Any?, Unit?>) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        this.function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
