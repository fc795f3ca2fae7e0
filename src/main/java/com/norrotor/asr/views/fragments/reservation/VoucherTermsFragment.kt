/*
 * Shows a voucher's terms and conditions and lets the user apply or remove that voucher for a
 * reservation. onCreateView reads the fragment arguments, fills the header labels and asks
 * VoucherAsrPointsRedeemViewModel for the voucher details by id while a progress indicator is
 * shown. The observed response reaches parseVoucherDetailResponse, which wraps one tab's
 * description in an HTML page for the web view. The use-now button packs the voucher and an add or
 * remove marker into a bundle, pops two back-stack entries and publishes the bundle under the
 * "voucher" result key.
 */
package com.norrotor.asr.views.fragments.reservation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.R
import com.norrotor.asr.business.buyVoucher.voucherDetails.VoucherDetailResponse
import com.norrotor.asr.business.reservation.GetApplyVoucherListResponse
import com.norrotor.asr.business.reservation.VoucherAsrPointsRedeemViewModel
import com.norrotor.asr.business.vouchers.RedeemVoucher
import com.norrotor.asr.databinding.FragmentVoucherTermsBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.io.Serializable

class VoucherTermsFragment : ASRBaseFragment() {
    private lateinit var binding: FragmentVoucherTermsBinding
    private lateinit var voucherAsrPointsRedeemViewModel: VoucherAsrPointsRedeemViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVoucherTermsBinding.inflate(inflater, container, false)
        voucherAsrPointsRedeemViewModel = ViewModelProvider(this).get(
            VoucherAsrPointsRedeemViewModel::class.java
        )
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, and
        // it dismisses the indicator shown when the details request starts.
        voucherAsrPointsRedeemViewModel.reservationDetailsVMResponse.observe(
            viewLifecycleOwner,
            Observer { response ->
                AsrProgressIndicator.dialogDismiss()
                parseVoucherDetailResponse(response)
            })
        // Details are requested, and the indicator shown, only when an "id" argument exists;
        // without one the web view stays empty.
        arguments?.getString("id")?.let {
            activity?.let { it1 -> AsrProgressIndicator.showProgressIndicator(it1, false) }
            voucherAsrPointsRedeemViewModel.getVoucherDetails(it)
        }
        arguments?.getString("date")?.let {
            binding.voucherDate.text=it
        }
        arguments?.getString("title")?.let {
            binding.voucherTitle.text=it
        }
        var data: GetApplyVoucherListResponse.Voucher? = null
        data = getSerializable("currentVoucher", GetApplyVoucherListResponse.Voucher::class.java)

        binding.topbar.titleText.text = getString(R.string.Vouchers_t_and_c)
        binding.topbar.imageView1.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        var isSelectedVoucher = false
        // The button toggles only when a selected code was passed: with "selectedVoucher" "ABC"
        // and a voucherCode of "ABC" it offers removal; otherwise it offers use now, and without
        // the argument it keeps the layout text and a click sends "add".
        if (arguments?.get("selectedVoucher") != null) {
            isSelectedVoucher = arguments?.getString("selectedVoucher") == data!!.voucherCode
            if(isSelectedVoucher)binding.usenowButton.text = getString(R.string.Redeem_vouchers_remove_voucher)
                else binding.usenowButton.text = getString(R.string.Redeem_voucher_use_now)

        }
        // getBoolean returns false for a missing key, so the button is disabled unless the
        // arguments are null or hold true.
        if(arguments?.getBoolean("isVoucherEligible") == false) {
            binding.usenowButton.isEnabled=false
        }

