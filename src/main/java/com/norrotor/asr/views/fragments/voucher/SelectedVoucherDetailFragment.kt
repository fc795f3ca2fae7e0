/*
 * Lets the user choose how many of one voucher to buy, for themselves or as a gift, and then
 * passes the choice to the cart. onCreate reads the voucher and the edit flag from the arguments.
 * onViewCreated fills the views, wires the listeners and ends with selectPurchaseAs. A count
 * change, a mode change or an edit to a gift field each ends in refreshCountsAndTotal, which
 * redraws the counts, totals and button states. The shared mVoucher collects every choice. The
 * cart button sends it to VoucherDbUpdate for an edit, or to a one-time read of the stored cart
 * for a new selection.
 */
package com.norrotor.asr.views.fragments.voucher

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.buyVoucher.Voucher
import com.norrotor.asr.business.buyVoucher.voucherDetails.BuyVoucherDetailViewModel
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.configs.utils.ValidationManager
import com.norrotor.asr.databinding.SelectedVoucherDetailFragmentBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Acts as its own TextWatcher for the four gift fields, so each keystroke re-runs validation and
 * updates the cart button state.
 */
class SelectedVoucherDetailFragment : ASRBaseFragment(), TextWatcher {

    lateinit var binding: SelectedVoucherDetailFragmentBinding
    /**
     * Set in onCreate from the arguments and read by every later method, so no view code may run
     * before onCreate has finished.
     */
    lateinit var mVoucher: Voucher
    lateinit var buyVoucherDetailsViewModel: BuyVoucherDetailViewModel
    /**
     * True when the screen was opened from the cart to change an existing line; it locks the
     * purchase mode and turns the button into an update.
     */
    private var isEditFromCart = false

