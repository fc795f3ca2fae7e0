/*
 * Callback contract for the search list screen covering destination updates, code and voucher
 * application, sorting, and filter UI changes. reloadPropertiesUI and updateSortingOption have
 * empty default bodies, so an implementer overrides them only when it reacts to those events,
 * while the other members must always be implemented.
 */
package com.norrotor.asr.views.fragments.nativebooking

import android.R

import com.norrotor.asr.Configurations
import com.norrotor.asr.business.booking.search.BookingSearchPropertyList
import com.norrotor.asr.business.vouchers.RedeemVoucher

interface INativeBookingSearchListFragment {

  /* Update the selected destination and its list of properties */
  fun updateDestinationSelection(nativebookingpref: Configurations.NativeBookingSearchDestination,
                                 selectedDestination: Configurations.NativeBookingSearchDestination,
                                 displaySelectedDestination: String,
                                 bookingSearchPropertyLis: BookingSearchPropertyList,
  )

  /* Update the destinations and selected filter data */
  fun updateDestinationAndFilterData(nativebookingpref: Configurations.NativeBookingSearchDestination?,
                                     selectedDestination: String,
                                     selectedDestinationCode: String,
  )

  /**
   * The dismiss lambda lets the implementer close the caller's action sheet. errortuple defaults
   * to null; when given, it pairs an optional error screen with an optional message.
   */
  fun handleNavigationToLinkVoucher(
    codeString: String,
    selectedCode: Configurations.NativeBookingCodeType,
    enteredcodevalue: String?,
    selectedRedeemVoucher: RedeemVoucher?,
    dismissActionSheetAction: () -> Unit,
    errortuple: Pair<Configurations.NativeBookingErrorScreen?, String?>? = null
  )


  /**
   * The voucher and the error pair both default to null, so a caller applying a plain code can
   * pass just the type and the entered value.
   */
  fun updateAppliedCodeValues(userSelectedCodeType: Configurations.NativeBookingCodeType,
                              enteredCodeValue: String?,
                              redeemVoucher: RedeemVoucher? = null,
                              errortuple: Pair<Configurations.NativeBookingErrorScreen?, String?>? = null
  )

  fun reloadPropertiesUI() {
  }

  fun updateSortingOption(
    propertyListSorting: Configurations.PropertyListSortingOptions?,
    isTotalStayBottomSheet: Boolean
  ) {
  }

  /**
   * Abstract, unlike the two members before it, so every implementer must supply a body.
   */
  fun updateFilterChangeUi()
}
