/*
 * Shows programme entries in a RecyclerView, one card per item with header, names, membership
 * number and a default-status label. setData swaps in a new list and redraws every row,
 * onBindViewHolder fills each card from the item at its position, and label taps go to the
 * listener given at construction.
 */
package com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.R
import com.norrotor.asr.databinding.MilesProgrammeItemBinding
import com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.model.ProgrammeItem

class KrisFlyerProgrammeAdapter(
    private val mContext: Context,
    private val iKrisFlyerListener: IKrisFlyerListener,
) : RecyclerView.Adapter<KrisFlyerProgrammeAdapter.ViewHolder>() {

    /**
     * Read by onBindViewHolder and getItemCount; setData replaces it with the caller's own list
     * object instead of copying its entries.
     */
    private var dataList = ArrayList<ProgrammeItem>()

    public var itemClick: ((Int) -> Unit)? = null

    inner class ViewHolder(val binding: MilesProgrammeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            MilesProgrammeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun setData(programmeList: ArrayList<ProgrammeItem>?) {
        // A null list keeps the current rows, but the full refresh below still runs.
        if (programmeList != null) {
            this.dataList = programmeList
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataModel = dataList[position]
        holder.binding.run {
            // Falls back to the programme code when the name is null or empty, so a name of ""
            // shows the code.
            lblHeader.text = if (dataModel.programmeName.isNullOrEmpty()) {
                dataModel.programmeCode
            } else {
                dataModel.programmeName
            }
            lblFnameVal.text = dataModel.milesProgrammeFirstName
            lblLnameVal.text = dataModel.milesProgrammeLastName
            lblMembershipNo.text = dataModel.membershipNo

            defaultlabel.text = if (dataModel.isDefault) {
                mContext.getString(R.string.Preferences_payment_methods_default)
            } else {
                mContext.getString(R.string.Preferences_payment_methods_set_as_defult)
            }
            // The label's text and colour both follow isDefault, so the default entry looks
            // different from the others.
            val colorCode = if (dataModel.isDefault) {
                R.color.diamondtiercolorcode
            } else {
                R.color.address_street
            }
            defaultlabel.setTextColor(ContextCompat.getColor(mContext, colorCode))
            // The position sent to the listener is the one captured when this row was bound.
            defaultlabel.setOnClickListener {
                iKrisFlyerListener.onDefaultAction(position, dataModel)
            }
        }
    }

    override fun getItemCount() = dataList.size

    interface IKrisFlyerListener {
        fun onDefaultAction(position: Int, item: ProgrammeItem)
    }
}
