/*
 * Lets the user pick, with a slider, how many loyalty points to put toward a booking payment, and
 * hands the choice back to the calling screen. initialiseData reads a RedeemPointsFragmentBundle
 * from the arguments and works out the slider maximum from the pre-redemption total, the voucher
 * minimum payment and an optional "minimumPoints" argument. It also fills the summary labels and
 * wires the slider and redeem button. Each slider move converts points to money through
 * getRedeemAmount and refreshes the labels in updateValuesAfterSeekbarChanged. realTotal is set
 * once in initialiseData and read on every slider change, so initialiseData must run first, which
 * onCreateView ensures.
 */
package com.norrotor.asr.views.fragments.reservation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.reservation.RedeemPointsFragmentBundle
import com.norrotor.asr.databinding.FragmentRedeemAsrPointsBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.text.DecimalFormat
import kotlin.math.floor
import kotlin.math.roundToInt

class RedeemAsrPointsFragment : ASRBaseFragment() {

    private lateinit var binding: FragmentRedeemAsrPointsBinding
    /**
     * Becomes true when a "NativeBooking" argument is present. It switches several label texts,
     * turns on the voucher minimum-payment deduction and changes how the redeemed label is built.
     */
    private var nativeBookingJourney: Boolean = false
    /**
     * The amount due before any points: the remaining total plus the value already redeemed. Each
     * slider move subtracts from it.
     */
    private var realTotal = 0.0
    private var argumentsBundle: RedeemPointsFragmentBundle = RedeemPointsFragmentBundle()
    /**
     * Groups thousands and drops decimals, so 12345 becomes "12,345".
     */
    val formatter = DecimalFormat("#,###,###")

