/*
 * Lists account activity entries in pages of ten, filtered by a spinner choice. initializeData
 * sets up the recycler adapter and spinner once per inflated view. The spinner's selection
 * callback clears the list and calls loadFirstPage, which asks the view model for the first page
 * and, when entries arrive, attaches the tap handler and the pagination scroll listener. Scrolling
 * calls loadNextPage, whose results go to initializeRecyclerView, which appends them and sets
 * isLastPage once a page is short. isLoading and isLastPage are shared with the scroll listener to
 * hold back duplicate or useless requests.
 */
package com.norrotor.asr.views.fragments.accountactivity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.accountactivity.AccountActivityResponse
import com.norrotor.asr.business.accountactivity.AccountActivityViewModel
import com.norrotor.asr.business.accountactivity.PointsHistory
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.FragmentAccountActivityBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.PaginationScrollListener
import com.norrotor.asr.views.fragments.ASRBaseFragment

/**
 * Bundle key read in onCreate and written in newInstance.
 */
private const val ARG_PARAM1 = "param1"

class AccountActivityFragment : ASRBaseFragment() {

	private var mView: View? = null

	lateinit var binding: FragmentAccountActivityBinding
	private lateinit var accountActivityViewModel: AccountActivityViewModel

	private var param1: String? = null

	// flag to indicate last page
	internal var isLastPage: Boolean = false

	//flag to indicate is loading or Scrolling
	internal var isLoading: Boolean = false

	private lateinit var adapter: AccountActivityRecyclerAdapter

	private val spinnerItems = ArrayList<String>()

