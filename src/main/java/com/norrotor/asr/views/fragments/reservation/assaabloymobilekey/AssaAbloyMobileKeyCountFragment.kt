/*
 * Shows the mobile keys held on this device for an ASSA ABLOY key-settings screen and lets the
 * user revoke one. The fragment is built through newInstance, which sets the key data, both view
 * models and both listeners before any lifecycle method reads them. The adapter's remove action
 * reaches removeMobileKeyFromList, which opens a confirmation dialog; confirming calls
 * callingRemoveActionFromDialog, which revokes the endpoint and, on success, requests an SDK
 * endpoint update, clears cached status, refreshes the settings data, redraws the list and
 * notifies both listeners. The SDK reports the outcome of that endpoint update through the two
 * MobileKeysCallback methods, which only log it.
 */
package com.norrotor.asr.views.fragments.reservation.assaabloymobilekey

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.MobileKeysException
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.SaflokMobileKeyCountAdapter
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.assaabloy.AssaAbloyKeyViewModel
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.MobileKeysListFragmentBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.reservation.safflockmobilekey.DeviceMobileKeyInfo
import com.norrotor.asr.views.fragments.reservation.safflockmobilekey.IRemoveMobileKey
import com.norrotor.asr.views.fragments.reservation.safflockmobilekey.MobileKeyInfo
import com.norrotor.asr.views.fragments.reservation.safflockmobilekey.MobileKeyRemoveConfirmDialog

class AssaAbloyMobileKeyCountFragment : ASRBaseFragment(), IRemoveMobileKey, MobileKeysCallback {
    /**
     * Source of the list shown; setUpRecyclerView reads lstMobileKeys again on every call,
     * including the redraw after a removal.
     */
    private lateinit var deviceMobileKey: DeviceMobileKeyInfo
    private lateinit var settingsViewModel: AssaAbloyMobileKeySettingsViewModel
    private lateinit var assaAbloyViewModel: AssaAbloyKeyViewModel
    private lateinit var mListener: AsrMobileKeysCallBackInterface
    private lateinit var keySettingListener: IAssaAbloyKeySettingsFragment

    /**
     * Assigned only in the first onCreateView, so it keeps pointing at the first inflated layout.
     */
    lateinit var binding: MobileKeysListFragmentBinding
    private var mView: View? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(AssaAbloyMobileKeyCountFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates once per fragment instance; if onCreateView runs again for the same instance,
        // the existing binding and view are returned instead of inflating a new layout.
        if (mView == null) {
            binding = MobileKeysListFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()

        // Initialize the view
        initializeView()
    }

    private fun initializeView() {
        binding.topbar.titleText.text =
            resources.getString(R.string.Mobile_key_settings_key_count)
        binding.topbar.imageView1.isClickable = true
        binding.topbar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }

        setUpRecyclerView()
    }

    /** Setting up Mobilekey recyclerview with the device's mobile keys */
    private fun setUpRecyclerView() {
        // isNullOrEmpty treats a null list and an empty list alike, so both show the no-data
        // layout; this check is what makes the !! below non-null.
        if (!deviceMobileKey.lstMobileKeys.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.nodataLayout.visibility = View.GONE
            val layoutManager = LinearLayoutManager(activity)
            binding.recyclerView.layoutManager = layoutManager
            // This fragment implements IRemoveMobileKey and is handed to the adapter as that
            // argument.
            val adapter = SaflokMobileKeyCountAdapter( requireContext(),deviceMobileKey.lstMobileKeys!!, true, this)
            binding.recyclerView.adapter = adapter
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.nodataLayout.visibility = View.VISIBLE
            setNodataTextView()
        }
    }

