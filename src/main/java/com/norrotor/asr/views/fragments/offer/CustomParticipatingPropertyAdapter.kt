/*
 * Shows one row per PropertyOffer region, with the region name above a stack of country headers
 * that onBindViewHolder builds by hand from nested inflated layouts. Each country header holds a
 * collapsed list of cities, and each city lists its property names. Tapping a country's arrow
 * opens or closes that list, swapping the arrow image and showing or hiding the divider. Country,
 * city and property views are tagged with their id or code, which the click handler uses to find
 * the header and which stops duplicates from being added to the same parent. Every bind clears and
 * rebuilds the row, so any open countries close again when the row is rebound.
 */
package com.norrotor.asr.views.fragments.offer

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.R
import com.norrotor.asr.business.offer.PropertyOffer
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.views.customviews.AsrCustomTextView

/**
 * The list is read only by position and size; the context supplies the inflater for the nested
 * country, city and property views.
 */
class CustomParticipatingPropertyAdapter(private val propertyList: List<PropertyOffer>, private val context: Context) :
    RecyclerView.Adapter<CustomParticipatingPropertyAdapter.CustomParticipatingViewHolder>() {

    /**
     * Caches the region label and the container that gets the country headers; the !! throws if
     * the item layout lacks either id.
     */
    class CustomParticipatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val continentTextView: AsrCustomTextView = itemView.findViewById(R.id.continentname)!!
        val baseContinentVerticalLayout: LinearLayout = itemView.findViewById(R.id.continentLinearLayout)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomParticipatingViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.participating_continent_list_item, parent, false)
        return CustomParticipatingViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomParticipatingViewHolder, position: Int) {
        // The nested views are later inflated with a null root, so the layout_ attributes on their
        // XML roots are dropped and the parent's default layout params apply when they are added.
        val inflater = LayoutInflater.from(context)

        val continent = propertyList[position]


        holder.continentTextView.text = continent.region
        // Holders are reused, so without this a recycled row would keep the previous region's
        // countries, and the tag checks below would skip countries whose ids were already there.
        holder.baseContinentVerticalLayout.removeAllViews()
        for ((index, country) in continent.countryList.withIndex()) {
            val childLayoutOfCountry = inflater.inflate(R.layout.participating_property_header_layout, null)
            ASRLoger.writeLine(Log.INFO, "", "country.id  == ${country.id}")
            // The click listener finds this header again through this tag, and the duplicate check
            // before it is added also uses the tag.
            childLayoutOfCountry.tag = country.id

            val countryNameTextView = childLayoutOfCountry.findViewById<AsrCustomTextView>(R.id.countryname)!!
            val countryLayout = childLayoutOfCountry.findViewById<LinearLayout>(R.id.countryLinearLayout)!!
            val dividerview = childLayoutOfCountry.findViewById<View>(R.id.dividerView)!!
            val rightArrowImageView = childLayoutOfCountry.findViewById<ImageView>(R.id.rightarrowimage)!!
            countryNameTextView.text = country.country
            rightArrowImageView.isClickable = true
            // setPadding takes pixels, so this is 6 px on each side whatever the screen density.
            rightArrowImageView.setPadding(6, 6, 6, 6)

            rightArrowImageView.setImageResource(R.drawable.icon_arrow_right_small)
            // Stores the index so the click handler can tell later whether this is the last
            // country. With 3 countries, the divider at index 2 is hidden here and stays hidden
            // after the list is closed.
            dividerview.tag = index
            if (index == continent.countryList.size - 1)
                dividerview.visibility = View.GONE

            rightArrowImageView.setOnClickListener {
                ASRLoger.writeLine(Log.INFO, "seton click listener ", "country.id  == ${country.id}")
                // Takes the first view in the region container whose tag equals country.id, and
                // then its countryLinearLayout. It does not use the countryLayout captured below.
                val checkviewByTag = holder.baseContinentVerticalLayout.findViewWithTag<View>(country.id)!!
                val linearLayout = checkviewByTag.findViewById<LinearLayout>(R.id.countryLinearLayout)!!
                if (linearLayout.visibility == View.VISIBLE) {
                    linearLayout.visibility = View.GONE
                    rightArrowImageView.setPadding(6, 6, 6, 6)
                    rightArrowImageView.setImageResource(R.drawable.icon_arrow_right_small)
                    dividerview.visibility = View.VISIBLE
                    // The tag is boxed as Any, so this comparison uses equals against the Int last
                    // index.
                    if (dividerview.tag == continent.countryList.size - 1)
                        dividerview.visibility = View.GONE

                } else {
                    linearLayout.visibility = View.VISIBLE
                    rightArrowImageView.setPadding(6, 6, 6, 6)
                    // When the list is open its divider is hidden and the arrow points down.
                    // Closing the list restores the divider, except on the last country.
                    rightArrowImageView.setImageResource(R.drawable.baseline_keyboard_arrow_down_24)
                    dividerview.visibility = View.GONE
                }
            }
            // adding city
            val citylist = country.cityList

            // Inflate child layout and add views
            for ((cityindex, city) in citylist.withIndex()) {
                val childView = inflater.inflate(R.layout.participating_child_property_layout, null)
                // Tagged with the city id so the country layout check below can skip a second city
                // with the same id.
                childView.tag = city.id

                val childLayout = childView.findViewById<LinearLayout>(R.id.cityLinearLayout)!!
                val childLayoutcityname = childView.findViewById<AsrCustomTextView>(R.id.cityname)!!
                childLayoutcityname.text = city.city

                for (detail in city.propertyList) {
                    val childproRow = inflater.inflate(R.layout.participating_property_item_layout, null)
                    val propertynameview = childproRow.findViewById<AsrCustomTextView>(R.id.childpropertyname)!!
                    childproRow.tag = detail.propertyCode
                    propertynameview.text = detail.propertyName

                    // A property is added only if no view in this city already has the same code.
                    // If two details share a code, only the first is shown.
                    val existproperty = childLayout.findViewWithTag<View>(detail.propertyCode)
                    if (existproperty == null)
                        childLayout.addView(childproRow)
                }

                val checkexistcityView = countryLayout.findViewWithTag<View>(city.id)
                if (checkexistcityView == null)
                    countryLayout.addView(childView)
            }
            // Every country starts closed after a bind, whatever was open before.
            countryLayout.visibility = View.GONE

            // Countries sharing an id within this continent are not added again.
            val checkexistCountryView = holder.baseContinentVerticalLayout.findViewWithTag<View>(childLayoutOfCountry.tag)
            if (checkexistCountryView == null)
                holder.baseContinentVerticalLayout.addView(childLayoutOfCountry)
        }

    }

    override fun getItemCount(): Int {
        // One row per region; the countries, cities and properties are nested inside that row and
        // add no count.
        return propertyList.size
    }
}
