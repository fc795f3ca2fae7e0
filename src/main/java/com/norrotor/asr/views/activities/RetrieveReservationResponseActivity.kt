/*
 * Shows reservations found either by confirmation number or by guest name and stay dates, lets the
 * user pick some of them, and hands the picked ones back to the calling screen. onCreate sets up
 * the view models and starts observing locally stored reservations and property details. It then
 * calls initializeView, which reads the intent extras and runs findReservations. Results get
 * localized apartment and property names from dataBasePropertyInfo before they are bound to the
 * list. Row taps arrive through onClicked, which keeps selectedReservationList and the confirm
 * button in step, and confirming stores the selections and finishes with RESULT_OK.
 */
package com.norrotor.asr.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.R
import com.norrotor.asr.adapters.ReservationResponseAdapter
import com.norrotor.asr.business.reservation.GetReservationDetailsResponse
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.ReservationDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.retrieveReservation.RetrieveReservationViewModel
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.databinding.ReservationResponseFragmentBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.reservation.ReservationViewModel
import com.norrotor.asr.views.fragments.reservation.UpcomingReservationViewModel

class RetrieveReservationResponseActivity : AsrBaseActivity(), OnClick {

    private lateinit var binding: ReservationResponseFragmentBinding
    private var checkIndateStr: String? = null
    private var checkoutDateStr: String? = null
    private var propertyName: String? = null
    private var confirmationNo: String? = null
    private var lastName: String? = null
    private var firstName: String? = null
    private var propertyCode: String? = null
    private lateinit var retrieveReservationViewModel: RetrieveReservationViewModel
    private lateinit var reservationViewModel: ReservationViewModel
    internal lateinit var upcomingViewModel: UpcomingReservationViewModel
    /**
     * Replaced as a whole each time the property observer delivers a non-empty list;
     * setApartmentNamesFromDB reads whatever it holds at the moment results are bound.
     */
    internal var dataBasePropertyInfo: java.util.ArrayList<PropertyDetails> = arrayListOf()
    private var reservationDetails: ReservationDetails? = null
    /**
     * Stays null until a lookup returns at least one reservation, so onClicked records nothing
     * before that.
     */
    private var selectedReservationList: ArrayList<GetReservationDetailsResponse.Reservation>? =
        null

