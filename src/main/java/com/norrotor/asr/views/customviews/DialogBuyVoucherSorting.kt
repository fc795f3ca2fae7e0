/*
 * Shows a non-cancelable dialog that lists the given filter categories in a vertical RecyclerView
 * and reports which one the user taps. onCreate inflates the layout and calls setData. setData
 * gives the adapter the same list that the touch listener indexes into, so a tapped position maps
 * straight to a FilterCategory. Tapping a row fires the callback and closes the dialog. A
 * long-press or the done text closes it without a choice.
 */
package com.norrotor.asr.views.customviews

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.adapters.BuyVoucherSortFilterAdapter
import com.norrotor.asr.business.buyVoucher.FilterCategory
import com.norrotor.asr.databinding.BuyVoucherSortDialogBinding
import com.norrotor.asr.helpers.RecyclerItemClickListener

class DialogBuyVoucherSorting(private val context: Context, private val listOfFilters: List<FilterCategory>) :
    Dialog(context) {

    private lateinit var binding: BuyVoucherSortDialogBinding
    /**
     * Set by filterSelectionCallback, which must run before the user taps a row; reading it unset
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var callback: (FilterCategory) -> Unit

    private var dialog: Dialog? = Dialog(context)

    init {
        setCancelable(false)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BuyVoucherSortDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setData()
        binding.donetext.setOnClickListener {
            dismiss()
        }
    }

    private fun setData() {
        val adapter = BuyVoucherSortFilterAdapter(listOfFilters)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.addOnItemTouchListener(
            RecyclerItemClickListener(context, binding.recyclerView,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View?, position: Int) {
                        callback.invoke(listOfFilters[position])
                        dismiss()
                    }

                    override fun onLongItemClick(view: View?, position: Int) {
                        dismiss()
                    }
                })
        )
    }

    /**
     * Returns this so the callback can be chained between construction and show().
     */
    fun filterSelectionCallback(f: (FilterCategory) -> Unit): DialogBuyVoucherSorting {
        callback = f
        return this
    }

}
