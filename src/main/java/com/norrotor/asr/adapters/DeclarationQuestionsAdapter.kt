/*
 * Feeds a list of nullable strings to a BaseAdapter view, one spinner_item row per entry, with the
 * position used as the item id.
 */
package com.norrotor.asr.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.norrotor.asr.R

class DeclarationQuestionsAdapter(context: Context?, items: MutableList<String?>) : BaseAdapter() {
    var itemList: List<String?>
    var inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
        // The caller's list object itself is kept, so later changes to it appear on the next
        // getView.
        itemList = items
    }

    override fun getCount(): Int {
        return itemList.size
    }

    override fun getItem(position: Int): Any? {
        return itemList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A fresh row is inflated on every call, and convertView is left untouched.
        val view: View = inflater.inflate(R.layout.spinner_item, parent, false);
        val item: String? = itemList.get(position)
        val textView: TextView =  view.findViewById(R.id.item)
        textView.setText(item)
        return view
    }
}
