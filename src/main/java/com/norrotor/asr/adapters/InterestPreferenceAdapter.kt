/*
 * Shows interest chips in a RecyclerView and keeps a running list of selected codes. A row is
 * preselected when its code is in itemSelect. A tap toggles the selection, records the row in a
 * description-to-position map so later binds keep the highlight, and reports the selection count
 * to the callback before the list changes. getListValue hands out that same list, so callers read
 * the state at the moment they ask.
 */
package com.norrotor.asr.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.R
import com.norrotor.asr.views.fragments.preference.callback.LanguageCallBack
import com.norrotor.asr.views.fragments.preference.data.InterestLists

class InterestPreferenceAdapter(

    private var context: Context,
    private var itemsList: MutableList<InterestLists>,
    private var itemSelect: List<String>,
    private var languageCallBack: LanguageCallBack,
) :
    RecyclerView.Adapter<InterestPreferenceAdapter.MyViewHolder>() {


    /**
     * Codes of the selected items, returned live by getListValue. A preselected row adds its code
     * only once, however often it is bound.
     */
    private val selectedCodes: ArrayList<String> = ArrayList()
    /**
     * Holds the preselected codes after the first bind; removing a code here stops a deselected
     * row from being selected again when it is rebound.
     */
    private var itemSelected: MutableList<String> = mutableListOf()
    /**
     * Remembers rows selected either way, keyed by description, so rows that share a description
     * share one entry.
     */
    private val selectedPositionByDescription: MutableMap<String, Int> = mutableMapOf()

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var interestlabel: TextView
        var parentContsraint: ConstraintLayout

        init {
            parentContsraint = view.findViewById(R.id.parentContsraint)
            interestlabel = view.findViewById(R.id.interestlabel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.interest_preference_list_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The cast keeps the caller's own list object, so removals on deselect change that list
        // too.
        itemSelected = itemSelect as MutableList<String>
        val item = itemsList[position]
        holder.interestlabel.text = item.description
        if (itemSelected.isNotEmpty()) {
            for (itr in itemSelected) {
                if (itr == item.code) {
                    item.isSelected = true
                    if (!selectedCodes.contains(item.code.toString())) selectedCodes.add(item.code.toString())
                    selectedPositionByDescription.put(item.description.toString(), position)
                    holder.parentContsraint.isSelected = true
                    holder.interestlabel.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.asr_white_color
                        )
                    )
                }
            }
        }


        // Restores the highlight for rows selected by tap, which the preselect loop above does not
        // cover; nothing in this method clears a highlight.
        for (itr in selectedPositionByDescription.keys) {
            if (selectedPositionByDescription[itr] == position) {
                item.isSelected = true
                holder.parentContsraint.isSelected = true
                holder.interestlabel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.asr_white_color
                    )
                )
            }
        }

        holder.parentContsraint.setOnClickListener {
            if (item.isSelected) {
                item.isSelected = false
                selectedPositionByDescription.remove(item.description.toString())
                holder.parentContsraint.isSelected = false
                holder.interestlabel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.createscreentextcolor
                    )
                )
                // The count is sent before the removal: deselecting one of three selected codes
                // reports 3, and then the list drops to 2.
                languageCallBack.onclick(selectedCodes.size)
                // The list holds each code once, so this removes it.
                selectedCodes.remove(item.code.toString())
                // This stops the next bind of this row from adding the code again from the
                // preselected list.
                itemSelected.remove(item.code.toString())

            } else {
                // The second loop in onBindViewHolder checks the position recorded here.
                selectedPositionByDescription.put(item.description.toString(), position)
                item.isSelected = true
                holder.parentContsraint.isSelected = true
                holder.interestlabel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.asr_white_color
                    )
                )
                // The count is also sent before the add: selecting a third code reports 2, and
                // then the list grows to 3.
                languageCallBack.onclick(selectedCodes.size)
                selectedCodes.add(item.code.toString())

            }
        }
    }

    fun getListValue(): ArrayList<String> {
        return selectedCodes
    }

    fun setLanguageCallBack(languageCallBack: LanguageCallBack) {
        this.languageCallBack = languageCallBack

    }

    // One view type per position, so holders are never reused for other items.
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
