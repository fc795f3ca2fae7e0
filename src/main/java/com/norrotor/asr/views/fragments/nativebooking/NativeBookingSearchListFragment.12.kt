package com.norrotor.asr.views.fragments.nativebooking

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.offer.AsrOffer
import com.norrotor.asr.business.vouchers.VoucherModal
import com.norrotor.asr.views.activities.BookingCalendarFragment
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.io.Serializable
import kotlin.jvm.JvmStatic

class NativeBookingSearchListFragment: ASRBaseFragment(), INativeBookingSearchListFragment, BookingCalendarFragment.INativeBookingCalenderFragment , ICheckCodePrefix,INativeBookingGuestFlowInterface{
    private var isEditMode: Boolean = false
    private var isFromDiscover: Boolean = false
    private var isFromModifyReservation: Boolean = false
    private var nativeBookingViewModel: NativeBookingViewModel? = null
    
    companion object {
        @JvmStatic
        fun newInstance(journeyFrom: String) = NativeBookingSearchListFragment().apply {
            arguments = Bundle().apply {
                putString("from", journeyFrom)
            }
        }


        @JvmStatic
        fun newInstance(journeyFrom: String,asrOffer: AsrOffer) = NativeBookingSearchListFragment().apply {
            arguments = Bundle().apply {
                putString("from", journeyFrom)
                putSerializable("asr_offer", asrOffer as Serializable)
            }
        }
        @JvmStatic
        fun newInstanceVouchers(journeyFrom: String,voucherModal:VoucherModal?,isEditMode: Boolean=false) = NativeBookingSearchListFragment().apply {
            arguments = Bundle().apply {
                putString("from", journeyFrom)
                putSerializable("voucher_model", voucherModal as Serializable?)
            }
        }

        @JvmStatic
        fun newInstance(isEditMode: Boolean) = NativeBookingSearchListFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_edit_mode", isEditMode)
            }
        }

        @JvmStatic
        fun newInstance(isEditMode: Boolean,isDiscover:String) = NativeBookingSearchListFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_edit_mode", isEditMode)
            }
            // Only an exact, case-sensitive "Discover" sets the flag. It is set on the instance
            // rather than in the arguments Bundle, so it is not part of the saved arguments.
            isFromDiscover=(isDiscover=="Discover")
        }



        /**
         * A call with a single Boolean resolves to newInstance(isEditMode), because Kotlin prefers
         * the overload that needs no default value. Pass isChanged explicitly to reach this one.
         * No arguments Bundle is set here.
         */
        @JvmStatic
        fun newInstance(isFromManageReservation: Boolean,isChanged: Boolean=false) = NativeBookingSearchListFragment().apply {
                this.isFromModifyReservation=isFromManageReservation
        }
    }

    /**
     * An empty value means no destination is chosen yet. It selects which branch of
     * checkJourneyAndHandleScenarios runs.
     */
    private var DisplaySelectedDestination: String=""

    // Enables or greys out the search form rows depending on the selected destination and journey type.
    private fun checkJourneyAndHandleScenarios() {
        // A null view model or property info counts as not external, so the form falls through to
        // the branches driven by DisplaySelectedDestination.
        val selectedExternalDestination= nativeBookingViewModel?.propertyInfoModel?.selectedDestinationIsExternal == true
         if(selectedExternalDestination){
            binding.apply {
                BookWithASRPointsTV.setTextColor(Color.parseColor("#B2B2B2"))
                doyouhaveacodeLayout.isClickable=false
                filterLayout.isClickable=false
                FilterTV.setTextColor(Color.parseColor("#B2B2B2"))
                pointsswitch.isClickable=false
                NfilterappliedTV.setTextColor(Color.parseColor("#B2B2B2"))
                doYouHaveCodeNextbuttonView.setImageResource(R.drawable.icon_right_arrow_disabled)
                filterNextbuttonView.setImageResource(R.drawable.icon_right_arrow_disabled)
                val ssBuilder = SpannableStringBuilder()
                val readyText = SpannableString(destinationTitleTV.text)
                // The title keeps its current text but is restyled to normal weight, grey #696969
                // and 18dp, since the second argument of AbsoluteSizeSpan makes the size
                // density-independent.
                readyText.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    0,
                    readyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                readyText.setSpan(
                    ForegroundColorSpan(Color.parseColor("#696969")),
                    0,
                    readyText.length,
                    0
                )
                readyText.setSpan(
                    AbsoluteSizeSpan(18, true),
                    0,
                    readyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // setText with BufferType.SPANNABLE keeps the spans on the title.
                ssBuilder.append(readyText)

                destinationTitleTV.setText(ssBuilder, TextView.BufferType.SPANNABLE)
                destinationValueTV.setText(DisplaySelectedDestination)
             }
        }
        else {
             // With no destination the filter row is disabled, because there is nothing to filter
             // yet. The code row stays usable and the empty destination value is hidden.
             if (DisplaySelectedDestination.isEmpty()) {
                 binding.apply {
                     filterLayout.isClickable = false
                     filterLayout.setEnabled(false)
                     FilterTV.setTextColor(Color.parseColor("#B2B2B2"))
                     NfilterappliedTV.setTextColor(Color.parseColor("#B2B2B2"))
                     filterNextbuttonView.setImageResource(R.drawable.icon_right_arrow_disabled)

                     doyouhaveacodeLayout.isClickable = true
                     doYouHaveCodeNextbuttonView.setImageResource(R.drawable.icon_arrow_right_small)
                     destinationValueTV.visibility = View.GONE
                     // Restores the code the user entered, so the row still shows it while the
                     // rest of the form is reset.
                     doyouhaveacodeValue.setText(getUserEnteredCodeValue())

                     val ssBuilder = SpannableStringBuilder()
                     val readyText = SpannableString(destinationTitleTV.text)

                     readyText.setSpan(
                         StyleSpan(Typeface.NORMAL),
                         0,
                         readyText.length,
                         Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                     )
                     readyText.setSpan(
                         ForegroundColorSpan(Color.parseColor("#696969")),
                         0,
                         readyText.length,
                         0
                     )
                     readyText.setSpan(
                         AbsoluteSizeSpan(18, true),
                         0,
                         readyText.length,
                         Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                     )
                     ssBuilder.append(readyText)

                     destinationTitleTV.setText(ssBuilder, TextView.BufferType.SPANNABLE)
                 }
            }
            else {
                 binding.apply {
                     // When booking from manage reservation, the destination, code and filter rows
                     // are locked and greyed so only the remaining fields can change.
                     if(nativeBookingViewModel?.NBJourneyType==Configurations.NativeBookingJourneyType.BookingFromManageReservation && DisplaySelectedDestination.isNotEmpty()){
                      destinationValueTV.setText(DisplaySelectedDestination)
                      designationLayout.isClickable = false
                      designationLayout.setEnabled(false)
                      destinationTitleTV.setTextColor(Color.parseColor("#B2B2B2"))
                      destinationValueTV.setTextColor(Color.parseColor("#B2B2B2"))
                      destinationNextbuttonView.setImageResource(R.drawable.icon_right_arrow_disabled)

                      doyouhaveacodeLayout.isClickable = false
                      doyouhaveacodeLayout.isEnabled = false
                      doyouhaveacodeTV.setTextColor(Color.parseColor("#B2B2B2"))
                      doyouhaveacodeValue.setTextColor(Color.parseColor("#B2B2B2"))
                      doYouHaveCodeNextbuttonView.setImageResource(R.drawable.icon_right_arrow_disabled)
                      // In this journey the rooms count is shown as 1.
                      roomscountText.setText("1")
                      filterLayout.isClickable = false
                      filterLayout.isEnabled = false
                      FilterTV.setTextColor(Color.parseColor("#B2B2B2"))
                      NfilterappliedTV.setTextColor(Color.parseColor("#B2B2B2"))
                         filterNextbuttonView.setImageResource(R.drawable.icon_right_arrow_disabled)

                     }
                     else if(DisplaySelectedDestination.isNotEmpty()){

                         // Re-enables the filter row that the empty-destination branch disabled,
                         // and restores the normal text colours.
                         filterLayout.isClickable = true
                         filterLayout.isEnabled = true
                         FilterTV.setTextColor(Color.parseColor("#000000"))
                         NfilterappliedTV.setTextColor(Color.parseColor("#696969"))
                         filterNextbuttonView.setImageResource(R.drawable.icon_arrow_right_small)
                         doYouHaveCodeNextbuttonView.setImageResource(R.drawable.icon_arrow_right_small)

                         val ssBuilder = SpannableStringBuilder()
                         val readyText = SpannableString(destinationTitleTV.text)

                         readyText.setSpan(
                             StyleSpan(Typeface.NORMAL),
                             0,
                             readyText.length,
                             Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                         )
                         readyText.setSpan(
                             ForegroundColorSpan(Color.parseColor("#696969")),
                             0,
                             readyText.length,
                             0
                         )
                         readyText.setSpan(
                             AbsoluteSizeSpan(18, true),
                             0,
                             readyText.length,
                             Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                         )
                         ssBuilder.append(readyText)

                         destinationTitleTV.setText(ssBuilder, TextView.BufferType.SPANNABLE)
                         // The value view may have been set to GONE by the empty-destination
                         // branch, so it is made visible before the text is set.
                         destinationValueTV.visibility = View.VISIBLE
                         destinationValueTV.setText(DisplaySelectedDestination)
                     }
                 }
            }

        }
        // Runs after every branch, so the apply button always reflects the form state just
        // applied.
        enableApplyButton(validateInput())
    }

    override fun updateFilterChangeUi() {
    }

}
