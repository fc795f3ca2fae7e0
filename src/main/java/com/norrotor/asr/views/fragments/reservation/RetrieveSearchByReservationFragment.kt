/*
 * A form for finding a reservation by confirmation number and stay dates, with a Find button that
 * is enabled only while both fields hold non-blank text. Picking a range in the date dialog fills
 * the date field and stores check-in and check-out strings. The search intent and the email body
 * both read those strings. Find opens RetrieveReservationResponseActivity through a launcher
 * registered as a property initializer, as AndroidX requires registration before the fragment is
 * started. A "ConfirmAdded" reply is passed up to the host activity, which is then finished.
 * Analytics "loaded", "started" and "submitted" events share one eventId.
 */
package com.norrotor.asr.views.fragments.reservation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.norrotor.asr.R
import com.norrotor.asr.asrdaterangepicker.date.AsrSmoothDateRangePickerFragment
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.RetrieveSearchByReservationBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.activities.RetrieveReservationResponseActivity
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RetrieveSearchByReservationFragment :
    ASRBaseFragment(), TextWatcher, AsrSmoothDateRangePickerFragment.OnDateRangeSetListener {
    /**
     * Only assigned once and checked, so the layout is built a single time per fragment instance.
     */
    private var mView: View? = null
    /**
     * Check-in as yyyy-MM-dd, null until a range is picked; used as an intent extra and in the
     * email body.
     */
    private var checkIndateStr: String? = null
    private var checkoutDateStr: String? = null
    /**
     * Epoch millis at local midnight, parsed back from the stored strings in updateDateUi.
     */
    private var checkInDateValue: Long = 0
    private var checkOutDateValue: Long = 0
    private var eventId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(RetrieveSearchByReservationFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On later calls the existing binding is returned, so typed text, listeners and eventId
        // survive a view rebuild.
        if (mView == null) {
            binding = RetrieveSearchByReservationBinding.inflate(
                inflater, container, false
            )
            mView = binding.root
            eventId = Utility.generateSerialNumber()
            initData()

        }
        return binding.root
    }

    private fun initData() {
        // The trailing asterisk is what the helper colours red to mark the field as required.
        var str = getString(R.string.Retrive_reservation_reservation_confirmation_number) + "*"
        Utility.formatTextWithRedAsterisk(str, binding.firstNametv)

        str = getString(R.string.Retrive_reservation_name_date) + "*"
        Utility.formatTextWithRedAsterisk(str, binding.datelabeltv)

        // Stays disabled until validateInput sees both fields filled.
        binding.findButton.isEnabled = false
        // The fragment is its own TextWatcher, so each edit re-runs validation and sends a
        // "started" event.
        binding.confirmeet.addTextChangedListener(this)
        binding.findButton.setOnClickListener {
            callResponseActivity()

        }

        binding.dateinet.isClickable = true
        binding.dateinet.setOnClickListener({
            showSmoothDateRangePicker()
        })
        binding.sendemailLink.isClickable = true
        binding.sendemailLink.setOnClickListener({
            openEmailComposer()
        })
    }

    companion object {
        fun newInstance(): RetrieveSearchByReservationFragment {
            return RetrieveSearchByReservationFragment()
        }
    }

    lateinit var binding: RetrieveSearchByReservationBinding

    private fun showSmoothDateRangePicker() {
        // Passing this makes onDateRangeSet receive the chosen range; the dialog is shown through
        // the activity's platform fragment manager.
        val smoothDateRangePickerFragment = AsrSmoothDateRangePickerFragment.newInstance(this)
        smoothDateRangePickerFragment.setAccentColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.asr_calender_color
            )
        )
        smoothDateRangePickerFragment.setThemeDark(false)
        smoothDateRangePickerFragment.show(
            activity?.fragmentManager,
            "DatePickerDialog"
        )
    }

    private fun callResponseActivity() {

        // The "submitted" step of the same form event that "loaded" and "started" report.
        GuestAnalyticsHelper.trackCTAForm(
            "submitted",
            "search",
            "retrieve reservation by reservation",
            -1,
            null,
            null,
            0,
            "",
            eventId,
            ""
        )

        // Dates go as yyyy-MM-dd, or null if no range was picked; the confirmation number is sent
        // untrimmed.
        val intent = Intent(requireActivity(), RetrieveReservationResponseActivity::class.java)
        intent.putExtra("CheckInDate", checkIndateStr)
        intent.putExtra("CheckoutDate", checkoutDateStr)
        intent.putExtra("ConfirmationNo", binding.confirmeet.text.toString())
        // The reply is handled by the launcher callback below.
        launcher.launch(intent)

    }

    // Passes a newly added reservation back to the hosting activity and closes it
    var launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
        if (result!!.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val message = data?.getStringExtra("MESSAGE")
            // Only the "ConfirmAdded" reply closes the screen; other OK results and cancellations
            // leave the form open.
            if (message != null && message == "ConfirmAdded") {
                val reservationDetails = if (data != null) {
                    data.getSerializableExtra("reservationDetails")
                } else {
                    null
                }
                // Re-wraps the details under the same key so the host reads them as if sent
                // straight from the response activity; the value is null when the extra is
                // missing.
                val bundle = Bundle()
                bundle.putSerializable("reservationDetails", reservationDetails)
                val mIntent = Intent()
                mIntent.putExtra("MESSAGE", "ConfirmAdded")
                mIntent.putExtras(bundle)
                // The result must be set before finish so it is delivered to the caller.
                requireActivity().setResult(Activity.RESULT_OK, mIntent)
                requireActivity().finish()
            }
        }
    }

    private fun openEmailComposer() {
        val emailIntent = Intent(Intent.ACTION_SEND)
        // The message/rfc822 type limits the chooser to apps that handle mail.
        emailIntent.type = "message/rfc822"

        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            getString(R.string.Retrieve_Reservation_send_email_subject)
        )
        // With no range picked, the date placeholders are replaced with empty strings.
        emailIntent.putExtra(
            Intent.EXTRA_TEXT,
            getRetrieveReservationEmailBody(
                checkIndateStr ?: "",
                checkoutDateStr ?: ""
            )
        )
        // When no app can take the intent, the exception is logged instead of crashing on the tap.
        try {
            requireActivity().startActivity(Intent.createChooser(emailIntent, "Send mail..."))
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
            ASRLoger.writeError(Unit.toString())
        }
    }

    private fun getRetrieveReservationEmailBody(checkInDate: String, checkOutDate: String): String {
        // Replaces the two date placeholders with the given strings and always blanks the property
        // placeholder, for example "##check-in date##" becomes the stored yyyy-MM-dd check-in.
        return getString(R.string.Retrieve_Reservation_send_email_body).replace(
            "##check-in date##", checkInDate
        ).replace("##check-out date##", checkOutDate).replace("##Ascott Property##", "")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Runs on every keystroke, so clearing the number disables Find again at once.
        enableFindButton(validateInput())
    }

    override fun afterTextChanged(s: Editable?) {
        GuestAnalyticsHelper.trackCTAForm(
            "started",
            "search",
            "retrieve reservation by reservation",
            -1,
            null,
            null,
            0,
            "",
            eventId,
            ""
        )
    }

    override fun onDateRangeSet(
        view: AsrSmoothDateRangePickerFragment?,
        yearStart: Int,
        monthStart: Int,
        dayStart: Int,
        yearEnd: Int,
        monthEnd: Int,
        dayEnd: Int
    ) {
        // Only the date fields are set; the time of day stays at the current clock time.
        // Calendar.MONTH is zero-based, so month values are taken in that form.
        val checkindate = Calendar.getInstance()
        checkindate.apply {
            set(Calendar.YEAR, yearStart)
            set(Calendar.MONTH, monthStart)
            set(Calendar.DAY_OF_MONTH, dayStart)
        }
        val checkoutdate = Calendar.getInstance()
        checkoutdate.apply {
            set(Calendar.YEAR, yearEnd)
            set(Calendar.MONTH, monthEnd)
            set(Calendar.DAY_OF_MONTH, dayEnd)
        }
        updateDateUi(checkindate, checkoutdate)
    }

    private fun updateDateUi(checkindate: Calendar, checkoutDate: Calendar) {
        // Dates are shown as dd/MM/yyyy and stored as yyyy-MM-dd; day 5 with month index 2 shows
        // as "05/03/…" and is stored as "…-03-05".
        val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val formatter1 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val checkInStr = formatter.format(checkindate.time)
        val checkInStr2 = formatter1.format(checkindate.time)
        val checkOutStr = formatter.format(checkoutDate.time)
        checkoutDateStr = formatter1.format(checkoutDate.time).toString()
        binding.dateinet.setText("" + checkInStr)
        checkIndateStr = checkInStr2.toString()
        binding.dateinet.text = "$checkInStr - $checkOutStr"
        try {
            // Parsing the yyyy-MM-dd text drops the time part, giving local midnight. On failure
            // the error is logged and the previous millis stay.
            checkOutDateValue =
                formatter1.parse(checkoutDateStr!!)!!.time
            checkInDateValue =
                formatter1.parse(checkIndateStr!!)!!.time
        } catch (e: Exception) {
            ASRLoger.writeError(e.message.toString())
        }
        // The date field was just filled, so Find may now become enabled if a number is already
        // typed.
        enableFindButton(validateInput())
    }

    private fun enableFindButton(isEnabled: Boolean) {
        binding.findButton.isEnabled = isEnabled
    }


    private fun validateInput(): Boolean {
        // Trimming drops every character up to and including space, so text made only of spaces or
        // control characters counts as empty.
        return !(binding.dateinet.text == null || binding.dateinet!!.text.toString().trim { it <= ' ' }.isEmpty() ||
                binding.confirmeet.text == null ||
                (binding.confirmeet.text.toString().trim { it <= ' ' }.isEmpty()))
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Sends "loaded" each time the fragment becomes visible, for example when a pager switches
        // to it.
        if (menuVisible) {
            GuestAnalyticsHelper.trackCTAForm(
                "loaded",
                "search",
                "retrieve reservation by reservation",
                -1,
                null,
                null,
                0,
                "",
                eventId,
                ""
            )

        }
    }

}
