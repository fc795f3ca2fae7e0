/*
 * Inflates the join-now account layout and wires three controls. One opens the shop bottom sheet,
 * one starts the create-account activity and one starts the sign-in screen. As the sheet's
 * IShopBottomSheet listener, the fragment receives the chosen option. It then asks the hosting
 * MainActivity to replace the current fragment with the voucher or points screen.
 */
package com.norrotor.asr.views.fragments.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrotor.asr.MainActivity
import com.norrotor.asr.databinding.AccountJoinNowFragmentBinding
import com.norrotor.asr.views.activities.CreateAccountScreenActivity
import com.norrotor.asr.views.activities.SignInPageScreen
import com.norrotor.asr.views.customviews.IShopBottomSheet
import com.norrotor.asr.views.customviews.ShopBottomSheetDialog
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.buypoints.BuyPointsBaseFragment
import com.norrotor.asr.views.fragments.voucher.BrowseVoucherFragment

class AccountJoinNowFragment : ASRBaseFragment(), IShopBottomSheet {
    /**
     * Set only by newInstance as a plain field, not a Bundle argument, so a fragment the system
     * recreates falls back to 0.
     */
    private var index: Int? = 0

    lateinit var binding: AccountJoinNowFragmentBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = AccountJoinNowFragmentBinding.inflate(inflater, container, false)
        // Called right after binding is assigned, since initializeViews reads binding and lateinit
        // would throw before this point.
        initializeViews()
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(index: Int): AccountJoinNowFragment {
            val fragment = AccountJoinNowFragment()
            fragment.index = index
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        screenName = AccountJoinNowFragment::class.simpleName
        super.onCreate(savedInstanceState)

    }

    private fun initializeViews() {
        binding.shoprellayout.isClickable = true
        binding.shoprellayout.setOnClickListener { shopButtonClick() }
        binding.createButton.isClickable = true
        binding.createButton.setOnClickListener { moveToCreateAccountScreen() }
        binding.signInText.isClickable=true
        binding.signInText.setOnClickListener{moveTosignInScreen()}

    }

    private fun moveToCreateAccountScreen() {
        val intent = Intent(requireContext(), CreateAccountScreenActivity::class.java)
        startActivity(intent)
    }
    private fun moveTosignInScreen() {
        val intent = Intent(requireContext(), SignInPageScreen::class.java)
        startActivity(intent)
    }

    private fun shopButtonClick() {
        // This fragment is passed as the listener, so the sheet's choice comes back through the
        // two override methods below.
        val dialog = ShopBottomSheetDialog(requireContext(), this)
        dialog.showDialog()
    }

    /**
     * requireActivity throws if the fragment is detached, and the cast requires the host activity
     * to be MainActivity.
     */
    override fun openBuyVoucherFragment() {
        (requireActivity() as MainActivity).replaceFragment(
                BrowseVoucherFragment.newInstance("")
        )
    }

    override fun openBuyPointsFragment() {
        (requireActivity() as MainActivity).replaceFragment(
                BuyPointsBaseFragment.newInstance("")
        )
    }
}
