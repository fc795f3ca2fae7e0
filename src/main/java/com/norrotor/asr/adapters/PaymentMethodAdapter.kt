/*
 * Binds saved credit cards into a RecyclerView list, one row per card, showing the expiry, the
 * display name, a brand icon chosen from ccType and either a default or a set-as-default label.
 * onCreateViewHolder inflates the row binding. onBindViewHolder fills it and attaches delete and
 * set-default click handlers that pass the card to the IPaymentMethodFragment listener. A null
 * card list is shown as an empty list.
 */
package com.norrotor.asr.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.R
import com.norrotor.asr.business.buypoints.CreditCard
import com.norrotor.asr.databinding.PaymentMethodsListItemBinding
import com.norrotor.asr.views.fragments.account.paymentMethod.IPaymentMethodFragment

class PaymentMethodAdapter(
    private val context: Context, private var paymentList: List<CreditCard>?,
    var mListener: IPaymentMethodFragment
) :

    RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder?>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaymentMethodViewHolder {

        val binding = PaymentMethodsListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return PaymentMethodViewHolder(binding)

    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so RecyclerView does not call onBindViewHolder while
        // paymentList is null.
        return if (paymentList != null) paymentList!!.size else 0
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        // RecyclerView binds only positions below getItemCount, which is zero for a null list, so
        // item is non-null whenever this method runs.
        val item = paymentList?.get(position)
        // Each label is a localized prefix, a space and the value; Kotlin string concatenation
        // turns a null value into the text null.
        holder.binding.carddatelabel.text =
            (context.getString(R.string.Summary_payment_card_expiry_text) + " " + item?.ccExpiryDate)
        holder.binding.cardlabel.text =
            (context.getString(R.string.Summary_payment_card_ending_with_text) + " " + item?.creditCardDisplayName)
        holder.binding.deletelabel.text =
            (context.getString(R.string.Payment_method_delete_button))


        // Both branches set the text, the clickable flag and a fixed colour, so a recycled row
        // that showed the default card does not keep that styling for a non-default one.
        if (item != null) {
            if (item.isDefault) {
                holder.binding.defaultlabel.text =
                    context.getString(R.string.Preferences_payment_methods_default)
                holder.binding.defaultlabel.isClickable=false
                holder.binding.defaultlabel.setTextColor(Color.parseColor("#4C6866"))
            } else {
                holder.binding.defaultlabel.text =
                    context.getString(R.string.Preferences_payment_methods_set_as_defult)
                holder.binding.defaultlabel.isClickable=true
                holder.binding.defaultlabel.setTextColor(Color.parseColor("#87674F"))
            }
        }

        // Matching is exact and case-sensitive: ccType Visa picks icon_visa_card, while VISA, an
        // unlisted brand or a null type falls to the else branch and gets the same generic icon as
        // Others.
        when (item?.ccType) {

            "Others" -> {
                holder.binding.roomimage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context, R.drawable.icon_credit_card
                    )
                )
            }
            "Visa" -> {
                holder.binding.roomimage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context, R.drawable.icon_visa_card
                    )
                )
            }
            "American Express" -> {
                holder.binding.roomimage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context, R.drawable.icon_amex_card
                    )
                )
            }
            "Diners Club" -> {
                holder.binding.roomimage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context, R.drawable.icon_dinnersclub_card
                    )
                )
            }
            "MasterCard" -> {
                holder.binding.roomimage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context, R.drawable.icon_master_card
                    )
                )
            }
            "Union Pay" -> {
                holder.binding.roomimage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context, R.drawable.icon_unionpay_card
                    )
                )
            }
            "JCB" -> {
                holder.binding.roomimage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context, R.drawable.icon_jcb_card
                    )
                )
            }
            else -> {
                holder.binding.roomimage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context, R.drawable.icon_credit_card
                    )
                )
            }

        }
        holder.binding.deletelabel.isClickable=true

        // Listeners are replaced on every bind, so a recycled holder acts on the card it currently
        // shows, captured as item in each lambda.
        holder.binding.deletelabel.setOnClickListener {
            if (item != null) {
                mListener.onSelectionDeleteCard(item)
            }
        }
        holder.binding.defaultlabel.setOnClickListener {
            // Because of the isDefault check, tapping the label of the card that is already
            // default sends nothing to the listener.
            if (item != null&&!item.isDefault) {
                mListener.onSelectionDefaultCard(item)
            }
        }

    }

    /**
     * Declared inner, so each holder keeps a reference to its adapter; it only carries the row
     * binding.
     */
    inner class PaymentMethodViewHolder(val binding: PaymentMethodsListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

}
