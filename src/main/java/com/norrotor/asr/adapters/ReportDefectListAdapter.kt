/*
 * Renders report-defect categories as a RecyclerView list of single text rows. Each row has a
 * localized label, a category icon on the left and an arrow on the right. onBindViewHolder picks
 * the label and icon from the item's categoryId and wires the row's click to the LanguageCallBack,
 * passing the row position. setLanguageCallBack can swap that callback after construction. The
 * list passed in is used as is, so its size is the row count.
 */
package com.norrotor.asr.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.R
import com.norrotor.asr.business.reportdefect.ReportDefectService
import com.norrotor.asr.databinding.ReportDefectCategoryListItemBinding
import com.norrotor.asr.views.fragments.preference.callback.LanguageCallBack

/**
 * mContext is used only to resolve strings and drawables during binding, and defectList is only
 * read by position here.
 */
class ReportDefectListAdapter(
    private var mContext: Context,
    private var defectList: List<ReportDefectService>,
    private var languageCallBack: LanguageCallBack
) :
    RecyclerView.Adapter<ReportDefectListAdapter.ReportListHolder?>() {

    /**
     * Nested rather than inner, so a holder keeps no reference to the adapter and only carries the
     * inflated row binding.
     */
    class ReportListHolder(var binding: ReportDefectCategoryListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * The row is inflated with attachToParent false because RecyclerView attaches the row view
     * itself; viewType is not read, since every row shares one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportListHolder {
        val binding = ReportDefectCategoryListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return ReportListHolder(binding)

    }

    /**
     * Each bind rewrites the text, both side drawables and the click listener, so nothing from a
     * previously shown row survives recycling.
     */
    override fun onBindViewHolder(holder: ReportListHolder, position: Int) {
        // The item is read by index, and RecyclerView passes only positions below getItemCount.
        val item = defectList[position]
        holder.binding.listItemText.text = item.categoryName
        // categoryId is matched exactly and case-sensitively: AC gives the air-conditioning label
        // and icon_airconditioning, while ac or any unlisted id reaches the else branch.
        when (item.categoryId) {
            "AC" -> {
                // For a known id, the displayed text comes from the app's string resources for the
                // current locale.
                holder.binding.listItemText.text =
                    mContext.getString(R.string.Report_defect_category_detailed_view_air_conditioning)
                // setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom in
                // that order, so each branch sets a left category icon and the same right arrow,
                // with nothing above or below.
                holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
                        mContext,
                        R.drawable.icon_airconditioning
                    ),
                    null,
                    AppCompatResources.getDrawable(mContext, R.drawable.icon_arrow_right_small),
                    null
                )
            }
            "LIGHT" -> {
                holder.binding.listItemText.text =
                    mContext.getString(R.string.Report_defect_services_lights)
                holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(mContext, R.drawable.report_defect_light_icon),
                    null,
                    AppCompatResources.getDrawable(mContext, R.drawable.icon_arrow_right_small),
                    null
                )
            }
            "WM" -> {
                holder.binding.listItemText.text =
                    mContext.getString(R.string.Report_defect_services_washing_machine)
                holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
                        mContext,
                        R.drawable.report_defect_washing_machine
                    ),
                    null,
                    AppCompatResources.getDrawable(mContext, R.drawable.icon_arrow_right_small),
                    null
                )
            }
            "INTERNET" -> {
                holder.binding.listItemText.text =
                    mContext.getString(R.string.Report_defect_services_internet)
                holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(mContext, R.drawable.report_defect_internet_icon),
                    null,
                    AppCompatResources.getDrawable(mContext, R.drawable.icon_arrow_right_small),
                    null
                )
            }
            "BATHROOM" -> {
                holder.binding.listItemText.text =
                    mContext.getString(R.string.Report_defect_services_bathroom)
                holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
                        mContext,
                        R.drawable.report_defect_bathroom_icon
                    ),
                    null,
                    AppCompatResources.getDrawable(mContext, R.drawable.icon_arrow_right_small),
                    null
                )
            }
            "MICROWAVE" -> {
                holder.binding.listItemText.text =
                    mContext.getString(R.string.Report_defect_services_microwave)
                holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
                        mContext,
                        R.drawable.report_defect_microwave_icon
                    ),
                    null,
                    AppCompatResources.getDrawable(mContext, R.drawable.icon_arrow_right_small),
                    null
                )
            }
            "HAIRDRYER" -> {
                holder.binding.listItemText.text =
                    mContext.getString(R.string.Report_defect_services_hair_dryer)
                holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
                        mContext,
                        R.drawable.report_defect_hairdryer_icon
                    ),
                    null,
                    AppCompatResources.getDrawable(mContext, R.drawable.icon_arrow_right_small),
                    null
                )
            }
            "TELE" -> {
                holder.binding.listItemText.text =
                    mContext.getString(R.string.Report_defect_services_television)
                holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
                        mContext,
                        R.drawable.report_defect_television_icon
                    ),
                    null,
                    AppCompatResources.getDrawable(mContext, R.drawable.icon_arrow_right_small),
                    null
                )
            }
            "SAFEBOX" -> {
                holder.binding.listItemText.text =
                    mContext.getString(R.string.Report_defect_services_safe_box)
                holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(mContext, R.drawable.report_defect_safebox_icon),
                    null,
                    AppCompatResources.getDrawable(mContext, R.drawable.icon_arrow_right_small),
                    null
                )
            }
            "FURNITURE" -> {
                holder.binding.listItemText.text =
                    mContext.getString(R.string.Report_defect_services_furniture)
                holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
                        mContext,
                        R.drawable.report_defect_furniture_icon
                    ),
                    null,
                    AppCompatResources.getDrawable(mContext, R.drawable.icon_arrow_right_small),
                    null
                )
            }
            "OTHERS" -> {
                // OTHERS uses request_service_others rather than one of the report_defect
                // drawables.
                holder.binding.listItemText.text =
                    mContext.getString(R.string.Report_defect_services_other)
                holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(mContext, R.drawable.request_service_others),
                    null,
                    AppCompatResources.getDrawable(mContext, R.drawable.icon_arrow_right_small),
                    null
                )
            }
            else -> {
                // Unknown ids blank the label and clear the left icon, which matters for recycled
                // holders that last showed a known category. The arrow stays, so the row still
                // looks tappable.
                holder.binding.listItemText.text = ""
                holder.binding.listItemText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    AppCompatResources.getDrawable(mContext, R.drawable.icon_arrow_right_small),
                    null
                )
            }
        }
        // The position is captured at bind time, while the callback is read from the field when
        // the row is tapped. A callback set later through setLanguageCallBack therefore applies to
        // rows already bound.
        holder.binding.listItemText.setOnClickListener {
            languageCallBack.onclick(position)
        }
    }

    /**
     * The row count follows the list given at construction, and an empty list means no rows are
     * bound.
     */
    override fun getItemCount(): Int {
        return defectList.size
    }

    /**
     * Replaces the click target for all rows, including those already on screen, without a rebind,
     * since each listener reads this field at click time.
     */
    fun setLanguageCallBack(languageCallBack: LanguageCallBack) {
        this.languageCallBack = languageCallBack
    }
}
