/*
 * Shows how many points and how much money a rate plan redeems, with an extra bonus-points row
 * that appears only when there are bonus values. newInstance stores the plan on the fragment. The
 * first onCreateView inflates the binding and runs initializeViews and then initializeData. That
 * order is required, because initializeData uses the lateinit view model that initializeViews
 * fetches from the activity. Amounts are formatted through that shared view model, and the OK
 * button sends a back press through MainActivity.
 */
package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.databinding.NativeBookingReedemedasrpointsBottomsheetBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment
import kotlin.jvm.JvmStatic

class ReedemedAsrPointsBottomSheet : ASRBaseFragment() {
    private var mView: View? = null
    lateinit var binding: NativeBookingReedemedasrpointsBottomsheetBinding
    var ratePlan: RatePlan? = null
    private lateinit var nativebookingviewmodel: NativeBookingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the name is already set when ASRBaseFragment's
        // onCreate runs.
        screenName = ReedemedAsrPointsBottomSheet::class.simpleName
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflation and data binding happen only on the first call. Later calls reuse the cached
        // binding, so changing ratePlan afterwards does not refresh the text.
        if (mView == null) {
            binding = NativeBookingReedemedasrpointsBottomsheetBinding.inflate(inflater, container, false)
            mView = binding.root
            initializeViews()
            initializeData()
        }
        return binding.root
    }

    private fun initializeViews() {
        // The scope is the activity, so this fragment gets the same NativeBookingViewModel
        // instance as other fragments in that activity.
        nativebookingviewmodel = ViewModelProvider(requireActivity()).get(NativeBookingViewModel::class.java)
        binding.okBtn.setOnClickListener {
            crossButtonClicked()
        }

    }

    /**
     * Casts the host to MainActivity, so hosting this fragment in any other activity throws
     * ClassCastException here.
     */
    private fun crossButtonClicked() {

        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    private fun initializeData() {

        var totalReedemedValueString = ratePlan?.totalRedeemASRPointsChargesRoomWisePropertyCurrency + ""
        totalReedemedValueString = totalReedemedValueString.trim()
        totalReedemedValueString = nativebookingviewmodel.getAmountStringWithPropertyCurrency(totalReedemedValueString)

        var reedemedvaluetextString = ratePlan?.displayAmountRedeemed
        // A missing redeemed amount becomes an empty string before it goes to the currency
        // formatter.
        reedemedvaluetextString = reedemedvaluetextString?.trim() ?: ""
        reedemedvaluetextString = nativebookingviewmodel.getAmountStringWithPropertyCurrency(reedemedvaluetextString)

        binding.reedemedlabeltext.text = java.lang.String.format(
            getString(R.string.NB_Redeem_ASR_Points_Bottomsheet_points_redeemed),
            ratePlan?.displayPointsRedeemed?.trim()
        )

        // Both redeemed amounts are shown as deductions. A formatted amount A appears as (-A).
        binding.reedemedvaluetext.text = "(-" + reedemedvaluetextString + ")"

        binding.totalreedemedlabeltext.text = java.lang.String
            .format(
                getString(R.string.NB_Redeem_ASR_Points_Bottomsheet_total_redeemed),
                ratePlan?.totalPointsRedeemedRoomWise?.trim()
            )
        binding.totalreedemedvaluetext.text = "(-" + totalReedemedValueString + ")"

        // The bonus row is shown only when the bonus amount and the bonus points are both
        // non-blank after trimming and the points are not exactly "0". For example, points " 0 "
        // trim to "0", so the row is hidden.
        if (!(ratePlan?.displayBonusAmountRedeemed?.trim().isNullOrBlank()) && (!ratePlan?.displayBonusPointsRedeemed?.trim().isNullOrBlank()) && (ratePlan?.displayBonusPointsRedeemed?.trim() != "0")) {
            binding.promotionalRellayout.visibility = View.VISIBLE

            binding.reedemedpropmotionlabeltext.text =
                java.lang.String.format(
                    getString(R.string.NB_Bonus_Points_title),
                    nativebookingviewmodel.getFormattedPointsString(ratePlan?.displayBonusPointsRedeemed?.trim()).trim()
                )
            binding.reedemedpropmotionvaluetext.text = "(-" + ratePlan?.displayBonusAmountRedeemed?.trim() + ")"

        } else {
            binding.promotionalRellayout.visibility = View.GONE
        }
    }

    companion object {

        /**
         * Set ratePlan here, before the view is created, because initializeData reads it only
         * once, on first inflation.
         */
        @JvmStatic
        fun newInstance(
            ratePlan: RatePlan?
        ) = ReedemedAsrPointsBottomSheet()
            .apply {
                this.ratePlan = ratePlan
            }
    }

}
