/*
 * Shows the details of one account-activity entry, a PointsHistory passed in the arguments under
 * "SelectedPointHistory". Non-voucher entries whose PMS id is RMS or RMS_CN fetch their
 * reservation through AccountActivityViewModel. The first reservation returned fills the date
 * range, property, total charges and points. Voucher entries fill the screen from the entry
 * itself, with one row per purchased item. Tapping the total-charges row opens
 * ReservationDetailsFragment only for Departed, NoShow or Cancelled reservations, and the back
 * arrow pops to AccountActivityFragment. onCreate must set the entry before onViewCreated reads
 * it.
 */
package com.norrotor.asr.views.fragments.accountactivity

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.accountactivity.AccountActivityViewModel
import com.norrotor.asr.business.accountactivity.PointsHistory
import com.norrotor.asr.business.reservation.GetReservationDetailsResponse
import com.norrotor.asr.business.reservation.ReservationDetails
import com.norrotor.asr.business.reservation.ReservationDetailsFragment
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentAccountActivityDetailBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment

class AccountActivityDetailFragment : ASRBaseFragment() {

    lateinit var binding: FragmentAccountActivityDetailBinding
    /**
     * Assigned only in onCreate, and only when arguments exist; without them onViewCreated throws
     * UninitializedPropertyAccessException on first access.
     */
    private lateinit var selectedPointsHistory: PointsHistory
    /**
     * Caches the inflated root so that a later onCreateView returns the same view and binding
     * instead of inflating again.
     */
    private var mView: View? = null

    private lateinit var accountActivityViewModel: AccountActivityViewModel

