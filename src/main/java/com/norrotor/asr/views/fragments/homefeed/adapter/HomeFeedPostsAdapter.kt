/*
 * Binds social-wall posts into RecyclerView rows: each row shows the author, a relative time, the
 * text, join and comment counts, status labels and an image grid sized to the post's asset count.
 * The caller supplies the list through setData, which also reads the auth token used for every
 * image load. After that the caller may append pages with addMoreData or change single rows with
 * updateItem and deleteItem. Row clicks go to OnItemClickListener, while option, join-list and
 * image clicks go to the IHomeFeedAllPostsFragment callbacks. Click handlers look up their item by
 * identity at click time, so they stay correct after rows are inserted or removed.
 */
package com.norrotor.asr.views.fragments.homefeed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.ASRApplication
import com.norrotor.asr.R
import com.norrotor.asr.databinding.HomeFeedListItemBinding
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.fragments.chatwithus.utils.ImageService
import com.norrotor.asr.views.fragments.chatwithus.utils.TimeUtils
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import com.norrotor.asr.views.fragments.homefeed.model.PostsClickType
import com.norrotor.asr.views.fragments.homefeed.repo.IHomeFeedAllPostsFragment

import java.util.ArrayList

class HomeFeedPostsAdapter(
    val context: Context,
    private val onItemClickListener: OnItemClickListener,
    private val iHomeFeedAllPostsFragment: IHomeFeedAllPostsFragment
) : RecyclerView.Adapter<HomeFeedPostsAdapter.MsgLyfGuardViewHolder>() {
    /**
     * Holds the list passed to setData by reference, not a copy, so addMoreData and deleteItem
     * also change the caller's ArrayList.
     */
    private var postList: ArrayList<PostItem> = ArrayList()
    /**
     * Empty until setData runs; every image load in bindView and bindImages sends this value.
     */
    private var token: String = ""
    fun setData(list: ArrayList<PostItem>) {
        // Re-read on each setData, so a newly stored token reaches rows bound afterwards;
        // addMoreData leaves it unchanged.
        token =
            SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())
                .getString("LYF_TOKEN", "")
        this.postList = list
        // A full replacement carries no position information, so every row is rebound.
        notifyDataSetChanged()

    }

    fun addMoreData(list: List<PostItem>) {
        // Taken before addAll: with 20 rows and 10 new ones, rows 20 to 29 are reported as
        // inserted.
        val positionStart: Int = postList.size
        postList.addAll(list)
        notifyItemRangeInserted(positionStart, list.size)
    }


    inner class MsgLyfGuardViewHolder(val binding: HomeFeedListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MsgLyfGuardViewHolder {
        val binding = HomeFeedListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MsgLyfGuardViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return postList.size
    }

    override fun onBindViewHolder(holder: MsgLyfGuardViewHolder, position: Int) {
        val postItem = postList[position]
        bindView(holder.binding, postItem, position)
        bindImages(holder.binding, postItem, position)
    }

    private fun bindView(holder: HomeFeedListItemBinding, postItem: PostItem, position: Int) {
        holder.personnameText.text = postItem.userName()
        holder.hoursText.text = TimeUtils.getStringTimeDuration(postItem.createdDate,context)
        holder.descText.text = postItem.content
        holder.personjoiningText.text = postItem.totalOfJoin.toString()
        holder.imageViewNotify.visibility = if (postItem.isBlueDot) View.VISIBLE else View.GONE
        holder.commentsText.text = postItem.comments.toString()
        // Joinable posts show the event label and the join count; other posts hide both, which
        // also removes the join-count tap target.
        if (postItem.allowUserJoin) {
            holder.eventText.text = context.getString(R.string.Social_wall_event)
            holder.eventText.visibility = View.VISIBLE
            holder.personjoiningText.visibility = View.VISIBLE
        } else {
            holder.eventText.visibility = View.GONE
            holder.personjoiningText.visibility = View.GONE
        }

        // The label shows only while the post is unreviewed and the current user reported it; once
        // the post is reviewed it hides, even for the reporter.
        if (!postItem.isReviewed && postItem.isReportedByCurrentUser()) {
            holder.reportedText.visibility = View.VISIBLE
            holder.reportedText.text = context.getString(R.string.Social_wall_reported)
        } else {
            holder.reportedText.visibility = View.GONE

        }

        ImageService.loadImage(
            postItem.memberIdEncryptedMB,
            holder.profileImage,
            token,
            R.drawable.temp_profile_pic
        )
        // Listeners look up the item's current position when clicked and are replaced on each rebind.
        holder.root.setOnClickListener {
            val current = currentPosition(postItem)
            // -1 means the post was removed after this row was bound, so the click is dropped.
            if (current == -1) return@setOnClickListener
            // postItem is the same object held in postList, so clearing the flag changes the
            // stored item; updateItem then mainly forces a rebind that hides the dot.
            postItem.isBlueDot = false
            updateItem(postItem, current)
            onItemClickListener.onItemClick(postItem, current)
        }
        holder.newpostbutton.setOnClickListener {
            val current = currentPosition(postItem)
            if (current != -1) rowItemClick(current, PostsClickType.MORE_OPTIONS_CLICK)
        }
        holder.personjoiningText.setOnClickListener {
            val current = currentPosition(postItem)
            if (current != -1) rowItemClick(current, PostsClickType.PERSONS_LIST)
        }
        holder.commentsText.setOnClickListener {
            val current = currentPosition(postItem)
            if (current != -1) rowItemClick(current, PostsClickType.COMMENTS)
        }

    }

    /**
     * Compares by reference, not equals, so two posts with equal fields are never confused;
     * returns -1 when the object is no longer in the list.
     */
    private fun currentPosition(postItem: PostItem): Int {
        return postList.indexOfFirst { it === postItem }
    }

    /**
     * Copies only userMute from the given item onto the stored one, then rebinds that row. A null
     * item or an index of -1 is ignored; any other index must lie within the list.
     */
    fun updateItem(postItem: PostItem?, index: Int) {
        if (postItem != null && index != -1) {
            postList[index].userMute = postItem.userMute
            notifyItemChanged(index)
        }
    }

    /**
     * An index of -1 is ignored, so a failed lookup can be passed straight in; any other index
     * must be in range.
     */
    fun deleteItem(index: Int) {
        if (index != -1) {
            postList.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: PostItem, position: Int)

    }

    /**
     * Forwards the post together with the index of the tapped image within its assets.
     */
    private fun imageLayoutClick(postItem: PostItem, selectedImagePos: Int) {
        iHomeFeedAllPostsFragment.OnMoreImagesClick(postItem,selectedImagePos)
    }

    /**
     * position must be current, as returned by currentPosition. Only the more-options and
     * person-list types reach the fragment, and the person list opens only when at least one
     * person has joined.
     */
    private fun rowItemClick(position: Int, postsClickType: PostsClickType) {
        when (postsClickType) {
            PostsClickType.MORE_OPTIONS_CLICK -> {
                iHomeFeedAllPostsFragment.OnMoreOptionsItemClick(postList[position], position)
            }
            PostsClickType.PERSONS_LIST -> {
                if (postList[position].totalOfJoin > 0) {
                    iHomeFeedAllPostsFragment.OnPersonsListClick(postList[position])
                }
            }
            else -> {
            }
        }
    }

    private fun bindImages(holder: HomeFeedListItemBinding, postItem: PostItem, position: Int) {
        // Every sub-layout is hidden first because rows are recycled and may still show the
        // previous post's grid; exactly one is then shown, chosen by asset count. An empty asset
        // list leaves the container visible with nothing inside it.
        if (postItem.hasAssets && postItem.assets != null) {
            holder.imageviewlayout.visibility = View.VISIBLE
            holder.firsttestimageView.visibility = View.GONE
            holder.doubleimglayout.root.visibility = View.GONE
            holder.threeimglayout.root.visibility = View.GONE
            holder.fourimglayout.root.visibility = View.GONE

            if (postItem.assets!!.size == 1) {
                holder.firsttestimageView.visibility = View.VISIBLE
                ImageService.loadImage(
                    postItem.assets!![0].getFullUrl(), holder.firsttestimageView, token
                )
                holder.firsttestimageView.setOnClickListener {
                    imageLayoutClick(postItem, 0)
                }
            }

            if (postItem.assets!!.size == 2) {
                holder.doubleimglayout.root.visibility = View.VISIBLE

                ImageService.loadImage(
                    postItem.assets!![0].getFullUrl(), holder.doubleimglayout.doublefirstimageView, token
                )
                holder.doubleimglayout.doublefirstimageView.setOnClickListener {
                    imageLayoutClick(postItem, 0)
                }

                ImageService.loadImage(
                    postItem.assets!![1].getFullUrl(),
                    holder.doubleimglayout.doublesecondimageView,
                    token
                )
                holder.doubleimglayout.doublesecondimageView.setOnClickListener {
                    imageLayoutClick(postItem, 1)
                }
            }

            if (postItem.assets!!.size == 3) {
                holder.threeimglayout.root.visibility = View.VISIBLE

                ImageService.loadImage(
                    postItem.assets!![0].getFullUrl(),
                    holder.threeimglayout.thirdfirstimageView,
                    token
                )
                holder.threeimglayout.thirdfirstimageView.setOnClickListener {
                    imageLayoutClick(postItem, 0)
                }

                ImageService.loadImage(
                    postItem.assets!![1].getFullUrl(),
                    holder.threeimglayout.thirdsecondimageView,
                    token
                )
                holder.threeimglayout.thirdsecondimageView.setOnClickListener {
                    imageLayoutClick(postItem, 1)
                }

                ImageService.loadImage(
                    postItem.assets!![2].getFullUrl(),
                    holder.threeimglayout.thirdthirdimageView,
                    token
                )
                holder.threeimglayout.thirdthirdimageView.setOnClickListener {
                    imageLayoutClick(postItem, 2)
                }
            }

            // Four or more assets show the first four, with a dimmed overlay on the fourth whose
            // tap opens index 3.
            if (postItem.assets!!.size > 3) {
                holder.fourimglayout.root.visibility = View.VISIBLE

                ImageService.loadImage(
                    postItem.assets!![0].getFullUrl(),
                    holder.fourimglayout.fourfirstimageView,
                    token
                )
                holder.fourimglayout.fourfirstimageView.setOnClickListener {
                    imageLayoutClick(postItem, 0)
                }

                ImageService.loadImage(
                    postItem.assets!![1].getFullUrl(),
                    holder.fourimglayout.foursecondimageView,
                    token
                )
                ImageService.loadImage(
                    postItem.assets!![2].getFullUrl(),
                    holder.fourimglayout.fourthirdimageView,
                    token
                )

                holder.fourimglayout.foursecondimageView.setOnClickListener {
                    imageLayoutClick(postItem, 1)
                }

                holder.fourimglayout.fourthmaximagelayout.setOnClickListener {
                    imageLayoutClick(postItem, 3)
                }
                holder.fourimglayout.fourthirdimageView.setOnClickListener {
                    imageLayoutClick(postItem, 2)
                }

                ImageService.loadImage(
                    postItem.assets!![3].getFullUrl(),
                    holder.fourimglayout.fourfourthimageView,
                    token
                )

                holder.fourimglayout.fourthchildimageView.alpha = 0.6F
                holder.fourimglayout.fourthchildimageView.setImageResource(R.drawable.home_feed_multi_image_background)
                holder.fourimglayout.fourthchildimageView.visibility = View.VISIBLE

                // Counts the images beyond the four shown: 6 assets give "+2"; with exactly 4, the
                // text "+0" is set but hidden.
                holder.fourimglayout.moreimagetextview.visibility =
                    if ((postItem.assets?.size ?: 0) > 4) View.VISIBLE else View.GONE
                holder.fourimglayout.moreimagetextview.text = "+"+(postItem.assets!!.size - 4)
            } else {
                // For sizes 1 to 3, the counter is cleared so a recycled row cannot keep it.
                holder.fourimglayout.moreimagetextview.visibility = View.GONE
            }

        } else {
            // Posts without assets, or with a null asset list, collapse the whole image area.
            holder.imageviewlayout.visibility = View.GONE
        }
    }
}
