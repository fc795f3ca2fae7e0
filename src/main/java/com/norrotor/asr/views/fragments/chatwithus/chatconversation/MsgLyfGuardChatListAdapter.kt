/*
 * Binds chat messages to rows that show one of three layouts: an event line, an incoming bubble
 * with name and time, or an outgoing bubble with time and a status icon. setData swaps in a new
 * list and redraws every row. Each bind first hides all three layouts, so a recycled row never
 * keeps a previous message's layout. Row clicks report the adapter position through the optional
 * itemClick callback.
 */
package com.norrotor.asr.views.fragments.chatwithus.chatconversation

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.R
import com.norrotor.asr.databinding.MsgLyfGuardChatListItemBinding
import com.norrotor.asr.views.fragments.chatwithus.chatconversation.model.EnMessage
import com.norrotor.asr.views.fragments.chatwithus.chatconversation.model.EnMessageType
import com.norrotor.asr.views.fragments.chatwithus.utils.TimeUtils
import java.util.Locale

class MsgLyfGuardChatListAdapter(private val mContext: Context) :
    RecyclerView.Adapter<MsgLyfGuardChatListAdapter.ViewHolder>() {
    private var dataList: ArrayList<EnMessage> = arrayListOf()
    var itemClick: ((Int) -> Unit)? = null

    fun setData(messageList: ArrayList<EnMessage>?) {
        if (messageList != null) {
            // The caller's list reference is stored directly, so the adapter reads that same list
            // later; a null argument keeps the old list but still refreshes.
            this.dataList = messageList
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MsgLyfGuardChatListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    @SuppressLint("NewApi")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = dataList[position]
        holder.binding.apply {
            othermessagelayout.visibility = GONE
            ownmessagelayout.visibility = GONE
            eventtext.visibility = GONE

            // Both sides are upper-cased, so letter case differences between messageType and the
            // enum's string form don't matter.
            if (message.messageType?.uppercase(Locale.ROOT) == EnMessageType.Event.toString()
                    .uppercase(Locale.ROOT)
            ) {
                eventtext.visibility = VISIBLE
                eventtext.text =
                    "${String.format(getEventsChatBody(message), message.fullName)}"
            } else if (message.isInComingMessage()) {
                othermessagelayout.visibility = VISIBLE
                otherchattext.text = message.body
                othersdatetext.text = TimeUtils.convertToIST(message.createdDate ?: "")
                othernametext.text = message.fullName
            } else {
                ownmessagelayout.visibility = VISIBLE
                ownchattext.text = message.body
                owndatetext.text = TimeUtils.convertToIST(message.createdDate ?: "")

                // The icon sits at the end of the date text: a clock while isMessageSending is
                // true, a tick once it is false.
                owndatetext.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    mContext.getDrawable(
                        if (message.isMessageSending) R.drawable.msg_lyf_chat_clock_icon
                        else
                            R.drawable.msg_lyf_chat_tick_icon
                    ),
                    null
                )
            }
        }


    }

    /**
     * Any other body, including null, falls back to the join message.
     */
    private fun getEventsChatBody(chatMessage: EnMessage): String {
        return when (chatMessage.body) {
            "close_ticket" -> mContext.getString(R.string.Mlg_closed_ticket_message)
            "leave_ticket" -> mContext.getString(R.string.Mlg_left_ticket_message)
            else -> mContext.getString(R.string.Mlg_join_ticket_message)
        }
    }


    inner class ViewHolder(val binding: MsgLyfGuardChatListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is read when the click happens, so it reflects any moves since the
                // row was bound.
                itemClick?.invoke(adapterPosition)
            }
        }
    }


}
