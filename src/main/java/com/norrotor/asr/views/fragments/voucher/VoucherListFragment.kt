/*
 * Shows one page of vouchers, either active or past, as a list through VoucherListAdapter or as a
 * bold no-voucher message when the list is empty. newInstance sets the type, list, listener and
 * view model directly and also keeps the first three, as values or a tag, in the arguments.
 * onCreate fills any field still empty from those arguments: it finds the listener by tag in
 * parentFragmentManager and takes the VouchersViewModel scoped to that listener fragment. Row taps
 * come back through onItemClicked, which hands the voucher to the listener only for the active
 * type.
 */
package com.norrotor.asr.views.fragments.voucher

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.norrotor.asr.R
import com.norrotor.asr.adapters.VoucherListAdapter
import com.norrotor.asr.business.vouchers.VoucherModal
import com.norrotor.asr.business.vouchers.VouchersViewModel
import com.norrotor.asr.databinding.VoucherListFragmentBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

class VoucherListFragment : ASRBaseFragment(), VoucherItemClick {
    lateinit var binding: VoucherListFragmentBinding
    /**
     * Null when no listener was given or found; onItemClicked calls it through ?. so a tap then
     * does nothing.
     */
    private var listener : IVoucherFragment ?= null
    private var voucherType: String = ""
    private var list: List<VoucherModal> = ArrayList()
    lateinit var vouchersViewModel: VouchersViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        // A page rebuilt by the system reads back what newInstance kept in the arguments, and takes
        // the listener and view model from the vouchers screen that opened it, as newInstance's
        // caller passes them.
        if (voucherType.isEmpty()) voucherType = arguments?.getString(VOUCHER_TYPE) ?: ""
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        if (list.isEmpty()) list = arguments?.getSerializable(LIST) as? List<VoucherModal> ?: list
        // Stays null if the parent manager holds no fragment with that tag, or if the one it holds
        // does not implement IVoucherFragment.
        if (listener == null) listener =
            parentFragmentManager.findFragmentByTag(arguments?.getString(LISTENER_TAG)) as? IVoucherFragment
        // ViewModelProvider on the listener fragment returns the instance kept for that fragment,
        // so every page rebuilt this way shares one view model with it.
        if (!::vouchersViewModel.isInitialized && listener is Fragment) vouchersViewModel =
            ViewModelProvider(listener as Fragment)[VouchersViewModel::class.java]
        // newInstance, or the arguments read above, set voucherType before this. This test is an
        // exact "Active" match, unlike the case-insensitive one in onItemClicked.
        setScreenName(if(voucherType == "Active") "Active Voucher" else "Past Voucher")
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new binding is inflated on each call, so each view rebuild gets fresh views.
        binding = VoucherListFragmentBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    /**
     * Only calls through to the base class.
     */
    override fun onResume() {
        super.onResume()
    }

    private fun initializeView()
    {
        val newSearchesLayoutManager = LinearLayoutManager(activity)
        binding.voucherRecyclerView.layoutManager = newSearchesLayoutManager
        // The empty case shows nodataLayout in place of the list and never builds an adapter.
        if(list.isNotEmpty())
        {
            binding.voucherRecyclerView.visibility = View.VISIBLE
            binding.nodataLayout.visibility = View.GONE
            // Passing this as the click target routes row taps to onItemClicked.
            binding.voucherRecyclerView.adapter =
                VoucherListAdapter(list, voucherType, vouchersViewModel, this, requireActivity())
        }else
        {
            binding.voucherRecyclerView.visibility = View.GONE
            binding.nodataLayout.visibility = View.VISIBLE
            setNoDataTextView()
        }
    }

    private fun setNoDataTextView() {
        val spannableBuilder = SpannableStringBuilder()
        val voucherString = getString(R.string.Voucher_no_voucher_available);

        val boldSpannableString = SpannableString(voucherString)
        // The bold span covers the whole string, from 0 to its length; EXCLUSIVE_EXCLUSIVE keeps
        // text added at either edge plain.
        boldSpannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            boldSpannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableBuilder.append(boldSpannableString)
        // SPANNABLE keeps the text as a Spannable, so the bold span is kept when it is shown.
        binding.noDataMessage.setText(spannableBuilder, TextView.BufferType.SPANNABLE)
    }

    companion object {
        private const val VOUCHER_TYPE = "voucher_type"
        private const val LIST = "list"
        private const val LISTENER_TAG = "listener_tag"

        @JvmStatic
        fun newInstance (
            voucherType : String,
            listener: IVoucherFragment,
            list: List<VoucherModal>,
            vouchersViewModel: VouchersViewModel
        ) = VoucherListFragment().apply {
            // The type, the vouchers (Serializable) and the listener's tag are also kept in the
            // arguments for a page rebuilt by the system.
            arguments = Bundle().apply {
                putString(VOUCHER_TYPE, voucherType)
                // The list is copied into an ArrayList because ArrayList is Serializable, while
                // the List interface does not promise it.
                putSerializable(LIST, ArrayList(list))
                // The tag is null when the listener is not a Fragment or has no tag, and onCreate
                // then cannot find it again.
                putString(LISTENER_TAG, (listener as? Fragment)?.tag)
            }
            // Setting the fields here makes the isEmpty, null and isInitialized tests in onCreate
            // skip the argument reads on first creation.
            this.voucherType = voucherType
            this.listener = listener
            this.list = list
            this.vouchersViewModel = vouchersViewModel
        }
    }

    override fun onItemClicked(pos: Int) {
        // Both sides are lowercased, so "ACTIVE" matches here, while onCreate's exact test names
        // that page "Past Voucher". Taps on any other type are ignored.
        if(voucherType.lowercase() == "Active".lowercase())
        {
            // pos indexes this fragment's list, the same one handed to the adapter, so a position
            // outside it throws.
            val modal = list[pos]
            listener?.moveToDetailFragment(modal,pos)
        }
    }

}
