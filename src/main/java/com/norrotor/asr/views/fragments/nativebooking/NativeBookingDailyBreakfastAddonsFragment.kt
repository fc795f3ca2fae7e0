/*
 * Lets the user choose how many adults and children take a per-person add-on, shows the total
 * charge, and writes the choice back into the add-on model. `newInstance` fills the public fields,
 * and `onCreateView` inflates the layout once and calls `initializeData`. `initializeData` wires
 * the buttons, resets the counts and calls `calculateCharges`. Each plus or minus handler changes
 * a count, sets which buttons are enabled and recalculates. The counts live only in the count
 * TextViews, which every method parses back to Int, so those texts must always hold plain
 * integers.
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
import com.norrotor.asr.databinding.NativeBookingBreakfastAddonsFragmentBinding
import com.norrotor.asr.services.analytics.GoogleAnalytics
import com.norrotor.asr.views.fragments.ASRBaseFragment

class NativeBookingDailyBreakfastAddonsFragment : ASRBaseFragment() {
    /**
     * Caches the root view so that `onCreateView` inflates and initializes only the first time it
     * runs for this instance; later calls reuse the existing binding.
     */
    private var mView: View? = null
    private lateinit var nativeBookingViewModel: NativeBookingViewModel
    /**
     * Upper limit for both the adult and child plus buttons; parsed from `maxOccupancy` in
     * `initializeData`, and 0 when `maxOccupancy` is null.
     */
    private var maxOccupancyCount = 0
    lateinit var binding : NativeBookingBreakfastAddonsFragmentBinding

    /**
     * These public fields are assigned directly by `newInstance` rather than through a Bundle.
     */
    var addOnList : AddOnList? = null
    var maxOccupancy : String? = null
    /**
     * Total in the preferred currency, produced by `Double.toString`, e.g. "50.0"; written by
     * `calculateCharges` and copied into the add-on when the user confirms.
     */
    private var totalValue : String = ""
    /**
     * Stays null until `calculateCharges` first runs, which `initializeData` ensures before any
     * button can be clicked.
     */
    private var totalValuePropertyCurrency : String? = null
    var listener : IBreakfastAddOnsFragment? = null
    var position : Int? = 0
    /**
     * Total points to redeem for the current counts, also a `Double.toString` value.
     */
    private var totalPoints : String? = "0"

    companion object {
        @JvmStatic
        fun newInstance(addOnList: AddOnList?, maxOccupancy: String?, listener: IBreakfastAddOnsFragment?, position : Int?): NativeBookingDailyBreakfastAddonsFragment {
            val fragment = NativeBookingDailyBreakfastAddonsFragment()
            fragment.addOnList = addOnList
            fragment.maxOccupancy = maxOccupancy
            fragment.listener = listener
            fragment.position = position
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before `super.onCreate`, so the value is already present while the base class's
        // `onCreate` runs.
        screenName = NativeBookingDailyBreakfastAddonsFragment::class.simpleName
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mView == null){
            binding = NativeBookingBreakfastAddonsFragmentBinding.inflate(inflater,container,false)
            mView = binding.root
            // Scoped to the activity, so this fragment uses the same ViewModel instance as other
            // fragments of the same activity.
            nativeBookingViewModel = ViewModelProvider(requireActivity()).get(NativeBookingViewModel::class.java)
           initializeData()
        }
        return binding.root
    }

    /**
     * Multiplies each per-person price by the current count, for example adult 20.0 × 2 plus child
     * 10.0 × 1 gives "50.0". It does this separately for the preferred currency, the property
     * currency and points. Every price field is force-unwrapped and parsed, so each must be
     * non-null and numeric. Only the preferred-currency total is shown on screen.
     */
    private fun calculateCharges() {
        val adultCount = binding.adultcountText.text.toString().toInt()
        val childCount = binding.childcountText.text.toString().toInt()
        val childPrice = addOnList!!.totalChildPricePrefCurr!!.toDouble()
        val adultPrice = addOnList!!.totalPricePrefCurr!!.toDouble()

        val childPricePropertyCurrency = addOnList!!.totalChildPrice!!.toDouble()
        val adultPricePropertyCurrency = addOnList!!.totalPrice!!.toDouble()

        totalValue = ((adultPrice*adultCount)+(childPrice*childCount)).toString()
        totalValuePropertyCurrency = ((adultPricePropertyCurrency*adultCount)+(childPricePropertyCurrency*childCount)).toString()

        totalPoints = (((addOnList!!.redeemASRpoints!!.toDouble()*adultCount)+(addOnList!!.redeemASRpointsChild!!.toDouble()*childCount))).toString()
        binding.amountvaltext.text = Utility.getCurrencyWithAmount(nativeBookingViewModel.getAmountString(totalValue))
    }

    /**
     * Also serves as the reset for Clear All. It restores 1 adult and 0 children, re-registers the
     * same listeners, recomputes the total and hides any group whose price is "0".
     */
    private fun initializeData(){

        // This title is replaced below by the add-on's `displayTitle`.
        binding.topbar.titleText.text = getString(R.string.NB_Airport_Transfer_title)
        binding.topbar.clearAllText.text = getString(R.string.NB_Add_On_Non_Flat_clear)

        binding.topbar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }

        binding.plusbutton.setOnClickListener {
            adultPlusButtonClick()
        }
        binding.minusbutton.setOnClickListener {
            adultMinusButtonClick()
        }
        binding.childplusbutton.setOnClickListener {
            childrenPlusButtonClick()
        }
        binding.childminusbutton.setOnClickListener {
            childrenMinusButtonClick()
        }

        binding.addToReservationButton.setOnClickListener {
            addChargesToReservationClick()
        }

        binding.topbar.clearAllText.setOnClickListener {
            initializeData()
        }

        binding.adultcountText.text = "1"
        binding.childcountText.text = "0"

        // Both minus buttons start disabled because the adult count starts at its floor of 1 and
        // the child count at 0.
        binding.minusbutton.setEnabled(false)
        binding.childminusbutton.setEnabled(false)
        binding.childplusbutton.setEnabled(true)

        binding.adultprice.text = String.format(getString(R.string.NB_Add_On_Non_Flat_curreny_code_addon_charges_pax),addOnList?.displayTotalPricePrefCurr)
        binding.childrenprice.text = String.format(getString(R.string.NB_Add_On_Non_Flat_curreny_code_addon_charges_pax),addOnList?.displayChildTotalPricePrefCurr)

        binding.topbar?.titleText!!.text = addOnList?.displayTitle
        binding.selectroomtitle.text = addOnList?.displayTitle
        binding.scheduletitle.text = addOnList?.displayDescription
        binding.topbar.clearAllText!!.setEnabled(false)
        binding.topbar.clearAllText.setClickable(false)
        binding.totalchargestext.text = getString(R.string.NB_Add_On_Non_Flat_total_charges_incl_tax)
        // Runs while the adult count is still "1"; if the adult price is "0", that count only
        // becomes 0 below.
        calculateCharges()

        // A non-numeric occupancy string makes `toInt` throw.
        maxOccupancyCount = maxOccupancy?.toInt() ?: 0
        // This is a plain string comparison, so only the exact text "0" hides the children group;
        // "0.0" or null leaves it visible.
        if (addOnList?.totalChildPricePrefCurr.equals("0")){
            binding.childrenLayout.visibility = View.GONE
        }else{
            binding.childrenLayout.visibility = View.VISIBLE
        }

        // Hides adults entirely when the adult price is exactly "0": the count becomes 0 and
        // adding stays disabled until a child is added.
        if ((addOnList?.totalPricePrefCurr ?: null).equals("0")){
            binding.adultLayout.visibility = View.GONE
            binding.adultcountText.text = "0"
            binding.addToReservationButton.isEnabled = false
        }else{
            binding.adultLayout.visibility = View.VISIBLE
            binding.adultcountText.text = "1"
            // With a limit of 1 the plus button starts disabled, since the initial count already
            // equals the limit.
            binding.plusbutton.isEnabled = !(binding.adultcountText.text.toString().toInt() == maxOccupancyCount);
        }
    }

    /**
     * Records the selected counts and totals on the shared `addOnList` object, reports the
     * add-to-cart event to analytics with the line amount as a Double, passes the displayed total
     * and list position to the listener, then navigates back.
     */
    private fun addChargesToReservationClick() {
        addOnList?.isAddOnSelected = true
        addOnList?.addOnLineItemAmount = totalValue
        // Safe to unwrap here because `initializeData` has already called `calculateCharges`.
        addOnList?.addOnLineItemAmountPropertyCurrency = totalValuePropertyCurrency!!
        addOnList?.totalRedeemASRPoints = totalPoints
        addOnList?.displayTotalAddOnsAmount = binding.amountvaltext.text.toString()
        addOnList?.selectedAdultsCount = binding.adultcountText.text.toString()
        addOnList?.selectedChildsCount = binding.childcountText.text.toString()
        GoogleAnalytics.getInstance()
            .addToCart(GoogleAnalytics.getInstance().getAddOnCartData(nativeBookingViewModel,addOnList,"add") , nativeBookingViewModel.propertyCurrencyCode ?: "",addOnList?.addOnLineItemAmount?.toDouble() ?: 0.0)
        listener?.updateAddonsFragment(binding?.amountvaltext!!.text.toString(),position)

        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The limit check comes first, so reaching `maxOccupancyCount` disables plus and keeps Clear
     * All and adding enabled.
     */
    private fun childrenPlusButtonClick() {
        val childCount = binding.childcountText.text.toString().toInt() + 1
        binding.childcountText.text = childCount.toString()

        if (childCount == maxOccupancyCount) {
            binding.childminusbutton.isEnabled = true
            binding.childplusbutton.isEnabled = false
            binding.topbar.clearAllText.setClickable(true)
            binding.topbar.clearAllText.isEnabled = true
            binding.addToReservationButton.isEnabled = true
        } else if (childCount == 0) {
            binding.childminusbutton.isEnabled = false
            binding.childplusbutton.isEnabled = true
            binding.topbar.clearAllText.setClickable(false)
            binding.topbar.clearAllText.isEnabled = false
            binding.addToReservationButton.isEnabled = false
        } else {
            binding.childminusbutton.isEnabled = true
            binding.childplusbutton.isEnabled = true
            binding.topbar.clearAllText.setClickable(true)
            binding.topbar.clearAllText.isEnabled = true
            binding.addToReservationButton.isEnabled = true
        }
        calculateCharges()
    }

    /**
     * At zero children, adding remains possible only if adults are priced, since the adult count
     * is then at least 1.
     */
    private fun childrenMinusButtonClick() {
        val childCount = binding.childcountText.text.toString().toInt() - 1
        binding.childcountText.text = childCount.toString()

        if (childCount == 0) {
            binding.childminusbutton.isEnabled = false
            binding.childplusbutton.isEnabled = true
            binding.topbar.clearAllText.isEnabled = false
            binding.topbar.clearAllText.setClickable(false)
            // Uses the same exact "0" string test as `initializeData` to decide whether adults
            // were hidden.
            binding.addToReservationButton.isEnabled = if (addOnList?.totalPricePrefCurr == "0") false else true
        } else {
            binding.childminusbutton.isEnabled = true
            binding.childplusbutton.isEnabled = true
            binding.addToReservationButton.isEnabled = true
            binding.topbar.clearAllText.isEnabled = true
            binding.topbar.clearAllText.setClickable(true)
        }
        calculateCharges()
    }

    /**
     * The adult count never goes below 1 here, because the minus button is disabled once the count
     * reaches 1; this handler leaves the add button unchanged.
     */
    private fun adultMinusButtonClick() {
        val adultCount = binding.adultcountText.text.toString().toInt() - 1
        binding.adultcountText.text = adultCount.toString()

        if (adultCount == 1) {
            binding.minusbutton.isEnabled = false
            binding.plusbutton.isEnabled = true
            binding.topbar.clearAllText.isEnabled = false
            binding.topbar.clearAllText.setClickable(false)
        } else {
            binding.minusbutton.isEnabled = true
            binding.plusbutton.isEnabled = true
            binding.topbar.clearAllText.isEnabled = true
            binding.topbar.clearAllText.setClickable(true)
        }
        calculateCharges()

    }

    /**
     * For example, with a limit of 3, going from 2 to 3 disables plus, and going from 1 to 2
     * enables both buttons through the last branch.
     */
    private fun adultPlusButtonClick() {
        val adultCount = binding.adultcountText.text.toString().toInt() + 1
        binding.adultcountText.text = adultCount.toString()
        if (adultCount == maxOccupancyCount) {
            binding.minusbutton.isEnabled = true
            binding.plusbutton.isEnabled = false
            binding.topbar.clearAllText.isEnabled = true
            binding.topbar.clearAllText.setClickable(true)
        } else if (adultCount == 1){
            binding.minusbutton.isEnabled = false
            binding.plusbutton.isEnabled = true
            binding.topbar.clearAllText.isEnabled = false
            binding.topbar.clearAllText.setClickable(false)
        }  else {
            binding.minusbutton.isEnabled = true
            binding.plusbutton.isEnabled = true
            binding.topbar.clearAllText.isEnabled = true
            binding.topbar.clearAllText.setClickable(true)
        }
        calculateCharges()
    }

}
