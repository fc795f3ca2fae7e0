/*
 * Shows a member's service requests as status rows in a RecyclerView. For each
 * MemberServiceRequest the row gets a title and status translated through the optional
 * RequestServiceViewModel, a description taken from the notes or else the ETA display date, and a
 * requested date reformatted with a language-specific pattern. Laundry pickup rows then overwrite
 * the description with the ETA date, and the description view is hidden whenever it ends up empty.
 * Taps go to the replaceable LanguageCallBack with the row's position.
 */
package com.norrotor.asr.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.norrotor.asr.business.reservation.requestService.MemberServiceRequest
import com.norrotor.asr.business.reservation.requestService.RequestServiceViewModel
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.RequestServiceStatusListItemBinding
import com.norrotor.asr.views.fragments.preference.callback.LanguageCallBack

class RequestServiceStatusAdapter(
    private val context: Context,
    private val listOfMemberRequest: List<MemberServiceRequest>?,
    private var languageCallBack: LanguageCallBack,
    private var requestServiceViewModel: RequestServiceViewModel?
) : RecyclerView.Adapter<RequestServiceStatusAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: RequestServiceStatusListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = RequestServiceStatusListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listOfMemberRequest?.size ?: 0
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        Log.e("RRRRRRRRRR", Gson().toJson(listOfMemberRequest))
        val request = listOfMemberRequest?.get(position)
        if (request != null) {
            holder.binding.serviceTitle.setText(
                requestServiceViewModel?.getLanguageValueFrom(request?.categoryId)
            )
            // Status codes go through the same getLanguageValueFrom lookup as category ids.
            holder.binding.serviceStatus.text =
                requestServiceViewModel?.getLanguageValueFrom(request?.requestStatus)
            //Request Details checking
            if (!request.requestNotes.isNullOrEmpty()) {
                // Notes take priority over the ETA date. If both are null or empty, this block
                // clears the description text.
                holder.binding.serviceStatusDesc.text = request.requestNotes
            } else if (request.requestedEtaDisplayDate != null && request.requestedEtaDisplayDate.isNotEmpty()) {
                holder.binding.serviceStatusDesc.text = request.requestedEtaDisplayDate
            } else {
                holder.binding.serviceStatusDesc.text = ""
            }
            // With no pattern for the user's language in AsrConfig.reportDefectDates, the fixed
            // pattern is used for both format arguments.
            val reportDefectDisplayFormat =
                (AsrConfig.reportDefectDates)[Utility.getUserPreferenceLanguage()]
            val networkDisplayFormat: String = reportDefectDisplayFormat ?: "dd MMM yyyy, hh:mm a"
            holder.binding.dateTimeDesc.text = Utility.getFormattedDate(
                request.requestedDisplayDate.toString(),
                "dd MMM yyyy, hh:mm a",
                networkDisplayFormat
            )
        }
        //Displaying laundry pickup message
        if (request?.categoryId == "LPKUP") {
            // This runs after the description was chosen, so for LPKUP the ETA display date
            // replaces any notes, and a null date leaves the text empty.
            holder.binding.serviceStatusDesc.text = request?.requestedEtaDisplayDate
        }
        //Hiding desc if there is no data
        if (holder.binding.serviceStatusDesc.text == null || holder.binding.serviceStatusDesc.text == "") {
            holder.binding.serviceStatusDesc.visibility = View.GONE
        } else {
            // Set explicitly because a recycled holder may still be GONE from an earlier row that
            // had no description.
            holder.binding.serviceStatusDesc.visibility = View.VISIBLE
        }

        // The callback property is read on click, so setLanguageCallBack also redirects taps on
        // rows already bound.
        holder.binding.statusLayout.setOnClickListener {
            languageCallBack.onclick(position)
        }
    }

    fun setLanguageCallBack(languageCallBack: LanguageCallBack) {
        this.languageCallBack = languageCallBack
    }
}
