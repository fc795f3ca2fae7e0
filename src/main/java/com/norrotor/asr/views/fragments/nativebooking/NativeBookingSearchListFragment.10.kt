package com.norrotor.asr.views.fragments.nativebooking

import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.vouchers.LinkVoucherRequest
import com.norrotor.asr.business.vouchers.RedeemVoucher
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.views.activities.BookingCalendarFragment
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.AsrTwoHandlersPopUpDialog
import com.norrotor.asr.views.fragments.ASRBaseFragment
import kotlin.math.roundToInt

class NativeBookingSearchListFragment : ASRBaseFragment(),
    INativeBookingSearchListFragment,
    BookingCalendarFragment.INativeBookingCalenderFragment, ICheckCodePrefix,
    INativeBookingGuestFlowInterface {

    internal var nativeBookingViewModel: NativeBookingViewModel? = null
    private var isEditMode: Boolean = false
    /**
     * This is assigned only in showLinkVoucherPopUp, so it must not be read before that runs.
     */
    private lateinit var asrTwoHandlersPopUpDialog: AsrTwoHandlersPopUpDialog

    /**
     * These keep the bottom-sheet selection so the link flow can be replayed after a guest signs
     * in.
     */
    private var bootomsheetcodeString: String? = null
    private var bootomsheetEnteredcodevalue: String? = null
    private var bootomsheetSelectedRedeemVoucher: RedeemVoucher? = null
    private var bootomsheetSelectedCode: Configurations.NativeBookingCodeType? = null

    /**
     * These are the learn-more defaults: one room with the minus button disabled, two adults, and
     * the filter disabled and greyed out.
     */
    private fun launchLearnMoreJourney() {
        binding.roomscountText.setText("1")
        binding.roomsminusbutton.setEnabled(false)
        binding.adultscountText.setText("2")
        binding.filterLayout.setEnabled(false)
        binding.NfilterappliedTV.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.button_deselction_color
            )
        )
        binding.FilterTV.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.button_deselction_color
            )
        )
        binding.filterNextbuttonView.setImageResource(R.drawable.icon_right_arrow_disabled)
        setDateValues()
    }

    private fun setDateValues() {
        handleInlineErrorMessage()
        // This falls back to "ddd, dd MMM" when no format is configured for the user's language.
        // The stored dates are parsed as yyyy-MM-dd.
        val dateFormat = AsrConfig.nativeBookingDates.get(Utility.getUserPreferenceLanguage())
            ?: "ddd, dd MMM"
        binding.datesValueTV.setText(
            Utility.getFormattedDate(
                nativeBookingViewModel?.checkInDate.toString(),
                "yyyy-MM-dd",
                dateFormat
            ) + " - " + Utility.getFormattedDate(
                nativeBookingViewModel?.checkoutDate.toString(),
                "yyyy-MM-dd",
                dateFormat
            )
        )
        // In edit mode only the displayed dates change; the model parameters are not updated from
        // them.
        if (!isEditMode) {
            handleDatesSelectionForModelParameter()
        }
    }

    override fun updateCalenderCheckInChekoutDate() {
        setDateValues()
    }

    private fun showLinkVoucherPopUp(
        selectedCode: Configurations.NativeBookingCodeType,
        enteredCodeValue: String,
        selectedRedeemVoucher: RedeemVoucher?,
        dismissActionSheetAction: () -> Unit,
        errortuple: Pair<Configurations.NativeBookingErrorScreen, String>?
    ) {
        // A link prompt appears only when the signed-in member differs from the voucher's member.
        // Otherwise the code is applied and the sheet dismissed right away.
        if (UserInfoSingleTon.info.profile.memberId != selectedRedeemVoucher?.memberId) {
            asrTwoHandlersPopUpDialog = AsrTwoHandlersPopUpDialog(
                requireActivity(),
                getString(R.string.NB_Link_Voucher_to_Account_title),
                getString(R.string.NB_Link_Voucher_to_Account_desc), {
                    AsrProgressIndicator.showProgressIndicator(requireContext(), false)
                    val linkVoucherRequest = LinkVoucherRequest()
                    linkVoucherRequest.memberId =
                        UserInfoSingleTon.info.profile.memberId.toString()
                    linkVoucherRequest.voucherCode = selectedRedeemVoucher?.voucherCode.toString()
                    linkVoucherRequest.redeemJourney = false
                    linkVoucherRequest.token = UserInfoSingleTon.info.token
                    linkVoucherRequest.messageId = Utility.createRandomString()
                    linkVoucherRequest.language = Utility.getUserPreferenceLanguage()
                    // The code is applied and the sheet dismissed once addVoucher emits. Observing
                    // with the view lifecycle owner drops the callback if the view is destroyed
                    // first.
                    nativeBookingViewModel?.voucherInfoModel?.addVoucher(linkVoucherRequest)
                        ?.observe(getViewLifecycleOwner()) {
                            updateAppliedCodeValues(
                                selectedCode,
                                enteredCodeValue,
                                selectedRedeemVoucher,
                                errortuple
                            )
                            dismissActionSheetAction()
                        }

                }, {
                    dismissActionSheetAction()
                    // Declining keeps the code type but clears the entered value and the voucher,
                    // so nothing is linked.
                    updateAppliedCodeValues(selectedCode, null, null, errortuple)
                },
                "Yes",
                "No"
            )
            val screenWidth = resources.displayMetrics.widthPixels
            val desiredWidthPercentage = 0.8 // 80% of the screen width
            // This is 80% of the screen width, rounded. For example, a screen 1080 px wide gives
            // 864.
            val desiredWidth = (screenWidth * desiredWidthPercentage).roundToInt()
            asrTwoHandlersPopUpDialog.popUpdialog?.window
                ?.setLayout(desiredWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            asrTwoHandlersPopUpDialog.showDialog()
        } else {
            updateAppliedCodeValues(selectedCode, enteredCodeValue, selectedRedeemVoucher, errortuple)
            dismissActionSheetAction()
        }
    }

    private fun handleUIForErrorHandlings(
        nativeBookingErrorScreen: Configurations.NativeBookingErrorScreen?,
        error: Pair<Configurations.NativeBookingErrorScreen, String>?
    ) {
        // Every error view is hidden first so at most one stays visible. A null screen or one not
        // listed leaves them all hidden.
        binding.DestinationErrorTV.setVisibility(View.GONE)
        binding.DatesErrorTV.setVisibility(View.GONE)
        binding.RoomsErrorTV.setVisibility(View.GONE)
        binding.invalidCodeErrorTV.setVisibility(View.GONE)

        when (nativeBookingErrorScreen) {
            Configurations.NativeBookingErrorScreen.Dates -> {
                binding.DatesErrorTV.setVisibility(View.VISIBLE)
                binding.DatesErrorTV.setText(error?.second)
            }
            Configurations.NativeBookingErrorScreen.Rooms -> {
                binding.RoomsErrorTV.setVisibility(View.VISIBLE)
                binding.RoomsErrorTV.setText(error?.second)
            }
            // Adult errors share the rooms error view.
            Configurations.NativeBookingErrorScreen.Adults, Configurations.NativeBookingErrorScreen.AdultsAndRooms -> {
                binding.RoomsErrorTV.setVisibility(View.VISIBLE)
                binding.RoomsErrorTV.setText(error?.second)
            }
            Configurations.NativeBookingErrorScreen.Destinations -> {
                binding.DestinationErrorTV.setVisibility(View.VISIBLE)
                binding.DestinationErrorTV.setText(error?.second)
            }
            Configurations.NativeBookingErrorScreen.Filtercode -> {
                binding.invalidCodeErrorTV.setVisibility(View.VISIBLE)
                binding.invalidCodeErrorTV.setText(error?.second)
            }
            else -> {

            }
        }
    }

    /**
     * This does nothing unless the code string, the selected code and the entered value are all
     * non-null. The voucher may be null.
     */
    override fun guestSuccessFullSignIn() {
        // After successful sign in we need to launch link voucher flow so again pass values to link or nra method

        if (bootomsheetcodeString != null && bootomsheetSelectedCode != null && bootomsheetEnteredcodevalue != null) {
            showLinkVoucherPopUp(
                bootomsheetSelectedCode!!,
                bootomsheetEnteredcodevalue!!,
                bootomsheetSelectedRedeemVoucher,
                {},
                null
            )
        }
    }

    override fun callCheckCodePrefix(
        codeType: Configurations.NativeBookingCodeType,
        codeValue: String
    ): MutableLiveData<Boolean> {
        val response = MutableLiveData<Boolean>()
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        nativeBookingViewModel?.checkCodePrefix(codeType, codeValue)
            ?.observe(viewLifecycleOwner) { prefixResponse ->
                response.value = prefixResponse != null
            }

        return response
    }

    override fun callValidateVoucher(
        codeType: Configurations.NativeBookingCodeType,
        codeValue: String
    ): MutableLiveData<RedeemVoucher> {
        val response = MutableLiveData<RedeemVoucher>()
        // requireActivity throws when the fragment is detached, so the spinner is shown only while
        // it is added.
        if (isAdded) AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        nativeBookingViewModel?.voucherInfoModel?.validateRedeemableVoucherAsync(
            nativeBookingViewModel,
            codeValue
        )
            ?.observe(getViewLifecycleOwner()) { redeemVoucher ->
                response.value = redeemVoucher
            }

        return response
    }
}
