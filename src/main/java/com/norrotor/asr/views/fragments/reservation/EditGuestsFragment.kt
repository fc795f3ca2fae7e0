/*
 * Lets a user view and change the guest list of one reservation. The primary guest fills fixed,
 * locked fields, and every other existing guest becomes a locked row in addGuestLayout. A button
 * appends one editable row for a new guest. validateData reads the editable rows; its result
 * enables the create button and forms the add request. Each locked row's remove label sends a
 * remove request after confirmation. Both requests go through the view model, whose response
 * observer updates clickedReservation.guests, rebuilds every row through addApiGuestData and
 * publishes the new list as fragment results.
 */
package com.norrotor.asr.views.fragments.reservation

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.GuestUpdateRequest
import com.norrotor.asr.business.reservation.GuestUpdateResponse
import com.norrotor.asr.business.reservation.Guests
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.configs.utils.ValidationManager
import com.norrotor.asr.databinding.FragmentEditGuestsBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.customviews.AsrCustomEditText
import com.norrotor.asr.views.customviews.AsrCustomTextView
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.util.ArrayList

class EditGuestsFragment : ASRBaseFragment() {
    lateinit var binding: FragmentEditGuestsBinding
    var removingView: View? = null
    /**
     * Set in the remove confirmation callback just before the request is sent. On a successful
     * remove, the observer subtracts it from clickedReservation.guests, so only entries equal to
     * it are dropped.
     */
    lateinit var removinngItem: Guests
    lateinit var upcomingReservationViewModel: UpcomingReservationViewModel
    /**
     * Read by the observer, the email watcher and validateData. Filled from the arguments in
     * onCreateView; after each successful add or remove its guests list is replaced by a new list
     * rather than edited in place.
     */
    lateinit var clickedReservation : Reservations
    private lateinit var propertDetail: PropertyDetails
    private var counter = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("EditGuestsFragment")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentEditGuestsBinding.inflate(inflater, container, false)
        // Provided with this fragment as owner, so the view model is scoped to this fragment
        // rather than shared with the activity.
        upcomingReservationViewModel = ViewModelProvider(this).get(UpcomingReservationViewModel::class.java)
        setErrorObserver(upcomingReservationViewModel)
        // Observed with viewLifecycleOwner, so no callbacks arrive after the view is destroyed.
        // Every emitted value dismisses the progress indicator, but only a GuestUpdateResponse
        // changes the screen.
        upcomingReservationViewModel.reservationVMResponse.observe(viewLifecycleOwner, Observer {
            AsrProgressIndicator.dialogDismiss()
            when (it){
                is GuestUpdateResponse ->{
                  // Status must be exactly "Success" and the echoed action must be "remove" or
                  // "add"; any other combination leaves the rows as they are.
                  if (it.status == "Success" && it.action == "remove"){
                      GuestAnalyticsHelper.trackInAppServices("Edit Guest Details",58,clickedReservation,propertDetail,"Remove","","")

                      // After subtracting, the layout is emptied and rebuilt from the new list, so
                      // the removed row disappears and the remaining rows are renumbered.
                      clickedReservation.guests = clickedReservation.guests.minus(removinngItem)
                      counter = 0
                      binding.addGuestLayout.removeAllViews()
                      addApiGuestData(clickedReservation.guests)
                      informPreviousFragments()
                  } else if (it.status == "Success" && it.action == "add"){
                      GuestAnalyticsHelper.trackInAppServices("Edit Guest Details",-1,clickedReservation,propertDetail,"Add","","")

                      // Must run before removeAllViews below, because validateData reads the
                      // editable rows. The guest from the last editable row is paired with the
                      // single pmsMemberId returned in the response.
                      val alldata = validateData()
                      val lastGuest = alldata.map { it2->
                          return@map it2.second
                      }.last()
                      binding.addGuestLayout.removeAllViews()
                      counter = 0
                      // Stored with isPrimary false, so the rebuild below shows the new guest as a
                      // locked row instead of an editable one.
                      clickedReservation.guests = clickedReservation.guests + Guests("",lastGuest.firstName,lastGuest.lastName,lastGuest.emailAddress,false,it.pmsMemberId)
                      addApiGuestData(clickedReservation.guests)
                      informPreviousFragments()
                      val bottomDialog = DialogPositiveNegative(requireActivity())
                      bottomDialog.setTitle(getString(R.string.Add_guest_details2_add_details)).setMessage(
                          getString(
                              R.string.Guest_added_successfully
                          )
                      ).setPositiveButtonText(getString(R.string.Upcoming_multiple_reservation_room_not_ready_ok))
                          .setNegativeButtonVisibility(View.GONE)
                          .setCloseButtonVisibility(View.VISIBLE)
                          .show()
                    // The rebuild leaves no editable row, so the button stays off until a row is
                    // added and a watcher re-enables it.
                    binding.createButton.isEnabled = false
                  }
                }
            }
        })

