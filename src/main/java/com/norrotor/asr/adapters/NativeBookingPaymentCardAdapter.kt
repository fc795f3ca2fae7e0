/*
 * Lists saved credit cards in a RecyclerView, one row per CreditCard entry. Each bind formats the
 * expiry and card-name text from string resources and shows a Default label when needed. It also
 * marks the row selected, picks a brand icon from ccType and dims disabled cards next to their
 * error text. Selection and enabled state come straight from the list entries, so the owner must
 * update them and rebind rows to change how a row looks.
 */
package com.norrotor.asr.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.R
import com.norrotor.asr.business.buypoints.CreditCard
import com.norrotor.asr.databinding.NativeBookingSavedCardsListItemBinding

class NativeBookingPaymentCardAdapter(
    private val context: Context,
    private val listOfCreditCards: MutableList<CreditCard>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The cast in onBindViewHolder depends on this method creating only
     * NativeBookingPaymentCardHolder instances.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = NativeBookingSavedCardsListItemBinding
            .inflate(LayoutInflater.from(parent.context))

        return NativeBookingPaymentCardHolder(binding)
    }

    override fun getItemCount(): Int {
        return listOfCreditCards.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as NativeBookingPaymentCardHolder

        val creditCard = listOfCreditCards[position]

        // The resource strings act as format templates, and ccExpiryDate and creditCardDisplayName
        // fill their placeholders.
        mHolder.binding.carddatelabel.text = String.format(context.getString(R.string.NB_Payment_Method_expiry_date), creditCard.ccExpiryDate)
        mHolder.binding.cardlabel.text = String.format(context.getString(R.string.NB_Payment_Method_card_ending_with), creditCard.creditCardDisplayName)
        if (creditCard.isDefault) {
            mHolder.binding.DefaultTV.visibility = View.VISIBLE
            mHolder.binding.DefaultTV.text = context.getString(R.string.NB_Payment_Method_default)
        } else {
            mHolder.binding.DefaultTV.visibility = View.GONE
        }

        // A card counts as selected only when it is also enabled, so a selected but disabled card
        // is drawn with the deselected background and no tick.
        if(creditCard.isSelectedCard && creditCard.enabled) {
            mHolder.binding.tickimage.visibility = View.VISIBLE
            mHolder.binding.parentLayout.background = AppCompatResources.getDrawable(context, R.drawable.default_payment_selected_background)
        }else{
            mHolder.binding.tickimage.visibility = View.GONE
            mHolder.binding.parentLayout.background = AppCompatResources.getDrawable(context, R.drawable.native_booking_payment_deselected_background)
        }
        // Unlike NativeBookingOtherCardsAdapter, this match is exact and case-sensitive: "VISA" or
        // "visa" falls to the else branch and gets the generic icon, and so does a null ccType.
        when (creditCard.ccType) {
            "Visa" -> {
                mHolder.binding.roomimage
                    .setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_visa_card))
            }
            "MasterCard" -> {
                mHolder.binding.roomimage
                    .setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_master_card))
            }
            "American Express" -> {
                mHolder.binding.roomimage
                    .setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_amex_card))
            }
            "AmericanExpress" -> {
                // The unspaced spelling gets the same amex icon as "American Express".
                mHolder.binding.roomimage
                    .setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_amex_card))
            }
            "Union Pay" -> {
                mHolder.binding.roomimage
                    .setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_unionpay_card))
            }
            "Diners Club" -> {
                mHolder.binding.roomimage
                    .setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_dinnersclub_card))
            }
            "JCB" -> {
                mHolder.binding.roomimage
                    .setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_jcb_card))
            }
            "Others" -> {
                mHolder.binding.roomimage
                    .setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_credit_card))
            }
            else -> {
                mHolder.binding.roomimage
                    .setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.icon_credit_card))
            }
        }

        if (creditCard.enabled) {
            mHolder.binding.cardacceptedlabel.visibility = View.GONE
            // Recycled holders may still carry the dimmed state of a disabled card
            mHolder.binding.carddatelabel.alpha = 1.0f
            mHolder.binding.cardlabel.alpha = 1.0f
        }else{
            // A disabled card stays in the list, but its date and name labels drop to half opacity
            // and errorMesage is shown in cardacceptedlabel.
            mHolder.binding.carddatelabel.alpha = 0.5f
            mHolder.binding.cardlabel.alpha = 0.5f
            mHolder.binding.cardacceptedlabel.visibility = View.VISIBLE
            mHolder.binding.cardacceptedlabel.text = creditCard.errorMesage
        }
    }
}
