/*
 * Lets the user pick airport transfers for one add-on, at most one per group, enter a flight
 * number and arrival time, and writes the totals back to the add-on before going back. addOnList
 * holds the groups, and the isAirportTranferSelected flag on each row is the selection state. The
 * row adapters report taps through onRadioButtonClick, which updates the flags and rebuilds every
 * section. updateTotal and addChargesToReservationClick both read the flags through
 * selectedTransfers. The flight data lives in addOnsInfoModel on the activity-scoped
 * NativeBookingViewModel.
 */
package com.norrotor.asr.views.fragments.nativebooking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.nativebooking.NativeBookingAirportAddonsListItemAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.AddOnList
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.NativeBookingAirportAddonsFragmentBinding
import com.norrotor.asr.databinding.NativeBookingAirportSectionBinding
import com.norrotor.asr.services.analytics.GoogleAnalytics
import com.norrotor.asr.views.fragments.ASRBaseFragment

/**
 * Airport transfer add-on: one radio list per transfer group (one choice per group), flight number
 * and arrival time, and the running total; the button adds the chosen transfers to the room.
 */
class NativeBookingAirportAddonsFragment : ASRBaseFragment(), ActionClick {

    /**
     * Cached root view. The view is inflated and bound only once, and later onCreateView calls
     * return the same root.
     */
    private var mView: View? = null
    /**
     * Set directly by newInstance, or read back from arguments in onCreate when the fragment is
     * rebuilt.
     */
    var addOnList: AddOnList? = null
    /**
     * Null when no opener is found by tag. In that case the final updateAirportAddons call is
     * skipped.
     */
    var listener: INativeBookingAirportAddonsFragment? = null
    lateinit var binding: NativeBookingAirportAddonsFragmentBinding
    private lateinit var nativeBookingViewModel: NativeBookingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = NativeBookingAirportAddonsFragment::class.simpleName
        super.onCreate(savedInstanceState)
        // A screen rebuilt by the system reads back what newInstance kept in the arguments, and
        // finds the add-ons screen that opened it by its tag.
        @Suppress("DEPRECATION")
        if (addOnList == null) addOnList = arguments?.getSerializable(ADD_ON_LIST) as? AddOnList
        // The lookup uses parentFragmentManager, so it only finds an opener held by the same
        // manager.
        if (listener == null) listener =
            parentFragmentManager.findFragmentByTag(arguments?.getString(LISTENER_TAG)) as? INativeBookingAirportAddonsFragment
    }

    companion object {
        private const val ADD_ON_LIST = "add_on_list"
        private const val LISTENER_TAG = "listener_tag"

        @JvmStatic
        fun newInstance(addOnList: AddOnList?, listener: INativeBookingAirportAddonsFragment?) =
            NativeBookingAirportAddonsFragment().apply {
                // The add-on (Serializable, with its transfer groups) and the listener's tag are
                // also kept in the arguments for a screen rebuilt by the system.
                arguments = Bundle().apply {
                    putSerializable(ADD_ON_LIST, addOnList)
                    // Only a Fragment listener has a tag; any other listener type stores null
                    // here.
                    putString(LISTENER_TAG, (listener as? Fragment)?.tag)
                }
                this.addOnList = addOnList
                this.listener = listener
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mView == null) {
            binding = NativeBookingAirportAddonsFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
            // Activity scope: every fragment of this activity that asks for NativeBookingViewModel
            // gets this same instance, so addOnsInfoModel carries the flight data between them.
            nativeBookingViewModel = ViewModelProvider(requireActivity()).get(NativeBookingViewModel::class.java)
            initializeData()
        }
        return binding.root
    }

    private fun initializeData() {
        binding.topbar.titleText.text = getString(R.string.NB_Airport_Transfer_title)
        binding.topbar.clearAllText.text = getString(R.string.NB_Add_On_Non_Flat_clear)
        binding.topbar.imageView1.isClickable = true
        binding.topbar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        binding.topbar.clearAllText.setOnClickListener {
            // Clears every flag in every group, then rebuilds the sections with clearSelection set
            // to true for the adapters.
            addOnList?.airportTransfer?.forEach { group -> group.value?.forEach { it.isAirportTranferSelected = false } }
            showSections(true)
        }
        binding.selectroomtitle.text = addOnList?.selectedApartmentName
        binding.totalvaltext.text = getString(R.string.NB_Add_On_Non_Flat_total_charges_incl_tax)
        // Prefilled from the shared model, so earlier entries reappear.
        binding.flightnoet.setText(nativeBookingViewModel.addOnsInfoModel.flightNo ?: "")
        binding.arrivaltimeet.setText(nativeBookingViewModel.addOnsInfoModel.arrivalTime ?: "")
        binding.nextbtn.text = getString(R.string.NB_Add_On_Flat_add_to_reservation)
        binding.nextbtn.setOnClickListener { addChargesToReservationClick() }
        // The first build keeps any selection that is already flagged.
        showSections(false)
    }

    // Rebuilt from scratch so no recycled row reports a stale checked-state change.
    private fun showSections(clearSelection: Boolean) {
        // Old section views are removed before each rebuild, so sections never appear twice.
        binding.filteradditionlinlayout.removeAllViews()
        addOnList?.airportTransfer?.forEachIndexed { pos, group ->
            val section = NativeBookingAirportSectionBinding.inflate(layoutInflater, binding.filteradditionlinlayout, false)
            // The header is the first transfer's display title, or the group key when the group is
            // null or empty.
            section.airportTypeTextView.text = group.value?.firstOrNull()?.displayAirportTansferListItemTitle ?: group.key
            section.airportListItemRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            section.airportListItemRecyclerView.isNestedScrollingEnabled = false
            // pos tells the adapter which group of addOnList it shows.
            section.airportListItemRecyclerView.adapter = NativeBookingAirportAddonsListItemAdapter(
                requireContext(), nativeBookingViewModel, addOnList, pos, clearSelection, this,
                nativeBookingViewModel.addOnsInfoModel
            )
            binding.filteradditionlinlayout.addView(section.root)
        }
        updateTotal()
    }

    private fun selectedTransfers(): List<AddOnList> =
        addOnList?.airportTransfer?.flatMap { group -> group.value?.filter { it.isAirportTranferSelected } ?: emptyList() } ?: emptyList()

    private fun updateTotal() {
        val selected = selectedTransfers()
        // Total in the preferred currency. A null or unparsable price counts as 0. Example:
        // "45.50" plus null gives 45.5.
        val total = selected.sumOf { it.totalPricePrefCurr?.toDoubleOrNull() ?: 0.0 }
        binding.amountvaltext.text = Utility.getCurrencyWithAmount(nativeBookingViewModel.getAmountString(total.toString()))
        // The add button and Clear stay disabled until at least one transfer is picked.
        binding.nextbtn.isEnabled = selected.isNotEmpty()
        binding.topbar.clearAllText.isEnabled = selected.isNotEmpty()
        binding.topbar.clearAllText.isClickable = selected.isNotEmpty()
    }

    // One transfer per group: the tapped one is selected, the rest of its group cleared.
    override fun onRadioButtonClick(selectedItem1: AddOnList?) {
        val item = selectedItem1 ?: return
        // Tapping the row that is already selected does nothing, which avoids a rebuild.
        if (item.isAirportTranferSelected) return
        // Finds the group that contains the tapped item. The identity check keeps only that
        // instance selected. Example: in a group with A selected and B, tapping B leaves A false
        // and B true.
        addOnList?.airportTransfer?.firstOrNull { group -> group.value?.contains(item) == true }
            ?.value?.forEach { it.isAirportTranferSelected = it === item }
        // Posted, so the sections are not torn down while the tapped row is still handling its
        // click. isAdded skips the rebuild if the fragment has left in the meantime.
        binding.root.post { if (isAdded) showSections(false) }
    }

    private fun addChargesToReservationClick() {
        val selected = selectedTransfers()
        // Every amount is a sum over the chosen transfers, with unparsable values counted as 0.
        // With none chosen, isAddOnSelected is false and each amount becomes "0.0". The titles are
        // joined as "A, B".
        addOnList?.let { addOn ->
            addOn.isAddOnSelected = selected.isNotEmpty()
            addOn.addOnLineItemAmount = selected.sumOf { it.totalPricePrefCurr?.toDoubleOrNull() ?: 0.0 }.toString()
            addOn.addOnLineItemAmountPropertyCurrency = selected.sumOf { it.totalPrice?.toDoubleOrNull() ?: 0.0 }.toString()
            addOn.totalRedeemASRPoints = selected.sumOf { it.redeemASRpoints?.toDoubleOrNull() ?: 0.0 }.toString()
            addOn.displaySelectedAddOnDescription = selected.joinToString(", ") { it.displayAirportTansferListItemTitle }
            // Stores the formatted text shown on screen, so it matches what updateTotal displayed.
            addOn.displayTotalAddOnsAmount = binding.amountvaltext.text.toString()
        }
        // Saved to the shared model even when empty, so the next visit prefills the same values.
        nativeBookingViewModel.addOnsInfoModel.flightNo = binding.flightnoet.text?.toString()
        nativeBookingViewModel.addOnsInfoModel.arrivalTime = binding.arrivaltimeet.text?.toString()
        // Reads addOnLineItemAmount, which was just written above, so this call must come after
        // that block.
        GoogleAnalytics.getInstance().addToCart(
            GoogleAnalytics.getInstance().getAddOnCartData(nativeBookingViewModel, addOnList, "add"),
            nativeBookingViewModel.propertyCurrencyCode ?: "", addOnList?.addOnLineItemAmount?.toDoubleOrNull() ?: 0.0
        )
        // The listener gets the displayed total before the screen is popped.
        listener?.updateAirportAddons(binding.amountvaltext.text.toString())
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }
}