        // Assigned after the observer is registered but before any request can be sent. The
        // observer, the row handlers and addApiGuestData all read clickedReservation.
        clickedReservation = getSerializable("reservation", Reservations::class.java)
        propertDetail = getSerializable("propertyDetail", PropertyDetails::class.java)

        addApiGuestData(clickedReservation.guests)

        binding.appbar.titleText.text = getString(R.string.Add_guest_details2_add_details)
        binding.appbar.imageView1.setOnClickListener {
            backPressed()
        }
        // The number is childCount + 2 because guest 1 is the primary in the fixed fields. For
        // example, with two locked rows the new row gets the guest title followed by 4.
        binding.addGuestButton.setOnClickListener {
            counter += 1
            addGuestLocal(getString(R.string.Add_guest_page_guest_title)+" "+(binding.addGuestLayout.childCount+2).toString())
            it.visibility = View.GONE
        }
        binding.createButton.setOnClickListener{
            // Falls back to an empty member id when the profile has none.
            val userId = UserInfoSingleTon.info.profile.memberId ?: ""

            // Sends the guest from every editable row. Invalid rows would contribute an empty
            // GuestUpdateRequest.Guest, and the text watchers keep this button disabled unless
            // every row passes validateData.
            val apiRequest = GuestUpdateRequest(Utility.createRandomString(), clickedReservation.pmsResId,validateData().map { it2 ->
                it2.second
            },userId)
            activity?.let {
                AsrProgressIndicator.showProgressIndicator(it, false)
            }
            upcomingReservationViewModel.updateGuest(apiRequest)
        }
        return binding.root
    }

    private fun informPreviousFragments(){
        // Publishes two results: an empty signal under requestKey and the updated guest list under
        // requestKeyUpcoming. The cast requires the list to be a java.util.ArrayList.
        setFragmentResult("requestKey", Bundle())
        val bundle = Bundle()
        bundle.putSerializable("guests", clickedReservation.guests as ArrayList<Guests>)
        setFragmentResult("requestKeyUpcoming", bundle)
    }

    private fun addApiGuestData(guests: List<Guests>){
        // Resets counter to 0, then rebuilds the rows; it expects addGuestLayout to be empty.
        counter = 0
        // apartmentMaxOccupants is a string compared numerically once non-empty. For example, "4"
        // with four guests hides the add button and shows bubblepointsText, while three guests
        // shows the button. An empty limit always shows the button.
        if (clickedReservation.apartmentMaxOccupants.isNotEmpty() && guests.size.toDouble() >= clickedReservation.apartmentMaxOccupants.toDouble()){
            binding.bubblepointsText.visibility = View.VISIBLE
            binding.addGuestButton.visibility = View.GONE
        } else {
            binding.bubblepointsText.visibility = View.GONE
            binding.addGuestButton.visibility = View.VISIBLE
        }
        // Only the first primary guest fills the fixed fields, which are then locked with the
        // disabled background. If there is no primary guest, those fields keep their current
        // contents.
        val primaryGuest = guests.firstOrNull { it.isPrimary == true }
        primaryGuest?.let {
            binding.firstnameet.setText(it.firstName.toString())
            binding.lastnameet.setText(it.lastName.toString())
            binding.emailet.setText(it.email.toString())
            binding.firstnameet.isEnabled = false
            binding.lastnameet.isEnabled = false
            binding.emailet.isEnabled = false
            binding.firstnameet.background = activity?.let { it2 ->
                ContextCompat.getDrawable(
                    it2,
                    R.drawable.disable_edit_text_background
                )
            }
            binding.lastnameet.background = activity?.let { it2 ->
                ContextCompat.getDrawable(
                    it2,
                    R.drawable.disable_edit_text_background
                )
            }
            binding.emailet.background = activity?.let { it2 ->
                ContextCompat.getDrawable(
                    it2,
                    R.drawable.disable_edit_text_background
                )
            }
            binding.guestLabel.text = getString(R.string.Add_guest_page_guest_title)+" 1"
        }

        // Each non-primary guest gets a locked row, numbered from childCount + 2, so they read
        // Guest 2, Guest 3 and so on after the primary.
        for (i in guests.indices){
            if (guests[i].isPrimary == false){
                addGuest(getString(R.string.Add_guest_page_guest_title)+" "+(binding.addGuestLayout.childCount+2).toString(),guests[i])
                counter+=1
            }
        }
    }

    /**
     * Appends one blank, editable row for a new guest; nothing is sent until the create button is
     * pressed. Its remove label only drops the view and shows the add button again, without
     * calling the server.
     */
    private fun addGuestLocal(title: String) {
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.add_guest_layout, null)
        val firstname = view.findViewById<AsrCustomEditText>(R.id.firstnameet)
        val lastname = view.findViewById<AsrCustomEditText>(R.id.lastnameet)
        val email = view.findViewById<AsrCustomEditText>(R.id.emailet)
        val wrongFormatTxt = view.findViewById<AsrCustomTextView>(R.id.wrongfrmtxt)
        view.findViewById<AsrCustomTextView>(R.id.removeLabel).setOnClickListener {
            binding.addGuestLayout.removeView(view)
            counter -= 1
            binding.addGuestButton.visibility = View.VISIBLE

        }
        // Shared by both name fields. Every edit rechecks all editable rows, so the create button
        // is enabled only while each row is complete, well formed and not a duplicate.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

            override fun afterTextChanged(s: Editable?) {
                binding.createButton.isEnabled = validateData().all { it.first }

            }
        }

        firstname.addTextChangedListener (watcher)
        lastname.addTextChangedListener (watcher)
        // Gives feedback for this row only. An empty email gets the error background with no
        // message, and a malformed one gets the format message. An email already used by any
        // reservation guest, primary included, gets the duplicate message. The duplicate check is
        // an exact string match, so an email differing only in case passes.
        view.findViewById<AsrCustomEditText>(R.id.emailet).addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (email.text.toString().isNotEmpty()) {
                    if (!ValidationManager.isValidEmail(email.text.toString())) {
                        email.background = activity?.let { it2 ->
                            ContextCompat.getDrawable(
                                it2,
                                R.drawable.add_guest_error_background
                            )
                        }
                        wrongFormatTxt.text =
                            getString(R.string.Account_details_invalid_email_format)
                        wrongFormatTxt.visibility = View.VISIBLE
                    }
                    else{
                        val guestEmails = clickedReservation.guests.map{
                            return@map it.email
                        }
                        if (email.text.toString() in guestEmails){
                            email.background = activity?.let { it2 ->
                                ContextCompat.getDrawable(
                                    it2,
                                    R.drawable.add_guest_error_background
                                )
                            }
                            wrongFormatTxt.text =
                                getString(R.string.AddGuest_please_ensure_email)
                            wrongFormatTxt.visibility = View.VISIBLE
                        }
                        else {
                            email.background = activity?.let { it2 ->
                                ContextCompat.getDrawable(
                                    it2,
                                    R.drawable.add_guest_layout_edit_text_background
                                )
                            }
                            wrongFormatTxt.visibility = View.GONE
                        }
                    }
                }
                else{
                    email.background = activity?.let { it2 ->
                        ContextCompat.getDrawable(
                            it2,
                            R.drawable.add_guest_error_background
                        )
                    }
                    wrongFormatTxt.visibility = View.GONE
                }
                binding.createButton.isEnabled = validateData().all { it.first }

            }
        })
        view.findViewById<AsrCustomTextView>(R.id.guestLabel).text = title
        binding.addGuestLayout.addView(view)
        // Hidden after adding, so another blank row cannot be opened until this one is removed or
        // the rows are rebuilt.
        binding.addGuestButton.visibility = View.GONE
    }

    /**
     * Builds a locked row for an existing guest. Its fields are disabled, so validateData skips
     * it. Its remove label asks for confirmation before sending a remove request for this guest
     * alone.
     */
    private fun addGuest(title: String,guestItem : Guests) {
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.add_guest_layout, null)
        val disableBg = activity?.let { ContextCompat.getDrawable(it, R.drawable.disable_edit_text_background) }
        val colorInt: Int = Color.parseColor("#696969")
        view.findViewById<AsrCustomEditText>(R.id.firstnameet).apply {
            setText(guestItem.firstName)
            isEnabled = false
            background = disableBg
            setTextColor(colorInt)
        }
        view.findViewById<AsrCustomEditText>(R.id.lastnameet).apply {
            setText(guestItem.lastName)
            isEnabled = false
            background = disableBg
            setTextColor(colorInt)
        }
        view.findViewById<AsrCustomEditText>(R.id.emailet).apply {
            setText(guestItem.email)
            isEnabled = false
            background = disableBg
            setTextColor(colorInt)
        }

        view.findViewById<AsrCustomTextView>(R.id.removeLabel).setOnClickListener {
            val dialog = DialogPositiveNegative(requireActivity())
            // The negative button carries the proceed text, so the removal runs in the negative
            // callback. The positive button holds the decline text and gets no callback here.
            dialog.setTitle(getString(R.string.Account_details_deactivate_account_are_you_sure_message)).setMessage(getString(R.string.Add_guest_details_remove_guest_popup_message)).setNegativeButtonText(getString(R.string.AddGuest_yes_please_proceed)).setPositiveButtonText(getString(R.string.AddGuest_no_do_not_please_proceed)).addNegativeCallback {
                val userId = UserInfoSingleTon.info.profile.memberId ?: ""
                val apiRequest = GuestUpdateRequest(Utility.createRandomString(), clickedReservation.pmsResId,listOf(GuestUpdateRequest.Guest(guestItem.firstName,guestItem.lastName,"remove",guestItem.pmsMemberID,guestItem.email)),userId)
                // Kept for the response observer. It copies the names, email and pmsMemberID, with
                // an empty first field and isPrimary false.
                removinngItem = Guests("",guestItem.firstName,guestItem.lastName,guestItem.email,false, guestItem.pmsMemberID)
                removingView = view
                activity?.let {
                    AsrProgressIndicator.showProgressIndicator(it, false)
                }
                upcomingReservationViewModel.updateGuest(apiRequest)
            }.show()
        }
        view.findViewById<AsrCustomTextView>(R.id.guestLabel).text = title
        binding.addGuestLayout.addView(view)
    }

    // Each entry: (entry is valid, guest to send, all fields left empty), for editable rows only
    fun validateData(): ArrayList<Triple<Boolean,GuestUpdateRequest.Guest,Boolean>> {
        // Only rows whose first-name field is enabled are read, so locked rows are skipped. With
        // no editable rows the list is empty, and all { } in the watchers then returns true.
        val allItems = arrayListOf<Triple<Boolean,GuestUpdateRequest.Guest,Boolean>>()
        for (ij in 0 until binding.addGuestLayout.childCount) {
            val child = binding.addGuestLayout.getChildAt(ij)
            val first = child.findViewById<AsrCustomEditText>(R.id.firstnameet)
            val last = child.findViewById<AsrCustomEditText>(R.id.lastnameet)
            val emailADd = child.findViewById<AsrCustomEditText>(R.id.emailet)
            if (first.isEnabled){
                val allEmpty = first.text.toString().isEmpty() && last.text.toString().isEmpty() && emailADd.text.toString().isEmpty()
                // Any blank field makes the row invalid with an empty placeholder guest. allEmpty
                // is true only when all three fields are blank; for example, a row with just a
                // first name gives (false, empty guest, false).
                if (first.text.toString().isEmpty() || last.text.toString().isEmpty() || emailADd.text.toString().isEmpty()) {
                    allItems.add(Triple(false, GuestUpdateRequest.Guest(),allEmpty))
                } else {
                    if (!ValidationManager.isValidEmail(emailADd.text.toString())){
                        allItems.add(Triple(false, GuestUpdateRequest.Guest(),allEmpty))
                    }
                    else{
                        val guestEmails = clickedReservation.guests.map{
                            return@map it.email
                        }
                        // Same exact-match duplicate rule as the email watcher, checked against
                        // every guest in clickedReservation.
                        if (emailADd.text.toString() in guestEmails){
                            allItems.add(Triple(false, GuestUpdateRequest.Guest(),allEmpty))
                        }
                        else {
                            // A passing row also gets account_edittext_background here, after the
                            // email watcher has styled it. So each call, including the ones from
                            // the watchers, can restyle the email field.
                            emailADd.background = activity?.let { it2 ->
                                ContextCompat.getDrawable(
                                    it2,
                                    R.drawable.account_edittext_background
                                )
                            }
                            // A valid entry carries action "add" and an empty member id; the
                            // server's id is attached later from the response.
                            allItems.add(Triple(true, GuestUpdateRequest.Guest(first.text.toString(), last.text.toString(), "add", "", emailADd.text.toString()),allEmpty))
                        }
                    }
                }
            }
        }
        return allItems
    }

    /**
     * Bottom navigation is hidden from onResume until onStop, so it stays hidden while this screen
     * is visible. Both calls cast the activity to MainActivity.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).showBottomNavigation()
    }

    override fun onPause() {
        super.onPause()
        (activity as MainActivity).setStatusBarNonTransparent()
    }
    fun backPressed(){
        // Only the first editable row decides. If it holds any text, the discard dialog is shown;
        // with no editable rows or a blank first row, the screen goes straight back.
        val data = validateData().map { it.third }
        if (data.isNotEmpty() && data[0] == false) {
            val dialog = DialogPositiveNegative(requireActivity())
            dialog.setTitle(getString(R.string.Account_details_deactivate_account_are_you_sure_message))
                .setMessage(getString(R.string.Add_guest_details_discard_popup_message))
                .setNegativeButtonText(getString(R.string.Add_guest_confirm_go_back_popup_yes))
                .setPositiveButtonText(getString(R.string.Add_guest_confirm_go_back_popup_no))
                .addNegativeCallback {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }.show()
        } else {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
