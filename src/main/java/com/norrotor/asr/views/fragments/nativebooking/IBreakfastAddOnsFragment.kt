/*
 * Callback passing a total amount string and a position, both of which may be null.
 */
package com.norrotor.asr.views.fragments.nativebooking

interface IBreakfastAddOnsFragment {

  fun updateAddonsFragment(totalAmount: String?, position: Int?)
}
