/*
 * Lists the card types a reservation accepts, marks the selected one, and shows a brand icon for
 * each. Each row is created as an OtherCardsPaymentHolder and filled from the CardSupported at its
 * position. The card type is shown as text, isSelectedCard decides the tick and the row
 * background, and the type name picks the icon. The selection flag is only read here, so a change
 * made elsewhere appears once the row is bound again.
 */
package com.norrotor.asr.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.CardSupported
import com.norrotor.asr.databinding.NativeBookingOtherCardsListItemBinding

class OtherCardsPaymentAdapter(
    private val context: Context,
    private val listSupportedCreditCards: List<CardSupported>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = NativeBookingOtherCardsListItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return OtherCardsPaymentHolder(binding)
    }

    override fun getItemCount(): Int {
        return listSupportedCreditCards.size
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type and no view
        // types are distinguished.
        val viewHolder = holder as OtherCardsPaymentHolder
        val cardsAccept = listSupportedCreditCards[position]
        // The accepted label is hidden on every row, whatever the card.
        viewHolder.binding.cardacceptedlabel.visibility = View.GONE
        viewHolder.binding.OtherCardNameTV.text = cardsAccept.cardType
        if (cardsAccept.isSelectedCard) {
            viewHolder.binding.morepaymenttick.visibility = View.VISIBLE
            viewHolder.binding.addNewpaymentlayout.background = AppCompatResources.getDrawable(context, R.drawable.default_payment_selected_background)
        } else {
            viewHolder.binding.morepaymenttick.visibility = View.GONE
            viewHolder.binding.addNewpaymentlayout.background = AppCompatResources.getDrawable(context, R.drawable.native_booking_payment_deselected_background)
        }
        // Both sides are lowercased, so the match ignores case: a type of "VISA" or "visa" selects
        // the Visa icon. Spaces still count, which is why American Express is checked both with
        // and without one. A null type matches no branch.
        val cardName = cardsAccept.cardType?.lowercase()
        if (cardName == "Visa".lowercase()) {
            viewHolder.binding.othercardimage.setImageDrawable(AppCompatResources.getDrawable(context,
                R.drawable.icon_visa_card
            ))
        } else if (cardName == "MasterCard".lowercase()) {
            viewHolder.binding.othercardimage.setImageDrawable(AppCompatResources.getDrawable(context,
                R.drawable.icon_master_card
            ))
        } else if (cardName == "American Express".lowercase() || cardName == "AmericanExpress".lowercase()) {
            viewHolder.binding.othercardimage.setImageDrawable(AppCompatResources.getDrawable(context,
                R.drawable.icon_amex_card
            ))
        } else if (cardName == "Union Pay".lowercase()) {
            viewHolder.binding.othercardimage.setImageDrawable(AppCompatResources.getDrawable(context,
                R.drawable.icon_unionpay_card
            ))
        } else if (cardName == "Diners Club".lowercase()) {
            viewHolder.binding.othercardimage.setImageDrawable(AppCompatResources.getDrawable(context,
                R.drawable.icon_dinnersclub_card
            ))
        } else if (cardName == "JCB".lowercase()) {
            viewHolder.binding.othercardimage.setImageDrawable(AppCompatResources.getDrawable(context,
                R.drawable.icon_jcb_card
            ))
        } else if (cardName == "Wechat Pay".lowercase()) {
            viewHolder.binding.othercardimage.setImageDrawable(AppCompatResources.getDrawable(context,
                R.drawable.icon_wechat_pay_card
            ))
        } else if (cardName == "Alipay".lowercase()) {
            viewHolder.binding.othercardimage.setImageDrawable(AppCompatResources.getDrawable(context,
                R.drawable.icon_alipay_card
            ))
        } else if (cardName == "Others".lowercase()) {
            // An "Others" type and any unmatched or null type get the same generic credit card
            // icon.
            viewHolder.binding.othercardimage.setImageDrawable(AppCompatResources.getDrawable(context,
                R.drawable.icon_credit_card
            ))
        }else{
            viewHolder.binding.othercardimage.setImageDrawable(AppCompatResources.getDrawable(context,
                R.drawable.icon_credit_card
            ))
        }
    }
}
