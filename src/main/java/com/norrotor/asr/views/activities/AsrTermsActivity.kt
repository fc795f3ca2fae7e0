/*
 * The consent list comes from the stored Tnc_config JSON and is shown through AsrTnCAdapter. The
 * adapter reports through onAllCheckedChanged whether every item is checked, which keeps the
 * accept button enabled only when all are. Accepting writes the consent and its version and starts
 * the SDKs. It then opens sign-in or the main screen and finishes itself.
 */
package com.norrotor.asr.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.BuildConfig
import com.norrotor.asr.MainActivity
import com.norrotor.asr.adapters.AsrTnCAdapter
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.app.AppConfigSingleton
import com.norrotor.asr.configs.app.SharedPreferenceKeys
import com.norrotor.asr.configs.app.data.TncConfig
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.ActivityAsrTermsBinding
import com.norrotor.asr.helpers.SharedPreferencesHelper

/**
 * Terms and privacy consent, shown on first launch or when the app config's appTncVersion is higher
 * than the version last accepted. Accepting stores the consent flags and starts the SDKs that wait
 * for it, then continues to where the splash screen would have gone.
 */
class AsrTermsActivity : AsrBaseActivity(), AsrTnCAdapter.OnAllCheckedChangeListener {

    private lateinit var binding: ActivityAsrTermsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which tracks the screen under this name.
        setScreenName("AsrTermsActivity")
        super.onCreate(savedInstanceState)
        binding = ActivityAsrTermsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val prefs = SharedPreferencesHelper.getInstance(this)
        val tncConfig = Gson().fromJson(prefs.getString("Tnc_config"), TncConfig::class.java)
        val tncList = Utility.getTncConfigList(tncConfig)
        binding.TnCRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.TnCRecyclerView.adapter = AsrTnCAdapter(this, tncList, true, tncConfig, this, true)
        // Initial state; the adapter callback updates it after each check change.
        binding.acceptButton.isEnabled = tncList.all { it.isCheckBoxCheck }
        binding.acceptButton.setOnClickListener { acceptTerms() }
        // Declining closes every activity of the task.
        binding.fbButton.setOnClickListener { finishAffinity() }
    }

    override fun onAllCheckedChanged(allChecked: Boolean) {
        binding.acceptButton.isEnabled = allChecked
    }

    private fun acceptTerms() {
        val prefs = SharedPreferencesHelper.getInstance(this)
        // The version comes from the launching intent first, then the app config, then "0".
        val version = intent.getStringExtra("CONSENT_VERSION")
            ?: AppConfigSingleton.getInstance().config.appTncVersion ?: "0"
        prefs.acceptConsent = true
        prefs.consentVersion = version
        prefs.saveBoolean(SharedPreferenceKeys.AndroidTncFlag, true)
        val application = application as ASRApplication
        // China builds also start all SDKs here; AppsFlyer is started on every build.
        if (BuildConfig.ChinaBuildSetting) {
            application.initializeAllSdks()
        }
        application.initialiseAppsFlyer(this)

        val deepLinkPath = intent.getStringExtra("deepLinkPath")
        // No stored token means not signed in, so the user goes to sign-in marked as first launch.
        val next = if (UserInfoSingleTon.info?.token.isNullOrEmpty()) {
            Intent(this, SignInCreateAccountActivity::class.java).putExtra("isFirstLaunch", true)
        } else {
            Intent(this, MainActivity::class.java)
        }
        // A pending deep link is forwarded to the next screen.
        if (!deepLinkPath.isNullOrEmpty()) next.putExtra("deepLinkPath", deepLinkPath)
        startActivity(next)
        // Finished so Back does not return to the terms.
        finish()
    }
}
