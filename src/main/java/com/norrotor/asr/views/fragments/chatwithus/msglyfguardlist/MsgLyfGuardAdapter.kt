/*
 * Shows a list of ContentItem tickets in a RecyclerView and passes taps to a listener. setData
 * replaces the whole backing list and redraws every row. onCreateViewHolder inflates one row
 * binding per holder, and onBindViewHolder fills that row through bindView from the item at its
 * position. Each row's click handler passes its item and position to the OnItemClickListener given
 * at construction.
 */
package com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.R
import com.norrotor.asr.databinding.MsgLyfGuardListItemBinding
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.model.ContentItem
import com.norrotor.asr.views.fragments.chatwithus.utils.TimeUtils
import com.norrotor.asr.views.fragments.chatwithus.utils.Utils

class MsgLyfGuardAdapter(
    var context: Context,
    private val onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<MsgLyfGuardAdapter.MsgLyfGuardViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private var guardTicketList: List<ContentItem> = emptyList()

    /**
     * The list is swapped as a whole, so a full notify is used instead of per-item change events.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(ticketList: List<ContentItem>) {
        guardTicketList = ticketList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MsgLyfGuardViewHolder {
        val msgLyfGuardBinding = MsgLyfGuardListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MsgLyfGuardViewHolder(msgLyfGuardBinding)
    }

    override fun getItemCount(): Int = guardTicketList.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: MsgLyfGuardViewHolder,
        position: Int
    ) {
        bindView(holder.binding, guardTicketList[position], position)
    }


    @SuppressLint("SetTextI18n")
    private fun bindView(
        holder: MsgLyfGuardListItemBinding,
        item: ContentItem,
        position: Int
    ) {
        // The title is the request-id caption, a colon, then the ticket id.
        holder.serviceTitle.text = context.getString(R.string.Mlg_request_id_caption) + ":" + item.ticketId
        holder.serviceStatus.text = Utils.getLyfGardTicketStatus(item.status, context)

        holder.serviceStatusDesc.text = item.description
        holder.attachmentlabel.text = item.categoryName
        // Shows the unread count as text, or an empty string when it is 0. Visibility is decided
        // separately, from item.count.
        holder.chatMessage.text = if (item.unReadMessageCount == 0) "" else "" + item.unReadMessageCount
        holder.chatMessage.visibility = if (item.count.toInt() == 0) View.INVISIBLE else View.VISIBLE
        holder.dateTimeDesc.text = TimeUtils.convertDateFormat(item.createDate)

        // The listener receives the position that was current when this row was bound.
        holder.root.setOnClickListener {
            onItemClickListener.onItemClick(item, position)
        }
    }

    inner class MsgLyfGuardViewHolder(val binding: MsgLyfGuardListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(contentItem: ContentItem, position: Int)
    }

}
