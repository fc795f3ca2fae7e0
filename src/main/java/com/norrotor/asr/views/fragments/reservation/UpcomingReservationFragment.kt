/*
 * Lists the member's upcoming reservations, which are those whose status is not Arrived,
 * Cancelled, Past_reservation, NoShow or Departed, and drives each row's check-in step.
 * Reservations load from the local database through UpcomingReservationViewModel. Stored payment
 * statuses and property details then load, and modifyListAndSetAdapter groups the reservations,
 * sets each row's bubble and binds an adapter to the shared itemsList. A swipe refresh, a fragment
 * result or a retrieved reservation calls getMemberReservationList. parseAPIResponse merges the
 * reply, marks vanished reservations Cancelled and fetches missing property info. Row clicks
 * arrive as string tags on the view model's switch LiveData, and handleClick turns them into the
 * form, charges, QR code, manage or explore screens.
 */
package com.norrotor.asr.views.fragments.reservation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations.BubbleType
import com.norrotor.asr.Configurations.MemberType
import com.norrotor.asr.Configurations.ReservationType
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.PastReservationAdapter
import com.norrotor.asr.business.reservation.GetReservationChargesRequest
import com.norrotor.asr.business.reservation.GetReservationChargesResponse
import com.norrotor.asr.business.reservation.MemberReservationResponse
import com.norrotor.asr.business.reservation.PreArrivalCheckInFormFragment
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.getBooleanValue
import com.norrotor.asr.business.reservation.PropertyInfoResponse
import com.norrotor.asr.business.reservation.ReservationNotificationData
import com.norrotor.asr.business.reservation.ReservationSingleton
import com.norrotor.asr.business.reservation.ReservationStatusCheck
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AsrConnectivityHelper
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentUpcomingReservationBinding
import com.norrotor.asr.helpers.observeOnce
import com.norrotor.asr.localNotifications.LocalNotificationUtils
import com.norrotor.asr.views.activities.RetrieveReservationActivity
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.customviews.ReservationSelectRoom
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.dashboard.ReservationRootFragment
import com.norrotor.asr.views.fragments.nativebooking.managereservation.ManageReservationViewModel
import kotlin.jvm.internal.Ref

import java.util.Locale

class UpcomingReservationFragment : ASRBaseFragment() {
    lateinit var binding: FragmentUpcomingReservationBinding
    /**
     * Created anew on every modifyListAndSetAdapter call. It holds itemsList itself, so later
     * edits to itemsList appear only after notifyDataSetChanged.
     */
    private lateinit var upComingReservationAdapter: PastReservationAdapter
    private lateinit var reservationViewModel: UpcomingReservationViewModel
    /**
     * Rooms chosen for the last charges request. When the charges reply still needs payment,
     * parseAPIResponse hands this list to ReservationSummaryFragment.
     */
    private var clickedRoomsList: ArrayList<Reservations> = ArrayList()
    /**
     * Property details matched to reservations by synxisCode against propertyCode. Filled from the
     * local database or from a getPropertyInfo reply, and also added to
     * PastReservationFragment.dataBasePropertyInfo.
     */
    val dataBasePropertyInfo = ArrayList<PropertyDetails>()
    /**
     * Flat list of upcoming reservations, the source from which itemsList is regrouped. Retrieved
     * reservations are kept here even when a server reply omits them.
     */
    private val reservationsList = ArrayList<Reservations>()
    /**
     * Confirmation numbers with status Arrived at the last load. It stays null until the
     * local-database observer runs, and parseAPIResponse compares new replies against it.
     */
    private var activeConformationNumbers: List<String?>? = null
    /**
     * Groups from getSortedListWithoutClubbing, followed by one empty list appended whenever
     * groups exist. The adapter reads this exact instance, so it is cleared and refilled in place,
     * never replaced.
     */
    var itemsList = java.util.ArrayList<List<Reservations>>()
    /**
     * Rooms of the row last clicked for BubbleItemClicked or ExploreItem. The charges reply reads
     * the propertyCode of its first entry, so it must be set before any charges reply is handled.
     */
    private lateinit var clickedReservation: ArrayList<Reservations>
    /**
     * Stored check states per confirmation number, loaded from the database and extended when a
     * charges reply shows nothing due. setReservationStatusCheck prefers an entry here over the
     * reservation's own flags.
     */
    private val listPaymentStatus = ArrayList<ReservationStatusCheck>()
    /**
     * Property codes already asked for by modifyListAndSetAdapter, so each code is requested once.
     */
    private val requestedPropertyCodes = HashSet<String>()
    /**
     * Lets doDatabaseCall register its property-details observer only once per fragment instance,
     * even though doDatabaseCallForReservationStatus can fire many times. It is not reset when the
     * view is recreated.
     */
    private var called = false


    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = "UpcomingReservationFragment"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated before initViews, which writes into the binding.
        binding = FragmentUpcomingReservationBinding.inflate(inflater, container, false)
        initViews()
        // Scoped to this fragment, unlike ManageReservationViewModel, which gotoManageReservation
        // takes from the activity.
        reservationViewModel =
            ViewModelProvider(this)[UpcomingReservationViewModel::class.java]

        setErrorObserver(reservationViewModel)

