/*
 * Shows a filter screen that builds one collapsible section per filter category that has values,
 * each listing its values in a RecyclerView. Every tick, Clear All and Apply goes to the
 * apartmentInfoModel or the propertyInfoModel of an activity-scoped NativeBookingViewModel, chosen
 * by an argument flag. Opening the screen clears that model's selectedBeforeApplyFilters. Apply
 * commits the model's filters, asks the listener to reload and navigates back. The view model must
 * be fetched before the views are set up, because setup already writes to the model.
 */
package com.norrotor.asr.views.fragments.nativebooking

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.nativebooking.NativeBookingFilterListItemAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.databinding.FragmentNativeBookingFilterBinding
import com.norrotor.asr.views.customviews.AsrCustomButton
import com.norrotor.asr.views.fragments.ASRBaseFragment

/**
 * Every model access branches on isFromApartment; new code must follow the same split, or it will
 * change the other screen's filter state.
 */
class NativeBookingFilterFragment : ASRBaseFragment() {

    private lateinit var backButton: ImageView
    private lateinit var applyButton:AsrCustomButton

    private lateinit var recyclerViewMainLayout: LinearLayout

    private lateinit var titleTextView: TextView
    private lateinit var clearAllTextView: TextView
    private lateinit var filterByTextView: TextView

    /**
     * Set only by newInstance, so it is null after the system rebuilds the fragment;
     * applyButtonClick then looks the listener up by the tag saved in the arguments.
     */
    private var listener: INativeBookingSearchListFragment? = null

    /**
     * Category-to-values map set only by newInstance and not kept in the arguments; when null,
     * initializeData reads the chosen model's destinationFilteredList instead.
     */
    private var filterList: Map<Configurations.FilterCategories, List<String>>? = null

    lateinit var binding: FragmentNativeBookingFilterBinding

    /**
     * Caches the root so that inflation and argument reading run only on the first onCreateView of
     * this instance; later calls return the same binding root.
     */
    private var mView: View? = null

    private lateinit var nativeBookingViewModel: NativeBookingViewModel

    /**
     * When built by newInstance this is always the opposite of isFromApartment, since both come
     * from the same parameter.
     */
    private var isComeFromPropertyScreen:Boolean = false

    private var isFromApartment:Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment

