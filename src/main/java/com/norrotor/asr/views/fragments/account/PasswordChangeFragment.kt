/*
 * Lets a signed-in user change their password: three text fields drive validation that toggles
 * inline error labels and the save button, and a click sends the current and new passwords through
 * AccountViewModel. The fragment is itself a TextWatcher on all three fields, so every keystroke
 * re-checks whether saving is allowed. Extra anonymous watchers on the new and confirm fields
 * refresh their error labels after each edit. A successful change shows a dialog whose OK calls
 * fetchMarketConscent and then logs out; a failure shows a dialog whose OK navigates back.
 */
package com.norrotor.asr.views.fragments.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.account.AccountViewModel
import com.norrotor.asr.business.login.DashBoardViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.configs.utils.ValidationManager
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.database.viewmodel.LoginDBViewModel
import com.norrotor.asr.databinding.ChangePasswordLayoutBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import kotlinx.coroutines.launch

class PasswordChangeFragment : ASRBaseFragment(), TextWatcher {
    private lateinit var binding: ChangePasswordLayoutBinding
    private lateinit var accountViewModel: AccountViewModel
    private lateinit var loginDBViewModel: LoginDBViewModel
    private lateinit var dashboardDBViewModel: DashboardDBViewModel
    private lateinit var dashboardModel:DashBoardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the name is already in place when the base class's onCreate
        // runs.
        this.setScreenName(PasswordChangeFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = ChangePasswordLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing this scopes every model to this fragment, so they are created fresh for this
        // screen rather than shared with the activity.
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        loginDBViewModel= ViewModelProvider(this)[LoginDBViewModel::class.java]
        dashboardDBViewModel = ViewModelProvider(this)[DashboardDBViewModel::class.java]
        dashboardModel = ViewModelProvider(this)[DashBoardViewModel::class.java]
        // Must run before initializeEvents so the lateinit models and the disabled save button
        // exist before any watcher can fire.
        initializeView()
        // With pan mode the window shifts to keep the focused field visible instead of resizing
        // the layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        initializeEvents()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    /**
     * Checks only the new-password field, and shows or hides passwordvaltxt as a side effect. It
     * is reached from the new-password watcher and from saveButtonEnableValidations.
     */
    private fun isPasswordValid(): Boolean {
        val isPasswordValid: Boolean = ValidationManager.isValidPassword(
            binding.newPassVal
                .getText().toString()
        )
        if (!isPasswordValid) {
            binding.passwordvaltxt.visibility = View.VISIBLE
        } else {
            binding.passwordvaltxt.visibility = View.GONE
        }
        return isPasswordValid
    }
    private fun initializeEvents() {
        // The fragment itself watches the current-password field and both new-password fields,
        // and each keystroke re-runs the save-button check in onTextChanged.
        binding.currentPassVal.addTextChangedListener(this)
        binding.newPassVal.addTextChangedListener(this)
        binding.confirmPass.addTextChangedListener(this)
        binding.topbar.titleText.text = getString(R.string.Account_details_change_password_title)
        binding.topbar.imageView1.setOnClickListener{
            val activity = requireActivity() as MainActivity
            activity.onBackPressedDispatcher.onBackPressed()
        }
        // The fragment's own onTextChanged runs before this watcher's afterTextChanged, so the
        // button state is computed first and the label refresh comes second.
        binding.newPassVal.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                isPasswordValid()
            }

        })
        binding.confirmPass.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                isPasswordMatches()
            }

        })
    }
    /**
     * The || chain stops at the first false. For example, with the current-password field empty,
     * validateInput fails and the other two checks never run, so their labels keep whatever the
     * afterTextChanged watchers last set.
     */
    private fun saveButtonEnableValidations() {
        var isButtonEnabled = true
        if (!validateInput() || !isPasswordValid() || !isPasswordMatches()) {
            isButtonEnabled = false
        }
        binding.saveButton.isEnabled = (isButtonEnabled)
    }

    /**
     * Only emptiness is tested, so a field holding just spaces counts as filled.
     */
    private fun validateInput(): Boolean {
        if (binding.currentPassVal.text == null || binding.currentPassVal.text.toString().isEmpty()) {
            return false
        }
        if (binding.newPassVal.text == null || binding.newPassVal.text.toString().isEmpty()) {
            return false
        }
        if (binding.confirmPass.text == null || binding.confirmPass.text.toString().isEmpty()){
            return false
        }
        return true
    }

    /**
     * Exact, case-sensitive comparison. Two empty fields count as matching, which hides the error
     * label; validateInput still keeps the button disabled in that case.
     */
    private fun isPasswordMatches(): Boolean {
        val isPasswordSame =
            binding.newPassVal.getText().toString() == binding.confirmPass.getText().toString()
        if (isPasswordSame) {
            binding.passwordMatchError.visibility = View.GONE
        } else {
            binding.passwordMatchError.visibility = View.VISIBLE
        }
        return isPasswordSame
    }
    private fun saveButtonClick() {
        callChangePasswordAPI()
    }



    /**
     * Each click creates a new LiveData and a new observer tied to viewLifecycleOwner, and both
     * are dropped when the view is destroyed. The progress indicator stays up through Loading and
     * is dismissed only on Success or Error.
     */
    private fun callChangePasswordAPI(){
        AsrProgressIndicator.showProgressIndicator(requireContext(),false)
        val changePasswordReq=accountViewModel.changePassword(binding.currentPassVal.text.toString(),binding.newPassVal.text.toString())
        changePasswordReq.observe(viewLifecycleOwner){
            when(it){
                is NetworkResult.Success ->{
                    AsrProgressIndicator.dialogDismiss()
                    // Logs the response body, which is not shown to the user; the dialog text is a
                    // generic success string.
                    ASRLoger.writeLine(Log.INFO,"Success",it.data.toString())
                    val successAlertDialog = DialogGenericMessage(requireContext())
                    successAlertDialog.setTitle(getString(R.string.Account_details_change_password_title))
                        .setMessage(getString(R.string.Genric_Success_message))
                        .setButtonMessage(getString(R.string.Planned_message_ok))
                        .addPositiveCallback {
                            // After a successful change the user is signed out from the OK
                            // callback instead of staying on the screen.
                            logoutOnClick()
                        }
                        .show()
                    }
                is NetworkResult.Loading ->{
                    ASRLoger.writeLine(Log.INFO,"Loading","")
                }

                is NetworkResult.Error ->{
                    AsrProgressIndicator.dialogDismiss()
                    ASRLoger.writeError(it.message.toString())
                    val errorAlertDialog = DialogGenericMessage(requireContext())
                    errorAlertDialog.setTitle(getString(R.string.Account_details_change_password_title))
                        .setMessage(getString(R.string.Unexpected_error_popup_message))
                        .setButtonMessage(getString(R.string.Planned_message_ok))
                        .addPositiveCallback {
                            // On failure the entered values are discarded by leaving the screen
                            // rather than letting the user retry here.
                            onBackClicked()
                        }
                        .show()

                }
            }
        }
    }

    /**
     * Goes through the dispatcher so any registered back callbacks run, the same as the toolbar
     * back icon.
     */
    internal fun onBackClicked() {
        val activity = requireActivity() as MainActivity
        activity.onBackPressedDispatcher.onBackPressed()
    }

    private fun initializeView(){
        binding.saveButton.setOnClickListener{
            saveButtonClick()
        }
        // Starts disabled, and only saveButtonEnableValidations can enable it after a keystroke.
        binding.saveButton.isEnabled = false
    }
    /**
     * The fetch is started and observed, but the logout coroutine is launched right away without
     * waiting for that result, so the two proceed independently.
     */
    internal fun logoutOnClick() {
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        val response: MutableLiveData<NetworkResult<JsonObject>> =dashboardModel.fetchMarketConscent(UserInfoSingleTon.getInfo())
        response.observe(viewLifecycleOwner) {
            when (it) {
                is NetworkResult.Success -> {
                    AsrProgressIndicator.dialogDismiss()
                    ASRLoger.writeLine(Log.INFO, "Success", it.data.toString())
                }

                is NetworkResult.Loading -> ASRLoger.writeLine(Log.INFO, "Loading", "")
                is NetworkResult.Error -> {
                    AsrProgressIndicator.dialogDismiss()
                    ASRLoger.writeError(it.message.toString())
                }
            }
        }
          // Tied to the fragment's lifecycleScope, so performLogout is cancelled if the fragment
          // is destroyed before it finishes.
          lifecycleScope.launch {
              Utility.performLogout(requireActivity())
           }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Fires for a change in any of the three fields, and re-evaluates every rule each time.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        saveButtonEnableValidations()
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
