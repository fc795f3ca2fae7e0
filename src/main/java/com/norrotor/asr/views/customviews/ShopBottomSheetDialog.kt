/*
 * Builds a Material bottom sheet of shop actions and forwards taps to an IShopBottomSheet
 * listener. All setup runs in the constructor: the layout is inflated, the sheet container is made
 * transparent and click handlers are wired, so showDialog can be called right away. The buy-points
 * and buy-vouchers rows dismiss the sheet before calling the listener. The close icon only
 * dismisses it.
 */
package com.norrotor.asr.views.customviews

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrotor.asr.R

class ShopBottomSheetDialog(private val context: Context, private val listener: IShopBottomSheet) {

    private lateinit var bottomSheetDialog: BottomSheetDialog

    init {
        bottomSheetDialog = BottomSheetDialog(context)
        bottomSheetDialog.setContentView(R.layout.bootom_sheet_dialog_layout)
        // Clearing the design_bottom_sheet container's background leaves only the inflated
        // layout's own background visible.
        bottomSheetDialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        // This must run after setContentView, because the findViewById lookups search the inflated
        // layout and would return null before it.
        initializeData()
    }
    private fun initializeData() {
        val bottomSheetBuyPoints = bottomSheetDialog.findViewById<AsrCustomTextView>(R.id.buy_points_text)
        val bottomSheetBuyVouchers = bottomSheetDialog.findViewById<AsrCustomTextView>(R.id.buy_vouchers_text)
        val bottomSheetShopsVouchers = bottomSheetDialog.findViewById<AsrCustomTextView>(R.id.shop_text)
        val bottomSheetclose  = bottomSheetDialog.findViewById<ImageView>(R.id.imageView1)
        bottomSheetBuyPoints?.text = context.getString(R.string.Dashboard_member_buy_points)
        bottomSheetBuyVouchers?.text = context.getString(R.string.Buy_vouchers_title)
        // shop_text gets a label but no click listener, so tapping it does nothing.
        bottomSheetShopsVouchers?.text = context.getString(R.string.Buy_points_shop)
        bottomSheetBuyPoints?.isClickable = true
        bottomSheetBuyPoints?.setOnClickListener {
            // The sheet closes before the listener runs, so a fragment opened by the listener is
            // not left behind an open sheet.
            dismissDialog()
            listener.openBuyPointsFragment()

        }
        bottomSheetBuyVouchers?.isClickable = true
        bottomSheetBuyVouchers?.setOnClickListener {
            dismissDialog()
            listener.openBuyVoucherFragment()

        }

        bottomSheetclose?.isClickable = true
        bottomSheetclose?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
    }


    fun showDialog() {
        bottomSheetDialog.show()
    }

    fun dismissDialog()
    {
        bottomSheetDialog.dismiss()
    }
}
