/*
 * Creates and owns four child models when this model is constructed, and keeps each one in a
 * private field.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.Configurations
import com.norrotor.asr.business.BaseViewModel

class NativeBookingViewModel : BaseViewModel() {

    /**
     * Only this child receives the parent itself, and it gets it while the parent is still being
     * constructed.
     */
    private var apartmentInfoModel: NativeBookingApartmentInfoViewModel =
            NativeBookingApartmentInfoViewModel(this)
    private var addOnsInfoModel:
            NativeBookingAddOnsViewModel =
            NativeBookingAddOnsViewModel()
    private var paymentInfoViewModel:
            NativeBookingPaymentViewModel =
            NativeBookingPaymentViewModel()

    /**
     * Declared nullable even though it starts with an instance, so any code reading it must handle
     * null.
     */
    private var voucherInfoModel: NativeBookingVoucherViewModel? =
            NativeBookingVoucherViewModel()

}
