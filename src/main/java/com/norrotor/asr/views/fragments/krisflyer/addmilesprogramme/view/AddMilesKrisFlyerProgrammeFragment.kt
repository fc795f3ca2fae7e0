/*
 * Lets the user add a miles programme to their account. The user picks a programme from a list
 * screen that returns its title, id and clear flag through a fragment result on REQUEST_KEY. That
 * id triggers a terms fetch whose HTML is shown in a web view. Text watchers and the checkbox keep
 * the inline errors and the save button in step with the form. Saving calls the view model, and
 * the observed result either shows a dialog or marks the membership field with an error; a
 * successful save posts RELOAD_KEY and pops back to the programme screen.
 */
package com.norrotor.asr.views.fragments.krisflyer.addmilesprogramme.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.databinding.AddMilesKrisFlyerProgrammeFragmentBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.krisflyer.addmilesprogramme.viewmodel.KrisFlyerAddProgrammeViewModel
import com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.view.KrisFlyerProgrammeFragment
import com.norrotor.asr.views.fragments.krisflyer.mileprogrammelist.view.MilesKrisFlyerProgrammeListFragment

class AddMilesKrisFlyerProgrammeFragment : ASRBaseFragment() {
    private lateinit var binding: AddMilesKrisFlyerProgrammeFragmentBinding
    private lateinit var krisFlyerAddProgrammeViewModel: KrisFlyerAddProgrammeViewModel
    /**
     * Set only by the fragment result listener and empty until a programme is picked; an empty
     * title hides the save button and the content block.
     */
    private var krisTitle: String = ""
    private var krisCode: String = ""
    /**
     * Comes from the selection result; when true the form is reset after the new programme is
     * applied.
     */
    private var isClear: Boolean = false

    companion object {
        /**
         * Used with the bundle entry "reload" = "yes" to tell a listener on the parent fragment
         * manager to refresh after a successful add.
         */
        const val RELOAD_KEY = "RELOAD_KEY"
        /**
         * The list screen must post its selection under this key on the same parent fragment
         * manager for the listener below to receive it.
         */
        const val REQUEST_KEY = "request_key"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(AddMilesKrisFlyerProgrammeFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AddMilesKrisFlyerProgrammeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, and created before initializeView because every observer
        // registered there reads from it.
        krisFlyerAddProgrammeViewModel =
            ViewModelProvider(this).get(KrisFlyerAddProgrammeViewModel::class.java)
        initializeView()
    }

    private fun initializeView() {
        binding.topbar.titleText.text =
            getString(R.string.kris_flyer_programme_add_cta)
        binding.lblDeactivateCheckboxVal.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.signinbackgroundcolor))
        binding.topbar.imageView1.setOnClickListener{
            onBackClicked()
        }
        // The fields outlive the view, so a recreated view keeps the save button visible for a
        // programme picked earlier.
        binding.saveButton.visibility = if(krisTitle.isEmpty()) View.GONE else View.VISIBLE
        // Passes the current code, which is empty if nothing has been selected yet.
        binding.rlSelectProgramme.setOnClickListener {
            (requireActivity() as MainActivity).addFragment(MilesKrisFlyerProgrammeListFragment.newInstance(krisCode))
        }

        // Listen for the result
        parentFragmentManager.setFragmentResultListener(REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            // Handle the received data
            krisTitle = bundle.getString("title") ?: ""
            // Missing keys become empty strings, and a missing "isClear" reads as false.
            krisCode = bundle.getString("id") ?: ""
            isClear = bundle.getBoolean("isClear")
            binding.saveButton.visibility = if(krisTitle.isEmpty()) View.GONE else View.VISIBLE
            binding.llContent.visibility = if(krisTitle.isEmpty()) View.GONE else View.VISIBLE
            // An empty title falls back to the select-button prompt text.
            binding.atMileTitle.text = krisTitle.ifEmpty { getString(R.string.Health_Declaration_Select_button) }
            // Terms are requested only for a non-empty id; the reply arrives through
            // getKrisFlyerTnc below.
            if(krisCode.isNotEmpty()){
                krisFlyerAddProgrammeViewModel.getMilesTnc(krisCode)
            }
            if(isClear){
                clearFields()
            }
        }
        // Attach TextWatcher to all input fields
        binding.firstnameet.addTextChangedListener(textWatcher)
        binding.lastnameet.addTextChangedListener(textWatcher)
        binding.atMemberShipNo.addTextChangedListener(textWatcher)
        binding.termscheckbox.setOnCheckedChangeListener { _, _ ->
            updateSaveButtonState()
        }

