/*
 * Shows each points offer as a row with its points text and price, and forwards the tapped offer
 * to the listener. The row whose sequence equals the preselected offer's sequence gets enabled
 * text and a visible tick. All text formatting is delegated to the shared view model. The
 * selection is fixed when the adapter is built, so a new choice appears only when a new adapter is
 * created.
 */
package com.norrotor.asr.views.fragments.buypoints

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.R
import com.norrotor.asr.business.buypoints.BuyPointsViewModel
import com.norrotor.asr.business.buypoints.PointsDetail
import com.norrotor.asr.views.customviews.AsrCustomTextView

class BuyPointsSelectionAdapter(
    private val pointsList: List<PointsDetail>,
    private val buyPointViewModel: BuyPointsViewModel,
    private val selectedPoint: PointsDetail?,
    private val context: Context,
    private val listener:IBuyPointsSelectionAdapter
) : RecyclerView.Adapter<BuyPointsSelectionAdapter.BuyPointsListViewHolder>() {

    class BuyPointsListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val pointsTextView: AsrCustomTextView = itemView.findViewById<AsrCustomTextView>(R.id.pointsText)!!
        val currencyPointsTextView: AsrCustomTextView = itemView.findViewById<AsrCustomTextView>(R.id.pointsCurrencyText)!!
        val tickView: ImageView = itemView.findViewById<ImageView>(R.id.tickview)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyPointsListViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.buy_points_selection_item, parent, false)

        return BuyPointsListViewHolder(view)
    }

    override fun onBindViewHolder(holder: BuyPointsListViewHolder, position: Int) {

        val item = pointsList[position]
        // Recycled holders keep the tick and enabled state of whatever row they showed last, so
        // both are reset first and then set again only for the matching row.
        holder.tickView.visibility = View.GONE
        holder.pointsTextView.isEnabled = false
        holder.currencyPointsTextView.isEnabled = false
        // With no selection, selectedPoint?.sequence is null, so no row matches unless an item's
        // own sequence is also null.
        if(selectedPoint?.sequence == item.sequence){
            holder.pointsTextView.isEnabled = true
            holder.currencyPointsTextView.isEnabled = true
            holder.tickView.visibility = View.VISIBLE
        }

        // The bonus is compared as text, so only the exact string "0" counts as no bonus. Any
        // other value, such as "00" or "", takes the bonus format.
        if(item.bonus == "0"){
            holder.pointsTextView.text = buyPointViewModel.displayPointsWithPts(item.points, context.getString(R.string.Buy_points_selected_points))
        }else{
            holder.pointsTextView.text = buyPointViewModel.displayBonusPoints(item.points, item.bonus, context.getString(R.string.Buy_points_selected_points_with_bonus))
        }
        holder.currencyPointsTextView.text =  buyPointViewModel.displayAmountWithCurrency(item.amount)

        // The click passes the item captured at bind time. The adapter does not move its own tick;
        // the listener decides what happens next.
        holder.itemView.setOnClickListener {
            listener.onItemClick(item)
        }
    }

    override fun getItemCount(): Int {

        return pointsList.size
    }
}