        // switchToComponent posts a tag here and the clicked item to data. handleClick reads both,
        // so data must already hold the matching item when the tag arrives.
        reservationViewModel.switch.observe(viewLifecycleOwner) { item ->
            handleClick(item)
        }
        // One stream carries three reply kinds: the member reservation list, a list of property
        // info, and reservation charges. parseAPIResponse tells them apart by type.
        reservationViewModel.reservationVMResponse.observe(viewLifecycleOwner) {
            parseAPIResponse(it)
        }
        // Only the first emission is handled because of observeOnce, so later inserts into the
        // local database do not rerun this block.
        reservationViewModel.getReservationFromLocalDB()
        observeOnce(reservationViewModel.reservationsLiveDataFromLocalDB) {
            reservationsList.clear()
            // Example: stored statuses Arrived, Cancelled and any other value. The Arrived
            // confirmation number goes into activeConformationNumbers, and only the third
            // reservation enters reservationsList.
            activeConformationNumbers = it.filter { reservations ->
                reservations.reservationStatus == "Arrived"
            }.map { reservations ->
                reservations.confirmationNumber
            }
            binding.noReservationLayout.visibility = View.GONE
            reservationsList.addAll(it.filter { reservations ->
                reservations.reservationStatus !in listOf(
                    "Arrived", "Cancelled",
                    "Past_reservation", "NoShow",
                    "Departed"
                )
            })

            // A non-empty list starts the chain of stored statuses, then property details, then
            // the adapter. An empty list shows the no-reservation layout.
            if (reservationsList.isNotEmpty()) {
                doDatabaseCallForReservationStatus()
                binding.noReservationLayout.visibility = View.GONE
            } else {
                binding.noReservationLayout.visibility = View.VISIBLE
                // A pending resID with nothing to match shows the not-found dialog. resID is then
                // cleared so the dialog appears once; setApartmentNamesFromDB consumes it
                // otherwise.
                ASRApplication.resID?.let {
                    DialogGenericMessage(requireActivity()).setTitle(getString(R.string.Unexpected_error_popup_title))
                        .setMessage(
                            getString(R.string.Reservation_Not_Found_Description)
                        ).setButtonMessage(
                            getString(R.string.Go_green_ok)
                        ).addPositiveCallback {
                        }.show()
                    ASRApplication.resID = null
                }
            }
        }
        // A pmsID extra on the activity intent means a reservation should open automatically. That
        // extra is blanked to an empty string once the reservation is found.
        activity?.intent?.let {
            if (it.getStringExtra("pmsID") != null) {
                binding.pastReservationLoader.visibility = View.VISIBLE
            }
        }
        // Without a network connection the spinner is stopped here. Otherwise it keeps spinning
        // until parseAPIResponse receives the member reservation reply. An empty list is passed as
        // the reservations to add.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (AsrConnectivityHelper.isNetworkAvailable(requireContext())) {
                binding.noReservationLayout.visibility = View.GONE
                reservationViewModel.getMemberReservationList(ArrayList())
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
                DialogGenericMessage(requireContext()).setTitle(getString(R.string.error_data_no_refresh))
                    .setMessage(
                        getString(R.string.data_no_refresh_pls_try_again)
                    ).setButtonMessage(
                        getString(R.string.Go_green_ok)
                    ).addPositiveCallback {
                    }.show()
            }
        }
        // Reloads stored statuses and asks the server again, passing the current reservationsList.
        setFragmentResultListener("requestKey") { _, bundle ->
            doDatabaseCallForReservationStatus()
            binding.swipeRefreshLayout.isRefreshing = true
            reservationViewModel.getMemberReservationList(reservationsList)
        }

        // Looks up the pmsID from the bundle in itemsList and opens manage reservation for it. If
        // itemsList is still empty, nothing happens.
        setFragmentResultListener("notificationClick") { _, bundle ->
            for (list in itemsList) {
                var pmsId: String? = ""
                bundle.getString("pmsID")?.let {
                    pmsId = it
                }
                if (!pmsId.isNullOrEmpty()) {
                    val reservation = list.firstOrNull {
                        it.confirmationNumber == pmsId
                    }
                    if (reservation != null) {
                        reservationViewModel.switchToComponent(
                            "ChildItemClicked",
                            reservation
                        )
                        // Blanks the intent extra so setApartmentNamesFromDB does not open the
                        // same reservation again.
                        activity?.intent?.putExtra("pmsID", "")
                    }
                }

            }
        }

        return binding.root
    }

    /**
     * data.value holds either one Reservations or an ArrayList of a group's rooms. Each branch
     * that needs rooms first normalises it into clickedReservation.
     */
    private fun handleClick(item: Any?) {
        if (item == "BubbleItemClicked") {  // Register Form Clicked
            clickedReservation = ArrayList<Reservations>()
            clickedReservation.addAll(
                when (reservationViewModel.data.value is ArrayList<*>) {
                    true -> (reservationViewModel.data.value as ArrayList<*>).map { it as Reservations }
                    false -> listOf(reservationViewModel.data.value as Reservations)
                }
            )
            val bundle = Bundle()
            val splitRoomSeriesData = ArrayList<String>()
            // Builds labels for the room picker, in the form room label, index plus one, colon,
            // and apartmentTypeParsed. The index lines up with clickedReservation.
            for (i in clickedReservation.indices) {
                val roomName = String.format(
                    getString(R.string.NB_Property_Result_TopBar_Room) + " ${i + 1}"
                )
                splitRoomSeriesData.add(roomName + " : ${clickedReservation[i].apartmentTypeParsed}")
            }

            // Steps are checked in order across all rooms: registration form, then payment, then
            // QR code. Example: two rooms with one form missing take the form branch, even if
            // payment is also missing.
            if (!clickedReservation.all { it.reservationStatusCheck.registrationFormSubmitted }) {
                // With several rooms, the picker returns one Boolean per room, read by the same
                // index as clickedReservation, and only flagged rooms go to the form.
                if (clickedReservation.size > 1) {
                    val dialogSelectRoom = ReservationSelectRoom(requireContext(),
                        splitRoomSeriesData,
                        getString(R.string.Review_Registration_Form)
                    )
                    dialogSelectRoom.roomSelectionCallback {
                        val reservationFlags: List<Boolean> = it
                        val selectedReservations = ArrayList<Reservations>()
                        for (i in 0 until clickedReservation.size) {
                            if (reservationFlags[i]) {
                                selectedReservations.add(clickedReservation[i])
                            }
                        }
                        bundle.putSerializable(
                            "reservationDetails",
                            selectedReservations
                        )
                        val gotoPreArrivalCheckInForm: PreArrivalCheckInFormFragment =
                            PreArrivalCheckInFormFragment()
                        gotoPreArrivalCheckInForm.arguments = bundle
                        (activity as MainActivity).addFragment(gotoPreArrivalCheckInForm)
                        dialogSelectRoom.dismiss()
                    }.show()
                } else {
                    val gotoPreArrivalCheckInForm: PreArrivalCheckInFormFragment =
                        PreArrivalCheckInFormFragment()
                    bundle.putSerializable(
                        "reservationDetails",
                        clickedReservation
                    )
                    gotoPreArrivalCheckInForm.arguments = bundle
                    (activity as MainActivity).addFragment(gotoPreArrivalCheckInForm)
                }

            } else if (!clickedReservation.all { it.reservationStatusCheck.paymentComplted }) {
                if (clickedReservation.size > 1) {
                    val dialogSelectRoom = ReservationSelectRoom(requireContext(),
                        splitRoomSeriesData,
                        getString(R.string.Reservation_details_check_in)
                    )
                    // The progress indicator shown here is dismissed by parseAPIResponse when a
                    // reply arrives.
                    dialogSelectRoom.roomSelectionCallback {
                        activity?.let { it1 ->
                            AsrProgressIndicator.showProgressIndicator(
                                it1,
                                false
                            )
                        }
                        val reservationFlags: List<Boolean> = it
                        clickedRoomsList = ArrayList()
                        for (i in clickedReservation.indices) {
                            if (reservationFlags[i]) {
                                clickedRoomsList.add(clickedReservation[i])
                            }
                        }
                        val reservations = ArrayList<GetReservationChargesRequest.ReservationID>()
                        for (reservation in clickedRoomsList) {
                            reservations.add(
                                GetReservationChargesRequest.ReservationID(
                                    reservation.pmsResId,
                                    reservation.confirmationNumber
                                )
                            )
                        }
                        // Charges go out for all selected rooms under the property code of the
                        // first selected room.
                        reservationViewModel.getReservationCharges(
                            reservations,
                            clickedRoomsList[0].propertyCode
                        )
                        dialogSelectRoom.dismiss()
                    }.show()
                } else {
                    // Reset to the single room so that a summary opened from the charges reply
                    // shows this room.
                    clickedRoomsList.clear()
                    clickedRoomsList.add(clickedReservation[0])
                    val reservations = ArrayList<GetReservationChargesRequest.ReservationID>()
                    activity?.let { it1 ->
                        AsrProgressIndicator.showProgressIndicator(
                            it1,
                            false
                        )
                    }
                    reservations.add(
                        GetReservationChargesRequest.ReservationID(
                            clickedReservation[0].pmsResId,
                            clickedReservation[0].confirmationNumber
                        )
                    )
                    reservationViewModel.getReservationCharges(
                        reservations,
                        clickedReservation[0].propertyCode
                    )
                }
            } else {
                // Form and payment are complete for every room, so the QR code for the first room
                // opens.
                navigateToQrCode(clickedReservation)
            }
        } else if (item == "ChildItemClicked") {
            // Any error while dismissing the progress indicator is logged, and navigation goes on.
            try {
                AsrProgressIndicator.dialogDismiss()
            } catch (ex: Exception) {
                ASRLoger.writeError(ex.printStackTrace().toString())
            }
            gotoManageReservation(reservationViewModel.data.value as Reservations)
        } else if (item == "RetriveReservation") {
            // The result comes back through launcher.
            launcher.launch(Intent(requireActivity(), RetrieveReservationActivity::class.java))
        } else if (item == "ExploreItem") {
            clickedReservation = ArrayList<Reservations>()
            clickedReservation.addAll(
                when (reservationViewModel.data.value is ArrayList<*>) {
                    true -> (reservationViewModel.data.value as ArrayList<*>).map { it as Reservations }
                    false -> listOf(reservationViewModel.data.value as Reservations)
                }
            )
            // When no property matches, calling toString on the null fields passes the text "null"
            // as both country and city.
            val propertyInfo =
                dataBasePropertyInfo.firstOrNull { it.synxisCode == clickedReservation[0].propertyCode }

            (requireActivity() as MainActivity).exploreActivities(
                propertyInfo?.country.toString(),
                propertyInfo?.city.toString()
            )
        }
    }

    /**
     * Builds the QR payload through the view model, then opens GenerateQrCodeFragment with the
     * view model, the reservation, that payload and pmsResId.
     */
    private fun proceedToBarCodeScreen(reservation: Reservations) {
        //Generate QR code.
        val qrCodeStrings: String =
            reservationViewModel.getQRCodeStrings(reservation)
        val showQrCodeFragment =
            GenerateQrCodeFragment.newInstance(
                reservationViewModel,
                reservation,
                qrCodeStrings,
                getString(R.string.QR_Code_title_message),
                getString(R.string.QR_Code_subtitle_message),
                reservation.pmsResId
            )
        (requireActivity() as MainActivity).addFragment(showQrCodeFragment)
    }

    private fun parseAPIResponse(result: Any?) {
        // Dismissed first for every reply kind, including charges replies that follow a room
        // choice.
        AsrProgressIndicator.dialogDismiss()
        when (result) {
            is MemberReservationResponse -> {
                binding.swipeRefreshLayout.isRefreshing = false
                // The whole reply is saved, including Arrived and other non-upcoming reservations.
                reservationViewModel.insertReservationIntoLocalDB(result.reservations)
                // When a reply contains an Arrived reservation and the current tab is not active,
                // CheckoutRefresh is raised and the list is left unchanged.
                if (result.reservations.any { reservation -> reservation.reservationStatus == "Arrived" } && !ReservationRootFragment.isCurrentTabActive) {
                    setFragmentResult(
                        "CheckoutRefresh",
                        Bundle()
                    )
                    return
                } else {
                    // Refresh when a reservation that was not active before is now checked in
                    val newActiveConfirmationNumbers =
                        result.reservations.filter { response -> response.reservationStatus == "Arrived" }
                            .map { reservations -> reservations.confirmationNumber }

                    // Example: stored Arrived numbers are A, and the reply has A and B.
                    // containsAll is false, so CheckoutRefresh fires. While
                    // activeConformationNumbers is null the comparison is not false, and the new
                    // numbers are stored.
                    if (activeConformationNumbers?.containsAll(newActiveConfirmationNumbers) == false) {
                        setFragmentResult(
                            "CheckoutRefresh",
                            Bundle()
                        )
                        return
                    }
                    activeConformationNumbers = newActiveConfirmationNumbers
                }

                val list = ArrayList(result.reservations.filter { reservations ->
                    reservations.reservationStatus !in listOf(
                        "Arrived", "Cancelled",
                        "Past_reservation", "NoShow",
                        "Departed"
                    )
                })
                itemsList.clear()

                // Local reservations missing from the reply are marked Cancelled and saved, unless
                // they were retrieved manually. Example: locally X and Y, reply Y; X becomes
                // Cancelled.
                val itemsToCancel = ArrayList<Reservations>()
                for (reservation in reservationsList) {
                    if (!result.reservations.map(Reservations::confirmationNumber)
                            .contains(reservation.confirmationNumber) && !reservation.isRetrievedReservation
                    ) {
                        reservation.reservationStatus = "Cancelled"
                        itemsToCancel.add(reservation)
                    }
                }
                reservationViewModel.insertReservationIntoLocalDB(itemsToCancel)

                // Retrieved reservations are kept even when the reply omits them. distinctBy keeps
                // the first occurrence, so a reply copy wins over a retrieved copy with the same
                // confirmation number.
                list.addAll(reservationsList.filter(Reservations::isRetrievedReservation))
                val distinctReservations = list.distinctBy(Reservations::confirmationNumber)
                reservationsList.clear()
                reservationsList.addAll(distinctReservations)

                if (reservationsList.isNotEmpty()) {
                    val groupedReservations = reservationViewModel.getSortedListWithoutClubbing(
                        setCanShowBubble(reservationsList)
                    )
                    itemsList.addAll(groupedReservations)
                    setReservationStatusCheck()
                    if (itemsList.isNotEmpty()) {
                        // In both branches an empty trailing group is appended. Names come from
                        // memory when every property is known; otherwise the missing info is
                        // fetched, and the List reply rebuilds through modifyListAndSetAdapter.
                        val requiredTaskProperties = dataBasePropertyInfo.map { it.synxisCode }
                        val propertyCodes = reservationsList.map(Reservations::propertyCode)
                        if (propertyCodes.distinct()
                                .all { requiredTaskProperties.contains(it) }
                        ) {
                            itemsList.add(ArrayList())
                            setApartmentNamesFromDB()
                        } else {
                            itemsList.add(ArrayList())
                            reservationViewModel.getPropertyInfo(
                                reservationsList.map(Reservations::propertyCode)
                                    .distinct().filter { code -> code.isNotEmpty() })

                        }

                    } else {
                        binding.noReservationLayout.visibility = View.VISIBLE
                    }

                    // Stores the full reply, not just the upcoming subset.
                    ReservationSingleton.getInstance().saveReservation(result)
                } else {
                    // Nothing upcoming remains. Both lists are emptied, and the adapter is
                    // refreshed only if one was ever created.
                    itemsList.clear()
                    reservationsList.clear()
                    if (this::upComingReservationAdapter.isInitialized)
                        upComingReservationAdapter.notifyDataSetChanged()
                    binding.noReservationLayout.visibility = View.VISIBLE
                }
            }

            is List<*> -> {
                // Each element must be a PropertyInfoResponse; any other type throws a
                // ClassCastException. The details are saved, kept in memory and then used to
                // rebuild the list.
                val data = ArrayList<PropertyDetails>()
                result.forEach { propertyInfo ->
                    data.add((propertyInfo as PropertyInfoResponse).propertyDetails)
                }
                reservationViewModel.insertData(requireActivity(), data)
                dataBasePropertyInfo.addAll(data)
                PastReservationFragment.dataBasePropertyInfo.addAll(dataBasePropertyInfo)
                modifyListAndSetAdapter()
            }

            is GetReservationChargesResponse -> {
                AsrProgressIndicator.dialogDismiss()
                // The first clicked room's property must already be in dataBasePropertyInfo,
                // because first throws otherwise.
                val propertyDetails =
                    dataBasePropertyInfo.first { it.synxisCode == clickedReservation[0].propertyCode }
                // A null anywhere in the amount chain counts as 0.0. Example: amountDue "0" or
                // null counts as nothing due, while "12.50" does not.
                val reservationWithoutPayments =
                    result.reservations.filter { reservation -> reservation?.reservationCharges?.chargesSummary?.totalCharges?.amountDue?.toDouble() ?: 0.0 <= 0.0 }
                // Only rooms with nothing due are marked paid and recorded; rooms in the same
                // reply that still owe money are left as they were.
                if (reservationWithoutPayments.isNotEmpty()) {
                    reservationsList.forEach { reservation ->
                        reservationWithoutPayments.forEach { resWithoutPayments ->
                            if (reservation.confirmationNumber == resWithoutPayments.confirmationNumber) {
                                reservation.reservationStatusCheck.confirmationNumber =
                                    resWithoutPayments.confirmationNumber
                                reservation.reservationStatusCheck.paymentComplted = true
                                listPaymentStatus.add(reservation.reservationStatusCheck)
                            }
                        }
                    }
                    setPaymentStatus()
                } else {
                    // Every room owes money. With red-dot payment off and neither voucher nor
                    // points redeemable on the first reservation, the QR code opens directly.
                    if (!propertyDetails.isRedDotPaymentEnabled.getBooleanValue() &&
                        !result.reservations[0].voucherRedeemable!! && !result.reservations[0].isPointsRedeemable
                    ) {
                        navigateToQrCode(clickedReservation)
                        return
                    }
                    // Marks only the reservation matching the first reply entry as paid and ready
                    // for check-in.
                    if (result.reservations.first().webCheckinNonRdpStatus == true && !propertyDetails.isRedDotPaymentEnabled.getBooleanValue()) {
                        reservationsList.forEach { reservation ->
                            if (reservation.confirmationNumber == result.reservations.first().confirmationNumber) {
                                reservation.reservationStatusCheck.confirmationNumber =
                                    reservation.confirmationNumber
                                reservation.reservationStatusCheck.paymentComplted = true
                                reservation.reservationStatusCheck.readyForCheckIn = true
                                listPaymentStatus.add(reservation.reservationStatusCheck)
                            }
                        }
                        setPaymentStatus()
                    } else {
                        // Otherwise the summary screen handles payment for the rooms in
                        // clickedRoomsList.
                        val bundle = Bundle()
                        val gotoReservationDetails = ReservationSummaryFragment()
                        bundle.putSerializable("reservationDetails", clickedRoomsList)
                        gotoReservationDetails.arguments = bundle
                        (activity as MainActivity).addFragment(
                            gotoReservationDetails
                        )
                    }
                }

            }
        }
    }

    /**
     * Regroups reservationsList so the newly paid flags in listPaymentStatus reach the bubbles,
     * then saves listPaymentStatus. Unlike modifyListAndSetAdapter, it always appends the empty
     * trailing group and notifies the adapter.
     */
    private fun setPaymentStatus() {
        itemsList.clear()
        val list = reservationViewModel.getSortedListWithoutClubbing(
            setCanShowBubble(reservationsList)
        )
        itemsList.addAll(list)
        setReservationStatusCheck()
        itemsList.add(ArrayList())
        setApartmentNamesFromDB()
        activity?.let {
            reservationViewModel.insertPaymentData(
                it,
                listPaymentStatus
            )
        }
        upComingReservationAdapter.notifyDataSetChanged()
    }


    /**
     * Only the first room's QR code is shown, even for a group.
     */
    private fun navigateToQrCode(clickedReservation: ArrayList<Reservations>) {
        //Generate QR code.
        proceedToBarCodeScreen(clickedReservation[0])
    }

    private fun initViews() {
        binding.includeNoReservation.nopasstext.text =
            resources.getString(R.string.Upcoming_multiple_reservation_no_prompt_dont_see_reservation)
        binding.includeNoReservation.bookyourtext.text =
            resources.getString(R.string.Upcoming_multiple_reservation_search_manually)
        binding.includeNoReservation.bookstaybutton.text =
            resources.getString(R.string.Upcoming_reservation_3apartments_retrive_reservation)
        // Same retrieve flow as the RetriveReservation tag, so both results arrive at launcher.
        binding.includeNoReservation.bookstaybutton.setOnClickListener {
            launcher.launch(Intent(requireActivity(), RetrieveReservationActivity::class.java))
        }
    }

    private fun doDatabaseCallForReservationStatus() {
        // Each call registers another observer. A null or empty result keeps the current
        // listPaymentStatus, and every emission then calls doDatabaseCall.
        reservationViewModel.getReservationStatuses(requireActivity())!!.observe(viewLifecycleOwner)
        {
            if (!it.isNullOrEmpty()) {
                listPaymentStatus.clear()
                listPaymentStatus.addAll(it)
            }
            doDatabaseCall()
        }
    }

    private fun doDatabaseCall() {
        if (!called) {
            called = true
            // The observer stays registered, so each later emission of this LiveData rebuilds the
            // list again.
            reservationViewModel.getPropertyDetailsFromDB(requireActivity())!!.observe(
                viewLifecycleOwner
            ) {
                if (it.isNullOrEmpty()) {
                    // An empty table fetches info for every property code, unfiltered and possibly
                    // repeated.
                    reservationViewModel.getPropertyInfo(reservationsList.map {
                        it.propertyCode
                    })
                } else {
                    // Replaces the in-memory details, adds them to PastReservationFragment's copy,
                    // then builds the adapter.
                    dataBasePropertyInfo.clear()
                    dataBasePropertyInfo.addAll(it)
                    PastReservationFragment.dataBasePropertyInfo.addAll(it)
                    modifyListAndSetAdapter()
                }

            }
        }
    }

    /**
     * Asks the server only when at least one retrieved confirmation number is new. Example:
     * existing A and B. Retrieved B alone does nothing, while retrieved B and C sends both.
     */
    private fun addRetrievedReservation(retrievedReservations: ArrayList<Reservations>) {
        if (retrievedReservations.isNotEmpty()) {
            val allExistingCodes = reservationsList.map { it.confirmationNumber }
            val confirmationCodes = retrievedReservations.map { it.confirmationNumber }
            if (!allExistingCodes.containsAll(confirmationCodes)) {
                binding.noReservationLayout.visibility = View.GONE
                binding.swipeRefreshLayout.isRefreshing = true
                reservationViewModel.getMemberReservationList(retrievedReservations)
            }
        }
    }


    private fun modifyListAndSetAdapter() {
        // setCanShowBubble must run before grouping, since setReservationStatusCheck and
        // getBubbleType read canShowReadyToCheckInBubble.
        val list = setCanShowBubble(reservationsList)
        itemsList.clear()
        itemsList.addAll(reservationViewModel.getSortedListWithoutClubbing(list))
        setReservationStatusCheck()
        if (itemsList.isNotEmpty()) {
            itemsList.add(ArrayList())
        } else {
            binding.noReservationLayout.visibility = View.VISIBLE
        }
        // A new adapter and layout manager are attached on each call, replacing any earlier ones.
        upComingReservationAdapter =
            PastReservationAdapter(
                itemsList,
                reservationViewModel,
                "Upcoming"
            )

        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        binding.recyclerView.adapter =
            upComingReservationAdapter
        val requiredTaskProperties =
            dataBasePropertyInfo.map { it.synxisCode }
        val propertyCodes =
            reservationsList.map { it.propertyCode }
        val nonEmptyCodes = propertyCodes.distinct().filter { it.isNotEmpty() }
        // Example: codes P1 and P2 with only P1 known. The first call records both and fetches. If
        // the reply lacks P2, the next call finds addAll returns false and uses names from memory,
        // so the fetch is not repeated.
        if (nonEmptyCodes.all { it in requiredTaskProperties } ||
            !requestedPropertyCodes.addAll(nonEmptyCodes)
        ) {
            setApartmentNamesFromDB()
        } else {
            reservationViewModel.getPropertyInfo(
                reservationsList.map { it.propertyCode }
                    .distinct().filter { it.isNotEmpty() })
        }
    }


    /**
     * For each group, fills room labels, builds a fresh ReservationStatusCheck, picks the bubble,
     * then sets parentBubbleFlag. The check must be assigned before getBubbleType, which reads it.
     */
    private fun setReservationStatusCheck() {
        //        Check for the one node array List and two node list and set the Bubble Type
        for (reservations in itemsList) {
            for (i in reservations.indices) {
                // In a group of several rooms, a missing label becomes the room label plus its
                // index plus one, such as the room label with 2 for the second room. A single-room
                // group gets an empty roomNumber.
                if (reservations.size > 1) {
                    val roomName = reservations[i].roomNumber
                    if (roomName == null || roomName.isEmpty()) {
                        reservations[i].roomNumber =
                            String.format(
                                getString(R.string.NB_Property_Result_TopBar_Room) + " ${i + 1}"
                            )
                    }
                } else {
                    for (j in reservations.indices) {
                        reservations[j].roomNumber = ""
                    }
                }
                // With no match in reservationsList, toString turns the null confirmation number
                // into the text "null".
                val matchingReservation =
                    reservationsList.firstOrNull { it.confirmationNumber == reservations[i].confirmationNumber }
                val reservationCheck = ReservationStatusCheck()
                reservationCheck.confirmationNumber =
                    matchingReservation?.confirmationNumber.toString()
                // A stored status wins over the reservation's own fields. Example: stored
                // registrationFormSubmitted true with registerationFormUploaded false gives true.
                val paymentStatus =
                    listPaymentStatus.firstOrNull { it.confirmationNumber == matchingReservation?.confirmationNumber }
                reservationCheck.registrationFormSubmitted =
                    if (paymentStatus != null) paymentStatus.registrationFormSubmitted else matchingReservation?.registerationFormUploaded
                        ?: false
                reservationCheck.pmsResID = matchingReservation?.pmsResId
                reservationCheck.paymentComplted = if (paymentStatus != null) paymentStatus.paymentComplted else matchingReservation?.reservationStatusCheck?.paymentComplted == true
                reservations[i].reservationStatusCheck = reservationCheck
                reservations[i].apply {
                    bubbleType = getBubbleType(
                        reservations[i],
                        dataBasePropertyInfo.firstOrNull { it.synxisCode == reservations[i].propertyCode })
                }
            }
            // A single room, or a group where any room cannot show the ready bubble, clears the
            // flag. A group of several rooms that can all show it clears the flag if any room has
            // a QR bubble. It sets the flag when all rooms share one bubble type and otherwise
            // leaves it as it was.
            if (reservations.size == 1 || !reservations.all { it.canShowReadyToCheckInBubble }) {
                reservations.forEach { reservation ->
                    reservation.parentBubbleFlag = false
                }
            } else { // Size is more than 1
                if (reservations.any { reservation -> reservation.bubbleType == BubbleType.QRCodeBubble }) {
                    reservations.forEach { reservation ->
                        reservation.parentBubbleFlag = false
                    }
                } else if (reservations.all { reservation -> reservation.bubbleType == reservations[0].bubbleType }) {
                    reservations.forEach { reservation ->
                        reservation.parentBubbleFlag = true
                    }
                }
            }
        }
    }

    /**
     * Registered as a field initializer so that registration happens before the fragment starts,
     * which registerForActivityResult requires. A ConfirmAdded result with any Arrived reservation
     * is saved locally and raises RetrievedReservationRefresh; otherwise it goes through
     * addRetrievedReservation.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val status = result.data?.getStringExtra("MESSAGE")
                if (status == "ConfirmAdded") {
                    val reservationDetails: ArrayList<Reservations> =
                        result.data?.getSerializableExtra("reservationDetails") as java.util.ArrayList<Reservations>
                    if (reservationDetails.any { reservation -> reservation.reservationStatus == "Arrived" }) {
                        reservationViewModel.insertReservationIntoLocalDB(reservationDetails)
                        setFragmentResult("RetrievedReservationRefresh", Bundle())
                    } else {
                        addRetrievedReservation(reservationDetails)
                    }
                }
            }
        }

    /**
     * Changes the given reservations in place and returns the same list.
     * canShowReadyToCheckInBubble is set only for RMS properties and non-Booker members; all
     * others keep their earlier value, while isRMS is set for every reservation.
     */
    private fun setCanShowBubble(reservationsList: ArrayList<Reservations>): ArrayList<Reservations> {
        reservationsList.forEach { reservation ->
            val propertyDetails =
                dataBasePropertyInfo.firstOrNull { it.synxisCode == reservation.propertyCode }
            reservation.isRMS = propertyDetails?.pmsName == "RMS"
            if (propertyDetails?.pmsName == "RMS") {
                if (propertyDetails.getMemberType(reservation) != MemberType.Booker) {
                    if (propertyDetails.isASREnabled.getBooleanValue()) {
                        // The ready bubble needs ASR enabled, a synced reservation and a non-empty
                        // property timezone. canCheckInByDate then decides from the check-in date,
                        // the check-in time and the pre-arrival time.
                        reservation.canShowReadyToCheckInBubble = if (reservation.reservationSync) {
                            if (!propertyDetails.timezone.isNullOrEmpty()) {
                                reservationViewModel.canCheckInByDate(
                                    reservation.checkinDate,
                                    propertyDetails.timezone!!,
                                    propertyDetails.checkInTime!!,
                                    propertyDetails.globalprearrivalCheckinTime
                                )
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    } else {
                        reservation.canShowReadyToCheckInBubble = false
                    }
                }
            }
        }
        return reservationsList
    }

    /**
     * Only reservations whose property and apartment type both match get a display name, an image,
     * a localised property name and a scheduled notification. The rest keep their values and get
     * no notification.
     */
    private fun setApartmentNamesFromDB() {
        for (reservations in itemsList) {
            for (index in reservations.indices) {
                val apartmentDetails =
                    dataBasePropertyInfo.firstOrNull { it.synxisCode == reservations[index].propertyCode }?.apartmentDetails?.firstOrNull { it.apartmentType == reservations[index].apartmentType }
                if (apartmentDetails != null) {
                    reservations[index].apartmentTypeParsed =
                        apartmentDetails.apartmentNameWithLanguage.toString().ifEmpty {
                            reservations[index].apartmentName
                        }
                    reservations[index].propertyImages = (
                        apartmentDetails.apartmentLowResImageURL.toString()
                    )
                    reservations[index].propertyName =
                       dataBasePropertyInfo.firstOrNull { it.synxisCode == reservations[index].propertyCode }?.getPropertyNameWithLanguage(reservations[index].propertyName)
                          .toString()
                    setUpcomingReservationNotifications(
                        reservations[index],
                        dataBasePropertyInfo.firstOrNull { it.synxisCode == reservations[index].propertyCode }?.timezone
                    )
                }
            }
        }
        upComingReservationAdapter.notifyDataSetChanged()
        // Opens the reservation named by the intent's pmsID once names are set, then blanks the
        // extra. An empty pmsID matches nothing.
        activity?.let {
            it.intent?.let {
                val pmsID = it.getStringExtra("pmsID")
                pmsID?.let {
                    for (list in itemsList) {
                        if (!pmsID.isNullOrEmpty()) {
                            val reservation = list.firstOrNull {
                                it.confirmationNumber == pmsID
                            }
                            if (reservation != null) {
                                reservationViewModel.switchToComponent(
                                    "ChildItemClicked",
                                    reservation
                                )
                                activity?.intent?.putExtra("pmsID", "")
                            }
                        }
                    }
                }
            }
        }
        // A pending resID is matched against pmsResId or confirmationNumber. A match that can show
        // the ready bubble opens the bubble flow; a match that cannot gets the not-eligible
        // dialog; no match gets the not-found dialog. resID is always cleared afterwards.
        ASRApplication.resID?.let { reservationId ->
            val itemList =
                itemsList.firstOrNull { it.any { reservation -> reservation.pmsResId == reservationId || reservation.confirmationNumber == reservationId } }
            val reservation =
                itemList?.firstOrNull { it.pmsResId == reservationId || it.confirmationNumber == reservationId }
            if (reservationId.isNotEmpty() && reservation != null) {
                if (reservation.canShowReadyToCheckInBubble) {
                    reservationViewModel.switchToComponent(
                        "BubbleItemClicked",
                        reservation
                    )
                } else {
                    DialogGenericMessage(requireActivity()).setTitle(getString(R.string.Unexpected_error_popup_title))
                        .setMessage(
                            getString(R.string.Reservation_Not_Eligible_Description)
                        ).setButtonMessage(
                            getString(R.string.Go_green_ok)
                        ).addPositiveCallback {
                        }.show()
                }
            } else {
                DialogGenericMessage(requireActivity()).setTitle(getString(R.string.Unexpected_error_popup_title))
                    .setMessage(
                        getString(R.string.Reservation_Not_Found_Description)
                    ).setButtonMessage(
                        getString(R.string.Go_green_ok)
                    ).addPositiveCallback {
                    }.show()
            }
            ASRApplication.resID = null
        }
    }

    /**
     * The first unmet step decides, and bubbleMessage is set as a side effect. Registration comes
     * first, then payment, then a QR code when the property enables it, and otherwise a check-in
     * message.
     */
    private fun getBubbleType(reservation: Reservations, propertyDetails: PropertyDetails?): BubbleType {
        return when {
            !reservation.reservationStatusCheck.registrationFormSubmitted -> {
                reservation.bubbleMessage =
                    getString(R.string.Upcoming_reservation__check_in_day_room_ready)
                BubbleType.RegisterFormBubble
            }
            !reservation.reservationStatusCheck.paymentComplted -> {
                reservation.bubbleMessage =
                    getString(R.string.Upcoming_reservation__check_in_day_room_ready)
                BubbleType.PaymentBubble
            }
            propertyDetails?.isQRCodeEnabled.getBooleanValue() -> {
                reservation.bubbleMessage = getString(R.string.QR_Code_title_message)
                BubbleType.QRCodeBubble
            }
            else -> {
                // An empty check-in date gives the collect-key message. Otherwise the date is
                // formatted with the user's language pattern, or the English one if that is
                // missing, and put in place of ##time##.
                reservation.bubbleMessage = if (reservation.checkinDate.isEmpty()) {
                    getString(R.string.Current_reservation_not_assigned_collect_key)
                } else {
                    val userTargetTimeFormat =
                        AsrConfig.reservationAdapterTimesWithoutBraces[Utility.userPreferenceLanguage]
                            ?: AsrConfig.reservationAdapterTimesWithoutBraces[Locale.ENGLISH.language]
                    Utility.getFormattedDate(
                        reservation.checkinDate,
                        AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
                        userTargetTimeFormat!!
                    )?.let {
                        getString(R.string.Upcoming_reservation_list_collect_your_keys).replace(
                            "##time##",
                            it
                        )
                    }.toString()
                }
                BubbleType.CheckInBubble
            }
        }
    }


    private fun setUpcomingReservationNotifications(
        reservation: Reservations,
        timeZone: String?
    ) {
        // A null or empty timezone falls back to a fixed offset string before
        // Utility.formatTimeZone.
        val timeZoneString = if (timeZone.isNullOrEmpty()) {
            "+08:00"
        } else {
            timeZone
        }

        // Scheduled for the check-in date each time setApartmentNamesFromDB runs, with the
        // property name and confirmation number in the text.
        LocalNotificationUtils().scheduleNotificationForReservation(
            ReservationNotificationData(
                confirmationNumber = reservation.confirmationNumber,
                preCheckInDate24 = reservation.checkinDate,
                preCheckInDate24Title = getString(R.string.Notification_Heading_Checkin),
                preCheckInDate24Desc = String.format(
                    getString(R.string.Notification_Description_Checkin),
                    reservation.propertyName,
                    reservation.confirmationNumber
                ),
                reservationType = ReservationType.Upcoming,
                timezone = Utility.formatTimeZone(timeZoneString)
            ), requireContext()
        )
    }


    private fun gotoManageReservation(reservation: Reservations) {
        var gotoManagePage: String? = null
        // Taken from the activity so that the Cancel, Change and View screens read the same
        // reservation and policy set here.
        val manageReservationViewModel =
            ViewModelProvider(
                requireActivity()
            )[ManageReservationViewModel::class.java]
        // Dismissed when the manage data arrives, whatever option it carries.
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        manageReservationViewModel.getManageReservationData(reservation).observe(
            viewLifecycleOwner
        ) {
            AsrProgressIndicator.dialogDismiss()
            gotoManagePage = it?.manageReservationOptions?.ManageOption
            // Any other option value only dismisses the progress dialog. A null option clears the
            // shared reservation and policy and opens the details screen.
            when (gotoManagePage) {
                "Cancel" -> {
                    manageReservationViewModel.reservation = it
                    manageReservationViewModel.reservationPolicy = it?.cancellationPolicy
                    (activity as MainActivity).addFragment(CancelReservationFragment())
                }

                "Change" -> {
                    manageReservationViewModel.reservation = it
                    manageReservationViewModel.reservationPolicy = it?.reservationPolicies
                    (activity as MainActivity).addFragment(ChangeReservationFragment())
                }

                "ViewRoom" -> {
                    manageReservationViewModel.reservation = it
                    manageReservationViewModel.reservationPolicy = null
                    (activity as MainActivity).addFragment(ViewReservationFragment())
                }

                null -> {
                    manageReservationViewModel.reservation = null
                    manageReservationViewModel.reservationPolicy = null
                    GotoManageReservationCallback(Ref.ObjectRef(), this@UpcomingReservationFragment, reservation).invoke(it)
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment reads its data from its view model and the activity
         * intent.
         */
        @JvmStatic
        fun newInstance() =
            UpcomingReservationFragment()
    }

}