        // SAVE BUTTON CLICK
        binding.saveButton.setOnClickListener{
            // Sends the raw field text without trimming, while the validation methods trim before
            // checking.
            krisFlyerAddProgrammeViewModel.addMilesProgramme(krisCode,krisTitle,binding.atMemberShipNo.text.toString(),
                binding.firstnameet.text.toString(), binding.lastnameet.text.toString())
        }
        // Replaces the listener set just above, because a checkbox keeps only one; checking or
        // unchecking hides the keyboard, refreshes the button and shows errors for any empty
        // field.
        binding.termscheckbox.setOnCheckedChangeListener { _, isChecked ->
            hideKeyboard()
            updateSaveButtonState()
            validateFields() }
        // Sets the enabled state once before any typing, so the button starts disabled while the
        // fields are empty and the box is unchecked.
        updateSaveButtonState()
        krisFlyerAddProgrammeViewModel.getKrisFlyerTnc.observe(viewLifecycleOwner) {
            when (it) {
                is ApiState.Loading -> {
                    AsrProgressIndicator.showProgressIndicator(requireContext(), false)
                }

                is ApiState.Success -> {
                    AsrProgressIndicator.dialogDismiss()
                    val htmlData =
                        "<html><head><style>@font-face { font-family: 'CustomFont'; src: url('file:///android_res/font/opensans.ttf'); } body { font-family: 'CustomFont';}</style></head><body><p>" + it.data?.content + "</p></body></html>"
                    binding.lblDeactivateCheckboxVal.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
                }

                is ApiState.Error -> {
                    AsrProgressIndicator.dialogDismiss()
                }
            }
        }
        krisFlyerAddProgrammeViewModel.addMileProgram.observe(viewLifecycleOwner) {
            when (it) {
                is ApiState.Loading -> {
                    // A new attempt first clears any earlier server error from the membership
                    // field.
                    changeMembershipBackGround(true)
                    binding.atMemberShipNoExistcChk.visibility = View.GONE
                    AsrProgressIndicator.showProgressIndicator(requireContext(), false)
                }

                is ApiState.Success -> {
                    AsrProgressIndicator.dialogDismiss()
                    val title = getString(R.string.kris_flyer_programme_add_success_dialog_title)
                    val message = krisTitle + " " +getString(R.string.kris_flyer_programme_add_success_dialog_message)
                    openErrorSuccessDialog(title, message)
                }

                is ApiState.Error -> {
                    AsrProgressIndicator.dialogDismiss()
                    // Only errors whose message is "error" change the UI; any other error message
                    // just dismisses the progress indicator.
                    if (it.message == "error") {
                        // api failed
                        if (it.data?.errorCode.toString() == "500") {
                            val title = getString(R.string.Unexpected_error_popup_title)
                            openErrorSuccessDialog(title, getErrorMessage(it.data?.errorCode.toString()), false)
                        } else {
                            // For example, code "384" shows its mapped text under the membership
                            // field and turns the field red.
                            binding.atMemberShipNoExistcChk.visibility = View.VISIBLE
                            changeMembershipBackGround(false)
                            binding.atMemberShipNoExistcChk.text = getErrorMessage(it.data?.errorCode.toString())
                        }
                    }
                }
            }
        }
    }

    private fun onBackClicked(){
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Passing true restores the normal background; passing false applies the red error background.
     */
    private fun changeMembershipBackGround(isNotError: Boolean = true) {
        val background = if (isNotError) R.drawable.account_edittext_background
        else R.drawable.account_red_edit_text_background
        binding.atMemberShipNo.background =
            AppCompatResources.getDrawable(requireActivity(), background)
    }

    private fun openErrorSuccessDialog(title : String, message: String, isSuccess: Boolean = true) {
        DialogGenericMessage(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setButtonMessage(getString(R.string.Go_green_ok))
            .addPositiveCallback {
                // Only a success dialog leads back; error dialogs just close.
                if(isSuccess)
                dialogSuccessBackPress()
            }.show()
    }

    /**
     * The result is posted before the back stack is popped, so the programme screen's listener
     * receives it when that screen comes back into view.
     */
    fun dialogSuccessBackPress() {
        val bundle = Bundle()
        bundle.putString("reload", "yes")
        parentFragmentManager.setFragmentResult(RELOAD_KEY, bundle)
        (requireActivity() as MainActivity).popBackStack(
            KrisFlyerProgrammeFragment::class.qualifiedName.toString()
        )
    }
    /**
     * Runs on every resume, so the bottom navigation stays hidden even after returning from the
     * list screen.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    private fun clearFields() {
        // Unchecking fires the checkbox listener while the old text is still present, which also
        // disables the save button; this fires only if the box was checked.
        binding.termscheckbox.isChecked = false
        // Remove listeners before clearing text
        binding.atMemberShipNo.removeTextChangedListener(textWatcher)
        binding.firstnameet.removeTextChangedListener(textWatcher)
        binding.lastnameet.removeTextChangedListener(textWatcher)

        // Clear the fields
        binding.atMemberShipNo.setText("")
        binding.firstnameet.setText("")
        binding.lastnameet.setText("")

        // Reattach listeners after clearing text
        binding.firstnameet.addTextChangedListener(textWatcher)
        binding.lastnameet.addTextChangedListener(textWatcher)
        binding.atMemberShipNo.addTextChangedListener(textWatcher)
    }

    // Text Watcher for validation
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        // Validates on every keystroke; afterTextChanged then recomputes the button state.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            validateFields()
        }
        override fun afterTextChanged(s: Editable) {
            updateSaveButtonState()
        }
    }

    /**
     * A membership number of only spaces trims to empty and gets the red background and label. A
     * first name "A" with an empty last name shows only the name label.
     */
    fun validateFields() {
        val membershipNo = binding.atMemberShipNo.text.toString().trim()
        val firstName = binding.firstnameet.text.toString().trim()
        val lastName = binding.lastnameet.text.toString().trim()

        val isMembershipEmpty = membershipNo.isEmpty()
        val isFirstNameEmpty = firstName.isEmpty()
        val isLastNameEmpty = lastName.isEmpty()

        // Error UI for Membership field
        changeMembershipBackGround(!isMembershipEmpty)
        binding.atMemberShipNoExistcChk.visibility = if (isMembershipEmpty) View.VISIBLE else View.GONE

        // Error UI for First Name OR Last Name field
        binding.atNameOrLastNameExistcChk.visibility = if (isFirstNameEmpty || isLastNameEmpty) View.VISIBLE else View.GONE

        // The text is set on every run, so a server error message from the add call is replaced
        // once the user edits a field.
        binding.atMemberShipNoExistcChk.text = getString(R.string.kris_flyer_programme_mandatory_field)
        binding.atNameOrLastNameExistcChk.text = getString(R.string.kris_flyer_programme_mandatory_field)
    }

    private fun updateSaveButtonState() {
        // The form is valid only when all three trimmed fields are non-empty and the terms box is
        // checked.
        val isFormValid = binding.firstnameet.text.toString().trim().isNotEmpty() &&
                binding.lastnameet.text.toString().trim().isNotEmpty() &&
                binding.atMemberShipNo.text.toString().trim().isNotEmpty() &&
                binding.termscheckbox.isChecked

        binding.saveButton.isEnabled = isFormValid
    }

    private fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Does nothing when no view in the activity has focus.
        requireActivity().currentFocus?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    private fun getErrorMessage(errorCode: String): String {
        // Unlisted codes, including "500" and "null", map to the generic unexpected-error message.
        return when (errorCode) {
            "230" -> getString(R.string.kris_flyer_programme_error_230)
            "384" -> getString(R.string.kris_flyer_programme_error_384)
            "382" -> getString(R.string.kris_flyer_programme_error_382)
            "381" -> getString(R.string.kris_flyer_programme_error_381)
            "392" -> getString(R.string.kris_flyer_programme_error_392)
            "388" -> getString(R.string.kris_flyer_programme_error_388)
            "393" -> getString(R.string.kris_flyer_programme_error_393)
            "394" -> getString(R.string.kris_flyer_programme_error_394)
            else -> getString(R.string.Unexpected_error_popup_message)
        }
    }
}
