/*
 * Callback that receives one non-null card type string and returns nothing.
 */
package com.norrotor.asr.views.fragments.nativebooking

interface INativeBookingPaymentCardGuaranteeFragment {

  fun callAfterSelectingCard(
    cardtype: String,
  )

}
