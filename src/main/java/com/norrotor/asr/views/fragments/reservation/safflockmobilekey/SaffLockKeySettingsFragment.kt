/*
 * Runs the mobile key settings screen, showing the device name, endpoint, whether a key connection
 * is active, and a link to the key count. newInstance supplies the device info and the shared
 * SaflokKeyViewModel; onViewCreated then builds a fragment-scoped
 * SafLockMobileKeySettingsViewModel, binds it to the Activity, sets localized labels and fills in
 * the data. The yes/no for key connection follows mainViewModel's stored statuses, except after a
 * successful key removal, when the local view model's key list decides it. The bottom navigation
 * is hidden while the screen is resumed and shown again on stop.
 */
package com.norrotor.asr.views.fragments.reservation.safflockmobilekey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.mobilekeys.saflok.SaflokKeyViewModel
import com.norrotor.asr.databinding.MobileKeySettingsFragmentBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment
import kotlin.jvm.JvmStatic

class SaffLockKeySettingsFragment : ASRBaseFragment(), ISafflockKeySettingsFragment {

    companion object {
        /**
         * Sets the two lateinit fields that initializeData and showMobileActiveKeyConnection read;
         * an instance built any other way leaves them unset, and those reads throw.
         */
        @JvmStatic
        fun newInstance(inputDeviceMobileKey: DeviceMobileKeyInfo, saflokViewModel: SaflokKeyViewModel):
                SaffLockKeySettingsFragment {
            val settingsFragment = SaffLockKeySettingsFragment()
            settingsFragment.apply {
                deviceMobileKey = inputDeviceMobileKey
                mainViewModel = saflokViewModel
            }

            return settingsFragment
        }
    }

    lateinit var binding: MobileKeySettingsFragmentBinding
    private lateinit var viewModel: SafLockMobileKeySettingsViewModel
    lateinit var deviceMobileKey: DeviceMobileKeyInfo
    /**
     * Caches the inflated root, so the binding is inflated only once for this fragment instance.
     */
    private var mView: View? = null
    private lateinit var mainViewModel: SaflokKeyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(SaffLockKeySettingsFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        if (mView == null) {
            binding = MobileKeySettingsFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
        }
        // When mView is already set, the binding from the first inflation is reused and its same
        // root is returned.
        return binding.root
    }

    private fun initializeView() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()

        // Scoped to this fragment, so the view model lives as long as the fragment does;
        // initActivityContext must come before initializeData, which reads the deviceMobileKeyInfo
        // it fills.
        viewModel = ViewModelProvider(this).get(SafLockMobileKeySettingsViewModel::class.java)
        viewModel.initActivityContext(requireActivity())

        // Setup UI here.
        initializeView()
        // Setup localization of the UI here.
        setCopyRightLanguage()
        // Setup Data here.
        initializeData()
    }

    /**
     * Copies the values computed during initActivityContext into the labels, then attaches the
     * click handlers.
     */
    private fun initializeData() {
        binding.lblDevicenameVal.text = viewModel.deviceMobileKeyInfo.deviceName
        binding.lblEndpointVal.text = viewModel.deviceMobileKeyInfo.endPoint

        showMobileActiveKeyConnection()

        // Shows a fixed caption, not a number; the tap below opens the count screen only when
        // mainViewModel has at least one stored status.
        binding.lblKeyCountVal.text = resources.getString(R.string.Mobile_key_settings_key_count)
        binding.lblKeyCountVal.setOnClickListener {
            if (mainViewModel.getAllMobileKeyStatuses().isNotEmpty()) {
                (requireActivity() as MainActivity).addFragment(
                    SaffLockMobileKeyCountFragment.newInstance(deviceMobileKey))
            }
        }

        binding.topbar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Sets the static captions in the current locale, then refreshes the yes/no value so it
     * matches mainViewModel's statuses.
     */
    fun setCopyRightLanguage() {
        binding.topbar.titleText.text = resources.getString(R.string.Mobile_key_settings_title)
        binding.lblDevicename.text = resources.getString(R.string.Mobile_key_settings_device_name)
        binding.lblEndpoint.text = resources.getString(R.string.Mobile_key_settings_endpoint)
        binding.lblKeyConnection.text =
            resources.getString(R.string.Mobile_key_settings_active_key_connection)
        binding.lblKeyCountVal.text = resources.getString(R.string.Mobile_key_settings_key_count)

        showMobileActiveKeyConnection()
    }

    /**
     * When flag is true, first redraws everything, then replaces the yes/no with one based on
     * lstMobileKeys; for example, 2 keys gives yes, and a null list counts as 0 and gives no.
     */
    override fun removeMobileKeySuccess(flag: Boolean) {
        if (flag) {
            initializeData()
            binding.keyConnectionVal.text = if ((viewModel.deviceMobileKeyInfo.lstMobileKeys?.size
                    ?: 0) > 0) resources.getString(R.string.Mobile_key_yes_option)
            else resources.getString(R.string.Mobile_key_no_option)
        }
    }

    override fun synchroniseSettingsFragment() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    /**
     * Hiding again on resume undoes the show done in onStop when the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).showBottomNavigation()
    }

    /**
     * Shows yes if mainViewModel's statuses are non-empty and no otherwise; this reads preferences
     * again on every call.
     */
    private fun showMobileActiveKeyConnection() {
        if (mainViewModel.getAllMobileKeyStatuses().isNotEmpty())
        {
            binding.keyConnectionVal.text = resources.getString(R.string.Mobile_key_yes_option)
        } else {
            binding.keyConnectionVal.text = resources.getString(R.string.Mobile_key_no_option)
        }
    }
}
