/*
 * Shows the mobile keys held in a DeviceMobileKeyInfo as a list, or a bold title and a plain
 * description when there are none. Create it through newInstance, because setUpRecyclerView reads
 * the key info and only newInstance sets it. onCreateView inflates the binding once and keeps its
 * root, so coming back to the screen reuses the same views. Each time the view is created,
 * onViewCreated hides the activity's bottom navigation and rebuilds the title, the back button and
 * the list. The fragment passes itself to the adapter as IRemoveMobileKey, so remove requests from
 * a row open a confirmation dialog.
 */
package com.norrotor.asr.views.fragments.reservation.safflockmobilekey

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.SaflokMobileKeyCountAdapter
import com.norrotor.asr.databinding.MobileKeysListFragmentBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

class SaffLockMobileKeyCountFragment : ASRBaseFragment(), IRemoveMobileKey {

    /**
     * Holds the inflated root; once it is set, onCreateView skips inflation and returns the
     * binding kept from the first pass.
     */
    private var mView: View? = null
    /**
     * Set only by newInstance; being lateinit, reading it before then throws.
     */
    private lateinit var deviceMobileKey: DeviceMobileKeyInfo
    lateinit var binding: MobileKeysListFragmentBinding

    companion object {
        @JvmStatic
        fun newInstance(
            inputDeviceMobileKey: DeviceMobileKeyInfo
        ): SaffLockMobileKeyCountFragment =
            SaffLockMobileKeyCountFragment().apply {
                this.deviceMobileKey = inputDeviceMobileKey
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the name is already in place while the base class's
        // onCreate runs.
        screenName = SaffLockMobileKeyCountFragment::class.simpleName
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuse existing View if we are returning to the screen

        if (mView == null) {
            // Inflate the layout for this fragment
            binding = MobileKeysListFragmentBinding.inflate(
                inflater, container, false
            )
            mView = binding.root
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()
        // Runs on every view creation, including when the kept view is reused, so the list and its
        // adapter are rebuilt each time.
        initializeView()
    }

    private fun initializeView() {
        binding.topbar.titleText.text =
            resources.getString(R.string.Mobile_key_settings_key_count)
        binding.topbar.imageView1.isClickable = true
        // The back arrow goes through the activity's back dispatcher, so it acts like a system
        // back press.
        binding.topbar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        // The list is shown only when it is non-null and has at least one entry; null and empty
        // lists both fall to the no-data branch.
        if (deviceMobileKey.lstMobileKeys != null && (deviceMobileKey.lstMobileKeys?.size ?: 0) > 0) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.nodataLayout.visibility = View.GONE
            val layoutManager = LinearLayoutManager(activity)
            binding.recyclerView.layoutManager = layoutManager
            val mobileKeyAdapter =
                SaflokMobileKeyCountAdapter(
                    requireContext(),
                    deviceMobileKey.lstMobileKeys!!, false, this
                )
            binding.recyclerView.adapter = mobileKeyAdapter
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.nodataLayout.visibility = View.VISIBLE
            setNodataTextView()
        }
    }

    private fun setNodataTextView() {
        // Joins a bold title, a newline and the regular description; each span covers its part
        // from 0 to its length, and EXCLUSIVE_EXCLUSIVE keeps a span from growing onto text
        // appended after it.
        val message = SpannableStringBuilder()
        val boldMessage =
            SpannableString(resources.getString(R.string.Mobile_key_count_no_keys_available_title))
        boldMessage.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            boldMessage.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        message.append(boldMessage)
        message.append("\n")

        // Adding the regular part
        val regularMessage =
            SpannableString(resources.getString(R.string.Mobile_key_count_no_keys_available_description))
        regularMessage.setSpan(
            StyleSpan(Typeface.NORMAL),
            0,
            regularMessage.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        message.append(regularMessage)
        binding.noDataMessage.text = message
    }

    /**
     * Checks the current key info again and switches between the list and the empty state, so
     * newly received keys appear.
     */
    fun didReceiveSuccess() {
        setUpRecyclerView()
    }

    override fun removeMobileKeyFromList(mobileKeyInfo: MobileKeyInfo) {
        // Opens a confirmation dialog with this fragment as its callback.
        MobileKeyRemoveConfirmDialog(requireContext(), this, MobileKeyInfo()).showDialog()
    }

    override fun callingRemoveActionFromDialog(position: MobileKeyInfo) {
        println("Not required for saflok")
    }
}
