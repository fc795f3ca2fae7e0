/*
 * Shows the supported payment card types as a RecyclerView list, one row per CardSupported entry.
 * Each bind marks the row selected or not and picks a brand icon from cardType. When the card type
 * is not enabled, it dims the name and shows errorMessage. The adapter reads the list it was given
 * and keeps no selection state of its own, so changes to isSelectedCard or enabled show only on
 * rows that are bound again.
 */
package com.norrotor.asr.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.CardSupported
import com.norrotor.asr.databinding.NativeBookingOtherCardsListItemBinding
import java.util.Locale

class NativeBookingOtherCardsAdapter(
    private val context: Context,
    private val listSupportedCreditCards: MutableList<CardSupported>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Every holder is created as a NativeBookingOtherCardsHolder, and that is why the cast in
     * onBindViewHolder holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = NativeBookingOtherCardsListItemBinding
            .inflate(LayoutInflater.from(parent.context))

        return NativeBookingOtherCardsHolder(binding)
    }

    override fun getItemCount(): Int {
        return listSupportedCreditCards.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as NativeBookingOtherCardsHolder

        val cardSupported = listSupportedCreditCards[position]

        mHolder.binding.OtherCardNameTV.text = cardSupported.cardType

        // Each branch sets both the tick visibility and the background, so a recycled row drops
        // the selection look of the card it showed before.
        if(cardSupported.isSelectedCard) {
            mHolder.binding.morepaymenttick.visibility = View.VISIBLE
            mHolder.binding.addNewpaymentlayout.background = AppCompatResources.getDrawable(context, R.drawable.default_payment_selected_background)
        }
        else {
            mHolder.binding.morepaymenttick.visibility = View.GONE
            mHolder.binding.addNewpaymentlayout.background = AppCompatResources.getDrawable(context, R.drawable.native_booking_payment_deselected_background)

        }

        // Both sides are lowercased with Locale.ROOT, so the match ignores case: "VISA" becomes
        // "visa" and picks the Visa icon. A null cardType makes every comparison false and falls
        // through to the generic icon in the last branch.
        if (cardSupported.cardType?.lowercase(Locale.ROOT) == "Visa".lowercase(Locale.ROOT)) {
            mHolder.binding.othercardimage
                .setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_visa_card))
        }
        else if (cardSupported.cardType?.lowercase(Locale.ROOT) == "MasterCard".lowercase(Locale.ROOT)) {
            mHolder.binding.othercardimage
                .setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_master_card))
        }
        else if (cardSupported.cardType?.lowercase(Locale.ROOT) == "American Express".lowercase(Locale.ROOT) ||
            cardSupported.cardType?.lowercase(Locale.ROOT) == "AmericanExpress".lowercase(Locale.ROOT)) {
            mHolder.binding.othercardimage
                .setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_amex_card))
        }
        else if (cardSupported.cardType?.lowercase(Locale.ROOT) == "Union Pay".lowercase(Locale.ROOT)) {
            mHolder.binding.othercardimage
                .setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_unionpay_card))
        }
        else if (cardSupported.cardType?.lowercase(Locale.ROOT) == "Diners Club".lowercase(Locale.ROOT)) {
            mHolder.binding.othercardimage
                .setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_dinnersclub_card))
        }
        else if (cardSupported.cardType?.lowercase(Locale.ROOT) == "JCB".lowercase(Locale.ROOT)) {
            mHolder.binding.othercardimage
                .setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_jcb_card))
        }
        else if (cardSupported.cardType?.lowercase(Locale.ROOT) == "Wechat Pay".lowercase(Locale.ROOT)) {
            mHolder.binding.othercardimage
                .setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_wechat_pay_card))
        }
        else if (cardSupported.cardType?.lowercase(Locale.ROOT) == "Alipay".lowercase(Locale.ROOT)) {
            mHolder.binding.othercardimage
                .setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_alipay_card))
        }
        else if (cardSupported.cardType?.lowercase(Locale.ROOT) == "Others".lowercase(Locale.ROOT)) {
            mHolder.binding.othercardimage
                .setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_credit_card))
        }
        else {
            mHolder.binding.othercardimage
                .setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_credit_card))
        }

        // Setting alpha back to 1.0 in the enabled branch undoes any dimming a recycled row may
        // carry from a disabled card.
        if (cardSupported.enabled) {
            mHolder.binding.cardacceptedlabel.visibility = View.GONE
            mHolder.binding.OtherCardNameTV.alpha = 1.0f
        }else{
            // A disabled card type stays in the list, but its name is drawn at half opacity and
            // errorMessage is shown in cardacceptedlabel.
            mHolder.binding.OtherCardNameTV.alpha = 0.5f
            mHolder.binding.OtherCardNameTV.alpha = 0.5f
            mHolder.binding.cardacceptedlabel.visibility = View.VISIBLE
            mHolder.binding.cardacceptedlabel.text = cardSupported.errorMessage
        }
    }

}
