/*
 * Base for data-binding lists: subclasses supply a layout id, an item, a shared view model and a
 * reservation type for each position. The layout id doubles as the view type, so
 * onCreateViewHolder inflates that id directly and each layout gets its own recycled holders.
 */
package com.norrotor.asr.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.business.BaseViewModel

abstract class BaseAdapter<T : BaseViewModel> : RecyclerView.Adapter<BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the layout id returned by getItemViewType, not an index.
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, viewType, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Bind the View with the corresponding ViewModel and the position.
        val item = getAnyForPosition(position)
        val vm = getViewModel()

        // getReservationType is called only when the item is an empty ArrayList; every other item
        // uses the three-argument bind.
        if(item is ArrayList<*> && item.isEmpty()) holder.bind(item,vm,position, getReservationType(position))
        else holder.bind(item,vm,position)
    }

    override fun getItemViewType(position: Int): Int {
        return getLayoutIdForPosition(position)
    }

    abstract fun getLayoutIdForPosition(position: Int): Int
    abstract fun getAnyForPosition(position: Int): Any
    abstract fun getViewModel(): T
    abstract fun getReservationType(position: Int): String
}
