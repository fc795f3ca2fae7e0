/*
 * Carries a voucher popup's title, message and show flag plus the screen to navigate to, which
 * starts as None.
 */
package com.norrotor.asr.business.booking.reservation

import com.norrotor.asr.Configurations

class ManageReservationVoucherPopUpResponse {
    var navigationScreen: Configurations.NavigationScreen = Configurations.NavigationScreen.None
    var popupTitle: String? = null
    var popupMessage: String? = null
    var showPopup: Boolean = false
    var reservationListMessage: String? = null
}
