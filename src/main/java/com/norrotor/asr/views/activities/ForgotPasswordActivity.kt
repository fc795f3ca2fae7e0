/*
 * Lets a user request a password reset by email. A text watcher checks the email field on every
 * change and enables the reset button only for a non-empty address that passes validation. A click
 * shows a progress indicator, asks the view model for a result stream and observes it with this
 * activity as lifecycle owner. When a success or error arrives, it dismisses the indicator and
 * shows a popup. The close icon and the return text both leave through the back dispatcher.
 */
package com.norrotor.asr.views.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.norrotor.asr.R
import com.norrotor.asr.business.login.ForgotPasswordViewModel
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.configs.utils.ValidationManager
import com.norrotor.asr.databinding.ActivityForgotPaswordBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import androidx.lifecycle.ViewModelProvider

class ForgotPasswordActivity : AsrBaseActivity() {
    private lateinit var binding:ActivityForgotPaswordBinding
    private lateinit var forgotPasswordViewModel: ForgotPasswordViewModel

    // Called when the activity is created
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the name is already set while the base class runs its
        // own creation steps.
        setScreenName(ForgotPasswordActivity::class.simpleName)
        super.onCreate(savedInstanceState)
        binding =  ActivityForgotPaswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Scoped to this activity through ViewModelProvider, so the same view model instance
        // survives configuration changes such as rotation.
        forgotPasswordViewModel = ViewModelProvider(this)[ForgotPasswordViewModel::class.java]
        changeStatusBarColor()
        initializeListeners()
    }

    private fun initializeListeners() {
        binding.emailet.addTextChangedListener(object : TextWatcher { override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty field hides the format warning rather than flagging it, but the button
                // still stays disabled, so the user sees no error before typing.
                if (binding.emailet.text?.toString().isNullOrEmpty()) {
                    binding.wrongfrmtxt.visibility = View.GONE
                    binding.resetPassButton.isEnabled = false
                }else {
                    // Only a non-empty address that ValidationManager accepts enables the button;
                    // any rejected text shows the warning and disables it again on the next
                    // keystroke.
                    if (ValidationManager.isValidEmail(binding.emailet.text.toString())) {
                        binding.wrongfrmtxt.visibility = View.GONE
                        binding.resetPassButton.isEnabled = true
                    } else {
                        binding.wrongfrmtxt.visibility = View.VISIBLE
                        binding.resetPassButton.isEnabled = false
                    }
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // The watcher runs only when the text changes, so this sets the starting state for the
        // empty field before any typing.
        binding.resetPassButton.isEnabled = false
        binding.resetPassButton.setOnClickListener {
            resetPasswordOnClick()
        }
        binding.crossImage.isClickable = true
        binding.crossImage.setOnClickListener {
            moveToPrevScreen()
        }
        binding.returnTextView.isClickable = true
        binding.returnTextView.setOnClickListener {
            moveToPrevScreen()
        }
    }

    // Changes the status bar color
    private fun changeStatusBarColor() {
        val window = window;
        // let the window draw the system bar backgrounds
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.statusBarColor = getColor(R.color.asr_white_color)
    }

    /// reset Password
    private fun resetPasswordOnClick() {
        AsrProgressIndicator.showProgressIndicator(this,false)
        // Each click calls the view model again with the current text and adds a new observer on
        // the returned stream; observing with this activity stops updates once it is destroyed.
        val result = forgotPasswordViewModel.forgotPassword(this,binding.emailet.text.toString())
        result.observe(this) { response ->
            if (response is NetworkResult.Success) {
                AsrProgressIndicator.dialogDismiss()
                ASRLoger.writeLine(Log.INFO,"Success", response.data.toString())
                // Show the result in a popup
                DialogGenericMessage(this).setTitle(getString(R.string.Forgot_Password_Popup_Success_Title))
                    .setMessage(getString(R.string.Forgot_Password_Popup_Success_Message))
                    .setButtonMessage(getString(R.string.Go_green_ok))
                    .addPositiveCallback { }.show()
            } else if (response is NetworkResult.Loading) {
                // Loading only logs, so the progress indicator shown above stays visible until a
                // success or error arrives.
                ASRLoger.writeLine(Log.INFO,"Loading", "")
            } else if (response is NetworkResult.Error) {
                AsrProgressIndicator.dialogDismiss()
                ASRLoger.writeError(response.message.toString())
                // Show the result in a popup
                DialogGenericMessage(this).setTitle(getString(R.string.Forgot_Password_Popup_Success_Title))
                    .setMessage(getString(R.string.Forgot_Password_Popup_Success_Message))
                    .setButtonMessage(getString(R.string.Go_green_ok))
                    .addPositiveCallback { }.show()
            }
        }
    }

    // move back on previous Screen
    private fun moveToPrevScreen() {
        // Going through the dispatcher lets any registered back callbacks handle the press first;
        // with none enabled, it falls back to the activity's default back behaviour.
        onBackPressedDispatcher.onBackPressed()
    }
}
