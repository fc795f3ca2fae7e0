/*
 * onCreate loads the country list once, drops its header entries and sorts it by display name.
 * filter then rebuilds rows from that sorted list on every change of the search text, and the
 * adapter reads rows directly. Letter headers are synthetic CountryData entries placed inside
 * rows, so a position in rows can be a header or a country. Clicks go back through
 * accountAdapterClicked, which skips headers. The caller's TYPE_OF_INPUT decides whether dialling
 * codes are shown and matched, and SELECTED_TEXT marks the current choice with a tick.
 */
package com.norrotor.asr.views.activities.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.business.account.CountryData
import com.norrotor.asr.configs.utils.ASRConstants
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.CountryListSectionHeaderItemBinding
import com.norrotor.asr.databinding.CountrySearchFragmentBinding
import com.norrotor.asr.views.activities.AsrBaseActivity
import java.util.Locale

/**
 * Country, nationality or dialling-code picker over assets/countryList-v2.json, listed A to Z
 * under letter headers and filtered by the search field. The choice goes back with the request's
 * TypeOfInput and the SELECTEDCOUNTRY* extras (ASRConstants keys).
 */
class CountrySearchActivity : AsrBaseActivity(), CountryListInterface {

    private lateinit var binding: CountrySearchFragmentBinding
    /**
     * Sent back in the result so the caller can tell which field the choice is for.
     * DIALING_CODE_INPUT also makes rows show and match dial codes.
     */
    private var typeOfInput: String? = null
    private var selectedText: String? = null
    private var countries: List<CountryData> = emptyList()
    /**
     * What the adapter shows: entries from countries, plus letter headers only while the search is
     * empty.
     */
    private val rows = ArrayList<CountryData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(CountrySearchActivity::class.simpleName)
        super.onCreate(savedInstanceState)
        binding = CountrySearchFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        typeOfInput = intent.getStringExtra(ASRConstants.TYPE_OF_INPUT)
        selectedText = intent.getStringExtra(ASRConstants.SELECTED_TEXT)
        // Any failure reading or parsing the list is logged and leaves an empty list, so the
        // screen opens with no rows.
        countries = try {
            Utility.getCountryList(this).filter { !it.IsHeader }.sortedBy { displayName(it).lowercase(Locale.getDefault()) }
        } catch (e: Exception) {
            ASRLoger.writeError(e.toString())
            emptyList()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = CountryAdapter()
        binding.toolbar.imageView1.setOnClickListener { finish() }
        binding.toolbar.crossimagevew.setOnClickListener { binding.toolbar.titleText.setText("") }
        binding.toolbar.titleText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                filter(s?.toString().orEmpty())
            }
        })
        // Runs once with an empty query so the full A to Z list with headers appears before any
        // typing.
        filter("")
    }

    private fun isDialCodeInput() = typeOfInput == ASRConstants.DIALING_CODE_INPUT

    /**
     * Falls back to name when getLanguageName() is empty. Sorting, headers, matching and the
     * result all use this same string.
     */
    private fun displayName(country: CountryData): String =
        country.getLanguageName().ifEmpty { country.name }

    private fun filter(query: String) {
        val text = query.trim().lowercase(Locale.getDefault())
        rows.clear()
        var letter: String? = null
        for (country in countries) {
            val name = displayName(country)
            // A country matches on a substring of its display or plain name, on an exact country
            // code, or on a substring of dial_code. For example, a two-letter query matches a code
            // only when it is exactly equal, but it matches any name that contains it.
            val matches = text.isEmpty() || name.lowercase(Locale.getDefault()).contains(text) ||
                    country.name.lowercase(Locale.getDefault()).contains(text) ||
                    country.code.lowercase(Locale.getDefault()) == text || country.dial_code.contains(text)
            if (!matches) continue
            // The header letter is the upper-cased first character of the display name. An empty
            // name gives an empty header.
            val first = name.take(1).uppercase(Locale.getDefault())
            // Because countries is sorted by lower-cased display name, a header is added each time
            // the first letter changes. For example, Albania, Algeria, Belgium gives headers A,
            // then B. While a search is active, matches are listed without headers.
            if (text.isEmpty() && first != letter) {
                letter = first
                rows.add(CountryData().apply {
                    IsHeader = true
                    HeaderText = first
                })
            }
            rows.add(country)
        }
        // The clear button shows only while there is text. The untrimmed query is checked, so
        // spaces alone still show it.
        binding.toolbar.crossimagevew.visibility = if (query.isEmpty()) View.INVISIBLE else View.VISIBLE
        // A full refresh is used because rows is rebuilt from scratch each time.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun isSelected(country: CountryData): Boolean {
        // Compares case-insensitively against code, display name or name. The dial code counts
        // only for dial-code input and must match exactly. A blank SELECTED_TEXT ticks nothing.
        val selected = selectedText?.trim().orEmpty()
        if (selected.isEmpty()) return false
        return selected.equals(country.code, true) || selected.equals(displayName(country), true) ||
                selected.equals(country.name, true) || (isDialCodeInput() && selected == country.dial_code)
    }

    override fun accountAdapterClicked(pos: Int) {
        // An out-of-range position, including NO_POSITION (-1), or a header row gives null, so the
        // click is ignored.
        rows.getOrNull(pos)?.takeIf { !it.IsHeader }?.let { returnCountry(it) }
    }

    private fun returnCountry(country: CountryData) {
        val name = displayName(country)
        val result = Intent()
        result.putExtra(ASRConstants.TYPE_OF_INPUT, typeOfInput)
        result.putExtra(ASRConstants.SELECTED_COUNTRY_DISPLAY_NAME, name)
        result.putExtra(ASRConstants.SELECTED_COUNTRY_CODE, country.code)
        result.putExtra(ASRConstants.SELECTED_DIALING_CODE, country.dial_code)
        // The hint extra carries the same display name as SELECTED_COUNTRY_DISPLAY_NAME.
        result.putExtra(ASRConstants.SELECTED_DIALING_CODE_HINT, name)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private inner class CountryAdapter : RecyclerView.Adapter<CountryAdapter.RowHolder>() {

        inner class RowHolder(val row: CountryListSectionHeaderItemBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RowHolder(CountryListSectionHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = rows.size

        /**
         * Headers and countries share one row layout, so each branch sets visibility and click
         * handling itself. Otherwise a recycled row would keep the previous kind's state.
         */
        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val country = rows[position]
            val row = holder.row
            if (country.IsHeader) {
                row.headerText.visibility = View.VISIBLE
                row.headerText.text = country.HeaderText
                row.countryLinearLayout.visibility = View.GONE
                row.root.setOnClickListener(null)
                return
            }
            row.headerText.visibility = View.GONE
            row.countryLinearLayout.visibility = View.VISIBLE
            row.countryText.text = displayName(country)
            row.countrycodeText.text = if (isDialCodeInput()) country.dial_code else ""
            row.countrycodeText.visibility = if (isDialCodeInput()) View.VISIBLE else View.GONE
            row.tickview.visibility = if (isSelected(country)) View.VISIBLE else View.GONE
            // The position is read when the tap happens, not at bind time, so the tap maps to the
            // current row even after a refilter.
            row.countryLinearLayout.setOnClickListener { accountAdapterClicked(holder.bindingAdapterPosition) }
        }
    }
}
