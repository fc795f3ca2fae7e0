/*
 * Tells DiffUtil how to compare two snapshots of posts: rows match by postId, and a matched row
 * counts as unchanged only when the two PostItem objects are equal by equals.
 */
package com.norrotor.asr.views.fragments.homefeed.adapter

import androidx.recyclerview.widget.DiffUtil

import com.norrotor.asr.views.fragments.homefeed.model.PostItem

class ItemDiffCallback(
    private val oldList: List<PostItem>,
    private val newList: List<PostItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].postId == newList[newItemPosition].postId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

}
