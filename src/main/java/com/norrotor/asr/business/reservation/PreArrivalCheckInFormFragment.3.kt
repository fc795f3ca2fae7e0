package com.norrotor.asr.business.reservation

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.registration.RegistrationFormResponse
import com.norrotor.asr.business.reservation.registration.SubmitRegistrationFromInput
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentPreArrivalCheckinFormBinding
import com.norrotor.asr.views.customviews.AsrCustomEditText
import com.norrotor.asr.views.customviews.AsrCustomTextView
import com.norrotor.asr.views.fragments.ASRBaseFragment
import kotlin.jvm.JvmStatic

class PreArrivalCheckInFormFragment : ASRBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = PreArrivalCheckInFormFragment()
    }

    private lateinit var binding: FragmentPreArrivalCheckinFormBinding
    private lateinit var registrationFromResponse:RegistrationFormResponse


    private fun secondaryGuestValidations(): Triple<Boolean, ArrayList<String>, ArrayList<SubmitRegistrationFromInput.ReservationDetail.GuestDetail>> {
        val errorList =  ArrayList<Boolean>()
        val errorStrings = ArrayList<String>()
        val secondaryGuestList = ArrayList<SubmitRegistrationFromInput.ReservationDetail.GuestDetail>()
        binding.addGuestParentLayout.apply {
            // Child 0 is skipped. Only the guest views after it are validated and collected, and
            // `index + 1` numbers them the same way the title row does.
            children.forEachIndexed { index, it ->
                if(index != 0) {
                    // guests that came with the reservation carry their member id as tag
                    val fieldList =((it.tag ?: "") as String).takeIf { it.isNotEmpty() }?.let{
                         // This relies on each tagged view's position in addGuestParentLayout
                         // matching its position in guestDetails. If there are fewer guestDetails
                         // than that index, this throws.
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

                    if(firstNameLayout.text.toString().isEmpty()){
                        // A field absent from fieldList is never checked, even when its box is
                        // empty.
                        fieldList.firstOrNull { it.fieldName == "firstName" }?.let {
                            if (it.isMandatory) {
                                setError(firstNameLayout, firstNameHint)
                                errorList.add(false)
                                // Each missing mandatory field adds its own entry. A guest missing
                                // first name and passport appears twice, for example "Guest 3" and
                                // "Guest 3" again.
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


                    // The tag must be a String or null; any other type fails this cast. Views
                    // without a tag send an empty pmsMemberID.
                    val primaryMemberId = (it.tag ?: "") as String
                    val secondaryGuestObj = SubmitRegistrationFromInput.ReservationDetail.GuestDetail(firstName = firstNameLayout.text.toString(),
                        lastName = lastNameLayout.text.toString(), passportNumber = passportLayout.text.toString(), email =emailLayout.text.toString(), pmsMemberID = primaryMemberId )

                    secondaryGuestList.add(secondaryGuestObj)
                }
            }
        }
        // errorList only ever receives false, so being empty means no mandatory field was blank.
        return if(errorList.isEmpty()){
            Triple(true,errorStrings,secondaryGuestList)
        }else{
            // On failure the collected guests are dropped, but errorStrings is still returned so
            // the caller can name the guests.
            Triple(false,errorStrings,ArrayList())
        }
    }

    private fun addGuest(guestDetail: RegistrationFormResponse.ReservationDetail.GuestDetail) {
        // The view is not attached yet. It is filled in and tagged first, then added
        // hidden-siblings-first below.
        val guestView = layoutInflater.inflate(R.layout.pre_arriaval_add_guest_layout, binding.addGuestParentLayout, false)
        val guestfirstNameHint =  guestView.findViewById<AsrCustomTextView>(R.id.firstNametv)
        val guestlastNameHint =   guestView.findViewById<AsrCustomTextView>(R.id.lastNametv)
        val guestfirstNameLayout = guestView.findViewById<AsrCustomEditText>(R.id.firstnameet)
        val guestlastNameLayout  = guestView.findViewById<AsrCustomEditText>(R.id.lastnameet)
        val emailLayout  = guestView.findViewById<AsrCustomEditText>(R.id.emailet)
        val emailHint = guestView.findViewById<AsrCustomTextView>(R.id.emailIdtv)

        val passportLayout= guestView.findViewById<AsrCustomEditText>(R.id.passportet)
        val passportHint =  guestView.findViewById<AsrCustomTextView>(R.id.passportTv)

        guestDetail.fieldList.forEach { field ->
            val visibility = if(field.isVisible) View.VISIBLE else View.GONE
            // Field names are trimmed here, but validation compares them untrimmed.
            when(field.fieldName.trim()){
                "lastName" -> {
                    guestlastNameHint.visibility = visibility
                    guestlastNameLayout.visibility = visibility
                    guestlastNameLayout.setText(field.fieldValue)
                    if(field.isMandatory){
                        Utility.formatTextWithRedAsterisk(getString(R.string.Reg_form_last_name) + "*", guestlastNameHint)
                        // The watcher is attached only for mandatory fields; optional ones never
                        // get one.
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
        // The validation step reads this tag to tell reservation guests from newly added ones.
        guestView.tag = guestDetail.pmsMemberID
        binding.addGuestParentLayout.addView(guestView)

        val guestTitleView = layoutInflater.inflate(R.layout.header_guest_layout, binding.guestTitleLinear,false)
        val titleText = guestTitleView.findViewById<TextView>(R.id.guestTitle)
        val titleLayout = guestTitleView.findViewById<LinearLayout>(R.id.linearLayoutContainer)
        val crossButton =  guestTitleView.findViewById<ImageView>(R.id.crossButtonImage)
        crossButton.setOnClickListener {
            // The position is captured before removal because the neighbour choice below uses it.
            val index = binding.guestTitleLinear.indexOfChild(guestTitleView)
            binding.guestTitleLinear.removeView(guestTitleView)

            ////rename other titles after an invidual title is removed
            binding.guestTitleLinear.apply {
                // Titles are renumbered by position, so the numbers stay consecutive after a
                // removal.
                children.forEachIndexed { i, it ->
                    val title = "${getString(R.string.Add_guest_page_guest_title)} ${i + 1}"
                    val titleTv = it?.findViewById<TextView>(R.id.guestTitle)
                    titleTv?.text = title
                }
            }
            binding.addGuestParentLayout.removeView(guestView)

            // select a neighbouring guest when the removed guest was the one shown
            if(binding.addGuestParentLayout.getChildAt(0).visibility != View.VISIBLE ) {
                // Only the primary guest's view is left, so its title is selected.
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
        // The guest view is already added here, so childCount is this guest's 1-based number.
        titleText.text = "${getString(R.string.Add_guest_page_guest_title)} ${binding.addGuestParentLayout.childCount}"
        titleText.setOnClickListener {
            //logic for changing title background when clicked
            binding.guestTitleLinear.apply {
                children.forEach {
                    val onClickedTitleLayout =
                        it.findViewById<LinearLayout>(R.id.linearLayoutContainer)
                    // The "clicked" tag is read here, before the loop below resets every tag to
                    // "unClicked".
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
                    (it.findViewById<LinearLayout>(R.id.linearLayoutContainer) as LinearLayout)
                onClickBack.tag = "unClicked"

                // Text colour records selection: the selected title is black and the others are
                // white. Only titles that are not white get recoloured and lose their cross icon.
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
            // The title's position in guestTitleLinear selects the guest view at the same position
            // in addGuestParentLayout.
            binding.addGuestParentLayout.getChildAt(binding.guestTitleLinear.indexOfChild(guestTitleView))?.visibility = View.VISIBLE


            // CROSS ICON VISIBILITY SHOULD BE GONE FOR THE TITLE VIEW NOT CLICKED
            binding.guestTitleLinear.apply {
                children.forEach { onClickedLayout ->
                    if (onClickedLayout != null) {
                        val title = (onClickedLayout.findViewById<LinearLayout>(R.id.linearLayoutContainer) as LinearLayout)
                            .findViewById<TextView>(R.id.guestTitle)

                        if (title.currentTextColor != android.graphics.Color.WHITE) {
                            (onClickedLayout.findViewById<LinearLayout>(R.id.linearLayoutContainer)  as LinearLayout)
                                .findViewById<ImageView>(R.id.crossButtonImage).visibility =
                                View.GONE
                        }
                    }
                }
            }


            //  CROSS ICON VISIBILITY SHOULD BE VISIBLE FOR THE CURRENT CLICKED VIEW
            crossButton.visibility = View.VISIBLE
            // Black marks this title as the selected one for the colour checks on later clicks.
            titleText.setTextColor(android.graphics.Color.BLACK)
            titleLayout.tag = "clicked"

        }

        // Guest views and title rows share positions. With the primary guest plus two added ones,
        // childCount is 3, so this title goes in at position 2 and shows the view at position 2.
        binding.guestTitleLinear.addView(guestTitleView, binding.addGuestParentLayout.childCount - 1)
        // Selects the new guest straight away, so its view is shown and its cross icon is visible.
        titleText.performClick()
    }
}
