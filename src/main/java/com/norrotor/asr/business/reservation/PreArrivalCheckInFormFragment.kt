/*
 * Shows a pre-arrival check-in form for the first of the reservations passed in the fragment's
 * arguments, then submits it and routes the user to a payment summary or a success screen. On
 * first view creation it asks the view model for the registration form, and a single observer
 * passes every response to parseAPIResponse. The first response stores registrationFromResponse,
 * which drives the rest: processRegisterForm builds the primary guest's fields, addGuest builds a
 * tab and form for each other guest, and validation and the pickers read it later. On submit the
 * form is checked, posted, and followed in turn by a member-reservation refresh and a charges
 * request. The charges answer picks the next screen. Country and date pickers write their results
 * both into the visible inputs and into the primary guest's field list.
 */
package com.norrotor.asr.business.reservation

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.registration.RegistrationFormInput
import com.norrotor.asr.business.reservation.registration.RegistrationFormResponse
import com.norrotor.asr.business.reservation.registration.ReservationRegistrationViewModel
import com.norrotor.asr.business.reservation.registration.SubmitRegistrationFromInput
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AsrConnectivityHelper
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentPreArrivalCheckinFormBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.activities.account.CountrySearchActivity
import com.norrotor.asr.views.customviews.AsrCustomEditText
import com.norrotor.asr.views.customviews.AsrCustomTextView
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.offer.LearnMoreViewTermsFragment
import com.norrotor.asr.views.fragments.reservation.ReservationSummaryFragment
import com.norrotor.asr.views.fragments.reservation.SuccessRegistrationFragment
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * Fragment holding the pre-arrival check-in form, validated against the field list of the loaded
 * registration response.
 *
 * Pre-arrival check-in form with collapsible sections; it hands the chosen reservations on to
 * either the summary screen or the success screen.
 *
 * Hides the bottom navigation while the fragment is resumed, shows it again when the
 * fragment stops, and provides a companion factory for creating the fragment.
 */
class PreArrivalCheckInFormFragment : ASRBaseFragment() {
    /**
     * Filled from the "reservationDetails" argument. The first element decides which form is
     * requested, the room title, the occupancy limit and what is submitted. Every element is
     * tracked in analytics and forwarded to the next screens.
     */
    lateinit var clickedReservationArguments: ArrayList<Reservations>
    /**
     * Inflated once, together with mView. Every method below uses this single binding, including
     * the callbacks that fire after the view was built.
     */
    private lateinit var binding: FragmentPreArrivalCheckinFormBinding
    /**
     * Scoped to this fragment through ViewModelProvider(this). Its reservationVMResponse carries
     * the form, member-reservation and charges responses that parseAPIResponse tells apart by
     * type.
     */
    private lateinit var registrationViewModel: ReservationRegistrationViewModel

    companion object {
        /**
         * Same patterns the methods below write out as literals: yyyy-MM-dd is the format the form
         * data is read and sent in, and dd/MM/yyyy is the format shown in the date inputs.
         */
        const val DATEFORMAT = "yyyy-MM-dd"
        const val DATEFORMAT1 = "dd/MM/yyyy"

        /**
         * Returns a fragment without arguments. The caller has to attach a bundle holding
         * "reservationDetails" before the view is created, because onCreateView casts that entry
         * to a non-null list.
         */
        @JvmStatic
        fun newInstance() =
            PreArrivalCheckInFormFragment()
    }

    /**
     * Property records filled by the doDatabaseCall observer. Each lookup matches synxisCode
     * against a reservation's propertyCode and gets null when nothing matches, for example while
     * the list is still empty.
     */
    var listPropertyDetails = ArrayList<PropertyDetails>()

    /**
     * Assigned only in parseAPIResponse when the form response arrives. The country and date
     * callbacks read it without a check, which works because their click listeners are only set in
     * processRegisterForm, after this assignment.
     */
    private lateinit var registrationFromResponse: RegistrationFormResponse

    /**
     * Created once per view build and sent with both the "loaded" and the "submitted" analytics
     * events, so both events carry the same id.
     */
    var eventId: String = ""
    /**
     * Cached root view. onCreateView rebuilds nothing when this is set, so returning to the
     * fragment keeps the entered values and avoids registering listeners and observers a second
     * time.
     */
    private var mView: View? = null

