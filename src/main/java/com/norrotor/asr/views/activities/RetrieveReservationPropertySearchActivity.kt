/*
 * Fetches the member's properties through RetrieveReservationViewModel, filters them as the user
 * types, and returns the tapped property to the caller. Control runs from onCreate to
 * initializeData and then to getPropertyList, which shows a progress dialog, observes the LiveData
 * and builds the adapter when data arrives. Each text change calls filterData, which builds a
 * fresh adapter from a filtered copy of propertyList. The ClickAction callback serializes the
 * chosen Property to JSON, sets it as an OK result and finishes the activity.
 */
package com.norrotor.asr.views.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norrotor.asr.R
import com.norrotor.asr.adapters.ReservationPropertyAdapter
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.business.reservation.retrieveReservation.Property
import com.norrotor.asr.business.reservation.retrieveReservation.RetrieveReservationViewModel
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.RetrieveReservationPropertySearchBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import java.util.ArrayList
import java.util.Locale

class RetrieveReservationPropertySearchActivity : AsrBaseActivity(), TextWatcher, ClickAction {
    private lateinit var binding: RetrieveReservationPropertySearchBinding

    /**
     * This stays null until the first non-null result arrives, and filterData uses that to tell
     * whether data has loaded.
     */
    private var mAdapter: ReservationPropertyAdapter? = null
    /**
     * Holds the full, unfiltered result, which filtering reads but never changes.
     */
    private var propertyList = ArrayList<Property>()
    private lateinit var retrieveReservationViewModel: RetrieveReservationViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(RetrieveReservationPropertySearchActivity::class.simpleName)
        super.onCreate(savedInstanceState)
        binding = RetrieveReservationPropertySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        retrieveReservationViewModel = ViewModelProvider(this).get(RetrieveReservationViewModel::class.java)
        initializeData()
    }

    private fun initializeData() {
        binding.filterText.hint = getString(R.string.Country_list_search_by_property_name)
        binding.filterText.addTextChangedListener(this)
        binding.propertynamevalue.text = getString(R.string.Property_list_all_properties)
        var mLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = mLayoutManager

        binding.crossButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        getPropertyList()
    }

    private fun getPropertyList() {
        // The request carries the member id from the dashboard singleton, a newly generated
        // messageId on each call, and a fixed cache key.
        val params = mapOf(
            "memberId" to DashBoardResultSingleton.getInstance().result.memberId,
            "messageId" to Utility.createRandomString(),
            "cacheKey" to "propertyCache"
        )
        // The dialog is dismissed in the observer on every emission, including a null one.
        AsrProgressIndicator.showProgressIndicator(this, false)
        val liveData =
            retrieveReservationViewModel.getPropertyList(params)
        liveData.observe(this) {
            AsrProgressIndicator.dialogDismiss()
            // A null result leaves the list empty and the adapter null, so any later typing does
            // nothing.
            if (it != null) {
                propertyList = it
                mAdapter = ReservationPropertyAdapter(propertyList, this)
                binding.recyclerView.adapter = mAdapter
            }
        }
    }

    /**
     * Builds the filtered list by case-insensitive substring match on each item's search field,
     * using Locale.ROOT so the result does not depend on the device language. For example, "inn"
     * matches a search value of "Grand INN". An empty query matches every item, so clearing the
     * box restores the full list.
     */
    private fun filterData(s: String) {
        val filteredList = ArrayList<Property>()
        if (propertyList.isNotEmpty()) {
            for (item in propertyList) {
                if (item.search.lowercase(Locale.ROOT).contains(s.lowercase(Locale.ROOT))) {
                    filteredList.add(item)
                }
            }
        }
        // The adapter is replaced only after data has loaded, so typing before the response
        // arrives has no effect.
        if (mAdapter != null) {
            mAdapter = ReservationPropertyAdapter(filteredList, this)
            binding.recyclerView.setAdapter(mAdapter)
        }
    }

    override fun onResume() {
        super.onResume()
        setStatusBarNonTransparent()
    }

    /**
     * Makes the window draw behind a transparent status bar and keeps the root inside the system
     * bars with margins, consuming the insets so children do not apply them again.
     */
    fun setStatusBarNonTransparent() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _: View?, insets: WindowInsetsCompat ->
            val inset =
                insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val statusBarInset =
                insets.getInsets(WindowInsetsCompat.Type.statusBars())

            val mlp: ViewGroup.MarginLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            mlp.leftMargin = inset.left
            mlp.bottomMargin = inset.bottom
            mlp.topMargin = statusBarInset.top
            mlp.rightMargin = inset.right
            binding.root.layoutParams = mlp
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * The whole current text is passed on every change, so the list is rebuilt on each keystroke.
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        filterData(charSequence.toString())
    }

    override fun afterTextChanged(editable: Editable?) {}
    /**
     * The chosen Property goes back as JSON under the "SELECTEDPROPERTYNAME" extra of the result
     * data, and the caller must parse it back into a Property.
     */
    override fun onClick(item: Property) {
        val resultIntent = Intent(this, RetrieveReservationActivity::class.java)
        val gson = Gson()
        val jsonPropertyString = gson.toJson(item)
        resultIntent.putExtra("SELECTEDPROPERTYNAME", jsonPropertyString)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

}
