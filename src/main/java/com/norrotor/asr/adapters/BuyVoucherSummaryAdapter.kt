/*
 * Lists the vouchers of a purchase summary, one row per voucher. Each row shows a count-prefixed
 * title and a subtotal rounded to two decimal places and formatted in the local currency.
 */
package com.norrotor.asr.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.R
import com.norrotor.asr.business.buyVoucher.Voucher
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.BuyVoucherSummaryItemBinding

class BuyVoucherSummaryAdapter(
    private var listOfVoucher: ArrayList<Voucher>,
    var context: Activity
) : RecyclerView.Adapter<BuyVoucherSummaryAdapter.VoucherViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BuyVoucherSummaryItemBinding.inflate(inflater, parent, false)
        return VoucherViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listOfVoucher.size;
    }

    override fun onBindViewHolder(vh: VoucherViewHolder, position: Int) {
        val item = listOfVoucher[position]
        // purchaseAs is compared without regard to case. Any value other than ForSelf takes
        // giftCount here.
        val isSelf = item.purchaseAs.lowercase() == "ForSelf".lowercase()
        val voucherCount = if (isSelf) "${item.mySelfCount}x " else "${item.giftCount}x "

        // The prefix is a string such as "3x ". A count of 1 shows the bare title, while a count
        // of 3 shows "3x " in front of both the title and the charges label.
        if (voucherCount == "1x ") vh.binding.vouchertitletext.text = item.voucherTitle
        else vh.binding.vouchertitletext.text = "${voucherCount}${item.voucherTitle}"

        val subtotal = Utility.roundToTwoDecimalPlaces(calculatedPrice(item))

        vh.binding.chargesvalue.text = Utility.displayAmountWithLocalCurrency(subtotal.toString())
        if (voucherCount == "1x ") vh.binding.chargestextlabel.text =
            context.getString(R.string.Buy_vouchers_charges)
        else vh.binding.chargestextlabel.text =
            "${voucherCount}${context.getString(R.string.Buy_vouchers_charges)}"
    }

    private fun calculatedPrice(data: Voucher): Double {
        // This test checks for AsGift, so a purchaseAs that matches neither value is priced with
        // mySelfCount.
        val isGift = data.purchaseAs.lowercase() == "AsGift".lowercase()
        val countpreference = if (isGift) data.giftCount else data.mySelfCount
        // The promo price is used when it is below the base price or when the base price truncates
        // to 0. For example, base 20.0 and promo 15.0 give 15.0, so a count of 3 costs 45.0.
        var price = if (data.promoPrice < data.basePrice || data.basePrice.toInt() == 0) {
            data.promoPrice
        } else {
            data.basePrice
        }
        return price * countpreference
    }

    inner class VoucherViewHolder(val binding: BuyVoucherSummaryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
