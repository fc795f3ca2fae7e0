/*
 * Shows a list of room-count choices and highlights the chosen one. Each bound row's label and
 * text color come from comparing the row's string with the remove-selection string resource and
 * with selectedItem. reloadAdapter is the only way to change selectedItem after construction, and
 * it rebinds every row.
 */
package com.norrotor.asr.adapters.nativebooking

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.R
import com.norrotor.asr.databinding.ApartmentRoomSelectionBottomSheetListItemBinding

class ApartmentRoomSelectionAdapter(private val context: Context, private val roomList: List<String>, private var selectedItem: String) :
        RecyclerView.Adapter<ApartmentRoomSelectionAdapter.ApartmentRoomSelectionAdapterViewHolder>() {
    override fun getItemCount() = roomList.size

    override fun onBindViewHolder(holder: ApartmentRoomSelectionAdapterViewHolder, position: Int) {
        // The remove-selection entry is shown as it is. Every other entry is treated as a count
        // and put into a format string: "1" uses the singular template, and any other value, such
        // as "3", uses the plural one.
        if (!(roomList[position] == context.getString(R.string.NB_Appartment_List_Remove_Selected_Rooms))) {
            if (roomList[position] == "1")
                holder.binding.roomcountt.text = String.format(context.getString(R.string.NB_Appartment_List_Select_One_Room), roomList[position])
            else
                holder.binding.roomcountt.text = String.format(context.getString(R.string.NB_Appartment_List_Select_N_Rooms), roomList[position])
        } else {
            holder.binding.roomcountt.text = roomList[position]
        }

        // An empty selectedItem matches no row, so every row then gets one of the two unselected
        // colors. The remove entry has its own selected and unselected colors, kept apart from the
        // count rows.
        if (selectedItem.isNotEmpty() && selectedItem == roomList[position]) {
            if (selectedItem == context.getString(R.string.NB_Appartment_List_Remove_Selected_Rooms)) {
                holder.binding.roomcountt.setTextColor(Color.parseColor("#C10327"))
            } else {
                holder.binding.roomcountt.setTextColor(Color.parseColor("#292929"))
            }
        } else {
            if (roomList[position] == context.getString(R.string.NB_Appartment_List_Remove_Selected_Rooms)) {
                holder.binding.roomcountt.setTextColor(Color.parseColor("#F0A2A2"))
            } else {
                holder.binding.roomcountt.setTextColor(Color.parseColor("#9D9D9D"))
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApartmentRoomSelectionAdapterViewHolder {
        val binding = ApartmentRoomSelectionBottomSheetListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ApartmentRoomSelectionAdapterViewHolder(binding)
    }

    /**
     * All rows are rebound, not just one, because both the old and the new selected rows must
     * change color. A string that is not in roomList leaves every row unselected.
     */
    fun reloadAdapter(selectedItem1: String) {
        selectedItem = selectedItem1
        notifyDataSetChanged()
    }

    inner class ApartmentRoomSelectionAdapterViewHolder(val binding: ApartmentRoomSelectionBottomSheetListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
