/*
 * Zero-argument action whose invoke does nothing.
 */
package com.norrotor.asr.views.fragments.nativebooking

private object ChildrenTitleClickAction : Function0<Unit> {
  override fun invoke() {}
}
