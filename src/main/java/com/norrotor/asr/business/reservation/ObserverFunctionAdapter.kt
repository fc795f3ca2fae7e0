/*
 * Wraps a one-argument lambda as a LiveData Observer whose equality and hash follow the wrapped
 * lambda, so two adapters around the same function count as equal observers.
 */
package com.norrotor.asr.business.reservation

import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>): androidx.lifecycle.Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  override fun equals(other: Any?): Boolean {
    return other is androidx.lifecycle.Observer<*> && other is FunctionAdapter &&
        functionDelegate == (other as FunctionAdapter).functionDelegate
  }

  override fun hashCode(): Int = functionDelegate.hashCode()

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }
}
