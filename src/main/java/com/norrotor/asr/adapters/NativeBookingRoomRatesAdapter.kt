/*
 * Fills a RecyclerView with the rate plans of one apartment, one row per RatePlan in itemsList.
 * Each row shows either an error message or the price block, plus optional earn-points, campaign
 * and tag sections, and a select button that reflects how many rooms are already chosen. The price
 * and its label follow the stay sort option held in the shared NativeBookingViewModel. Taps on
 * "more details" and on the select button pass the row's RatePlan to the callback, and the select
 * tap also passes the apartment and both positions.
 */
package com.norrotor.asr.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.NativeBookingRoomRatesListBinding
import com.norrotor.asr.views.customviews.AsrCustomTextView
import com.norrotor.asr.views.fragments.nativebooking.callback.INativeBookingRoomsListingFragment

/**
 * parentposition is never read inside this adapter; it is only handed back to the callback with
 * the row position, so the receiver can tell which apartment row the tapped rate belongs to.
 */
class NativeBookingRoomRatesAdapter(
    private val mContext: Context,
    private val itemsList: List<RatePlan>,
    private val nativebookingviewmodel: NativeBookingViewModel,
    private val selectedApartment: Apartments,
    private val parentposition:Int,
    private val callback: INativeBookingRoomsListingFragment
): RecyclerView.Adapter<NativeBookingRoomRatesAdapter.RoomRatesListingHolder>() {

    /**
     * The holder keeps only the generated binding, and every row view is reached through it.
     */
    inner class  RoomRatesListingHolder(val binding:NativeBookingRoomRatesListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomRatesListingHolder {
        /**
         * The row is inflated with the parent for layout params but not attached (false), since
         * RecyclerView attaches it itself.
         */
        val binding = NativeBookingRoomRatesListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoomRatesListingHolder(binding)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onBindViewHolder(holder: RoomRatesListingHolder, position: Int) {
        // run makes the binding the receiver, so view ids such as RoomRateTypeTextView resolve as
        // its properties.
        holder.binding.run {
            val item = itemsList[position]
            RoomRateTypeTextView.text=item.ratePlanName
            RateDescTV.text=item.guaranteeDescription
            usercurrencyvalue.text= "${Utility.userPreferenceCurrency} "
            MoreDetailsTV.text=mContext.getString(R.string.NB_Room_Rates_more_details)
            // Rows are recycled, so both branches set visibility on both views; a non-empty error
            // message hides the whole price block and shows the message instead.
            if (!item.roomAmountNotAvailableErrMsg.isNullOrEmpty()){
                withouterrorlinlayout.visibility=View.GONE
                roomerrorTextView.visibility=View.VISIBLE
                roomerrorTextView.text=item.roomAmountNotAvailableErrMsg
            }
            else {
                withouterrorlinlayout.visibility=View.VISIBLE
                roomerrorTextView.visibility=View.GONE
            }

            if (!item.roomAmountNotAvailableErrMsg.isNullOrEmpty()){
               withouterrorlinlayout.visibility=View.GONE
               roomerrorTextView.visibility=View.VISIBLE
               roomerrorTextView.text=item.roomAmountNotAvailableErrMsg
            }
            else {
                withouterrorlinlayout.visibility=View.VISIBLE
                roomerrorTextView.visibility=View.GONE
            }

            // The else branch hides EarnPtsTV as well as its container, while the if branch only
            // shows the container again.
            if (!item.displayEarnUptoPoints.isNullOrEmpty()){
                EarnPointsRelLayout.visibility=View.VISIBLE
                EarnPtsTV.text=item.displayEarnUptoPoints
            } else{
                EarnPointsRelLayout.visibility=View.GONE
                EarnPtsTV.visibility=View.GONE
             }
           TaxFeeTV.text=item.displayTaxIncludeExcludeMsg

            if (!item.campaignName.isNullOrEmpty()) {
                bonusrellayour.visibility=View.VISIBLE
                bonusPtsTV.text=item.campaignName
            } else{
                bonusrellayour.visibility=View.GONE
               }

            // Only the last row hides its divider; with 3 plans, position 2 hides it.
            if (position== (itemsList.size) -1){
                RoomRatesDividerLine.visibility=View.GONE
            }

            // selectedRoomsCount is a string: null, empty or "0" means not selected. "1" shows "1"
            // plus the singular room text, and "3" shows "3" plus the plural text.
            if (!item.selectedRoomsCount.isNullOrEmpty() && item.selectedRoomsCount != "0"){
                RoomRateSelectBtn.isSelected=true
                if (item.selectedRoomsCount == "1") {
                    RoomRateSelectBtn.text =
                        "${item.selectedRoomsCount} ${mContext.getString(R.string.NB_Property_Result_TopBar_Room)}"
                }else {
                    RoomRateSelectBtn.text =
                        "${item.selectedRoomsCount} ${mContext.getString(R.string.NB_Property_Result_TopBar_Rooms)}"
                }
                RoomRateSelectBtn.setTextColor(mContext.getColor(R.color.asr_white_color))
                // The up-arrow is placed in the end slot of the compound drawables; the unselected
                // branch clears all four slots.
                RoomRateSelectBtn.setCompoundDrawablesWithIntrinsicBounds(null,null,
                    AppCompatResources.getDrawable(mContext,R.drawable.country_drop_up_arrow),null)
            }
            else {
                RoomRateSelectBtn.text=mContext.getString(R.string.NB_Room_Rates_select)
                RoomRateSelectBtn.isSelected=false
                RoomRateSelectBtn.setTextColor(mContext.getColor(R.color.terms_page_asr_mobile_text_color))
                RoomRateSelectBtn.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
            }

            // A null list and an empty list both hide the tag layout. Otherwise one tag view is
            // inflated per non-empty entry and appended, and null or empty entries are skipped.
            if (item.displayRateTags != null){
                if (item.displayRateTags!!.isNotEmpty()){
                    ratetagsflexlayout.visibility=View.VISIBLE
                    val size = item.displayRateTags!!.size
                    for (i in 0 until size) {
                        if (!item.displayRateTags!![i].isNullOrEmpty()) {
                            val inflater = LayoutInflater.from(mContext)
                            val inflatedView = inflater.inflate(R.layout.native_booking_rate_tags_item, null)
                            val RoomRateTagTV = inflatedView.findViewById<AsrCustomTextView>(R.id.RoomRateTagTV)
                            RoomRateTagTV.text = item.displayRateTags!![i]
                            ratetagsflexlayout.addView(inflatedView)
                        }
                    }
                }
                else{
                    ratetagsflexlayout.visibility=View.GONE
                }
            } else{
                ratetagsflexlayout.visibility=View.GONE
            }

            // Both listeners capture the position passed to this bind call, not the holder's
            // current adapter position.
            MoreDetailsTV.setOnClickListener {
                MoreDetailsClick(position)
            }

            RoomRateSelectBtn.setOnClickListener {
                SelectButtonClick(position)
            }

            // Strike-through and price fields are filled after the rest of the row, from the same
            // RatePlan.
            initializeRateData(holder.binding,item)
        }
    }

    /**
     * The count is the size of the list given at construction; this adapter never changes that
     * list.
     */
    override fun getItemCount(): Int {
        return  itemsList.size
    }

    private fun initializeRateData(viewHolder: NativeBookingRoomRatesListBinding, selectedrateplan: RatePlan){
       viewHolder.run {
           // A non-empty strikethroughRate shows the savings percentage and the old price. The
           // strike flag is OR'ed into the existing paint flags, so any other flags are kept.
           if (!selectedrateplan.strikethroughRate.isNullOrEmpty()){
               SavePerTV.visibility=View.VISIBLE
               StrikedcurrencyTV.visibility=View.VISIBLE
               StrikedPointsDisplayByTV.visibility=View.VISIBLE
               SavePerTV.text = selectedrateplan.displaySavePercentage
               StrikedPointsDisplayByTV.paintFlags = StrikedPointsDisplayByTV.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
               StrikedcurrencyTV.text = "${Utility.userPreferenceCurrency} "
               StrikedPointsDisplayByTV.text= selectedrateplan.displayStrikethroughRatePrefCurr
           } else {
               SavePerTV.visibility=View.GONE
               StrikedcurrencyTV.visibility=View.GONE
               StrikedPointsDisplayByTV.visibility=View.GONE
           }
           // The price shown follows the view model's sort option. PerNight uses the per-night
           // rate with its label, TotalStay uses the total-stay rate with its label, and any other
           // value leaves both texts as they were.
           if (nativebookingviewmodel.apartmentInfoModel.selectedStaySortOptionForRooms==Configurations.PropertyListSortingOptions.PerNight){
               Roomshotelratevalue.text=selectedrateplan.displayPerNightRatePrefCurr
               Roomstaytypevalue.text=" ${mContext.getString(R.string.NB_Property_Result_Per_Night_text)}"
           }
           else if (nativebookingviewmodel.apartmentInfoModel.selectedStaySortOptionForRooms==Configurations.PropertyListSortingOptions.TotalStay){
               Roomshotelratevalue.text=selectedrateplan.displayTotalStayRatePrefCurr
               Roomstaytypevalue.text=" ${mContext.getString(R.string.NB_Property_Result_Per_Stay_text)}"
           }
       }
    }


    /**
     * Passes the RatePlan at this position to the callback, which opens the rate description
     * bottom sheet.
     */
    private fun MoreDetailsClick(position: Int){
        callback.OpenRateDescriptionBottomSheet(itemsList[position])
    }

    /**
     * Passes the plan, the apartment, parentposition and the row position, so the callback has
     * everything it needs to record or toggle the selection.
     */
    private fun SelectButtonClick(position: Int){
        callback.RatePlanButtonSelected(itemsList[position],selectedApartment,parentposition,position)
    }

}