    companion object {
        // Grey used for the labels when the slider is disabled.
        const val COLORCODE = "#B2B2B2"

        @JvmStatic
        fun newInstance(): RedeemAsrPointsFragment {
            return RedeemAsrPointsFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(RedeemAsrPointsFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initialiseData, which writes into its views.
        binding = FragmentRedeemAsrPointsBinding.inflate(inflater, container, false)
        initialiseData()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setStatusBarNonTransparent()
    }

    /**
     * True only for the categories "cash", "discount", "discount_room" and "discount_total". A
     * null category matches none of them and gives false.
     */
    private fun isCashOrDiscountVoucher(category: String?): Boolean {
        return (!category.isNullOrEmpty() && category == "cash")
                || category == "discount"
                || category == "discount_room"
                || category == "discount_total"
    }

    private fun initialiseData() {
        argumentsBundle = getSerializable("bundle", RedeemPointsFragmentBundle::class.java)
        if (arguments?.get("NativeBooking") != null) {
            nativeBookingJourney = true
        }
        if (nativeBookingJourney) {
            binding.meesagetext.text = getString(R.string.NB_Redeem_Points_differ_due_to_conversion_rounding_message)
            binding.youhavetext.text = getString(R.string.NB_Redeem_points_you_can_redeem_upto)
            binding.totalchrabel.text = getString(R.string.NB_Redeem_Points_redeemable_charges)
            binding.amtpaidlabel.text = getString(R.string.NB_Redeem_Points_net_charges_incl_tax)
        }
        // Starts from the bundle's redeemable points, or null when that value is absent.
        var maxReedemablePoints = argumentsBundle.totalReedemablePoints?.toInt()
        // If the total is 80.0 and the already-redeemed value is 20.0, realTotal is 100.0. The !!
        // throws when either value is missing.
        realTotal =
            argumentsBundle.totalRedeemedPointsValue?.toDouble()?.let { redeemedValue ->
                argumentsBundle.total?.toDouble()?.plus(redeemedValue)
            }!!
        // With a zero remaining total and a voucher selected, the maximum falls back to the points
        // already redeemed.
        if (argumentsBundle.total?.toDouble() == 0.toDouble() && argumentsBundle.selectedVoucher != null) {
            maxReedemablePoints = argumentsBundle.totalRedeemedPoints
        }
        // Cap the redeemable points at the amount the booking total can absorb
        if (argumentsBundle.dollarPerPoint?.toDouble()
                ?.times(argumentsBundle.totalReedemablePoints?.toDouble()!!)!! >
            realTotal
        ) {
            // If the rate is 0.01 per point and 12000 points are redeemable, they are worth 120.0,
            // which exceeds 100.0. The maximum then becomes 100.0 / 0.01 = 10000 points. This cap
            // also overrides the fallback above.
            maxReedemablePoints = (realTotal / argumentsBundle.dollarPerPoint?.toDouble()!!).roundToInt()
        }
        val points = getString(R.string.NB_Redeemed_point_page_points_text)
        binding.topbar.titleText.text = getString(R.string.Summary_payment_redeem_points)
        binding.topbar.imageView1.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // Sends the current slider position as the points, with its money value from
        // getRedeemAmount. Both are sent as strings.
        binding.reedemButton.setOnClickListener({
            val bundle = Bundle()
            bundle.putString("points", binding.seekBarLuminosite.progress.toString())
            bundle.putString(
                "amount",
                getRedeemAmount(binding.seekBarLuminosite.progress).toString()
            )

            // The caller listens for the "voucher" result key. The back press then pops this
            // screen.
            setFragmentResult("voucher", bundle)
            activity?.onBackPressedDispatcher?.onBackPressed()
        })

        //redeem voucher: keep the voucher's minimum payment out of the redeemable points
        if (argumentsBundle.selectedVoucher != null && nativeBookingJourney) {
            // If the minimum payment is 5.0 at 0.01 per point, round(500.0) = 500 points come off
            // the maximum.
            val minimumPaymentAmount =
                argumentsBundle.selectedVoucher?.minimumPaymentAmount?.toDouble() ?: 0.0
            maxReedemablePoints =
                maxReedemablePoints?.minus((minimumPaymentAmount / argumentsBundle.dollarPerPoint!!.toDouble()).roundToInt())
        }

        arguments?.let {
            val minimumPoints = it.getString("minimumPoints")
            minimumPoints?.let {
                // The argument is parsed with toInt, so a non-numeric string throws
                // NumberFormatException.
                val minPoints = minimumPoints.toInt()
                maxReedemablePoints = maxReedemablePoints?.minus(minPoints)
            }
        }
        // The same maximum is shown in two places. One line formats it as a Double; the min and
        // max captions put the points word on a second line.
        binding.pointstext.text = StringBuilder(formatter.format(maxReedemablePoints?.toDouble())).append(" ").append(points)
        binding.maxtextvalue.text = StringBuilder(formatter.format(maxReedemablePoints)).append("\n").append(points)
        binding.mintextvalue.text = StringBuilder("0").append("\n").append(points)
        binding.paidvalue.text = "(-" + concatWithCurrency(
            argumentsBundle.amountPaid,
            argumentsBundle.currency
        ) + ")"

        // Only null, empty, "0" and "0.00" hide the already-paid row. Any other string keeps it
        // visible.
        if (argumentsBundle.amountPaid.isNullOrEmpty() || argumentsBundle.amountPaid == "0" || argumentsBundle.amountPaid == "0.00")
            binding.paidLayout.visibility = View.GONE
        else
            binding.paidLayout.visibility = View.VISIBLE

        binding.totalchrvalue.text =
            concatWithCurrency(argumentsBundle.amountDue, argumentsBundle.currency)
        binding.pointstextvalue.text =
            "${formatter.format(argumentsBundle.totalRedeemedPoints)} $points" + "\n(${concatWithCurrency(
                argumentsBundle.totalRedeemedPointsValue,
                argumentsBundle.currency
            )})"
        binding.amtpaidvalue.text =
            concatWithCurrency(
                argumentsBundle.total.toString(),
                argumentsBundle.currency
            )
        binding.reedemedpointsvalue.text =
            "(-" + concatWithCurrency(
                argumentsBundle.totalRedeemedPointsValue.toString(),
                argumentsBundle.currency
            )

