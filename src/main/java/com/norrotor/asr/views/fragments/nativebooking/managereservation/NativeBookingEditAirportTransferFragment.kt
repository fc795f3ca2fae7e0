/*
 * Lets the user change the flight number and arrival time of an airport transfer add-on and sends
 * them through the activity-wide ManageReservationViewModel. onCreateView builds the binding once,
 * wires the listeners in initializeView, then fills the labels and current values in
 * initializeData. Each flight-number edit or picked time re-runs the check that enables the update
 * button only when both fields hold text. On a success status the add-on and the listener take the
 * new values and the screen pops. Any other status shows an error dialog.
 */
package com.norrotor.asr.views.fragments.nativebooking.managereservation

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.booking.propertylisting.FacilityGroup
import com.norrotor.asr.business.booking.reservation.ManageReservationAddonOutput
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.databinding.NativeBookingEditAirportTransferFragmentBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.AsrSuccessDialog
import com.norrotor.asr.views.fragments.ASRBaseFragment

import java.util.Calendar

/**
 * Screen for editing the flight number and arrival time of an airport transfer add-on. Its state
 * comes from newInstance, which also keeps it in the arguments for a screen rebuilt by the system.
 */
class NativeBookingEditAirportTransferFragment: ASRBaseFragment(),
    TimePickerDialog.OnTimeSetListener {
    /**
     * Cached root view. While it is non-null, onCreateView returns the existing binding instead of
     * inflating again, so the fields keep their contents when the fragment's view is built again.
     */
    private var mView: View? = null
    /**
     * Assigned only on the first onCreateView, together with mView.
     */
    lateinit var binding: NativeBookingEditAirportTransferFragmentBinding
    private var manageReservationViewModel: ManageReservationViewModel? = null
    private var timePickerDialog: TimePickerDialog? = null
    /**
     * Add-on being edited. Its flightNumber and arrivalTime are overwritten after a successful
     * update.
     */
    private var addon: ManageReservationAddonOutput? = null
    private var reservations: Reservations? = null
    private var viewMoreFacilityList: List<FacilityGroup>? = null
    private var selectedProperty: BookingPropertyList? = null
    /**
     * Set only by newInstance. On a fragment rebuilt by the system it stays null, and the success
     * path falls back to the tag stored in the arguments.
     */
    private var airportTransferListener: INativeBookingManageReservation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read only when newInstance has not already set the fields. The safe
        // casts leave a field null if its argument is missing or of another type.
        if (reservations == null) reservations = arguments?.getSerializable(RESERVATION) as? Reservations
        if (addon == null) addon = arguments?.getSerializable(ADDON) as? ManageReservationAddonOutput
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates and wires the screen only the first time. Later calls skip straight to
        // returning the kept view.
        if (mView == null) {
            binding =
                NativeBookingEditAirportTransferFragmentBinding.inflate(
                    inflater,
                    container,
                    false
                )
            mView = binding.root
            viewMoreFacilityList = selectedProperty?.facilities?.displayFacilityGroup


            // Taking the model from the activity's provider shares one instance with other
            // fragments of the same activity.
            manageReservationViewModel =
                ViewModelProvider(requireActivity()).get(ManageReservationViewModel::class.java)

            // The listeners go on before the fields are filled, so prefilling the flight number
            // already triggers its watcher. The explicit enableUpdateButton at the end of
            // initializeData covers the arrival field, which has no watcher.
            initializeView()
            initializeData()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
        (requireActivity() as MainActivity).setStatusBarNonTransparent()
    }


    private fun initializeData() {
        binding.topbar.titleText.text = resources.getString(R.string.NB_Edit_Airport_Transfer_title)
        binding.enterflighttitle.text =
            resources.getString(R.string.NB_Edit_Airport_Transfer_enter_flight_no_arrival_time)
        binding.flighttext.text = resources.getString(R.string.NB_Edit_Airport_Transfer_flight_no)
        binding.arrivaltimetext.text =
            resources.getString(R.string.NB_Edit_Airport_Transfer_arrival_time)
        binding.updatebtn.text = resources.getString(R.string.NB_Edit_Airport_Transfer_update)
        binding.arrivaltimeet.hint =
            resources.getString(R.string.NB_Edit_Airport_Transfer_enter_arrival_time)
        binding.flightnoet.hint =
            resources.getString(R.string.NB_Edit_Airport_Transfer_enter_flight_no)

        // Prefills both fields from the add-on when one was given.
        binding.arrivaltimeet.text = addon?.arrivalTime
        binding.flightnoet.setText(addon?.flightNumber)
        enableUpdateButton();
    }

    private fun initializeView() {
        binding.topbar.imageView1.isClickable = true;
        binding.topbar.imageView1.setOnClickListener {
            backButtonClick()
        }

        // Only afterTextChanged does work. It re-checks the button after every flight-number edit.
        binding.flightnoet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                enableUpdateButton()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })


        // Tapping the arrival field opens the time picker. The picked time comes back through
        // onTimeSet.
        binding.arrivaltimeet.isClickable = true;
        binding.arrivaltimeet.setOnClickListener {
            arrivalTimeInputClick()
        }

        binding.updatebtn.setOnClickListener {
            updateButtonClick()
        }
    }

    private fun arrivalTimeInputClick() {
        // The picker starts at the device's current local time in 24-hour mode, not at the
        // add-on's saved arrival time.
        val calendar: Calendar = Calendar.getInstance()
        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        val minute: Int = calendar.get(Calendar.MINUTE)

        timePickerDialog = TimePickerDialog(
            activity, this, hour, minute,
            true
        )
        timePickerDialog?.show()
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        this.timePickerDialog?.dismiss()
        // Zero-padded 24-hour text. For example, hour 9 and minute 5 become "09:05".
        binding.arrivaltimeet.setText(String.format("%02d:%02d", hourOfDay, minute))
        enableUpdateButton();
    }


    private fun updateButtonClick() {
        // The indicator stays up until the LiveData returned by callAirportAddOns emits.
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        // A null flight text is sent as an empty string, while a null arrival text is passed on as
        // null.
        manageReservationViewModel?.callAirportAddOns(
            reservations,
            binding.flightnoet.text?.toString() ?: "",
            binding.arrivaltimeet.text?.toString()
        )?.observe(
            viewLifecycleOwner
        ) {
            AsrProgressIndicator.dialogDismiss()
            it?.let {
                // The status is lowercased first, so "Success" and "SUCCESS" both take the success
                // branch. A null emission only dismisses the indicator.
                when (it.status.lowercase()) {
                    "success" -> {
                        // The add-on and the listener get the submitted values before returning to
                        // the previous screen. A screen rebuilt by the system reports to the
                        // listener found by its tag.
                        addon?.flightNumber = binding.flightnoet.text?.toString()
                        addon?.arrivalTime = binding.arrivaltimeet.text?.toString()
                        (airportTransferListener ?: parentFragmentManager.findFragmentByTag(requireArguments().getString(LISTENER_TAG)) as? INativeBookingManageReservation)?.updateAirportTransferDetails(
                            binding.flightnoet.text?.toString(),
                            binding.arrivaltimeet.text?.toString()
                        )
                        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
                    }
                    else -> {
                        showUnexpectedErrorMessages()
                    }
                }
            }
        }
    }

    /**
     * Returns true only when both fields hold at least one character. Whitespace counts, so a
     * single space in each field enables the button.
     */
    private fun validateUpdateButton(): Boolean {

        if (binding.flightnoet.text == null || (binding.flightnoet.text?.length
                ?: 0) == 0
        ) {
            return false
        }

        return !(binding.arrivaltimeet.text == null
                || binding.arrivaltimeet.text?.length == 0)

    }

    private fun enableUpdateButton() {
        binding.updatebtn.isEnabled =
            validateUpdateButton()
    }

    private fun backButtonClick() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    private fun showUnexpectedErrorMessages() {
        // Limits the dialog to 80% of the screen width. For example, a 1080 px wide screen gives
        // 864 px.
        val dialogMaxWidth: Int = (resources.displayMetrics.widthPixels * 0.80).toInt()
        AsrSuccessDialog(
            activity as Context,
            resources.getString(
                R.string.Unexpected_error_popup_title
            ),
            resources.getString(
                R.string.Unexpected_error_popup_message
            ),
            dialogMaxWidth
        ).showDialog()
    }


    /**
     * The reservation is required. The add-on and listener may be null; with no add-on, a
     * successful update reaches only the listener. The reservation, the add-on and the listener's
     * tag are kept in the arguments too, so a screen rebuilt by the system has them.
     */
    companion object {
        private const val RESERVATION = "reservation"
        private const val ADDON = "addon"
        private const val LISTENER_TAG = "listener_tag"

        @JvmStatic
        fun newInstance(
            addons: ManageReservationAddonOutput?,
            reservation: Reservations,
            airportTransferListeners: INativeBookingManageReservation?
        ) =
            NativeBookingEditAirportTransferFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(RESERVATION, reservation)
                    putSerializable(ADDON, addons)
                    // Only a listener that is a Fragment leaves its tag here. Any other listener,
                    // or a fragment without a tag, stores a null tag.
                    putString(LISTENER_TAG, (airportTransferListeners as? Fragment)?.tag)
                }
                // Setting the fields directly as well means the first onCreate finds them non-null
                // and does not read them back from the arguments.
                this.addon = addons
                reservations = reservation
                this.airportTransferListener = airportTransferListeners
            }
    }
}
