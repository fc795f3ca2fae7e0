/*
 * Gathers a first name, a stay date range and a property, then starts a reservation lookup screen
 * and hands a confirmed reservation back to the host activity. initData wires the views once;
 * typing in the first-name field, the date picker callback and the property picker result each
 * re-run validateInput to switch the find button on or off. onDateRangeSet feeds updateDateUi,
 * which keeps yyyy-MM-dd strings that callResponseActivity and openEmailComposer read later. Both
 * result launchers are registered in property initializers, so they exist before the fragment is
 * created. The loaded, started and submitted analytics events share one eventId.
 */
package com.norrotor.asr.views.fragments.reservation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.norrotor.asr.R
import com.norrotor.asr.asrdaterangepicker.date.AsrSmoothDateRangePickerFragment
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.retrieveReservation.Property
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.RetrieveSearchByNameBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.activities.RetrieveReservationPropertySearchActivity
import com.norrotor.asr.views.activities.RetrieveReservationResponseActivity
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RetrieveSearchByFragment : ASRBaseFragment(), TextWatcher, AsrSmoothDateRangePickerFragment.OnDateRangeSetListener {

    /**
     * Epoch milliseconds at local midnight of the chosen check-in day, parsed back from
     * checkIndateStr in updateDateUi; stays 0 until a range is picked or if that parse throws.
     */
    private var checkInDateValue: Long = 0
    private var checkOutDateValue: Long = 0
    lateinit var binding: RetrieveSearchByNameBinding
    /**
     * Set only from the property picker result; while null, the Kotlin nullable toString in
     * callResponseActivity sends the text "null" for code and name.
     */
    private var searchproperyItem: Property? = null
    /**
     * Empty until the view is first inflated, then one serial number shared by every analytics
     * event from this fragment instance.
     */
    private var eventId = ""
    private val RETRIVE = "retrieve reservation by name"

    /**
     * yyyy-MM-dd strings, null until a range is picked; the email body swaps null for an empty
     * string.
     */
    private var checkIndateStr : String? = null
    private var checkoutDateStr : String? = null
    /**
     * Non-null after the first inflation, which makes onCreateView return the existing binding
     * root and skip initData, so eventId and the listeners are set up once per fragment instance.
     */
    private var mView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is in place while the base class's onCreate
        // runs.
        screenName = RetrieveSearchByFragment::class.simpleName
        super.onCreate(savedInstanceState)
    }

    companion object {

        fun newInstance(): RetrieveSearchByFragment {
            return RetrieveSearchByFragment()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        if (mView == null) {
            binding = RetrieveSearchByNameBinding.inflate(inflater, container, false)
            mView = binding.root
            eventId = Utility.generateSerialNumber()
            initData()
        }
        return binding.root
    }


    private fun initData() {


        val firstName =  UserInfoSingleTon.info.profile.firstName
        val lastName =  UserInfoSingleTon.info.profile.lastName
        // A missing first or last name in the profile shows a dialog whose OK and close buttons
        // both leave the screen; the setup below still runs behind it.
        if (firstName.isNullOrEmpty() || lastName.isNullOrEmpty()) {
            DialogGenericMessage(requireActivity())
                .setTitle(getString(R.string.Retrieve_Reservation_information_required_title))
                .setMessage(getString(R.string.Retrieve_Reservation_account_details_update_msg))
                .setButtonMessage(getString(R.string.Go_green_ok))
                .addPositiveCallback {
                    onBackClicked()
                } .addCloseButtonCallback {
                    onBackClicked()
                }
                .show()
        }
        // Starts disabled; validateInput checks first name, dates and property but not last name,
        // which is filled from the profile and locked.
        binding.findButton.isEnabled = false
        Utility.formatTextWithRedAsterisk(getString(R.string.Retrive_reservation_name_first_name) + "*",binding.firstNametv)
        Utility.formatTextWithRedAsterisk(getString(R.string.Retrive_reservation_name_last_name) + "*",binding.lastNametv)
        Utility.formatTextWithRedAsterisk(getString(R.string.Retrive_reservation_name_date) + "*",binding.datelabeltv)
        Utility.formatTextWithRedAsterisk(getString(R.string.Retrive_reservation_name_property_name) + "*",binding.propertyabeltv)

        binding.lastnameet.isEnabled = false
        binding.lastnameet.setText(UserInfoSingleTon.info.profile.lastName.toString())
        binding.propertyet.isClickable = true
        binding.propertyet.setOnClickListener {
            // The chosen property comes back through launcher.
            launcher.launch(Intent(requireActivity(), RetrieveReservationPropertySearchActivity::class.java))
        }

        binding.findButton.isClickable = true
        binding.findButton.setOnClickListener {
            GuestAnalyticsHelper.trackCTAForm(
                "submitted",
                "search",
                RETRIVE, -1, null, null, 0, "", eventId,""
            )
            callResponseActivity()
        }

        // Only the first-name field is watched; the date and property fields are filled in code
        // and re-run validation themselves.
        binding.firstnameet.addTextChangedListener(this)

        binding.dateinet.isClickable = true
        binding.dateinet.setOnClickListener {
            showSmoothDateRangePicker()
        }

        binding.sendemailLink.isClickable = true
        binding.sendemailLink.setOnClickListener {
            openEmailComposer()
        }

    }

    private fun onBackClicked() {
        // Does nothing once the fragment is detached, because activity is then null.
        this.activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun showSmoothDateRangePicker() {
        val smoothDateRangePickerFragment =
            AsrSmoothDateRangePickerFragment.newInstance(this)
        smoothDateRangePickerFragment.setAccentColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.asr_calender_color,
            ),
        )
        smoothDateRangePickerFragment.setThemeDark(false)
        // Shown through the activity's platform fragmentManager under the tag DatePickerDialog;
        // the chosen range reaches onDateRangeSet because this fragment was passed to newInstance
        // as the listener.
        smoothDateRangePickerFragment.show(
            this.activity?.fragmentManager,
            "DatePickerDialog",
        )
    }

    private var launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                val data: Intent? = result.data
                // The extra holds the chosen Property as JSON; it is parsed, stored for the search
                // and shown, and validation is re-run because the property field has no text
                // watcher.
                val selectedPropertyJson = data?.getStringExtra("SELECTEDPROPERTYNAME").toString()
                if (selectedPropertyJson != "") {
                    val selectedPropery =  Gson().fromJson(selectedPropertyJson,Property::class.java)
                    searchproperyItem = selectedPropery
                    binding.propertyet.setText(selectedPropery.getPropertyName())
                    enableFindButton(validateInput())
                }
            }
        }

    private fun callResponseActivity() {

        val intent = Intent(requireActivity(), RetrieveReservationResponseActivity::class.java)
        // Dates go as yyyy-MM-dd strings and may be null if no range was picked; the response
        // screen's outcome returns through responseLauncher.
        intent.putExtra("CheckInDate", checkIndateStr)
        intent.putExtra("CheckoutDate", checkoutDateStr)
        intent.putExtra("FirstName", binding.firstnameet.text.toString())
        intent.putExtra("LastName", binding.lastnameet.text.toString())
        intent.putExtra("PropertyCode", searchproperyItem?.hotelCode.toString())
        intent.putExtra("name", searchproperyItem?.getPropertyName().toString())
        responseLauncher.launch(intent)

    }

    private fun openEmailComposer() {
        val intent = Intent(Intent.ACTION_SEND)
        // Requests apps that handle email messages; the chooser lets the user pick among them.
        intent.type = "message/rfc822"
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            getString(R.string.Retrieve_Reservation_send_email_subject)
        )
        // Uses the stored yyyy-MM-dd dates and the property field text, with empty strings for
        // anything not yet chosen.
        intent.putExtra(
            Intent.EXTRA_TEXT,
            getRetrieveReservationEmailBody(
                checkIndateStr ?: "",
                checkoutDateStr ?: "",
                binding.propertyet.text?.toString() ?: ""
            )
        )
        // With no app able to take the chooser intent, the failure is only logged and the user
        // stays here.
        try {
            requireActivity().startActivity(
                Intent.createChooser(
                    intent,
                    "Send mail..."
                )
            )
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
            ASRLoger.writeError(Unit.toString())
        }
    }

    private fun getRetrieveReservationEmailBody(
        checkInDate: String,
        checkOutDate: String,
        asrProperty: String
    ): String {
        // Each placeholder is replaced literally wherever it appears in the string resource; a
        // placeholder not found in the resource is left as it is.
        return getString(
            R.string.Retrieve_Reservation_send_email_body
        )
            .replace("##check-in date##", checkInDate)
            .replace("##check-out date##", checkOutDate)
            .replace("##Ascott Property##", asrProperty)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Re-validates on every keystroke so the button tracks the field live.
        enableFindButton(validateInput())
    }

    override fun afterTextChanged(s: Editable?) {
        // Fires the started event after every edit, not only the first one.
        GuestAnalyticsHelper.trackCTAForm(
            "started",
            "search",
            RETRIVE, -1, null, null, 0, "", eventId,""
        )
    }

    private var responseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                val data: Intent? = result.data
                // Only the ConfirmAdded message is passed on; any other OK result leaves the user
                // on this screen.
                if (data?.getStringExtra("MESSAGE") != null &&
                    data.getStringExtra("MESSAGE") == "ConfirmAdded"
                ) {
                    val reservationDetails =
                        data.getSerializableExtra("reservationDetails")
                    // Copies reservationDetails into a fresh result intent, sets it on the host
                    // activity and finishes it, which closes the whole search screen.
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "reservationDetails",
                        reservationDetails
                    )
                    val intent = Intent()
                    intent.putExtra("MESSAGE", "ConfirmAdded")
                    intent.putExtras(bundle)
                    requireActivity().setResult(AppCompatActivity.RESULT_OK, intent)
                    requireActivity().finish()
                }
            }
        }

    private fun enableFindButton(enable: Boolean) {
        binding.findButton.isEnabled = enable
    }

    private fun validateInput(): Boolean {
        // Each of the three fields needs at least one non-whitespace character; a first name of
        // only spaces keeps the button disabled.
        return binding.firstnameet.text != null && binding.firstnameet.text.toString()
            .trim().isNotEmpty() && binding.dateinet.text != null && binding.dateinet.text.toString()
            .trim().isNotEmpty() && binding.propertyet.text != null && binding.propertyet.text.toString()
            .trim().isNotEmpty()
    }

    override fun onDateRangeSet(
        view: AsrSmoothDateRangePickerFragment?, yearStart: Int, monthStart: Int, dayStart: Int,
        yearEnd: Int, monthEnd: Int, dayEnd: Int,
    ) {
        // start date
        val checkindate = Calendar.getInstance()
        // getInstance starts at the current moment, so only year, month and day change and the
        // time of day stays as it is; Calendar months are zero-based, and the picker's month index
        // is stored unchanged.
        checkindate[Calendar.YEAR] = yearStart
        checkindate[Calendar.MONTH] = monthStart
        checkindate[Calendar.DAY_OF_MONTH] = dayStart
        // end date
        val checkoutDate = Calendar.getInstance()
        checkoutDate[Calendar.YEAR] = yearEnd
        checkoutDate[Calendar.MONTH] = monthEnd
        checkoutDate[Calendar.DAY_OF_MONTH] = dayEnd
        updateDateUi(checkindate, checkoutDate)
    }

    private fun updateDateUi(checkindate: Calendar, checkoutDate: Calendar) {
        // The first format is for display, the second is sent in intents; day 5 with month index 2
        // renders as 05/03 in the display text and as -03-05 in the stored string.
        val dateFormat1 = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val dateFormat2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val checkInDate1 = dateFormat1.format(checkindate.time)
        val checkInDate2 = dateFormat2.format(checkindate.time)
        val checkoutDate1 = dateFormat1.format(checkoutDate.time)
        checkoutDateStr =  dateFormat2.format(checkoutDate.time).toString()
        binding.dateinet.setText("$checkInDate1")
        checkIndateStr = "$checkInDate2"
        // The field shows both dates joined by a dash, which is also what validateInput checks for
        // non-emptiness.
        binding.dateinet.setText("$checkInDate1 - $checkoutDate1")
        try {
            // Parsing the yyyy-MM-dd strings drops the time of day kept in the Calendar, giving
            // local midnight values.
            checkOutDateValue =  dateFormat2.parse(checkoutDateStr).time
            checkInDateValue =  dateFormat2.parse(checkIndateStr).time
        } catch (e: Exception) {
            ASRLoger.writeError(e.message.toString())
        }
        // Validation runs even if the parse failed, because the display text and the date strings
        // are already set.
        enableFindButton(validateInput())
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Sends the loaded event each time the menu visibility is set to true, so it can fire more
        // than once per fragment.
        if (menuVisible) {
            GuestAnalyticsHelper.trackCTAForm(
                "loaded",
                "search",
                RETRIVE, -1, null, null, 0, "", eventId,""
            )
        }
    }
}
