/*
 * Turns an API error into a dialog whose text depends on which view model raised it and on the
 * error's code and type. It is a function object, so it can be passed wherever an
 * (ApiResponseError) -> Unit handler is expected. Each call first dismisses the shared progress
 * indicator, then branches on the view model's runtime class. Within a branch, a default
 * unexpected-error message is replaced only when the error code matches one that branch lists. No
 * dialog appears when the fragment has no activity or the view model is none of the four matched
 * types.
 */
package com.norrotor.asr.views.fragments

import com.norrotor.asr.R
import com.norrotor.asr.business.ApiResponseError
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.reservation.ReservationDetailsViewModel
import com.norrotor.asr.business.reservation.VoucherAsrPointsRedeemViewModel
import com.norrotor.asr.business.reservation.registration.ReservationRegistrationViewModel
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.reservation.UpcomingReservationViewModel

/**
 * The view model is used only to choose a branch, and the fragment supplies the activity and
 * string resources. Both are fixed at construction, so one instance always takes the same branch.
 */
internal class ASRBaseFragmentErrorObserver(
    private val viewModel: BaseViewModel,
    private val fragment: ASRBaseFragment
) : (ApiResponseError) -> Unit {

    override fun invoke(error: ApiResponseError) {
        // The indicator is dismissed before any branch runs, so it closes even when no dialog
        // follows.
        AsrProgressIndicator.dialogDismiss()
        // There is no else branch, so any other BaseViewModel subclass ends here silently once the
        // indicator is gone.
        when (viewModel) {
            is VoucherAsrPointsRedeemViewModel -> {
                // This branch ignores the error's code and type and always shows the generic title
                // and message.
                val context = fragment.activity
                // A null activity, as when the fragment is detached, skips the dialog entirely.
                context?.let {
                    DialogGenericMessage(context)
                        .setTitle(fragment.getString(R.string.Unexpected_error_popup_title))
                        .setMessage(fragment.getString(R.string.Unexpected_error_popup_message))
                        .setButtonMessage(fragment.getString(R.string.Go_green_ok)).addPositiveCallback {}
                        .show()

                }
            }
            is UpcomingReservationViewModel -> {
                val context = fragment.activity
                context?.let {
                    // The message starts as the generic text, and codes not listed below leave it
                    // unchanged.
                    var errorMessage = fragment.getString(R.string.Unexpected_error_popup_message)
                    when (error.errorCode) {
                        "1530" -> {
                            errorMessage = fragment.getString(R.string.charges_error_message1)
                        }
                        "1551" -> {
                            errorMessage = fragment.getString(R.string.update_guest_error)
                        }
                        "1501" -> {
                            // For 1501 the type decides: exactly "charges" gives the charges
                            // message, and any other value gives the guest-update message.
                            errorMessage = if (error.type == "charges") {
                                fragment.getString(R.string.charges_error_message1)
                            } else {
                                fragment.getString(R.string.update_guest_error)
                            }
                        }
                    }
                    DialogGenericMessage(context)
                        .setTitle(fragment.getString(R.string.Unexpected_error_popup_title))
                        .setMessage(errorMessage)
                        .setButtonMessage(fragment.getString(R.string.Go_green_ok)).addPositiveCallback {}
                        .show()
                }
            }
            is ReservationDetailsViewModel -> {
                val context = fragment.activity
                context?.let {
                    // This branch recognises five codes, the most of any branch, and two of them
                    // look further at the error type.
                    var errorMessage = fragment.getString(R.string.Unexpected_error_popup_message)
                    when (error.errorCode) {
                        "1507" -> {
                            errorMessage =
                                fragment.getString(R.string.email_invoice_error_message1)
                        }
                        "1519" -> {
                            errorMessage =
                                fragment.getString(R.string.email_invoice_error_message2)
                        }
                        "1530" -> {
                            errorMessage = fragment.getString(R.string.charges_error_message1)
                        }
                        "1501" -> {
                            // For 1501, "resid" and "name" both map to the same reservation-by-id
                            // message, and every other type falls back to the charges message.
                            errorMessage = when (error.type) {
                                "resid" -> {
                                    fragment.getString(R.string.res_by_id_account_1502)
                                }
                                "name" -> {
                                    fragment.getString(R.string.res_by_id_account_1502)
                                }
                                else -> {
                                    fragment.getString(R.string.charges_error_message1)
                                }
                            }
                        }
                        "1500" -> {
                            // For 1500, a "name" type gets the try-again retrieval message, and
                            // any other type gets the general retrieve error.
                            errorMessage = if (error.type == "name") {
                                fragment.getString(R.string.Retrive_reservation_modal_unsuccessful_try_again)
                            } else {
                                fragment.getString(R.string.retrieve_error_message)
                            }
                        }
                    }
                    DialogGenericMessage(context)
                        .setTitle(fragment.getString(R.string.Unexpected_error_popup_title))
                        .setMessage(errorMessage)
                        .setButtonMessage(fragment.getString(R.string.Go_green_ok)).addPositiveCallback {}
                        .show()
                }
            }
            is ReservationRegistrationViewModel -> {
                val context = fragment.activity
                context?.let {
                    var errorMessage = fragment.getString(R.string.Unexpected_error_popup_message)
                    when (error.errorCode) {
                        "1530" -> {
                            errorMessage = fragment.getString(R.string.charges_error_message1)
                        }
                        "1511" -> {
                            // Codes 1511 and 1529 share the form error message, while 1501 here
                            // gets the same charges message as 1530. For example, code 1529 with
                            // any type shows reg_form_error_message1.
                            errorMessage = fragment.getString(R.string.reg_form_error_message1)
                        }
                        "1529" -> {
                            errorMessage = fragment.getString(R.string.reg_form_error_message1)
                        }
                        "1501" -> {
                            errorMessage = fragment.getString(R.string.charges_error_message1)
                        }
                    }
                    // Unlike the other branches, this dialog uses the registration form title
                    // instead of the unexpected-error title.
                    DialogGenericMessage(context)
                        .setTitle(fragment.getString(R.string.reg_form_title))
                        .setMessage(errorMessage)
                        .setButtonMessage(fragment.getString(R.string.Go_green_ok)).addPositiveCallback {}
                        .show()
                }
            }
        }
    }
}