    /** Setting up nodata available text */
    private fun setNodataTextView() {
        // Builds one message: a bold title, a line break and a normal-weight description. Spans
        // set on each part are kept when appended, moved by the builder's current length.
        val finalString = SpannableStringBuilder()

        val title: SpannableString =
            SpannableString(resources.getString(R.string.Mobile_key_count_no_keys_available_title))
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text added at its edges, so
        // the newline appended next is not bolded.
        title.setSpan(
            android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
            0,
            title.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        finalString.append(title)
        finalString.append("\n")

        val decription: SpannableString =
            SpannableString(resources.getString(R.string.Mobile_key_count_no_keys_available_description))
        decription.setSpan(
            android.text.style.StyleSpan(android.graphics.Typeface.NORMAL),
            0,
            decription.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        finalString.append(decription)
        // Show the combined text in the no-data message view
        binding.noDataMessage.text = finalString

    }

    companion object {
        /**
         * Lets Java callers use newInstance as a static method on the class.
         */
        @JvmStatic
        fun newInstance(
            inputDeviceMobileKey: DeviceMobileKeyInfo,
            mainViewModel: AssaAbloyKeyViewModel,
            seetingsViewModel: AssaAbloyMobileKeySettingsViewModel,
            listener: AsrMobileKeysCallBackInterface,
            keySettingListetner: IAssaAbloyKeySettingsFragment
        ) =
            AssaAbloyMobileKeyCountFragment().apply {
                deviceMobileKey = inputDeviceMobileKey
                assaAbloyViewModel = mainViewModel
                settingsViewModel = seetingsViewModel
                mListener = listener
                keySettingListener = keySettingListetner
            }
    }

    override fun removeMobileKeyFromList(mobileKeyInfo: MobileKeyInfo) {
        // The dialog receives this fragment, so its confirm action comes back to
        // callingRemoveActionFromDialog with the same key.
        MobileKeyRemoveConfirmDialog(requireContext(), this, mobileKeyInfo).showDialog()
    }


    /** After clicking remove confirm button in the dialog we are revoking endpoint through API*/
    override fun callingRemoveActionFromDialog(mobileKeyInfo: MobileKeyInfo) {

        // Show Progress Indicator
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)

        //calling remove api here
        val apiResult = assaAbloyViewModel.revokeEndPoint(mobileKeyInfo)
        // Tied to the view lifecycle, so the observer stops receiving results once the view is
        // destroyed; each removal registers a new observer on the LiveData it returns.
        apiResult.observe(viewLifecycleOwner) { result ->
            AsrProgressIndicator.dialogDismiss()
            // A null result is handled like a failure and shows the generic error dialog.
            if (result != null && result.isSuccess) {
                // If the facade or its mobileKeys is null, the endpoint update is skipped without
                // any message; when it runs, this fragment receives its outcome through the
                // callback methods below.
                assaAbloyViewModel.mobileKeysApiFacade?.mobileKeys?.let {
                    it.endpointUpdate(this)
                }
                // A missing reservation gives an empty confirmation number, which is still passed
                // on to the cache removal and to the listener.
                assaAbloyViewModel.removeMobileKeyStatusFromCacheForAssaAbloy(mobileKeyInfo.currentReservation?.confirmationNumber ?: "")

                // Runs before the list is rebuilt, so setUpRecyclerView draws from the data as it
                // stands after this update.
                settingsViewModel.afterSuccessRemovalOfKeyUpdateTheData()
                // Update the data
                setUpRecyclerView()

                // Passes the same confirmation number, or an empty string, that was used for the
                // cache removal.
                mListener.removeKeySuccessFromSettings(
                    mobileKeyInfo.currentReservation?.confirmationNumber ?: ""
                )

                // Notify the settings screen that the key was removed
                keySettingListener.removeMobileKeySuccess(true)


                // The success dialog is shown after both listeners have been notified.
                DialogGenericMessage(requireActivity()).setTitle(getString(R.string.Checkout_mobile_key))
                    .setMessage(getString(R.string.Mobile_key_remove_success_mesage))
                    .setButtonMessage(getString(R.string.Go_green_ok))
                    .addPositiveCallback { }
                    .show()

            } else {
                DialogGenericMessage(requireActivity()).setTitle(getString(R.string.Unexpected_error_popup_title))
                    .setMessage(getString(R.string.Unexpected_error_popup_message))
                    .setButtonMessage(getString(R.string.Go_green_ok))
                    .addPositiveCallback { }
                    .show()
            }
        }

        AsrProgressIndicator.dialogDismiss()
    }

    /**
     * Runs when the endpoint update started after a successful revoke finishes; it only writes an
     * info line.
     */
    override fun handleMobileKeysTransactionCompleted() {
        ASRLoger.writeLine(
            Log.INFO,
            "AssaAbloyMobileKeyCountFragment",
            "handleMobileKeysTransactionCompleted "
        )
    }

    /**
     * The exception is neither logged nor shown, and the message uses INFO level like the success
     * case.
     */
    override fun handleMobileKeysTransactionFailed(p0: MobileKeysException?) {
        ASRLoger.writeLine(
            Log.INFO,
            "AssaAbloyMobileKeyCountFragment",
            "handleMobileKeysTransactionFailed "
        )
    }


}
