/*
 * Lists properties as rows, each showing the name that matches the user's language preference, and
 * hands the tapped Property to the ClickAction listener.
 */
package com.norrotor.asr.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.business.reservation.retrieveReservation.Property
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.PropertyListItemBinding
import com.norrotor.asr.views.activities.ClickAction

/**
* @ClassName : ReservationPropertyAdapter
* @Package : com.norrotor.asr.adapters
* @Description : Adapter which shows the list of properties on recycler view.
**/

class ReservationPropertyAdapter(
    var list: List<Property>,
    var listener: ClickAction
) :
    RecyclerView.Adapter<ReservationPropertyAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated without a parent, so layout params on the row's root view in the XML are not
        // applied.
        val binding = PropertyListItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.propertytextvalue.text = getName(list[position])
        // The listener is set again on every bind and uses the position captured at that bind.
        holder.binding.propertyLayput.setOnClickListener {
            listener.onClick(list[position])
        }
    }

    class ViewHolder(
        var binding: PropertyListItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Get Name in User Preference language set
     * @param item  view Object in onbinding
     **/
    private fun getName(item: Property): String? {
        /**
         * The preference code picks one name field; "in" and any unmatched code both fall back to
         * propertyNameEng.
         */
        return when (Utility.getUserPreferenceLanguage()) {
            "zh" -> item.propertyNameZh
            "fr" -> item.propertyNameFr
            "in" -> item.propertyNameEng
            "ja" -> item.propertyNameJa
            "ko" -> item.propertyNameKo
            else -> item.propertyNameEng
        }
    }
}
