/*
 * Shows the receipt of a completed points purchase from the activity-scoped BuyPointsViewModel:
 * buyer, optional recipient, points, bonus, charges and the order id. The download icon fetches a
 * base64 PDF receipt through getPdfReceipt and opens it with Utility.createPdfAndOpen. Below
 * Android 13 it first asks for storage write permission if that is not yet granted. The back icon
 * and OK button both clear the activity's view models and pop back to the account or book screen,
 * depending on param1.
 */
package com.norrotor.asr.views.fragments.buypoints

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.buypoints.BuyPointsViewModel
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentBuyPointsConfirmationBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.account.AccountFragment
import com.norrotor.asr.views.fragments.dashboard.BookFragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class BuyPointsConfirmationFragment : ASRBaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var binding: FragmentBuyPointsConfirmationBinding
    private lateinit var buyPointViewModel: BuyPointsViewModel
    /**
     * Set in init, so it exists before any click can call requestExternalStoragePermission.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private var isStorageGranted: Boolean = false

    /**
     * Registered in init, while the fragment is being constructed, which meets the
     * registerForActivityResult rule of registering before the fragment is created. The callback
     * runs generateAndOpenPdf whenever the result contains the storage entry, whether or not it
     * was granted.
     */
    init {
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                for (entry in permissions.entries) {
                    if (entry.key == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                        generateAndOpenPdf()
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(BuyPointsConfirmationFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        arguments?.let {
            // param1 decides the back target in onBackClicked, and "account" is the only value
            // with its own target.
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBuyPointsConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity-scoped, so it holds the purchase that the earlier buy-points screens filled in,
        // until onBackClicked clears the store.
        buyPointViewModel = ViewModelProvider(requireActivity()).get(BuyPointsViewModel::class.java)
        initializeListeners()
        initializeData()
    }

    private fun initializeListeners() {
        binding.imageView1.isClickable = true
        binding.imageView1.setOnClickListener {
            onBackClicked()
        }

        binding.imageViewdownload.isClickable = true
        binding.imageViewdownload.setOnClickListener {
            downloadPdfOnClick()
        }

        binding.okbutton.isClickable = true
        binding.okbutton.setOnClickListener {
            onBackClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).showBottomNavigation()
    }

    /**
     * Clears every activity-scoped view model, ending this purchase's state. It then pops to
     * AccountFragment when param1 is "account" and to BookFragment for any other value, null
     * included.
     */
    private fun onBackClicked() {
        requireActivity().viewModelStore.clear()
        if (param1 == "account") {
            (requireActivity() as MainActivity).popBackStack(AccountFragment::class.qualifiedName.toString())
        } else {
            (requireActivity() as MainActivity).popBackStack(BookFragment::class.qualifiedName.toString())
        }
    }

    private fun downloadPdfOnClick() {
        // From Android 13 (TIRAMISU) the WRITE_EXTERNAL_STORAGE permission no longer has any
        // effect, so the PDF is requested without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            generateAndOpenPdf()
        } else {
            val writePermissionGranted =
                checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (writePermissionGranted) {
                generateAndOpenPdf()
            } else {
                requestExternalStoragePermission()
            }
        }
    }

    private fun checkPermission(permission: String): Boolean {
        val permissionState = ContextCompat.checkSelfPermission(requireActivity(), permission)
        // checkSelfPermission returns either GRANTED or DENIED, so anything not DENIED counts as
        // granted.
        return permissionState != PackageManager.PERMISSION_DENIED
    }

    private fun requestExternalStoragePermission() {
        ASRLoger.writeLine(
            Log.INFO,
            "TAG", "Read TSorage permission has NOT been granted. Requesting permission."
        )

        permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    private fun initializeData() {
        // The bubble points text is always hidden on this screen.
        binding.confirmationbubblepointsText.visibility = View.GONE
        binding.confirmationemailtext.text = buyPointViewModel.getConfirmationEmailId(
            getString(R.string.Buy_points_confirmation_email_sent)
        )
        binding.purchasedByValue.text = buyPointViewModel.fullName()
        binding.emailvalue.text = buyPointViewModel.memberEmail

        binding.recipientvalue.text = buyPointViewModel.recipientFullName()
        binding.recipientemailvalue.text = buyPointViewModel.recipientEmail

        // A missing package turns into empty strings before formatting. Points and bonus use the
        // same selected-points string.
        binding.noofpointsvalue.text = buyPointViewModel.displayPointsWithPts(
            buyPointViewModel.selectedPoints?.points ?: "",
            getString(R.string.Buy_points_selected_points)
        )
        binding.bonuspointsvalue.text = buyPointViewModel.displayPointsWithPts(
            buyPointViewModel.selectedPoints?.bonus ?: "",
            getString(R.string.Buy_points_selected_points)
        )

        // Charges and amount paid both show localAmount, so the two rows always match.
        binding.chargespointsvalue.text = buyPointViewModel.displayAmountWithLocalCurrency(
            buyPointViewModel.selectedPoints?.localAmount ?: "",
        )

        binding.amtpaidvalue.text = buyPointViewModel.displayAmountWithLocalCurrency(
            buyPointViewModel.selectedPoints?.localAmount ?: "",
        )
        // Both sides are upper-cased, so "sgd" also matches and blanks the preferred-currency row.
        // Any other preferred currency shows amount through displayAmountWithCurrency.
        if (Utility.userPreferenceCurrency.uppercase() == "SGD".uppercase()) {
            binding.preffreedcurrencyvalue.text = ""
            binding.preffreedcurrencylabel.text = ""

        } else {
            binding.preffreedcurrencyvalue.text = buyPointViewModel.displayAmountWithCurrency(
                buyPointViewModel.selectedPoints?.amount ?: "",
            )
        }

        // The recipient rows are hidden unless the purchase was a gift. When it was, they show
        // what buyPointViewModel holds.
        if (!buyPointViewModel.isGiftToSomeone) {
            binding.recipientlabel.visibility = View.GONE
            binding.recipientvalue.visibility = View.GONE
            binding.recipientemaillabel.visibility = View.GONE
            binding.recipientemailvalue.visibility = View.GONE
        }

        setOrderId()

    }

    private fun setOrderId() {
        // Create a SpannableStringBuilder
        val titleString = SpannableStringBuilder()
        // Append the first part with default size
        val firstPart = SpannableString(getString(R.string.Buy_points_confirmation_order_id))
        titleString.append(firstPart)

        // Pixel size from the text18 dimension, applied to the order id only.
        val textSize = resources.getDimensionPixelSize(R.dimen.text18)

        // Append the second part with a specific text size
        val secondPart = SpannableString(" " + buyPointViewModel.currentOrderId)
        // INCLUSIVE_INCLUSIVE only matters for text inserted at the span edges, so for this fixed
        // text the size and bold spans cover the same characters.
        secondPart.setSpan(
            AbsoluteSizeSpan(textSize),
            0,
            secondPart.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        secondPart.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            secondPart.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        titleString.append(secondPart)

        // Set the SpannableStringBuilder to the TextView
        binding.orderIdtext.setText(titleString, TextView.BufferType.SPANNABLE)
    }

    /**
     * Each tap shows progress and observes a new getPdfReceipt result. An empty or missing
     * base64pdf is only logged.
     */
    private fun generateAndOpenPdf() {
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        buyPointViewModel.getPdfReceipt().observe(viewLifecycleOwner) { response ->
            AsrProgressIndicator.dialogDismiss()
            if (response?.base64pdf.isNullOrEmpty()) {
                ASRLoger.writeError("Error occurred for pdf generation")
            } else {
                ASRLoger.writeLine(Log.INFO, "fjdbjhd", "" + response?.base64pdf)
                // The PDF is opened only when isDismissed reports true after the dismiss call
                // above.
                if (AsrProgressIndicator.isDismissed())
                    Utility.createPdfAndOpen(
                        response?.base64pdf ?: "", requireActivity()
                    )
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment BuyPointsConfirmationFragment.
         */
        @JvmStatic
        fun newInstance(param1: String?, param2: String) =
            BuyPointsConfirmationFragment().apply {
                // The keys must match the "param1" and "param2" reads in onCreate. param1 may be
                // null, which onBackClicked treats like any other non-"account" value.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
