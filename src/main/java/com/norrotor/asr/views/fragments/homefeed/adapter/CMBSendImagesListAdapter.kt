/*
 * Displays the images attached to a new post, loading each through ImageService with a token read
 * once when the adapter is built. The host passes the list to setData and learns of taps on an
 * image's cross icon through OnImageClickListener. It gets the item and the position it was bound
 * at. The adapter never removes entries from its own list; the host does that and then calls
 * deleteItem.
 */
package com.norrotor.asr.views.fragments.homefeed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.ASRApplication
import com.norrotor.asr.R
import com.norrotor.asr.databinding.NewPostImageListItemBinding
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.fragments.chatwithus.utils.ImageService
import com.norrotor.asr.views.fragments.homefeed.model.EnImagePost

class CMBSendImagesListAdapter(var context: Context,  val onImageClickListener: OnImageClickListener) :
    RecyclerView.Adapter<CMBSendImagesListAdapter.MsgLyfGuardViewHolder>() {

    private var imageList:ArrayList<EnImagePost> = ArrayList()

    /**
     * Read once at construction, so a token that changes later is not used by this adapter
     * instance.
     */
    private var token: String = SharedPreferencesHelper.getInstance(ASRApplication.applicationContext()).getString("LYF_TOKEN", "")

    /**
     * A null argument keeps the current list but still triggers a full redraw. A non-null list is
     * stored as given, so later changes the caller makes to it show up here.
     */
    fun setData(images: ArrayList<EnImagePost>?) {
        images?.let {
            this.imageList = it
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MsgLyfGuardViewHolder {
        val itemBinding =
            NewPostImageListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MsgLyfGuardViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    /**
     * Only signals the removal; imageList must already be one shorter, or the item count
     * RecyclerView expects will not match getItemCount.
     */
    fun deleteItem(index : Int)
    {
        if(index != -1)
        notifyItemRemoved(index)
    }

    override fun onBindViewHolder(holder: MsgLyfGuardViewHolder, position: Int) {
        val item = imageList[position]
        bindView(holder.binding, item,position)
    }

    private fun bindView(holder: NewPostImageListItemBinding, item: EnImagePost,position: Int) {
        // Items with a null imagePath skip loading, and the view keeps whatever drawable it
        // already held.
        item.imagePath?.let {
            ImageService.loadImage(
                it,
                holder.galleryimageView,
                token,
                R.drawable.temp_profile_pic
            )
        }
        // The position is captured at bind time and can be stale if items shift before the tap.
        holder.crossimageView.setOnClickListener {
            onImageClickListener.onCrossImageClick(item,position)
        }
    }

    inner class MsgLyfGuardViewHolder(val binding: NewPostImageListItemBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnImageClickListener {
        fun onCrossImageClick(enImagePost: EnImagePost,position: Int)
    }

    companion object {
        const val inputFormat = "yyyy-MM-dd'T'HH:mm:ss"
        const val outputFormat = "dd MMMM yyyy, HH:mm"
    }
}
