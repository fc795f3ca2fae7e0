/*
 * Shows the signed-in user's name and nickname and lets them change the nickname. Every edit of
 * the nickname field asks SocialUserViewModel whether the name is taken, and the answer decides
 * which hint shows and whether the save button is enabled. Saving writes the typed name into the
 * held profile and sends it; progress comes back through userNameUpdate. On success the name is
 * stored in shared preferences, the activity-scoped SharedViewModel is set to true and the screen
 * pops; on error a popup is shown and the user stays.
 */
package com.norrotor.asr.views.fragments.homefeed.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.LyfLoginResponse
import com.norrotor.asr.databinding.SocialUserProfileFragmentBinding
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.viewmodel.SharedViewModel
import com.norrotor.asr.views.fragments.homefeed.viewmodel.SocialUserViewModel

class SocialUserProfileFragment : ASRBaseFragment() {
    private var binding: SocialUserProfileFragmentBinding? = null
    private lateinit var viewModel: SocialUserViewModel
    /**
     * Gates the availability check in onTextChanged; initView sets it to true before the text
     * watcher is attached.
     */
    private var canEdit = false

    /**
     * Profile taken from the view model's login response; the save handler writes the typed
     * nickname into its userName before sending it, and nothing is sent while it is null.
     */
    private var profileDto: LyfLoginResponse.Content.ProfileDto? = null

    // Access the SharedViewModel
    private val sharedViewModel: SharedViewModel by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(SocialUserProfileFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = SocialUserProfileFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, unlike sharedViewModel, which is scoped to the activity and so
        // keeps its value after this screen is popped.
        viewModel = ViewModelProvider(this).get(SocialUserViewModel::class.java)
        initView()
    }

    private fun initView() {
        // If the response or any nested part is null, the string templates render the word "null",
        // so the header reads "null null" and the field is filled with "null".
        viewModel.lyfLoginTokenResponse.let { lyfLoginTokenResponse ->
            profileDto = lyfLoginTokenResponse?.content?.profileDto
            binding?.welcomeText?.text = "${lyfLoginTokenResponse?.content?.profileDto?.firstName} " +
                    "${lyfLoginTokenResponse?.content?.profileDto?.lastName}"
            binding?.welcomeTextdesc?.text =
                "@${lyfLoginTokenResponse?.content?.profileDto?.userName}"
            // The field is filled before the text watcher is added below, so this prefill does not
            // start an availability check.
            binding?.nicknameet?.setText(lyfLoginTokenResponse?.content?.profileDto?.userName.toString())
        }

        canEdit = true
        binding?.let { binding ->
            binding.topBar.imageView1.setOnClickListener {
                (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
            }
            binding.button2.visibility = View.GONE
            binding.topBar.titleText.text = getString(R.string.Social_wall_profile_title)
            binding.createnameText.text = getString(R.string.Social_wall_nickname)
            binding.changenicknaeText.text = getString(R.string.Social_wall_change_nickname)
            binding.createnamehintText.text = getString(R.string.Social_wall_nickname_available)
            binding.createnameerrorText.text = getString(R.string.Social_wall_nickname_taken)
            // Both messages stay hidden until validateUsername gets its first result.
            binding.createnamehintText.visibility = View.GONE
            binding.createnameerrorText.visibility = View.GONE
            // Closes the keyboard first, then sends the edited profile; the outcome arrives
            // through the userNameUpdate observer, not here.
            binding.socialButton.setOnClickListener {
                hideKeyboard()
                profileDto?.userName = binding.nicknameet.text.toString()
                profileDto?.let { viewModel.updateUsernameAsync(it) }
            }
            // Stays disabled until validateUsername sees a non-empty name that is not taken.
            binding.socialButton.isEnabled = false
            binding.let { binding ->
                binding.nicknameet.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    // Runs on every change, so typing "abc" requests three checks: "a", "ab" and
                    // "abc". Each result reaches validateUsername through the isUserNameExist
                    // observer.
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Check whether the entered username is already taken
                        if (canEdit) viewModel.usernameExistsAsync(s.toString())
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
            }
        }
        // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        viewModel.isUserNameExist.observe(viewLifecycleOwner) { usernameAlreadyExist ->
            validateUsername(usernameAlreadyExist)
        }

        viewModel.userNameUpdate.observe(viewLifecycleOwner) { apiState ->
            when (apiState) {
                is ApiState.Loading -> {
                    AsrProgressIndicator.showProgressIndicator(requireContext(), false)
                }

                is ApiState.Success -> {
                    // Stores whatever the field holds when success arrives, under the key
                    // "UPDATE_USER_NAME".
                    SharedPreferencesHelper.getInstance(requireActivity())
                        .saveString("UPDATE_USER_NAME", binding?.nicknameet?.text.toString())
                    AsrProgressIndicator.dialogDismiss()
                    // Set before popping back, so other screens of the same activity can read that
                    // the nickname changed.
                    sharedViewModel.setData(true)
                    (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
                }

                is ApiState.Error -> {
                    // After onDestroyView there is no view, and the progress indicator is left as is.
                    if (binding == null) {
                        // No view to show the error on
                        return@observe
                    } else {
                        // Passes false for isBackRequired, so confirming the popup leaves the user
                        // on this screen to try again.
                        AsrProgressIndicator.dialogDismiss()
                        errorDialog(
                            false,
                            requireActivity().getString(R.string.Unexpected_error_popup_title),
                            requireActivity().getString(R.string.Unexpected_error_popup_message)
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows an error popup.
     * @param isBackRequired - if true, navigates back when the popup is confirmed.
     * */

    private fun errorDialog(isBackRequired: Boolean, title: String, msg: String) {
        // The positive callback pops the screen only when isBackRequired is true; otherwise it
        // just closes the popup.
        DialogGenericMessage(requireActivity()).setTitle(title).setMessage(msg).setButtonMessage(
            getString(R.string.Go_green_ok)
        ).addPositiveCallback {
            if (isBackRequired) (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }.show()
    }


    /**
     * The empty check comes first. An empty field keeps the button disabled even if the result
     * says the name is free, and the available hint keeps whatever visibility it had. Otherwise
     * false shows the hint and enables saving, and true shows the taken error and disables it.
     */
    private fun validateUsername(usernameAlreadyExist: Boolean) {
        binding?.let { binding ->
            when {
                binding.nicknameet.text.isNullOrEmpty() -> {
                    binding.createnameerrorText.visibility = View.GONE
                    binding.socialButton.isEnabled = false
                }

                !usernameAlreadyExist -> {
                    binding.createnamehintText.visibility = View.VISIBLE
                    binding.createnameerrorText.visibility = View.GONE
                    binding.socialButton.isEnabled = true
                }

                else -> {
                    binding.createnamehintText.visibility = View.GONE
                    binding.createnameerrorText.visibility = View.VISIBLE
                    binding.socialButton.isEnabled = false
                }
            }
        }
    }

    /**
     * Does nothing if no view has focus, since there is then no window token to pass.
     */
    private fun hideKeyboard() {
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        requireActivity().currentFocus?.let {
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * From here on binding is null, so every binding?. call becomes a no-op. The observers are
     * tied to viewLifecycleOwner and stop here.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

}
