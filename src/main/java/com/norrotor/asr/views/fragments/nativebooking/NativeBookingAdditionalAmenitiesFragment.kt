/*
 * Shows a full-screen page of extra property details in one of two modes chosen at creation: a
 * collapsible "Children and Extra Bed" section that renders HTML in a WebView, or collapsible
 * groups of bulleted facilities. newInstance assigns the property and the mode flag directly as
 * fields. onCreateView reads those fields once, builds the sections into additionalamenitieslayout
 * and caches the root in mView. Each section header toggles its content between visible and gone
 * and swaps its arrow drawable so the arrow matches the current state.
 */
package com.norrotor.asr.views.fragments.nativebooking

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat

import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.booking.propertylisting.FacilityGroup
import com.norrotor.asr.business.booking.propertylisting.FacilityGroupFacilities
import com.norrotor.asr.databinding.NativeBookingAdditionalAmenitiesLayoutBinding
import com.norrotor.asr.views.customviews.AsrCustomTextView
import com.norrotor.asr.views.fragments.ASRBaseFragment

import kotlin.jvm.JvmStatic

/**
 * All state comes from newInstance, which sets the fields directly on the new instance before any
 * view is created.
 */
class NativeBookingAdditionalAmenitiesFragment : ASRBaseFragment() {

  companion object {
    @JvmStatic
    fun newInstance(nativeBookingViewModels: NativeBookingViewModel,
                    propertyDetails: BookingPropertyList,
                    openViewMoreFacility: Boolean,
    ) =
      NativeBookingAdditionalAmenitiesFragment().apply {
        this.nativeBookingViewModel = nativeBookingViewModels
        selectedProperty = propertyDetails
        this.openViewMoreFacilities = openViewMoreFacility
      }
  }

  private var nativeBookingViewModel: NativeBookingViewModel? = null
  private var selectedProperty: BookingPropertyList? = null
  private var viewMoreFacilityList: List<FacilityGroup>? = null
  private var openViewMoreFacilities = false
  /**
   * Non-null after the first onCreateView; later calls skip inflation and data setup, so sections
   * are never added to the container twice.
   */
  private var mView: View? = null

  /**
   * Assigned only while mView is null, so every later onCreateView returns the same binding's
   * root.
   */
  lateinit var binding: NativeBookingAdditionalAmenitiesLayoutBinding

