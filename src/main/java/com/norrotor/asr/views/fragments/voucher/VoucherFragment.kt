/*
 * Lists the member's vouchers in two tabs, active and past, and lets the member add a voucher by
 * code or open one voucher's details. After the view is created, the fragment gets its
 * VouchersViewModel from ViewModelProvider, wires the two top bar buttons and fetches the
 * vouchers. Each fetch builds a new pager adapter with two VoucherListFragment pages. Adding a
 * voucher goes from AddVoucherPopup through addVoucherOkClick to a link request, and a successful
 * link fetches the list again. Opening a voucher fills the tapped VoucherModal from a detail
 * request, then swaps in VoucherDetailFragment. Each network call shows a progress indicator,
 * which its observer dismisses when the response arrives.
 */
package com.norrotor.asr.views.fragments.voucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.ReservationViewPagerAdapter
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.vouchers.LinkVoucherRequest
import com.norrotor.asr.business.vouchers.RedeemVoucher
import com.norrotor.asr.business.vouchers.VoucherInfoRequest
import com.norrotor.asr.business.vouchers.VoucherModal
import com.norrotor.asr.business.vouchers.VouchersViewModel
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.RootVoucherFragmentBinding
import com.norrotor.asr.views.customviews.AddVoucherPopup
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.customviews.IAddVoucherDialog
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.util.Locale
import kotlin.math.roundToInt

class VoucherFragment : ASRBaseFragment(), IVoucherFragment, IAddVoucherDialog {

    lateinit var binding: RootVoucherFragmentBinding

    private var voucherModal: VoucherModal? = null
    private var addVoucherDialog: AddVoucherPopup? = null