	override fun onCreate(savedInstanceState: Bundle?) {
		setScreenName("AccountActivityFragment")
		super.onCreate(savedInstanceState)

		arguments?.let {
			param1 = it.getString(ARG_PARAM1)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Binding, view model and adapters are created only on the first inflation; later calls
		// return the cached root.
		if (mView == null) {
			binding = FragmentAccountActivityBinding.inflate(inflater, container, false)
			// Emptied before the fixed inserts at indexes 0 to 2 so the spinner never holds
			// duplicates.
			spinnerItems.clear()
			accountActivityViewModel = ViewModelProvider(this).get(AccountActivityViewModel::class.java)
			initializeData()
			mView = binding.root
		}
		return binding.root
	}

	companion object {
		/**
		 * Use this factory method to create a new instance of
		 * this fragment using the provided parameters.
		 *
		 * @param param1 Parameter 1.
		 * @return A new instance of fragment AccountActivityFragment.
		 */
		@JvmStatic
		fun newInstance(param1: String) =
			AccountActivityFragment().apply {
				arguments = Bundle().apply {
					putString(ARG_PARAM1, param1)
				}
			}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		(requireActivity() as MainActivity).hideBottomNavigation()
	}

	private fun initializeData() {
		try {

			val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
			binding.recyclerView.layoutManager = layoutManager
			adapter = AccountActivityRecyclerAdapter(requireContext())
			binding.recyclerView.adapter = adapter
			// The insert order sets spinner positions: 0 view all, 1 earned, 2 redeemed.
			spinnerItems.add(
				0,
				getString(R.string.Account_activity_ui_controls_text_picker_view_all)
			)
			spinnerItems.add(1, getString(R.string.Account_activity_view_points_earned))
			spinnerItems.add(2, getString(R.string.Account_activity_ui_controls_text_picker_redeemed))

			val dataAdapter = ArrayAdapter(
				requireActivity(),
				R.layout.spinner_item, spinnerItems
			)


			binding.filter.adapter = dataAdapter

			binding.filter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
				override fun onItemSelected(
					parent: AdapterView<*>,
					view: View?,
					position: Int,
					id: Long
				) {
					// This also runs for the spinner's initial selection, which is what triggers
					// the first load; each later choice restarts from an empty list.
					adapter.clearAdapterList()
					loadFirstPage()
					// Reset after loadFirstPage returns, which is before its asynchronous results
					// arrive.
					isLastPage = false
				}

				override fun onNothingSelected(parent: AdapterView<*>) {}
			}


			binding.progressBar.visibility = View.GONE
			binding.topbar.titleText.text =
				getString(R.string.Account_activity_no_expiring_points_title)
			binding.topbar.imageView1.setOnClickListener {
				(requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
			}
		} catch (e: Exception) {
		}
	}

	/**
	 * Appends one page. For example, 7 entries are added and mark the last page, while a null or
	 * empty response adds nothing and also marks it.
	 */
	private fun initializeRecyclerView(pointHistoryResponse: AccountActivityResponse?) {
		if ((pointHistoryResponse?.pointsHistory?.size ?: 0) > 0) {
			adapter.addAll(pointHistoryResponse?.pointsHistory)
			adapter.notifyDataSetChanged()
			// 10 is the pagination limit total items
			if ((pointHistoryResponse?.pointsHistory?.size ?: 0) < 10) {
				isLastPage = true
			}
		} else {
			isLastPage = true
		}
	}

	private fun initializeListeners() {
		binding.recyclerView.addOnScrollListener(object : PaginationScrollListener(
			binding.recyclerView.layoutManager as LinearLayoutManager
		) {
			override fun loadMoreItems() {
				// Set before posting so the listener's isLoading check blocks repeat calls until
				// loadNextPage's observer clears it.
				isLoading = true
				Looper.myLooper()?.let {
					// A zero delay defers the load until the current scroll callback has returned;
					// if myLooper is null, nothing is posted.
					Handler(it).postDelayed(
						{
							if (!isLastPage) {
								loadNextPage()
							}
						}, 0
					)
				}
			}

			override fun isLastPage(): Boolean {
				return isLastPage
			}

			override fun isLoading(): Boolean {
				return isLoading
			}
		})
	}

	private fun loadFirstPage() {
		AsrProgressIndicator.showProgressIndicator(requireContext(), false)

		// Falls back to the view-all text when nothing is selected, which maps to "both".
		val filterText = binding.filter.selectedItem?.toString()
			?: getString(R.string.Account_activity_ui_controls_text_picker_view_all)

		val filterParm = getFilterValue(filterText)
		val mLiveData: MutableLiveData<AccountActivityResponse> =
			accountActivityViewModel.getAccountActivityResult(0, 10, filterParm)
		mLiveData.observe(
			viewLifecycleOwner
		) { pointHistoryResponse ->
			AsrProgressIndicator.dialogDismiss()
			if ((pointHistoryResponse?.pointsHistory?.size ?: 0) > 0) {
				adapter.addAll(pointHistoryResponse?.pointsHistory)
				adapter.notifyDataSetChanged()
				adapter.setOnClickListener(object : AccountActivityRecyclerAdapter.OnClickListener{
					// Only tappable entries open the detail screen, but every tap is logged.
					override fun onClick(position: Int, pointsHistory: PointsHistory) {
						if (pointsHistory.isTappable) {
							(requireActivity() as MainActivity).replaceFragment(
								AccountActivityDetailFragment.newInstance(pointsHistory)
							)
						}
						ASRLoger.writeLine(Log.INFO, "OnClick called ", pointsHistory.isTappable.toString())
					}
				})
				// The scroll listener is attached only after a first page that holds at least one
				// entry.
				initializeListeners()
			} else {
				// A null or empty response is still passed to addAll before refreshing.
				adapter.addAll(pointHistoryResponse?.pointsHistory)
				adapter.notifyDataSetChanged()
			}
		}
	}

	internal fun loadNextPage() {
		try {
			AsrProgressIndicator.showProgressIndicator(requireContext(), false)
			// With 10 entries shown, this requests indexes 11 to 20.
			val indexNumberFrom = adapter.itemCount + 1
			val indexNumberTo = adapter.itemCount + 10
			val filterText = binding.filter.selectedItem?.toString()
				?: getString(R.string.Account_activity_ui_controls_text_picker_view_all)
			val filterParm = getFilterValue(filterText)
			val mLiveData: MutableLiveData<AccountActivityResponse> =
				accountActivityViewModel.getAccountActivityResult(
					indexNumberFrom,
					indexNumberTo,
					filterParm
				)
			mLiveData.observe(
				viewLifecycleOwner
			) { pointHistoryResponse ->
				AsrProgressIndicator.dialogDismiss()
				// Cleared so the scroll listener can ask for the next page.
				isLoading = false
				initializeRecyclerView(pointHistoryResponse)
			}
		} catch (e: Exception) {
			e.printStackTrace()
			ASRLoger.writeError(e.stackTraceToString())
		}

	}

	private fun getFilterValue(filterText: String): String {
		// Maps the spinner's localized label to the filter value sent with the request; for
		// example, the earned label gives "earned", and any other text is just lowercased.
		return when (filterText) {
			getString(R.string.Account_activity_ui_controls_text_picker_view_all) -> "both"
			getString(R.string.Account_activity_view_points_earned) -> "earned"
			getString(R.string.Account_activity_ui_controls_text_picker_redeemed) -> "redeemed"
			else -> filterText.lowercase()
		}
	}
}
