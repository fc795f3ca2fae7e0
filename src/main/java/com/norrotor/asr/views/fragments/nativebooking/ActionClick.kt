package com.norrotor.asr.views.fragments.nativebooking

import com.norrotor.asr.business.booking.propertylisting.AddOnList

/** Interface to handle the radio button click  */
interface ActionClick {

  /**
   * Called with the add-on chosen from a radio button group.
   */
  fun onRadioButtonClick(selectedItem1: AddOnList?)
}
