/*
 * Shows expiring points in a RecyclerView, one view-binding row per entry with the amount and the
 * month it expires.
 */
package com.norrotor.asr.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.business.dashboard.ExpiringPoint
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.databinding.ExpiringPointsListItemBinding

class ExpiringPointsAdapter(expiringPoints: List<ExpiringPoint>, var context: Activity) :
    RecyclerView.Adapter<ExpiringPointsAdapter.ViewHolder>() {
    private var expiringPoints: List<ExpiringPoint>

    init {
        this.expiringPoints = expiringPoints
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ExpiringPointsListItemBinding = ExpiringPointsListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return expiringPoints.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = expiringPoints[position]
        // The pattern adds grouping separators, rounds away the decimals and pads to width 10, and
        // trim removes the trailing spaces. So 12345.6 becomes 12,346 in a locale that groups with
        // commas.
        holder.binding.pointsText.setText(String.format("%,-10.0f", item.points).trim())

        // The expiry timestamp is read with the first pattern and written back with the second, as
        // an abbreviated month and a year.
        val dateText = DateConversionUtil.convertDate(
            item.expiringDate,
            "yyyy-MM-dd HH:mm:ss.SSSXXX",
            "MMM yyyy"
        )
        holder.binding.datetext.setText(dateText)

    }

    inner class ViewHolder(binding: ExpiringPointsListItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val binding: ExpiringPointsListItemBinding

        init {
            this.binding = binding
        }
    }
}
