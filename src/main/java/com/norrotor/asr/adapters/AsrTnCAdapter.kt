/*
 * Shows terms-and-conditions entries in a RecyclerView, each as a title that opens its url and a
 * checkbox whose state is written back to the item's isCheckBoxCheck flag. After binding or a
 * checkbox change, the adapter checks whether every item in the list is flagged and passes the
 * result to OnAllCheckedChangeListener. How a row looks depends on BuildConfig.ChinaBuildSetting,
 * isTermActivity and isFromSplashScreen. Outside the China build, checkboxes are hidden and each
 * bound item is marked accepted. From the splash screen, rows whose title matches the membership
 * or in-app terms title are hidden. Otherwise titles are drawn as bold cards.
 */
package com.norrotor.asr.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.BuildConfig
import com.norrotor.asr.R
import com.norrotor.asr.configs.app.data.TncConfig
import com.norrotor.asr.configs.app.data.TncConfigContent
import com.norrotor.asr.databinding.AsrTncListItemBinding
import java.util.Locale

class AsrTnCAdapter(
    var context: Context,
    private var tncList: List<TncConfigContent>?,
    private var isFromSplashScreen: Boolean,
    private var tncConfig: TncConfig?,
    private val listener: OnAllCheckedChangeListener,
    private val isTermActivity:Boolean
) :
    RecyclerView.Adapter<AsrTnCAdapter.AsrTncViewHolder>() {

    inner class AsrTncViewHolder(val binding: AsrTncListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AsrTncViewHolder {
        val binding =
            AsrTncListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AsrTncViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return tncList!!.size
    }

    override fun onBindViewHolder(holder: AsrTncViewHolder, position: Int) {
        val tnc = tncList?.get(position)
        val title = tnc?.title

        // Rows with a null or empty title skip the title, click and checkbox setup, but still get
        // the checkbox listener below.
        if (tnc != null && title != null && title.isNotEmpty()) {
            holder.binding.termsTv.text = tnc.title
            holder.binding.termsTv.setOnClickListener {
                openAppBrowser(tnc.url)
            }
            // Held views are reused, so the old listener still points at the previous item;
            // clearing it first keeps the next line from writing this state into that item.
            holder.binding.termscheckbox.setOnCheckedChangeListener(null)
            holder.binding.termscheckbox.isChecked = tnc.isCheckBoxCheck
            if(BuildConfig.ChinaBuildSetting){
                holder.binding.termscheckbox.visibility = if(isTermActivity)View.VISIBLE else View.GONE

            }else{
                // Outside the China build the terms are accepted implicitly
                holder.binding.termscheckbox.visibility =
                    View.GONE
                holder.binding.termscheckbox.isChecked=true
                tnc.isCheckBoxCheck=true
                // Only rows that have been bound are marked here, so true is reported only once
                // every item is bound or was already flagged.
                areAllChecked()?.let { listener.onAllCheckedChanged(it) }
            }

        }


        // The listener is attached after the state is restored, so only later changes to the
        // checkbox write back to the item and notify.
        holder.binding.termscheckbox.setOnCheckedChangeListener { _, isChecked ->
            tnc?.let { tnc.isCheckBoxCheck = isChecked }
            areAllChecked()?.let { listener.onAllCheckedChanged(it) }
        }

        if (!isFromSplashScreen) {
            holder.binding.termsTv.setTextColor(Color.parseColor("#4D4D4D"))


            val builder = SpannableStringBuilder()
            // Wraps the text currently in termsTv, normally the title set above, in a bold span
            // covering its full length.
            val boldText = SpannableString(holder.binding.termsTv.text)
            boldText.setSpan(StyleSpan(Typeface.BOLD), 0, boldText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
           builder.append(boldText)
            holder.binding.termsTv.text=builder
            holder.binding.termsTv.setBackgroundResource(R.drawable.account_list_background)
            // setPadding takes pixels, so this is 45 px on every side, not dp.
            val padding = 45
            holder.binding.termsTv.setPadding(padding, padding, padding, padding)
            holder.binding.termsTv.elevation = 4f
        }
        else{
            // Titles are compared lowercased with Locale.ROOT, so a difference in case still
            // matches. If both compared titles are null, the check is null == null and the row is
            // hidden.
            if (tncConfig?.membershiptnc?.title?.lowercase(Locale.ROOT) == tnc?.title?.lowercase(
                    Locale.ROOT
                )
                || tncConfig?.inappterms?.title?.lowercase(Locale.ROOT) == tnc?.title?.lowercase(
                    Locale.ROOT
                )
            ) {
                holder.binding.termsTv.visibility = View.GONE
                holder.binding.termscheckbox.visibility = View.GONE
                // The listener from above is already attached, so this flags the item and notifies
                // once, and the next line notifies again.
                holder.binding.termscheckbox.isChecked = true
                areAllChecked()?.let { listener.onAllCheckedChanged(it) }

            }
        }
    }


    /**
     * Gets true only when every entry's isCheckBoxCheck is set.
     */
    interface OnAllCheckedChangeListener {
        fun onAllCheckedChanged(allChecked: Boolean)
    }

    private fun openAppBrowser(link: String?) {
        // The context must be an Activity, or the cast throws ClassCastException.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        (context as Activity).startActivity(intent)
    }



    /**
     * null only when tncList is null, so the callers skip notifying; an empty list gives true.
     */
    private fun areAllChecked(): Boolean? {
        return tncList?.all { it.isCheckBoxCheck }
    }

}
