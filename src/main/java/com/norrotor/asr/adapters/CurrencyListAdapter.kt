/*
 * Lists currencies in a RecyclerView with a tick on one row and reports taps through a
 * LanguageCallBack. Until a row is tapped, the tick follows the index of currentCurrency; after a
 * tap, selectedPosition overrides it. Each tap stores the position, rebinds every row with
 * notifyDataSetChanged so the old tick clears, and then passes the position to the callback.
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
import com.norrotor.asr.views.fragments.preference.callback.LanguageCallBack
import com.norrotor.asr.views.fragments.preference.data.CurrencyData

class CurrencyListAdapter(
    private var itemsList: MutableList<CurrencyData>,
    private var currencyCallBack: LanguageCallBack,
    private var currentCurrency: String

) :
    RecyclerView.Adapter<CurrencyListAdapter.MyViewHolder>() {

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var currencyTextView: TextView
        var currencyCodeTextView: TextView

        var tickview: ImageView
        var currencyLayout: RelativeLayout

        init {
            currencyTextView = view.findViewById(R.id.currencyText)
            currencyCodeTextView = view.findViewById(R.id.currencycodeText)
            tickview = view.findViewById(R.id.tickview)
            currencyLayout = view.findViewById(R.id.currencyLayout)

        }
    }

    /**
     * -1 means no row has been tapped yet; any other value is the row that gets the tick.
     */
    private var selectedPosition: Int = -1
    private var lastSelectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.account_preference_list_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = itemsList[position]
        holder.currencyCodeTextView.text = data.code
        holder.currencyTextView.text = data.nameEn
        // The whole list is scanned again on each bind. With codes USD, EUR and GBP and
        // currentCurrency EUR, this gives 1, so only row 1 is ticked until a tap.
        lastSelectedPosition = lastSelectPosition()
        if (position == lastSelectedPosition)
            holder.tickview.visibility = View.VISIBLE
        else holder.tickview.visibility = View.GONE
        // After a tap on row 2, this overrides the result above: row 2 shows the tick and row 1
        // loses it.
        if ( selectedPosition != -1)
        {
            if (position == selectedPosition)
                holder.tickview.visibility = View.VISIBLE
            else holder.tickview.visibility = View.GONE
        }
        holder.currencyLayout.setOnClickListener {

            selectedPosition = position
            notifyDataSetChanged()
            currencyCallBack.onclick(position)
        }
    }

    // Index of the current currency in the list, or 0 when it is not present.
    private fun lastSelectPosition(): Int {

        var selectedPosition = 0
        // The loop does not stop at a match, so with duplicate codes the last matching index is
        // returned.
        for (i in itemsList.indices) {
            if (itemsList[i].code == currentCurrency) {
                selectedPosition = i
            }

        }
        return selectedPosition
    }

    fun setCurrencyCallBack(currencyCallBack: LanguageCallBack) {
        this.currencyCallBack = currencyCallBack

    }

}
