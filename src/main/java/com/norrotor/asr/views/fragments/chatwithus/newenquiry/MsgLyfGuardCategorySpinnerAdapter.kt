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
        // A null list throws NullPointerException here, so callers must pass an empty list rather
        // than null.
        this.dataList = dataList!!
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Any {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        // The ID is the position, so IDs change meaning after setData.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val data = getItem(position) as ContentItem
        // convertView is ignored, so a fresh row is inflated on every call.
        val item = EnquiryCategoryItemBinding.inflate(LayoutInflater.from(context), parent, false)
        item.item.setBackgroundColor(Color.WHITE)
        // The arrow shows only on the closed spinner; drop-down rows hide it.
        item.spinnerArrow.visibility = View.VISIBLE

        // Any casing of "other" is shown as the localized string instead.
        if (data.categoryName.lowercase() == "other"){
            item.item.text = context.getString(R.string.Mlg_other)
        }else{
            item.item.text = data.categoryName
        }

        return item.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val data = getItem(position) as ContentItem
        val item = EnquiryCategoryItemBinding.inflate(LayoutInflater.from(context), parent, false)
        item.item.setBackgroundColor(Color.WHITE)
        item.spinnerArrow.visibility = View.GONE
        if (data.categoryName.lowercase() == "other"){
            item.item.text = context.getString(R.string.Mlg_other)
        }else{
            item.item.text = data.categoryName
        }
        return item.root
    }

}