    /**
     * Starts as a plain instance and is replaced by the provider-scoped one in onViewCreated. The
     * fetches and the pages built here use the value it holds then.
     */
    var vouchersViewModel: VouchersViewModel = VouchersViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(VoucherFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RootVoucherFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment through ViewModelProvider, so the instance outlives
        // configuration changes. It must be assigned before initializeData, because getVouchers
        // and the list pages receive it.
        vouchersViewModel = ViewModelProvider(this)[VouchersViewModel::class.java]
        initializeData()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    fun initializeData() {
        binding.titletopbarlayout.titleText.text = getString(R.string.Vouchers_title)
        binding.titletopbarlayout.imageView1.isClickable = true
        binding.titletopbarlayout.imageView1.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.titletopbarlayout.imageView2.isClickable = true
        binding.titletopbarlayout.imageView2.setOnClickListener {
            addVoucherClick()
        }
        getVouchers()
    }

    /**
     * Each call makes fresh lists and attaches a new observer, tied to viewLifecycleOwner, on the
     * LiveData from getMemberVouchers. It is called once at start and again after a voucher is
     * linked.
     */
    private fun getVouchers() {
        val pastList = mutableListOf<VoucherModal>()
        val activeList = mutableListOf<VoucherModal>()
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        val liveData = vouchersViewModel.getMemberVouchers()
        liveData.observe(
            viewLifecycleOwner
        ) { response ->
            AsrProgressIndicator.dialogDismiss()
            if (response != null) {
                // Ascending by expiryDate, so the active tab shows the earliest expiry first.
                val list = response.voucher.sortedBy { it.expiryDate }
                for (model in list) {
                    // Status is compared case-insensitively. A null status also fails the check,
                    // so such vouchers go to the past tab. Under the rule below, a null redemption
                    // date is labelled "Expired".
                    if (model.status?.lowercase(Locale.ROOT) != "Active".lowercase(Locale.ROOT)) {
                        // Non-active vouchers with an empty redemption date are shown as expired
                        model.statusText =
                            if (model.redemptionDate.isNullOrEmpty()) "Expired" else "Redeemed"
                        pastList.add(model)
                    } else {
                        model.statusText = ""
                        activeList.add(model)
                    }
                }
                // asReversed gives a reversed view of pastList rather than a copy. Expiries A < B
                // < C therefore show on the past tab as C, B, A, latest first.
                val reversedPastList = pastList.asReversed()
                // A new adapter is made on every response and replaces the pager's previous one,
                // so the tabs always match the lists just built.
                val adapter =
                    ReservationViewPagerAdapter(activity)
                adapter.addFragment(
                    VoucherListFragment.newInstance("Active", this,activeList,vouchersViewModel), getString(R.string.Vouchers_active_button)
                )
                adapter.addFragment(
                    VoucherListFragment.newInstance("Past", this,reversedPastList,vouchersViewModel), getString(R.string.Vouchers_past_button)
                )
                binding.viewpager.adapter = adapter
                // Links the tab strip to the pager. Each tab's title is read from the adapter by
                // position: 0 for the active page, 1 for the past page, in the order the pages
                // were added.
                TabLayoutMediator(binding.tabs, binding.viewpager) { tab, position ->
                    tab.text = adapter.getTabTitle(position)
                }.attach()

            } else {
                // A null response shows a generic error with an OK button whose callback does
                // nothing. The pager keeps whatever adapter it had before.
                DialogGenericMessage(requireContext()).setTitle(getString(R.string.Unexpected_error_popup_title)).setMessage(
                    getString(
                        R.string.Unexpected_error_popup_message
                    )
                ).setButtonMessage(getString(R.string.Planned_message_ok)).addPositiveCallback {
                }.show()
            }
        }
    }

    private fun addVoucherClick() {
        // Popup asking the user for a voucher code, sized to 80% of the screen width
        addVoucherDialog = AddVoucherPopup(
            requireActivity(),
            getString(R.string.Redeem_voucher_add_to_my_voucher),
            getString(R.string.Redeem_enter_voucher_code),
            this
        )
        // The width is set on the dialog window before showDialog. On a screen 1080 px wide, 1080
        // × 0.8 = 864 px; the height wraps its content.
        addVoucherDialog?.getPopupDialog()?.let {
            it.window?.setLayout(
                (resources.displayMetrics.widthPixels * 0.8).roundToInt(), ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        addVoucherDialog?.showDialog()
    }

    override fun moveToViewTermsFragment(voucherModal: VoucherModal) {
    }
    /**
     * index is not used here and is passed unchanged to VoucherDetailFragment.
     */
    override fun moveToDetailFragment(voucherModal: VoucherModal,index:Int) {
        // Load the voucher details before opening the detail screen
        val voucherInfoRequest = VoucherInfoRequest()
        voucherInfoRequest.token = UserInfoSingleTon.info.token
        voucherInfoRequest.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        voucherInfoRequest.messageId = Utility.createRandomString()
        voucherInfoRequest.language = Utility.getUserPreferenceLanguage()
        // A null programme code is sent as an empty string.
        voucherInfoRequest.voucherProgrammeCode = voucherModal.voucherProgrammeCode ?: ""
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)

        vouchersViewModel.getVoucherDetails(voucherInfoRequest)
            .observe(viewLifecycleOwner) { vouchersDetailResponse ->
                AsrProgressIndicator.dialogDismiss()
                // The detail screen opens whether or not the response is null. With a null
                // response, the voucher keeps only the data it had from the list.
                if (vouchersDetailResponse != null) {
                    // Tab "1" is the description and tab "4" the terms. A missing tab keeps what
                    // the voucher carried from the list.
                    if (vouchersDetailResponse.content.voucherTabs.isNullOrEmpty().not()) {
                        val descriptionTab =
                            vouchersDetailResponse.content.voucherTabs.firstOrNull { it.tabID == "1" }
                        // Each "<p>" becomes a newline, so "<p>Stay</p>" becomes "\nStay</p>".
                        // Leftover tags such as "</p>" are removed by the tag stripping below.
                        voucherModal.description = descriptionTab?.description?.replace("<p>", "\n") ?: voucherModal.description
                        val termsTab =
                            vouchersDetailResponse.content.voucherTabs.firstOrNull { it.tabID == "4" }
                        voucherModal.termsAndConditions =
                            termsTab?.description?.replace("<p>", "\n") ?: voucherModal.termsAndConditions
                        // Quote entities are removed rather than turned into quotes. "&amp;" is
                        // decoded before "&gt;" and "&lt;".
                        voucherModal.termsAndConditions = voucherModal.termsAndConditions.replace("&quot;", "")
                            .replace("&amp;", "&").replace("&gt;", ">")
                            .replace("&lt;", "<")

                        // Wraps the terms in a full HTML page. The viewport meta fixes the scale
                        // at 1.0, and the style loads the Open Sans font file from the app's
                        // resources for the body text.
                        voucherModal.termsAndConditions = "<html>\r\n" +
                                "<head><meta name = 'viewport' content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' > " +
                                "<style>@font-face { font-family: 'CustomFont'; src: url('file:///android_res/font/opensans.ttf'); } body { font-family: 'CustomFont'; }</style></head>\r\n" +
                                "<body>" + voucherModal.termsAndConditions + "</body </html>"
                    }
                    // Replaced from the response even when it carried no tabs.
                    voucherModal.listParticipatingProperties =
                        vouchersDetailResponse.content.participatingProperties
                    voucherModal.imageUrl =
                        vouchersDetailResponse.content.voucherSetup.imageThumbnail
                    // This strips every tag and drops non-breaking spaces outright, so
                    // "<b>Free</b>&nbsp;night" becomes "Freenight". It also runs when the response
                    // had no tabs.
                    if (voucherModal.description != null) {
                        voucherModal.description = voucherModal.description?.replace(
                            "<[^>]*>".toRegex(), ""
                        )?.replace("&nbsp;", "")
                    }
                }
                (requireActivity() as MainActivity).replaceFragment(
                    VoucherDetailFragment.newInstance(
                        voucherModal, vouchersViewModel,index
                    )
                )
            }
    }

    /**
     * Called by AddVoucherPopup through IAddVoucherDialog when the user confirms a code.
     */
    override fun addVoucherOkClick(text: String) {
        val redeemVoucher = RedeemVoucher()
        // The popup passes its field's text unchanged, so an empty field sends an empty code.
        redeemVoucher.voucherCode = text.toString()
        linkRedeemableVoucherAsync(redeemVoucher)
    }

    // This will be use to Add & Redeem Voucher
    private fun linkRedeemableVoucherAsync(redeemVoucher: RedeemVoucher) {
        val request = LinkVoucherRequest()
        request.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        request.voucherCode = redeemVoucher.voucherCode ?: ""
        // The view model's journey flag is copied into the request, so the same request serves
        // both adding and redeeming.
        request.redeemJourney = vouchersViewModel.isRedeemVoucherJourney
        request.token = UserInfoSingleTon.info.token
        request.messageId = Utility.createRandomString()
        request.language = Utility.getUserPreferenceLanguage()
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        vouchersViewModel.addVoucher(request).observe(
            viewLifecycleOwner
        ) { addVoucherResponse ->
            AsrProgressIndicator.dialogDismiss()
            // Any non-null response counts as success: the popup closes, the list is fetched again
            // and the confirmation shows while that fetch runs. A null response keeps the popup
            // open with an error message, so the user can correct the code and retry.
            if (addVoucherResponse != null) {
                addVoucherDialog?.hideDialog()
                getVouchers()

                showVoucherAddedDialog()

            } else {
                addVoucherDialog?.updateErrorText(getString(R.string.Add_voucher_this_voucher_is_not_valid))

            }
        }
    }

    private fun showVoucherAddedDialog() {
        // The OK callback is empty, so tapping OK does nothing beyond what the dialog itself does.
        DialogGenericMessage(requireContext()).setTitle(getString(R.string.Redeem_voucher_voucher_added))
            .setMessage(
                getString(R.string.Buy_vouchers_successfully_added_your_voucher)
            ).setButtonMessage(getString(R.string.Planned_message_ok)).addPositiveCallback {
            }.show()
    }

}