        // The voucher row appears whenever a voucher is selected. What it shows depends on the
        // category.
        argumentsBundle.selectedVoucher?.let { selctedVoucher ->

            binding.voucherLinelayout.visibility = View.VISIBLE
            if (isCashOrDiscountVoucher(selctedVoucher.category)) {

                // A cash or discount voucher with a null or zero amount leaves the value text as
                // laid out.
                if ((selctedVoucher.voucherAmount ?: 0.0) > 0.0) {
                    binding.voucherdiscvalue.text = "(-" + concatWithCurrency(
                        selctedVoucher.voucherAmount.toString(),
                        argumentsBundle.currency
                    ) + ")"
                }
            } else if (selctedVoucher.category == "rate" || selctedVoucher.category == "discount_rate") {

                // Rate vouchers show their title instead of an amount, falling back to the English
                // title when the title is null or empty.
                binding.voucherdiscvalue.text = if (selctedVoucher.voucherTitle.isNullOrEmpty())
                    selctedVoucher.voucherEnTitle
                else selctedVoucher.voucherTitle
            } else {
                binding.voucherdiscvalue.text = "(-" + concatWithCurrency(
                    selctedVoucher.voucherAmount.toString(),
                    argumentsBundle.currency
                ) + ")"
            }
        }


        // The bonus row shows when the bonus-points string is neither empty nor "0" and the bonus
        // amount is not empty. A null bonus amount counts as "0" for the emptiness check.
        if ((argumentsBundle.totalBonusPointsRedeemed ?: "0").isNotEmpty() && argumentsBundle.totalBonusPointsRedeemed != "0" && (argumentsBundle.totalBonusAmountRedeemed
                ?: "0").isNotEmpty()
        ) {
            binding.PointsPromotionLayout.visibility = View.VISIBLE
            binding.PointsPromotionTV.text =
                getString(R.string.NB_Bonus_Points_title)
                    .format(argumentsBundle.totalBonusPointsRedeemed)
            binding.PointsPromotionRateTV.text = "(-" + argumentsBundle.totalBonusAmountRedeemed + ")"
        } else {
            binding.PointsPromotionLayout.visibility = View.GONE
        }

