/*
 * Lets the user pick a country, city or property for the voucher search from lists passed in
 * through the arguments bundle, or send the typed text as a "see all results" query. onViewCreated
 * reads the bundle, registers the text watcher, and then builds the full sectioned list and the
 * adapter. Setting the previous choice into the text field fires the watcher, which rebuilds a
 * filtered list and hands it to the adapter. A tap on a row or on the see-all row sends a fragment
 * result under SELECTION_REQUEST_KEY and pops back to BrowseVoucherFragment.
 */
package com.norrotor.asr.views.fragments.voucher

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.SearchSelectionVoucherAdapter
import com.norrotor.asr.business.buyVoucher.Countries
import com.norrotor.asr.business.buyVoucher.Properties
import com.norrotor.asr.business.buyVoucher.SearchItem
import com.norrotor.asr.databinding.BuyVoucherCombineSearchListBinding
import com.norrotor.asr.helpers.RecyclerItemClickListener
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.util.Locale

class VoucherSearchSelectionFragment : ASRBaseFragment() {
    /**
     * Holds the inflated root so onCreateView inflates the binding only once per fragment
     * instance.
     */
    private var mView : View? = null
    /**
     * Unfiltered rows: a header row followed by its entries, for each of the three sections.
     */
    private lateinit var listOfOptions: ArrayList<SearchItem>
    /**
     * Rows currently being filtered; it stays empty until the first text change, and the click
     * handler uses that emptiness to choose a list.
     */
    private lateinit var listOfFilteredOptions: ArrayList<SearchItem>
    private lateinit var binding: BuyVoucherCombineSearchListBinding
    private lateinit var adapter : SearchSelectionVoucherAdapter
    private var listOfCountries: ArrayList<Countries>? = null
    private var listOfCities: ArrayList<String>? = null
    private var listOfProperties: ArrayList<Properties>? = null
    /**
     * Starts as the see-all text passed in, then tracks the trimmed current query, which the
     * see-all row sends back.
     */
    private var seeAllResultText : String = ""
    private var previouslySelectedSearchItem : SearchItem? = null
    companion object{
        const val COUNTRYORREGION = "Country/Region"
        const val COUNTRY_LIST = "country_list"
        const val CITIES_LIST = "cities_list"
        const val PROPERTY_LIST = "property_list"
        const val SELECTION_REQUEST_KEY = "selection_request_key"
        const val SEE_ALL_RESULT = "sell_all_result"
        const val SELECTED_CITY_COUNTRY = "selected_city_country"
        const val PREVIOUSLY_SELECTED__OPTION = "previously_Selected_option"
        const val PREVIOUSLY_SELECTED_SEE_ALL_TEXT = "previously_selected_see_all_text"
        /**
         * The lists and the previous item are stored as Serializable values, so the caller's
         * element types must be Serializable; previousSearchItem may be null.
         */
        fun newInstance(listOfCountries: ArrayList<Countries>,
                        listOfProperties : ArrayList<Properties>,
                        listOfCities : ArrayList<String>,
                        previousSearchItem : SearchItem?,
                        seeAllResultText: String
        ): VoucherSearchSelectionFragment {
            return VoucherSearchSelectionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(COUNTRY_LIST,  listOfCountries)
                    putSerializable(PROPERTY_LIST, listOfProperties)
                    putSerializable(CITIES_LIST, listOfCities)
                    putSerializable(PREVIOUSLY_SELECTED__OPTION, previousSearchItem)
                    putSerializable(PREVIOUSLY_SELECTED_SEE_ALL_TEXT, seeAllResultText)
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(VoucherSearchSelectionFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When mView is already set, the existing binding and root are returned rather than
        // inflating again.
        if(mView == null) {
            binding = BuyVoucherCombineSearchListBinding.inflate(inflater, container, false)
            mView = binding.root
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // From API 33 the typed getSerializable overload is used; older releases fall back to
            // the untyped call with unchecked casts.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listOfCountries = it.getSerializable(COUNTRY_LIST,ArrayList::class.java) as ArrayList<Countries>?
                listOfCities = it.getSerializable(CITIES_LIST,ArrayList::class.java) as ArrayList<String>?
                listOfProperties = it.getSerializable(PROPERTY_LIST,ArrayList::class.java ) as ArrayList<Properties>?
                previouslySelectedSearchItem = it.getSerializable(PREVIOUSLY_SELECTED__OPTION,SearchItem::class.java)
                // String interpolation turns the bundle value into a non-null String for the
                // field.
                seeAllResultText =  "${it.getString(PREVIOUSLY_SELECTED_SEE_ALL_TEXT)}"
            }else{
                listOfCountries = it.getSerializable(COUNTRY_LIST) as ArrayList<Countries>
                listOfProperties = it.getSerializable(PROPERTY_LIST) as ArrayList<Properties>
                listOfCities = it.getSerializable(CITIES_LIST) as ArrayList<String>
                previouslySelectedSearchItem = it.getSerializable(PREVIOUSLY_SELECTED__OPTION) as? SearchItem
                seeAllResultText =  "${it.getString(PREVIOUSLY_SELECTED_SEE_ALL_TEXT)}"
            }
        }
        // The watcher must be registered before prepareSearchOptions, so that the setText in
        // setPreviouslySelectedItem runs the filter on the restored text.
        searchOnTextChange()
        prepareSearchOptions()
        binding.imgCloseSearchFragment.setOnClickListener {
            (requireActivity() as MainActivity).popBackStack("${BrowseVoucherFragment::class.qualifiedName}")
        }
        binding.linSeeAllResult.setOnClickListener {
            // Sends only the current query text; the receiver must read it under SEE_ALL_RESULT.
            setFragmentResult(SELECTION_REQUEST_KEY, bundleOf(SEE_ALL_RESULT to seeAllResultText))
            (requireActivity() as MainActivity).popBackStack("${BrowseVoucherFragment::class.qualifiedName}")
        }
    }

    private fun searchOnTextChange() {
        // Created here so it exists before any text change or row click reads it.
        listOfFilteredOptions = ArrayList()
        binding.filterText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimmed so that leading or trailing spaces neither show the clear icon nor
                // affect matching.
                val searchedText = s.toString().trim()
                setSeeAllResult(searchedText)
              if(searchedText.isNotEmpty()){
                  binding.crossimagevew.visibility=View.VISIBLE
              }
              else{
                  binding.crossimagevew.visibility=View.GONE

              }
                prepareFilteredSearchOptionsAndUpdateAdapter(searchedText)
            }
           override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.crossimagevew.setOnClickListener {
            // Setting empty text fires onTextChanged, which hides the see-all row and refilters
            // with "". That matches every entry because every string contains the empty string.
            binding.filterText.setText("")
        }
    }
    /**
     * Builds each section by adding its header first, then removing it if no entry matched. For
     * example, with query "par", countries [France], cities [Paris] and no properties, the result
     * is [City header, Paris]. Matching is a case-insensitive substring test under the default
     * locale.
     */
    private fun prepareFilteredSearchOptionsAndUpdateAdapter(searchedValue : String){
        listOfFilteredOptions.clear()
        listOfFilteredOptions.add(SearchItem(COUNTRYORREGION, false, false))
        var countryCounter = 0
        listOfCountries?.forEach {
            if(it.countryName.toString().lowercase(Locale.getDefault()).contains(searchedValue.trim().lowercase(Locale.getDefault())))
                    {
                countryCounter++
                listOfFilteredOptions.add(SearchItem(it.countryName.toString(), false, isSelectable = true, isCountry = true,
                        countryCode = it.countryCode.toString()))
            }
        }
        if(countryCounter == 0){
            // Removes the header by building an equal SearchItem, so this depends on SearchItem
            // equality treating a newly built header as equal to the one added above.
            listOfFilteredOptions.remove(SearchItem(COUNTRYORREGION, false, false))
        }
        listOfFilteredOptions.add(SearchItem("City", false, false))
        var citiesCounter = 0
        listOfCities?.forEach {
            if(it.lowercase(Locale.getDefault()).contains(searchedValue.trim().lowercase(Locale.getDefault())))
            {
                citiesCounter++
                listOfFilteredOptions.add(SearchItem(it, false, isSelectable = true, isCity = true))
            }
        }
        if(citiesCounter == 0){
            listOfFilteredOptions.remove(SearchItem("City", false, false))
        }
        listOfFilteredOptions.add(SearchItem("Property", false, false))
        var pCounter = 0
        listOfProperties?.forEach {
            if(it.propertyName.toString().lowercase(Locale.getDefault()).contains(searchedValue.trim().lowercase(Locale.getDefault())))
            {
                pCounter++
                listOfFilteredOptions.add(SearchItem(it.propertyName.toString(), false, isSelectable = true, isProperty = true,
                        propertyCode = it.propertyCode.toString()))
            }
        }
        if(pCounter == 0){
            listOfFilteredOptions.remove(SearchItem("Property", false, false))
        }
        // The adapter receives the same list instance that this method clears and refills on every
        // keystroke, together with the query.
        adapter.updateData(listOfFilteredOptions, searchedValue)
    }

