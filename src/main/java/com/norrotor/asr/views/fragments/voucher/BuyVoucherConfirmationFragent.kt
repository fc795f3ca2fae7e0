/*
 * Shows the confirmation screen after vouchers are bought: the purchased voucher list, a price
 * summary, the order number, the email the receipt went to, and the amount paid. The voucher list
 * and receipt email arrive as fragment arguments built by newInstance, while the order id, the
 * receipt PDF and the currency flag come from the activity-scoped BuyVoucherSummaryViewModel.
 * Every exit (close icon, OK button, system back) runs the same routine, which deletes the shown
 * vouchers from the local database on the IO dispatcher and then pops the back stack to
 * BrowseVoucherFragment. The download icon fetches a base64 PDF receipt and opens it, first
 * requesting storage permission on releases before Android 13.
 */
package com.norrotor.asr.views.fragments.voucher

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.BuyVoucherCartAdapter
import com.norrotor.asr.adapters.BuyVoucherSummaryAdapter
import com.norrotor.asr.business.buyVoucher.Voucher
import com.norrotor.asr.business.buyVoucher.vouchersummary.BuyVoucherSummaryViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.AsrDatabase
import com.norrotor.asr.databinding.FragmentBuyVoucherConfirmationBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.buypoints.BuyPointsConfirmationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BuyVoucherConfirmationFragent : ASRBaseFragment() {

    private lateinit var binding: FragmentBuyVoucherConfirmationBinding
    private lateinit var buyVoucherSummaryViewModel: BuyVoucherSummaryViewModel

    /**
     * An empty value means no receipt address was passed, and getConfirmationEmailId then falls
     * back to the signed-in user's email.
     */
    private var receiptMailId: String = ""
    /**
     * Filled only from the arguments in onCreate; the adapters, the totals and the database delete
     * all read this same list.
     */
    var listOfVouchers: ArrayList<Voucher>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = BuyPointsConfirmationFragment::class.simpleName
        super.onCreate(savedInstanceState)
        arguments?.let {
            receiptMailId = it.getString(RECEIPT_MAIL_ID, "")
            // Android 13 and later use the type-checked getSerializable overload; older releases
            // use the deprecated untyped one with a cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listOfVouchers = it.getSerializable(VOUCHER_LIST, ArrayList::class.java) as ArrayList<Voucher>?
            } else {
                listOfVouchers =
                    it.getSerializable(VOUCHER_LIST) as ArrayList<Voucher>
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBuyVoucherConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to the activity rather than this fragment, so it is the same
        // instance that other fragments in the activity obtain this way, and currentOrderId and
        // the PDF request are read from it.
        buyVoucherSummaryViewModel =
            ViewModelProvider(requireActivity()).get(BuyVoucherSummaryViewModel::class.java)
        initializeListeners()
        initializeData()
    }

    /**
     * The close icon, the OK button and system back all call deleteVouchersAndGoBack, so each way
     * out clears the purchased vouchers before navigating.
     */
    private fun initializeListeners() {
        binding.imageView1.isClickable = true
        binding.imageView1.setOnClickListener {
            deleteVouchersAndGoBack()
        }

        binding.imageViewdownload.isClickable = true
        binding.imageViewdownload.setOnClickListener {
            downloadPdfOnClick()
        }

        binding.okbutton.isClickable = true
        binding.okbutton.setOnClickListener {
            deleteVouchersAndGoBack()
        }

        // Registered with viewLifecycleOwner, so the callback is removed when this fragment's view
        // is destroyed and does not catch back presses on other screens.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    deleteVouchersAndGoBack()
                }
            })

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * From Android 13 the PDF is generated without asking for WRITE_EXTERNAL_STORAGE; older
     * releases check it first and request it if missing.
     */
    private fun downloadPdfOnClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            generateAndOpenPdf()
        } else {
            if (checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                generateAndOpenPdf()
            } else {
                requestExternalStoragePermission()
            }
        }
    }

    /**
     * Checks the dynamically controlled permission and returns the result.
     */
    private fun checkPermission(permission: String): Boolean {
        val permissionState = ContextCompat.checkSelfPermission(
            requireActivity(),
            permission
        )
        // Any state other than PERMISSION_DENIED counts as granted.
        return permissionState != PackageManager.PERMISSION_DENIED
    }

    private fun requestExternalStoragePermission() {
        ASRLoger.writeLine(Log.INFO, "TAG", "Read TSorage permission has NOT been granted. Requesting permission.")
        permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    /**
     * Declared as a property initializer so registration happens when the fragment is constructed,
     * before it is started, which registerForActivityResult requires.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissions.entries?.forEach {
                if (it.key == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                    generateAndOpenPdf()
                }
            }
        }

    private fun initializeData() {
        val profile = UserInfoSingleTon.info.profile
        val buyVoucherCartAdapter = BuyVoucherCartAdapter(
            listOfVouchers,
            requireActivity(),
            "confirmationpage",
            Utility.fullName(),
            profile.email.toString(),
            "confirmation"
        ) {}
        val linearLayoutManager = LinearLayoutManager(activity)
        val chargeslinearlayoutManager = LinearLayoutManager(activity)
        binding.vouchersRecyclerView.layoutManager = linearLayoutManager
        binding.propertychargesRecyclerView.layoutManager = chargeslinearlayoutManager
        binding.vouchersRecyclerView.adapter = buyVoucherCartAdapter
        // The summary list is attached only when a voucher list was received; the cart adapter
        // above is given the list even when it is null.
        listOfVouchers?.let {
            val buyVoucherSummaryAdapter =
                BuyVoucherSummaryAdapter(it, requireActivity())
            binding.propertychargesRecyclerView.adapter = buyVoucherSummaryAdapter
        }
        binding.earnedPointstext.visibility = View.GONE
        binding.confirmationemailtext.text = getConfirmationEmailId()
        setOrderId()
        calculateTotalAmount()
    }

    private fun setOrderId() {
        val spannableStringBuilder = SpannableStringBuilder()
        val defaultString =
            getString(R.string.Buy_points_transaction_no)
        spannableStringBuilder.append(SpannableString(defaultString))

        val sizeSpan = AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.text18))
        // The leading space separates the label from the id; for an order id of A123 the appended
        // text is " A123", and both spans cover all five characters.
        val styledSubstring = SpannableString(" " + buyVoucherSummaryViewModel.currentOrderId)
        styledSubstring.setSpan(
            sizeSpan,
            0,
            styledSubstring.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        styledSubstring.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            styledSubstring.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableStringBuilder.append(styledSubstring)
        binding.orderIdtext.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * The progress indicator is dismissed on each LiveData emission; the PDF opens only when the
     * payload is non-empty and the indicator reports that it has been dismissed.
     */
    private fun generateAndOpenPdf() {
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        buyVoucherSummaryViewModel.getPdfReceipt().observe(viewLifecycleOwner) {
            AsrProgressIndicator.dialogDismiss()
            if (it?.base64pdf.isNullOrEmpty()) {
                ASRLoger.writeError("Error occurred for pdf generation")
            } else {
                ASRLoger.writeLine(Log.INFO, "fjdbjhd", "" + it?.base64pdf)
                if (AsrProgressIndicator.isDismissed()) {
                    Utility.createPdfAndOpen(it?.base64pdf.orEmpty(), requireActivity())
                }
            }
        }
    }

    /**
     * The delete runs first on the IO dispatcher, and only after it returns does the Main block
     * pop back to BrowseVoucherFragment, so the vouchers are removed before navigation happens.
     */
    private fun deleteVouchersAndGoBack() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                listOfVouchers?.let {
                    AsrDatabase.getDatabase(requireActivity()).buyVoucherDao()
                        .deleteMultipleVouchers(it)
                }
            }
            withContext(Dispatchers.Main) {
                (requireActivity() as MainActivity).popBackStack(BrowseVoucherFragment::class.qualifiedName.toString())
            }
        }
    }

    /**
     * For example, with no receipt address passed, the text is the localized "confirmation sent"
     * string, a space, and UserInfoSingleTon.info.emailAddress.
     */
    private fun getConfirmationEmailId(): String {
        return getString(R.string.Buy_points_confirmation_email_sent) + " " + if (receiptMailId.isEmpty())
            UserInfoSingleTon.info.emailAddress else receiptMailId
    }

    /**
     * Sums the per-voucher totals in local currency and in the preferred currency; the local total
     * is always shown, and the preferred-currency row depends on showPreferredCurrency.
     */
    private fun calculateTotalAmount() {
        var totalAmount = 0.0
        var preffredCurrencyAmount = 0.0
        // The !! means this needs a non-null voucher list and throws NullPointerException when
        // none was passed in the arguments.
        for (voucher in listOfVouchers!!) {
            totalAmount += calculatedPrice(voucher)
            preffredCurrencyAmount += calculatedPreferredPrice(voucher)
        }
        if (buyVoucherSummaryViewModel.showPreferredCurrency) {
            binding.preffreedcurrencyvalue.visibility = View.GONE
            binding.preffreedcurrencylabel.visibility = View.GONE
        } else {
            binding.preffreedcurrencyvalue.text = Utility.displayAmountWithCurrency(preffredCurrencyAmount.toString())
            binding.preffreedcurrencylabel.text =
                getString(R.string.Buy_points_preferred_currency)
        }
        binding.amtpaidvalue.text = Utility.displayAmountWithLocalCurrency(totalAmount.toString())
    }

    /**
     * Same rule as calculatedPrice, applied to the preferred-currency prices: promo price 4.0 and
     * base price 5.0 with a self count of 3 gives 3 × 4.0 = 12.0.
     */
    private fun calculatedPreferredPrice(voucher: Voucher): Double {
        return (if (voucher.purchaseAs.lowercase() == "AsGift".lowercase()) {
            voucher.giftCount
        } else {
            voucher.mySelfCount
        }) * (if (voucher.preferredCurrencyPromoPrice < voucher.preferredCurrencyBasePrice || voucher.preferredCurrencyBasePrice.toInt() == 0) {
            voucher.preferredCurrencyPromoPrice
        } else {
            voucher.preferredCurrencyBasePrice
        })
    }

    /**
     * The quantity is giftCount when purchaseAs equals "AsGift" ignoring case, otherwise
     * mySelfCount. The unit price is promoPrice when it is lower than basePrice or when basePrice
     * truncates to 0, otherwise basePrice. For example, a gift count of 2, promo 8.0 and base 10.0
     * gives 16.0; with promo 12.0 and base 10.0 it gives 20.0.
     */
    private fun calculatedPrice(voucher: Voucher): Double {
        return (if (voucher.purchaseAs.lowercase() == "AsGift".lowercase()) {
            voucher.giftCount
        } else {
            voucher.mySelfCount
        }) * (if (voucher.promoPrice < voucher.basePrice || voucher.basePrice.toInt() == 0) {
            voucher.promoPrice
        } else {
            voucher.basePrice
        })
    }

    /**
     * The keys below are shared by newInstance, which writes the arguments, and onCreate, which
     * reads them back.
     */
    companion object {
        private const val VOUCHER_LIST = "voucher"
        private const val RECEIPT_MAIL_ID = "emailid"

        @JvmStatic
        fun newInstance(
            list: ArrayList<Voucher>, receiptId: String
        ) =
            BuyVoucherConfirmationFragent().apply {
                // The list goes in as a Serializable, so Voucher must be serializable for the
                // bundle to be saved and restored.
                arguments = Bundle().apply {
                    putSerializable(VOUCHER_LIST, list)
                    putString(RECEIPT_MAIL_ID, receiptId)
                }
            }
    }
}
