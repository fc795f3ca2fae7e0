/*
 * Lists languages in a RecyclerView with a tick and reports taps through a LanguageCallBack.
 * Before any tap, the tick goes to each row whose name equals currentlanguage; after a tap,
 * selectedPosition decides. A tap stores the position, rebinds all rows so the previous tick
 * clears, and passes the position to the callback.
 */
package com.norrotor.asr.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.R
import com.norrotor.asr.business.account.Language
import com.norrotor.asr.views.fragments.preference.callback.LanguageCallBack

class LanguageListAdapter(
    private var itemsList: List<Language>,
    private var languageCallBack: LanguageCallBack,
    private var currentlanguage: String
) : RecyclerView.Adapter<LanguageListAdapter.MyViewHolder>() {

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var itemTextView: TextView
        var tickview: ImageView
        var languageLayout: RelativeLayout

        init {
            itemTextView = view.findViewById(R.id.languageText)
            tickview = view.findViewById(R.id.tickview)
            languageLayout = view.findViewById(R.id.languageLayout)
        }
    }

    /**
     * This is -1 until the first tap; after that, the tapped row is the only one ticked.
     */
    private var selectedPosition: Int = -1
    private var lastSelectedPosition: Int = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.language_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = itemsList[position]
        holder.itemTextView.text = data.name
        // Matching is by display name, so every row with that name gets a tick, and no row does if
        // no name matches.
        if (data.name == currentlanguage) {
            holder.tickview.visibility = View.VISIBLE
        } else holder.tickview.visibility = View.GONE
        if (selectedPosition != -1) {
            if (position == selectedPosition)
                holder.tickview.visibility = View.VISIBLE
            else holder.tickview.visibility = View.GONE
        }
        // The position is fixed at bind time; notifyDataSetChanged rebinds every row, so each
        // row's listener gets its current position again.
        holder.languageLayout.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
            languageCallBack.onclick(position)
        }
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    fun setLanguageCallBack(languageCallBack: LanguageCallBack) {
        this.languageCallBack = languageCallBack

    }

}
