/*
 * Shows one cleaning-service add-on and lets the user add it to the reservation. newInstance
 * stores the add-on, its position and a callback. onCreateView inflates once and fills the screen
 * from the add-on. The add button writes the add-on's line-item fields, reports an add-to-cart
 * event, passes the shown total and position to the callback, and goes back.
 */
package com.norrotor.asr.views.fragments.nativebooking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.AddOnList
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.NativeBookingCleaningServiceAddonsFragmentBinding
import com.norrotor.asr.services.analytics.GoogleAnalytics
import com.norrotor.asr.views.fragments.ASRBaseFragment

class NativeBookingCleaningServiceAddonsFragment : ASRBaseFragment() {

    /**
     * Holds the root after the first inflate, so later onCreateView calls reuse the same binding.
     */
    private var mView: View? = null
    var addOnList: AddOnList? = null
    lateinit var binding: NativeBookingCleaningServiceAddonsFragmentBinding
    var listener: IBreakfastAddOnsFragment? = null
    private lateinit var nativeBookingViewModel: NativeBookingViewModel
    var position: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the name is in place when the base class's onCreate runs.
        screenName = NativeBookingCleaningServiceAddonsFragment::class.simpleName
        super.onCreate(savedInstanceState)
    }

    companion object{
        @JvmStatic
        fun newInstance(addOnList: AddOnList?, position: Int?, listener: IBreakfastAddOnsFragment?): NativeBookingCleaningServiceAddonsFragment {
            val fragment = NativeBookingCleaningServiceAddonsFragment()
            fragment.addOnList = addOnList
            fragment.listener = listener
            fragment.position = position
            return fragment
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {

        // Inflation and setup run only on the first call; later calls return the existing root
        // with its current state.
        if (mView == null)
        {
            binding = NativeBookingCleaningServiceAddonsFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
            // Scoped to the activity, so this is the same instance that other fragments of that
            // activity get.
            nativeBookingViewModel = ViewModelProvider(requireActivity()).get(NativeBookingViewModel::class.java)
            initializeData()
        }
        return binding.root
    }

    private fun initializeData() {
        // Clicking reruns the whole setup, which rebinds every listener and resets each text and
        // the checkbox from addOnList.
        binding.topbar.clearAllText.setOnClickListener(View.OnClickListener {
            initializeData()
        })

        binding.topbar.imageView1.isClickable = true
        binding.topbar.imageView1.setOnClickListener(View.OnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        })

        binding.cleaningcheckbox.visibility = View.GONE
        binding.addToReservationButton.isEnabled = true
        binding.addToReservationButton.setOnClickListener {
            addChargesToReservationClick()
        }

        binding.topbar.clearAllText.text = getString(R.string.NB_Add_On_Non_Flat_clear)
        binding.topbar.titleText.text = addOnList?.displayTitle
        binding.Addontitle.text = addOnList?.displayTitle
        binding.SelectedAddonDesc.text = addOnList?.displayDescription
        binding.totalvaltext.text = getString(R.string.NB_Add_On_Flat_total_charges_incl_tax)
        binding.amountvaltext.text = Utility.getCurrencyWithAmount("0.0")

        binding.topbar.clearAllText.isEnabled = false
        binding.topbar.clearAllText.isClickable = false
        binding.cleaningcheckbox.isChecked = false
        binding.roomtypevalue.text = addOnList?.selectedApartmentName
        binding.addToReservationButton.text = getString(R.string.NB_Add_On_Flat_add_to_reservation)
        binding.amountvalue.text = addOnList?.displayTotalPricePrefCurr
        // The total is copied from amountvalue, replacing the zero amount set above; this text is
        // what the listener later receives.
        binding.amountvaltext.text = binding.amountvalue.text.toString()
        binding.selectservicetitle.text = String.format(getString(R.string.NB_Addons_Select),addOnList?.displayTitle)
    }

    private fun addChargesToReservationClick()
    {
        addOnList?.isAddOnSelected = true
        // Amounts are stored as strings; the preferred-currency one is parsed back to Double for
        // analytics below.
        addOnList?.let { it.addOnLineItemAmount = it.totalPricePrefCurr.toString() }
        addOnList?.let { it.addOnLineItemAmountPropertyCurrency = it.totalPrice.toString() }
        addOnList?.let { it.totalRedeemASRPoints = it.redeemASRpoints.toString() }

        // The display total copies the preferred-currency display price unchanged.
        addOnList?.let { it.displayTotalAddOnsAmount = it.displayTotalPricePrefCurr }

        // The currency falls back to an empty code and the amount to 0.0 when those values are
        // null.
        GoogleAnalytics.getInstance().addToCart(GoogleAnalytics.getInstance().getAddOnCartData(nativeBookingViewModel, this.addOnList, "add"), nativeBookingViewModel.propertyCurrencyCode ?: "", addOnList?.addOnLineItemAmount?.toDouble() ?: 0.0)

        // The position tells the caller which add-on row to update with this total.
        listener?.updateAddonsFragment(binding.amountvaltext.text.toString(),position)

        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }
}
