/*
 * Shows home feed posts as RecyclerView rows: the author's name, a relative time, the text, an
 * optional reported marker, a profile picture and up to three post images with a "+N" overlay for
 * any more. Callers fill the list with setData, which reverses its input, add to it with
 * addMoreData at the end or addItem at the top, and remove from it with deleteItem. Each of these
 * sends the matching notify call, so RecyclerView updates only the rows that changed. Row taps go
 * to the OnItemClickListener, while image taps and the more-options button go to the
 * IHomeFeedAllPostsFragment.
 */
package com.norrotor.asr.views.fragments.homefeed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.R
import com.norrotor.asr.databinding.HomeFeedCommentsListItemBinding
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.fragments.chatwithus.utils.ImageService
import com.norrotor.asr.views.fragments.chatwithus.utils.TimeUtils
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import com.norrotor.asr.views.fragments.homefeed.model.PostsClickType
import com.norrotor.asr.views.fragments.homefeed.repo.IHomeFeedAllPostsFragment

class HomeFeedCommentsListAdapter(val context: Context,val onItemClickListener: OnItemClickListener,val iHomeFeedAllPostsFragment: IHomeFeedAllPostsFragment) :
    RecyclerView.Adapter<HomeFeedCommentsListAdapter.MsgLyfGuardViewHolder>() {

    /**
     * Backing list for every row; only the methods below change it, and each change is followed by
     * a notify call that matches it.
     */
    private var postList: ArrayList<PostItem> = ArrayList()

    /**
     * Read once when the adapter is built, with an empty string when the key is missing; a token
     * saved later is not seen by this adapter, yet every image load passes this value.
     */
    private var token: String = SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())
        .getString("LYF_TOKEN", "")

    /**
     * Replaces all rows with the input in reverse order, so [a, b, c] is shown as c, b, a;
     * reversed() returns a new list, so the caller's list is left unchanged.
     */
    fun setData(list: ArrayList<PostItem>) {
        postList.clear()
        postList.addAll(list.reversed())
        notifyDataSetChanged()
    }

    /**
     * Appends in the given order without reversing, so the inserted range starts at the old size:
     * with 10 rows and 5 new posts, rows 10 to 14 are announced.
     */
    fun addMoreData(list: List<PostItem>) {
        val currentSize: Int = postList.size
        postList.addAll(list)
        notifyItemRangeInserted(currentSize, list.size)
    }

    /**
     * Puts the post above all others at row 0, so every existing row shifts down by one.
     */
    fun addItem(post: PostItem) {
        postList.add(0, post)
        notifyItemInserted(0)
    }

    inner class MsgLyfGuardViewHolder(val binding: HomeFeedCommentsListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MsgLyfGuardViewHolder {

        val itemBinding = HomeFeedCommentsListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MsgLyfGuardViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return postList.size
    }


    override fun onBindViewHolder(holder: MsgLyfGuardViewHolder, position: Int) {
        val post = postList[position]
        bindView(holder.binding,post,position)
        bindImages(holder.binding, post, position)
    }

    /**
     * Every view is set on each bind because the row view may be reused from another post and
     * would otherwise keep its text, marker or listeners.
     */
    private fun bindView(holder: HomeFeedCommentsListItemBinding, post: PostItem, position: Int) {
        holder.personnameText.setText(post.userName())
        holder.hoursText.setText(
            TimeUtils.getStringTimeDuration(
                post.createdDate,
                context
            )
        )
        holder.descText.setText(post.content)


        // Reported posts show a marker until they have been reviewed
        if (!post.isReviewed && post.isReportedByCurrentUser()) {
            holder.reportedText.visibility = View.VISIBLE
            holder.reportedText.setText(context.getString(R.string.Social_wall_reported))
        } else {
            holder.reportedText.visibility = View.GONE
        }

        val profileImageUrl = post.memberIdEncryptedMB
        ImageService.loadImage(
            profileImageUrl, holder.profileImage, token, R.drawable.temp_profile_pic
        )

        // The position is looked up at click time rather than captured at bind time, because
        // addItem and deleteItem shift rows without rebinding them; -1 means the post has since
        // been removed, and the click is dropped.
        holder.root.setOnClickListener {
            val current = currentPosition(post)
            if (current != -1) onItemClickListener.onItemClick(post, current)
        }

        holder.moreoptionbutton.setOnClickListener {
            val current = currentPosition(post)
            if (current != -1) rowItemClick(current, PostsClickType.MORE_OPTIONS_CLICK)
        }

    }

    /**
     * Matches on _id, so a different object with the same id still counts; only the first match is
     * removed, and nothing happens when no row matches.
     */
    fun deleteItem(postItem: PostItem) {
        var deleteIndex: Int = -1;
        for ((index, item) in postList.withIndex()) {
            if (item._id == postItem._id) {
                deleteIndex = index;
                break;
            }
        }
        if (deleteIndex != -1) {
            postList.removeAt(deleteIndex);
            notifyItemRemoved(deleteIndex);
        }
    }

    interface OnItemClickListener {
        fun onItemClick(post: PostItem, position: Int)
    }

    private fun imageLayoutClick(post: PostItem){
        // Every image view and the "+N" label open the images starting at index 0, whichever one
        // was tapped.
        iHomeFeedAllPostsFragment.OnMoreImagesClick(post, 0)
    }

    /**
     * Matches by object identity with ===, so an equal post held in a different instance is not
     * found and gives -1.
     */
    private fun currentPosition(post: PostItem): Int = postList.indexOfFirst { it === post }
    /**
     * PERSONS_LIST reaches the fragment only when the post has at least one joiner; COMMENTS and
     * any other type do nothing.
     */
    private fun rowItemClick(position: Int, type : PostsClickType){
        when (type) {

            PostsClickType.COMMENTS -> {

            }
            PostsClickType.PERSONS_LIST -> {
                if(postList[position].totalOfJoin > 0 ){
                    iHomeFeedAllPostsFragment.OnPersonsListClick(postList[position])
                }
            }

            PostsClickType.MORE_OPTIONS_CLICK ->{
                iHomeFeedAllPostsFragment.OnMoreOptionsItemClick(postList[position])
            }

            else -> {}
        }

    }
    /**
     * All image views are first reset to visible with no overlay, because a recycled row may still
     * hold the hidden state of an earlier post; the branches below then hide whatever the asset
     * count does not need.
     */
    private fun bindImages(holder: HomeFeedCommentsListItemBinding, post: PostItem, position: Int){

        holder.secondimageView.setClipToOutline(true)
        holder.thirdimageView.setClipToOutline(true)
        holder.fourthimageView.setClipToOutline(true)
        holder.thirdchildimageView.setClipToOutline(true)

        holder.thirdchildimageView.setVisibility(View.GONE)
        holder.moreimagetextview.setVisibility(View.GONE)
        holder.imageslinearlayout.setVisibility(View.VISIBLE)
        holder.secondimageView.setVisibility(View.VISIBLE)
        holder.thirdimageView.setVisibility(View.VISIBLE)
        holder.thirdImageLayout.setVisibility(View.VISIBLE)
        holder.fourthimageView.setVisibility(View.VISIBLE)
        holder.secondimageView.setOnClickListener {
            imageLayoutClick(post)
        }
        holder.thirdimageView.setOnClickListener {
            imageLayoutClick(post)
        }
        holder.fourthimageView.setOnClickListener {
            imageLayoutClick(post)
        }
        holder.thirdchildimageView.setOnClickListener {
            imageLayoutClick(post)
        }
        holder.moreimagetextview.setOnClickListener {
            imageLayoutClick(post)
        }

        val list = post.assets

        if(list != null){
            // With more than three assets, the first three are loaded and the overlay on the third
            // slot counts the rest; for example, 5 assets show "+2".
            if(list.size > 3){
                ImageService.loadImage(list[0].getFullUrl(), holder.secondimageView, token)
                ImageService.loadImage(list[1].getFullUrl(), holder.thirdimageView,token)
                ImageService.loadImage(list[2].getFullUrl(), holder.fourthimageView,token)
                holder.thirdchildimageView.setVisibility(View.VISIBLE)
                holder.moreimagetextview.setVisibility(View.VISIBLE)
                holder.thirdchildimageView.setImageResource(R.drawable.home_feed_multi_image_background)
                holder.thirdchildimageView.setAlpha(0.6f)
                holder.moreimagetextview.setText("+"+(list.size - 3))
                holder.moreimagetextview.setClickable(true)


            }else if(list.size == 3){
                ImageService.loadImage(list[0].getFullUrl(), holder.secondimageView,token)
                ImageService.loadImage(list[1].getFullUrl(), holder.thirdimageView,token)
                ImageService.loadImage(list[2].getFullUrl(), holder.fourthimageView,token)
            }else if(list.size == 2){
                ImageService.loadImage(list[0].getFullUrl(), holder.secondimageView,token)
                ImageService.loadImage(list[1].getFullUrl(), holder.thirdimageView,token)
                holder.thirdImageLayout.setVisibility(View.GONE)
            }else if(list.size == 1){
                ImageService.loadImage(list[0].getFullUrl(), holder.secondimageView,token)
                holder.thirdimageView.setVisibility(View.GONE)
                holder.fourthimageView.setVisibility(View.GONE)
                holder.thirdImageLayout.setVisibility(View.GONE)
            }
            else{
                holder.secondimageView.setVisibility(View.GONE)
                holder.thirdimageView.setVisibility(View.GONE)
                holder.thirdImageLayout.setVisibility(View.GONE)
                holder.imageslinearlayout.setVisibility(View.GONE)
            }
        }else{
            holder.secondimageView.setVisibility(View.GONE)
            holder.thirdimageView.setVisibility(View.GONE)
            holder.thirdImageLayout.setVisibility(View.GONE)
            holder.imageslinearlayout.setVisibility(View.GONE)
        }

    }

}
