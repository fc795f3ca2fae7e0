package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.flexbox.FlexboxLayout
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.business.booking.summaryPayment.GuestInformation
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.analytics.GoogleAnalytics
import com.norrotor.asr.views.customviews.AsrCustomTextView
import com.norrotor.asr.views.fragments.ASRBaseFragment
import kotlin.Pair

class NativeBookingSummaryPaymentFragment : ASRBaseFragment(),
    INativeBookingSummaryPaymentFragment {
    lateinit var nativebookingviewmodel: NativeBookingViewModel
    private var isRoomError: Boolean = false


    private fun addRoomRateSection() {
        getBinding().SelectedRoomRatePlanLayout.removeAllViews()
        isRoomError = false
        val selectedApartmentCount = nativebookingviewmodel.getApartmentInfoModel().getDisplaySelectedRoomsList()?.size ?: 0
        for (i in 0 until selectedApartmentCount) {
            val mCustomView: View =
                LayoutInflater.from(requireActivity())
                    .inflate(R.layout.native_booking_selected_room_list_item, null)
            val selectedRoom = nativebookingviewmodel.getApartmentInfoModel().getDisplaySelectedRoomsList()?.get(i)
            val roomName = mCustomView.findViewById<AsrCustomTextView>(R.id.RoomNameTV)
            val rateName = mCustomView.findViewById<AsrCustomTextView>(R.id.RateNameTV)
            val roomErrorTv = mCustomView.findViewById<AsrCustomTextView>(R.id.RoomNoLongerAvailableTV)
            roomName.setText(String.format(ASRApplication.applicationContext().getString(R.string.NB_Summary_Payment_room_x_room_type_name), i + 1, selectedRoom?.first?.apartmentName)) //Room -i+1 ,Room Name
            rateName.setText(selectedRoom?.second?.ratePlanName)
            /*Add Rate Tags Layout */
            addRoomRateTags(selectedRoom, mCustomView)
            if (selectedRoom?.second?.roomErrorType == Configurations.NativeBookingRoomErrorType.RoomNoLongerAvailable ||
                selectedRoom?.second?.roomErrorType == Configurations.NativeBookingRoomErrorType.RoomRateUpdated) {
                isRoomError = true
                roomErrorTv.isVisible = true
                roomErrorTv.setText(selectedRoom.first.getApartmentName() + ", " + selectedRoom.second.getRatePlanName() + "\n" + selectedRoom.second.getBookingCancellationRoomErrorMsg())
            }else{
                roomErrorTv.isGone = true
            }
            getBinding().SelectedRoomRatePlanLayout.addView(mCustomView)
        }
    }

    /**
     * addRoomRateTags checks whether the Room Rate Tags list is null or empty; if it has tags, the non-refundable rate tags are added using a loop
     * @param selectedRoom : Room details Type object
     * @param mCustomView : UI Element Layout type object
     */
    private fun addRoomRateTags(selectedRoom: Pair<Apartments, RatePlan>?, mCustomView: View) {
        val listtags = mCustomView.findViewById<FlexboxLayout>(R.id.ratetagsflexlayout)
        if (selectedRoom?.second?.getDisplayRateTags()
                .isNullOrEmpty()
        ) {
            //Gone the Rate Tags Layout
            listtags.isVisible = false
        } else {
            if (selectedRoom?.second?.getDisplayRateTags()
                    ?.isNotEmpty() == true
            ) {
                listtags.isVisible = true
            }
            selectedRoom?.second?.getDisplayRateTags()?.size?.let { it1 ->
                for (j in 0 until it1) {
                    val ratetag = selectedRoom.second?.getDisplayRateTags()?.get(j)

                    if (!ratetag.isNullOrEmpty()) {
                        if (ratetag == ASRApplication.applicationContext().getString(R.string.NB_Appartment_List_rate_tag_nonRefundable)) {
                            val mCustomViewrate: View =
                                LayoutInflater.from(requireActivity())
                                    .inflate(
                                        R.layout.native_booking_rate_tags_item,
                                        null
                                    )
                            val rateTagName =
                                mCustomViewrate.findViewById<AsrCustomTextView>(R.id.RoomRateTagTV)
                            rateTagName.setText(selectedRoom.second?.getDisplayRateTags()?.get(j))
                            listtags.addView(mCustomViewrate)
                        }
                    }
                }

            }
        }
    }

    /**
     * guestDetailsSection : Showing the Guest Profile details if its not null
     */
    private fun guestDetailsSection() {
        try {
            val getInfo = UserInfoSingleTon.getInfo()
            val getData = getInfo.getProfile()
            val userName = GuestInformation()
            userName.salutation = getData.getSalutation() ?: ""
            userName.givenName = getData.getFirstName() ?: ""
            userName.surname = getData.getLastName() ?: ""
            userName.email = getData.getEmail() ?: ""
            val countryname =
                Utility.getCountryDataFromCode(
                    getData.getCountryOfResidence() ?: "", requireActivity()
                )

            userName.countryOfResidence = countryname?.getName() ?: ""
            userName.mobileNumber = getData.getMobileNumber() ?: ""
            if (!getData.getMobileNumber().isNullOrEmpty()) {
                // The stored number is "<country code>|<phone number>"
                val mobileNumberParts = if (getData.getMobileNumber()?.contains("|") == true) {
                    getData.getMobileNumber()?.split('|')
                } else {
                    getData.getMobileNumber()?.split(*charArrayOf())
                }
                if (mobileNumberParts != null && mobileNumberParts.size > 1) {
                    userName.contactNumberCode = mobileNumberParts[0]
                    userName.phoneNumber = mobileNumberParts[1]
                }
            }
            nativebookingviewmodel.getPaymentInfoViewModel().setGuestInformation(userName)
            loadGuestDetails()
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            ASRLoger.writeError(Unit.toString())
        }
    }

    /**
     * addOnsSection : Shows the selected Add-Ons count and amount if the Add-Ons Qty is not null, not empty and does not contain "0"
     */
    private fun addOnsSection() {
        if (nativebookingviewmodel.getAddOnsInfoModel().getNoOfAddOnsSelected() != null && !nativebookingviewmodel.getAddOnsInfoModel().getNoOfAddOnsSelected()
                .isNullOrEmpty() && !nativebookingviewmodel.getAddOnsInfoModel().getNoOfAddOnsSelected()!!.contains(
                "0"
        )
        ) {
            getBinding().SelectedAddOnsRelativeLayout.isVisible = true
            getBinding().ManageAddsOnTV.setText(getString(R.string.NB_Summary_Payment_manage_add_ons))

            getBinding().SelectedAddsOnTV.setText(
                nativebookingviewmodel.getAddOnsInfoModel().getNoOfAddOnsSelected().toString()
            )
            getBinding().AddsOnRateTV.setText(
                nativebookingviewmodel.getAddOnsInfoModel()
                    .getDisplayTotalAddOnsAmountPropertyCurrency().toString()
            )

        } else {
            getBinding().SelectedAddOnsRelativeLayout.isVisible = false
            getBinding().ManageAddsOnTV.setText(getString(R.string.NB_Add_On_select_add_ons))
        }
    }

    /**
     * loadGuestDetails : loading the Guest details into UI elements
     */
    private fun loadGuestDetails() {
        val userName = nativebookingviewmodel.getPaymentInfoViewModel().getGuestInformation()

        if (userName != null && userName.givenName.isNullOrEmpty() == false && userName.surname.isNullOrEmpty() == false && userName.email.isNullOrEmpty() == false && userName.countryOfResidence.isNullOrEmpty() == false) {
            getBinding().GuestDetailsLayout.isVisible = true
            getBinding().EnterGuestDetailsTV.isVisible = false

            getBinding().GuestNameTV.setText((userName.givenName ?: "") + " " + (userName.surname ?: ""))
            getBinding().GuestEmailTV.setText((userName.email ?: ""))
            if (userName.phoneNumber.isNullOrEmpty()) {
                getBinding().GuestPhoneNumberTV.isVisible = false
            } else {
                getBinding().GuestPhoneNumberTV.isVisible = true
                getBinding().GuestPhoneNumberTV.setText(userName.mobileNumber.replace("|", " "))
            }
            GoogleAnalytics.getInstance().addShippingInfo(
                GoogleAnalytics.getInstance().getCartItemData(
                    nativebookingviewmodel, nativebookingviewmodel.getApartmentInfoModel().getDisplaySelectedRoomsList()
                ), nativebookingviewmodel.getPropertyCurrencyCode() ?: "",
                nativebookingviewmodel.getPaymentInfoViewModel()
                    .getTotalPropertyCurrencyAmount()
                    .toDouble()
            )
        } else {
            getBinding().GuestDetailsLayout.isVisible = false
            getBinding().EnterGuestDetailsTV.isVisible = true
            getBinding().EnterGuestDetailsTV.setText(getString(R.string.NB_Summary_Payment_enter_guest_details))
        }
    }

}
