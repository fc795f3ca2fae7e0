/*
 * Binds a list of CreditCard entries to payment_list_item rows in a RecyclerView. Each row shows
 * the card's display name and expiry, an icon chosen by ccType, and, for disabled cards, faded
 * text plus the card's errorMesage. The default card gets the tick and selected background unless
 * otherwise configured. Taps pass the card to IBuyPointsPaymentAdapter.onItemClick, and the
 * adapter never changes the list it was given.
 */
package com.norrotor.asr.views.fragments.buypoints

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.R
import com.norrotor.asr.business.buypoints.CreditCard
import com.norrotor.asr.views.customviews.AsrCustomTextView

class BuyPointsPaymentAdapter(
    private val creditCardList: List<CreditCard>,
    private val otherPaymentSummary:Boolean,
    private val context: Context,
    private val listener: IBuyPointsPaymentAdapter,
) : RecyclerView.Adapter<BuyPointsPaymentAdapter.BuyPointsPaymentListViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BuyPointsPaymentListViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.payment_list_item, parent, false
        )
        return BuyPointsPaymentListViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BuyPointsPaymentListViewHolder, position: Int) {
        // position is assumed to be within creditCardList, which getItemCount guarantees for
        // RecyclerView's own calls.
        val cardOutput = creditCardList[position]
        holder.cardDateLabelText.text =
            context.getString(R.string.Summary_payment_card_expiry_text) + " " + cardOutput.ccExpiryDate

        holder.cardLabelText.text =
            context.getString(R.string.Summary_payment_card_ending_with_text) + " " + cardOutput.creditCardDisplayName
        // otherPaymentSummary turns off the default highlight. Both branches set the tick and
        // background, so a recycled row does not keep the previous card's state.
        if(cardOutput.isDefault && !otherPaymentSummary) {
            holder.tickImageView.visibility = View.VISIBLE
            holder.parentLinearLayout.background = AppCompatResources.getDrawable(context,
                R.drawable.default_payment_selected_background)
        }
        else {
            holder.tickImageView.visibility = View.GONE
            holder.parentLinearLayout.background = AppCompatResources.getDrawable(context,
                R.drawable.payment_deselected_background)
        }
        // ccType is matched exactly, case included. "Others" and any unknown value get the generic
        // card icon, so "visa" in lower case also falls to it.
        when(cardOutput.ccType)
        {
            "Visa" -> {holder.cardTypeImageView.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.icon_visa_card) )}
            "MasterCard" -> {holder.cardTypeImageView.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.icon_master_card) )}
            "Diners Club" -> {holder.cardTypeImageView.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.icon_dinnersclub_card) )}
            "JCB" -> {holder.cardTypeImageView.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.icon_jcb_card) )}
            "American Express" -> {holder.cardTypeImageView.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.icon_amex_card) )}
            "Union Pay" -> {holder.cardTypeImageView.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.icon_unionpay_card) )}
            "Others" ->{holder.cardTypeImageView.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.icon_credit_card) )}
            else ->{holder.cardTypeImageView.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.icon_credit_card) )}
        }
        // Disabled cards only change appearance; the click listener below is still attached.
        if(cardOutput.enabled) {
            holder.cardAcceptedLabelText.visibility = View.GONE
        }
        else
        {
            holder.cardDateLabelText.alpha = 0.5f
            holder.cardLabelText.alpha = 0.5f
            holder.cardAcceptedLabelText.visibility = View.VISIBLE
            holder.cardAcceptedLabelText.text = cardOutput.errorMesage
        }
        holder.parentLinearLayout.isClickable = true
        // The listener is on itemView and passes the bound card, so every row, disabled ones
        // included, reports its tap.
        holder.itemView.setOnClickListener {
            listener.onItemClick(cardOutput)
        }


    }

    /**
     * Size of the list passed in. The adapter is fixed to that list.
     */
    override fun getItemCount(): Int {
        return creditCardList.size
    }

    /**
     * Looks up each view once per inflated row. The !! turns an id missing from payment_list_item
     * into an immediate exception when the holder is created.
     */
    class BuyPointsPaymentListViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        val cardLabelText: AsrCustomTextView = itemView.findViewById<AsrCustomTextView>(R.id.cardlabel)!!
        val cardDateLabelText: AsrCustomTextView = itemView.findViewById<AsrCustomTextView>(R.id.carddatelabel)!!
        val cardAcceptedLabelText: AsrCustomTextView = itemView.findViewById<AsrCustomTextView>(R.id.cardacceptedlabel)!!
        val tickImageView: ImageView = itemView.findViewById<ImageView>(R.id.tickimage)!!
        val cardTypeImageView: ImageView = itemView.findViewById<ImageView>(R.id.roomimage)!!
        val parentLinearLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.parentLayout)!!
    }


}
