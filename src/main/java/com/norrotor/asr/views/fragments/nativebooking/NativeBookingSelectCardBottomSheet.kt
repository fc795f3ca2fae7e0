/*
 * Shows a bottom sheet that lists the supported card types, lets the user pick one, and reports
 * the chosen type to the listener when Apply is tapped. The constructor builds the dialog, binds
 * its views and then fills them, in that order, because filling uses the bound views. Callers only
 * need to call showBottomSheetDialog afterwards. The chosen card is kept in selectedItem between
 * the row tap and the Apply tap.
 */
package com.norrotor.asr.views.fragments.nativebooking

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrotor.asr.R
import com.norrotor.asr.adapters.nativebooking.CardTypeSpinnerAdapter
import com.norrotor.asr.business.reservation.CardSupported
import com.norrotor.asr.helpers.RecyclerItemClickListener
import com.norrotor.asr.views.customviews.AsrCustomButton
import com.norrotor.asr.views.customviews.AsrCustomTextView

class NativeBookingSelectCardBottomSheet(
    private val context: Context,
    private val cardList: List<CardSupported>,
    private val selectedCardType: String,
    private val mListener: INativeBookingPaymentCardGuaranteeFragment
) {

    private lateinit var mLayoutManager1: LinearLayoutManager
    private lateinit var recyclerViewList: RecyclerView
    private lateinit var ApplyButton: AsrCustomButton
    private lateinit var DialogCrossButton: ImageView
    private lateinit var SortByTV: AsrCustomTextView
    private val bottomSheetDialog: BottomSheetDialog = BottomSheetDialog(context)
    /**
     * Stays null until a row is tapped, even when selectedCardType is preset, so pressing Apply
     * with only a preset type closes the sheet without calling the listener.
     */
    private var selectedItem: CardSupported? = null
    init {
        bottomSheetDialog.setContentView(R.layout.nb_code_bottom_sheet_dialog_layout)
        // Makes the Material sheet container transparent so only the inflated layout's own
        // background is drawn; the safe calls skip this if the window or container is not found.
        bottomSheetDialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(
            android.R.color.transparent
        )
        initializeViews()
        initializeData()
    }

    private fun initializeViews() {

        // Each of the !! lookups throws if the layout lacks that id, so the layout file and these
        // ids must change together.
        SortByTV = bottomSheetDialog.findViewById(R.id.doYouHaveCodeDialogTV)!!
        recyclerViewList = bottomSheetDialog.findViewById(R.id.CodeListRecyclerView)!!
        ApplyButton = bottomSheetDialog.findViewById(R.id.CodeApplyBtn)!!
        ApplyButton.setOnClickListener { applyButtonClick() }
        DialogCrossButton = bottomSheetDialog.findViewById(R.id.codeBottomDialogCrossBtn)!!
        DialogCrossButton.setClickable(true)
        DialogCrossButton.setVisibility(View.VISIBLE)
        DialogCrossButton.setOnClickListener { crossButtonClick() }
    }

    private fun crossButtonClick() {
        bottomSheetDialog.dismiss()
    }

    private fun applyButtonClick() {
        // The sheet is dismissed before the listener is notified, and a card whose cardType is
        // null is reported as an empty string.
        bottomSheetDialog.dismiss()
        selectedItem?.let { mListener.callAfterSelectingCard(it.cardType ?: "") }
    }

    private fun initializeData() {

        SortByTV.setText(context.getString(R.string.NB_Payment_Method_select_card_type_bottomsheet_title))
        ApplyButton.setText(context.getString(R.string.NB_Payment_Method_select_card_type_bottomsheet_apply))
        // Apply starts enabled only when a card type is passed in; for example, an empty string
        // leaves it disabled until a row is tapped.
        ApplyButton.isEnabled = selectedCardType.length > 0
        recyclerViewList.isNestedScrollingEnabled = false
        mLayoutManager1 = LinearLayoutManager(context)
        recyclerViewList.setLayoutManager(mLayoutManager1)
        val adapter = CardTypeSpinnerAdapter(cardList, selectedCardType)
        recyclerViewList.adapter = adapter
        recyclerViewList.addOnItemTouchListener(
            RecyclerItemClickListener(
                context,
                recyclerViewList,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(
                        view: View?,
                        position: Int
                    ) {
                        // The click position indexes cardList directly, so the adapter's rows must
                        // stay in the same order as cardList.
                        selectedItem = cardList.get(position)
                        adapter.reloadAdapter(selectedItem)
                        // selectedItem was just set from the list and cannot be null here, so any
                        // row tap enables Apply.
                        ApplyButton.isEnabled = selectedItem != null
                    }

                    // Long presses are ignored.
                    override fun onLongItemClick(
                        view: View?,
                        position: Int
                    ) {
                    }
                })
        )
    }

    /**
     * Can be called right after construction, because init has already set up the views and the
     * data.
     */
    fun showBottomSheetDialog() {
        bottomSheetDialog.show()
    }
}
