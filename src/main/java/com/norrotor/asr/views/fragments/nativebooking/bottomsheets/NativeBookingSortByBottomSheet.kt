/*
 * Shows a bottom-sheet dialog where the user picks either a sort order or a rate display mode
 * (total stay or per night), for a property list or for an apartment's rooms. Construction
 * inflates the dialog, wires its views, fills sortingOptions from the sheet type, the destination
 * type and the apartment flag, and hands that list to NativeBookingSortListAdapter with the
 * position currently stored in the view model. Row taps return through adapterItemClick or
 * apartmentItemClick. These write the tapped position into the view model at once and enable Apply
 * only when the tapped option differs from the applied one. Apply turns the stored position into
 * the applied option and asks the listener to reload.
 */
package com.norrotor.asr.views.fragments.nativebooking.bottomsheets

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrotor.asr.Configurations.NativeBookingSearchDestination
import com.norrotor.asr.Configurations.PropertyListActionSheetTypes
import com.norrotor.asr.Configurations.PropertyListSortingOptions
import com.norrotor.asr.R
import com.norrotor.asr.adapters.nativebooking.NativeBookingSortListAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.views.customviews.AsrCustomButton
import com.norrotor.asr.views.fragments.nativebooking.INativeBookingSearchListFragment

class NativeBookingSortByBottomSheet(
    context: Context,
    nativeBookingViewModel: NativeBookingViewModel,
    position: Int?,
    actionSheetType: PropertyListActionSheetTypes,
    isTotalStayBottomSheet: Boolean,
    listener: INativeBookingSearchListFragment,
    flagApartmentSort: Boolean = false
) :
    INativeBookingBottomSheetSortList {

    private lateinit var sortByTV: TextView
    private lateinit var sortDialogCrossButton: ImageView
    private lateinit var mLayoutManager1: LinearLayoutManager
    private lateinit var sortList: RecyclerView
    private lateinit var sortApplyButton: AsrCustomButton
    private lateinit var adapter: NativeBookingSortListAdapter
    private val bottomSheetDialog: BottomSheetDialog
    private val context: Context
    private val nativeBookingViewModel: NativeBookingViewModel
    var mListener: INativeBookingSearchListFragment
    /**
     * Picks which view model part is used in setup, apply and row clicks: apartmentInfoModel when
     * true, propertyInfoModel when false.
     */
    var isFromApartmentSort: Boolean = false
    private val actionSheetType: PropertyListActionSheetTypes
    /**
     * Option tapped last in this sheet. It is compared with the applied option in the view model
     * to decide whether Apply is enabled.
     */
    var selectedOption: PropertyListSortingOptions? = null
    var isTotalStayBottomSheet: Boolean = false
    /**
     * Filled once during setup by one of the get...List methods. Its indices are the positions the
     * adapter reports and the view model stores. Since it is only ever appended to, calling a
     * get...List method again would add duplicate rows.
     */
    private val sortingOptions = ArrayList<PropertyListSortingOptions>()

    init {
        this.context = context
        this.mListener = listener
        this.nativeBookingViewModel = nativeBookingViewModel
        this.actionSheetType = actionSheetType
        this.isTotalStayBottomSheet = isTotalStayBottomSheet
        // The dialog must exist and have its content set before initializeViews, because every
        // findViewById call below searches that inflated layout.
        bottomSheetDialog = BottomSheetDialog(context)
        this.isFromApartmentSort = flagApartmentSort
        bottomSheetDialog.setContentView(R.layout.nb_sort_bottom_sheet_dialog_layout)
        // Clears the background of the material sheet container, so what shows behind the content
        // is drawn by the inflated layout alone.
        bottomSheetDialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        // Views must be bound first, because initializeData writes into sortByTV, sortApplyButton
        // and sortList.
        initializeViews()
        initializeData()
    }

    private fun initializeViews() {
        // Each lookup uses !!, so a layout without one of these ids throws during construction.
        sortByTV = bottomSheetDialog.findViewById(R.id.sortByTV)!!
        sortDialogCrossButton = bottomSheetDialog.findViewById(R.id.sortBottomDialogCrossBtn)!!
        sortDialogCrossButton.isClickable = true
        sortDialogCrossButton.setOnClickListener(View.OnClickListener {
            codeDialogCrossButtonClick()
        })
        sortList = bottomSheetDialog.findViewById(R.id.SortListRecyclerView)!!
        sortApplyButton = bottomSheetDialog.findViewById(R.id.SortApplyBtn)!!
        sortApplyButton.setOnClickListener { sortApplyButtonClick() }
        // Apply starts disabled. Only the row-click handlers turn it on, and only when the tapped
        // option differs from the applied one.
        enableApplyButton(false)
        sortList.isNestedScrollingEnabled = false
        mLayoutManager1 = LinearLayoutManager(context)
        sortList.layoutManager = mLayoutManager1
    }

    private fun codeDialogCrossButtonClick() {
        bottomSheetDialog.dismiss()
    }

    /**
     * Reads the positions the click handlers already stored in the view model. Stay positions
     * index directly, while sort positions fall back to 0 when null. Example: a city sorting sheet
     * holds [PropertyNameAToZ, PropertyNameZToA, LowestRate, HighestRate], so a stored position of
     * 2 makes selectedSortOption LowestRate.
     */
    private fun sortApplyButtonClick() {
        bottomSheetDialog.dismiss()
        if (isFromApartmentSort) {
            if (isTotalStayBottomSheet) {
                nativeBookingViewModel.apartmentInfoModel.selectedStaySortOptionForRooms =
                    sortingOptions[nativeBookingViewModel.apartmentInfoModel.selectedStayCodePositionForRooms]
            } else {
                nativeBookingViewModel.apartmentInfoModel.selectedSortOptionForRooms =
                    sortingOptions[nativeBookingViewModel.apartmentInfoModel.selectedSortCodePositionForRooms
                        ?: 0]
            }
        } else {

            if (isTotalStayBottomSheet) {
                nativeBookingViewModel.propertyInfoModel.selectedStaySortOption =
                    sortingOptions[nativeBookingViewModel.propertyInfoModel.selectedStayCodePosition]
            } else {
                nativeBookingViewModel.propertyInfoModel.selectedSortOption =
                    sortingOptions[nativeBookingViewModel.propertyInfoModel.selectedSortCodePosition
                        ?: 0]
            }
        }
        // The listener rebuilds the list after the applied option has been written, so it sees the
        // new value.
        mListener?.reloadPropertiesUI()
    }

    private fun initializeData() {
        // Only the Sorting type gets the sort-by title. Every other sheet type gets the
        // price-display title.
        sortByTV.text =
            context.getString(if (actionSheetType == PropertyListActionSheetTypes.Sorting) R.string.NB_Property_Result_Sort_By_title else R.string.NB_Property_Result_Price_Display_title)
        sortApplyButton.text = context.getString(R.string.NB_Sort_By_apply)
        if (isFromApartmentSort) {
            initializeApartmentSortData()
        } else {
            initializePropertySortData()
        }
    }

    /**
     * Same as the property setup, except the adapter reads apartmentInfoModel positions and gets
     * false as its sixth argument where the property setup passes true.
     */
    private fun initializeApartmentSortData() {
        if (isTotalStayBottomSheet) {
            getTotalStayOptionsListForRooms()
            adapter =
                NativeBookingSortListAdapter(
                    context,
                    sortingOptions,
                    nativeBookingViewModel.apartmentInfoModel.selectedStayCodePositionForRooms,
                    this,
                    actionSheetType,
                    false,
                    nativeBookingViewModel
                )
            // Turns off RecyclerView item animations for the row refreshes that updateValues
            // triggers on each tap.
            sortList.setItemAnimator(null)
            sortList.adapter = adapter
        } else {
            getSortingOptionsListForRooms()
            adapter =
                NativeBookingSortListAdapter(
                    context,
                    sortingOptions,
                    nativeBookingViewModel.apartmentInfoModel.selectedSortCodePositionForRooms,
                    this,
                    actionSheetType,
                    false,
                    nativeBookingViewModel
                )
            sortList.setItemAnimator(null)
            sortList.adapter = adapter
        }
    }

    private fun initializePropertySortData() {
        if (isTotalStayBottomSheet) {
            getTotalStayOptionsList()
            adapter =
                NativeBookingSortListAdapter(
                    context,
                    sortingOptions,
                    nativeBookingViewModel.propertyInfoModel.selectedStayCodePosition,
                    this,
                    actionSheetType,
                    true,
                    nativeBookingViewModel
                )
            sortList.setItemAnimator(null)
            sortList.adapter = adapter
        } else {
            getSortingOptionsList()
            adapter =
                NativeBookingSortListAdapter(
                    context,
                    sortingOptions,
                    nativeBookingViewModel.propertyInfoModel.selectedSortCodePosition,
                    this,
                    actionSheetType,
                    true,
                    nativeBookingViewModel
                )
            sortList.setItemAnimator(null)
            sortList.adapter = adapter
        }
    }

    /**
     * Only RateDisplay sheets get rows. A total-stay sheet opened with the Sorting type ends up
     * with an empty list.
     */
    fun getTotalStayOptionsList() {
        if (actionSheetType == PropertyListActionSheetTypes.RateDisplay) {
            sortingOptions.add(PropertyListSortingOptions.TotalStay)
            sortingOptions.add(PropertyListSortingOptions.PerNight)
        }
    }

    /**
     * Name or city rows come before the rate rows. When the destination is null or is neither a
     * country nor a city, only the two rate rows exist, so LowestRate sits at position 0 instead
     * of 2. Stored positions therefore depend on the destination that was current when the sheet
     * was built.
     */
    fun getSortingOptionsList() {
        if (actionSheetType == PropertyListActionSheetTypes.Sorting) {
            if (nativeBookingViewModel.selectedDestination?.nativeBookingSearchDestinationType
                == NativeBookingSearchDestination.CountryDestaination
            ) {
                sortingOptions.add(PropertyListSortingOptions.CityAToZ)
                sortingOptions.add(PropertyListSortingOptions.CityZToA)
            } else if (nativeBookingViewModel.selectedDestination?.nativeBookingSearchDestinationType
                == NativeBookingSearchDestination.CityDestination
            ) {
                sortingOptions.add(PropertyListSortingOptions.PropertyNameAToZ)
                sortingOptions.add(PropertyListSortingOptions.PropertyNameZToA)
            }
            sortingOptions.add(PropertyListSortingOptions.LowestRate)
            sortingOptions.add(PropertyListSortingOptions.HighestRate)
        }
    }

    fun getTotalStayOptionsListForRooms() {
        if (actionSheetType == PropertyListActionSheetTypes.RateDisplay) {
            sortingOptions.add(PropertyListSortingOptions.TotalStay)
            sortingOptions.add(PropertyListSortingOptions.PerNight)
        }
    }

    /**
     * Room sorting offers only the two rate options, at positions 0 and 1, whatever the
     * destination.
     */
    fun getSortingOptionsListForRooms() {
        if (actionSheetType == PropertyListActionSheetTypes.Sorting) {
            sortingOptions.add(PropertyListSortingOptions.LowestRate)
            sortingOptions.add(PropertyListSortingOptions.HighestRate)
        }
    }

    /**
     * Safe to call right after construction, since the views and the option list are already set
     * up by then.
     */
    fun showDialog() {
        bottomSheetDialog.show()
    }

    /**
     * Property-list row handler. The position is written to the view model before Apply is
     * pressed, so closing with the cross leaves the new position stored while the applied option
     * keeps its old value.
     */
    override fun adapterItemClick(pos: Int) {
        if (isTotalStayBottomSheet) {
            nativeBookingViewModel.propertyInfoModel.selectedStayCodePosition = pos
            selectedOption = sortingOptions[pos]
        } else {
            // Rate-based sorting is not applied when no rate data is available
            if (!nativeBookingViewModel.isRateDataAvailable && (sortingOptions[pos] == PropertyListSortingOptions.LowestRate
                        || sortingOptions[pos] == PropertyListSortingOptions.HighestRate)
            ) {
                // Returning here leaves selectedOption, the stored position, the list and the
                // Apply button exactly as they were.
                return
            }
            selectedOption = sortingOptions[pos]
            nativeBookingViewModel.propertyInfoModel.selectedSortCodePosition = pos
        }
        // Refreshes the list through the adapter so the newly stored position is drawn.
        reloadPropertyAdapterUI()
        if (isTotalStayBottomSheet) {
            // Example: if selectedSortOption is LowestRate, tapping HighestRate enables Apply, and
            // tapping LowestRate again disables it.
            if (selectedOption == nativeBookingViewModel.propertyInfoModel.selectedStaySortOption) {
                enableApplyButton(false)
            } else {
                enableApplyButton(true)
            }
        } else {
            if (selectedOption == nativeBookingViewModel.propertyInfoModel.selectedSortOption) {
                enableApplyButton(false)
            } else {
                enableApplyButton(true)
            }
        }
    }

    /**
     * Room-list counterpart of adapterItemClick, using apartmentInfoModel fields. It has no
     * rate-availability check, so rate options are always selectable here.
     */
    override fun apartmentItemClick(pos: Int) {
        if (isTotalStayBottomSheet) {
            nativeBookingViewModel.apartmentInfoModel.selectedStayCodePositionForRooms = pos
            selectedOption = sortingOptions[pos]
        } else {
            selectedOption = sortingOptions[pos]
            nativeBookingViewModel.apartmentInfoModel.selectedSortCodePositionForRooms = pos
        }
        reloadPropertyAdapterUI()
        // Same enable rule as the property handler, compared against the room-level applied
        // options.
        if (isTotalStayBottomSheet) {
            if (selectedOption == nativeBookingViewModel.apartmentInfoModel.selectedStaySortOptionForRooms) {
                enableApplyButton(false)
            } else {
                enableApplyButton(true)
            }
        } else {
            if (selectedOption == nativeBookingViewModel.apartmentInfoModel.selectedSortOptionForRooms) {
                enableApplyButton(false)
            } else {
                enableApplyButton(true)
            }
        }
    }

    fun reloadPropertyAdapterUI() {
        adapter?.updateValues()
    }

    /**
     * Apply's enabled state is the only gate on sortApplyButtonClick, so a disabled button means
     * nothing is written or reloaded.
     */
    fun enableApplyButton(flag: Boolean) {
        sortApplyButton.isEnabled = flag
    }
}
