/*
 * Shows a bottom sheet where the user picks one of three code types (promotion, corporate,
 * voucher), enters a code and has it checked before it is handed to the search screen. The
 * constructor builds the dialog, binds its views and then fills the list adapter. The adapter
 * calls back through adapterItemClick and updateEnteredCodeString to keep the selected row, its
 * type and the trimmed code in step. Pressing apply sends voucher codes through
 * callValidateVoucher and the voucher error rules, and other codes through callCheckCodePrefix. A
 * failure shows an error on the selected row and disables apply, while success reports to the
 * search listener.
 */
package com.norrotor.asr.views.fragments.nativebooking.bottomsheets

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrotor.asr.Configurations.NativeBookingCodeType
import com.norrotor.asr.Configurations.NativeBookingErrorScreen
import com.norrotor.asr.R
import com.norrotor.asr.adapters.nativebooking.NativeBookingCodeListAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.vouchers.RedeemVoucher
import com.norrotor.asr.views.customviews.AsrCustomButton
import com.norrotor.asr.views.fragments.nativebooking.ICheckCodePrefix
import com.norrotor.asr.views.fragments.nativebooking.INativeBookingSearchListFragment

/**
 * The view model may be null; voucher checks that go through it then yield null, which the apply
 * path treats as success.
 */
