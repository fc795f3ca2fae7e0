package com.norrotor.asr.views.fragments.nativebooking

import android.view.View
import androidx.core.content.ContextCompat
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.vouchers.VoucherModal
import com.norrotor.asr.views.activities.BookingCalendarFragment
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.time.LocalDate

class NativeBookingSearchListFragment : ASRBaseFragment(), INativeBookingSearchListFragment, BookingCalendarFragment.INativeBookingCalenderFragment, ICheckCodePrefix, INativeBookingGuestFlowInterface
{

    var nativeBookingViewModel: NativeBookingViewModel? = null

    private var selectedDestination: String? = null
    private var selectedVoucherModal: VoucherModal? = null

    private var checkInDateSelected: String = ""
    private var checkOutDateSelected: String = ""


    private fun handleInlineErrorMessage(){

        // Dates are copied into the selected fields only when the user changed the defaults or the
        // journey comes from manage reservation. Otherwise the fields keep their earlier values,
        // which start as empty strings.
        val bothPickedDates = nativeBookingViewModel?.isDefaultDatesChanged() == true

        if(bothPickedDates || nativeBookingViewModel?.getNBJourneyType() == Configurations.NativeBookingJourneyType.BookingFromManageReservation)
        {
            // Both fields are kept as "yyyy-MM-dd" strings because the view-model checks below
            // take strings, not LocalDate.
            this.checkInDateSelected = CommonUtility.GetFormattedDate((nativeBookingViewModel?.getCheckInDate()).toString(), "yyyy-MM-dd").toString()
            this.checkOutDateSelected = CommonUtility.GetFormattedDate((nativeBookingViewModel?.getCheckoutDate()).toString(), "yyyy-MM-dd").toString()
        }

        if(nativeBookingViewModel?.getNBJourneyType() == Configurations.NativeBookingJourneyType.BookingFromOffers){

            val propertyInfoModel = nativeBookingViewModel?.getPropertyInfoModel()
            val destinationType = if (nativeBookingViewModel != null && propertyInfoModel != null) {
                propertyInfoModel.getSelectedDestinationType()
            } else {
                null
            }
            // Only a property destination carries a property code. Any other destination type
            // clears it, so the offer date check runs without a property.
            if(destinationType == Configurations.NativeBookingSearchDestination.PropertyDestination){
                nativeBookingViewModel?.setSelectedPropertyCode(nativeBookingViewModel?.getSelectedDestination()?.getBookingSearchPropertyList()?.getPropertyCode().toString())
            }else{
                nativeBookingViewModel?.setSelectedPropertyCode("")
            }
            // In the returned pair, first = true means the error concerns the destination, so the
            // dates row is disabled. First = false means the dates themselves are wrong and stay
            // editable. An empty message clears both errors.
            val datesError = nativeBookingViewModel?.setCheckInOutDateFromOffers(this.checkInDateSelected, this.checkOutDateSelected,nativeBookingViewModel?.getSelectedPropertyCode().orEmpty() )
            if(datesError!=null){
                // DestinationErrorTV is visible only when DatesErrorTV is not visible
                if(datesError.first && datesError.second.isNotEmpty()){
                    binding.DatesErrorTV.visibility = View.GONE
                    binding.DestinationErrorTV.visibility = View.VISIBLE
                    binding.DestinationErrorTV.text =  datesError.second
                    binding.datesLayout.isClickable = false
                    binding.datesLayout.isEnabled = false
                    binding.datesTitleTV.setTextColor(ContextCompat.getColor(requireActivity(),R.color.button_deselction_color))
                    binding.datesValueTV.setTextColor(ContextCompat.getColor(requireActivity(),R.color.button_deselction_color))
                    binding.datesNextbuttonView.setImageResource(R.drawable.icon_right_arrow_disabled)
                }else if(!datesError.first && datesError.second.isNotEmpty()){
                    binding.DestinationErrorTV.visibility = View.GONE
                    binding.DatesErrorTV.visibility = View.VISIBLE
                    binding.DatesErrorTV.text =  datesError.second
                    binding.datesLayout.isClickable = true
                    binding.datesLayout.isEnabled = true
                    binding.datesTitleTV.setTextColor(ContextCompat.getColor(requireActivity(),R.color.createscreentextcolor))
                    binding.datesValueTV.setTextColor(ContextCompat.getColor(requireActivity(),R.color.asr_black))
                    binding.datesNextbuttonView.setImageResource(R.drawable.icon_arrow_right_small)
                }
                else{
                    binding.DestinationErrorTV.visibility = View.GONE
                    binding.DatesErrorTV.visibility = View.GONE
                    binding.datesLayout.isClickable = true
                    binding.datesLayout.isEnabled = true
                }
            }
        }
        else if(nativeBookingViewModel?.getNBJourneyType() == Configurations.NativeBookingJourneyType.Normal ||
            (nativeBookingViewModel?.getNBJourneyType() == Configurations.NativeBookingJourneyType.BookingFromManageReservation && nativeBookingViewModel?.getSelectedVoucherCode().isNullOrEmpty())){

            nativeBookingViewModel?.setSelectedPropertyCode(selectedDestination ?: "")
            val propertyDatesErrors = nativeBookingViewModel?.selectedDatesErrorMsg(checkInDateSelected,checkOutDateSelected, requireContext())
            // A dates error is shown only once a destination name exists and the check flags it
            // (first = true). A message with first = false is not shown here.
            if(!nativeBookingViewModel?.getDisplayDestinationName().isNullOrEmpty() &&
                propertyDatesErrors!=null && propertyDatesErrors.first && propertyDatesErrors.second.isNotEmpty()){
                binding.DatesErrorTV.visibility = View.VISIBLE
                binding.DatesErrorTV.text =  propertyDatesErrors.second
            }else{
                binding.DatesErrorTV.visibility = View.GONE
            }

        }
        else if((nativeBookingViewModel?.getNBJourneyType() == Configurations.NativeBookingJourneyType.BookingFromVouchers || nativeBookingViewModel?.getNBJourneyType() == Configurations.NativeBookingJourneyType.BookingFromManageReservation) && !nativeBookingViewModel?.getSelectedVoucherCode().isNullOrEmpty()){
            // LocalDate.MIN marks dates that were never set. With no voucher modal chosen, any
            // real dates already in the view model are used.
            if(this.selectedVoucherModal == null && nativeBookingViewModel?.getCheckInDate() != LocalDate.MIN && nativeBookingViewModel?.getCheckoutDate() != LocalDate.MIN){
                this.checkInDateSelected = CommonUtility.GetFormattedDate((nativeBookingViewModel?.getCheckInDate()).toString(), "yyyy-MM-dd").toString()
                this.checkOutDateSelected = CommonUtility.GetFormattedDate((nativeBookingViewModel?.getCheckoutDate()).toString(), "yyyy-MM-dd").toString()
            }
            else if(this.selectedVoucherModal != null){
                // With a voucher chosen, only dates the user changed are checked against it.
                // Untouched defaults are sent as empty strings.
                if(nativeBookingViewModel?.isDefaultDatesChanged() == true){
                    this.checkInDateSelected = CommonUtility.GetFormattedDate((nativeBookingViewModel?.getCheckInDate()).toString(), "yyyy-MM-dd").toString()
                    this.checkOutDateSelected = CommonUtility.GetFormattedDate((nativeBookingViewModel?.getCheckoutDate()).toString(), "yyyy-MM-dd").toString()
                }else{
                    checkInDateSelected =""
                    checkOutDateSelected = ""
                }
            }
            else{
                checkInDateSelected =""
                checkOutDateSelected = ""
            }

            nativeBookingViewModel?.setSelectedPropertyCode(selectedDestination ?: "")

            val pair = nativeBookingViewModel?.getVoucherInfoModel()
                ?.let { it1 ->
                    it1.showErrorMessagesForVouchers(
                        requireActivity(), nativeBookingViewModel,
                        nativeBookingViewModel?.getVoucherInfoModel()?.getSelectedVoucher(),
                        this.checkInDateSelected, this.checkOutDateSelected
                    )
                }
            // If pair is null it also lands here, so the else branch always has a non-null pair.
            if(pair?.second.isNullOrEmpty()){
                binding.DatesErrorTV.visibility = View.GONE
                binding.invalidCodeErrorTV.visibility = View.GONE
                enableApplyButton(validateInput())
                // Both voucher paths return early, so the enableApplyButton call at the end does
                // not run a second time.
                return
            }else{
                var errorFragmentType: Configurations.NativeBookingErrorScreen? = null
                if (pair != null) {
                    errorFragmentType = pair.first
                }
                handleUIForErrorHandlings(errorFragmentType,pair)

            }
            enableApplyButton(validateInput())
            return

        }
        else{
            // DestinationErrorTV is visible only when DatesErrorTV is not visible
            binding.DestinationErrorTV.visibility = View.GONE
            binding.DatesErrorTV.visibility = View.GONE
            binding.datesLayout.isClickable = true
            binding.datesLayout.isEnabled = true
        }
        // Reached only from the offers, normal and fallback branches.
        enableApplyButton(validateInput())
    }

}