    // Writes the country or dial code picked on the selection screen into the form
    // and into the matching field of the primary guest.
    private val resultLauncher=
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
                // The branch follows the "TypeOfInput" extra of the result, which uses the same
                // keys openCountryListActivity sends. A missing or unknown key changes nothing.
                val intent = result.data
                when(intent?.getStringExtra("TypeOfInput")){
                    "AddressCountry" -> {
                        binding.addresscountryet.setText(result.data?.getStringExtra("SELECTEDCOUNTRYNAME"))
                        // first() needs at least one reservation detail. The primary guest is the
                        // first guest with isPrimary true, and with no such guest only the visible
                        // input is updated.
                        val primaryGuest = registrationFromResponse.reservationDetails.first().guestDetails.firstOrNull {
                            it.isPrimary == true
                            }
                        // The input shows the country name, while the field list keeps the country
                        // code. The stored value changes only when a code came back.
                        primaryGuest?.fieldList?.firstOrNull { it.fieldName == "country" }?.let { field ->
                            result.data?.getStringExtra("SELECTEDCOUNTRYCODE")?.let { field.fieldValue = it }
                        }
                    }
                    "CountryCode" -> {
                        // The dial code goes into the label, and the stored value becomes dial
                        // code, "|", and the number typed so far, e.g. "+1|5550100". Later edits
                        // to the number are not written back here, because submit reads mobileet
                        // directly.
                        binding.mobilecode.setText(result.data?.getStringExtra("SELECTEDCOUNTRYDIALCODE"))
                        val primaryGuest = registrationFromResponse.reservationDetails.first().guestDetails.firstOrNull {
                            it.isPrimary == true
                        }
                        primaryGuest?.fieldList?.firstOrNull { it.fieldName == "phoneNumber" }?.fieldValue = result.data?.getStringExtra("SELECTEDCOUNTRYDIALCODE")+"|"+binding.mobileet.text
                    }
                    "nationality" -> {
                        // Same as the address country: the name is shown and the code is stored,
                        // here in the "nationality" field.
                        binding.nationalityet.setText(result.data?.getStringExtra("SELECTEDCOUNTRYNAME"))
                        val primaryGuest = registrationFromResponse.reservationDetails.first().guestDetails.firstOrNull {
                            it.isPrimary == true
                        }
                        primaryGuest?.fieldList?.firstOrNull { it.fieldName == "nationality" }?.let { field ->
                            result.data?.getStringExtra("SELECTEDCOUNTRYCODE")?.let { field.fieldValue = it }
                        }

                    }
                    "EmergencyCountryCode" -> {
                        // Stored in the same "code|number" form as the main phone.
                        // processRegisterForm splits that form back into the two inputs.
                        binding.emergencymobilecode.setText(result.data?.getStringExtra("SELECTEDCOUNTRYDIALCODE"))
                        val primaryGuest = registrationFromResponse.reservationDetails.first().guestDetails.firstOrNull {
                            it.isPrimary == true
                        }
                        primaryGuest?.fieldList?.firstOrNull { it.fieldName == "emergencyPhoneNumber" }?.fieldValue = result.data?.getStringExtra("SELECTEDCOUNTRYDIALCODE")+"|"+binding.emergencymobileet.text
                    }
                    "Country" -> {
                        // The country of residence stores its code in the "countryOfResidence"
                        // field, not in "country", which belongs to the address.
                        binding.countryet.setText(result.data?.getStringExtra("SELECTEDCOUNTRYNAME"))
                        val primaryGuest = registrationFromResponse.reservationDetails.first().guestDetails.firstOrNull {
                            it.isPrimary == true
                        }
                        primaryGuest?.fieldList?.firstOrNull { it.fieldName == "countryOfResidence" }?.let { field ->
                            result.data?.getStringExtra("SELECTEDCOUNTRYCODE")?.let { field.fieldValue = it }
                        }

                    }

                }
            }
    }

    var isFormStarted = false


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the base class already sees this class name while its own
        // onCreate runs.
        screenName = PreArrivalCheckInFormFragment::class.simpleName
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The whole form is built only on the first call. Later calls return the cached view
        // unchanged.
        if (mView == null) {
            // Not attached to the container, because the fragment manager attaches the returned
            // root itself.
            binding = FragmentPreArrivalCheckinFormBinding.inflate(
                inflater, container,
                false
            )
            mView = binding.root
            initToolbar()
            registrationViewModel =
                ViewModelProvider(this)[ReservationRegistrationViewModel::class.java]
            this.setErrorObserver(registrationViewModel)
            // Starts loading property details before the reservations are read. The list they fill
            // is only read in later lookups.
            doDatabaseCall()

            // The cast fails when the argument is missing, so the fragment cannot be shown without
            // a reservation list.
            clickedReservationArguments =
                arguments?.getSerializable("reservationDetails") as ArrayList<Reservations>
            // Besides wiring the collapsible sections, this sets the "Guest 1" text on
            // guestOneTitle.
            setCollapsableSection()

            eventId = Utility.generateSerialNumber()


            // One "loaded" event per reservation. The property may be null if no matching property
            // is in listPropertyDetails yet.
            clickedReservationArguments.forEach {
                val propertyDetail = listPropertyDetails.find { property ->
                    property.synxisCode == it.propertyCode
                }
                GuestAnalyticsHelper.trackCTAForm(
                    action = "loaded",
                    formType = "registration",
                    formName = "health declaration",
                    screenId = -1,
                    reservation = it,
                    propertyDetails = propertyDetail,
                    consent = 0,
                    buypoints = "",
                    events = eventId,
                    errorField = "",
                )
            }

            // The greeting uses the signed-in profile's first name.
            binding.registrationPageTitle.text = String.format(
                getString(R.string.Registration_form_step_closure_title),
                UserInfoSingleTon.info.profile.firstName
            )

            // One observer serves all three responses. A null emission is skipped, and
            // parseAPIResponse ignores any other type.
            registrationViewModel.reservationVMResponse
                .observe(viewLifecycleOwner) { it ->
                    it?.let {
                        parseAPIResponse(it)
                    }
                }

            val clickedReservation = clickedReservationArguments[0]
            // Shows a progress indicator. parseAPIResponse dismisses it once the form arrives.
            callRegistrationFormData(clickedReservation)

            // Without a room number, the title uses the "not assigned" text plus two spaces and
            // "1". Otherwise it shows the room number.
            var currentPropertyParsed =
                if (clickedReservation.roomNumber == null || clickedReservation.roomNumber.equals("")) {
                    getString(R.string.Current_reservation_not_assigned_room) + "  " + "1"
                } else {
                    clickedReservation.roomNumber.toString()
                }
            binding.spinnerTitle.text = getString(
                R.string.PACI_apartment_concat,
                currentPropertyParsed,
                clickedReservation.apartmentTypeParsed
            )

            // Both checks run on every tap, so every empty mandatory input of every guest is
            // marked red, not only the first one found.
            binding.createButton.setOnClickListener {
                val isMainGuestValid = checkAllMandatoryFields()
                // Only the validity flag is used here, and the error names are rebuilt by a second
                // call below when something fails.
                val isSecondaryGuestValid = secondaryGuestValidations().first

                if (isMainGuestValid && isSecondaryGuestValid) {
                    binding.errorContainer.visibility = View.GONE
                    // Every reservation in the list is passed in, but the request is built from
                    // the first one.
                    submitRegistrationForm(clickedReservationArguments)
                } else {
                    // Names of the added guests with errors, one entry per missing field, so a
                    // guest can appear several times.
                    val bothErrors = secondaryGuestValidations().second
                    // The primary guest is always named with index 1, matching the "Guest 1" tab.
                    val guestTitleWithIndex =
                        StringBuilder(getString(R.string.Add_guest_page_guest_title)).append(" ")
                            .append(1).toString()
                    if (!isMainGuestValid) {
                        // The primary guest's name goes first, so the message lists guests in tab
                        // order.
                        bothErrors.add(0, guestTitleWithIndex)
                    }
                    // If the title text reads "Guest" and guest 1 and guest 3 (with two empty
                    // fields) fail, the list ["Guest 1","Guest 3","Guest 3"] becomes ["Guest
                    // 1","Guest 3"].
                    val uniqueErrorList = bothErrors.distinct().toMutableList()
                    // With two or more names, the last one becomes " and <name>." and the join
                    // below gives "Guest 1,  and Guest 3.". A single name gets neither "and" nor a
                    // full stop.
                    if (uniqueErrorList.size > 1) {
                        val andWithLastElement =
                            uniqueErrorList[uniqueErrorList.size - 1].let {
                                " " + getString(R.string.PACI_and) + " " + it + "."
                            }
                        uniqueErrorList[uniqueErrorList.size - 1] = andWithLastElement
                    }

                    binding.errorContainer.visibility = View.VISIBLE
                    // Drops the comma that the join leaves before the final "and"
                    binding.guestError.text =
                        StringBuilder(getString(R.string.PACI_error_message))
                            .append(" ")
                            .append(
                                uniqueErrorList.joinToString(", ").replace(
                                    ", " + " " + getString(R.string.PACI_and),
                                    " " + getString(R.string.PACI_and)
                                )
                            )
                            .toString()
                }
            }

            binding.guestOneTitle.setOnClickListener {
                guestOneClickListner()
            }

            // Selects the primary guest's form and tab once the view is built.
            binding.guestOneTitle.performClick()

            binding.addGuestButton.setOnClickListener {
                // childCount counts the primary form plus every added guest form. With a maximum
                // of 3 and two added guests, 3 <= 3 shows the dialog, while with one added guest a
                // third form is added.
                val maxRoomOccupancy = clickedReservationArguments[0].apartmentMaxOccupants.toInt()
                if (maxRoomOccupancy <= binding.addGuestParentLayout.childCount) {
                    DialogPositiveNegative(requireActivity())
                        .setTitle(getString(R.string.Unexpected_error_popup_title))
                        .setMessage(getString(R.string.PACI_Max_room_occupancy_reached))
                        .setPositiveButtonText(getString(R.string.agree))
                        .setNegativeButtonVisibility(View.GONE)
                        .setCloseButtonVisibility(View.GONE)
                        .addPositiveCallback { }
                        .show()
                } else {
                    // A new guest gets a fresh default field list, and an empty pmsMemberID
                    // becomes its view tag. Validation then uses that default list for the guest
                    // and sends an empty member id.
                    val newGuestDetail = getFieldLists().let {
                        RegistrationFormResponse.ReservationDetail.GuestDetail(
                            fieldList = it,
                            isEmailEditable = true,
                            isPrimary = false,
                            ""
                        )
                    }
                    addGuest(newGuestDetail)
                }
            }
        }
        return mView
    }

    /**
     * Index 0 of addGuestParentLayout is the primary guest's form, so only that form stays
     * visible. All added guest titles are restyled as unselected.
     */
    private fun guestOneClickListner() {
        binding.addGuestParentLayout.children.forEachIndexed { i, view ->
            if (i == 0)
                view.visibility = View.VISIBLE
            else
                view.visibility = View.GONE
        }
        // Every title container gets the hollow background and address_street text and cross
        // colours. Cross visibility is left as it is.
        binding.guestTitleLinear.children.forEachIndexed { i, view ->
            (view.findViewById(R.id.linearLayoutContainer) as? LinearLayout)?.background =
                activity?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.pre_arrival_hollow_button
                    )
                }
            activity?.let {
                view.findViewById<TextView>(R.id.guestTitle)?.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.address_street
                    )
                )
                // Inside the loop guestOneTitle is set to hollow with white text. The filled
                // background applied after the loop is what remains.
                binding.guestOneTitle.background =
                    activity?.let { currentActivity ->
                        ContextCompat.getDrawable(
                            currentActivity,
                            R.drawable.pre_arrival_hollow_button
                        )
                    }
                binding.guestOneTitle.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.white
                    )
                )
                (view.findViewById(R.id.crossButtonImage) as? ImageView)?.setColorFilter(
                    ContextCompat.getColor(
                        it,
                        R.color.address_street
                    )
                )
            }
        }
        // Applied last so the "Guest 1" tab ends up with the filled background and white text.
        binding.guestOneTitle.background =
            activity?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.pre_arrival_button
                )
            }
        activity?.let {
            binding.guestOneTitle.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.white
                )
            )
        }
    }


    /**
     * Checks every added guest form (index 0, the primary, is skipped). Returns whether all are
     * valid, one "Guest N" entry per missing mandatory field, and the guest inputs to submit, or
     * an empty list when any error was found.
     */
    private fun secondaryGuestValidations(): Triple<Boolean, ArrayList<String>, ArrayList<SubmitRegistrationFromInput.ReservationDetail.GuestDetail>> {
        val errorList =  ArrayList<Boolean>()
        val errorStrings = ArrayList<String>()
        val secondaryGuestList = ArrayList<SubmitRegistrationFromInput.ReservationDetail.GuestDetail>()
        // Form index 1 is called "Guest 2", because the label uses index + 1 to follow the primary
        // guest.
        binding.addGuestParentLayout.apply {
            children.forEachIndexed { index, it ->
                if(index != 0) {
                    // guests that came with the reservation carry their member id as tag
                    val fieldList =((it.tag ?: "") as String).takeIf { it.isNotEmpty() }?.let{
                         // A non-empty tag marks a guest from the response. Its field list is
                         // taken from guestDetails at the same index, which assumes the primary
                         // guest is first there and the others follow in the order addGuest added
                         // them.
                         registrationFromResponse.reservationDetails.first().guestDetails[index].fieldList
                    } ?: getFieldLists()
                    val firstNameLayout = it.findViewById<AsrCustomEditText>(R.id.firstnameet)
                    val firstNameHint = it.findViewById<AsrCustomTextView>(R.id.firstNametv)
                    val lastNameLayout = it.findViewById<AsrCustomEditText>(R.id.lastnameet)
                    val lastNameHint = it.findViewById<AsrCustomTextView>(R.id.lastNametv)
                    val emailLayout = it.findViewById<AsrCustomEditText>(R.id.emailet)
                    val emailHint = it.findViewById<AsrCustomTextView>(R.id.emailIdtv)
                    val passportLayout = it.findViewById<AsrCustomEditText>(R.id.passportet)
                    val passHint = it.findViewById<AsrCustomTextView>(R.id.passportTv)

                    // isEmpty counts a field holding only spaces as filled in. A name field with
                    // no entry in the field list is never required.
                    if(firstNameLayout.text.toString().isEmpty()){
                        fieldList.firstOrNull { it.fieldName == "firstName" }?.let {
                            if (it.isMandatory) {
                                setError(firstNameLayout, firstNameHint)
                                errorList.add(false)
                                errorStrings.add("${getString(R.string.Add_guest_page_guest_title)} ${index + 1}")
                            }
                        }
                    }
                    if (lastNameLayout.text.toString().isEmpty()) {
                        fieldList.firstOrNull { it.fieldName == "lastName" }?.let {
                            if (it.isMandatory) {
                                setError(lastNameLayout, lastNameHint)
                                errorList.add(false)
                                errorStrings.add("${getString(R.string.Add_guest_page_guest_title)} ${index + 1}")
                            }
                        }
                    }

                    if (passportLayout.text.toString().isEmpty()) {
                        fieldList.firstOrNull { it.fieldName == "passport" }?.let {
                            if (it.isMandatory) {
                                setError(passportLayout, passHint)
                                errorList.add(false)
                                errorStrings.add("${getString(R.string.Add_guest_page_guest_title)} ${index + 1}")
                            }
                        }
                    }

                    if(emailLayout.text.toString().isEmpty()){
                        fieldList.firstOrNull { it.fieldName == "email" }?.let {
                            if(it.isMandatory ) {
                                setError(emailLayout,emailHint)
                                errorList.add(false)
                                errorStrings.add("${getString(R.string.Add_guest_page_guest_title)} ${index + 1}")
                            }
                        }
                    }


                    // The tag is also the member id sent for this guest, empty for guests added
                    // with the button.
                    val primaryMemberId = (it.tag ?: "") as String
                    val secondaryGuestObj = SubmitRegistrationFromInput.ReservationDetail.GuestDetail(firstName = firstNameLayout.text.toString(),
                        lastName = lastNameLayout.text.toString(), passport = passportLayout.text.toString(), email =emailLayout.text.toString(), pmsMemberId = primaryMemberId )

                    secondaryGuestList.add(secondaryGuestObj)
                }
            }
        }
        // The guest list is returned only when nothing failed. submitRegistrationForm relies on
        // that after the create button has already confirmed validity.
        return if(errorList.isEmpty()){
            Triple(true,errorStrings,secondaryGuestList)
        }else{
            Triple(false,errorStrings,ArrayList())
        }
    }

    /**
     * Builds the form and the tab for one extra guest, shows only that form, and selects its tab.
     * The title and form lists keep matching indices, which the cross and title handlers depend
     * on.
     */
    private fun addGuest(guestDetail: RegistrationFormResponse.ReservationDetail.GuestDetail) {
        val guestView = layoutInflater.inflate(R.layout.pre_arriaval_add_guest_layout, binding.addGuestParentLayout, false)
        val guestfirstNameHint =  guestView.findViewById<AsrCustomTextView>(R.id.firstNametv)
        val guestlastNameHint =   guestView.findViewById<AsrCustomTextView>(R.id.lastNametv)
        val guestfirstNameLayout = guestView.findViewById<AsrCustomEditText>(R.id.firstnameet)
        val guestlastNameLayout  = guestView.findViewById<AsrCustomEditText>(R.id.lastnameet)
        val emailLayout  = guestView.findViewById<AsrCustomEditText>(R.id.emailet)
        val emailHint = guestView.findViewById<AsrCustomTextView>(R.id.emailIdtv)

        val passportLayout= guestView.findViewById<AsrCustomEditText>(R.id.passportet)
        val passportHint =  guestView.findViewById<AsrCustomTextView>(R.id.passportTv)

        // Only the four names of the default list are handled, and any other field in the list is
        // ignored. Visibility and value come from each field, and a mandatory field gets a red
        // asterisk and a watcher that restores its label colour.
        guestDetail.fieldList.forEach { field ->
            val visibility = if(field.isVisible) View.VISIBLE else View.GONE
            when(field.fieldName.trim()){
                "lastName" -> {
                    guestlastNameHint.visibility = visibility
                    guestlastNameLayout.visibility = visibility
                    guestlastNameLayout.setText(field.fieldValue)
                    if(field.isMandatory){
                        Utility.formatTextWithRedAsterisk(getString(R.string.Reg_form_last_name) + "*", guestlastNameHint)
                        guestlastNameLayout.addTextChangedListener(addTextWatcher(guestlastNameLayout,guestlastNameHint))
                    }
                }
                "firstName" -> {
                    guestfirstNameHint.visibility = visibility
                    guestfirstNameLayout.visibility = visibility
                    guestfirstNameLayout.setText(field.fieldValue)
                    if(field.isMandatory){
                        Utility.formatTextWithRedAsterisk(getString(R.string.Reg_form_frist_name)+"*",guestfirstNameHint)
                        guestfirstNameLayout.addTextChangedListener(addTextWatcher(guestfirstNameLayout,guestfirstNameHint))
                    }
                }
                "passport" -> {
                    passportHint.visibility = visibility
                    passportLayout.visibility = visibility
                    passportLayout.setText(field.fieldValue)
                    if(field.isMandatory){
                        Utility.formatTextWithRedAsterisk(getString(R.string.Reg_form_passport)+"*",passportHint)
                        passportLayout.addTextChangedListener(addTextWatcher(passportLayout,passportHint))
                    }
                }
                "email" -> {
                    emailHint.visibility = visibility
                    emailLayout.visibility = visibility
                    emailLayout.setText(field.fieldValue)
                    if(field.isMandatory){
                        Utility.formatTextWithRedAsterisk(getString(R.string.Reg_form_email)+"*",emailHint)
                        emailLayout.addTextChangedListener(addTextWatcher(emailLayout,emailHint))
                    }
                }
            }
        }
        // hide existing views
        binding.addGuestParentLayout.children.forEach { it.visibility = View.GONE }
        // The guest's member id rides on the view tag, where secondaryGuestValidations reads it
        // back.
        guestView.tag = guestDetail.pmsMemberID
        binding.addGuestParentLayout.addView(guestView)

        // The title view is not attached here. It is inserted at a chosen index further down.
        val guestTitleView = layoutInflater.inflate(R.layout.header_guest_layout, binding.guestTitleLinear,false)
        val titleText = guestTitleView.findViewById<TextView>(R.id.guestTitle)
        val titleLayout = guestTitleView.findViewById<LinearLayout>(R.id.linearLayoutContainer)
        val crossButton =  guestTitleView.findViewById<ImageView>(R.id.crossButtonImage)
        crossButton.setOnClickListener {
            // The index is taken before removal because the form at the same index is removed
            // next.
            val index = binding.guestTitleLinear.indexOfChild(guestTitleView)
            binding.guestTitleLinear.removeView(guestTitleView)

            ////rename other titles after an invidual title is removed
            binding.guestTitleLinear.apply {
                // Remaining titles are renumbered by position, so removing "Guest 2" out of three
                // makes the old "Guest 3" read "Guest 2".
                children.forEachIndexed { i, it ->
                    val title = "${getString(R.string.Add_guest_page_guest_title)} ${i + 1}"
                    val titleTv = it?.findViewById<TextView>(R.id.guestTitle)
                    titleTv?.text = title
                }
            }
            binding.addGuestParentLayout.removeView(guestView)

            // select a neighbouring guest when the removed guest was the one shown
            if(binding.addGuestParentLayout.getChildAt(0).visibility != View.VISIBLE ) {
                // If only the primary form is left, guest one is selected. If the removed form was
                // last, so nothing now sits at its index, the previous title is clicked. Otherwise
                // the title that moved into the removed position is clicked. With forms [P, A, B],
                // removing B selects A, and removing A selects B.
                if (binding.addGuestParentLayout.childCount == 1) {
                    binding.guestOneTitle.performClick()
                } else if (binding.addGuestParentLayout.getChildAt(index) == null) {
                    binding.guestTitleLinear.getChildAt(index - 1)
                        .findViewById<TextView>(R.id.guestTitle).performClick()
                } else {
                    binding.guestTitleLinear.getChildAt(index)
                        .findViewById<TextView>(R.id.guestTitle).performClick()
                }
            }
        }
        // N is the form count after the add. The first extra guest gets "Guest 2" because the
        // primary form is already there.
        titleText.text = "${getString(R.string.Add_guest_page_guest_title)} ${binding.addGuestParentLayout.childCount}"
        titleText.setOnClickListener {
            //logic for changing title background when clicked
            binding.guestTitleLinear.apply {
                children.forEach {
                    val onClickedTitleLayout =
                        it.findViewById<LinearLayout>(R.id.linearLayoutContainer)
                    // The previously selected container still carries the "clicked" tag at this
                    // point, so only the other containers get the box background here.
                    if (onClickedTitleLayout.tag != "clicked") {
                        onClickedTitleLayout.background =
                            ResourcesCompat.getDrawable(
                                requireContext().resources,
                                R.drawable.header_guest_box_bg,
                                requireContext().theme
                            )
                    }
                }
            }

            // before setting the tag view set it to not clicked state
            binding.guestTitleLinear.children.forEach { it ->
                val onClickBack =
                    it.findViewById<LinearLayout>(R.id.linearLayoutContainer)
                // Every container is reset to "unClicked" before the clicked one is marked again
                // at the end.
                onClickBack.tag = "unClicked"

                // A title with non-white text is the one selected before this click. It goes back
                // to white, and its cross is hidden.
                if( (onClickBack.findViewById<TextView>(R.id.guestTitle)).currentTextColor != android.graphics.Color.WHITE) {
                    (onClickBack.findViewById<ImageView>(R.id.crossButtonImage)).visibility =
                        View.GONE
                    (onClickBack.findViewById<TextView>(R.id.guestTitle)).setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.white,
                            requireContext().theme
                        )
                    )
                }
            }

            // - click onto a title that show the hidden view that is associated with that title
            binding.addGuestParentLayout.children.forEach { it.visibility = View.GONE }
            // Titles and forms share indices, so the form at this title's index is the one shown.
            binding.addGuestParentLayout.getChildAt(binding.guestTitleLinear.indexOfChild(guestTitleView))?.visibility = View.VISIBLE


            // CROSS ICON VISIBILITY SHOULD BE GONE FOR THE TITLE VIEW NOT CLICKED
            binding.guestTitleLinear.apply {
                children.forEach { onClickedLayout ->
                    if (onClickedLayout != null) {
                        val title = onClickedLayout.findViewById<LinearLayout>(R.id.linearLayoutContainer)
                            .findViewById<TextView>(R.id.guestTitle)

                        if (title.currentTextColor != android.graphics.Color.WHITE) {
                            onClickedLayout.findViewById<LinearLayout>(R.id.linearLayoutContainer)
                                .findViewById<ImageView>(R.id.crossButtonImage).visibility =
                                View.GONE
                        }
                    }
                }
            }


            //  CROSS ICON VISIBILITY SHOULD BE VISIBLE FOR THE CURRENT CLICKED VIEW
            crossButton.visibility = View.VISIBLE
            // Black text is how the other handlers recognise the selected title, together with the
            // "clicked" tag set next.
            titleText.setTextColor(android.graphics.Color.BLACK)
            titleLayout.tag = "clicked"

        }

        // Inserting at childCount - 1 puts the title at the same index as the form just added. For
        // the first extra guest both sit at index 1.
        binding.guestTitleLinear.addView(guestTitleView, binding.addGuestParentLayout.childCount - 1)
        // Selects the newly added guest so its form is the visible one.
        titleText.performClick()
    }

    /**
     * Shows the guest form whose index matches guestTitleLayout in the title list, resets every
     * title and the "Guest 1" tab to the unselected style, then highlights the given layout, text
     * and icon in white on the filled background.
     */
    private fun updateGuestViews(
        fragment: PreArrivalCheckInFormFragment,
        addButtonLayout: LinearLayout,
        guestTitleLayout: View,
        addButtonText: TextView,
        addButtonIcon: ImageView,
        clickedView: View
    ) {
        // Show only the guest form matching the selected title
        fragment.binding.addGuestParentLayout.children.forEachIndexed { index, child ->
            child.visibility =
                if (fragment.binding.guestTitleLinear.indexOfChild(guestTitleLayout) == index) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        // Reset every guest title to the unselected style
        fragment.binding.guestTitleLinear.children.forEachIndexed { index, child ->
            child.findViewById<LinearLayout>(R.id.linearLayoutContainer)
                ?.run { background = fragment.activity?.let { ContextCompat.getDrawable(it, R.drawable.pre_arrival_hollow_button) } }

            fragment.activity?.let { activity ->
                child.findViewById<TextView>(R.id.guestTitle)
                    ?.run { setTextColor(ContextCompat.getColor(activity, R.color.address_street)) }
                fragment.binding.guestOneTitle.background = fragment.activity?.let { ContextCompat.getDrawable(it, R.drawable.pre_arrival_hollow_button) }
                fragment.binding.guestOneTitle.setTextColor(ContextCompat.getColor(activity, R.color.address_street))
                child.findViewById<ImageView>(R.id.crossButtonImage)
                    ?.run { setColorFilter(ContextCompat.getColor(activity, R.color.address_street)) }
            }
        }

        // Highlight the selected guest title
        addButtonLayout.background =
            fragment.activity?.let { ContextCompat.getDrawable(it, R.drawable.pre_arrival_button) }
        fragment.activity?.let {
            addButtonText.setTextColor(ContextCompat.getColor(it, R.color.white))
            addButtonIcon.setColorFilter(ContextCompat.getColor(it, R.color.white))
        }
    }

    /**
     * When the view model returns a LiveData, each emitted list is appended to
     * listPropertyDetails. When it returns null, the list stays as it is.
     */
    private fun doDatabaseCall() {
        registrationViewModel.getPropertyDetailsFromDB(requireActivity())?.observe(
            viewLifecycleOwner,
            Observer {
                listPropertyDetails.addAll(it)
            })
    }

    /**
     * Requests the form for the first reservation only, using the signed-in member id, a new
     * random string, the reservation's pmsMemberID and property code, and a one-element list of
     * its pmsResId.
     */
    private fun callRegistrationFormData(clickedReservation: Reservations) {

        val randomString = Utility.createRandomString()
        val profile = UserInfoSingleTon.info.profile.memberId.toString()
        val pmsMemberID = clickedReservation.pmsMemberID
        val code = clickedReservation.propertyCode
        val reservationList = listOf(clickedReservationArguments[0].pmsResId)
        val registerFormInput =
            RegistrationFormInput(profile, randomString, reservationList, pmsMemberID, code)
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        registrationViewModel.callRegistrationForm(registerFormInput)
    }

    /**
     * Only installs the listener. The tap does nothing until the form response is stored, then
     * opens the English terms followed directly by the local terms in one text.
     */
    private fun openTermsAndCondition() {
        binding.viewtermstext.setOnClickListener {
            if (::registrationFromResponse.isInitialized) {
                (requireActivity() as MainActivity).addFragment(
                    LearnMoreViewTermsFragment.newInstance(
                        registrationFromResponse.englishTnC +
                        registrationFromResponse.localTnC,
                        0
                )
                )
            }
        }
    }

    /**
     * The back arrow goes through the activity's back dispatcher, so it behaves like the system
     * back action.
     */
    private fun initToolbar() {
        binding.topbarlayout.titleText.text = getString(R.string.Upcoming_multiple_reservation_registration_form_title)
        binding.topbarlayout.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Applies the primary guest's field list to the fixed inputs: visibility, value, label with or
     * without a red asterisk, and picker listeners. Along the way it records which fields are
     * visible, so that afterwards each section heading is shown only when at least one of its
     * fields is visible.
     */
    private fun processRegisterForm() {
        var isFirstNameVisible = false
        var isLastNameVisible = false
        var isPhoneNumberVisible = false
        var isEmailVisible = false
        var isStreetNameNumberVisible = false
        var isNationalityVisible = false

        var isBirthdayVisible = false
        var isPassportNumberVisible = false
        var isCountryOfResidenceVisible = false
        var isAddressLine1Visible = false
        var isCityVisible = false

        var isAddressCountryVisible = false

        var isAddressPostalVisible = false
        var isEmergencyContactFirstNameVisible = false
        var isEmergencyContactLastNameVisible = false
        var isEmergencyContactNumberVisible = false
        var isEmergencyContactRelationshipVisible = false

        var isVisaNumberVisible = false
        var isVisaExpireVisible = false

        if (this::registrationFromResponse.isInitialized) {
            // The loop needs a guest with isPrimary true and a non-null field list, otherwise the
            // !! throws.
            val primaryGuest = registrationFromResponse.reservationDetails.first().guestDetails.firstOrNull { it.isPrimary == true }
            for (field in primaryGuest?.fieldList!!) {
                var visibility: Int = View.VISIBLE
                if (field.isVisible) visibility = View.VISIBLE else visibility = View.GONE

                // Names are trimmed before matching, so " email" still matches. Unknown names
                // leave every input and flag untouched.
                when (field.fieldName.trim()) {
                    "firstName" -> {
                        isFirstNameVisible = field.isVisible
                        binding.firstNametv.visibility = visibility
                        binding.firstnameet.visibility = visibility
                        binding.firstnameet.setText(field.fieldValue)
                        if (field.isMandatory) {
                            val fName = getString(R.string.Reg_form_frist_name) + "*"
                            Utility.formatTextWithRedAsterisk(fName, binding.firstNametv)
                        } else {
                            binding.firstNametv.text =
                                getString(R.string.Reg_form_frist_name)
                        }
                    }

                    "lastName" -> {
                        isLastNameVisible = field.isVisible
                        binding.lastNametv.visibility = visibility
                        binding.lastnameet.visibility = visibility
                        binding.lastnameet.setText(field.fieldValue)
                        if (field.isMandatory) {
                            val lName = getString(R.string.Reg_form_last_name) + "*"
                            Utility.formatTextWithRedAsterisk(lName, binding.lastNametv)
                        } else {
                            binding.lastNametv.text =
                                getString(R.string.Reg_form_last_name)
                        }
                    }

                    "phoneNumber" -> {
                        isPhoneNumberVisible = field.isVisible
                        binding.phonenumbertv.visibility = visibility
                        binding.contactnumberLayout.visibility = visibility
                        binding.mobilecode.visibility = visibility
                        binding.mobileet.visibility = visibility

                        // The picker gets the value stored at the time processRegisterForm ran,
                        // not the current input.
                        binding.mobilecode.setOnClickListener { openCountryListActivity("CountryCode", field.fieldValue) }
                        if (field.isMandatory) {
                            val pn = getString(R.string.Reg_form_phone) + "*"
                            Utility.formatTextWithRedAsterisk(pn, binding.phonenumbertv)
                        } else {
                            binding.phonenumbertv.text =
                                getString(R.string.Reg_form_phone)
                        }
                        if (field.isVisible) {
                            // A stored "+1|5550100" splits into "+1" for the code label and
                            // "5550100" for the number. A value without "|" goes entirely into the
                            // number, and only the first two parts are used.
                            if (field.fieldValue.isNotEmpty()) {
                                if (field.fieldValue.contains("|")) {
                                    val ccAndPn = field.fieldValue.split("|")
                                    binding.mobilecode.text =
                                        ccAndPn[0]
                                    binding.mobileet.setText(ccAndPn[1])
                                } else {
                                    binding.mobileet.setText(field.fieldValue)
                                }
                            }
                        }
                    }

                    "email" -> {
                        isEmailVisible = field.isVisible
                        binding.emailIdtv.visibility = visibility
                        binding.emailet.visibility = visibility
                        binding.emailet.setText(field.fieldValue)
                        // Only an editable email is enabled and given the editable background and
                        // black text. Otherwise the input keeps the state defined in the layout.
                        primaryGuest?.apply {
                            if (this.isEmailEditable) {
                                binding.emailet.isEnabled = true
                                activity?.let {
                                    binding.emailet.background =
                                        ContextCompat.getDrawable(
                                            it,
                                            R.drawable.account_edittext_background
                                        )
                                    binding.emailet.setTextColor(
                                        ContextCompat.getColor(
                                            it,
                                            R.color.asr_black
                                        )
                                    )
                                }
                            }
                        }

                        if (field.isMandatory) {
                            val email = getString(R.string.Reg_form_email) + "*"
                            Utility.formatTextWithRedAsterisk(email, binding.emailIdtv)
                        } else {
                            binding.emailIdtv.text = getString(R.string.Reg_form_email)
                        }
                    }

                    "streetNameAndNumber" -> {
                        isStreetNameNumberVisible = field.isVisible
                        binding.streetnameIdtv.visibility = visibility
                        binding.streetnameIdet.visibility = visibility
                        binding.streetnameIdet.setText(field.fieldValue)
                        if (field.isMandatory) {
                            val sn = getString(R.string.Reg_form_street) + "*"
                            Utility.formatTextWithRedAsterisk(sn, binding.streetnameIdtv)
                        } else {
                            binding.streetnameIdtv.text =
                                getString(R.string.Reg_form_street)
                        }
                    }

                    "nationality" -> {
                        isNationalityVisible = field.isVisible
                        binding.nationalityIdtv.visibility = visibility
                        binding.nationalityet.visibility = visibility
                        // The stored value is a country code. getCountryNameFromCode shows its
                        // English name, or the code itself when it is not in the list.
                        val cntryName = getCountryNameFromCode(field.fieldValue)
                        binding.nationalityet.setText(cntryName)
                        binding.nationalityet.setOnClickListener { openCountryListActivity("nationality", field.fieldValue) }
                        if (field.isMandatory) {
                            val nn = getString(R.string.Reg_form_travel_document) + "*"
                            Utility.formatTextWithRedAsterisk(nn, binding.nationalityIdtv)
                        } else {
                            binding.nationalityIdtv.text =
                                getString(R.string.Reg_form_travel_document)
                        }
                    }

                    "birthDay" -> {
                        if (field.isVisible) {
                            // The stored date is rewritten in place, so "1990-04-23" becomes
                            // "23/04/1990" in the field list too. The date picker writes
                            // yyyy-MM-dd back only when a date is picked.
                            if (field.fieldValue.isNotBlank()) {
                                // Convert from yyyy-MM-dd to dd/MM/yyyy
                                field.fieldValue =
                                    DateConversionUtil.getFormattedDateFromFormattedString(
                                        field.fieldValue,
                                        "yyyy-MM-dd",
                                        "dd/MM/yyyy"
                                    )
                            }
                        }

                        isBirthdayVisible = field.isVisible
                        binding.birthdayIdtv.visibility = visibility
                        binding.birthdayet.visibility = visibility
                        binding.birthdayet.setText(field.fieldValue)

                        // The picker opens on the date currently shown, read in dd/MM/yyyy.
                        binding.birthdayet.setOnClickListener {
                            showBirthDatePicker(
                                currentSelectedDate = binding.birthdayet.text.toString()
                            )
                        }
                        if (field.isMandatory) {
                            val bd = getString(R.string.Reg_form_birthday) + "*"
                            Utility.formatTextWithRedAsterisk(bd, binding.birthdayIdtv)
                        } else {
                            binding.birthdayIdtv.text =
                                getString(R.string.Reg_form_birthday)
                        }
                    }

                    "passport" -> {
                        isPassportNumberVisible = field.isVisible
                        binding.passportnumberIdtv.visibility = visibility
                        binding.passportnumberIdet.visibility = visibility
                        binding.passportnumberIdet.setText(field.fieldValue)
                        if (field.isMandatory) {
                            val passp = getString(R.string.Reg_form_passport) + "*"
                            Utility.formatTextWithRedAsterisk(passp, binding.passportnumberIdtv)
                        } else {
                            binding.passportnumberIdtv.text =
                                getString(R.string.Reg_form_passport)
                        }
                    }

                    "countryOfResidence" -> {
                        isCountryOfResidenceVisible = field.isVisible
                        binding.countryet.visibility = visibility
                        binding.countrytv.visibility = visibility
                        val cntryName = getCountryNameFromCode(field.fieldValue)
                        binding.countryet.setText(cntryName)
                        binding.countryet.setOnClickListener { openCountryListActivity("Country", field.fieldValue) }
                        if (field.isMandatory) {
                            val country = getString(R.string.Reg_form_country) + "*"
                            Utility.formatTextWithRedAsterisk(country, binding.countrytv)
                        } else {
                            binding.countrytv.text =
                                getString(R.string.Reg_form_country)
                        }
                    }

                    "unitOrApartment" -> {
                        isAddressLine1Visible = field.isVisible
                        binding.addressUnitIdtv.visibility = visibility
                        binding.addressunitIdet.visibility = visibility
                        binding.addressunitIdet.setText(field.fieldValue)
                        if (field.isMandatory) {
                            val adress = getString(R.string.Reg_form_apartment) + "*"
                            Utility.formatTextWithRedAsterisk(adress, binding.addressUnitIdtv)
                        } else {
                            binding.addressUnitIdtv.text =
                                getString(R.string.Reg_form_apartment)
                        }
                    }

                    "city" -> {
                        isCityVisible = field.isVisible
                        binding.addresscityIdtv.visibility = visibility
                        binding.addresscityIdet.visibility = visibility
                        binding.addresscityIdet.setText(field.fieldValue)
                        if (field.isMandatory) {
                            val city = getString(R.string.Reg_form_city) + "*"
                            Utility.formatTextWithRedAsterisk(city, binding.addresscityIdtv)
                        } else {
                            binding.addresscityIdtv.text =
                                getString(R.string.Reg_form_city)
                        }
                    }

                    "postalCode" -> {
                        isAddressPostalVisible = field.isVisible
                        binding.addresspostalIdtv.visibility = visibility
                        binding.addresspostalIdet.visibility = visibility
                        binding.addresspostalIdet.setText(field.fieldValue)
                        if (field.isMandatory) {
                            val postal = getString(R.string.Reg_form_postal) + "*"
                            Utility.formatTextWithRedAsterisk(postal, binding.addresspostalIdtv)
                        } else {
                            binding.addresspostalIdtv.text =
                                getString(R.string.Reg_form_postal)
                        }
                    }

                    "country" -> {
                        isAddressCountryVisible = field.isVisible
                        binding.addresscountryIdtv.visibility = visibility
                        binding.addresscountryet.visibility = visibility

                        val cntryName = getCountryNameFromCode(field.fieldValue)
                        binding.addresscountryet.setText(cntryName)

                        binding.addresscountryet.setOnClickListener { openCountryListActivity("AddressCountry", field.fieldValue) }
                        if (field.isMandatory) {
                            val addrCntry = getString(R.string.Reg_form_country) + "*"
                            Utility.formatTextWithRedAsterisk(addrCntry, binding.addresscountryIdtv)
                        } else {
                            binding.addresscountryIdtv.text =
                                getString(R.string.Reg_form_country)
                        }
                    }

                    "emergencyFirstName" -> {
                        isEmergencyContactFirstNameVisible = field.isVisible
                        binding.emergencyfirstNametv.visibility = visibility
                        binding.emergencyfirstnameet.visibility = visibility
                        binding.emergencyfirstnameet.setText(field.fieldValue)
                        if (field.isMandatory) {
                            val emergencyCntcFirstName = getString(R.string.Reg_form_frist_name) + "*"
                            Utility.formatTextWithRedAsterisk(
                                emergencyCntcFirstName,
                                binding.emergencyfirstNametv
                            )
                        } else {
                            binding.emergencyfirstNametv.text =
                                getString(R.string.Reg_form_frist_name)
                        }
                    }

                    "emergencyLastName" -> {
                        isEmergencyContactLastNameVisible = field.isVisible
                        binding.emergencylastNametv.text =
                            getString(R.string.Reg_form_last_name)
                        binding.emergencylastNametv.visibility = visibility
                        binding.emergencylastnameet.visibility = visibility
                        binding.emergencylastnameet.setText(field.fieldValue)
                        if (field.isMandatory) {
                            val emergencyLastName = getString(R.string.Reg_form_last_name) + "*"
                            Utility.formatTextWithRedAsterisk(
                                emergencyLastName,
                                binding.emergencylastNametv
                            )
                        } else {
                            binding.emergencylastNametv.text =
                                getString(R.string.Reg_form_last_name)
                        }
                    }

                    "emergencyPhoneNumber" -> {
                        isEmergencyContactNumberVisible = field.isVisible
                        binding.emergencyphonenumbertv.visibility = visibility
                        binding.emergencycontactnumberLayout.visibility = visibility

                        binding.emergencymobilecode.visibility = visibility
                        binding.emergencymobileet.visibility = visibility

                        binding.emergencymobilecode.setOnClickListener { openCountryListActivity("EmergencyCountryCode", field.fieldValue) }

                        if (field.isMandatory) {
                            val emergencyPhoneNumber = getString(R.string.Reg_form_phone) + "*"
                            Utility.formatTextWithRedAsterisk(
                                emergencyPhoneNumber,
                                binding.emergencyphonenumbertv
                            )
                        } else {
                            binding.emergencyphonenumbertv.text =
                                getString(R.string.Reg_form_phone)
                        }

                        // Same "code|number" split as the main phone number.
                        if (field.isVisible) {
                            if (field.fieldValue.isNotEmpty()) {
                                if (field.fieldValue.contains("|")) {
                                    val ccAndPn = field.fieldValue.split("|")
                                    binding.emergencymobilecode.text =
                                        ccAndPn[0]
                                    binding.emergencymobileet.setText(ccAndPn[1])
                                } else {
                                    binding.emergencymobileet.setText(field.fieldValue)
                                }
                            }
                        }
                    }

                    "relationship" -> {
                        isEmergencyContactRelationshipVisible = field.isVisible

                        binding.relationshipIdtv.visibility = visibility
                        binding.relationshipIdet.visibility = visibility
                        binding.relationshipIdet.setText(field.fieldValue)

                        if (field.isMandatory) {
                            val relationship = getString(R.string.Reg_form_relationship) + "*"
                            Utility.formatTextWithRedAsterisk(relationship, binding.relationshipIdtv)
                        } else {
                            binding.relationshipIdtv.text =
                                getString(R.string.Reg_form_relationship)
                        }
                    }
                    "visaNumber" -> {
                        isVisaNumberVisible = field.isVisible
                        binding.visanumberIdtv.visibility = visibility
                        binding.visanumberIdet.visibility = visibility
                        binding.visanumberIdet.setText(field.fieldValue)
                        if (field.isMandatory) {
                            val visaNumber = getString(R.string.Reg_form_visa_number) + "*"
                            Utility.formatTextWithRedAsterisk(visaNumber, binding.visanumberIdtv)
                        } else {
                            binding.visanumberIdtv.text =
                                getString(R.string.Reg_form_visa_number)
                        }
                    }
                    "visaExpire" -> {
                        if (field.isVisible) {
                            // Same in-place conversion as the birthday, from yyyy-MM-dd to
                            // dd/MM/yyyy.
                            if (field.fieldValue.isNotBlank()) {
                                // Convert from yyyy-MM-dd to dd/MM/yyyy
                                field.fieldValue =
                                    DateConversionUtil.getFormattedDateFromFormattedString(
                                        field.fieldValue,
                                        "yyyy-MM-dd",
                                        "dd/MM/yyyy"
                                    )
                            }
                        }

                        isVisaExpireVisible = field.isVisible
                        binding.visaexpiryIdtv.visibility = visibility
                        binding.visaexpiryet.visibility = visibility
                        binding.visaexpiryet.setText(field.fieldValue)

                        // Unlike the birthday picker, this one always opens on today's date.
                        binding.visaexpiryet.setOnClickListener {
                            showVisaExpireDatePicker()
                        }
                        if (field.isMandatory) {
                            val visaExpire = getString(R.string.Reg_form_visa_expiry) + "*"
                            Utility.formatTextWithRedAsterisk(visaExpire, binding.visaexpiryIdtv)
                        } else {
                            binding.visaexpiryIdtv.text =
                                getString(R.string.Reg_form_visa_expiry)
                        }
                    }
                }
            }
        }

        // Check for english char info show/hide
        if (isFirstNameVisible || isLastNameVisible) {
            // The hint about English characters follows the visibility of the two name fields.
            binding.englishcharInfo.visibility = View.VISIBLE
        } else {
            binding.englishcharInfo.visibility = View.GONE
        }

        // Check for personal details title show/hide
        if (isFirstNameVisible || isLastNameVisible || isBirthdayVisible || isCountryOfResidenceVisible) {
            // Nationality and passport are counted under the passport heading, not here.
            binding.personaldetailsTitle.visibility = View.VISIBLE
        } else {
            binding.personaldetailsTitle.visibility = View.GONE
        }

        // Check for contact details title show/hide
        if (isEmailVisible || isPhoneNumberVisible) {
            binding.contactdetailsTitle.visibility = View.VISIBLE
        } else {
            binding.contactdetailsTitle.visibility = View.GONE
        }

        // Check for passport details title show/hide
        if (isPassportNumberVisible || isNationalityVisible || isVisaExpireVisible || isVisaNumberVisible) {
            binding.passportdetailsTitle.visibility = View.VISIBLE
        } else {
            binding.passportdetailsTitle.visibility = View.GONE
        }

        // Check for address details title show/hide
        if (isStreetNameNumberVisible || isAddressLine1Visible || isCityVisible || isAddressPostalVisible || isAddressCountryVisible) {
            binding.addressdetailsTitle.visibility = View.VISIBLE
        } else {
            binding.addressdetailsTitle.visibility = View.GONE
        }

        // Check for emergency contact details title show/hide
        if (isEmergencyContactFirstNameVisible || isEmergencyContactLastNameVisible ||
            isEmergencyContactNumberVisible || isEmergencyContactRelationshipVisible
        ) {
            binding.emergencydetailsTitle.visibility = View.VISIBLE
        } else {
            binding.emergencydetailsTitle.visibility = View.GONE
        }
    }

    /**
     * Returns a new watcher on each call. Once the input is no longer blank, the label goes back
     * to black. Clearing the input again does not turn it red, and the red background set by
     * setError stays.
     */
    private fun addTextWatcher(
        editText: TextView,
        titleText: TextView
    ): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Restore the title colour once the field has content
                if (editText.text.isNotBlank()) {
                    titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.asr_black))
                }
            }
        }
    }

    // Checks the mandatory fields of the primary guest and flags each empty one with an error.
    // Returns true when no mandatory field is missing.
    private fun checkAllMandatoryFields(): Boolean {
        // Watchers go on first, so that labels marked red below turn black again as soon as the
        // user types into them.
        addTextWatchersAfterValidation()
        val errorList = mutableListOf<Boolean>()

        // Before the form response arrives, nothing is checked and the method returns true.
        if (::registrationFromResponse.isInitialized) {
            // Walks the primary guest's fields in response order. Every mandatory field whose
            // input is empty requests a scroll, gets marked and adds one failure, so the scroll
            // target ends up at the last such field.
            registrationFromResponse.reservationDetails.first().guestDetails.firstOrNull { it.isPrimary }
                ?.fieldList!!.forEach { filed ->
                    when (filed.fieldName.trim()) {
                        "firstName" -> {
                            if (filed.isMandatory) {
                                // isEmpty, not isBlank, so spaces alone pass the check.
                                if (binding.firstnameet.text.isEmpty()) {
                                    smoothScroll(binding.firstnameet)
                                    setError(binding.firstnameet, binding.firstNametv)
                                    errorList.add(false)
                                }
                            }
                        }
                        "lastName" -> {
                            if (filed.isMandatory) {
                                if (binding.lastnameet.text.isEmpty()) {
                                    smoothScroll(binding.lastnameet)
                                    binding.scrollview.smoothScrollTo(0, binding.lastnameet.top)
                                    setError(binding.lastnameet, binding.lastNametv)
                                    errorList.add(false)
                                }
                            }
                        }
                        "nationality" -> {
                            if (filed.isMandatory) {
                                if (binding.nationalityet.text.isEmpty()) {
                                    smoothScroll(binding.nationalityet)
                                    setError(binding.nationalityet, binding.nationalityIdtv)
                                    errorList.add(false)
                                }
                            }
                        }
                        "unitOrApartment" -> {
                            if (filed.isMandatory) {
                                if (binding.addressunitIdet.text.isEmpty()) {
                                    smoothScroll(binding.addressunitIdet)
                                    setError(binding.addressunitIdet, binding.addressUnitIdtv)
                                    errorList.add(false)
                                }
                            }
                        }
                        "streetNameAndNumber" -> {
                            if (filed.isMandatory) {
                                if (binding.streetnameIdet.text.isEmpty()) {
                                    smoothScroll(binding.streetnameIdet)
                                    setError(binding.streetnameIdet, binding.streetnameIdtv)
                                    errorList.add(false)
                                }
                            }
                        }
                        "countryOfResidence" -> {
                            if (filed.isMandatory) {
                                if (binding.countryet.text.isEmpty()) {
                                    smoothScroll(binding.countryet)
                                    setError(binding.countryet, binding.countrytv)
                                    errorList.add(false)
                                }
                            }
                        }
                        "postalCode" -> {
                            if (filed.isMandatory) {
                                if (binding.addresspostalIdet.text.isEmpty()) {
                                    smoothScroll(binding.addresspostalIdet)
                                    setError(binding.addresspostalIdet, binding.addresspostalIdtv)
                                    errorList.add(false)
                                }
                            }
                        }
                        "city" -> {
                            if (filed.isMandatory) {
                                if (binding.addresscityIdet.text.isEmpty()) {
                                    smoothScroll(binding.addresscityIdet)
                                    setError(binding.addresscityIdet, binding.addresscityIdtv)
                                    errorList.add(false)
                                }
                            }
                        }
                        "country" -> {
                            if (filed.isMandatory) {
                                if (binding.addresscountryet.text.isEmpty()) {
                                    smoothScroll(binding.addresscountryet)
                                    setError(
                                        binding.addresscountryet,
                                        binding.addresscountryIdtv
                                    )
                                    errorList.add(false)
                                }
                            }
                        }
                        "phoneNumber" -> {
                            if (filed.isMandatory) {
                                if (binding.mobileet.text.isEmpty()) {
                                    smoothScroll(binding.mobileet)
                                    setError(binding.mobileet, binding.phonenumbertv)
                                    errorList.add(false)
                                }
                            }
                        }
                        "emergencyPhoneNumber" -> {
                            if (filed.isMandatory) {
                                if (binding.emergencymobileet.text.isEmpty()) {
                                    smoothScroll(binding.emergencymobileet)
                                    setError(
                                        binding.emergencymobileet,
                                        binding.emergencyphonenumbertv
                                    )
                                    errorList.add(false)
                                }
                            }
                        }
                        "emergencyFirstName" -> {
                            if (filed.isMandatory) {
                                if (binding.emergencyfirstnameet.text.isEmpty()) {
                                    smoothScroll(binding.emergencyfirstnameet)
                                    setError(
                                        binding.emergencyfirstnameet,
                                        binding.emergencyfirstNametv
                                    )
                                    errorList.add(false)
                                }
                            }
                        }
                        "emergencyLastName" -> {
                            if (filed.isMandatory) {
                                if (binding.emergencylastnameet.text.isEmpty()) {
                                    smoothScroll(binding.emergencylastnameet)
                                    setError(
                                        binding.emergencylastnameet,
                                        binding.emergencylastNametv
                                    )
                                    errorList.add(false)
                                }
                            }
                        }
                        "email" -> {
                            if (filed.isMandatory) {
                                if (binding.emailet.text.isEmpty()) {
                                    smoothScroll(binding.emailet)
                                    setError(binding.emailet, binding.emailIdtv)
                                    errorList.add(false)
                                }
                            }
                        }

                        "passport" -> {
                            if (filed.isMandatory) {
                                if (binding.passportnumberIdet.text.isEmpty()) {
                                    smoothScroll(binding.passportnumberIdet)
                                    setError(
                                        binding.passportnumberIdet,
                                        binding.passportnumberIdtv
                                    )
                                    errorList.add(false)
                                }
                            }
                        }
                        "visaNumber" -> {
                            if (filed.isMandatory) {
                                if (binding.visanumberIdet.text.isEmpty()) {
                                    smoothScroll(binding.visanumberIdet)
                                    setError(binding.visanumberIdet, binding.visanumberIdtv)
                                    errorList.add(false)
                                }
                            }
                        }
                        "visaExpire" -> {
                            if (filed.isMandatory) {
                                if (binding.visaexpiryet.text.isEmpty()) {
                                    smoothScroll(binding.visaexpiryet)
                                    setError(binding.visaexpiryIdtv, binding.visaexpiryet)
                                    errorList.add(false)
                                }
                            }
                        }
                        "birthDay" -> {
                            if (filed.isMandatory) {
                                if (binding.birthdayet.text.isEmpty()) {
                                    smoothScroll(binding.birthdayet)
                                    setError(binding.birthdayet, binding.birthdayIdtv)
                                    errorList.add(false)
                                }
                            }
                        }
                        "relationship" -> {
                            if (filed.isMandatory) {
                                if (binding.relationshipIdet.text.isEmpty()) {
                                    smoothScroll(binding.relationshipIdet)
                                    setError(
                                        binding.relationshipIdet,
                                        binding.relationshipIdtv
                                    )
                                    errorList.add(false)
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
        }

        return errorList.isEmpty()
    }

    /**
     * Turns the label red and gives the input the red background. Nothing happens when the
     * fragment is not attached to an activity.
     */
    private fun setError(editTextEt: TextView, textViewEt: TextView) {
        activity?.let {
            textViewEt.setTextColor(ContextCompat.getColor(it, R.color.red))
            editTextEt.background =
                ContextCompat.getDrawable(it, R.drawable.account_red_edit_text_background)
        }
    }

    private fun smoothScroll(view: View) {
        // x and y are the view's position inside its direct parent, and the scroll view uses them
        // as scroll offsets.
        binding.scrollview.smoothScrollTo(view.x.toInt(), view.y.toInt())
    }

    /**
     * Opens a date picker limited to dates up to now. The picked date is shown as dd/MM/yyyy and
     * stored as yyyy-MM-dd in the primary guest's birthDay field.
     */
    private fun showBirthDatePicker(currentSelectedDate: String) {
        val currentDate = LocalDate.now()
        val currentYear = currentDate.year
        val currentMonth = currentDate.monthValue

        var selectedYear: Int = currentYear
        var selectedMonth: Int = currentMonth
        var selectedDay: Int = 1

        // "23/04/1990" gives year 1990, month 3 (DatePicker months start at 0) and day 23. Text
        // with fewer than three parts leaves the defaults.
        if (currentSelectedDate.isNotEmpty()) {
            val dateArray = currentSelectedDate.split("/")
            // Parsing stops at the first bad part, so "xx/04/1990" keeps the year and month
            // already set and the default day 1.
            try {
                if (dateArray.size > 2) {
                    selectedYear = dateArray[2].toInt()
                    selectedMonth =
                        if (dateArray[1].toInt() > 0) dateArray[1].toInt() - 1 else  0// -1 for month
                    selectedDay = dateArray[0].toInt()
                }
            } catch (e: Exception) {
                ASRLoger.writeError(e.message.toString())
            }
        }
        var maxCal = Calendar.getInstance()
        // For a Chinese language preference, the process-wide default locale and the activity's
        // configuration locale are set to Chinese. Both stay set after the dialog closes.
        when (Utility.getUserPreferenceLanguage().lowercase()) {
            "zh", "chinese" -> {
                val chineseLocale = Locale.CHINESE
                Locale.setDefault(chineseLocale)
                requireActivity().resources.configuration.setLocale(chineseLocale)
            }
        }
        val birthDatePopup = DatePickerDialog(
            this.requireActivity(), R.style.datepicker,
            { _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val formatterEn=  SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

                val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
                // Indexed assignment is Calendar.set(year, month, day), which keeps the current
                // time of day.
                calendar[year, monthOfYear] = dayOfMonth

                val date: String = simpleDateFormat.format(calendar.time)
                val strDateEn = formatterEn.format(calendar.time)
                binding.birthdayet.setText(date)
                val guestDetail =
                    registrationFromResponse.reservationDetails.first().guestDetails.find { it.isPrimary }
                guestDetail?.let {
                    // When the primary guest has no birthDay field, only the shown text changes.
                    it.fieldList?.find { it.fieldName == "birthDay" }.let {  it?.fieldValue = strDateEn
                    }}


            }, selectedYear, selectedMonth, selectedDay
        )

        // The upper limit is the moment the picker opens, so future dates cannot be picked.
        birthDatePopup.datePicker.maxDate = maxCal.timeInMillis
        birthDatePopup.show()
    }


    /**
     * Opens on today's date with no limits. The picked date is shown as dd/MM/yyyy and stored as
     * yyyy-MM-dd in the primary guest's visaExpire field.
     */
    private fun showVisaExpireDatePicker() {
        val currentDate = LocalDate.now()
        val currentYear = currentDate.year
        val currentMonth = currentDate.monthValue - 1
        val currentDay = currentDate.dayOfMonth
        when (Utility.getUserPreferenceLanguage().lowercase()) {
            "zh", "chinese" -> {
                // Sets the process default to traditional Chinese, while the configuration gets
                // the plain Chinese locale.
                Locale.setDefault(Locale.TRADITIONAL_CHINESE)
                requireActivity().resources.configuration.setLocale(Locale.CHINESE)
            }
        }
        val visaExpireDatePopup = DatePickerDialog(
            this.requireActivity(), R.style.datepicker,
            { view, year, monthOfYear, dayOfMonth ->
                val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val formatterEn=  SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
                calendar.set(year, monthOfYear, dayOfMonth)
                val date: String = simpleDateFormat.format(calendar.time)
                val strDateEn = formatterEn.format(calendar.time)
                binding.visaexpiryet.setText(date.toString())
                val guestDetail = registrationFromResponse.reservationDetails.first().guestDetails.find { it.isPrimary }

                guestDetail?.let {
                    it.fieldList?.find { it.fieldName == "visaExpire" }.let {  it?.fieldValue = strDateEn }
                }
            }, currentYear, currentMonth , currentDay
        )
        visaExpireDatePopup.show()
    }

    /**
     * typeOfInput must be one of the keys resultLauncher handles. selectedText carries the stored
     * value, either a country code or "code|number".
     */
    private fun openCountryListActivity(typeOfInput: String, selectedText: String) {
        val intent =  Intent(activity, CountrySearchActivity::class.java)
        intent.putExtra("TypeOfInput", typeOfInput)
        intent.putExtra("SelectedText", selectedText)
        resultLauncher.launch(intent)
    }

    /**
     * Builds the request from what the inputs show now, not from the stored field values. Only the
     * first reservation's pmsResId is sent, with the secondary guests followed by the primary
     * guest.
     */
    private fun submitRegistrationForm(clickedReservation: ArrayList<Reservations>) {
        // Converts the shown dd/MM/yyyy birthday to yyyy-MM-dd, and sends an empty string when no
        // birthday is set.
        val birthDayInEN = if (binding.birthdayet.text.toString().isNotEmpty()) Utility.getFormattedDate(
            binding.birthdayet.text.toString(), "dd/MM/yyyy",
            "yyyy-MM-dd").toString() else ""
        val firstNameStr: String = binding.firstnameet.text.toString().trim()
        val lastNameStr: String = binding.lastnameet.text.toString().trim()
        // getCountryNameFromCode returns its input unchanged when no country code matches it.
        val countryNameStr: String = getCountryNameFromCode( binding.countryet.text.toString())
        val addressCountryStr: String = getCountryNameFromCode( binding.addresscountryet.text.toString())
        val mobileNumberStr: String = binding.mobileet.text.toString()
        val emergencyFirstNameStr: String = binding.emergencyfirstnameet.text.toString()
        val emergencyLastNameStr: String = binding.emergencylastnameet.text.toString()
        val relationshipStr: String = binding.relationshipIdet.text.toString()
        val emailIdStr: String = binding.emailet.text.toString()
        val streetAddress = binding.streetnameIdet.text.toString()
        val emergencyContactStr: String = binding.emergencymobileet.text.toString()
        val postalCodeStr: String = binding.addresspostalIdet.text.toString()
        // Converts the shown date to yyyy-MM-dd before Utility.convertMMToYYYY gets it.
        // visaExpireRaw below sends the shown text unchanged.
        val visaExpireDate: String = if (binding.visaexpiryet.text.toString().isNotEmpty()) Utility.convertMMToYYYY(
            Utility.getFormattedDate(binding.visaexpiryet.text.toString(), "dd/MM/yyyy", "yyyy-MM-dd").toString()) else ""
        val nationalityStr: String = getCountryNameFromCode( binding.nationalityet.text.toString())
        val visaExpireRaw: String =  binding.visaexpiryet.text.toString()
        val passportNumStr: String = binding.passportnumberIdet.text.toString()
        val unitNumber = binding.addressunitIdet.text.toString()
        val city = binding.addresscityIdet.text.toString()
        // The primary guest's member id comes from the reservation's guest list, and is empty when
        // none is marked primary.
        val pmsMemberID = clickedReservation[0].guests.find { it.isPrimary == true }?.pmsMemberID ?: ""
        // The arguments are positional, so their order must match the GuestDetail constructor. The
        // address country and the country of residence fill separate parameters.
        val guestDetails =  SubmitRegistrationFromInput.ReservationDetail.GuestDetail( birthDayInEN, city, addressCountryStr, countryNameStr, emailIdStr, emergencyFirstNameStr, emergencyLastNameStr, emergencyContactStr, firstNameStr, true, lastNameStr, nationalityStr, passportNumStr, mobileNumberStr, pmsMemberID, postalCodeStr, relationshipStr, streetAddress, unitNumber, visaExpireDate, visaExpireRaw)
        // Called again to collect the secondary guests. The create button already made sure they
        // are valid, so this list is filled.
        val secondaryGuestValues = secondaryGuestValidations()
        val _guestDetails = secondaryGuestValues.third
        _guestDetails.add(guestDetails)
        val requestBodySingle =
            SubmitRegistrationFromInput(UserInfoSingleTon.getInfo().profile.memberId.toString(), Utility.createRandomString(),
                clickedReservation[0].propertyCode, "", listOf(
                    SubmitRegistrationFromInput.ReservationDetail(_guestDetails, clickedReservation[0].pmsResId)
                ))
        // The JSON is only built for the console print.
        val requestBodyPreArrival =
            Gson().toJson(requestBodySingle)
        println("requestBodyPreArrival" + requestBodyPreArrival)
        AsrProgressIndicator.showProgressIndicator(requireActivity(), showTimerFlag = false)
        // Without a network the progress indicator is closed and nothing is sent. Otherwise any
        // emission of the submit LiveData starts the 5000 ms delay before member reservations are
        // requested. That response comes back through parseAPIResponse.
        if (AsrConnectivityHelper.isNetworkAvailable(requireContext())) {
            registrationViewModel.submitRegistrationForm(requestBodySingle)
                .observe(viewLifecycleOwner) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        registrationViewModel.getMemberReservation(arrayListOf())
                    }, 5000)
                }
        } else {
            AsrProgressIndicator.dialogDismiss()
        }
    }

    /**
     * Pops the top back-stack entry and then adds the summary screen with the same reservation
     * list.
     */
    private fun navigateToPaymentScreen(){
        val fragment: Fragment= ReservationSummaryFragment()
        val bundle = Bundle()
        bundle.putSerializable("reservationDetails", clickedReservationArguments)
        fragment.arguments = bundle
        activity?.supportFragmentManager?.popBackStack()
        (activity as MainActivity).addFragment(fragment)
    }

    private fun navigateToSuccessFragment(){
        // Null when no property matches the reservation; its flags then read as false
        var propertyObj = listPropertyDetails.firstOrNull{ i -> i.synxisCode == clickedReservationArguments[0].propertyCode  }
        activity?.supportFragmentManager?.popBackStack()
        val fragment: Fragment= SuccessRegistrationFragment()
        val bundle = Bundle()
        bundle.putSerializable("selectedReservations", clickedReservationArguments)
        bundle.putBoolean("isNonRpdProperty", getBooleanValue(propertyObj?.isRedDotPaymentEnabled))
        bundle.putBoolean("isHealthEnabled", getBooleanValue(propertyObj?.isHealthDeclarationEnabled))
        // The "##time##" placeholder takes the property's check-in time, or is removed when there
        // is no property or time.
        val message = getString(R.string.Upcoming_reservation_list_collect_your_keys)
            .replace("##time##", propertyObj?.checkInTime ?: "")
        bundle.putString("collectKeyMessage", message)

        fragment.arguments = bundle
        (activity as MainActivity).addFragment(fragment)
    }

    /**
     * Returns the English name for a code found in the country list. With an empty list or an
     * unknown code, the input comes back unchanged.
     */
    private fun getCountryNameFromCode(code: String): String {
        val countryList = Utility.getCountryList(requireActivity())
        if (countryList.isEmpty()) return code

        return countryList.find { it.code == code }?.country_en ?: code
    }

    /**
     * Each of the five section headings toggles its block between visible and gone, and swaps its
     * end icon to a down arrow when collapsed and an up arrow when expanded. The icon before the
     * first tap is whatever the layout sets.
     */
    private fun setCollapsableSection() {
        binding.personaldetailsTitle.setOnClickListener {
            if (binding.personalDetailsLinearLayout.visibility == View.VISIBLE) {
                binding.personalDetailsLinearLayout.visibility = View.GONE
                binding.personaldetailsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_down_arrow), null)
            } else {
                binding.personalDetailsLinearLayout.visibility = View.VISIBLE
                binding.personaldetailsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_up_arrow), null)
            }
        }
        binding.contactdetailsTitle.setOnClickListener {
            if (binding.contactInformationLayout.visibility == View.VISIBLE) {
                binding.contactInformationLayout.visibility = View.GONE
                binding.contactdetailsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_down_arrow), null)
            } else {
                binding.contactInformationLayout.visibility = View.VISIBLE
                binding.contactdetailsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_up_arrow), null)
            }
        }

        val guestOne = StringBuilder(getString(R.string.Add_guest_page_guest_title))
        guestOne.append(" 1")
        binding.guestOneTitle.text = guestOne

        binding.passportdetailsTitle.setOnClickListener {
            if (binding.passportInformationLayout.visibility == View.VISIBLE) {
                binding.passportInformationLayout.visibility = View.GONE
                binding.passportdetailsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_down_arrow), null)
            } else {
                binding.passportInformationLayout.visibility = View.VISIBLE
                binding.passportdetailsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_up_arrow), null)
            }
        }

        binding.addressdetailsTitle.setOnClickListener {
            if (binding.addressLinearLayout.visibility == View.VISIBLE) {
                binding.addressLinearLayout.visibility = View.GONE
                binding.addressdetailsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_down_arrow), null)
            } else {
                binding.addressLinearLayout.visibility = View.VISIBLE
                binding.addressdetailsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_up_arrow), null)
            }
        }
        binding.emergencydetailsTitle.setOnClickListener {
            if (binding.emergencyDetailsLayout.visibility == View.VISIBLE) {
                binding.emergencyDetailsLayout.visibility = View.GONE
                binding.emergencydetailsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_down_arrow), null)
            } else {
                binding.emergencyDetailsLayout.visibility = View.VISIBLE
                binding.emergencydetailsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_up_arrow), null)
            }
        }
    }

    /**
     * Dispatches on the response type. Each branch advances one step of the flow: the form
     * response builds the form, the member-reservation response leads to the charges request, and
     * the charges response picks the next screen. Other types are ignored.
     */
    private fun parseAPIResponse(result: Any?) {
        when {
            result is RegistrationFormResponse -> {
                // Stored before anything else, because addGuest, processRegisterForm and the later
                // callbacks all read it.
                registrationFromResponse = result

                // Each non-primary guest gets a tab and a form, in the order of the response,
                // which secondaryGuestValidations depends on.
                for (guest in result.reservationDetails.first().guestDetails.filter { !it.isPrimary }) {
                    addGuest(guest)
                }

                val primaryGuestDetail =
                    result.reservationDetails.first().guestDetails.find { it.isPrimary }
                // The form is skipped only when the primary guest has an empty field list
                if (primaryGuestDetail?.fieldList?.isEmpty() != true) {
                    processRegisterForm()
                    openTermsAndCondition()
                }

                AsrProgressIndicator.dialogDismiss()

                // addGuest left the last added guest selected, so the primary guest's form is
                // brought back to the front.
                binding.guestOneTitle.performClick()
            }

            result is MemberReservationResponse -> {
                // Stored reservations are deleted and the fresh list is inserted into the local
                // database.
                registrationViewModel.deleteReservationsNotPastOrCancelled()
                registrationViewModel.insertReservationIntoLocalDB(result.reservations)

                val resultData = Bundle()
                // Both fragment results carry the same bundle. The "reservation" entry is null
                // when the refreshed list has no reservation with the first confirmation number.
                resultData.putString(
                    "registrationFormSubmittedId",
                    clickedReservationArguments.first().confirmationNumber
                )
                resultData.putSerializable(
                    "reservation",
                    result.reservations.find { it.confirmationNumber == clickedReservationArguments.first().confirmationNumber })
                setFragmentResult(
                    "requestKey",
                    resultData
                )
                //Sending registration form submitted response
                setFragmentResult(
                    "requestKeyRegistrationSubmitted", resultData
                )

                //Registration CTA Submitted Event
                clickedReservationArguments.forEach {
                    val selectedProperty =
                        listPropertyDetails.find { property -> property.synxisCode == it.propertyCode }
                    GuestAnalyticsHelper.trackCTAForm(
                        "submitted",
                        "registration",
                        "check in registration",
                        -1,
                        it,
                        selectedProperty,
                        0,
                        "",
                        eventId,
                        ""
                    )
                }
                // Charges are asked for every passed reservation, by pms id and confirmation
                // number, under the first reservation's property code.
                val reservationIDs: ArrayList<GetReservationChargesRequest.ReservationID> =
                    clickedReservationArguments.map { reservation ->
                        GetReservationChargesRequest.ReservationID(
                            pmsId = reservation.pmsResId,
                            confirmationNumber = reservation.confirmationNumber
                        )
                    } as ArrayList<GetReservationChargesRequest.ReservationID>
                registrationViewModel.getReservationCharges(
                    reservationIds = reservationIDs,
                    propertyCode = clickedReservationArguments.first().propertyCode
                )
            }

            result is GetReservationChargesResponse -> {
                AsrProgressIndicator.dialogDismiss()
                if (result.reservations.isNotEmpty()) {
                    val selectedProperty =
                        listPropertyDetails.firstOrNull { it.synxisCode == result.reservations[0].propertyCode }
                    val isRedDotPaymentOptionEnable: Boolean =
                        getBooleanValue(selectedProperty?.isRedDotPaymentEnabled)
                    // An amountDue of "12.50" sends the user to payment when red-dot payment,
                    // vouchers or points are available, and otherwise saves the checked-in status
                    // and shows success. An empty amount, "0" or "0.00" goes straight to the
                    // status save and success.
                    if (!result.amountDue.isNullOrEmpty() && result.amountDue != "0" && result.amountDue != "0.00") {
                        if (isRedDotPaymentOptionEnable || result.voucherRedeemable || result.reservations[0].isPointsRedeemable) {
                            navigateToPaymentScreen()
                        } else {
                            registrationViewModel.saveCheckedInStatus(selectedReservations = clickedReservationArguments)
                                .observe(viewLifecycleOwner) {
                                    navigateToSuccessFragment()
                                }
                        }
                    } else {
                        registrationViewModel.saveCheckedInStatus(selectedReservations = clickedReservationArguments)
                            .observe(viewLifecycleOwner) {
                                navigateToSuccessFragment()
                            }
                    }
                } else {
                    // With no reservations in the charges response, only an information dialog is
                    // shown and the form stays open.
                    DialogPositiveNegative(requireActivity()).setTitle(getString(R.string.Registration_submitted_info_received))
                        .setMessage(getString(R.string.Registration_submitted_thank_you))
                        .setPositiveButtonText(getString(R.string.agree))
                        .setNegativeButtonVisibility(View.GONE).show()
                }
            }


        }
    }

    /**
     * Attaches a label-restoring watcher to every primary guest input, pairing each input with the
     * label that setError turns red.
     */
    private fun addTextWatchersAfterValidation() {
        binding.firstnameet.addTextChangedListener(addTextWatcher(binding.firstnameet, binding.firstNametv))
        binding.lastnameet.addTextChangedListener(addTextWatcher(binding.lastnameet, binding.lastNametv))
        binding.countryet.addTextChangedListener(addTextWatcher(binding.countryet, binding.countrytv))
        binding.birthdayet.addTextChangedListener(addTextWatcher(binding.birthdayet, binding.birthdayIdtv))
        binding.mobileet.addTextChangedListener(addTextWatcher(binding.mobileet, binding.phonenumbertv))
        binding.emailet.addTextChangedListener(addTextWatcher(binding.emailet, binding.emailIdtv))
        binding.streetnameIdet.addTextChangedListener(addTextWatcher(binding.streetnameIdet, binding.streetnameIdtv))
        binding.addressunitIdet.addTextChangedListener(addTextWatcher(binding.addressunitIdet, binding.addressUnitIdtv))
        binding.addresscityIdet.addTextChangedListener(addTextWatcher(binding.addresscityIdet, binding.addresscityIdtv))
        binding.addresspostalIdet.addTextChangedListener(addTextWatcher(binding.addresspostalIdet, binding.addresspostalIdtv))
        binding.addresscountryet.addTextChangedListener(addTextWatcher(binding.addresscountryet, binding.addresscountryIdtv))
        binding.emergencyfirstnameet.addTextChangedListener(addTextWatcher(binding.emergencyfirstnameet, binding.emergencyfirstNametv))
        binding.emergencylastnameet.addTextChangedListener(addTextWatcher(binding.emergencylastnameet, binding.emergencylastNametv))
        binding.emergencymobileet.addTextChangedListener(addTextWatcher(binding.emergencymobileet, binding.emergencyphonenumbertv))
        binding.relationshipIdet.addTextChangedListener(addTextWatcher(binding.relationshipIdet,binding.relationshipIdtv))
        binding.passportnumberIdet.addTextChangedListener(addTextWatcher(binding.passportnumberIdet, binding.passportnumberIdtv))
        binding.nationalityet.addTextChangedListener(addTextWatcher(binding.nationalityet, binding.nationalityIdtv))
        binding.visanumberIdet.addTextChangedListener(addTextWatcher(binding.visanumberIdet, binding.visanumberIdtv))
        binding.visaexpiryet.addTextChangedListener(addTextWatcher(binding.visaexpiryIdtv, binding.visaexpiryet))
    }

    /**
     * Default fields for a guest added with the button: first name, last name, email and passport,
     * all empty. The first two pass true for both flags, the last two pass false for the first
     * flag. Each call returns new Field objects, so guests never share them.
     */
    private fun getFieldLists(): List<RegistrationFormResponse.ReservationDetail.GuestDetail.Field> {
        val list = mutableListOf<RegistrationFormResponse.ReservationDetail.GuestDetail.Field>()
        list.add(
            RegistrationFormResponse.ReservationDetail.GuestDetail.Field(
                "firstName",
                "",
                true,
                true
            )
        )
        list.add(
            RegistrationFormResponse.ReservationDetail.GuestDetail.Field(
                "lastName",
                "",
                true,
                true
            )
        )
        list.add(
            RegistrationFormResponse.ReservationDetail.GuestDetail.Field(
                "email",
                "",
                false,
                true
            )
        )
        list.add(
            RegistrationFormResponse.ReservationDetail.GuestDetail.Field(
                "passport",
                "",
                false,
                true
            )
        )
        return list
    }

    /**
     * Runs on each resume, so the bottom navigation is hidden again after the country picker
     * activity returns, since onStop had shown it.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).showBottomNavigation()
    }
}
