/*
 * Feeds a RecyclerView with a growing list of points-history entries. Pages are appended through
 * addAll and removed through clearAdapterList, and each bound row is styled from its entry's
 * flags. Upgrade or downgrade entries take the entry's gradeColor as background and COLORCODE for
 * text, and their points are hidden. Other entries get the COLORCODE background and get back the
 * text colors captured when their holder was built. Taps on a row go to the one listener given to
 * setOnClickListener, along with the row's position and entry.
 */
package com.norrotor.asr.views.fragments.accountactivity

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.R
import com.norrotor.asr.business.accountactivity.AccountActivityVoucherType
import com.norrotor.asr.business.accountactivity.PointsHistory
import com.norrotor.asr.configs.utils.ASRLoger

import java.util.LinkedList

class AccountActivityRecyclerAdapter(private val context : Context) :
    RecyclerView.Adapter<AccountActivityRecyclerAdapter.AccountActivityListViewHolder>() {

    /**
     * Entries in display order. getItemCount and onBindViewHolder read it, only addAll appends to
     * it, and only clearAdapterList empties it.
     */
    private var pointsHistoryList: LinkedList<PointsHistory> = LinkedList()

    /**
     * Null until setOnClickListener runs, so taps before then do nothing.
     */
    private var onClickListener: OnClickListener? = null

    fun interface OnClickListener {
        fun onClick(position: Int, model: PointsHistory)
    }

    /**
     * This function Use onCreateViewHolder method to inflate the layout of its views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            AccountActivityListViewHolder {
        //Inflate layout
        val view = LayoutInflater.from(parent.context).inflate(R.layout.account_activity_recycler_item,
                parent, false)
        //Return view holder
        return AccountActivityListViewHolder(view)
    }

    /**
     * This function adapter provides access to the items in our data set.Here altering afresh into
     * the data.
     */
    override fun onBindViewHolder(holder: AccountActivityListViewHolder, position: Int) {
        //Get single points history entry
        val pointsHistory = pointsHistoryList[position]
        //Assign points history data
        holder.pointsTextView.text = pointsHistory.getPoints
        holder.propertyTextView.text = pointsHistory.activityDescription ?: ""
        holder.dateTextView.text = pointsHistory.getFormattedDate
        holder.captionTextView.text = getDisplayTitle(pointsHistory)
        // Holders are reused, so each branch resets every color and visibility the other branch
        // changes, or a recycled row would keep an earlier entry's styling.
        if(pointsHistory.isUpgradeOrDowngrade) {
            holder.captionTextView.setTextColor(Color.parseColor(COLORCODE))
            holder.pointsTextView.visibility = View.GONE
            holder.propertyTextView.setTextColor(Color.parseColor(COLORCODE))
            holder.dateTextView.setTextColor(Color.parseColor(COLORCODE))
            // gradeColor must be a string Color.parseColor accepts, such as #RRGGBB, or binding
            // throws IllegalArgumentException.
            holder.cellBackground.setBackgroundColor(Color.parseColor(pointsHistory.gradeColor))
            holder.rightArrowImage.visibility = View.GONE
        } else {
            holder.cellBackground.setBackgroundColor(Color.parseColor(COLORCODE))
            // Default colors captured from the layout undo the COLORCODE text color left by an
            // upgrade or downgrade row.
            holder.captionTextView.setTextColor(holder.defaultCaptionColors)
            holder.propertyTextView.setTextColor(holder.defaultPropertyColors)
            holder.dateTextView.setTextColor(holder.defaultDateColors)
            holder.pointsTextView.visibility = View.VISIBLE
            // The sign is read from the points text itself; "+" is checked first, so a string
            // holding both signs gets #45826A.
            if(pointsHistory.getPoints.contains("+")) {
                holder.pointsTextView.setTextColor(Color.parseColor("#45826A"))
            } else if(pointsHistory.getPoints.contains("-")) {
                holder.pointsTextView.setTextColor(Color.parseColor("#D51236"))
            }
            // Entries that are neither earned nor redeemed show no points, even after VISIBLE was
            // set above.
            if(!(pointsHistory.isEarnedOrRedeemed)){
                holder.pointsTextView.visibility = View.GONE
            }
        }
        // Runs after both branches, so isTappable alone decides the arrow, overriding the GONE set
        // for upgrade or downgrade rows.
        holder.rightArrowImage.visibility = if(pointsHistory.isTappable) View.VISIBLE else View.GONE
        //Click Listener
        holder.cellBackground.setOnClickListener {
            onClickListener?.onClick(position, pointsHistory)
        }
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    private fun getDisplayTitle(pointsHistory: PointsHistory) : String {
        // The match ignores case against the enum's toString, so a pointsType of "voucherpurchase"
        // gives the voucher purchase title; a null pointsType matches neither and falls through to
        // title.
        if(pointsHistory.pointsType?.lowercase() == AccountActivityVoucherType.VoucherGifting.toString().lowercase()) {
            return context.getString(R.string.Account_activity_voucher_gifting_title)
        } else if(pointsHistory.pointsType?.lowercase() == AccountActivityVoucherType.VoucherPurchase.toString().lowercase()) {
            return context.getString(R.string.Account_activity_voucher_purchase_title)
        }
        return pointsHistory.title ?: ""
    }

    /**
     * To get number of items (Size of the list).
     */
    override fun getItemCount(): Int {
        return pointsHistoryList.size
    }

    /**
     * Appends a page of entries to the list.
     */
    fun addAll(pointsHistoryArray: List<PointsHistory>?) {
        if(pointsHistoryArray != null){
            // A null page is skipped, but the size is still logged.
            pointsHistoryList.addAll(pointsHistoryArray.toList())
        }
        ASRLoger.writeLine(Log.INFO, "", "size  == ${pointsHistoryList.size}")
    }

    fun clearAdapterList() {
        pointsHistoryList.clear()
    }

    //Each Single Recycler items Input field ids defining
    class AccountActivityListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val dateTextView: TextView = itemView.findViewById<TextView>(R.id.datetext)!!
        val captionTextView: TextView = itemView.findViewById<TextView>(R.id.titletext)!!
        val propertyTextView: TextView = itemView.findViewById<TextView>(R.id.detailtext)!!
        val pointsTextView: TextView = itemView.findViewById<TextView>(R.id.pointstext)!!
        val cellBackground: LinearLayout = itemView.findViewById<LinearLayout>(R.id.recyclerlayout)!!
        val rightArrowImage: ImageView = itemView.findViewById<ImageView>(R.id.rightIconImage)!!
        /**
         * Read once at creation, before any bind changes a color, so these keep the layout's own
         * colors for later restoring.
         */
        val defaultCaptionColors: ColorStateList = captionTextView.textColors
        val defaultPropertyColors: ColorStateList = propertyTextView.textColors
        val defaultDateColors: ColorStateList = dateTextView.textColors
    }

    companion object{
        const val COLORCODE = "#FFFFFF"
    }
}