    /**
     * Holds local reservations not marked "Arrived"; their property codes drive a property info
     * request when the database has no property details.
     */
    internal val reservationsList = arrayListOf<Reservations>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(RetrieveReservationResponseActivity::class.simpleName)
        super.onCreate(savedInstanceState)
        binding = ReservationResponseFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        retrieveReservationViewModel =
            ViewModelProvider(this)[RetrieveReservationViewModel::class.java]
        upcomingViewModel =
            ViewModelProvider(this)[UpcomingReservationViewModel::class.java]
        reservationViewModel =
            ViewModelProvider(this)[ReservationViewModel::class.java]
        // Each emission of local reservations registers a further observer on the property details
        // LiveData.
        reservationViewModel.reservationsLiveDataFromLocalDB.observe(this) {
            // The comparison is exact and case-sensitive, so only the status text "Arrived" is
            // excluded.
            reservationsList.addAll(it.filter { reservation -> reservation.reservationStatus != "Arrived" })
            // The non-null assertion throws if the view model returns no LiveData.
            upcomingViewModel.getPropertyDetailsFromDB(this)!!.observe(this) { propertyDetails ->
                if (propertyDetails.isNullOrEmpty()) {
                    upcomingViewModel.getPropertyInfo(reservationsList.map { it.propertyCode })
                } else {
                    dataBasePropertyInfo.clear()
                    dataBasePropertyInfo.addAll(propertyDetails)
                }
            }
        }
        initializeView()
    }

    /**
     * An empty or missing confirmation number selects the name search; otherwise the confirmation
     * search runs. Any missing extra is passed as the text "null", because toString is called on a
     * null String.
     */
    private fun findReservations() {
        if (confirmationNo.isNullOrEmpty()) {
            AsrProgressIndicator.showProgressIndicator(this, false)
            retrieveReservationViewModel.getReservationDetailsByName(
                checkIndateStr.toString(),
                checkoutDateStr.toString(),
                propertyCode.toString(),
                firstName.toString(),
                lastName.toString()
            ).observe(this) {
                AsrProgressIndicator.dialogDismiss()
                // A null response and a null reservation list both count as zero, so either one
                // shows the failure dialog.
                if ((it?.reservations?.size ?: 0) > 0) {
                    reservationDetails = it
                    // Processing must happen before formReservationsData, which binds
                    // reservationDetails to the list.
                    retrieveReservationViewModel.processRetrivedReservations(reservationDetails)
                    // A new empty list clears the earlier selection and lets onClicked start
                    // tracking taps.
                    selectedReservationList = arrayListOf()
                    formReservationsData()
                } else {
                    // The close and OK buttons both go back, which leaves this screen.
                    DialogGenericMessage(this@RetrieveReservationResponseActivity)
                        .setTitle(getString(R.string.Retrive_reservation_modal_unsuccessful_unable_to_retrive))
                        .setMessage(getString(R.string.retrieve_error_message))
                        .setButtonMessage(getString(R.string.Go_green_ok))
                        .addCloseButtonCallback { onBackPressedDispatcher.onBackPressed() }
                        .addPositiveCallback {
                            onBackPressedDispatcher.onBackPressed()
                        }
                        .show()
                }
            }
        } else {
            AsrProgressIndicator.showProgressIndicator(this, false)
            // This path sends only the dates and the confirmation number, with no property code or
            // guest names.
            retrieveReservationViewModel.getAccountActivityReservationDetails(
                checkIndateStr.toString(),
                checkoutDateStr.toString(),
                confirmationNo.toString(),
            ).observe(this) {
                AsrProgressIndicator.dialogDismiss()
                if ((it?.reservations?.size ?: 0) > 0) {
                    reservationDetails = it
                    retrieveReservationViewModel.processRetrivedReservations(
                        reservationDetails
                    )
                    selectedReservationList = arrayListOf()
                    formReservationsData()
                } else {
                    DialogGenericMessage(this@RetrieveReservationResponseActivity)
                        .setTitle(getString(R.string.Retrive_reservation_modal_unsuccessful_unable_to_retrive))
                        .setMessage(getString(R.string.Retrive_reservation_modal_unsuccessful_try_again))
                        .setButtonMessage(getString(R.string.Go_green_ok))
                        .addCloseButtonCallback { onBackPressedDispatcher.onBackPressed() }
                        .addPositiveCallback {
                            onBackPressedDispatcher.onBackPressed()
                        }
                        .show()
                }
            }
        }
    }

    private fun formReservationsData() {
        // Names must be filled in before the adapter is built, so the rows show the localized
        // names.
        setApartmentNamesFromDB()
        setRecyclerData()
    }

    private fun setRecyclerData() {
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setLayoutManager(layoutManager)
        // The activity is passed as the OnClick listener, so row taps come back to onClicked.
        val adapter = ReservationResponseAdapter(reservationDetails?.reservations, this)
        binding.propertynamelabel.text = reservationDetails?.propertyCode
        binding.totalRoomValue.text = reservationDetails?.totalRooms
        // Both dates are formatted with the pattern "dd MMM yyyy" from the raw extras.
        binding.checkInValue.text =
            DateConversionUtil.convertDate(checkIndateStr.toString(), "dd MMM yyyy")
        binding.checkOutValue.text =
            DateConversionUtil.convertDate(checkoutDateStr.toString(), "dd MMM yyyy")
        binding.recyclerView.adapter = adapter
    }

    private fun initializeView() {
        // Each extra is read only when present; a field whose extra is absent stays null.
        if (intent.hasExtra("CheckInDate")) {
            checkIndateStr = getIntent().getStringExtra("CheckInDate")
        }
        if (intent.hasExtra("name")) {
            propertyName = getIntent().getStringExtra("name")
        }
        if (intent.hasExtra("CheckoutDate")) {
            checkoutDateStr = getIntent().getStringExtra("CheckoutDate")
        }
        if (intent.hasExtra("ConfirmationNo")) {
            confirmationNo = getIntent().getStringExtra("ConfirmationNo")
        }
        if (intent.hasExtra("FirstName")) {
            firstName = getIntent().getStringExtra("FirstName")
        }
        if (intent.hasExtra("LastName")) {
            lastName = getIntent().getStringExtra("LastName")
        }
        if (intent.hasExtra("PropertyCode")) {
            propertyCode = getIntent().getStringExtra("PropertyCode")
        }
        binding.toolbar.titleText.text =
            getString(com.norrotor.asr.R.string.Retrive_multiple_reservation_title)
        binding.toolbar.imageView1.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.confirmButton.setOnClickListener {
            sendSelectedReservationList()
        }
        // Runs after all extras are read, because the lookup depends on them.
        findReservations()
    }

    private fun sendSelectedReservationList() {
        val selectedReservationArray: ArrayList<Reservations> = arrayListOf()
        // Nothing happens when the selection is null or empty.
        if (selectedReservationList != null && selectedReservationList?.isNotEmpty() == true) {
            selectedReservationList?.forEach {
                selectedReservationArray.add(retrieveReservationViewModel.createReservationFromSelectedPoint(it))
            }
            val bundle = Bundle()
            selectedReservationArray.forEach {
                // The flag is set before the insert and the serialization, so the stored copies
                // and the returned copies both carry it.
                it.isRetrievedReservation = true
            }
            retrieveReservationViewModel.insertReservationIntoLocalDB(selectedReservationArray)
            // The list is an ArrayList, so it can be put as Serializable; its Reservations
            // elements are serialized with it.
            bundle.putSerializable("reservationDetails", selectedReservationArray)
            DialogGenericMessage(this@RetrieveReservationResponseActivity)
                .setTitle(getString(R.string.Retrive_reservation_modal_successful_added_successfully))
                .setMessage(getString(R.string.Retrive_reservation_modal_successful_manage_reservation))
                .setButtonMessage(getString(R.string.Go_green_ok))
                .addPositiveCallback {
                    val intent = Intent()
                    // The caller can tell that selections were added by checking MESSAGE against
                    // "ConfirmAdded".
                    intent.putExtra("MESSAGE", "ConfirmAdded")
                    intent.putExtras(bundle)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                .show()
        }
    }

    /**
     * Reapplied on each resume, so the window flags and insets listener are set again after the
     * activity returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        setStatusBarNonTransparent()
    }

    fun setStatusBarNonTransparent() {
        // Draw behind the system bars and offset the root by their insets
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // A transparent status bar together with setDecorFitsSystemWindows(false) lets the content
        // extend under the bars; the insets listener then pushes the root back out from under
        // them.
        window.statusBarColor = ContextCompat.getColor(this, com.norrotor.asr.R.color.transparent)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The side and bottom margins come from the system bars, while the top margin comes from
        // the status bar alone. Returning CONSUMED keeps child views from applying the insets a
        // second time.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInset ->
            val insets = windowInset.getInsets(WindowInsetsCompat.Type.systemBars())
            val statusInset = windowInset.getInsets(WindowInsetsCompat.Type.statusBars())
            binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = insets.left
                bottomMargin = insets.bottom
                topMargin = statusInset.top
                rightMargin = insets.right
            }
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Presence is checked by confirmation number, but removal uses the item's own equality. For
     * example, selecting A when it is not yet listed adds it and enables the button, and
     * deselecting it again removes it and disables the button. While the list is null,
     * alreadySelected is null, so neither branch runs.
     */
    override fun onClicked(item: GetReservationDetailsResponse.Reservation?) {
        val alreadySelected =
            selectedReservationList?.any { it.confirmationNumber == item?.confirmationNumber }
        if (item?.isselected == true && alreadySelected == false) {
            selectedReservationList?.add(item)
        } else if (item?.isselected == false && alreadySelected == true) {
            selectedReservationList?.remove(item)
        }
        enableSaveButton(selectedReservationList?.isNotEmpty() == true)
    }

    private fun enableSaveButton(flag: Boolean) {
        binding.confirmButton.isEnabled = flag
    }

    private fun setApartmentNamesFromDB() {
        // For each result, the property is matched by synxisCode against the result's
        // propertyCode, then the apartment is matched by apartmentType. The apartment and property
        // names are overwritten only when both matches succeed, so unmatched rows keep their names
        // from the response.
        reservationDetails?.reservations?.forEach {
            val matchingApartment =
                dataBasePropertyInfo.find { property -> property.synxisCode == it.propertyCode }
                    ?.apartmentDetails
                    ?.find { apartment -> apartment.apartmentType == it.apartmentType }
            if (matchingApartment != null) {
                it.apartmentName = matchingApartment.apartmentNameWithLanguage
                it.propertyName = (dataBasePropertyInfo.find { property -> property.synxisCode == it.propertyCode }
                    ?.getPropertyNameWithLanguage(it.propertyName).toString())
            }
        }
    }
}
