package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchListFragment

class NativeBookingSummaryPaymentFragment : ASRBaseFragment(),
    INativeBookingSummaryPaymentFragment {

    lateinit var nativebookingviewmodel: NativeBookingViewModel

    private var isRateFullyRedeemed = false

    // Shows the "default" label and picks the card brand icon for the selected card
    private fun updateCardImage() {
        // With no card information, the label and icon keep whatever they showed before.
        val info = nativebookingviewmodel.paymentInfoViewModel.getCardInformation() ?: return

        if (info.isDefault) {
            binding.DefaultTV.visibility = View.VISIBLE
            binding.DefaultTV.text = getString(R.string.NB_Summary_Payment_card_default)
        } else {
            binding.DefaultTV.visibility = View.GONE
        }

        // Matching lowercases both sides, so brand names match in any case; a null or unlisted
        // code gets the generic card icon.
        when (info.cardCode?.lowercase()) {
            "Visa".lowercase() ->
                binding.ccimage.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_visa_card))
            "MasterCard".lowercase() ->
                binding.ccimage.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_master_card))
            "American Express".lowercase(), "AmericanExpress".lowercase() ->
                binding.ccimage.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_amex_card))
            "Union Pay".lowercase() ->
                binding.ccimage.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_unionpay_card))
            "Diners Club".lowercase() ->
                binding.ccimage.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_dinnersclub_card))
            "JCB".lowercase() ->
                binding.ccimage.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_jcb_card))
            "Wechat Pay".lowercase() ->
                binding.ccimage.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_wechat_pay_card))
            "Alipay".lowercase() ->
                binding.ccimage.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_alipay_card))
            "Others".lowercase() ->
                binding.ccimage.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_credit_card))
            else ->
                binding.ccimage.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_credit_card))
        }
    }

    private fun initCreditCardsList() {
        if (nativebookingviewmodel.loginType == Configurations.LoginType.RegisteredUser) {
            AsrProgressIndicator.showProgressIndicator(requireContext(), false)
            // Every emission dismisses the progress indicator shown above, including one with no
            // cards.
            nativebookingviewmodel.creditCardList_2.observe(viewLifecycleOwner) { output ->
                AsrProgressIndicator.dialogDismiss()
                // A null response or empty card list leaves an empty list, not the previous one.
                if (output?.creditCards != null && output.creditCards!!.isNotEmpty()) {
                    val processed = nativebookingviewmodel.processCreditCards(output.creditCards!!)
                    // Sorting by a boolean in descending order puts default cards first; the sort
                    // is stable, so the other cards keep the order from processCreditCards.
                    nativebookingviewmodel.creditCardList = processed.sortedByDescending { it.isDefault }
                } else {
                    nativebookingviewmodel.creditCardList = arrayListOf()
                }
                // The payment section is redrawn only while the rate is not fully redeemed.
                if (!isRateFullyRedeemed) paymentMethodSection()
            }
        }
        // This runs for every login type and sits outside the observer, so it does not run again
        // when a new card list arrives.
        nativebookingviewmodel.paymentInfoViewModel.manageSavedCardSelectionForCCBin(nativebookingviewmodel)
    }

    override fun updateSpecialRequest() {
        // Empty comments show the "no special request" placeholder instead.
        if (nativebookingviewmodel
                .paymentInfoViewModel.specialRequestComments.isNotEmpty()
        ) {
            binding.NoSpecialRequestTV.text =
                nativebookingviewmodel.paymentInfoViewModel.specialRequestComments
        } else {
            binding.NoSpecialRequestTV.text =
                getString(R.string.NB_Summary_Payment_no_special_request)
        }
    }

    private fun onEditClick() {
        // Open the search list
        (requireActivity() as MainActivity)
            .addFragment(NativeBookingSearchListFragment.newInstance(true))
    }

}
