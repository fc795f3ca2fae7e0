/*
 * Shows the price breakdown of the rooms selected for a native booking: the total amount and one
 * list row per selected room. All data comes from the activity-scoped NativeBookingViewModel, so
 * this screen reads the same booking state the other booking screens fill in. The view is inflated
 * and set up once and reused on later onCreateView calls. Row taps come back from the adapter
 * through the INativeBookingPriceBreakDownFragment callbacks, which look up the tapped entry by
 * position and open a bottom sheet through MainActivity.addFragment.
 */
package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.nativebooking.NativeBookingPriceBreakdownChargesAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.databinding.NativeBookingPriceBreakdownFragmentBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

class NativeBookingPriceBreakDownFragment : ASRBaseFragment(), INativeBookingPriceBreakDownFragment {
    lateinit var binding: NativeBookingPriceBreakdownFragmentBinding
    private var mView: View? = null
    private lateinit var nativebookingviewmodel : NativeBookingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(NativeBookingPriceBreakDownFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is built only the first time; when the fragment's view is recreated (for
        // example on return from the back stack) the cached root is returned, so initData and its
        // listeners are not set up twice.
        if (mView == null) {
            binding = NativeBookingPriceBreakdownFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
            initData()
        }
        return binding.root
    }

    private fun initData() {

        // Scoped to the activity, not the fragment, so it is the same instance the other booking
        // screens use.
        nativebookingviewmodel = ViewModelProvider(requireActivity()).get(NativeBookingViewModel::class.java)

        binding.topbar.titleText.text = getString(R.string.NB_Price_Breakdown_price_breakdown_title)
        binding.topbar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }

        binding.summarychargesRecyclerView.isNestedScrollingEnabled=false;
        binding.summarychargesRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        updatePriceBreakDownUi();
    }

    private fun updatePriceBreakDownUi() {

        binding.amountvaltext.text =  nativebookingviewmodel.getAmountStringWithPropertyCurrency(
            nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount
        )
        // The adapter gets this fragment as its click callback and the view model, so row taps
        // arrive in chargesPerItemClick and reedemedAsrPointsClick below.
        val adapter = NativeBookingPriceBreakdownChargesAdapter(
            requireActivity(),
            nativebookingviewmodel.apartmentInfoModel.displaySelectedRoomsList,this, nativebookingviewmodel)

        binding.summarychargesRecyclerView.adapter = adapter
    }

    /**
     * Position indexes displaySelectedRoomsList directly; get throws if the position is out of
     * range, and the !! below throws if the list is null.
     */
    override fun chargesPerItemClick(position: Int) {
        var selectedItemChargeDetails=nativebookingviewmodel.apartmentInfoModel.displaySelectedRoomsList?.get(position)


        (requireActivity() as MainActivity).addFragment(
            NativeBookingPriceBreakDownBottomSheetDialog.newInstance(selectedItemChargeDetails!!)
        )
    }

    /**
     * Only the second component of the tapped entry is passed on, and it may be null when the list
     * itself is null.
     */
    override fun reedemedAsrPointsClick(position: Int) {
        var selectedItemChargeDetails=nativebookingviewmodel.apartmentInfoModel.displaySelectedRoomsList?.get(position)


        (requireActivity() as MainActivity).addFragment(
            ReedemedAsrPointsBottomSheet.newInstance(selectedItemChargeDetails?.second)
        )
    }
}