class NativeBookingBottomSheetCodeEditText(
    context1: Context,
    nativebookingviewmodel1: NativeBookingViewModel?,
    selectedcodeType1: NativeBookingCodeType,
    enteredCodeValue1: String,
    searchListener1: INativeBookingSearchListFragment,
    checkCodePrefixListener1: ICheckCodePrefix
) : INativeBookingBottomSheetCodeEditText {

    private val context: Context
    private var nativeBookingViewModel: NativeBookingViewModel?
    private var enteredCodeValue: String
    private val searchListener: INativeBookingSearchListFragment
    private val checkCodePrefixListener: ICheckCodePrefix

    /**
     * Assigned once in init; every view below is looked up inside this dialog's content view.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog

    private lateinit var doYouHaveACodeTV: TextView
    private lateinit var codeDialogCrossButton: ImageView
    private lateinit var codeList: RecyclerView
    private lateinit var mLayoutManager1: LinearLayoutManager
    private lateinit var codeApplyButton: AsrCustomButton

    private val codeType = ArrayList<NativeBookingCodeType>()
    private lateinit var adapter: NativeBookingCodeListAdapter

    /**
     * Index into codeType for the row being applied; it must stay within 0..2 whenever apply reads
     * codeType[selectedCodePos].
     */
    private var selectedCodePos = 0
    private var enteredCodePos = 0
    private var selectedCodeType: NativeBookingCodeType
    private var userEnteredCode = ""
    private var isPrefixError = false

    init {
        this.context = context1
        this.nativeBookingViewModel = nativebookingviewmodel1
        this.enteredCodeValue = enteredCodeValue1
        this.searchListener = searchListener1
        this.checkCodePrefixListener = checkCodePrefixListener1
        this.selectedCodeType = selectedcodeType1

        // The sheet container's own background is made transparent so that only the inflated
        // layout's background shows.
        bottomSheetDialog = BottomSheetDialog(context)
        bottomSheetDialog.setContentView(R.layout.native_booking_code_edit_text)
        bottomSheetDialog.window?.let {
            val bottomSheet: View? = it.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
        }
        // Calling toString on a null promotion code gives the text "null", not an empty string.
        userEnteredCode = nativeBookingViewModel?.selectedPromotionCode.toString()

        // initializeViews must run first, because initializeData assigns the adapter to codeList,
        // which is a lateinit that only initializeViews sets.
        initializeViews()
        initializeData()
        // indexOf returns -1 for a type not in the list; coerceAtLeast turns that into 0, so the
        // first row (Promotion) is used.
        selectedCodePos = codeType.indexOf(selectedCodeType).coerceAtLeast(0)
    }

    private fun initializeViews() {
        doYouHaveACodeTV = bottomSheetDialog.findViewById(R.id.doYouHaveCodeDialogTV)!!
        codeDialogCrossButton = bottomSheetDialog.findViewById(R.id.codeBottomDialogCrossBtn)!!
        codeDialogCrossButton.isClickable = true
        codeDialogCrossButton.setOnClickListener {
            codeDialogCrossButtonClick()
        }
        codeList = bottomSheetDialog.findViewById(R.id.CodeListRecyclerView)!!
        codeApplyButton = bottomSheetDialog.findViewById(R.id.CodeApplyBtn)!!

        // Apply starts enabled only when a code was passed in; later edits enable or disable it
        // through updateEnteredCodeString.
        codeApplyButton.isEnabled = enteredCodeValue.isNotEmpty()

        codeApplyButton.setOnClickListener {
            codeApplyButtonClick()
        }
        codeList.isNestedScrollingEnabled = false
        mLayoutManager1 = LinearLayoutManager(context)
        codeList.layoutManager = mLayoutManager1
    }

    private fun initializeData() {
        codeType.add(NativeBookingCodeType.Promotion)
        codeType.add(NativeBookingCodeType.Corporate)
        codeType.add(NativeBookingCodeType.Voucher)
        adapter = NativeBookingCodeListAdapter(context, codeType, selectedCodeType, enteredCodeValue, this)
        // With no item animator, reloading the adapter to show or clear an error redraws rows
        // without change animations.
        codeList.itemAnimator = null
        codeList.adapter = adapter
    }

    private fun codeDialogCrossButtonClick() {
        bottomSheetDialog.dismiss()
    }

    private fun codeApplyButtonClick() {
        if (enteredCodeValue.isNotEmpty()) {
            var isSuccess = true
            var selectedRedeemVoucher: RedeemVoucher? = null
            if (codeType[selectedCodePos] == NativeBookingCodeType.Voucher) {
                // observeForever registers an observer that has no lifecycle owner, so this block
                // runs on every value the returned LiveData emits.
                checkCodePrefixListener.callValidateVoucher(NativeBookingCodeType.Voucher, enteredCodeValue).observeForever {
                    // A null view model or voucher info model makes this comparison false, so the
                    // voucher counts as valid.
                    if (nativeBookingViewModel?.voucherInfoModel?.invalidVoucherError(it) == true) {
                        isSuccess = false
                    } else {
                        isSuccess = true
                        selectedRedeemVoucher = it
                        // The entered code is written into both voucher fields before it is passed
                        // on.
                        selectedRedeemVoucher?.voucherCode = enteredCodeValue
                        selectedRedeemVoucher?.voucherProgrammeCode = enteredCodeValue
                    }
                    handleVoucherCode(isSuccess, selectedRedeemVoucher)
                }
            } else {
                // Promotion and corporate codes are checked only for a valid prefix; the result
                // decides between applying and showing an inline error.
                checkCodePrefixListener.callCheckCodePrefix(codeType[selectedCodePos], enteredCodeValue).observeForever {
                    if (it) {
                        if (codeType[selectedCodePos] == NativeBookingCodeType.Voucher) {
                            // Handle validation
                            handleVoucherCodeSelection(enteredCodeValue, selectedRedeemVoucher)
                        } else {
                            isPrefixError = false
                            // selectedCodeType is kept in step with selectedCodePos by
                            // adapterItemClick and updateEnteredCodeString.
                            searchListener.updateAppliedCodeValues(selectedCodeType, enteredCodeValue)
                            dismissDialog()
                        }
                    } else {
                        // On failure the sheet stays open, apply is disabled and the selected row
                        // reloads with the error text and the entered code.
                        isPrefixError = true
                        codeApplyButton.isEnabled = false
                        if (codeType[selectedCodePos] == NativeBookingCodeType.Voucher) {
                            adapter.reloadAdapterForErrorMessage(
                                selectedCodePos,
                                context.resources.getString(R.string.NB_Search_Result_and_voucher_validation_voucher_not_applicable),
                                enteredCodeValue
                            )
                        } else {
                            adapter.reloadAdapterForErrorMessage(
                                selectedCodePos,
                                context.getString(R.string.NB_Search_Confirmation_DoYouHaveACode_invalid_code_errortext),
                                enteredCodeValue
                            )
                        }
                    }
                }
            }
        } else {
            // Applying with no code clears the selected position and reports an empty value for
            // the current type, then closes the sheet.
            selectedCodePos = -1
            searchListener.updateAppliedCodeValues(selectedCodeType, enteredCodeValue)
            dismissDialog()
        }
    }

    /**
     * Receives the result of voucher validation. Success goes on to the date and voucher error
     * rules, and failure marks the selected row as not applicable.
     */
    private fun handleVoucherCode(isSuccess: Boolean, selectedRedeemVoucher: RedeemVoucher?) {
        if (isSuccess) {
            if (codeType[selectedCodePos] == NativeBookingCodeType.Voucher) {
                // Handle validation
                handleVoucherCodeSelection(enteredCodeValue, selectedRedeemVoucher)
            } else {
                isPrefixError = false
                searchListener.updateAppliedCodeValues(selectedCodeType, enteredCodeValue)
                dismissDialog()
            }
        } else {
            isPrefixError = true
            codeApplyButton.isEnabled = false
            if (codeType[selectedCodePos] == NativeBookingCodeType.Voucher) {
                adapter.reloadAdapterForErrorMessage(
                    selectedCodePos,
                    context.resources.getString(R.string.NB_Search_Result_and_voucher_validation_voucher_not_applicable),
                    enteredCodeValue
                )
            } else {
                adapter.reloadAdapterForErrorMessage(
                    selectedCodePos,
                    context.getString(R.string.NB_Search_Confirmation_DoYouHaveACode_invalid_code_errortext),
                    enteredCodeValue
                )
            }
        }
    }

    /**
     * Runs the voucher info model's error rules for the stay dates and decides whether to keep the
     * sheet open or hand the voucher to the search listener.
     */
    private fun handleVoucherCodeSelection(codeString: String, selectedRedeemVoucher: RedeemVoucher?) {

        val isErrorFromActionSheet = true

        val errorTuple =
            nativeBookingViewModel?.voucherInfoModel?.let { voucherInfoModel ->
                val checkIn =
                    CommonUtility.GetFormattedDate(nativeBookingViewModel?.checkInDate.toString(), "yyyy-MM-dd").toString()
                val checkOut =
                    CommonUtility.GetFormattedDate(nativeBookingViewModel?.checkoutDate.toString(), "yyyy-MM-dd").toString()
                voucherInfoModel.showErrorMessagesForVouchers(
                    context,
                    nativeBookingViewModel,
                    selectedRedeemVoucher,
                    checkIn,
                    checkOut,
                    isErrorFromActionSheet
                )
            }

        // The sheet stays open only for an ActionSheetError that has a non-empty message. Every
        // other outcome is passed on, including a null errorTuple when the view model or voucher info
        // model is missing.
        if (errorTuple?.first == NativeBookingErrorScreen.ActionSheetError && errorTuple.second?.isNotEmpty() == true) {
            // Handle validation error
            adapter.reloadAdapterForErrorMessage(
                selectedCodePos,
                errorTuple.second,
                enteredCodeValue
            )
            // Apply stays disabled until the adapter reports a new code through
            // updateEnteredCodeString.
            codeApplyButton.isEnabled = false
        } else {
            // The listener is given a callback that dismisses this sheet, so it decides when to
            // close it. It also receives errorTuple, which may be null or carry a non-action-sheet
            // error.
            searchListener.handleNavigationToLinkVoucher(codeString, selectedCodeType, enteredCodeValue, selectedRedeemVoucher,
                { bottomSheetDialog.dismiss() }, errorTuple
            )
        }
    }

    /**
     * Must be called by the owner; constructing the class only builds the dialog.
     */
    fun showDialog() {
        bottomSheetDialog.show()
    }

    fun dismissDialog() {
        bottomSheetDialog.dismiss()
    }

    /**
     * Called by the adapter when a row is tapped; pos must be 0..2, otherwise codeType[pos]
     * throws.
     */
    override fun adapterItemClick(pos: Int) {
        selectedCodePos = pos
        selectedCodeType = codeType[pos]
        adapter.reloadAdapter(selectedCodeType)
    }

    /**
     * While the row shows an error, the typed text is not stored and apply stays disabled.
     * Otherwise the text is stored trimmed and apply is enabled, even when the result is empty,
     * which leads apply to the clear-code path.
     */
    override fun updateEnteredCodeString(codeEntered: String, enteredCodePos: Int, isErrorMsgVisible: Boolean) {
        selectedCodePos = enteredCodePos
        selectedCodeType = codeType[enteredCodePos]
        if (isErrorMsgVisible) {
            codeApplyButton.isEnabled = false
        } else {
            updateUserenteredCodeValue(codeEntered)
            codeApplyButton.isEnabled = true
        }
    }

    override fun updateUserenteredCodeValue(codeValue: String) {
        // Whitespace is trimmed, so " ABC12 " is stored as "ABC12", and a value of only spaces
        // becomes empty.
        enteredCodeValue = codeValue.trim()
    }
}
