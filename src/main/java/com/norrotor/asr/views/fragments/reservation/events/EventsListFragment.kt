/*
 * Shows a reservation's events in a scrolling list, with pull-to-refresh, paging as the user
 * scrolls, and a no-data message. The reservation and property details come in through
 * newInstance, and onViewCreated passes them into the view model. Each load calls getEventsAsync
 * and observes the result; the response is parsed and processed, then lstPropertyEvent either
 * feeds the adapter or the no-data message is shown. Tapping an event opens EventsDetailFragment.
 * The bottom navigation is hidden while this screen is resumed and shown again when it stops.
 */
package com.norrotor.asr.views.fragments.reservation.events

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.events.EventsViewModel
import com.norrotor.asr.databinding.EventsListFragmentBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.preference.callback.LanguageCallBack
import kotlin.jvm.JvmStatic

class EventsListFragment : ASRBaseFragment() {
    private lateinit var eventsViewModel: EventsViewModel
    lateinit var reservations: Reservations
    private lateinit var binding: EventsListFragmentBinding
    private var propertyDetails: PropertyDetails? = null
    /**
     * Set in onLoadMore and cleared in callEndlessScrollData, so only one page request runs at a
     * time.
     */
    private var isLazyLoadingStarted = false
    private lateinit var adapter: EventsListAdapter