  override
  fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    if (mView == null) {
      binding =
        NativeBookingAdditionalAmenitiesLayoutBinding.inflate(inflater, container, false)
      mView = binding.root
      viewMoreFacilityList = selectedProperty?.facilities?.displayFacilityGroup
      initializeView()
      initializeData()
      // Serializes the whole property to JSON and logs it under the Amenities_Screen tag each time
      // the view is first built.
      Log.e("Amenities_Screen",Gson().toJson(selectedProperty))
    }
    return binding.root
  }

  /** Initialize View */
  private fun initializeView() {
    // The cast requires the host activity to be MainActivity; any other host throws
    // ClassCastException. Back then goes through the activity's back dispatcher.
    binding.topBar.imageView1.setOnClickListener {
      (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }
  }

  /** Finds and assigns data */
  private fun initializeData() {
    // Mode flag from newInstance: true builds the facility groups, false builds the children and
    // extra bed section.
    if (openViewMoreFacilities) {
      addMoreFacilities()
    } else {
      addAdditionalInformation()
    }
  }

  /** Add addditional information(View more link) to the Additional Amenities Screen */
  private fun addAdditionalInformation() {
    binding.topBar.titleText.text =
      requireActivity().resources.getString(R.string.NB_Property_Details_additional_information_title)
    val inflater = LayoutInflater.from(activity)
    // Inflated with no parent, so the item root's own layout attributes are not applied; addView
    // at the end gives it the container's default params.
    val view = inflater.inflate(R.layout.native_booking_children_extrabed_item, null)
    val bottomline = view.findViewById<View>(R.id.bottomlineview)
    val textView = view.findViewById<AsrCustomTextView>(R.id.ChildrenExtraBedTextView)
    textView.setText("Children and Extra Bed")
    val webView = view.findViewById<View>(R.id.DescTVWebview) as WebView

    //Added for Natively Hide the Text WebView Background
    webView.setBackgroundColor(0)

    // Wraps the property's HTML in a page that disables zoom and loads the bundled Open Sans font
    // from android_res. If displayChildrenAndExtraBed is null, string concatenation puts the text
    // "null" in the body.
    val htmlData =
      "<html>\r\n" +
        "<head>" +
        "<meta name = 'viewport' content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' > " +
        "<style>" +
        "@font-face { font-family: 'CustomFont'; src: url('file:///android_res/font/opensans.ttf'); }" +
        " body { font-family: 'CustomFont'; }" +
        "</style></head>\r\n" +
        "<body>" + selectedProperty?.displayChildrenAndExtraBed + "</body </html>"

    webView.loadDataWithBaseURL(null,
      htmlData, "text/html",
      "UTF-8", null)
    // The charges note applies only to facility mode, which sets its text, so it is hidden here.
    binding.chargesApplyV.visibility = View.GONE
    // The section starts expanded, so the arrow starts pointing up; the click handler below keeps
    // the arrow and the visibility in step.
    webView.visibility = View.VISIBLE
    bottomline.visibility = View.VISIBLE
    textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
      AppCompatResources.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_up_arrow),
      null)
    textView.isClickable = true
    textView.setOnClickListener {
      // The WebView's visibility holds the toggle state, and the divider line follows it.
      if (webView.visibility == View.VISIBLE) {
        webView.visibility = View.GONE
        bottomline.visibility = View.GONE
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
          AppCompatResources.getDrawable(requireActivity(),
            R.drawable.buy_voucher_drop_down_arrow),
          null)
      } else {
        webView.visibility = View.VISIBLE
        bottomline.visibility = View.VISIBLE
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
          AppCompatResources.getDrawable(requireActivity(),
            R.drawable.buy_voucher_drop_up_arrow),
          null)
      }
    }
    binding.additionalamenitieslayout.addView(view)
  }

  /** Facilities of the group that have a non-blank name */
  private fun getDisplayFacilitiesList(group: FacilityGroup?): List<FacilityGroupFacilities?> {
    // A null group or a null facility list gives an empty list, which addMoreFacilities treats as
    // a group to skip.
    return group?.facilities?.filter { !it.name.isNullOrBlank() } ?: emptyList()
  }

  /**
   * Returns null when the property, its facilities or the group list is null, in which case
   * addMoreFacilities adds nothing. The name match ignores case.
   */
  private fun getFeaturedDisplayFacilitiesGroup(): List<FacilityGroup>? {
    return selectedProperty?.facilities?.facilityGroup?.filter { !it.entityName.equals("facilities-amenities", true) }
  }

  /** Add more facilities (View more link) to the Additional Amenities Screen */
  private fun addMoreFacilities() {
    binding.topBar.titleText.text =
      requireActivity().resources.getString(R.string.NB_Property_Details_other_facilities_amenities_title)
    // The text is filled only in this mode; the other mode hides this view.
    binding.chargesApplyV.text =
      requireActivity().resources.getString(R.string.NB_Room_Details_charges_apply)

    // index counts every filtered group, including those skipped below. Only index 0 is explicitly
    // expanded with an up arrow, and the other groups keep the layout's default visibility. For
    // example, if group 0 has no named facilities, no group is expanded by this code.
    getFeaturedDisplayFacilitiesGroup()?.forEachIndexed { index, group ->

      val entityName = group.entityName
      val text = group.entityTitle
      val amenitiesList = getDisplayFacilitiesList(group)
      // Groups with no named facilities or no entityName add no view. The header shows
      // entityTitle, not entityName.
      if (amenitiesList.isNotEmpty()) {
        if (!entityName.isNullOrEmpty()) {
          val inflater = LayoutInflater.from(activity)
          val view = inflater.inflate(R.layout.native_booking_room_amenities_item, null)
          val amenitieTypeTV = view.findViewById<AsrCustomTextView>(R.id.AmenityTypeTextView)
          amenitieTypeTV.text = text
          val amenitieListTV = view.findViewById<View>(R.id.AmenitiesListTextView) as AsrCustomTextView
          val ssb = SpannableStringBuilder()

          // Each facility becomes one bulleted line, and names are already non-blank because of
          // the filter. Example: Sauna with charge "Chargeable" (matched ignoring case) becomes
          // "Sauna * \n", while Pool with no charge becomes "Pool \n".
          for (i in amenitiesList.indices) {
            if (!amenitiesList[i]?.charge.isNullOrEmpty() && amenitiesList[i]?.charge.equals("chargeable",
                true)
            ) {

              // Append with bullet point
              val value: String = amenitiesList[i]?.name + " *"
              val bulletLine = SpannableString(value + " \n")
              // The black bullet with a gap of 20 covers only the name part, not the trailing
              // space and newline.
              bulletLine.setSpan(
                BulletSpan(20, Color.BLACK),
                0,
                value.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
              )

              ssb.append(bulletLine)
            } else {

              // Append with bullet point
              val value: String = amenitiesList[i]?.name ?: ""
              val bulletLine = SpannableString(value + " \n")
              bulletLine.setSpan(
                BulletSpan(20, Color.BLACK),
                0,
                value.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
              )

              ssb.append(bulletLine)
            }
          }

          // The SPANNABLE buffer type keeps the bullet spans attached to the text.
          amenitieListTV.setText(ssb, TextView.BufferType.SPANNABLE)
          if (index == 0) {
            amenitieListTV.visibility = View.VISIBLE
            var drawable =
              ResourcesCompat.getDrawable(resources, R.drawable.buy_voucher_drop_up_arrow, null)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            amenitieTypeTV.setCompoundDrawables(null, null, null, null)
            amenitieTypeTV.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
          }
          amenitieTypeTV.isClickable = true
          // Same toggle as the other mode: the list's visibility is the state, and the arrow
          // switches to drop-down when collapsing and to drop-up when expanding.
          amenitieTypeTV.setOnClickListener {
            if (amenitieListTV.visibility == View.VISIBLE) {
              amenitieListTV.visibility = View.GONE
              val drawable =
                ResourcesCompat.getDrawable(
                  resources,
                  R.drawable.buy_voucher_drop_down_arrow,
                  null
                )
              drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
              amenitieTypeTV.setCompoundDrawables(null, null, null, null)
              amenitieTypeTV.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            } else {
              amenitieListTV.visibility = View.VISIBLE
              val drawable =
                ResourcesCompat.getDrawable(
                  resources,
                  R.drawable.buy_voucher_drop_up_arrow,
                  null
                )
              drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
              amenitieTypeTV.setCompoundDrawables(null, null, null, null)
              amenitieTypeTV.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            }
          }
          // Groups are appended in filtered order, after any views already in the container.
          binding.additionalamenitieslayout.addView(view)
        }
      }
    }
  }

}
