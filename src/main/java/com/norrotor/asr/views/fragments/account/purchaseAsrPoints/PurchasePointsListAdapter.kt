/*
 * Renders a list of points transactions into RecyclerView rows. onCreateViewHolder inflates the
 * row layout, the view holder looks up its seven views once, and onBindViewHolder fills them from
 * the transaction at that position. The points-type string is mapped twice with the same four
 * keys: once to a title and once to a PurchasePointType that decides whether the row shows a gift
 * icon instead of the points count. The amount text reads its currency from
 * DashBoardResultSingleton, so that singleton must already hold a dashboard result when rows are
 * bound.
 */
package com.norrotor.asr.views.fragments.account.purchaseAsrPoints

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.account.BPTransactionDetails
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.views.customviews.AsrCustomTextView
import java.text.SimpleDateFormat
import java.util.Locale

class PurchasePointsListAdapter(val dataList: List<BPTransactionDetails>, private val context: Context) :
    RecyclerView.Adapter<PurchasePointsListAdapter.PurchasePointsViewHolder>() {

    /**
     * Each lookup uses !!, so the inflated layout must contain every one of these ids, or
     * construction throws NullPointerException.
     */
    class PurchasePointsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateLabelText: AsrCustomTextView = itemView.findViewById<AsrCustomTextView>(R.id.lbl_date)!!
        val titleText: AsrCustomTextView = itemView.findViewById<AsrCustomTextView>(R.id.lbl_title)!!
        val priceText: AsrCustomTextView = itemView.findViewById<AsrCustomTextView>(R.id.lbl_price)!!
        val expiringDateLabelText: AsrCustomTextView = itemView.findViewById<AsrCustomTextView>(R.id.lbl_expiring_date)!!
        val issuedByText: AsrCustomTextView = itemView.findViewById<AsrCustomTextView>(R.id.lbl_ascott)!!
        val pointsText: AsrCustomTextView = itemView.findViewById<AsrCustomTextView>(R.id.lbl_points)!!
        val giftImage: ImageView = itemView.findViewById<ImageView>(R.id.giftimageView)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchasePointsViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.purchase_points_asr_list_item, parent, false)
        return PurchasePointsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: PurchasePointsViewHolder, position: Int) {

        val data = dataList[position]

        // Visibility is reset on every bind because holders are recycled; a holder last used for a
        // gift row would otherwise keep its points text hidden.
        holder.giftImage.visibility = View.GONE
        holder.pointsText.visibility = View.VISIBLE

        holder.dateLabelText.text = getFormattedDate(data.transactionDateTime.toString())
        // The title is null, which leaves the text empty, when either pointsType or tierName is
        // null, even for types whose description does not use the tier.
        holder.titleText.text = data.pointsType?.let { data.tierName?.let { tierName -> getPointsDescription(it, tierName) } }
        holder.priceText.text = DisplayAmoutWithCurrency(data.pointsPurchaseAmount ?: 0.0)
        holder.expiringDateLabelText.text = String.format(context.getString(R.string.Jp_point_detail_expiring_on), data.expiry?.let { getFormattedDate(it) })
        holder.issuedByText.text = context.getString(R.string.Jp_point_detail_issued_by_ascott)
        holder.pointsText.text = DisplayPointsWithPts(data.pointsEarned)

        // Only "pointsgifting" maps to Gifting; for that type the gift image replaces the points
        // count.
        if (data.pointsType?.let { purchasePointsType(it) } == Configurations.PurchasePointType.Gifting) {
            holder.giftImage.visibility = View.VISIBLE
            holder.pointsText.visibility = View.GONE
        }
    }

    /**
     * Parses with the first pattern and reformats the result as day, short month name and year,
     * with Locale.ENGLISH keeping month names independent of the device language. A string that
     * does not match the pattern makes parse throw ParseException, which this method does not
     * catch.
     */
    fun getFormattedDate(date: String): String {
        println("InputDate$date")
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS+hh:mm", Locale.ENGLISH)
        val outputFormat = SimpleDateFormat("dd MMM yyyy",Locale.ENGLISH)
        val newDate = inputFormat.parse(date)
        val finalStringDate = if(newDate != null) outputFormat.format(newDate) else null
        return finalStringDate.toString()
    }

    private fun getPointsDescription(pointsType:String, tierName:String):String {
        return when(pointsType) {
            "pointspurchase" -> context.getString(R.string.Jp_point_detail_point_purchase)
            "pointsgifting" -> context.getString(R.string.Jp_point_detail_purchase_as_gift)
            "pointsupgrade" -> getUpgradeOrMaintainMessage(Configurations.PurchasePointType.Upgrade, tierName)
            "pointsmaintain" -> getUpgradeOrMaintainMessage(Configurations.PurchasePointType.Maintain, tierName)
            else -> ""
        }
    }

    /**
     * Must keep the same keys as getPointsDescription; any other string, including a differently
     * cased one, maps to Default.
     */
    private fun purchasePointsType(pointsType:String):Configurations.PurchasePointType {
        return when(pointsType) {
            "pointspurchase" -> Configurations.PurchasePointType.Purchased
            "pointsgifting" -> Configurations.PurchasePointType.Gifting
            "pointsupgrade" -> Configurations.PurchasePointType.Upgrade
            "pointsmaintain" -> Configurations.PurchasePointType.Maintain
            else -> Configurations.PurchasePointType.Default
        }
    }

    /**
     * Chooses the string by tier first and then by type. Maintain gives the maintain message, and
     * any other type, including null, gives the upgrade message. Tiers other than the three listed
     * give an empty string.
     */
    private fun getUpgradeOrMaintainMessage(purchasePointType: Configurations.PurchasePointType?, tierName:String?) : String {
        return when(Utility.getCardTypeFromString(tierName ?: "")) {
            Configurations.UserCardType.Silver -> if (purchasePointType == Configurations.PurchasePointType.Maintain) context.getString(R.string.Jp_point_detail_maintain_silver) else context.getString(R.string.Jp_point_detail_upgrade_to_silver)
            Configurations.UserCardType.Gold -> if (purchasePointType == Configurations.PurchasePointType.Maintain) context.getString(R.string.Jp_point_detail_maintain_gold) else context.getString(R.string.Jp_point_detail_upgrade_to_gold)
            Configurations.UserCardType.Platinum -> if (purchasePointType == Configurations.PurchasePointType.Maintain) context.getString(R.string.Jp_point_detail_maintain_platinum) else context.getString(R.string.Jp_point_detail_upgrade_to_platinum)
            else -> ""
        }
    }

    private fun DisplayPointsWithPts(points:Double?):String {
        // For example, 1500.0 formatted with %,-10.0f becomes "1,500" left-justified to ten
        // characters, and trim removes that padding before it goes into the points string.
        return String.format(context.getString(R.string.Jp_point_detail_some_points),  String.format("%,-10.0f", points).trim())
    }

    private fun DisplayAmoutWithCurrency(localAmount:Double?):String {
        // Currency comes from the member's first dashboard preference
        val currency = DashBoardResultSingleton.getInstance().result.memberDashboard.preference[0].currency
        // Unlike the points text, the padding is kept here, so 1234.5 becomes "1,234.50" followed
        // by two spaces. preference[0] throws if the member has no preferences.
        return  currency + " " + (String.format("%,-10.2f", localAmount))
    }
}
