package com.norrotor.asr.business.reservation

/**
 * A shared no-op for callers that require a () -> Unit.
 */
internal object OnCreateViewEmptyAction: () -> Unit {
  override fun invoke() {
    //no action required
  }
}