            binding.usenowButton.setOnClickListener {
                val bundle = Bundle()
                // Only the presence of "isNativeBookingJourney" matters, not its value; when it is
                // present the voucher is sent as a RedeemVoucher instead of the list item.
                if (arguments?.get("isNativeBookingJourney") != null)
                    bundle.putSerializable("selectedVoucher", convertVoucherClass(data!!))
                else bundle.putSerializable("selectedVoucher", data)


                // The values are empty strings, so only the key, "remove" or "add", carries the
                // choice.
                if (isSelectedVoucher) {
                    bundle.putString("remove", "")
                } else bundle.putString("add", "")
                // Two pops leave both this screen and the entry beneath it before the result is
                // set under "voucher".
                activity?.getSupportFragmentManager()?.popBackStack()
                activity?.getSupportFragmentManager()?.popBackStack()
                setFragmentResult("voucher", bundle)

            }
        return binding.root
    }

    /**
     * Responses of any other type are dropped after the indicator is dismissed; the error dialog
     * appears only for a VoucherDetailResponse without terms.
     */
    private fun parseVoucherDetailResponse(response: Any?) {
        AsrProgressIndicator.dialogDismiss()
        if (response is VoucherDetailResponse) {
            // termsAndConditions only gates this branch; the shown text comes from the voucher tab
            // whose tabID is "1", and a missing tab gives an empty body.
            if (response?.content?.termsAndConditions != null) {
                // The viewport meta blocks zooming, and the style loads the bundled Open Sans font
                // from the app resources through the android_res path.
                val header = "<html>\r\n" +
                        "<head><meta name = 'viewport' content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' > <style>@font-face { font-family: 'CustomFont'; src: url('file:///android_res/font/opensans.ttf'); } body { font-family: 'CustomFont'; }</style></head>\r\n" +
                        "<body>"
                val footer = "</body </html>"
                val listVouchers = response.content?.voucherTabs
                val termsAndConditions = listVouchers?.filter {
                    it.tabID.equals("1")
                }
                val value =header+
                    (termsAndConditions?.firstOrNull()
                        ?.description ?: "")+footer

                val htmlString = value.toString()
                // A null base URL and UTF-8 encoding load the HTML string as given.
                binding.webview.loadDataWithBaseURL(null,htmlString,"text/html", "UTF-8",null)
            } else {
                requireActivity()?.let {
                    DialogPositiveNegative(it).setTitle(
                        getString(R.string.Unexpected_error_popup_title)
                    ).setMessage(
                        getString(R.string.Unexpected_error_popup_message)
                    ).setPositiveButtonText(
                        getString(R.string.Checkout_payment_unsuccessful_ok)
                    ).setNegativeButtonVisibility(View.GONE).setCloseButtonVisibility(View.VISIBLE)
                        .show()
                }
            }
        }

    }

    /**
     * Copies the list voucher field by field into the RedeemVoucher shape used by the native
     * booking journey; fields read with !! throw if null.
     */
    private fun convertVoucherClass(data: GetApplyVoucherListResponse.Voucher): RedeemVoucher {
        return RedeemVoucher().apply {
            voucherCode = data.voucherCode
            promoCode = data.promoCode
            issuedDate = data.issuedDate
            expiryDate = data.expiryDate
            redemptionDate = data.redemptionDate
            voucherTitle = data.voucherTitle
            tncURL = data.tncURL
            voucherType = data.voucherType
            category = data.category
            // Each property code becomes a string, and a null list stays null.
            propertyCode = data.propertyCode?.map { it.toString() }
            status = data.status
            voucherProgrammeCode = data.voucherProgrammeCode
            transferable = data.transferable
            minNight = data.minNight.toString()
            stayFrom = data.stayFrom
            stayTo = data.stayTo
            bookFrom = data.bookFrom
            bookTo = data.bookTo
            voucherAmount = data.voucherAmount!!
            discountPercentage = data.discountPercentage!!
            maxDiscountedAmount = data.maxDiscountedAmount
            minSpent = data.minSpent
            voucherEnTitle = data.voucherEnTitle
            // A null displayVoucher maps to false.
            displayVoucher = data.displayVoucher == true
            amountAfterVoucherApplied = data.amountAfterVoucherApplied!!
            voucherPromoCode = data.promoCode
            voucherCategory = data.category
            displayIssueDate = data.issuedDate
            discountedAmount = data.discountedAmount.toString()
            amountAfterVoucherAppliedPrefCurrency = data.amountAfterVoucherAppliedPrefCurrency!!
            exchangeRate = data.exchangeRate!!
            // The points string is parsed as an integer, so "250" becomes 250, null or empty
            // becomes 0, and non-numeric text throws NumberFormatException.
            totalRedeemablePoints = if (!data.totalRedeemablePoints.isNullOrEmpty())
                data.totalRedeemablePoints.toInt() else 0
        }
    }
}
