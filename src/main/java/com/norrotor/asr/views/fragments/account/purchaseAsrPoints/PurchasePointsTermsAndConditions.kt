/*
 * Shows terms-and-conditions HTML in a fragment with a close button. newInstance stores the text
 * in the arguments bundle, onCreate reads it back into termsConditionsText, and onViewCreated
 * wraps it in a page with a fixed viewport and a custom font before loading it into the WebView.
 * The close icon hands control to the activity's back dispatcher.
 */
package com.norrotor.asr.views.fragments.account.purchaseAsrPoints

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.databinding.PurchasePointsTermsConditionsBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

private const val ARG_TERMS_TEXT = "TermsConditionsText"

class PurchasePointsTermsAndConditions : ASRBaseFragment() {

    private lateinit var binding: PurchasePointsTermsConditionsBinding
    /**
     * This is assigned only when arguments exist. Creating the fragment without newInstance leaves
     * it unset, and reading it in initializeEvents then throws.
     */
    lateinit var termsConditionsText:String

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = PurchasePointsTermsAndConditions::class.simpleName
        super.onCreate(savedInstanceState)

        arguments?.let {
            // A missing key yields an empty body rather than null.
            termsConditionsText = it.getString(ARG_TERMS_TEXT).orEmpty()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(termsText: String) =
            PurchasePointsTermsAndConditions().apply {
                arguments = Bundle().apply {
                    putString(ARG_TERMS_TEXT, termsText)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PurchasePointsTermsConditionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeEvents()
    }

    private fun initializeEvents() {
        binding.titleText.text = getString(R.string.Jp_Tnc_ascott_tnc_title)

        binding.crossimageView1.setOnClickListener(View.OnClickListener {
            onBackClicked()
        })

        val style = "<style>@font-face { font-family: 'CustomFont'; src: url('file:///android_res/font/opensans.ttf'); } " +
                "body { font-family: 'CustomFont'; }</style>"
        // Pins the scale at 1.0 so the user cannot zoom the terms page.
        val metaTag = "<meta name = 'viewport' content = 'width=device-width, initial-scale=1.0, " +
                "maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' > "
        val html = "<html>\r\n" +
                "<head>$metaTag$style</head>\r\n" +
                "<body>" +
                termsConditionsText + "</body </html>"
        binding.webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    private fun onBackClicked() {
        // The cast throws ClassCastException if any other activity hosts the fragment.
        var mainActivity= requireActivity() as MainActivity
        mainActivity.onBackPressedDispatcher.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
    }
}
