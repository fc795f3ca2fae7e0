/*
 * Shows the personal-data-protection consent screen during booking summary and payment, and
 * reports the user's choice back to a listener. The layout is inflated once; initData then takes
 * the activity-scoped NativeBookingViewModel, wraps its PDPA HTML in a styled page for the
 * WebView, and wires the checkbox, OK and close buttons. OK stays disabled until the checkbox is
 * ticked. Pressing it passes the checkbox state to summaryPaymentListener and then closes the
 * screen through the activity's back dispatcher. Create it with newInstance so the listener is set
 * before the view is built.
 */
package com.norrotor.asr.business.booking.summaryPayment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider

import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.NativeBookingDataProtectionBottomSheetBinding
import com.norrotor.asr.helpers.LanguageManager
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.nativebooking.summaryPayment.INativeBookingSummaryPaymentFragment

import kotlin.jvm.JvmStatic

class NativeBookingDataProtectionBottomSheet : ASRBaseFragment() {

    /**
     * Keeps the inflated root so that onCreateView inflates and initialises only on its first
     * call. Later calls return the same binding root without re-running initData.
     */
    private var mView: View? = null
    /**
     * Obtained with requireActivity() as the owner, so the instance is scoped to the hosting
     * activity rather than to this fragment. It is assigned in initData before getPdpaContent is
     * read.
     */
    private lateinit var nativebookingviewmodel: NativeBookingViewModel
    lateinit var binding: NativeBookingDataProtectionBottomSheetBinding
    /**
     * Null when the fragment is constructed directly instead of through newInstance. The OK
     * handler's safe call then skips the callback and only closes the screen.
     */
    var summaryPaymentListener: INativeBookingSummaryPaymentFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(NativeBookingDataProtectionBottomSheet::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (mView == null) {
            binding = NativeBookingDataProtectionBottomSheetBinding.inflate(inflater,container,false)
            mView = binding.root
            // Any exception from reading or applying the language is printed and ignored, so the
            // view is still built and initData still runs.
            try {
                val languageTag = Utility.getUserPreferenceLanguage()
                LanguageManager.setLanguage(requireContext(), languageTag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs only for a fresh inflation, so the click and checked-change listeners are never
            // registered twice on the same views.
            initData()
        }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(listener: INativeBookingSummaryPaymentFragment): NativeBookingDataProtectionBottomSheet {
            val fragment = NativeBookingDataProtectionBottomSheet()
            fragment.summaryPaymentListener = listener
            return fragment
        }
    }

    private fun initData() {
        nativebookingviewmodel = ViewModelProvider(requireActivity())[NativeBookingViewModel::class.java]
        // The close button only pops the screen and does not call the listener, so the consent
        // selection is left unchanged.
        binding.codeBottomDialogCrossBtn.isClickable = true
        binding.codeBottomDialogCrossBtn.setOnClickListener{
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        // Starts in the unchecked text colour, which matches the unchecked checkbox drawable
        // applied at the end of this method.
        binding.CheckBoxMsgText.setTextColor(Color.parseColor("#696969"))
        binding.CheckBoxMsgText.text = getString(R.string.NB_PDPA_checkbox_message)
        binding.OkBtn.text = getString(R.string.NB_PDPA_ok)
        binding.OkBtn.setOnClickListener{
            // OK is enabled only while the box is ticked, so the value reported here is true
            // whenever the button can be tapped. The callback runs before the back press closes
            // the screen.
            summaryPaymentListener?.updatePersonalDataConsentSelection(binding.AgreeDataProtectioncheckbox.isChecked())
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        // The checked-change listener below is the only place that enables the button again.
        binding.OkBtn.isEnabled = false
        // A transparent WebView background lets the sheet's own background show behind the HTML.
        binding.DataProtectionDescWV.setBackgroundColor(Color.TRANSPARENT)

        // Wraps the PDPA content in a page that uses the app font and disables zooming
        val data = "<html>\r\n<head><meta name = 'viewport' content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' > <style>@font-face { font-family: 'CustomFont'; src: url('file:///android_res/font/opensans.ttf'); } body { font-family: 'CustomFont'; }</style></head>\r\n<body>"+ nativebookingviewmodel.getPdpaContent()+
                "</body "+
                "</html>"

        // Passing a null base URL and null history URL loads the wrapped page as UTF-8 HTML, with
        // the font referenced through the android_res file URL.
        binding.DataProtectionDescWV.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
        binding.DataProtectionDescWV.visibility= View.VISIBLE

        // The passed flag is ignored and isChecked is re-read instead. Both branches set the
        // button state, text colour and checkbox drawable, so every visual stays in step with the
        // box.
        binding.AgreeDataProtectioncheckbox.setOnCheckedChangeListener { _, _ ->
            if (binding.AgreeDataProtectioncheckbox.isChecked) {
                binding.OkBtn.isClickable = true
                binding.OkBtn.isEnabled = true
                binding.CheckBoxMsgText.setTextColor(Color.parseColor("#000000"))
                binding.CheckBoxMsgText.text = getString(R.string.NB_PDPA_checkbox_message)
                binding.AgreeDataProtectioncheckbox.background = AppCompatResources.getDrawable(requireActivity(),R.drawable.custom_checkbox)
            } else {
                binding.OkBtn.isClickable = false
                binding.OkBtn.isEnabled = false
                binding.CheckBoxMsgText.setTextColor(Color.parseColor("#696969"))
                binding.CheckBoxMsgText.text = getString(R.string.NB_PDPA_checkbox_message)
                binding.AgreeDataProtectioncheckbox.background = AppCompatResources.getDrawable(requireActivity(),R.drawable.pdpa_bottomsheet_unchecked_checkbox)
            }
        }
        // Sets the initial unchecked drawable directly, because the checked-change listener fires
        // only on a change and not when it is registered.
        binding.AgreeDataProtectioncheckbox.background = AppCompatResources.getDrawable(requireContext(),R.drawable.pdpa_bottomsheet_unchecked_checkbox)
    }

}
