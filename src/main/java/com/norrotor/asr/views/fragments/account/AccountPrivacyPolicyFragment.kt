/*
 * Shows the legal and policy screen: a top bar with a back action, an optional underlined filing
 * number that opens a fixed web page, and a list of terms links built from a terms configuration
 * stored as JSON in shared preferences. onCreateView inflates the binding, and onViewCreated then
 * fills it, first with the static views and then with the list. While the screen is resumed, the
 * host activity's bottom navigation is hidden, and it is shown again on stop.
 */
package com.norrotor.asr.views.fragments.account

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.AsrTnCAdapter
import com.norrotor.asr.configs.app.AppConfigSingleton
import com.norrotor.asr.configs.app.data.TncConfig
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.AccountPrivacyPolicyFragmentBinding
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.fragments.ASRBaseFragment

class AccountPrivacyPolicyFragment: ASRBaseFragment() , AsrTnCAdapter.OnAllCheckedChangeListener {


    lateinit var binding: AccountPrivacyPolicyFragmentBinding
    /**
     * Assigned only in loadLinks, and only when the stored terms configuration parses to a
     * non-null value; otherwise it stays uninitialised.
     */
    lateinit var adapter : AsrTnCAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(AccountPrivacyPolicyFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AccountPrivacyPolicyFragmentBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeView()
        loadLinks()
    }

    private fun initializeView() {
        binding.topbar.titleText.setText(getString(R.string.Dashboard_member_account_Legal_and_policies))
        binding.topbar.imageView1.setOnClickListener {
            onBackClicked()
        }

        binding.icpTextView.isClickable = true
        binding.icpTextView.setOnClickListener {
            icpClickEvent()
        }

        val config = AppConfigSingleton.getInstance().config

        // The ICP filing number is shown underlined only when configured
        if (config.icp.isNullOrEmpty()){
            binding.icpTextView.visibility = View.GONE
        }else {
            binding.icpTextView.visibility = View.VISIBLE
            binding.icpTextView.text = config.icp
            // OR-ing in the underline flag keeps any paint flags already set on the view.
            binding.icpTextView.paintFlags = binding.icpTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    private  fun loadLinks(){

        val llmenu = LinearLayoutManager(requireActivity())

        var tncConfigDetails = SharedPreferencesHelper.getInstance(requireActivity()).getString("Tnc_config")
        val gson = Gson()
        // If the parse yields null, the let block below is skipped and the recycler gets no
        // adapter, so no terms rows are drawn.
        val tncConfigInfo = gson.fromJson(tncConfigDetails, TncConfig::class.java)

        tncConfigInfo?.let {
            var tncList = Utility.getTncConfigList(it)
            adapter = AsrTnCAdapter(requireActivity(),tncList,false,tncConfigInfo,this,false)
            binding.recyclerView.layoutManager = llmenu
            binding.recyclerView.adapter = adapter
        }

    }

    private fun icpClickEvent() {
        val url = "https://beian.miit.gov.cn"
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        // The address is fixed here rather than read from config, and startActivity hands it to
        // whichever app handles viewing web URIs.
        startActivity(intent)
    }

    private fun onBackClicked() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }



    /**
     * Hiding on resume and restoring on stop keeps the bottom navigation hidden only while this
     * screen is in front.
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
     * The adapter reports its all-checked state here, but this screen takes no action on it.
     */
    override fun onAllCheckedChanged(allChecked: Boolean) {
    }

}
