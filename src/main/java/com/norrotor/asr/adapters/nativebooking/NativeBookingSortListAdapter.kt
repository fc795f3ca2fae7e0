/*
 * Shows sort options as rows with a tick on the selected one, and takes their labels from string
 * resources through getCodeTitle. In the property-sort mode, when the view model has no rate data,
 * the lowest-rate and highest-rate options are dimmed. Tapping a row stores it as the selection
 * and reports the position through adapterItemClick in property-sort mode or apartmentItemClick
 * otherwise. Every row is then rebound so the tick moves. updateValues lets the caller force the
 * same full rebind, for example after the view model's rate state changes.
 */
package com.norrotor.asr.adapters.nativebooking

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.Configurations.PropertyListActionSheetTypes
import com.norrotor.asr.Configurations.PropertyListSortingOptions
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.databinding.NbSortListItemBinding
import com.norrotor.asr.views.fragments.nativebooking.bottomsheets.INativeBookingBottomSheetSortList

/**
 * A null selectedPosition means no row shows a tick, and isFromPropertySort chooses both the
 * colour rule and the listener callback.
 */
class NativeBookingSortListAdapter(private val context: Context,
                                   private var sortingOptions: ArrayList<PropertyListSortingOptions>,
                                   private var selectedPosition: Int?,
                                   private val mListener: INativeBookingBottomSheetSortList,
                                   private val sortingType: PropertyListActionSheetTypes,
                                   var isFromPropertySort: Boolean = false,
                                   var nativeBookingViewModel: NativeBookingViewModel
) : RecyclerView.Adapter<NativeBookingSortListAdapter.NativeBookingSortListAdapterViewHolder>() {


    inner class NativeBookingSortListAdapterViewHolder(val binding: NbSortListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return sortingOptions.size
    }

    override fun onBindViewHolder(holder: NativeBookingSortListAdapterViewHolder, position: Int) {
        val tv = holder.binding.sortTypeText
        tv.text = getCodeTitle(sortingOptions[position])
        // In property-sort mode with rate data, every row uses the normal colour. Without rate
        // data, only the two rate options are set to the dimmed colour and other rows keep their
        // current colour.
        if (isFromPropertySort) {
            if (nativeBookingViewModel.isRateDataAvailable) {
                holder.binding.sortTypeText.setTextColor(Color.parseColor("#4D4D4D"))
            } else {
                // Rate-based sorting is greyed out while no rates are loaded
                if (sortingOptions[position] == PropertyListSortingOptions.LowestRate || sortingOptions[position] == PropertyListSortingOptions.HighestRate) {
                    holder.binding.sortTypeText.setTextColor(Color.parseColor("#B2B2B2"))
                }
            }
        } else {
            holder.binding.sortTypeText.setTextColor(Color.parseColor("#4D4D4D"))
        }


        // Exactly one row shows the tick when selectedPosition matches a valid position, and none
        // shows it when it is null.
        if (selectedPosition != null && selectedPosition == position) {
            holder.binding.SortTickImageView.visibility = View.VISIBLE
        } else {
            holder.binding.SortTickImageView.visibility = View.GONE
        }
        // The last row hides its divider and every other row shows it, so with four options only
        // position 3 hides it, because 4 equals 3 + 1.
        if (sortingOptions.size == position + 1) {
            holder.binding.bottomDividerLine.visibility = View.GONE
        } else {
            holder.binding.bottomDividerLine.visibility = View.VISIBLE
        }
        // The selection is stored before the callback and all rows are rebound afterwards, so the
        // old tick clears and the new one appears together.
        holder.binding.layout.setOnClickListener {
            selectedPosition = position
            if (isFromPropertySort) {
                mListener.adapterItemClick(position)
            } else {
                mListener.apartmentItemClick(position)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Each known option maps to its string resource, and any other enum value gives an empty
     * label.
     */
    private fun getCodeTitle(codeType: PropertyListSortingOptions): String {
        val title: String

        when (codeType) {

            PropertyListSortingOptions.PropertyNameAToZ -> title = context.getString(R.string.NB_Property_Result_Sort_City_PropertyNameAZ)
            PropertyListSortingOptions.PropertyNameZToA -> title = context.getString(R.string.NB_Property_Result_Sort_City_PropertyNameZA)
            PropertyListSortingOptions.CityAToZ -> title = context.getString(R.string.NB_Property_Result_Sort_Country_CityAZ)
            PropertyListSortingOptions.CityZToA -> title = context.getString(R.string.NB_Property_Result_Sort_Country_CityZA)
            PropertyListSortingOptions.LowestRate -> title = context.getString(R.string.NB_Property_Result_Sort_City_Lowest_Rate)
            PropertyListSortingOptions.HighestRate -> title = context.getString(R.string.NB_Property_Result_Sort_City_Highest_Rate)
            PropertyListSortingOptions.TotalStay -> title = context.getString(R.string.NB_Property_Result_Total_Stay)
            PropertyListSortingOptions.PerNight -> title = context.getString(R.string.NB_Property_Result_Per_Night)
            else -> {
                title = ""
            }
        }

        return title
    }

    /**
     * Rebinds every row without changing the options or the selection.
     */
    fun updateValues() {
        this.notifyDataSetChanged()
    }

    /**
     * The row is inflated without attaching to the parent because RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NativeBookingSortListAdapterViewHolder {
        val binding = NbSortListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NativeBookingSortListAdapterViewHolder(binding)

    }

}