        // Outside the native journey, every ")" in the formatted text gets " " plus the points
        // word inserted before it.
        binding.reedemedpointsabel.text = if (!nativeBookingJourney) {
            getString(R.string.NB_Redeem_Points_redeemed).format(
                argumentsBundle.totalRedeemedPoints.toString()
            )
                .replace(")", " ${getString(R.string.Redeemed_point_page_points_text)})")
        } else {
            getString(R.string.NB_Redeem_Points_redeemed).format(
                argumentsBundle.totalRedeemedPoints.toString()
            )
        }
        // The slider range only changes when a maximum was computed. Otherwise the layout's range
        // stays.
        if (maxReedemablePoints != null) {
            binding.seekBarLuminosite.setMax(maxReedemablePoints!!)
            binding.seekBarLuminosite.setMin(0)
        }
        // Starts at the points already redeemed, and SeekBar clamps this value to the maximum. The
        // listener is attached afterwards, so this initial value does not refresh the labels. The
        // !! throws when the value is missing.
        binding.seekBarLuminosite.progress = argumentsBundle.totalRedeemedPoints!!
        binding.seekBarLuminosite.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {
                updateValuesAfterSeekbarChanged(progress)
                // Redeeming is allowed at 0, which clears the redemption, or at 100 points and
                // above. Positions 1 to 99 disable the button.
                binding.reedemButton.isEnabled =
                    (progress == 0 || progress > 99)
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }

        })

        // Fewer than 100 available points, or a voucher flagged as exceeded, locks the slider. The
        // inline minimum-points message appears only in the first case.
        if ((argumentsBundle.totalAvailablePoints?.toInt() ?: 0) < 100
            || (argumentsBundle.selectedVoucher != null && argumentsBundle.voucherAmountExceeded)
        ) {
            disableSliderAndRedeemButton()
            if ((argumentsBundle.totalAvailablePoints?.toInt() ?: 0) < 100) {
                binding.minPtsInlineMsgTV.visibility = View.VISIBLE
                binding.minPtsInlineMsgTV.text =
                    getString(R.string.NB_Redeem_points_minimum_of_100_points)
            }
        }
    }

    /**
     * Money value = points × dollarPerPoint ÷ conversion rate. Take 1234 points at 0.01 with rate
     * 3.0: a long currency floors 4.1133 to 4.0, and other currencies round ×100 to 411, giving
     * 4.11. A null dollarPerPoint yields 0.0; a null rate throws.
     */
    private fun getRedeemAmount(pointsDisplay: Int): Double {
        return if (CommonUtility.isLongCurrency(argumentsBundle.currency)) {
            floor(
                (pointsDisplay.times((argumentsBundle.dollarPerPoint?.toDouble() ?: 0.0))) / (argumentsBundle.redeemCurrencyConversionRate!!.toDouble())
            )

        } else {
            (((pointsDisplay.times((argumentsBundle.dollarPerPoint?.toDouble() ?: 0.0))) / (argumentsBundle.redeemCurrencyConversionRate!!.toDouble()) * 100).roundToInt() / 100.0)

        }
    }

    /**
     * Runs on every slider change. It rewrites the redeemed points, their money value, the net
     * amount and the redeemed label from the new position.
     */
    private fun updateValuesAfterSeekbarChanged(progress: Int) {
        val redeemAmount = getRedeemAmount(progress)
        val points = getString(R.string.NB_Redeemed_point_page_points_text)
        binding.pointstextvalue.text = ("${formatter.format(progress)} $points" + "\n(" + concatWithCurrency(
            if (CommonUtility.isLongCurrency(argumentsBundle.currency)){
                // Long currencies drop the ".0" by going through Long before formatting.
                redeemAmount.toLong().toString()
            }else{
                redeemAmount.toString()
            },
            argumentsBundle.currency
        )
                + ")")

        binding.reedemedpointsvalue.text = "(-" +
                concatWithCurrency(
                    if (CommonUtility.isLongCurrency(argumentsBundle.currency)){
                        redeemAmount.toLong().toString()
                    }else{
                        redeemAmount.toString()
                    },
                    argumentsBundle.currency
                )


        // With realTotal 100.0 and 15.0 redeemed, 85.0 is shown. Removing "-" shows a negative
        // result as its magnitude.
        val amount = realTotal - redeemAmount
        binding.amtpaidvalue.text =
            concatWithCurrency(
                amount.toString(),
                argumentsBundle.currency
            ).toString().replace("-","")
        binding.reedemedpointsabel.text = if (!nativeBookingJourney) {
            getString(R.string.NB_Redeem_Points_redeemed).format(
                progress
            )
                .replace(")", " ${getString(R.string.Redeemed_point_page_points_text)})")
        } else {
            getString(R.string.NB_Redeem_Points_redeemed).format(progress)
        }
    }

    /**
     * Greys the slider captions and swaps in the disabled thumb, which is null when no activity is
     * attached. It then disables both the slider and the redeem button.
     */
    private fun disableSliderAndRedeemButton() {
        binding.pointsreedemedtext.setTextColor(Color.parseColor(COLORCODE))
        binding.pointstextvalue.setTextColor(Color.parseColor(COLORCODE))
        binding.mintext.setTextColor(Color.parseColor(COLORCODE))
        binding.maxtext.setTextColor(Color.parseColor(COLORCODE))
        binding.mintextvalue.setTextColor(Color.parseColor(COLORCODE))
        binding.maxtextvalue.setTextColor(Color.parseColor(COLORCODE))
        binding.seekBarLuminosite.setThumb(
            activity?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.disable_seekbar_thumb
                )
            }
        )
        binding.seekBarLuminosite.isEnabled = false
        binding.seekBarLuminosite.isClickable = false

        binding.reedemButton.isEnabled = false
        binding.reedemButton.isClickable = false

    }

    private fun concatWithCurrency(
        amountPaid: String?,
        currency: String?
    ): CharSequence? {
        // The pattern follows argumentsBundle.currency, not the currency parameter. For example,
        // 1234.56 shows as "1,235" for a long currency and "1,234.56" otherwise.
        val amountPattern = if (CommonUtility.isLongCurrency(argumentsBundle.currency))
            "#,##0"
        else "#,##0.00"
        val formatter = DecimalFormat(amountPattern)
        // A null or empty amount formats as zero. A non-numeric string throws when parsed.
        return if (amountPaid != null) {
            if (amountPaid.isEmpty())
                "$currency " + formatter.format(0.0)
            else
                "$currency " + formatter.format(amountPaid.toDouble())
        } else {
            "$currency " + formatter.format(0.0)
        }
    }
}
