/*
 * Wraps a Kotlin function as an androidx.lifecycle Observer that hands each changed value to it.
 * Equality and hash code come from the wrapped function, so two adapters around the same function
 * instance count as equal.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit): androidx.lifecycle.Observer<Any>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(value: Any) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()


    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }
}
