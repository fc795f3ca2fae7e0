/*
 * Lists search suggestions, which are cities, properties or countries, each with a matching icon.
 * The property name is shown as the label, and part of it is bolded when it contains the current
 * search text. updateData swaps in a new list together with the text to highlight, and every row
 * is then rebound. A marker icon appears only on property suggestions that participate.
 */
package com.norrotor.asr.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.search.BookingSearchDestination
import com.norrotor.asr.databinding.NativeBookingSearchListItemBinding

class NativeBookingSearchDestinationCombineAdapter(private val mContext: Context, private var itemsList:List<BookingSearchDestination>): RecyclerView.Adapter<NativeBookingSearchDestinationCombineAdapter.DestinationHolder>(){
    /**
     * Holds the search text passed to updateData. It is stored in lowercase after the first bind
     * with non-empty text, and an empty or null value turns highlighting off.
     */
    private  var filteredText:String?=""

    inner class DestinationHolder(val binding:NativeBookingSearchListItemBinding):RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DestinationHolder {
        return DestinationHolder(NativeBookingSearchListItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    override fun onBindViewHolder(holder: DestinationHolder, position: Int) {
        val destinationItem=itemsList[position]
        setDestinationIcon(holder,destinationItem)
        holder.binding.searchlistDestinationItemRow.setOnClickListener {
            // A row tap does nothing except rebind every row.
            notifyDataSetChanged()
        }
        // Rows other than properties, and properties that do not participate, use INVISIBLE rather
        // than GONE, so the icon's space is kept and the labels stay aligned.
        if (destinationItem.bookingSearchPropertyList?.asrParticipating == true &&
            itemsList[position].nativeBookingSearchDestinationType == Configurations.NativeBookingSearchDestination.PropertyDestination) {
            holder.binding.asrparticipatingicon.visibility = View.VISIBLE
        } else {
            holder.binding.asrparticipatingicon.visibility = View.INVISIBLE
        }
        // Highlighting needs a non-null propertyName on every row, even for city and country rows,
        // because the lowercase search below asserts it.
        if (!filteredText.isNullOrEmpty())
        {
            holder.binding.searchlistItemtext.setTextColor(Color.parseColor("#4D4D4D"))
            filteredText = filteredText!!.lowercase()
            val indexes: MutableList<Int> = ArrayList()
            val builder = SpannableStringBuilder()
            // Only the first match, case-insensitive, is found, so at most one span is added. For
            // example, the filter "par" on "Grand Paris" gives index 6.
            indexes.add(itemsList[position].bookingSearchPropertyList?.propertyName!!
                .lowercase().indexOf(filteredText!!)
            )
            val str = SpannableString(itemsList[position].bookingSearchPropertyList?.propertyName!!)
            if (indexes[0] != -1) {
                for (index in indexes) {
                    // The end is exclusive. In the "Grand Paris" example, 6 plus 3 gives 9, so
                    // "Par" is bolded. Both indexes come from the lowercase text and are applied
                    // to the original text.
                    val endIndex = index+(filteredText!!.length)
                    str.setSpan(
                        StyleSpan(Typeface.BOLD), index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                builder.append(str)
                holder.binding.searchlistItemtext.setText(builder)
            } else {
                holder.binding.searchlistItemtext.setText(itemsList[position].bookingSearchPropertyList?.propertyName)
            }
        }
        else
        {
            holder.binding.searchlistItemtext.setText(itemsList[position].bookingSearchPropertyList?.propertyName)
        }
    }
    /**
     * Any type that is neither city nor property, null included, gets the country icon on the left
     * of the label.
     */
    private fun setDestinationIcon(holder:DestinationHolder,item:BookingSearchDestination){
        if ( item.nativeBookingSearchDestinationType  == Configurations.NativeBookingSearchDestination.CityDestination){
            holder.binding.searchlistItemtext. setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.drawable.native_booking_city_icon),null,null,null);
        }else if(item.nativeBookingSearchDestinationType  == Configurations.NativeBookingSearchDestination.PropertyDestination){
            holder.binding.searchlistItemtext. setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.drawable.native_booking_property_icon),null,null,null);
        }
        else{
            holder.binding.searchlistItemtext. setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.drawable.native_boking_country_icon),null,null,null);
        }
    }
    /**
     * The new list and filter take effect together, because notifyDataSetChanged rebinds every row
     * against both.
     */
    fun updateData(updatedOptions: List<BookingSearchDestination>, searchtext:String) {
        this.itemsList = updatedOptions
        this.filteredText=searchtext
        notifyDataSetChanged()
    }
}