    companion object {
        private const val SELECTED_VOUCHER = "selected_voucher"
        private const val IS_EDIT = "is_edit"
        private const val FOR_SELF = "ForSelf"
        private const val AS_GIFT = "AsGift"

        @JvmStatic
        fun newInstance(voucher: Voucher, isEdit: Boolean) = SelectedVoucherDetailFragment().apply {
            arguments = Bundle().apply {
                putSerializable(SELECTED_VOUCHER, voucher)
                putBoolean(IS_EDIT, isEdit)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(SelectedVoucherDetailFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 on, the typed getSerializable is used because the untyped form is
            // deprecated there; older versions cast the result.
            mVoucher = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(SELECTED_VOUCHER, Voucher::class.java)!!
            } else {
                it.getSerializable(SELECTED_VOUCHER) as Voucher
            }
            isEditFromCart = it.getBoolean(IS_EDIT, false)
        }
        // A new selection starts as one voucher for myself; an edit keeps the cart values.
        if (!isEditFromCart) {
            mVoucher.purchaseAs = FOR_SELF.lowercase()
            mVoucher.mySelfCount = 1
            mVoucher.giftCount = 1
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectedVoucherDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment and is only needed by the cart button, which
        // cannot be clicked before this point.
        buyVoucherDetailsViewModel = ViewModelProvider(this)[BuyVoucherDetailViewModel::class.java]
        binding.includedToolbar.titleText.text = getString(R.string.Buy_vouchers_title)
        binding.includedToolbar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        binding.messagetext.text = mVoucher.voucherTitle
        binding.cartButton.text =
            getString(if (isEditFromCart) R.string.Buy_vouchers_update else R.string.Buy_vouchers_select_voucher)
        val gift = binding.layoutEditGiftInfo
        // Pre-filling lets an edited gift line show its saved recipient details.
        gift.firstnameet.setText(mVoucher.recipientFirstname)
        gift.lastnameet.setText(mVoucher.recipientLastname)
        gift.receipientEmailId.setText(mVoucher.recipentEmail)
        gift.receipientMessage.setText(mVoucher.personalisedMessage)
        gift.lblPersonalisedMessage.text = getString(R.string.Buy_points_recipient_personal_msg)
        gift.lblReceipientEmailAddress.text = getString(R.string.Buy_points_recipient_email)
        gift.firstNametv.text = getString(R.string.Buy_points_recipient_first_name)
        gift.lastNametv.text = getString(R.string.Buy_points_recipient_last_name)
        // The listeners are attached after the fields are filled, so the setText calls above do
        // not trigger refreshCountsAndTotal; the first refresh comes from selectPurchaseAs at the
        // end.
        listOf(gift.firstnameet, gift.lastnameet, gift.receipientEmailId, gift.receipientMessage)
            .forEach { it.addTextChangedListener(this) }

        // An edit keeps the way the voucher was bought; a new selection may switch between both.
        binding.myselfpurchaselayout.setOnClickListener { if (!isEditFromCart) selectPurchaseAs(FOR_SELF) }
        binding.giftpurchaselayout.setOnClickListener { if (!isEditFromCart) selectPurchaseAs(AS_GIFT) }
        // Each button changes only its own mode's count; changeCount keeps the value in range.
        binding.myselfplusbutton.setOnClickListener { changeCount(FOR_SELF, 1) }
        binding.myselfminusbutton.setOnClickListener { changeCount(FOR_SELF, -1) }
        gift.giftplusbutton.setOnClickListener { changeCount(AS_GIFT, 1) }
        gift.giftminusbutton.setOnClickListener { changeCount(AS_GIFT, -1) }
        binding.cartButton.setOnClickListener { onCartButtonClick() }
        // Applies the stored mode and draws the counts and total for the first time.
        selectPurchaseAs(mVoucher.purchaseAs)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    /**
     * The comparison ignores case, so "ForSelf" and "forself" both count as self; any other
     * string, including an empty one, counts as a gift. With no argument, it checks the current
     * mode.
     */
    private fun isSelf(purchaseAs: String = mVoucher.purchaseAs) =
        purchaseAs.lowercase() == FOR_SELF.lowercase()

    private fun selectPurchaseAs(purchaseAs: String) {
        // Stored in lower case, the form the cart lookup in VoucherCartCheck queries by.
        mVoucher.purchaseAs = if (isSelf(purchaseAs)) FOR_SELF.lowercase() else AS_GIFT.lowercase()
        binding.selfErrorMessageLabel.visibility = View.GONE
        binding.giftErrorMessageLabel.visibility = View.GONE
        // Self mode shows only the quantity row; gift mode shows the gift block, which has its own
        // counter.
        binding.quantityvalueformylayout.visibility = if (isSelf()) View.VISIBLE else View.GONE
        binding.layoutEditGiftInfo.root.visibility = if (isSelf()) View.GONE else View.VISIBLE
        binding.myselfpurchaselayout.isSelected = isSelf()
        binding.giftpurchaselayout.isSelected = !isSelf()
        if (isEditFromCart) {
            // During an edit, the option that was not chosen is hidden entirely rather than shown
            // unselected.
            binding.myselfpurchaselayout.visibility = if (isSelf()) View.VISIBLE else View.GONE
            binding.giftpurchaselayout.visibility = if (isSelf()) View.GONE else View.VISIBLE
        }
        refreshCountsAndTotal()
    }

    // The most one cart line may hold: the remaining inventory, lowered to the voucher cap when set.
    private fun maximumCount(): Int {
        val cap = mVoucher.voucherCap ?: 0
        // Example: a cap of 5 with inventory 3 gives 3; a null or zero cap with inventory 8 gives
        // 8.
        return if (cap > 0) minOf(cap, mVoucher.inventory) else mVoucher.inventory
    }

    private fun changeCount(purchaseAs: String, change: Int) {
        val current = if (isSelf(purchaseAs)) mVoucher.mySelfCount else mVoucher.giftCount
        // Example: count 1 with change -1 gives 0, which is raised to 1; with a maximum of 3,
        // count 3 with change +1 stays 3. maxOf(1, …) keeps the range valid when the maximum is 0
        // or below, because coerceIn throws when its maximum is under its minimum.
        val updated = (current + change).coerceIn(1, maxOf(1, maximumCount()))
        if (isSelf(purchaseAs)) mVoucher.mySelfCount = updated else mVoucher.giftCount = updated
        refreshCountsAndTotal()
    }

    // Promo price applies when it is lower than the base price or no base price is set
    private fun unitPrice(): Double =
        if (mVoucher.promoPrice < mVoucher.basePrice || mVoucher.basePrice.toInt() == 0) mVoucher.promoPrice
        else mVoucher.basePrice

    private fun refreshCountsAndTotal() {
        binding.myselfcountText.text = mVoucher.mySelfCount.toString()
        binding.layoutEditGiftInfo.giftcountText.text = mVoucher.giftCount.toString()
        // The buttons are disabled at the same bounds that changeCount enforces.
        binding.myselfminusbutton.isEnabled = mVoucher.mySelfCount > 1
        binding.myselfplusbutton.isEnabled = mVoucher.mySelfCount < maximumCount()
        binding.layoutEditGiftInfo.giftminusbutton.isEnabled = mVoucher.giftCount > 1
        binding.layoutEditGiftInfo.giftplusbutton.isEnabled = mVoucher.giftCount < maximumCount()
        // Both totals are recalculated every time, so switching modes shows the correct amount
        // without a new count. Example: a unit price of 12.5 times 3 gives 37.5.
        mVoucher.mySelfTotalAmount = unitPrice() * mVoucher.mySelfCount
        mVoucher.giftTotalAmount = unitPrice() * mVoucher.giftCount
        val total = if (isSelf()) mVoucher.mySelfTotalAmount else mVoucher.giftTotalAmount
        binding.totalvaluetext.text =
            Utility.displayAmountWithLocalCurrency(Utility.roundToTwoDecimalPlaces(total))
        // Gift mode also needs valid names and a valid email; the call also shows or hides the
        // error hints as a side effect.
        binding.cartButton.isEnabled = mVoucher.inventory > 0 && (isSelf() || isGiftInfoValid())
    }

    private fun isGiftInfoValid(): Boolean {
        val gift = binding.layoutEditGiftInfo
        val firstName = gift.firstnameet.text?.toString().orEmpty()
        val lastName = gift.lastnameet.text?.toString().orEmpty()
        val email = gift.receipientEmailId.text?.toString().orEmpty()
        val namesValid = ValidationManager.isValidName(firstName) && ValidationManager.isValidName(lastName)
        // The hint stays hidden while both names are empty, so an untouched form shows no error.
        gift.englishcharInfo.visibility =
            if ((firstName.isEmpty() && lastName.isEmpty()) || namesValid) View.GONE else View.VISIBLE
        gift.wrongfrmtxt.visibility =
            if (email.isEmpty() || ValidationManager.isValidEmail(email)) View.GONE else View.VISIBLE
        // An empty field hides its hint but still counts in the returned check, so the button can
        // stay disabled with no hint showing.
        return namesValid && ValidationManager.isValidEmail(email)
    }

    private fun onCartButtonClick() {
        val gift = binding.layoutEditGiftInfo
        if (isSelf()) {
            // A self purchase clears the recipient fields, so gift details entered before
            // switching modes are not stored.
            mVoucher.recipientFirstname = ""
            mVoucher.recipientLastname = ""
            mVoucher.recipentEmail = ""
            mVoucher.personalisedMessage = ""
        } else {
            // Names and email are trimmed; the message is kept exactly as typed.
            mVoucher.recipientFirstname = gift.firstnameet.text?.toString().orEmpty().trim()
            mVoucher.recipientLastname = gift.lastnameet.text?.toString().orEmpty().trim()
            mVoucher.recipentEmail = gift.receipientEmailId.text?.toString().orEmpty().trim()
            mVoucher.personalisedMessage = gift.receipientMessage.text?.toString().orEmpty()
        }
        if (isEditFromCart) {
            // lifecycleScope ties the update to the fragment's lifecycle, so it is cancelled if
            // the fragment is destroyed.
            lifecycleScope.launch { VoucherDbUpdate(this@SelectedVoucherDetailFragment).run() }
        } else {
            // The stored cart is read once; VoucherCartCheck saves this voucher or shows the conflict.
            val voucherCartList = Ref.ObjectRef<ArrayList<Voucher>>()
            voucherCartList.element = ArrayList()
            observeOnce(
                buyVoucherDetailsViewModel.getVoucherFromCartDB(requireActivity()),
                VoucherCartCheck(voucherCartList, this)
            )
        }
    }

    /**
     * Only afterTextChanged does any work; this callback and onTextChanged are required by
     * TextWatcher and are left empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        refreshCountsAndTotal()
    }
}
