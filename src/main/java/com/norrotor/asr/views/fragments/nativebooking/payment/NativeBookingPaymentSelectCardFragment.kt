/*
 * Lets the user choose one payment card from two lists in the activity-scoped
 * NativeBookingViewModel: saved cards (creditCardList) and other supported cards
 * (lstSupportedCreditCards). Selection lives on the card objects as isSelectedCard, so both
 * adapters draw from the shared lists and are redrawn with notifyDataSetChanged after each change.
 * onViewCreated must create the adapters in initializeView before initializeData, because the
 * visibility handlers there refresh them. On confirm, the selected card goes to
 * paymentInfoViewModel.handleCardSelection, the summary listener is told to update, and the screen
 * pops through the back dispatcher.
 */
package com.norrotor.asr.views.fragments.nativebooking.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.NativeBookingOtherCardsAdapter
import com.norrotor.asr.adapters.NativeBookingPaymentCardAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.databinding.NativeBookingPaymentSelectCardFragBinding
import com.norrotor.asr.helpers.RecyclerItemClickListener
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.nativebooking.summaryPayment.INativeBookingSummaryPaymentFragment

class NativeBookingPaymentSelectCardFragment : ASRBaseFragment() {
    /**
     * Caches the inflated root, so inflation happens once per fragment instance and later
     * onCreateView calls return the same root that binding already points at.
     */
    private var mView: View? = null
    lateinit var binding: NativeBookingPaymentSelectCardFragBinding
    var summaryPaymentListener: INativeBookingSummaryPaymentFragment? = null
    /**
     * Set only by row taps, and read by confirmButtonClick to choose which list to search. Until a
     * row is tapped it stays false, so confirm searches the supported-card list.
     */
    private var isSavedCardsSelected = false

    private lateinit var nativeBookingViewModel: NativeBookingViewModel
    private lateinit var savedCardAdapter: NativeBookingPaymentCardAdapter
    private lateinit var otherCardAdapter: NativeBookingOtherCardsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(NativeBookingPaymentSelectCardFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mView == null) {
            binding = NativeBookingPaymentSelectCardFragBinding.inflate(inflater, container, false)
            mView = binding.root
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this fragment reads and writes the same card lists and
        // selection flags as the other screens of that activity.
        nativeBookingViewModel = ViewModelProvider(requireActivity()).get(NativeBookingViewModel::class.java)

        initializeView()
        // Runs after the adapters exist but before initializeData triggers their first refresh, so
        // whatever it changes on the listed cards is what that refresh shows.
        callForCCbinPromoChanges()
        initializeData()
    }