    /**
     * The first reservation from the API response. canShowReservationDetails reads its status to
     * decide whether the charges row may open the details screen.
     */
    private var apiReservationDetails: GetReservationDetailsResponse.Reservation? = null
    /**
     * Built by the view model from the same first reservation; this is the object passed to
     * ReservationDetailsFragment.
     */
    private var createdReservation: Reservations? = null
    private val ZERO_AMOUNT = "0.0"

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(AccountActivityDetailFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 and later use the typed getSerializable, and the !! throws if the key is
            // absent or of another type; older versions cast the untyped result instead.
            selectedPointsHistory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    "SelectedPointHistory", PointsHistory::class.java
                )!!
            } else {
                it.getSerializable("SelectedPointHistory") as PointsHistory
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only on the first call; after that the previously built view, with its texts
        // and added rows, is returned again.
        if (mView == null) {
            binding = FragmentAccountActivityDetailBinding.inflate(inflater, container, false)
            mView = binding.root
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialize the model.
        accountActivityViewModel = ViewModelProvider(this)[AccountActivityViewModel::class.java]
        // pmsId is upper-cased before comparing, so "rms_cn" also matches, while a null pmsId
        // fails both checks. A non-voucher entry from any other PMS reaches neither branch and
        // only gets its listeners wired.
        if (!selectedPointsHistory.isTypeVoucher && ((selectedPointsHistory.pmsId?.uppercase()) == "RMS" || (selectedPointsHistory.pmsId?.uppercase()) == "RMS_CN")) {
            // The indicator is shown before the request and dismissed on the first emission,
            // whatever that emission holds.
            AsrProgressIndicator.showProgressIndicator(requireContext(), false)
            accountActivityViewModel.getAccountActivityReservationDetails(selectedPointsHistory).observe(viewLifecycleOwner) {
                AsrProgressIndicator.dialogDismiss()
                // A null response or a null reservations list counts as zero, which leads to the
                // error dialog instead of get(0).
                val count = it?.reservations?.size ?: 0
                if (count > 0) {
                    apiReservationDetails = it?.reservations?.get(0)
                    createdReservation =
                        accountActivityViewModel.createReservationFromSelectedPoint(
                            it?.reservations?.get(
                                0
                            )
                        );
                    try {
                        initializeDataWithConfirmationNumber(it)
                    } catch (e: Exception) {
                        DialogGenericMessage(requireActivity()).setTitle(getString(R.string.Dashboard_member_account_classic_account_activity)).setMessage(
                            getString(
                                R.string.Unexpected_error_popup_message
                            )
                        ).setButtonMessage(getString(R.string.Go_green_ok)).addPositiveCallback {
                            goBack()
                        }.show()
                    }
                } else {
                    DialogGenericMessage(requireActivity())
                        .setTitle(getString(R.string.Unexpected_error_popup_title))
                        .setMessage(getString(R.string.res_by_id_account_1502))
                        .setButtonMessage(getString(R.string.Go_green_ok))
                        .addPositiveCallback {
                            goBack()
                        }
                        .show()
                }
            }
        } else if (selectedPointsHistory.isTypeVoucher) {
            initializeData()
        }
        // Wired on every path, even before the response arrives; until then apiReservationDetails
        // is null, so tapping the charges row does nothing.
        initializeListeners()
    }

    private fun initializeData() {

        //Account Activity details for voucher purchase.
        if (selectedPointsHistory.isTypeVoucher) {

            // Removes the trailing indicator on the charges value, because voucher entries never
            // open reservation details.
            binding.totalchargesvalue.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            binding.voucherPurchaseLayout.visibility = View.VISIBLE
            //initializeData for voucher purchase.
            initializeVoucherPurchaseData()

            // Hide the charges and points sections.
            if (!selectedPointsHistory.isPointsAndChargesSectionVisible) {
                binding.totalchargeslayout.visibility = View.GONE
                binding.pointsearnedtext.visibility = View.GONE
                binding.baselinearLayout.visibility = View.GONE
                binding.bonusinearLayout.visibility = View.GONE
                binding.totalchargesbottomLayout.visibility = View.GONE
            }

        } else {
            binding.datetext.text = selectedPointsHistory.getFormattedDate
            binding.propertytext.text = ""
            binding.voucherPurchaseLayout.visibility = View.GONE
        }


        if (selectedPointsHistory.isTypeVoucher) {

            binding.datetext.text = selectedPointsHistory.getFormattedDate
            binding.propertytext.text = setDisplayTitle()
            // A missing voucherCharges is formatted as "0.0" through the entry's own formatting
            // method.
            binding.totalchargesvalue.text =
                selectedPointsHistory.getTotalVoucherChargeString(
                    selectedPointsHistory.voucherCharges?.toString() ?: ZERO_AMOUNT
                )
            binding.baseValue.text = selectedPointsHistory.points?.toString()
            binding.bonusValue.text = selectedPointsHistory.bonusPoints?.toString()
            binding.totalValue.text = selectedPointsHistory.totalPoints
            binding.titleText.text = getDisplayScreenTitle()
            // Clear the drawables of the total charges value.
            binding.totalchargesvalue.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * Reads only the first reservation; the caller has already checked that the list is not empty.
     */
    private fun initializeDataWithConfirmationNumber(reservationDetails: ReservationDetails?) {
        val reservation = reservationDetails?.reservations?.get(0)
        binding.voucherPurchaseLayout.visibility = View.GONE

        if (reservation != null) {
            binding.datetext.text = dateRangeAndNightsAccountDetails(reservationDetails)
            binding.propertytext.text = selectedPointsHistory.propertyName ?: ""
            binding.totalchargesvalue.text = setReservationTotalCharges(reservation)

            // Empty, null, "0" or "0.0" show "0.00". Anything else uses "%,-10.2f": "1234.5"
            // becomes "1,234.50" left-aligned and padded with two spaces to width 10, with
            // grouping taken from the default locale.
            binding.baseValue.text =
                reservation.baseEarnedPoints.let { point ->
                    if (point.isNullOrEmpty() || point == "0" || point == "0.0")
                        "0.00"
                    else String.format("%,-10.2f", point.toDouble())
                }
            binding.bonusValue.text =
                reservation.bonusEarnedPoints.let { point ->
                    if (point.isNullOrEmpty() || point == "0" || point == "0.0")
                        "0.00"
                    else String.format("%,-10.2f", point.toDouble())
                }

            // Unlike base and bonus, only "0" maps to "0.00" directly; "0.0" goes through the
            // formatter and comes out as "0.00" padded to ten characters.
            binding.totalValue.text =
                reservation.earnedPoints.let { point ->
                    if (point.isNullOrEmpty() || point == "0")
                        "0.00"
                    else String.format("%,-10.2f", point.toDouble())
                }

            binding.titleText.text = getDisplayScreenTitle()

            // These three statuses are the same ones canShowReservationDetails accepts, so the
            // indicator stays only where a tap actually opens the details screen.
            when (reservation.reservationStatus) {
                "Departed",
                "NoShow",
                "Cancelled" -> {
                    // These statuses can open the reservation details.
                }
                else -> binding.totalchargesvalue.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
        }
    }

    /**
     * The total is shown only when both the accommodation and the tax strings contain the currency
     * text, meaning both are charged to the client or have no target. For example, accommodation
     * charged to "Client" with tax charged to "Company" gives the tax string "Company", so the
     * company-guarantee text is shown. A missing target falls back to "0.0", which is returned
     * unchanged and normally lacks the currency, so it also leads to the guarantee text.
     */
    private fun setReservationTotalCharges(reservationBillingDetails: GetReservationDetailsResponse.Reservation?): String {


        // Each currency fallback asks Utility for the user's buy-voucher currency whenever the
        // reservation has none.
        val accommAmountString = getAmountString(
            reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.accomm?.accommAmount
                ?: ZERO_AMOUNT,
            reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.accomm?.accommChargeTo
                ?: ZERO_AMOUNT,
            reservationBillingDetails?.currency
                ?: Utility.getUserCurrencyForBuyVoucherModule()
        )
        val taxAmountString = getAmountString(
            reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.tax?.taxAmount
                ?: ZERO_AMOUNT,
            reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.tax?.taxChargeTo
                ?: ZERO_AMOUNT,
            reservationBillingDetails?.currency
                ?: Utility.getUserCurrencyForBuyVoucherModule()
        )

        if (accommAmountString.contains(
                reservationBillingDetails?.currency
                    ?: Utility.getUserCurrencyForBuyVoucherModule()
            ) &&
            taxAmountString.contains(
                reservationBillingDetails?.currency
                    ?: Utility.getUserCurrencyForBuyVoucherModule()
            )
        ) {
            // The empty charge target forces getAmountString to format, so the total always
            // carries the currency prefix.
            return getAmountString(
                reservationBillingDetails?.reservationCharges?.chargesSummary?.totalCharges?.total
                    ?: ZERO_AMOUNT,
                "",
                reservationBillingDetails?.currency
                    ?: Utility.getUserCurrencyForBuyVoucherModule()
            )
        } else {
            return getString(R.string.Reservation_detail_company_guarantee)
        }
    }

    /**
     * Returns "" when there are no details or no check-in date. Otherwise it builds a result like
     * "from - to, 3 nights". Both dates are parsed with the pattern "yyyy-MM-dd'T'HH:mm:ss" and
     * printed in the language-specific format, or in the default account-activity format.
     */
    private fun dateRangeAndNightsAccountDetails(reservationDetails: ReservationDetails?): String {
        val nightsText: String
        var finalString = ""
        var format =
            (AsrConfig.getReservationAdapterDates()[Utility.getUserPreferenceLanguage()])
                ?: (AsrConfig.getAccountActivityDateConversionFormat())
        if (reservationDetails != null) {
            val fromDate = reservationDetails.reservations?.get(0)?.checkinDate
            if (!fromDate.isNullOrEmpty()) {
                val dateRange =
                    Utility.getFormattedDate(fromDate, "yyyy-MM-dd'T'HH:mm:ss", format)
                        .let { formattedFromDate ->
                            Utility.getFormattedDate(
                                (reservationDetails.reservations?.get(0)?.checkoutDate ?: ""),
                                "yyyy-MM-dd'T'HH:mm:ss",
                                format
                            )
                                .let { formattedToDate -> "$formattedFromDate - $formattedToDate" }
                        }
                val noOfNights = reservationDetails.reservations?.get(0)?.noOfNights
                // Only counts above 1 use the plural text, so 0 and 1 both read as "night". A
                // non-numeric noOfNights throws here and is handled by the caller's catch.
                val nightString =
                    if ((noOfNights?.toInt() ?: 0) > 1) getString(R.string.Summary_payment_nights_text) else getString(
                        R.string.Reservation_details_night
                    )
                nightsText = (reservationDetails.reservations?.get(0)?.noOfNights ?: "")
                    .let { night -> "$night $nightString" }
                finalString = "$dateRange, $nightsText"
            }
        }
        return finalString
    }


    private fun setDisplayTitle(): String {
        // The comparison ignores case. Gifting and purchase entries get fixed titles, and any
        // other type falls back to the entry's title or "".
        return if (selectedPointsHistory.pointsType.equals(
                Configurations.AccountActivityVoucherType.VoucherGifting.toString(),
                true
            )
        )
            getString(R.string.Account_activity_voucher_gifting_title)
        else if (selectedPointsHistory.pointsType.equals(
                Configurations.AccountActivityVoucherType.VoucherPurchase.toString(),
                true
            )
        )
            getString(R.string.Account_activity_voucher_purchase_title)
        else {
            (selectedPointsHistory.title ?: "")
        }
    }

    private fun getDisplayScreenTitle(): String {
        // Only gifting entries get a fixed screen title; every other entry, including voucher
        // purchases, shows the confirmation number or "".
        return if (selectedPointsHistory.pointsType.equals(Configurations.AccountActivityVoucherType.VoucherGifting.toString(),true))
            getString(R.string.Account_activity_details_voucher_gifting_screen_title)
        else
            selectedPointsHistory.confirmationNumber ?: ""
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    // Helpers

    private fun initializeListeners() {
        binding.imageView1.isClickable = true
        binding.imageView1.setOnClickListener {
            goBack()
        }
        binding.totalchargeslayout.isClickable = true
        binding.totalchargeslayout.setOnClickListener { goToReservationDetail() }

    }

    private fun goToReservationDetail() {
        // A null reservation, or any status outside the three allowed ones, leaves the tap without
        // effect.
        if (canShowReservationDetails(apiReservationDetails)) {
            val detailsFragment = ReservationDetailsFragment()
            val bundle = Bundle()
            bundle.putSerializable("Reservation", createdReservation)
            // The details screen is opened as a past reservation and told not to restore the
            // bottom navigation when it stops.
            bundle.putBoolean("showBottomNavOnStop", false)
            bundle.putString(
                "ReservationType",
                Configurations.ReservationType.Past.toString()
            )

            detailsFragment.arguments = bundle
            (requireActivity() as MainActivity).addFragment(detailsFragment)
        }
    }

    internal fun goBack() {
        // Callbacks from dialogs or clicks may run after detach, so the activity is checked before
        // requireActivity, which would otherwise throw.
        if (activity != null) {
            (requireActivity() as MainActivity).popBackStack(AccountActivityFragment::class.qualifiedName.toString())
        }
    }

    private fun canShowReservationDetails(reservationBillingDetails: GetReservationDetailsResponse.Reservation?): Boolean {
        var returnType = false
        // A null reservation falls into the else branch and yields false.
        when (reservationBillingDetails?.reservationStatus) {
            "Departed",
            "NoShow",
            "Cancelled" -> returnType = true
            else -> returnType = false
        }

        return returnType
    }

    // Voucher purchase data
    private fun initializeVoucherPurchaseData() {
        // Each description entry inflates one row, whose text is filled from a format string with
        // the item's quantity and voucher title, and the row is appended to voucherPurchaseLayout.
        if (!selectedPointsHistory.displayDescriptionList.isNullOrEmpty()) {

            for (i in 0 until selectedPointsHistory.displayDescriptionList.size) {
                // Inflated without a parent, so the row's layout parameters are applied only when
                // addView attaches it.
                val customView = LayoutInflater.from(activity)
                    .inflate(R.layout.account_activity_voucher_detail_item, null)
                val detailTextView = customView.findViewById<View>(R.id.detailtextitem) as TextView
                detailTextView.text =
                    String.format(
                        (requireActivity().getString(R.string.account_activity_deatils_voucher_qty)),
                        selectedPointsHistory.displayDescriptionList[i].quantity,
                        (selectedPointsHistory.displayDescriptionList[i].voucherTitle)
                    )
                binding.voucherPurchaseLayout.addView(customView)
            }
        }
    }
    // Formats the amount with its currency when it is charged to the client or has no charge target.
    private fun getAmountString(
        aAmount: String,
        aCreditTo: String,
        aCurrency: String
    ): String {
        var aCredit = aCreditTo
        // When the target is neither "Client" nor empty, the target string itself is returned, for
        // example "Company". Otherwise ("1500", "Client", "USD") gives "USD 1,500.00" with the
        // amount padded to ten characters.
        if (aCredit == "Client" || aCredit.isEmpty()) {
            aCredit =
                aCurrency + " " + String.format("%,-10.2f", aAmount.toDouble())
        }
        return aCredit
    }
    companion object {
        /**
         * Use this factory method to create a new instance
         * of this fragment using the provided parameters.
         *
         * @param param1 PointsHistory.
         * @return A new instance of fragment AccountActivityDetailFragment.
         */
        @JvmStatic
        fun newInstance(param1: PointsHistory) =
            AccountActivityDetailFragment().apply {
                // The key must match the one onCreate reads, or the entry is never loaded.
                arguments = Bundle().apply {
                    putSerializable("SelectedPointHistory", param1)
                }
            }
    }
}
