/*
 * Binds a possibly null list of MemberDefect records to report-defect status rows in a
 * RecyclerView. Each row gets a category title and status text resolved through
 * ReportDefectViewModel with the Context, the defect description, a requested date reformatted
 * with a pattern chosen by the user's language, and an attachment count. A tap on a row sends its
 * adapter position to a LanguageCallBack, which setLanguageCallBack can replace after
 * construction.
 */
package com.norrotor.asr.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.R
import com.norrotor.asr.business.reportdefect.MemberDefect
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.ReportDefectStatusListItemBinding
import com.norrotor.asr.views.fragments.preference.callback.LanguageCallBack
import com.norrotor.asr.views.fragments.reportdefefect.ReportDefectViewModel

class ReportDefectStatusAdapter(
    private val context: Context,
    private val listOfDefect: List<MemberDefect>?,
    private var languageCallBack: LanguageCallBack,
    private var reportDefectViewModel: ReportDefectViewModel
) : RecyclerView.Adapter<ReportDefectStatusAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: ReportDefectStatusListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ReportDefectStatusListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list reports zero rows, so onBindViewHolder is never asked for a position and the
        // get below never runs against null.
        return listOfDefect?.size ?: 0
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val defect = listOfDefect?.get(position)
        if (defect != null) {
            holder.binding.serviceTitle.setText(
                reportDefectViewModel.getTitleFromDefectCategory(
                    context,
                    defect.categoryId
                )
            )
            holder.binding.serviceStatus.text = reportDefectViewModel.getDefectStatusLanguage(
                context,
                defect.requestStatus
            )
            holder.binding.serviceStatusDesc.text = defect.description
            //Defect Date
            val defectDisplayFormat =
                (AsrConfig.reportDefectDates)[Utility.getUserPreferenceLanguage()]
            val networkDisplayFormat: String = defectDisplayFormat ?: "dd MMM yyyy, hh:mm a"
            holder.binding.dateTimeDesc.text = Utility.getFormattedDate(
                defect.requestedDate,
                "dd MMM yyyy, hh:mm a",
                networkDisplayFormat
            )
            // The image count is appended straight after the label string, e.g. three images give
            // the label followed by 3.
            holder.binding.attachmentlabel.text =
                context.resources.getString(R.string.Report_defect_status_list_attachment) +
                        defect.defectImages.size
            // The lambda reads the languageCallBack property when clicked, so a callback installed
            // later through setLanguageCallBack also receives taps from rows already bound.
            holder.binding.statusLayout.setOnClickListener {
                languageCallBack.onclick(position)
            }
        }
    }

    fun setLanguageCallBack(languageCallBack: LanguageCallBack) {
        this.languageCallBack = languageCallBack
    }
}
