/*
 * Hosts the vouchers area and fills voucher_frame_layout with a browse screen the first time its
 * view is built. The check and each later swap use the activity's supportFragmentManager, not a
 * child manager. replaceFragment replaces whatever the frame holds and pushes a back stack entry
 * named after the new fragment's class.
 */
package com.norrotor.asr.views.fragments.voucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.norrotor.asr.R
import com.norrotor.asr.databinding.FragmentVoucherRootBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

class VoucherRootFragment : ASRBaseFragment() {
    private lateinit var binding: FragmentVoucherRootBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(VoucherRootFragment::class.java.simpleName)
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVoucherRootBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushes a browse screen with an empty argument when the frame holds no fragment yet.
        if (requireActivity().supportFragmentManager.findFragmentById(R.id.voucher_frame_layout) == null) {
            replaceFragment(BrowseVoucherFragment.newInstance(""))
        }
    }

    /**
     * Each call adds a back stack entry, so back undoes the swap. The first browse screen is
     * pushed the same way, so popping it empties the frame.
     */
    fun replaceFragment(fragment: Fragment) {
        val fragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        fragmentTransaction.addToBackStack(fragment.javaClass.name)
        // commit() only schedules the transaction, so the new fragment is not in the frame
        // straight after this returns.
        fragmentTransaction.replace(R.id.voucher_frame_layout, fragment).commit()

    }
}