    private fun initializeView() {
        binding.confirmBtn.setOnClickListener {
            confirmButtonClick()
        }
        binding.confirmBtn.isEnabled = true

        // Saved card list recycler view layout
        binding.savedCardsRecyclerView.isNestedScrollingEnabled = false
        binding.savedCardsRecyclerView.layoutManager = LinearLayoutManager(requireActivity())

        // Other supported card list recycler view and its adapter
        binding.otherCardsRecyclerView.isNestedScrollingEnabled = false
        binding.otherCardsRecyclerView.layoutManager = LinearLayoutManager(requireActivity())

        // The click handlers below change elements of lstSupportedCreditCards and then call
        // notifyDataSetChanged on this adapter, so rows reflect the list's isSelectedCard flags.
        otherCardAdapter = NativeBookingOtherCardsAdapter(requireContext(), nativeBookingViewModel.lstSupportedCreditCards)
        binding.otherCardsRecyclerView.setAdapter(otherCardAdapter)

        // The tapped position is used directly as an index into lstSupportedCreditCards, so
        // adapter row order must match list order.
        binding.otherCardsRecyclerView.addOnItemTouchListener(RecyclerItemClickListener(context, binding.otherCardsRecyclerView, object :
            RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                otherCardAdapterItemClick(position)
            }

            override fun onLongItemClick(view: View?, position: Int) {
                // do nothing
            }
        }))

        savedCardAdapter = NativeBookingPaymentCardAdapter(requireContext(), nativeBookingViewModel.creditCardList)
        binding.savedCardsRecyclerView.setAdapter(savedCardAdapter)
        // Only the saved-card list gets the custom divider. If the drawable lookup returns null,
        // the default divider drawable stays in place.
        val savedCardDividerItemDecoration = DividerItemDecoration(binding.savedCardsRecyclerView.context, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireActivity(), R.drawable.saved_cards_divider)?.let { savedCardDividerItemDecoration.setDrawable(it) }
        binding.savedCardsRecyclerView.addItemDecoration(savedCardDividerItemDecoration)

        binding.savedCardsRecyclerView.addOnItemTouchListener(RecyclerItemClickListener(context, binding.savedCardsRecyclerView, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                savedCardAdapterItemClick(position)
            }

            override fun onLongItemClick(view: View?, position: Int) {

            }
        }))
    }

    private fun confirmButtonClick() {
        // The indicator is shown and dismissed within this one synchronous call, around the
        // handleCardSelection call.
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        if (isSavedCardsSelected) {
            // If no card is flagged as selected, handleCardSelection is skipped, but the listener
            // is still notified and the screen still closes.
            nativeBookingViewModel.creditCardList.firstOrNull { it.isSelectedCard }?.let {
                nativeBookingViewModel.paymentInfoViewModel.handleCardSelection(
                    it
                )
            }
        } else {
            // A supported card goes in as the second argument with null for the saved card, which
            // tells the two kinds apart in handleCardSelection.
            nativeBookingViewModel.lstSupportedCreditCards.firstOrNull { it.isSelectedCard }?.let {
                nativeBookingViewModel.paymentInfoViewModel.handleCardSelection(
                    null,
                    it
                )
            }
        }

        AsrProgressIndicator.dialogDismiss()
        summaryPaymentListener?.updatePaymentMethod()
        // Notify the listener first, then pop this screen so the summary can show the new method.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun callForCCbinPromoChanges() {
        nativeBookingViewModel.paymentInfoViewModel.processListedCreditCardCCBinPromo(
            nativeBookingViewModel,
            requireContext()
        )
    }

    private fun initializeData() {
        binding.topbar.titleText.text = getString(R.string.NB_Payment_Method_payment_method_title)
        binding.topbar.imageView1.isClickable = true
        binding.topbar.imageView1.setOnClickListener {
            onBackButtonClicked()
        }
        binding.savedcardTV.text = getString(R.string.NB_Payment_Method_saved_cards)
        binding.othercardTV.text = getString(R.string.NB_Payment_Method_other)
        binding.confirmBtn.text = getString(R.string.NB_Payment_Method_confirm)
        initializeCards()

        handleSavedCardsVisibility()
        handleOtherCardsVisibility()
    }

    /**
     * If a card in either list is already selected, that choice is kept. Otherwise each saved
     * card's isSelectedCard is copied from isDefault. Example: saved [A default, B] with nothing
     * selected gives A selected. If supported card C is selected, nothing changes. An empty saved
     * list skips all of this.
     */
    private fun initializeCards() {
        if (nativeBookingViewModel.creditCardList.isNotEmpty()) {
            var isDefaultSelected = nativeBookingViewModel.lstSupportedCreditCards.any { it.isSelectedCard }

            if (nativeBookingViewModel.creditCardList.any { it.isSelectedCard }) {
                isDefaultSelected = true
            }
            setDefaultSelectedCard(isDefaultSelected)
        }
    }

    private fun setDefaultSelectedCard(isDefaultSelected: Boolean) {
        if (!isDefaultSelected) {
            nativeBookingViewModel.creditCardList.forEach {
                it.isSelectedCard = it.isDefault
            }
        }
    }

    /**
     * With an empty saved list, the header and the list are both hidden and no refresh is made.
     */
    private fun handleSavedCardsVisibility() {
        if (nativeBookingViewModel.creditCardList.isNotEmpty()) {
            binding.savedCardsRecyclerView.visibility = View.VISIBLE
            binding.savedcardTV.visibility = View.VISIBLE
            refreshSavedCardPaymentAdapter()
        } else {
            binding.savedCardsRecyclerView.visibility = View.GONE
            binding.savedcardTV.visibility = View.GONE
        }
    }

    /**
     * Shows and refreshes the supported-card list when it has entries; otherwise hides it along
     * with its header.
     */
    private fun handleOtherCardsVisibility() {
        if (nativeBookingViewModel.lstSupportedCreditCards.isNotEmpty()) {
            binding.otherCardsRecyclerView.visibility = View.VISIBLE
            refreshOtherCardsAdapter()
        } else {
            binding.othercardTV.visibility = View.GONE
            binding.otherCardsRecyclerView.visibility = View.GONE
        }
    }

    private fun savedCardAdapterItemClick(position: Int) {
        // Taps on disabled cards are ignored and leave the current selection as it is.
        if (nativeBookingViewModel.creditCardList[position].enabled) {
            isSavedCardsSelected = true
            // Clearing both lists before setting one flag keeps at most one card selected across
            // saved and supported cards. Both adapters are then redrawn to match.
            nativeBookingViewModel.creditCardList.forEach {
                it.isSelectedCard = false
            }
            nativeBookingViewModel.lstSupportedCreditCards.forEach {
                it.isSelectedCard = false
            }
            nativeBookingViewModel.creditCardList[position].isSelectedCard = true
            refreshSavedCardPaymentAdapter()
            otherCardAdapter.notifyDataSetChanged()
        }
    }

    private fun refreshSavedCardPaymentAdapter() {
        savedCardAdapter.notifyDataSetChanged()
    }

    private fun refreshOtherCardsAdapter() {
        otherCardAdapter.notifyDataSetChanged()
    }

    private fun onBackButtonClicked() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    private fun otherCardAdapterItemClick(position: Int) {
        if (nativeBookingViewModel.lstSupportedCreditCards[position].enabled) {
            isSavedCardsSelected = false
            // The saved list is cleared and redrawn only when it has entries, since an empty list
            // has nothing to redraw.
            if (nativeBookingViewModel.creditCardList.isNotEmpty()) {
                nativeBookingViewModel.creditCardList.forEach {
                    it.isSelectedCard = false
                }
                savedCardAdapter.notifyDataSetChanged()
            }

            nativeBookingViewModel.lstSupportedCreditCards.forEach {
                it.isSelectedCard = false
            }

            // Marks the tapped supported card. Only this adapter is refreshed here, because the
            // saved adapter was already redrawn above when needed.
            nativeBookingViewModel.lstSupportedCreditCards[position].isSelectedCard = true
            refreshOtherCardsAdapter()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(listener: INativeBookingSummaryPaymentFragment): NativeBookingPaymentSelectCardFragment {
            return NativeBookingPaymentSelectCardFragment().apply {
                summaryPaymentListener = listener
            }
        }
    }
}
