/*
 * Shows a list of miles programmes, each with a tick on the right when it is selected. The
 * fragment supplies the list through setData and is told through the listener whenever a row is
 * tapped. A tap flips the isSelected flag on the item itself, redraws that row and then calls the
 * listener, so the selection lives in the model objects.
 */
package com.norrotor.asr.views.fragments.krisflyer.mileprogrammelist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.R
import com.norrotor.asr.databinding.SelectMileProframmeItemBinding
import com.norrotor.asr.views.fragments.krisflyer.mileprogrammelist.model.MilesProgrammeItem

class KrisFlyerProgrammeSelectionAdapter(
    private val mContext: Context,
    private val iKrisFlyerProgramSelectionListener :IKrisFlyerProgramSelectionListener
) : RecyclerView.Adapter<KrisFlyerProgrammeSelectionAdapter.ViewHolder>() {

    var itemClick: ((Int) -> Unit)? = null
    private var krisFlyerItemList: ArrayList<MilesProgrammeItem> = ArrayList<MilesProgrammeItem>()

    inner class ViewHolder(val binding: SelectMileProframmeItemBinding) : RecyclerView.ViewHolder(binding.root) {}

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SelectMileProframmeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * A null list keeps the current rows, but the whole list is still redrawn; a non-null list is
     * stored as the same reference, not copied.
     */
    fun setData(programmeList: ArrayList<MilesProgrammeItem>?) {
        programmeList?.let {
            this.krisFlyerItemList = programmeList
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = krisFlyerItemList[position]
        val binding = holder.binding
        binding.actFlyerValue.text = item.programmeName
        // Both branches set the drawables, because a recycled view may still show the tick from an
        // item it displayed earlier.
        if(item.isSelected){
            binding.actFlyerValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kris_flyer_chat_tick_icon, 0)
        }else{
            binding.actFlyerValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // The flag is flipped before the listener runs, so the listener receives the item with its
        // new selection state.
        holder.binding.root.setOnClickListener {
            item.isSelected = !item.isSelected
            notifyItemChanged(position)
            iKrisFlyerProgramSelectionListener.onItemSelection(position,item)
        }
    }

    override fun getItemCount(): Int {
        return krisFlyerItemList.size
    }

    interface IKrisFlyerProgramSelectionListener{
        fun onItemSelection(position : Int, item: MilesProgrammeItem)
    }
}
