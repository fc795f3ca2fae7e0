package com.norrotor.asr.adapters.nativebooking

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.databinding.NativeBookingGuestReviewItemBinding

/**
 * One row per entry in reviewList. The binding does not copy any data into the rows, so each row
 * shows the inflated layout as it is.
 */
class NativeBookingGuestReviewsAdapter(private val context: Context, var reviewList: List<String>) :
    RecyclerView.Adapter<NativeBookingGuestReviewsAdapter.ViewHolder>() {

    private var enteredCode: String=""
    private var errormessage = ""

    override fun getItemCount(): Int {
        return reviewList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding: NativeBookingGuestReviewItemBinding =NativeBookingGuestReviewItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    class ViewHolder(var binding: NativeBookingGuestReviewItemBinding) : RecyclerView.ViewHolder(binding.root)
}
