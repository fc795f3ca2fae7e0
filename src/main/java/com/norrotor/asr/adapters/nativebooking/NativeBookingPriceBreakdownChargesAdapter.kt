/*
 * Renders one price-breakdown row per booked room, each built from an (Apartments, RatePlan) pair
 * in dataList. Binding reads the pair's rate-plan amounts and passes each one through the view
 * model's property-currency formatter. It also reads the view model's selected voucher to decide
 * how the voucher line reads. For each row it attaches two nested lists, one for taxes and one for
 * selected add-ons, each with its own adapter. Taps on the charges label and the redeemed-points
 * label are passed to the listener with the row position.
 */
package com.norrotor.asr.adapters.nativebooking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.AddOnList
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.databinding.NativeBookingPricebreakDownListItemBinding
import com.norrotor.asr.views.fragments.nativebooking.summaryPayment.INativeBookingPriceBreakDownFragment
import java.util.Locale
import kotlin.Pair

/**
 * A null dataList yields an empty list rather than an error; the context is used for string
 * resources and for the nested lists' layout managers.
 */
class NativeBookingPriceBreakdownChargesAdapter(
    var context: Context,
    var dataList: MutableList<Pair<Apartments, RatePlan>>?,
    var listener: INativeBookingPriceBreakDownFragment,
    private val nativeBookingViewModel: NativeBookingViewModel

) :
    RecyclerView.Adapter<NativeBookingPriceBreakdownChargesAdapter.ViewHolder>() {

    /**
     * Holds the generated binding so onBindViewHolder can reach every view in the row layout
     * directly.
     */
    class ViewHolder(var binding: NativeBookingPricebreakDownListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflated without a parent view group, so the root is not attached here; RecyclerView
         * attaches it when the holder is laid out.
         */
        val binding = NativeBookingPricebreakDownListItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list is treated as zero rows, so no bind call happens for it.
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Safe-call chains below tolerate a missing pair or rate plan, but position must be below
        // dataList.size.
        val currentItemData = dataList?.get(position)
        // Rooms are numbered from one, so the row at position 0 is shown as room 1.
        val roomNumber = position + 1

        holder.binding.roomtypevaluetext.setText(
            String.format(
                context.getString(R.string.NB_Price_Breakdown_room_number_room_type),
                roomNumber,
                currentItemData?.first?.apartmentName
            )
        )

        // The night count is the number of entries in the rate plan's nightlyRate list, so three
        // nightly rates give three nights.
        holder.binding.nightvaluelabeltext.setText(
            String.format(
                context.getString(R.string.NB_Price_Breakdown_n_nights),
                currentItemData?.second?.nightlyRate?.size
            )
        )

        holder.binding.chargesvaluetext.setText(
            nativeBookingViewModel.getAmountStringWithPropertyCurrency(
                currentItemData?.second?.totalStayRate.toString()
            )
        )

        holder.binding.feestaxesvaluetext.setText(
            nativeBookingViewModel.getAmountStringWithPropertyCurrency(
                currentItemData?.second?.totalTax.toString()
            )
        )

        // NB and NP rate plans show neither redeemed points nor redeemed vouchers
        if (currentItemData?.second?.ratePlanIdentifier?.lowercase(Locale.ROOT) == "NB".lowercase(
                Locale.ROOT
            ) || currentItemData?.second?.ratePlanIdentifier?.lowercase(Locale.ROOT) == "NP".lowercase(
                Locale.ROOT
            )
        ) {
            // For NB and NP plans both redemption rows are hidden, whatever amounts the rate plan
            // carries.
            holder.binding.reedemedasrrellayout.visibility = View.GONE
            holder.binding.VoucherRedeemedRelLayout.visibility = View.GONE
        } else {

            // The points row is shown only when the room-wise points string is non-empty and,
            // after trimming, is not "0"; for example " 0 " falls into the else branch.
            if (!currentItemData?.second?.totalPointsRedeemedRoomWise.isNullOrEmpty()) {

                if (currentItemData?.second?.totalPointsRedeemedRoomWise?.trim() != "0") {

                    holder.binding.reedemedasrrellayout.visibility = View.VISIBLE

                    val redeemedASRPointsChargePropertyCurrencyAmountText =
                        nativeBookingViewModel.getAmountStringWithPropertyCurrency(
                            (currentItemData?.second?.totalRedeemASRPointsChargesRoomWisePropertyCurrency
                                ?: 0.0).toString()
                        )
                    // Points and their currency value share one label; for points "1200" the text
                    // reads 1200 followed by the formatted amount in "(-…)".
                    holder.binding.reedemedasrpointsvaluetext.text =
                        currentItemData?.second?.totalPointsRedeemedRoomWise.toString().trim() + " " + "(-" + redeemedASRPointsChargePropertyCurrencyAmountText + ")"
                }
                else{
                    // Setting the text to "0" also disables the click callback, because the
                    // listener below checks for exactly this text; the label's drawables are
                    // cleared so it does not look tappable.
                    holder.binding.reedemedasrpointsvaluetext.text = "0"
                    holder.binding.reedemedasrpointslabeltext.isClickable = false
                    holder.binding.reedemedasrpointslabeltext.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            } else {
                holder.binding.reedemedasrpointsvaluetext.text = "0"
                holder.binding.reedemedasrpointslabeltext.isClickable = false
                holder.binding.reedemedasrpointslabeltext.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            // Only the literal strings "0" and "0.0" count as zero here, so a value such as "0.00"
            // still shows the voucher row.
            if (!currentItemData?.second?.totalVoucherRedeemedRoomWisePropertyCurrency.isNullOrEmpty() && currentItemData?.second?.totalVoucherRedeemedRoomWisePropertyCurrency != "0" && currentItemData?.second?.totalVoucherRedeemedRoomWisePropertyCurrency != "0.0") {

                holder.binding.VoucherRedeemedRelLayout.visibility = View.VISIBLE

                // Because && binds tighter than ||, this reads as (voucher selected and category
                // "rate") or category "discount_rate". Either case shows the label with an empty
                // value.
                if ((nativeBookingViewModel.voucherInfoModel?.selectedVoucher) != null && nativeBookingViewModel.voucherInfoModel?.selectedVoucher?.category == "rate" || nativeBookingViewModel.voucherInfoModel?.selectedVoucher?.category == "discount_rate") {
                    holder.binding.voucherlabeltext.text =
                        context.getString(R.string.NB_Price_Breakdown_voucher_redeemed)
                    holder.binding.vouchervaluetext.text = ""
                } else {
                    holder.binding.voucherlabeltext.text =
                        context.getString(R.string.NB_Price_Breakdown_voucher_redeemed)
                    // Other voucher categories show the room's voucher amount as a negative in
                    // parentheses, with a null amount defaulting to 0.0.
                    holder.binding.vouchervaluetext.text = "(-" +
                            nativeBookingViewModel.getAmountStringWithPropertyCurrency(
                                (currentItemData?.second?.totalVoucherRedeemedRoomWisePropertyCurrency
                                    ?: 0.0).toString()
                            ) + ")"
                }
            } else {
                holder.binding.VoucherRedeemedRelLayout.visibility = View.GONE
            }
        }

        // Payment type is compared without regard to case, so "PREPAID" and "prepaid" both take
        // the payable-now branch; any other type, including null, uses the payable-later amount.
        if (currentItemData?.second?.ratePlanPaymentType?.lowercase(Locale.ROOT) == "Prepaid".lowercase(
                Locale.ROOT
            )
        ) {

            var totalPayableNowAmount: String = ""
            // When the amount is empty, neither the label nor the value is set in this bind. Both
            // branches write to the same payable-now views.
            if (!currentItemData?.second?.totalPayableNowRoomWisePropertyCurrency.isNullOrEmpty()) {
                totalPayableNowAmount =
                    currentItemData?.second?.totalPayableNowRoomWisePropertyCurrency ?: ""
                holder.binding.payeblenowlabeltext.text =
                    context.getString(R.string.NB_Price_Breakdown_total)
                holder.binding.payeblenowvaluetext.text =
                    nativeBookingViewModel.getAmountStringWithPropertyCurrency(
                        totalPayableNowAmount
                    )
            }
        } else {

            var totalPayableLaterAmount: String = ""
            if (!currentItemData?.second?.totalPayableLaterRoomWisePropertyCurrency.isNullOrEmpty()) {

                totalPayableLaterAmount =
                    nativeBookingViewModel.getAmountStringWithPropertyCurrency(
                        currentItemData?.second?.totalPayableLaterRoomWisePropertyCurrency.toString()
                    )

                holder.binding.payeblenowlabeltext.text =
                    context.getString(R.string.NB_Price_Breakdown_total)
                holder.binding.payeblenowvaluetext.text = totalPayableLaterAmount
            }
        }

        // A null add-on charge is shown as a formatted 0.0 rather than left blank.
        holder.binding.addonsvaluetext.setText(
            nativeBookingViewModel.getAmountStringWithPropertyCurrency(
                (currentItemData?.second?.totalAddOnsChargesRoomWisePropertyCurrency ?: 0.0).toString()
            )
        )

        // A new taxes adapter and layout manager are created on every bind, so the nested list
        // always reflects the rate plan currently bound to this row.
        if (!currentItemData?.second?.taxes.isNullOrEmpty()) {
            holder.binding.feestaxesrellayout.visibility = View.VISIBLE
            holder.binding.feestaxesRecyclerView.visibility = View.VISIBLE

            val adapter = NativeBookingPricebreakdownTaxesAdapter(
                context,
                currentItemData?.second?.taxes,
                nativeBookingViewModel
            )
            holder.binding.feestaxesRecyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            holder.binding.feestaxesRecyclerView.adapter = adapter
        } else {
            holder.binding.feestaxesrellayout.visibility = View.GONE
            holder.binding.feestaxesRecyclerView.visibility = View.GONE
        }

        // Only add-ons flagged as selected are shown; an empty result hides the add-ons block
        // entirely.
        val selectedAddOnListPerRoom: ArrayList<AddOnList> = getSelectedAddonsList(position)
        if (selectedAddOnListPerRoom.isNullOrEmpty() == false) {
            holder.binding.addonsrellayout.visibility = View.VISIBLE
            holder.binding.addonsRecyclerView.visibility = View.VISIBLE
            holder.binding.addonslaeltext.setText(context.getString(R.string.NB_Price_Breakdown_Add_ons_incl_tax))

            val adapter = NativeBookingPriceBreakdownAddonsAdapter(
                context,
                selectedAddOnListPerRoom
            )
            holder.binding.addonsRecyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            holder.binding.addonsRecyclerView.adapter = adapter
        } else {
            holder.binding.addonsrellayout.visibility = View.GONE
            holder.binding.addonsRecyclerView.visibility = View.GONE
        }

        // The divider is hidden only on the last row; with three rooms, position 2 has no divider.
        if (position == (dataList?.size ?: 0) - 1) {
            holder.binding.dividerline.visibility = View.GONE
        } else {
            holder.binding.dividerline.visibility = View.VISIBLE
        }

        // The position captured at bind time is what the listener receives when the label is
        // tapped.
        holder.binding.chargeslabeltext.setOnClickListener {
            listener.chargesPerItemClick(position)
        }

        holder.binding.reedemedasrpointslabeltext.setOnClickListener {

            // The callback fires only when the points value is not "0", which is the text the
            // no-points branches set.
            if (holder.binding.reedemedasrpointsvaluetext.text != "0") {
                listener.reedemedAsrPointsClick(position)
            }
        }

    }


    /**
     * Returns a new list holding the rate plan's add-ons whose isAddOnSelected is true, in their
     * original order. A missing pair, rate plan or add-on list gives an empty list instead of
     * null, so callers need no null check.
     */
    private fun getSelectedAddonsList(position: Int): ArrayList<AddOnList> {

        val listAddOns: ArrayList<AddOnList> = ArrayList<AddOnList>()
        val selectedAddOns: List<AddOnList>? = dataList?.get(position)?.second?.addOnList?.filter { it.isAddOnSelected }

        if (selectedAddOns != null) {

            for (selectedAddOn in selectedAddOns) {
                listAddOns.add(selectedAddOn)
            }
        }

        return listAddOns
    }


}
