/*
 * Runs a nickname sign-up form. Each edit to the nickname field asks the view model whether that
 * name exists. The isUserNameExist LiveData then drives validateUsername, which toggles the hint
 * and error texts and the submit button. Submitting copies the text into the view model's
 * profileDto and calls updateUsernameAsync. The userNameUpdate LiveData then reports Loading,
 * Success or Error. On success the name is stored in shared preferences and published as a
 * fragment result under the companion key. The nullable binding is shared by all these callbacks,
 * and onDestroyView clears it.
 */
package com.norrotor.asr.views.fragments.homefeed.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.LyfLoginResponse
import com.norrotor.asr.configs.app.AppConfigSingleton
import com.norrotor.asr.databinding.SocialWallFragmentBinding
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.activities.RWDActivity
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.viewmodel.SocialUserViewModel

class SocialWallFragment : ASRBaseFragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView, so every use goes through ?. and does
     * nothing once the view is gone.
     */
    private var binding: SocialWallFragmentBinding? = null
    private lateinit var viewModel: SocialUserViewModel
    /**
     * Read once per view creation in initView; when null, submitting sets no name and sends no
     * update.
     */
    private var profileDto: LyfLoginResponse.Content.ProfileDto? = null

    companion object{
         /**
          * A parent listening through setFragmentResultListener must register this same key to
          * receive the nickname result.
          */
         const val SOCIAL_WALL_NICK_NAME_SUCCESS_KEY = "SOCIAL_WALL_NICK_NAME_SUCCESS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(SocialWallFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SocialWallFragmentBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing this scopes the view model to the fragment, so it survives configuration changes
        // but is not shared with the activity.
        viewModel = ViewModelProvider(this).get(SocialUserViewModel::class.java)
        initView()
    }

    private fun initView(){
        hideBottomNavigation()
        // Any null link in the chain, whether the response, content or profileDto, leaves
        // profileDto null.
        profileDto = viewModel.lyfLoginTokenResponse?.content?.profileDto
        binding?.let {
            // The title format string receives an empty argument.
            it.topBar.titleText.text = String.format(getString(R.string.Social_wall_title),"")
            // A null first name is formatted as an empty string.
            it.welcomeText.text = String.format(getString(R.string.Social_wall_welcome_title),UserInfoSingleTon.getInfo().profile.firstName ?: "")
            it.welcomeDescText.text = getString(R.string.Social_wall_communiate_plan_with_neighbours)
            it.createnameText.text = getString(R.string.Social_wall_create_nickname)
            it.createnamehintText.text = getString(R.string.Social_wall_nickname_available)
            it.createnameerrorText.text = getString(R.string.Social_wall_nickname_taken)
            it.optionalText.text = getString(R.string.Social_wall_optional)
            it.changeprofileText.text = getString(R.string.Social_wall_upload_profile_img)
            it.socialButton.text = getString(R.string.Social_wall_lets_get_social)
            it.ascotttermstext.text = getString(R.string.Social_wall_read_and_agree_tnc)
            it.viewtermstext.text = getString(R.string.Social_wall_terms_conditions)
            // Both messages start hidden; only validateUsername shows one of them.
            it.createnamehintText.visibility = View.GONE
            it.createnameerrorText.visibility = View.GONE

            it.socialButton.setOnClickListener { _ ->
                hideKeyboard()
                // The name is written into the DTO before the update call; with a null profileDto
                // both steps are skipped.
                profileDto?.userName = it.nicknameet.text.toString()
                profileDto?.let {
                    viewModel.updateUsernameAsync(it)
                }
            }
            // Restores the bottom navigation hidden in initView before popping back.
            it.topBar.imageView1.setOnClickListener {
                (requireActivity() as MainActivity).showBottomNavigation()
                (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
            }
            it.viewtermstext.setOnClickListener {
                openTermsRwdPage()
            }
            // Stays disabled until validateUsername sees non-empty text reported as not existing.
            it.socialButton.isEnabled = false
            it.nicknameet.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Fires on every edit, including deleting down to an empty field, and sends
                    // the whole current text.
                    viewModel.usernameExistsAsync(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            
        }
        // Bound to viewLifecycleOwner, so results stop arriving after the view is destroyed.
        viewModel.isUserNameExist.observe(viewLifecycleOwner) {
            validateUsername(it)
        }

        viewModel.userNameUpdate.observe(viewLifecycleOwner) { it ->
            when (it) {
                is ApiState.Loading -> AsrProgressIndicator.showProgressIndicator(requireContext(), false)
                is ApiState.Success -> {
                    // Stores the text currently in the field under UPDATE_USER_NAME.
                    SharedPreferencesHelper.getInstance(requireActivity()).saveString(
                        "UPDATE_USER_NAME",
                        binding?.nicknameet?.text.toString()
                    )
                    AsrProgressIndicator.dialogDismiss()
                    // Only publishes the fragment result; no navigation happens here.
                    onSuccessBack()
                }
                is ApiState.Error -> {
                    // The error dialog is shown only while the view binding is still set, that is,
                    // before onDestroyView.
                    if (binding?.root != null) {
                        AsrProgressIndicator.dialogDismiss()
                        val title = requireActivity().getString(R.string.Unexpected_error_popup_title)
                        val msg = requireActivity().getString(R.string.Unexpected_error_popup_message)
                        // false means tapping OK just closes the dialog and the user stays on the
                        // form.
                        errorDialog(false,title,msg)
                    }
                }
            }
        }
    }


    private fun openTermsRwdPage() {
        // With null or empty terms content the tap does nothing.
        if (!AppConfigSingleton.getInstance().config.appTncContent.isNullOrEmpty()) {
            val intent = Intent(requireActivity(), RWDActivity::class.java)
            // Both extras are constant strings passed to RWDActivity.
            intent.putExtra(
                "AsrTermsLoadingHtmlContent",
                "AsrTermsLoadingHtmlContent"
            )
            intent.putExtra(
                "actionBarLabel",
                "socialwalldataloading"
            )

            requireActivity().startActivity(intent)
        }
    }

    /**
     * isBackRequired decides whether OK also navigates back; the only call here passes false.
     */
    private fun errorDialog(isBackRequired: Boolean,title: String,msg: String) {
        DialogGenericMessage(requireActivity())
            .setTitle(title)
            .setMessage(msg)
            .setButtonMessage(getString(R.string.Go_green_ok))
            .addPositiveCallback {
                if(isBackRequired){
                    (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
                }
            }.show()
    }

    private fun validateUsername(usernameAlreadyExist: Boolean) {
        binding?.let {
            // An empty field wins over the check result. For "" the error is hidden and the button
            // disabled; for "abc" with false the hint shows and the button enables; for "abc" with
            // true the error shows and the button disables.
            if (it.nicknameet.text.isNullOrEmpty()) {
                it.createnameerrorText.visibility = View.GONE
                it.socialButton.isEnabled = false
            } else if (!usernameAlreadyExist) {
                it.createnamehintText.visibility = View.VISIBLE
                it.createnameerrorText.visibility = View.GONE
                it.socialButton.isEnabled = true
            } else {
                it.createnamehintText.visibility = View.GONE
                it.createnameerrorText.visibility = View.VISIBLE
                it.socialButton.isEnabled = false
            }

        }
    }

    private fun hideKeyboard() {
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When no view has focus, nothing is hidden.
        val view = requireActivity().currentFocus
        view?.let {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun hideBottomNavigation() {
        // Guards the cast so hosts other than MainActivity are left unchanged.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).hideBottomNavigation()
        }
    }

    override fun onDestroyView() {
        // After onDestroyView every binding?.let block and binding?.root check here becomes a
        // no-op. Late LiveData deliveries then update no views and show no dialogs.
        binding = null
        super.onDestroyView()
    }

    private fun onSuccessBack(){
        val bundle = Bundle()
        // The receiver reads isNickNameSuccess and NickName from this bundle.
        bundle.putBoolean("isNickNameSuccess",true)
        // The nickname is read from the field at the moment of success.
        bundle.putString("NickName",binding?.nicknameet?.text.toString())
        parentFragmentManager.setFragmentResult(SOCIAL_WALL_NICK_NAME_SUCCESS_KEY,bundle)
    }

}
