/*
 * Shows the confirmation for a tier-maintenance purchase, filling its fields from the
 * activity-scoped MaintainTierViewModel and the logged-in user in UserInfoSingleTon. The close
 * icon and the OK button both clear the activity's view models and return to AccountFragment. The
 * download icon leads to generateAndOpenPdf. Below API 33 it first checks for the storage
 * permission, or requests it through permissionLauncher.
 */
package com.norrotor.asr.views.fragments.account

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.account.MaintainTierViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.MaintainTierConfirmationFragmentBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment

class MaintainTierConfirmationFragment : ASRBaseFragment() {

    private lateinit var mbinding: MaintainTierConfirmationFragmentBinding
    private lateinit var maintainTierViewModel: MaintainTierViewModel
    private var isStorageGranted: Boolean = false
    /**
     * Starts PDF generation when the result map holds an entry for WRITE_EXTERNAL_STORAGE. It is
     * launched only from requestExternalStoragePermission, with that single permission.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        for (entry in permissions.entries) {
            if (entry.key == WRITE_EXTERNAL_STORAGE) {
                generateAndOpenPdf()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mbinding = MaintainTierConfirmationFragmentBinding.inflate(inflater, container, false)
        return mbinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity rather than this fragment, so this screen shares one instance,
        // and its selectedTier and currentOrderId, with other fragments of the activity that use
        // this provider.
        maintainTierViewModel = ViewModelProvider(requireActivity())[MaintainTierViewModel::class.java]

        val maintainTier = maintainTierViewModel.selectedTier

        mbinding.titleText.text = getString(R.string.Maintain_Upgrade_Tier_Title_Confirmation)

        mbinding.imageView1.setOnClickListener {
            // Clearing the activity's ViewModelStore before popping drops the shared view models,
            // so a later visit gets a fresh MaintainTierViewModel.
            requireActivity().viewModelStore.clear()
            (requireActivity() as MainActivity).popBackStack(
                AccountFragment::class.qualifiedName.toString()
            )
        }

        val userInfo = UserInfoSingleTon.getInfo()
        val username = userInfo.profile.firstName + " " + userInfo.profile.lastName
        mbinding.purchasedByValue.text = username
        mbinding.emailvalue.text = userInfo.emailAddress
        mbinding.noofpointsvalue.text = maintainTier.displayPointstoPurchase
        mbinding.chargespointsvalue.text = maintainTier.displayDefaultCurrencyAmount
        // The charge and the amount paid both show displayDefaultCurrencyAmount.
        mbinding.amtpaidvalue.text = maintainTier.displayDefaultCurrencyAmount

        // These views are only ever made visible here. When the flag is false they keep the
        // visibility set in the layout.
        if (maintainTier.isPreferredCurrencyVisible) {
            mbinding.apply {
                preffreedcurrencyvalue.text = maintainTier.displayAmount
                prefferredLayout.visibility = View.VISIBLE
                alternativeCurrencyText.visibility = View.VISIBLE
            }
        }

        mbinding.confirmationemailtext.text = getConfirmationEmailId()

        mbinding.imageViewdownload.setOnClickListener { downloadPdfOnClick() }

        mbinding.okbutton.setOnClickListener {
            requireActivity().viewModelStore.clear()
            (requireActivity() as MainActivity).popBackStack(
                AccountFragment::class.qualifiedName.toString()
            )
        }

        setOrderId()
    }

    private fun getConfirmationEmailId(): String {
        return getString(R.string.Buy_points_confirmation_email_sent) + " ${UserInfoSingleTon.getInfo().emailAddress}"
    }

    private fun downloadPdfOnClick() {
        // From API 33 the PDF is generated without asking for WRITE_EXTERNAL_STORAGE. On older
        // versions it is generated at once if the permission is held. Otherwise the permission is
        // requested, and generation continues from permissionLauncher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            generateAndOpenPdf()
        } else if (checkPermission(WRITE_EXTERNAL_STORAGE)) {
            generateAndOpenPdf()
        } else {
            requestExternalStoragePermission()
        }
    }

    private fun checkPermission(permission: String): Boolean {
        val result: Int = ContextCompat.checkSelfPermission(requireActivity(), permission)
        // checkSelfPermission returns PERMISSION_GRANTED or PERMISSION_DENIED, so anything other
        // than denied counts as granted.
        return result != PackageManager.PERMISSION_DENIED
    }

    private fun requestExternalStoragePermission() {
        ASRLoger.writeLine(
            Log.INFO, "TAG",
            "Read TSorage permission has NOT been granted. Requesting permission."
        )
        permissionLauncher.launch(arrayOf(WRITE_EXTERNAL_STORAGE))
    }

    /**
     * Builds the localized label followed by a space and the order id, with only the id part
     * enlarged to R.dimen.text18 and made bold. For example, id 4711 gives spans over the 5
     * characters " 4711", leading space included.
     */
    private fun setOrderId() {
        val orderText = getString(R.string.Buy_points_confirmation_order_id)
        val orderTextSpannable = SpannableString(orderText)

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(orderTextSpannable)

        val orderIdText = " " + maintainTierViewModel.currentOrderId

        val textSize = resources.getDimensionPixelSize(R.dimen.text18)
        val orderIdSpan = SpannableString(orderIdText)

        val sizeSpan = AbsoluteSizeSpan(textSize)
        // This size span is inclusive on both ends, so text inserted at either edge of the id
        // would take this size. The bold span below is exclusive and would not spread.
        orderIdSpan.setSpan(sizeSpan, 0, orderIdSpan.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        val styleSpan = StyleSpan(Typeface.BOLD)
        orderIdSpan.setSpan(styleSpan, 0, orderIdSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableStringBuilder.append(orderIdSpan)
        mbinding.orderIdtext.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Shows a progress dialog and observes the receipt for the view's lifecycle, and each emission
     * dismisses the dialog. A non-empty base64pdf goes to Utility.createPdfAndOpen, but only if
     * the indicator reports itself dismissed. A null or empty value is logged as an error and
     * nothing opens.
     */
    private fun generateAndOpenPdf() {
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        maintainTierViewModel.getPdfReceipt().observe(viewLifecycleOwner) { pdfData ->
            AsrProgressIndicator.dialogDismiss()
            if (!pdfData?.base64pdf.isNullOrEmpty()) {
                ASRLoger.writeLine(
                    Log.INFO,
                    "fjdbjhd",
                    "" + pdfData?.base64pdf
                )
                if (AsrProgressIndicator.isDismissed())
                    Utility.createPdfAndOpen(
                        pdfData?.base64pdf ?: "",
                        requireActivity()
                    )
            } else {
                ASRLoger.writeError("Error occurred for pdf generation")
            }
        }
    }
}