    /**
     * Built in initializeViews before addRecyclerScrollListeners runs, because the scroller needs
     * it. The same instance is later given to the RecyclerView.
     */
    private lateinit var mLayoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(EventsListFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // A screen rebuilt by the system reads back what newInstance kept in the arguments.
        if (!this::reservations.isInitialized && arguments != null) {
            reservations = getSerializable(RESERVATION, Reservations::class.java)
            // The safe cast leaves propertyDetails null when the key is missing or holds another
            // type, and null is allowed all the way to the detail screen.
            propertyDetails = arguments?.getSerializable(PROPERTY_DETAILS) as? PropertyDetails
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = EventsListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping the view model to this fragment keeps it across configuration changes, and the
        // same instance is handed to EventsDetailFragment.
        eventsViewModel = ViewModelProvider(this)[EventsViewModel::class.java]
        // reservations is lateinit, set by newInstance or read back from its arguments in onCreate,
        // so the fragment must be built through newInstance or this line throws
        // UninitializedPropertyAccessException.
        eventsViewModel.reservations = reservations
        eventsViewModel.propertyDetails = propertyDetails
        initializeViews()
        // The first load passes false; only the swipe listener below passes true.
        callApiToInitializeData(false)
    }

    private fun initializeViews() {
        mLayoutManager = LinearLayoutManager(requireActivity())
        addRecyclerScrollListeners()
        binding.swipeRefreshsericeLayout.setOnRefreshListener {
            callApiToInitializeData(true)
        }
        binding.topbar.titleText.text = getString(R.string.Events_title)
        binding.topbar.imageView1.setOnClickListener {
            onBackClicked()
        }
    }

    private fun callApiToInitializeData(pullToRefreshFlag: Boolean) {
        // The indicator is dismissed inside the observer, so it stays up until the LiveData emits.
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        // Every call adds a new observer. Tying it to viewLifecycleOwner removes the observer when
        // the view is destroyed.
        eventsViewModel.getEventsAsync(pullToRefreshFlag, reservations).observe(
            viewLifecycleOwner
        ) {
            AsrProgressIndicator.dialogDismiss()
            binding.swipeRefreshsericeLayout.isRefreshing = false
            if (it != null) {
                // Parsing comes before processEvents, and lstPropertyEvent is read only after both
                // have run.
                eventsViewModel.eventsParseResponse(it)
                eventsViewModel.processEvents()
                if (eventsViewModel.lstPropertyEvent != null
                    && eventsViewModel.lstPropertyEvent!!.isNotEmpty()
                ) {
                    binding.recyclerLayout.visibility = View.VISIBLE
                    binding.nodataLayout.visibility = View.GONE
                    binding.recyclerView.isNestedScrollingEnabled = false
                    binding.recyclerView.layoutManager = mLayoutManager
                    // A full load builds a new adapter over the current list and replaces any
                    // earlier one.
                    adapter = EventsListAdapter(
                        requireActivity(),
                        eventsViewModel.lstPropertyEvent,
                        eventsViewModel,
                        eventsAdapterItemCallBack
                    )
                    binding.recyclerView.adapter = adapter
                } else { // no events to show
                    binding.recyclerLayout.visibility = View.GONE
                    binding.nodataLayout.visibility = View.VISIBLE
                    setNoDataTextView()
                }
            } else { // no response
                binding.recyclerLayout.visibility
                binding.nodataLayout.visibility = View.VISIBLE
                setNoDataTextView()
            }
        }
    }

    /**
     * Builds two lines where only the title is bold, for example a bold title followed by a plain
     * message on the next line.
     */
    private fun setNoDataTextView() {
        val stringBuilder = SpannableStringBuilder()
        val strTitle = SpannableString(getString(R.string.Events_no_events_tittle))
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the bold from spreading to the newline and message
        // appended after it.
        strTitle.setSpan(StyleSpan(Typeface.BOLD), 0, strTitle.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.append(strTitle)
        stringBuilder.append("\n")
        val strMessage = SpannableString(getString(R.string.Events_no_events_message))
        stringBuilder.append(strMessage)
        binding.noDataMessage.setText(stringBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Going through the dispatcher lets any registered back callbacks run before the default back
     * handling.
     */
    private fun onBackClicked() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Callback mechanism of Events
     */
    private val eventsAdapterItemCallBack = object : LanguageCallBack {
        override fun onclick(position: Int) {
            // NO_POSITION is not a valid index into lstPropertyEvent, so clicks reporting it are
            // ignored.
            if (position != RecyclerView.NO_POSITION) adapterItemClick(position)
        }
    }

    private fun adapterItemClick(position: Int) {
        // A null list gives a null propertyEvent, which is still passed on to the detail screen.
        val propertyEvent = eventsViewModel.lstPropertyEvent?.get(position)
        (requireActivity() as MainActivity).addFragment(
            EventsDetailFragment
                .newInstance(
                    eventsViewModel,
                    propertyEvent,
                    propertyDetails
                )
        )
    }

    /**
     * Paired with onStop, so the bottom navigation is hidden only while this screen is in front.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).showBottomNavigation()
    }

    companion object {
        private const val RESERVATION = "reservation"
        private const val PROPERTY_DETAILS = "property_details"

        /**
         * newInstance fills the fields directly as well as the arguments, so onCreate finds
         * reservations already initialized and skips reading the bundle.
         */
        @JvmStatic
        fun newInstance(reservation: Reservations, propertyDetail: PropertyDetails?) = EventsListFragment()
            .apply {
                // Both are Serializable, kept for a screen rebuilt by the system.
                arguments = Bundle().apply {
                    putSerializable(RESERVATION, reservation)
                    putSerializable(PROPERTY_DETAILS, propertyDetail)
                }
                this.reservations = reservation
                this.propertyDetails = propertyDetail
            }
    }

    private fun addRecyclerScrollListeners() {
        // The scroller also receives the swipe layout along with the layout manager, so it can
        // work alongside pull-to-refresh while paging.
        val endlessSwipeScroller = EndlesssScrollWithSwipeRefresh(mLayoutManager,
            binding.swipeRefreshsericeLayout)
        endlessSwipeScroller.loadMoreEvent = (object :
            EndlesssScrollWithSwipeRefresh.LoadMoreEventHandler {
            override fun onLoadMore() {
                // The flag stops repeated onLoadMore calls from starting overlapping page
                // requests. It is cleared when a page request returns or once the view model
                // reports the maximum count.
                if (!isLazyLoadingStarted) {
                    isLazyLoadingStarted = true
                    callEndlessScrollData()
                }
            }
        })
        binding.recyclerView.addOnScrollListener(endlessSwipeScroller)
    }

    private fun callEndlessScrollData() {
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        // The comparison with false means a null flag takes the else branch, just as true does.
        if (eventsViewModel.eventMaxCountReached == false) {
            // A page request passes false, as the first load does, so paging differs from a
            // refresh only in how the result is shown.
            eventsViewModel.getEventsAsync(false, reservations)
                .observe(viewLifecycleOwner) {
                    AsrProgressIndicator.dialogDismiss()
                    isLazyLoadingStarted = false
                    if (it != null) {
                        eventsViewModel.eventsParseResponse(it)
                        eventsViewModel.processEvents()
                        if (eventsViewModel.lstPropertyEvent != null
                            && eventsViewModel.lstPropertyEvent!!.isNotEmpty()
                        ) {
                            binding.recyclerLayout.visibility = View.VISIBLE
                            binding.nodataLayout.visibility = View.GONE
                            // The adapter gets the whole updated list, and notifyDataSetChanged
                            // redraws every row instead of only the new ones.
                            adapter.updateList(eventsViewModel.lstPropertyEvent!!)
                            adapter.notifyDataSetChanged()
                            isLazyLoadingStarted = false
                        }
                    }
                }
        } else {
            // When no more pages are available, the flag and indicator are reset here, because no
            // observer will run to do it.
            isLazyLoadingStarted = false
            AsrProgressIndicator.dialogDismiss()
        }
    }
}
