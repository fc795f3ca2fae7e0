/*
 * Shows the people who joined a post as a RecyclerView list, each row holding a user name and a
 * profile picture. Pictures are loaded through ImageService with a token that is read once from
 * shared preferences. setData swaps in a new list and redraws every row.
 */
package com.norrotor.asr.views.fragments.homefeed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.R
import com.norrotor.asr.databinding.HomeFeedJoiningListItemBinding
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.model.ContentItem
import com.norrotor.asr.views.fragments.chatwithus.utils.ImageService
import com.norrotor.asr.views.fragments.homefeed.model.UserJoinerContentItem

class HomeFeedJoiningListAdapter(var context: Context) :
    RecyclerView.Adapter<HomeFeedJoiningListAdapter.MsgLyfGuardViewHolder>() {

    private var joinerList: List<UserJoinerContentItem> = emptyList()

    /**
     * Read once when the adapter is built, defaulting to an empty string; a token saved later is
     * not picked up by this adapter.
     */
    private var token: String = SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())
        .getString("LYF_TOKEN", "")

    /**
     * A null argument keeps the current rows but still redraws them all; a non-null list is kept
     * as the same object rather than copied.
     */
    fun setData(joiners: List<UserJoinerContentItem>?) {
        joiners?.let {
            joinerList = it
        }
        notifyDataSetChanged()

    }

    inner class MsgLyfGuardViewHolder(val binding: HomeFeedJoiningListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        const val inputFormat = "yyyy-MM-dd'T'HH:mm:ss"
        const val outputFormat = "dd MMMM yyyy, HH:mm"
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MsgLyfGuardViewHolder {

        val itemBinding = HomeFeedJoiningListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MsgLyfGuardViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return joinerList.size
    }


    override fun onBindViewHolder(holder: MsgLyfGuardViewHolder, position: Int) {
        val joiner = joinerList[position]
        bindView(holder.binding, joiner)
    }

    /**
     * Only the name and picture are set here, and no click listener is attached to the row.
     */
    private fun bindView(holder: HomeFeedJoiningListItemBinding, contentItem: UserJoinerContentItem) {
        holder.personnameText.setText(contentItem.userName)
        val profileImageUrl = contentItem.memberIdEncryptedMB
        ImageService.loadImage(
            profileImageUrl, holder.profileImage, token, R.drawable.temp_profile_pic
        )

    }

    interface OnItemClickListener {
        fun onItemClick(position: ContentItem, position1: Int)
    }

}
