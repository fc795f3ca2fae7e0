/*
 * Shows an offer's terms text in a WebView below a fixed title, with a close icon that acts as a
 * back press. newInstance puts the text and an int into the arguments, and onCreate reads them
 * into currentOffer and param2. onViewCreated then wires the close icon and calls loadData, which
 * wraps the text in an HTML page that uses a bundled font. loadData reads currentOffer, so the
 * fragment must be created with arguments, as newInstance does.
 */
package com.norrotor.asr.views.fragments.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrotor.asr.R
import com.norrotor.asr.databinding.FragmentLearnMoreViewTermsBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class LearnMoreViewTermsFragment() : ASRBaseFragment() {

    lateinit var binding: FragmentLearnMoreViewTermsBinding
    /**
     * Set only when arguments exist. Without them, loadData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentOffer: String
    private var param2: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Screen name is set before super.onCreate, which may read it.
        setScreenName(LearnMoreViewTermsFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        arguments?.let {
            // newInstance stores this value with putSerializable, but because it is a String,
            // getString can read it back. The !! throws if the key is missing.
            currentOffer = it.getString(ARG_PARAM1)!!
            // getInt gives 0 when the key is absent.
            param2 = it.getInt(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be set here before onViewCreated uses it.
        binding = FragmentLearnMoreViewTermsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.crossimageView1.isClickable = true
        binding.crossimageView1.setOnClickListener { crossButtonClick() }
        loadData()
    }

    private fun loadData() {
        binding.titleText.text = getString(R.string.Tnc_ascott_tnc_title)

        // Construct HTML content with Open Sans font
        val htmlContent =
            "<html>\r\n<head><meta name = 'viewport' content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' > <style>@font-face { font-family: 'CustomFont'; src: url('file:///android_res/font/opensans.ttf'); } body { font-family: 'CustomFont'; }</style></head>\r\n<body>" +
                    currentOffer.replace("\n", "<br>") + "</body </html>"

        // Set HTML content in WebView
        binding.webview.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
    }

    private fun crossButtonClick() {
        // Goes through the back dispatcher, so any registered back callbacks run just as they
        // would for a system back press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment LearnMoreViewTermsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: Int) =
            LearnMoreViewTermsFragment().apply {
                arguments = Bundle().apply {
                    // Stored as a Serializable String, which getString in onCreate still reads.
                    putSerializable(ARG_PARAM1, param1)
                    putInt(ARG_PARAM2, param2)
                }
            }
    }
}
