/*
 * Shows a list of Chances entries as lottery cards in a RecyclerView, each with its programme name
 * and an image loaded by Coil. A row with zero chances shows up to three text lines taken straight
 * from the model. Any other row shows one line built from the model's earned-chances template,
 * with the count drawn larger. setData and setModelClass replace the shared state and redraw every
 * row, and a tap on a row reports its position and item to the listener. When the model is null,
 * every text line that comes from it stays hidden.
 */
package com.norrotor.asr.views.fragments.account.adapter

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.norrotor.asr.R
import com.norrotor.asr.business.dashboard.Chances
import com.norrotor.asr.databinding.LotteryItemBinding
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.customviews.AsrCustomTextView
import com.norrotor.asr.views.fragments.model.CopyWriteVersionResponse

class ChancesAdapter(
    private val onChancesClickListener: OnChancesClickListener,
    var model: CopyWriteVersionResponse.BlueArmyLottery?,
) : RecyclerView.Adapter<ChancesAdapter.ViewHolder>() {

    /**
     * Holds the caller's list itself, since setData assigns the reference without building a new
     * list.
     */
    private var dataList = ArrayList<Chances>()

    /**
     * Receives row taps, with the adapter position and the bound Chances entry.
     */
    interface OnChancesClickListener {
        fun onItemSelection(position: Int, item: Chances)
    }

    /**
     * A null argument keeps the current list, but all rows are still redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(chancesList: ArrayList<Chances>?) {
        chancesList?.let {
            dataList = chancesList
        }
        notifyDataSetChanged()
    }

    /**
     * Rows read the model at bind time, so replacing it and redrawing every row makes each card
     * pick up the new texts.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setModelClass(models: CopyWriteVersionResponse.BlueArmyLottery) {
        this.model = models
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: LotteryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LotteryItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Every branch sets the visibility of all four text views, because holders are reused and
     * would otherwise keep another row's state.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        with(holder.binding) {
            title.text = item.chancesProgrammeName

            // Zero chances shows the model's three fixed texts instead of a count.
            if (item.totalChances == 0) {
                description.text = model?.blueArmyBookWin
                description1.text = model?.blueArmyBookVs
                description2.text = model?.blueArmyParticipation

                // Each line is hidden when its model text is null or empty, so a blank line takes
                // up no space.
                description1.visibility =
                    if (model?.blueArmyBookVs.isNullOrEmpty()) GONE else VISIBLE
                description2.visibility =
                    if (model?.blueArmyParticipation.isNullOrEmpty()) GONE else VISIBLE
                description.visibility =
                    if (model?.blueArmyBookWin.isNullOrEmpty()) GONE else VISIBLE
                chancesDescription.visibility = GONE
            } else {

                description1.visibility = GONE
                description2.visibility = GONE
                description.visibility = GONE

                // The template is applied only when it is present, and the visibility below checks
                // the same field, so an empty template hides the line.
                model?.blueArmyEarnedChances?.let {
                    setChancesDescription(chancesDescription, it, item.totalChances)
                }

                chancesDescription.visibility =
                    if (model?.blueArmyEarnedChances.isNullOrEmpty()) GONE else VISIBLE
            }

            // The lucky_draw drawable shows while the image loads and also if it fails, and the
            // request carries a custom User-Agent header.
            imageView.load(item.image) {
                placeholder(R.drawable.lucky_draw)
                error(R.drawable.lucky_draw)
                setHeader("User-Agent", "ASR-Mobile-RWD")
            }
            // Redraws this row, then hands the tap to the listener.
            root.setOnClickListener {
                notifyItemChanged(position)
                onChancesClickListener.onItemSelection(position, item)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    // Fills "{0}" in the template with the count and shows the count larger than the surrounding text.
    private fun setChancesDescription(
        descriptionTextView: AsrCustomTextView,
        template: String,
        count: Int
    ) {

        // Example: the template "You earned {0} chances" with count 3 gives "You earned 3
        // chances", with indexStart 11 and indexEnd 12, so "3" is drawn at 13dp and the text on
        // each side at 10dp.
        try {
            val chancesCount: String = count.toString()
            val modifiedString = template.replace("{0}", chancesCount)

            // Takes the first match of the digits, which can come before the "{0}" spot if the
            // template already holds the same digits; with no match it is -1, and setSpan then
            // throws.
            val indexStart = modifiedString.indexOf(chancesCount)
            val indexEnd = indexStart + chancesCount.length

            val spannableString = SpannableString(modifiedString)
            spannableString.setSpan(
                AbsoluteSizeSpan(13, true),
                indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(10, true),
                0, indexStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(10, true),
                indexEnd, modifiedString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            descriptionTextView.text = spannableString
        }catch (ex:Exception){
            // The fallback shows the substituted text without sizing and records an analytics
            // event that holds the template and the count.
            var chancesCount = count
            descriptionTextView.text =
                template.replace("{0}", chancesCount.toString())
            val msg =
                "Changes template empty : $template changes count $chancesCount"
            AsrNewRelicEvent.traceNewRelicEvent(
                "BlueArmy Template", "BlueArmy Chances Template$msg",
                HashMap()
            )
        }

    }

}
