/*
 * Lists request-service categories as RecyclerView rows, each showing a label and an icon chosen
 * by the ServiceRequest's categoryId. The label comes from
 * RequestServiceViewModel.getLanguageValueFrom, and the view model may be null, in which case the
 * label is empty. Rows whose category has no matching icon still get the right-arrow end drawable.
 * A tap on a row forwards its adapter position to the current LanguageCallBack, which
 * setLanguageCallBack can swap.
 */
package com.norrotor.asr.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.requestService.RequestServiceViewModel
import com.norrotor.asr.business.reservation.requestService.ServiceRequest
import com.norrotor.asr.databinding.RequestServiceListItemBinding
import com.norrotor.asr.views.fragments.preference.callback.LanguageCallBack

/**
 * The list reference is kept as passed and nothing here replaces it, so the rows show whatever
 * that list holds when RecyclerView next binds.
 */
class RequestServiceListAdapter(
    private val mContext: Context,
    private val listOfServiceRequest: List<ServiceRequest>?,
    private var languageCallBack: LanguageCallBack,
    private var requestServiceViewModel: RequestServiceViewModel?
) : RecyclerView.Adapter<RequestServiceListAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: RequestServiceListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        /**
         * Inflated with attachToParent false because RecyclerView adds the item view to the parent
         * itself.
         */
        val binding = RequestServiceListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Zero rows for a null list keeps onBindViewHolder from indexing into it.
        return listOfServiceRequest?.size ?: 0
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Serializes the whole list with Gson and writes it to the error log each time any row is
        // bound.
        Log.e("RRRRRRRRRR", Gson().toJson(listOfServiceRequest))
        val request = listOfServiceRequest?.get(position)
        // When the view model is null the safe call yields null, and TextView then shows no text.
        holder.binding.listItemText.text =
            requestServiceViewModel?.getLanguageValueFrom(request?.categoryId)
        // Every branch sets all four compound drawable slots, so a recycled row never keeps the
        // start icon of its previous category; ids match as exact, case-sensitive strings, and an
        // unknown or null categoryId, e.g. "towels", reaches the else branch, which clears the
        // start slot and keeps only the arrow.
        when (request?.categoryId) {
            "BAMENITIES" -> holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                mContext.getDrawable(R.drawable.request_service_bathroom_amenities),
                null,
                mContext.getDrawable(R.drawable.icon_arrow_right_small),
                null
            )
            "TOWELS" -> holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                mContext.getDrawable(R.drawable.request_service_towel),
                null,
                mContext.getDrawable(R.drawable.icon_arrow_right_small),
                null
            )
            "BITEMS" -> holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                mContext.getDrawable(R.drawable.request_service_baby_items),
                null,
                mContext.getDrawable(R.drawable.icon_arrow_right_small),
                null
            )
            "BEDITEMS" -> holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                mContext.getDrawable(R.drawable.request_service_extra_bed_items),
                null,
                mContext.getDrawable(R.drawable.icon_arrow_right_small),
                null
            )
            "ADDCLEAN" -> holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                mContext.getDrawable(R.drawable.request_service_additional_cleaning),
                null,
                mContext.getDrawable(R.drawable.icon_arrow_right_small),
                null
            )
            "BEVITEMS" -> holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                mContext.getDrawable(R.drawable.request_service_beverage_items),
                null,
                mContext.getDrawable(R.drawable.icon_arrow_right_small),
                null
            )
            "LPKUP" -> holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                mContext.getDrawable(R.drawable.request_service_laundry_pickup),
                null,
                mContext.getDrawable(R.drawable.icon_arrow_right_small),
                null
            )
            "EXBED" -> holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                mContext.getDrawable(R.drawable.request_service_extra_bed),
                null,
                mContext.getDrawable(R.drawable.icon_arrow_right_small),
                null
            )
            "ELEC" -> holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                mContext.getDrawable(R.drawable.request_service_electrical_appliances),
                null,
                mContext.getDrawable(R.drawable.icon_arrow_right_small),
                null
            )
            "OTHERS" -> holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                mContext.getDrawable(R.drawable.request_service_others),
                null,
                mContext.getDrawable(R.drawable.icon_arrow_right_small),
                null
            )
            else -> holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                mContext.getDrawable(R.drawable.icon_arrow_right_small),
                null
            )
        }
        // The click reports the position captured at bind time, and the callback is read from the
        // property at click time, so setLanguageCallBack also affects rows already on screen.
        holder.binding.statusLayout.setOnClickListener {
            languageCallBack.onclick(position)
        }
    }

    fun setLanguageCallBack(languageCallBack: LanguageCallBack) {
        this.languageCallBack = languageCallBack
    }
}
