package com.norrotor.asr.adapters.nativebooking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel

/**
 * Adapter file used for displaying the list of filters
 */
class NativeBookingFilterListItemAdapter(private val filterOptions: List<String>,private val nativeBookingViewModel: NativeBookingViewModel,
                                         private val clearAllFlag:Boolean,private val isFromApartment:Boolean,private val filterCategories: Configurations.FilterCategories,private val checkboxCheckedEvent: (isChecked: Boolean,pos:Int) -> Unit) : RecyclerView.Adapter<NativeBookingFilterListItemAdapter.NativeBookingFilterListItemAdapterViewHolder>() {

    /**
     * Called when RecyclerView needs a new [NativeBookingFilterListItemAdapterViewHolder] of the given type to represent
     * an item.
     *
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     * The new ViewHolder will be used to display items of the adapter using
     * [onBindViewHolder]. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary [findViewById][View.findViewById] calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     * @see .getItemViewType
     * @see .onBindViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NativeBookingFilterListItemAdapterViewHolder {
        val itemBinding =LayoutInflater.from(parent.context).inflate(R.layout.native_booking_filter_list_items, parent, false)
        return NativeBookingFilterListItemAdapterViewHolder(itemBinding)
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the [itemView][NativeBookingFilterListItemAdapterViewHolder.itemView] to reflect the item at
     * the given position.
     *
     * Note that unlike [android.widget.ListView], RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the `position` parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use [RecyclerView.ViewHolder.getBindingAdapterPosition] which will
     * have the updated adapter position.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: NativeBookingFilterListItemAdapterViewHolder, position: Int) {
        holder.itemTextView.setText(filterOptions[position])
        // Clear-all unchecks every row regardless of the selections held in the view model.
        if(clearAllFlag) {
            holder.itemCheckBox.isChecked =false
        }else{

            // The apartment and property flows keep separate selection lists, so the check state
            // is looked up in the model matching the current flow.
            holder.itemCheckBox.isChecked =false
            if(isFromApartment){
                // A row is checked only if its label text is present in the selected list for this
                // filter category.
                if(nativeBookingViewModel.apartmentInfoModel.isSelectedFilterCategoryPresentInSelectedList(filterCategories,filterOptions[position])){
                    holder.itemCheckBox.isChecked =true
                }
            }else {
                if(nativeBookingViewModel.propertyInfoModel.isSelectedFilterCategoryPresentInSelectedList(filterCategories,filterOptions[position]) ){
                    holder.itemCheckBox.isChecked =true
                }
            }
        }

        // The whole row acts as the checkbox. A click flips the check state and then reports the
        // new state together with the position captured at bind time.
        holder.parentLL.setOnClickListener {
            holder.itemCheckBox.isChecked = !holder.itemCheckBox.isChecked
            checkboxCheckedEvent.invoke(holder.itemCheckBox.isChecked,position)
        }

    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        return filterOptions.size
    }

    /**
     * View holder class for this filter List item
     *
     * @property itemTextView the text view showing filter options
     * @property itemCheckBox the checkbox tagged to text view
     * @property parentLL the parent linear layout
     */
    inner class NativeBookingFilterListItemAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view IDs come from the shared filter row layout.
         */
        val itemTextView: TextView = itemView.findViewById(R.id.declareconsenttv)
        val itemCheckBox: CheckBox = itemView.findViewById(R.id.delcarecheckbox)
        val parentLL: LinearLayout =itemView.findViewById(R.id.parentLL)

        /**
         * The checkbox is not clickable, so every toggle goes through the row click handler above
         * and is reported once.
         */
        init {
            // The whole row handles clicks, not the checkbox itself
            itemCheckBox.isClickable =false
        }
    }
}
