/*
 * Contract for two code checks, each taking a code type and value and answering through a
 * MutableLiveData that the caller observes.
 */
package com.norrotor.asr.views.fragments.nativebooking

import androidx.lifecycle.MutableLiveData

import com.norrotor.asr.Configurations
import com.norrotor.asr.business.vouchers.RedeemVoucher

interface ICheckCodePrefix {
  fun callCheckCodePrefix(
      codeType: Configurations.NativeBookingCodeType,
      codeValue: String
  ): MutableLiveData<Boolean>

  /**
   * Same inputs as the prefix check, but the observed result is a RedeemVoucher rather than a
   * Boolean.
   */
  fun callValidateVoucher(
      codeType: Configurations.NativeBookingCodeType,
      codeValue: String
  ): MutableLiveData<RedeemVoucher>
}