    /**
     * Unlike the filtered list, all three headers are always present here, even for a section with
     * no entries.
     */
    private fun prepareSearchOptions(){
        listOfOptions = ArrayList()
        listOfOptions.add(SearchItem(COUNTRYORREGION, false, false))
        listOfCountries?.forEach {
            listOfOptions.add(SearchItem(it.countryName.toString(), false, isSelectable = true, isCountry = true,
                countryCode = it.countryCode.toString()))
        }
        listOfOptions.add(SearchItem("City", false, false))
        listOfCities?.forEach {
            listOfOptions.add(SearchItem(it, false, isSelectable = true, isCity = true))
        }
        listOfOptions.add(SearchItem("Property", false, false))
        listOfProperties?.forEach {
            listOfOptions.add(SearchItem(it.propertyName.toString(), false, isSelectable = true, isProperty = true,
                propertyCode = it.propertyCode.toString()))
        }
        // The adapter must exist before setPreviouslySelectedItem, because its setText calls reach
        // adapter.updateData through the watcher.
        setDataToRecyclerView()
        setPreviouslySelectedItem()
    }

    private fun setPreviouslySelectedItem() {
        // The field shows the display name of the previous choice, so the list opens already
        // filtered to it.
        if(previouslySelectedSearchItem != null){
            binding.filterText.setText(previouslySelectedSearchItem?.displayItemName)
        }
        // Runs after the previous item, so when both are present the see-all text is what stays in
        // the field.
        if(seeAllResultText.isNotEmpty()){
            binding.filterText.setText(seeAllResultText)
        }
    }