        if (mView == null) {
            binding = FragmentNativeBookingFilterBinding.inflate(inflater, container, false)
            mView = binding.root
            // Without arguments both flags stay false, so the property model is used.
            if (arguments != null) {
                isComeFromPropertyScreen = requireArguments().getBoolean(IS_FROM_PROPERTY_SCREEN)
                isFromApartment = requireArguments().getBoolean(
                    IS_FROM_APARTMENT_SCREEN)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        changeStatusBarColor()
        (requireActivity() as MainActivity).hideBottomNavigation()
        // Scoped to the activity, so the same instance and its filter state are shared with other
        // fragments of that activity; it must be set before initializeView, which clears model
        // state.
        nativeBookingViewModel = ViewModelProvider(
            requireActivity()
        )[NativeBookingViewModel::class.java]
        initializeView(view)
        initializeData()
        // Apply starts disabled whatever the model holds; it is re-enabled only by validate after
        // a tick or Clear All.
        enableApplyButton(false)
        enableClearAllButton()
    }

    override fun onResume() {
        super.onResume()
        changeStatusBarColor()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }


    private fun initializeView(view: View) {
        titleTextView = view.findViewById(R.id.title_text)

        clearAllTextView = view.findViewById(R.id.clear_all_text)
        clearAllTextView.isClickable = true
        clearAllTextView.setOnClickListener {
            clearAlltextViewClick()
        }

        backButton = view.findViewById(R.id.imageView1)
        backButton.isClickable = true
        backButton.setOnClickListener {
            backButtonClick()
        }

        filterByTextView = view.findViewById(R.id.FilterByTitleTV)

        recyclerViewMainLayout = view.findViewById(R.id.filteradditionlinlayout)

        applyButton = view.findViewById(R.id.applyButton)
        applyButton.setOnClickListener {
            applyButtonClick()
        }

        if(isFromApartment)
            nativeBookingViewModel.apartmentInfoModel.selectedBeforeApplyFilters.clear()
        else
            nativeBookingViewModel.propertyInfoModel.selectedBeforeApplyFilters.clear()
    }

    /**
     * Old sections are removed first, or initializeData would append a second copy of every
     * category; passing true hands clearallflag to each new adapter.
     */
    private fun clearAlltextViewClick() {
        recyclerViewMainLayout.removeAllViews()
        if(isFromApartment)
            nativeBookingViewModel.apartmentInfoModel.handleClearAllSelection()
        else
            nativeBookingViewModel.propertyInfoModel.handleClearAllSelection()

        initializeData(true)
        enableApplyButton(validate())
    }

    /**
     * The model applies its filters before the listener's reloadPropertiesUI runs, so the reload
     * sees the committed selection; a null or missing listener is skipped and the screen still
     * closes.
     */
    private fun applyButtonClick() {
        if(isFromApartment)
            nativeBookingViewModel.apartmentInfoModel.handleApplyFilter()
        else
            nativeBookingViewModel.propertyInfoModel.handleApplyFilter()

        (listener ?: parentFragmentManager.findFragmentByTag(requireArguments().getString(LISTENER_TAG)) as? INativeBookingSearchListFragment)?.reloadPropertiesUI()
        goBack()
    }

    /**
     * Delegates to the chosen model's isApplyButtonEnabled; the result feeds enableApplyButton.
     */
    private fun validate(): Boolean {
       return if(isFromApartment)nativeBookingViewModel.apartmentInfoModel.isApplyButtonEnabled()
        else nativeBookingViewModel.propertyInfoModel.isApplyButtonEnabled()

    }
    private fun enableApplyButton(flag:Boolean){
        applyButton.isEnabled = flag
    }

    /**
     * Re-read from the model after data is loaded and after every tick, so the Clear All state
     * follows the current selection.
     */
    private fun enableClearAllButton(){
        val isClearAllFlag =
            if(isFromApartment)
                nativeBookingViewModel.apartmentInfoModel.isClearAllButtonEnabled()
            else
                nativeBookingViewModel.propertyInfoModel.isClearAllButtonEnabled()

        clearAllTextView.isEnabled = isClearAllFlag
    }


    private fun backButtonClick() {
        goBack()
    }

    /**
     * Uses the activity's back dispatcher, so leaving through the back icon or Apply takes the
     * same path as a system back press.
     */
    private fun goBack() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Sets the static texts, then adds a section for each category with at least one value; for
     * example, {City: [a, b], Brands: []} yields only a City section.
     */
    private fun initializeData(clearallflag: Boolean = false) {
        applyButton.text = getString(R.string.NB_Filter_ApplyBtn_text)
        titleTextView.text = getString(R.string.NB_Filter_title)
        clearAllTextView.text = getString(R.string.NB_Filter_Clear_All_text)
        filterByTextView.text = getString(R.string.NB_Filter_FilterBy_text)

        // A screen rebuilt by the system has no map; every caller passes this list of the model.
        (filterList ?: if (isFromApartment) nativeBookingViewModel.apartmentInfoModel.destinationFilteredList
            else nativeBookingViewModel.propertyInfoModel.destinationFilteredList).forEach {
            if(it.value.size > 0){
                addFilteredData(it.key,it.value,clearallflag)
            }
        }
        enableClearAllButton()
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private fun addFilteredData(filterCategories: Configurations.FilterCategories, filterItemList: List<String>,clearallflag:Boolean) {

        val li = LayoutInflater.from(requireActivity())
        // Inflated with no parent; the view joins the screen only at the addView call at the end.
        val layout = li.inflate(R.layout.native_booking_filter_item, null)
        val itemRecyclerView = layout.findViewById<RecyclerView>(R.id.filterListItemRecyclerView)
        val headerTextview = layout.findViewById<TextView>(R.id.FilterTypeTextView)
        val headerDowndownArrowImage = layout.findViewById<ImageView>(R.id.FilterHeaderDownArrow)
        val headerFilterValueText = layout.findViewById<TextView>(R.id.FilterSelectedCount)
        val headerLLayout = layout.findViewById<RelativeLayout>(R.id.ItemRelLayout)
        initializeHeaderTextView(headerTextview,filterCategories)

        // Apartment sections show their count before the adapter is built, even when the list is
        // empty.
        if(isFromApartment)
            updateSelectedCountTextOnFilterHeader(headerFilterValueText,filterCategories)

        headerLLayout.isClickable = true
        headerLLayout.setOnClickListener {
            if (itemRecyclerView.visibility == View.VISIBLE) {
                itemRecyclerView.visibility = View.GONE
                headerDowndownArrowImage.setImageResource(R.drawable.buy_voucher_drop_down_arrow)
            } else {
                itemRecyclerView.visibility = View.VISIBLE
                headerDowndownArrowImage.setImageResource(R.drawable.buy_voucher_drop_up_arrow)
            }
        }

        // Nested scrolling is off so this inner list does not take scroll gestures for itself.
        itemRecyclerView.isNestedScrollingEnabled = false
        itemRecyclerView.layoutManager = LinearLayoutManager(activity)

        if(filterItemList.isNotEmpty()) {
            val filterItemAdapter = if(isFromApartment){
                NativeBookingFilterListItemAdapter(filterItemList,nativeBookingViewModel,clearallflag,isFromApartment,filterCategories) { flag, pos ->

                    nativeBookingViewModel.apartmentInfoModel.handleFiltersSelection(filterCategories,filterItemList[
                        pos
                    ],
                        flag
                    )
                    enableApplyButton(validate())
                    enableClearAllButton()
                    updateSelectedCountTextOnFilterHeader(headerFilterValueText,filterCategories)
                }
            }else{
                NativeBookingFilterListItemAdapter(filterItemList,nativeBookingViewModel,clearallflag,isFromApartment,filterCategories) { flag, pos ->

                    nativeBookingViewModel.propertyInfoModel.handleFiltersSelection(filterCategories,filterItemList[
                        pos
                    ],
                        flag
                    )
                    enableApplyButton(validate())
                    enableClearAllButton()
                    updateSelectedCountTextOnFilterHeader(headerFilterValueText,filterCategories)
                }
            }
            itemRecyclerView.adapter = filterItemAdapter
            // The apartment screen already updated the count before the adapter was set
            if(!isFromApartment)
                updateSelectedCountTextOnFilterHeader(headerFilterValueText,filterCategories)
        }else{
            // A category with no values keeps its header but hides the list.
            itemRecyclerView.visibility = View.GONE
        }
        recyclerViewMainLayout.addView(layout)
    }

    /**
     * The count comes as text from the chosen model; an empty string hides the badge, and any
     * other text is shown as given.
     */
    private fun updateSelectedCountTextOnFilterHeader(headerFilterValueText: TextView, key: Configurations.FilterCategories) {
        val selectedCount = if(isFromApartment)
            nativeBookingViewModel.apartmentInfoModel.getCurrentFilterSelectedCount(key)
        else nativeBookingViewModel.propertyInfoModel.getCurrentFilterSelectedCount(key)

        if(selectedCount.isEmpty()){
            headerFilterValueText.visibility = View.GONE
        }else{
            headerFilterValueText.visibility = View.VISIBLE
            headerFilterValueText.text = selectedCount
        }
    }

    /**
     * Maps each category to its header string; any category not listed falls back to the brands
     * title.
     */
    private fun initializeHeaderTextView(headerTextview: TextView, filterCategories: Configurations.FilterCategories) {
        when(filterCategories){
            Configurations.FilterCategories.Brands -> {
                headerTextview.text = getString(R.string.NB_Filter_brands)
            }
            Configurations.FilterCategories.City -> {
                headerTextview.text = getString(R.string.NB_Filter_city)
            }
            Configurations.FilterCategories.Facilities -> {
                headerTextview.text = getString(R.string.NB_Filter_facilities)
            }
            Configurations.FilterCategories.PropertyType -> {
                headerTextview.text = getString(R.string.NB_Filter_property_type)
            }
            Configurations.FilterCategories.RoomType -> {
                headerTextview.text = getString(R.string.NB_Filter_room_type)
            }
            Configurations.FilterCategories.RoomSize -> {
                headerTextview.text = getString(R.string.NB_Filter_room_size)
            }
            Configurations.FilterCategories.RateType -> {
                headerTextview.text = getString(R.string.NB_Filter_rate_type)
            }
            else->{
                headerTextview.text = getString(R.string.NB_Filter_brands)
            }
        }
    }

    private fun changeStatusBarColor() {}


    companion object {
        private const val IS_FROM_PROPERTY_SCREEN = "is_from_property_screen"
        private const val IS_FROM_APARTMENT_SCREEN = "is_from_apartment_screen"
        private const val LISTENER_TAG = "listener_tag"

        @JvmStatic
        fun newInstance(ilistener: INativeBookingSearchListFragment, list: Map<Configurations.FilterCategories, List<String>>?, isFromApartmentScreen: Boolean = false) =
            NativeBookingFilterFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_FROM_PROPERTY_SCREEN, !isFromApartmentScreen)
                    putBoolean(IS_FROM_APARTMENT_SCREEN, isFromApartmentScreen)
                    // Lets a screen rebuilt by the system find the listener again.
                    putString(LISTENER_TAG, (ilistener as? Fragment)?.tag)

                }
                listener = ilistener
                filterList = list
            }
    }
}
