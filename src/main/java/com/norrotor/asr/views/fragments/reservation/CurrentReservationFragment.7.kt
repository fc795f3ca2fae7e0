package com.norrotor.asr.views.fragments.reservation

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.ViewAddressActivity
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.reservation.ApartmentDetails
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentCurrentReservationBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import unnamed.PermissionUtils

/**
 * This Class is responsible for showing current reservations
 */
class CurrentReservationFragment : SafflockKeyBaseFragment(),
    IUpdateMsgBlueDotUi,
    MobileKeysCallback,
    ReaderConnectionListener,
    AsrMobileKeysCallBackInterface,
    PermissionUtils.PermissionCallback {

    companion object {
        /**
         * Creates a new instance of this fragment
         */
        @JvmStatic
        fun newInstance() = CurrentReservationFragment()

        /**
         * Companion state is shared by every instance of this fragment for the life of the
         * process.
         */
        var controller: ReaderConnectionController? = null

        var listDatabase: ArrayList<PropertyDetails> = ArrayList()
    }

    lateinit var binding: FragmentCurrentReservationBinding
    lateinit var selectedReservation: Reservations
    private var roomNumber: String = ""

    val reservationsList = ArrayList<Reservations>()
    /**
     * Returns false from interception, so touches always pass through to the recycler's children.
     */
    private val scrollListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    private fun initViews(selectedReservation: Reservations, propertyDetails: PropertyDetails) {
        binding.apply {

            horizontalrecyclerview.addOnItemTouchListener(scrollListener)

            roomNumber = selectedReservation.roomNumber.toString()

            roomtextvalue?.text = selectedReservation.roomNumber

            // The greeting keeps a trailing ", " after the first name.
            namevalue?.text = "${getString(R.string.Book_title)} ${
                UserInfoSingleTon.info.profile.firstName
            }, "
            // Languages missing from currentReservationDates fall back to this fixed pattern, e.g.
            // "05 Mar 2024 (02:00PM)".
            var dateTimeFormat = AsrConfig.currentReservationDates[Utility.userPreferenceLanguage]
            if (dateTimeFormat == null) dateTimeFormat =
                "dd MMM yyyy (hh:mma)"

            checkoutvalue?.text = Utility.getFormattedDate(
                selectedReservation.checkoutDate,
                AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
                dateTimeFormat
            )
            checkinvalue?.text = Utility.getFormattedDate(
                selectedReservation.checkinDate,
                AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
                dateTimeFormat
            )

            var apartmentfilterDetails: ApartmentDetails? = null

            // Takes the first apartment whose type matches. If none matches, the image URL stays
            // null and Coil shows the error drawable.
            for (apartmentDetails: ApartmentDetails in propertyDetails.apartmentDetails) {
                // This compares against the fragment's selectedReservation property, not the
                // parameter. The property is lateinit, so it must be assigned before initViews
                // runs, or this access throws.
                if (apartmentDetails.apartmentType == this@CurrentReservationFragment.selectedReservation.apartmentType) {
                    apartmentfilterDetails = apartmentDetails
                    break
                }
            }

            // Prefer the low resolution image, fall back to the high resolution one
            val imageURL: String? = if (apartmentfilterDetails?.apartmentLowResImageURL.isNullOrEmpty()) {
                apartmentfilterDetails?.apartmentHighResImageURL
            } else {
                apartmentfilterDetails?.apartmentLowResImageURL
            }

            val imageLoader = Coil.imageLoader(topimageview.context)
            val request = ImageRequest.Builder(topimageview.context)
                .data(imageURL)
                .target(topimageview)

            request.placeholder(R.drawable.default_room)
            request.error(R.drawable.default_room)
            request.setHeader("User-Agent", "ASR-Mobile-RWD")

            request.listener(object : ImageRequest.Listener{
                override fun onStart(request: ImageRequest) {
                }

                override fun onCancel(request: ImageRequest) {
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    // Only a successful load sets full opacity. On error or cancel, the view keeps
                    // whatever alpha it already had.
                    binding.topimageview.setAlpha(1f)

                }
            })
            imageLoader.enqueue(request.build())

            // The dropdown appears only when there is more than one reservation. Only the
            // single-reservation branch forces the overlay visible, and only the multi branch
            // lowers its alpha.
            if(reservationsList.size > 1){
                dropdownImage.visibility = View.VISIBLE
                alphaimagelayout.setImageResource(R.drawable.current_gradient_image_view)
                alphaimagelayout.setAlpha(0.6f)
            }else{
                dropdownImage.visibility = View.GONE
                alphaimagelayout.visibility = View.VISIBLE
                alphaimagelayout.setImageResource(R.drawable.current_single_list_bg)
            }

            propertyname?.text = propertyDetails.getPropertyNameWithLanguage(this@CurrentReservationFragment.selectedReservation.propertyName)
            addressvalue?.text = propertyDetails.addressWithLanguage
            confirmvalue?.text = selectedReservation.confirmationNumber


            var apartmentFilterDetails: ApartmentDetails? = null

            for (apartmentDetails: ApartmentDetails in propertyDetails.apartmentDetails) {
                // Inside apply, selectedReservation is the parameter. The earlier loop read the
                // fragment property, so the two lookups agree only when both hold the same
                // reservation.
                if (apartmentDetails.apartmentType == selectedReservation.apartmentType) {
                    apartmentFilterDetails = apartmentDetails
                    break
                }
            }


            var apartmentType = apartmentFilterDetails?.apartmentNameWithLanguage

            // Falls back to the raw apartment name when no apartment matched or its localized name
            // is null or empty.
            if (apartmentType.isNullOrEmpty()){
                this@CurrentReservationFragment.selectedReservation.apartmentTypeParsed = selectedReservation.apartmentName
            }else{
                this@CurrentReservationFragment.selectedReservation.apartmentTypeParsed = apartmentType
            }

            roomtypevalue?.text = this@CurrentReservationFragment.selectedReservation.apartmentTypeParsed

            //Sure
            suretext.setOnClickListener {

                // This is the first property whose synxisCode equals the reservation's
                // propertyCode. It is null when listDatabase is empty or has no match, and the
                // null is passed on to analytics.
                val reservationObj = listDatabase.find {
                    it.synxisCode == this@CurrentReservationFragment.selectedReservation.propertyCode
                }
                GuestAnalyticsHelper.trackCTAReservations(
                    "View Bill",
                    11,
                    this@CurrentReservationFragment.selectedReservation, reservationObj
                )
                DialogPositiveNegative(requireActivity())
                    .setTitle(getString(R.string.Go_Green_Confirmation_Dialog_Title))
                    .setMessage(getString(R.string.Go_Green_Confirmation_Dialog_Message))
                    .setPositiveButtonText(getString(R.string.Go_green_ok))
                    .setNegativeButtonText(getString(R.string.View_bill_invoice_email_no))
                    .addPositiveCallback { updateGoGreenStatus(selectedReservation, true) }
                    .addNegativeCallback { }
                    .show()
            }

            //NoThanks
            nothankstext.setOnClickListener {

                val reservationObj = listDatabase.find {
                    it.synxisCode == this@CurrentReservationFragment.selectedReservation.propertyCode
                }
                GuestAnalyticsHelper.trackCTAReservations(
                    "View Bill",
                    11,
                    this@CurrentReservationFragment.selectedReservation,
                    reservationObj
                )

                DialogPositiveNegative(requireActivity())
                    .setTitle(getString(R.string.Account_details_deactivate_account_are_you_sure_message))
                    .setMessage(getString(R.string.Go_Green_you_would_like_to_opt_out))
                    .setPositiveButtonText(getString(R.string.agree))
                    .setNegativeButtonText(getString(R.string.View_bill_invoice_email_no))
                    .addPositiveCallback { updateGoGreenStatus(selectedReservation, false) }
                    .addNegativeCallback { }
                    .show()
            }

            //View reservation
            viewrevervationvalue.setOnClickListener {

                val viewReservationDetailsFragment = ViewReservationDetailsFragment()
                val bundle =Bundle().apply {
                    // The key "Reservation" must match the one ViewReservationDetailsFragment
                    // reads, and Reservations must be Serializable.
                    putSerializable("Reservation", this@CurrentReservationFragment.selectedReservation)
                }
                viewReservationDetailsFragment.arguments = bundle
                // The cast throws if the fragment is detached or hosted by an activity other than
                // MainActivity.
                val mainActivity = this@CurrentReservationFragment.activity as MainActivity
                mainActivity.addFragment(viewReservationDetailsFragment)

            }

            addressPropertyCard.setOnClickListener {
                val intent = Intent(activity, ViewAddressActivity::class.java).apply {
                    // The name and address are read back from the displayed views, so the activity
                    // receives the localized text.
                    putExtra("name", binding.propertyname.text.toString())
                    putExtra("address", binding.addressvalue.text.toString())
                }
                startActivity(intent)
            }
        }
    }
}