    private fun setDataToRecyclerView() {
        // The adapter starts with the full list; later text changes replace its data through
        // updateData.
        adapter = SearchSelectionVoucherAdapter(listOfOptions)
        binding.combinerecyclerlist.layoutManager = LinearLayoutManager(requireActivity())
        binding.combinerecyclerlist.adapter = adapter
        binding.combinerecyclerlist.addOnItemTouchListener(RecyclerItemClickListener(context,
            binding.combinerecyclerlist, object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    // The filtered list counts as the one shown whenever it has rows. This holds
                    // after any text change that matched something, including the empty query.
                    val options = if (listOfFilteredOptions.isEmpty()) listOfOptions else listOfFilteredOptions
                    // Header rows are not selectable and send no result, though the screen still
                    // closes.
                    if(options[position].isSelectable) {
                        // The whole SearchItem is sent, so the receiver can tell the kind from its
                        // isCountry, isCity or isProperty flags and read the matching code.
                        setFragmentResult(
                            SELECTION_REQUEST_KEY,
                            bundleOf(SELECTED_CITY_COUNTRY to options[position])
                        )
                    }

                    (requireActivity() as MainActivity).popBackStack("${BrowseVoucherFragment::class.qualifiedName}")
                }
            // Long presses are ignored.
            override fun onLongItemClick(view: View?, position: Int) {
            }
        }))
    }

    /***
     * This function is used to set the see all result when user typed some query
     */
    private fun setSeeAllResult(searchQuery: String) {
        // Saved on every keystroke, so the see-all click always sends the text as it currently
        // stands.
        seeAllResultText = searchQuery
        // An empty query hides the see-all row, so it can't be tapped to send an empty search.
        if(searchQuery.isEmpty()){
            binding.linSeeAllResult.visibility = View.GONE
        }
        else{
            binding.linSeeAllResult.visibility = View.VISIBLE
            val replacedFontString = buildString {
                append("<b>")
                append(searchQuery)
                append("</b>")
            }
            // The localized prefix and the bold query are joined with a space and parsed as HTML,
            // so only the query appears in bold.
            val spanned = Html.fromHtml(getString(R.string.Buy_voucher_see_results_for) + " " +
                    replacedFontString, Html.FROM_HTML_MODE_LEGACY)
            binding.seeresulttext.text = spanned
        }
    }

}
