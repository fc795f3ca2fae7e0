/*
 * Callback contract through which an implementer receives one boolean add-on flag.
 */
package com.norrotor.asr.views.fragments.nativebooking

interface IBackButtonClicked {
  fun updateAddonFlag(flag: Boolean)
}
