/*
 * Spinner adapter that shows each SalutationModel's value in the spinner_item layout and uses the
 * row position as the item ID.
 */
package com.norrotor.asr.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.norrotor.asr.R
import com.norrotor.asr.business.account.SalutationModel

class SalutationSpinnerAdapter(context: Context?, items: List<SalutationModel>):
        android.widget.BaseAdapter() {

    lateinit var userSalutations: List<SalutationModel>
    var inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * itemList is a public var. If it is replaced, the adapter sends no change notification of its
     * own.
     */
    var itemList: List<SalutationModel> = items

    override fun getCount(): Int {
        return itemList.size
    }

    override fun getItem(position: Int): Any {
        return itemList[position]
    }

    /**
     * IDs are plain positions, so an item's ID changes if itemList is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(pos: Int, view: View?, parent: ViewGroup?): View {
        // A new view is inflated on every call, and the passed-in view is not reused.
        val newView = inflater.inflate(R.layout.spinner_item, parent, false)
        val salutation: SalutationModel = itemList[pos]
        val salutationText = newView.findViewById<View>(R.id.item) as TextView
        salutationText.text = salutation.value
        return newView
    }
}
