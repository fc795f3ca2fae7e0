/*
 * Fills a list of per-room charge summaries for a booking confirmation, with one row for each pair
 * of apartment and rate plan. Each bind writes the confirmation number, room label, night count,
 * stay total and cancellation text. It then shows or hides optional sections for taxes, selected
 * add-ons, a voucher, redeemed points and bonus points, based on the rate plan's values. Tax rows
 * are inflated into a container by hand, while add-ons go into a nested list run by
 * NativeBookingConfirmationChargesInfo. Money texts pass through the view model's
 * property-currency formatter, so they become null when the view model is null.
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
import com.norrotor.asr.databinding.NativeBookingConfirmationRoomsDescRecyclerItemBinding
import com.norrotor.asr.views.customviews.AsrCustomTextView

/**
 * The room list is only read by position, never changed here. The view model is nullable, so every
 * formatting call on it uses ?. and yields null when the view model is absent.
 */
class NativeBookingSummaryChargesAdapter(
    private val context: Context,
    private val roomsInfoList: List<Pair<Apartments, RatePlan>>,
    private var nativeBookingViewModel: NativeBookingViewModel?
) : RecyclerView.Adapter<NativeBookingSummaryChargesAdapter.NativeBookingSummaryChargesViewHolder>() {


    /**
     * Holds only the generated binding; onBindViewHolder reaches every view through it.
     */
    inner class NativeBookingSummaryChargesViewHolder(val binding: NativeBookingConfirmationRoomsDescRecyclerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * One row for each apartment and rate plan pair.
     */
    override fun getItemCount(): Int {
        return roomsInfoList.size
    }


    override fun onBindViewHolder(
        holder: NativeBookingSummaryChargesViewHolder,
        position: Int
    ) {

        // A fresh list is made on each bind, so add-ons from a previously bound position are not
        // carried over. It is filled only when the rate plan reports selected add-ons.
        val addOnsList = mutableListOf<AddOnList>()
        val roomsInfoPair =
            roomsInfoList[position]
        val apartment = roomsInfoPair.first
        val ratePlan = roomsInfoPair.second

        holder.binding.confirmationlabel.text =
            java.lang.String.format(
                context.getString(R.string.NB_Confirmation_confirmation_no),
                ratePlan?.confirmationNumber
            )

        // The room number is position plus one, so the pair at position 0 is shown as room 1.
        holder.binding.roomtypevaluetext.text = java.lang.String.format(
            context.getString(R.string.NB_Confirmation_room_number_room_type_room_rate),
            position + 1,
            apartment?.apartmentName,
            ratePlan?.ratePlanName
        )

        holder.binding.chargeslabeltext.text = context.getString(R.string.NB_Confirmation_charges)

        // The night count is the size of the nightly rate list, so three entries give 3 nights.
        holder.binding.noofnighttext.text = java.lang.String.format(
            context.getString(R.string.NB_Confirmation_n_nights),
            ratePlan?.nightlyRate?.size
        )

        // totalStayRate is handed to the formatter as its string form.
        holder.binding.chargesvaluetext.text =
            nativeBookingViewModel?.getAmountStringWithPropertyCurrency(
                ratePlan?.totalStayRate.toString()
            )

        holder.binding.feestaxeslabeltext.text =
            context.getString(R.string.NB_Confirmation_fees_and_taxes)

        holder.binding.addonslaeltext.text =
            context.getString(R.string.NB_Confirmation_add_ons_incl_tax)

        holder.binding.cancellationpolicytext.text =
            context.getString(R.string.NB_Confirmation_cancellation_policy)

        // The guarantee and cancellation descriptions are joined with no separator between them.
        holder.binding.cancellationpolicyvaluetext.text =
            ratePlan?.guaranteeDescription + ratePlan?.cancellationDescription

        // A null or empty tax list hides both the label and the tax container.
        if (ratePlan?.taxes.isNullOrEmpty()) {

            holder.binding.feestaxeslabeltext.visibility = View.GONE
            holder.binding.TaxsFeesLayout.visibility = View.GONE
        } else {
            holder.binding.feestaxeslabeltext.visibility = View.VISIBLE
            // Clears tax rows left from an earlier bind of this recycled holder; without this,
            // rows would pile up on each rebind.
            holder.binding.TaxsFeesLayout.removeAllViews()

            if (!ratePlan?.taxes.isNullOrEmpty()) {
                // Inflates one row per tax entry without a parent, then appends it to the
                // container, so two taxes give two rows.
                for (i in 0 until ratePlan?.taxes?.size!!) {
                    val view =
                        LayoutInflater.from(context)
                            .inflate(
                                R.layout.native_booking_confirmation_room_recyclerview_item,
                                null
                            )

                    // Both lookups are used with ?., so a missing id leaves that row's text unset
                    // instead of failing.
                    val textValueLabel =
                        view.findViewById<AsrCustomTextView>(R.id.valuelabeltext)
                    val textValue =
                        view.findViewById<AsrCustomTextView>(R.id.valuetext)

                    textValueLabel?.text = ratePlan?.taxes?.get(i)?.taxDescription
                    textValue?.text =
                        nativeBookingViewModel?.getAmountStringWithPropertyCurrency(
                            ratePlan?.taxes?.get(i)?.calculatedTaxAmount.toString()
                        )

                    holder.binding.TaxsFeesLayout.addView(view)

                }
            }
        }

        // Add Ons
        if (ratePlan!!.selectedAddOnsCount > 0) {
            // Copies only the add-ons flagged as selected; a positive selected count is what opens
            // this section.
            ratePlan.addOnList?.filter { it.isAddOnSelected }?.forEach {
                addOnsList.add(it)
            }

            // The nested list gets a new adapter and a vertical layout manager on every bind.
            val adapter =
                NativeBookingConfirmationChargesInfo(
                    addOnsList
                )
            holder.binding.addonsRecyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            holder.binding.addonsRecyclerView.adapter = adapter
        } else {
            // With no selected add-ons, the label and the nested list are hidden.
            holder.binding.addonslaeltext.visibility = View.GONE
            holder.binding.addonsRecyclerView.visibility = View.GONE
        }

        val voucherRateRedeemed =
            ratePlan.totalVoucherRedeemedRoomWisePropertyCurrency

        // Hidden when the amount is null, empty or exactly "0". A text such as "0.00" does not
        // match, so the section still shows.
        if (voucherRateRedeemed.isNullOrEmpty() || ratePlan.totalVoucherRedeemedRoomWisePropertyCurrency == "0") {
            holder.binding.VoucherRedeemedLayout.visibility = View.GONE
        } else {
            holder.binding.VoucherRedeemedLayout.visibility = View.VISIBLE

            // The title uses voucherTitle and falls back to voucherEnTitle only when the first is
            // null.
            var voucherTitle : String?

            voucherTitle = nativeBookingViewModel?.voucherInfoModel?.selectedVoucher?.voucherTitle
            if (voucherTitle == null)
                voucherTitle =
                    nativeBookingViewModel?.voucherInfoModel?.selectedVoucher?.voucherEnTitle

            // For a selected voucher of category "rate" or "discount_rate", only the title is
            // shown and the amount text is cleared. Any other category, or no selected voucher,
            // also shows the formatted redeemed amount.
            if (nativeBookingViewModel?.voucherInfoModel?.selectedVoucher != null && (nativeBookingViewModel?.voucherInfoModel?.selectedVoucher?.category == "rate"  || nativeBookingViewModel?.voucherInfoModel?.selectedVoucher?.category == "discount_rate")) {

                holder.binding.VoucherRedeemedTV.text =
                    java.lang.String.format(
                        context.getString(R.string.NB_Confirmation_voucher_redeemed),
                        voucherTitle
                    )

                holder.binding.VoucherRedeemedRateTV.text = ""
            } else {

                holder.binding.VoucherRedeemedTV.text =
                    java.lang.String.format(
                        context.getString(R.string.NB_Confirmation_voucher_redeemed),
                        voucherTitle
                    )

                val voucherRate =
                    nativeBookingViewModel?.getAmountStringWithPropertyCurrency(voucherRateRedeemed.toString())

                holder.binding.VoucherRedeemedRateTV.text = voucherRate
            }
        }


        // This check runs after the voucher block, so when the flag is true it hides the section
        // even if it was just made visible.
        if (nativeBookingViewModel?.apartmentInfoModel?.isVoucherTaggedRoomsUnavailable == true)
            holder.binding.VoucherRedeemedLayout.visibility = View.GONE

        // Hidden when the displayed points are null, empty, or "0" after trimming. When shown, the
        // amount comes from displayAmountRedeemed, while the label shows the trimmed points.
        if (ratePlan.displayPointsRedeemed.isNullOrEmpty() || ratePlan.displayPointsRedeemed?.trim() == "0") {
            holder.binding.PointsRedeemedLayout.visibility = View.GONE
        } else {
            holder.binding.PointsRedeemedLayout.visibility = View.VISIBLE
            val pointsRedeemedRate =
                nativeBookingViewModel?.getAmountStringWithPropertyCurrency(ratePlan.displayAmountRedeemed.toString())
            holder.binding.PointsRedeemedTV.text =
                java.lang.String.format(
                    context.getString(R.string.NB_Confirmation_points_redeemed),
                    ratePlan.displayPointsRedeemed.toString().trim()
                )
            // The formatted amount is prefixed with "(-".
            holder.binding.PointsRedeemedRateTV.text = "(-$pointsRedeemedRate"
        }


        // The bonus section needs both the bonus amount and the bonus points to be present, with
        // the points not "0" after trimming.
        if (ratePlan.displayBonusAmountRedeemed.isNullOrEmpty() || ratePlan.displayBonusPointsRedeemed.isNullOrEmpty() || ratePlan.displayBonusPointsRedeemed?.trim() == "0") {
            holder.binding.PointsPromotionLayout.visibility = View.GONE
        } else {
            holder.binding.PointsPromotionLayout.visibility = View.VISIBLE

            // The bonus points go through the view model's points formatter and are then trimmed.
            // The bonus amount below is shown as stored, without currency formatting.
            val bonusPoints =
                nativeBookingViewModel?.getFormattedPointsString(ratePlan.displayBonusPointsRedeemed)
                    ?.trim()
            holder.binding.PointsPromotionTV.text =
                java.lang.String.format(
                    context.getString(R.string.NB_Bonus_Points_title),
                    bonusPoints
                )
            holder.binding.PointsPromotionRateTV.text = "(-${ratePlan.displayBonusAmountRedeemed}"
        }
    }

    /**
     * The binding is inflated with attachToParent false, because the RecyclerView attaches the row
     * view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NativeBookingSummaryChargesViewHolder {
        return NativeBookingSummaryChargesViewHolder(
            NativeBookingConfirmationRoomsDescRecyclerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


}
