/*
 * Shows the bill for one reservation by fetching its billing details through
 * CurrentReservationViewModel, then filling the charge, tax, payment, points and voucher rows and
 * hiding the rows that have no data. newInstance sets the Reservations, onCreate restores it after
 * the system rebuilds the screen, onCreateView inflates the binding and gets the view model, and
 * onViewCreated starts the fetch. When the response arrives, the first reservation's billing
 * details are stored in the view model, and initializeData reads every value from there. The
 * visibility helpers run last so they can hide rows that were just filled. The bottom navigation
 * is hidden while the screen is resumed and shown again when it stops.
 */
package com.norrotor.asr.views.fragments.viewbill

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.ReservationDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.ViewBillFragmentBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.reservation.CurrentReservationViewModel

class ViewBillFragment : ASRBaseFragment() {
	private var reservationDetails: ReservationDetails? = null
	/**
	 * Caches the root so the binding is inflated only once per fragment instance; if onCreateView
	 * runs again, for example on return from the back stack, the same binding and views are
	 * reused.
	 */
	private var mView: View? = null
	private var viewBillViewModel: CurrentReservationViewModel? = null
	lateinit var currentReservations: Reservations
	lateinit var binding: ViewBillFragmentBinding
	override fun onCreate(savedInstanceState: Bundle?) {
		// Assigned before super.onCreate so the value is already set when ASRBaseFragment's
		// onCreate runs.
		screenName = ViewBillFragment::class.simpleName
		super.onCreate(savedInstanceState)
		// A screen rebuilt by the system reads back the reservation newInstance kept in the arguments.
		if (!this::currentReservations.isInitialized && arguments != null) {
			currentReservations = getSerializable(RESERVATION, Reservations::class.java)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// currentReservations is set by newInstance, or read back from its arguments in onCreate,
		// so a fragment created any other way skips the fetch and back handler instead of throwing
		// UninitializedPropertyAccessException.
		if (this::currentReservations.isInitialized) {
			callGetReservationDetailAsync()
			initializeView()
		}
	}

	/**
	 * Hidden here and restored in onStop, not onPause, so the navigation stays hidden while
	 * another window only partly covers the screen.
	 */
	override fun onResume() {
		super.onResume()
		(requireActivity() as MainActivity).hideBottomNavigation()
	}

	override fun onStop() {
		super.onStop()
		(requireActivity() as MainActivity).showBottomNavigation()
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? {
		if (mView == null) {
			binding = ViewBillFragmentBinding.inflate(inflater, container, false)
			mView = binding.root
		}
		// Scoped to this fragment, so the same view model instance is returned each time the view
		// is recreated for as long as the fragment lives.
		viewBillViewModel = ViewModelProvider(this)[CurrentReservationViewModel::class.java]
		return binding.root
	}

	private fun initializeView() {
		binding.topbar.imageView1.setOnClickListener {
			(requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
		}
	}

	@SuppressLint("SetTextI18n")
	private fun callGetReservationDetailAsync() {
		/**
		 * This function is used to call the service to get the information for selected reservation.

		 */
		binding.parentViewbillLayout.alpha = 0f

		// The layout stays fully transparent and a progress indicator is shown until the observer
		// fires; both branches below end by setting alpha back to 1.
		AsrProgressIndicator.showProgressIndicator(requireContext(),false)
		viewBillViewModel?.getAccountActivityReservationDetails(
			currentReservations.checkinDate,
			currentReservations.checkoutDate,
			currentReservations.confirmationNumber
		)?.observe(viewLifecycleOwner) { reservationDetails ->
			AsrProgressIndicator.dialogDismiss()
			// A null response or a null list gives 0, so a missing result takes the same error
			// path as an empty one.
			val n = reservationDetails?.reservations?.size ?: 0


			if (n > 0) {
				this@ViewBillFragment.reservationDetails = reservationDetails
				// Only the first reservation's billing details are used, and they must be stored
				// before initializeData, which reads everything from the view model.
				viewBillViewModel?.setReservationBillingDetails(reservationDetails?.reservations?.get(0))
				initializeData()
			} else {
				// On failure only the property name is filled, and the dialog's OK button triggers
				// a back press that leaves this screen.
				binding.propertyname.text = currentReservations.propertyName
				DialogGenericMessage(requireActivity()).setTitle(getString(R.string.Unexpected_error_popup_title))
					.setMessage(getString(R.string.res_by_id_account_1502))
					.setButtonMessage(getString(R.string.Go_green_ok)).addPositiveCallback {
						(requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
					}.show()

			}
			binding.parentViewbillLayout.alpha = 1f

		}

		
	}

	@SuppressLint("SetTextI18n")
	private fun initializeData() {
		//set heading
		binding.topbar.titleText.text=resources.getString(R.string.Current_reservation_with_mobile_key_view_bill)

		//intialize center data
		binding.propertyname.text = currentReservations.propertyName
		// Reads the details stored in the observer, so this method must only be called after
		// setReservationBillingDetails.
		binding.daterangedisplay.text = viewBillViewModel?.reservationBillingDetails?.dateRangeDisplay
		// Builds "<not assigned text> <roomNumber>: <apartment type>"; for example, room "412"
		// gives the resource text followed by " 412: " and the apartment type.
		binding.croomtypevalue.text =
			resources.getString(R.string.Current_reservation_not_assigned_room) + " " + viewBillViewModel?.reservationBillingDetails?.roomNumber + ": " + currentReservations.apartmentTypeParsed

		binding.chargestextlabel.text = viewBillViewModel?.nightsSpent
		// The link text is appended so accessibility services announce this label as a link, since
		// tapping it opens the price breakdown.
		binding.chargestextlabel.contentDescription=viewBillViewModel?.nightsSpent+ resources.getString(R.string.accessibility_link_text)
		binding.chargesvalue.text = viewBillViewModel?.reservationBillingDetails?.reservationAccomCharge
		binding.chargestextlabel.setOnClickListener {
			nightChargesLabelClick()
		}
		binding.otherchargeslabel.text =
			resources.getString(R.string.Upcoming_and_past_reservation_empty_past_reservation_detailed_view_other_charges)
		binding.otherchargesvalue.text = viewBillViewModel?.reservationBillingDetails?.reservationOtherCharge
		binding.taxvalue.text = viewBillViewModel?.reservationBillingDetails?.reservationTax
		binding.taxlabel.text = resources.getString(R.string.Reservation_details_tax)
		binding.totalchrabel.text=resources.getString(R.string.View_bill_total_cahrges_to_date)
		binding.totalchrvalue.text=viewBillViewModel?.reservationBillingDetails?.reservationTotalCharge

		binding.amtpaidlabel.text=resources.getString(R.string.View_bill_no_outstanding_payment_amount_paid)
		binding.amtpaidvalue.text=viewBillViewModel?.reservationBillingDetails?.reservationAmountPaid

		binding.preffreedcurrencylabel.text=resources.getString(R.string.Reservation_detail_preferred_currency)
		binding.preffreedcurrencyvalue.text=viewBillViewModel?.reservationBillingDetails?.reservationAmountPaidPrefCurrency

		binding.bottomtext.text=resources.getString(R.string.Upcoming_multiple_reservation_summary_payment_alternative_currency)


		//intialize Vouchers data area
		binding.voucherlabel.text=resources.getString(R.string.Redeem_voucher_voucher_discount)

		binding.pointsreedemedlabel.text=resources.getString(R.string.Redeemed_point_page_points_text)

		// This is only a default; setRedeemedPointsAndVoucher decides the final visibility of the
		// voucher row.
		binding.voucherlayout.visibility = View.VISIBLE
		setPrefCurrencyVisibility()
		setRedeemedPointsAndVoucher()
	}

	private fun nightChargesLabelClick() {
		val intent = Intent(activity, PriceBreakDownActivity::class.java)
		// The whole billing-details object travels to PriceBreakDownActivity as a JSON string
		// under the "ViewModel" extra, with request code 0.
		val json = Gson().toJson(viewBillViewModel?.reservationBillingDetails)
		intent.putExtra("ViewModel", json)
		startActivityForResult(intent, 0)
	}


	/**
	 * Two independent checks, either of which hides the preferred-currency row and footer text: a
	 * preferred-currency amount that is empty or exactly "0", or a billing currency equal to the
	 * user's preference (for example, "USD" and "USD"). Neither check makes the views visible
	 * again.
	 */
	private fun setPrefCurrencyVisibility() {
		// condition to check if Preffered Currency Information is available or not.
		if (viewBillViewModel?.reservationBillingDetails?.reservationAmountPaidPrefCurrency.isNullOrEmpty() || (viewBillViewModel?.reservationBillingDetails?.reservationAmountPaidPrefCurrency == "0")) {
			binding.prefferredLayout.visibility = View.GONE
			binding.bottomtext.visibility = View.GONE
		}
		// condition to check if Alternative Currency is same as userPreference Currency or not.
		if (!Utility.getUserPreferenceCurrency().isNullOrEmpty()) {
			val currencypaid: String? = viewBillViewModel?.reservationBillingDetails?.currency
			if (!currencypaid.isNullOrEmpty()) {
				if ((Utility.getUserPreferenceCurrency() == viewBillViewModel?.reservationBillingDetails?.currency)) {
					binding.prefferredLayout.visibility = View.GONE
					binding.bottomtext.visibility = View.GONE
				}
			}
		}
	}

	private fun setRedeemedPointsAndVoucher() {
		// The points row is shown only when amountRedeemed is non-empty and pointsRedeemed is
		// neither empty nor "0.00" after trimming.
		if (!viewBillViewModel?.reservationBillingDetails?.amountRedeemed.isNullOrEmpty()) {
			if (viewBillViewModel?.reservationBillingDetails?.pointsRedeemed.isNullOrEmpty() || viewBillViewModel?.reservationBillingDetails?.pointsRedeemed?.trim() =="0.00") {
				binding.pointsreedemedlayout.visibility = View.GONE
			} else {
				binding.pointsreedemedlayout.visibility = View.VISIBLE
				// For example, pointsRedeemed "2500" makes the label read the points-redeemed
				// string followed by " (2500)", with amountRedeemed shown as the value.
				binding.pointsreedemedlabel.text =String.format("%s (%s)",resources.getString(R.string.Reservation_details_points_redeemed),viewBillViewModel?.reservationBillingDetails?.pointsRedeemed)
				binding.pointsreedemedvalue.text = viewBillViewModel?.reservationBillingDetails?.amountRedeemed
			}
		} else {
			binding.pointsreedemedlayout.visibility = View.GONE
		}
		// Unlike pointsRedeemed, voucherAmount is compared with "0.00" without trimming, and it is
		// only checked for null, not for emptiness.
		if (viewBillViewModel?.reservationBillingDetails?.voucherAmount != null && viewBillViewModel?.reservationBillingDetails?.voucherAmount != "0.00") {
			binding.voucherlayout.visibility = View.VISIBLE
			binding.voucherlabel.text = resources.getString(R.string.Redeem_voucher_voucher_discount)
			binding.vouchervalue.text = viewBillViewModel?.reservationBillingDetails?.voucherAmount

		} else {
			binding.voucherlayout.visibility = View.GONE
		}

	}

	companion object {
		/**
		 * Key under which newInstance stores the reservation in the arguments and onCreate reads
		 * it back.
		 */
		private const val RESERVATION = "reservation"

		/**
		 * Use this factory method to create a new instance of
		 * this fragment using the provided parameters.
		 *
		 * @return A new instance of fragment ViewBillFragment.
		 */
		@JvmStatic
		fun newInstance(reservation: Reservations): ViewBillFragment {
			// currentReservations is assigned here, and kept in the arguments (Reservations is
			// Serializable) for a screen rebuilt by the system; onViewCreated depends on it.
			return ViewBillFragment().apply {
				// Storing the reservation in the arguments lets onCreate rebuild
				// currentReservations when the system recreates the fragment without calling
				// newInstance.
				arguments = Bundle().apply { putSerializable(RESERVATION, reservation) }
				this.currentReservations = reservation
			}
		}
	}
}
