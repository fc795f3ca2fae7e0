/*
 * Supplies ContentItem categories to an Android spinner and draws each one as a row from the
 * enquiry category layout. setData replaces the list and tells the spinner to redraw. getView
 * builds the collapsed selection row with its arrow shown, and getDropDownView builds the open
 * list's rows with the arrow hidden. Both label a category named other, in any letter case, with a
 * localized string instead of its raw name.
 */
package com.norrotor.asr.views.fragments.chatwithus.newenquiry

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.norrotor.asr.R
import com.norrotor.asr.databinding.EnquiryCategoryItemBinding
import com.norrotor.asr.views.fragments.chatwithus.newenquiry.model.ContentItem

class MsgLyfGuardCategorySpinnerAdapter(context: Context) : BaseAdapter() {
    private var dataList: List<ContentItem> = listOf()
    private val context: Context

    init {
        this.context = context;
    }

    override fun getCount(): Int {
        return dataList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList : List<ContentItem>?) {
        // A null list throws at this assertion, before the spinner is notified.
        this.dataList = dataList!!
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Any {
        return dataList[position]
    }

    /**
     * Ids are just positions, so an item's id follows its index in the current list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val category = getItem(position) as ContentItem
        // Each call inflates a new row and does not use convertView.
        val itemBinding = EnquiryCategoryItemBinding.inflate(LayoutInflater.from(context), parent, false)
        itemBinding.item.setBackgroundColor(Color.WHITE)
        itemBinding.spinnerArrow.visibility = View.VISIBLE

        // The name is lowercased before comparing, so "Other" or "OTHER" also get the localized
        // label, and any other name is shown unchanged.
        if (category.categoryName.lowercase() == "other"){
            itemBinding.item.text = context.getString(R.string.Mlg_other)
        }else{
            itemBinding.item.text = category.categoryName
        }

        return itemBinding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val category = getItem(position) as ContentItem
        val itemBinding = EnquiryCategoryItemBinding.inflate(LayoutInflater.from(context), parent, false)
        itemBinding.item.setBackgroundColor(Color.WHITE)
        itemBinding.spinnerArrow.visibility = View.GONE
        if (category.categoryName.lowercase() == "other"){
            itemBinding.item.text = context.getString(R.string.Mlg_other)
        }else{
            itemBinding.item.text = category.categoryName
        }
        return itemBinding.root
    }

}
