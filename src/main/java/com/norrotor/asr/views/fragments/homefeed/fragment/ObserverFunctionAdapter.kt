/*
 * Wraps a one-argument Kotlin function as a LiveData Observer. Equality and hashCode both come
 * from the wrapped function, so two adapters around the same function compare as the same
 * observer.
 */
package com.norrotor.asr.views.fragments.homefeed.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(o: Any?) = function.invoke(o)

    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter matches when its delegate equals this one's.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode():Int { return getFunctionDelegate().hashCode()}
}
