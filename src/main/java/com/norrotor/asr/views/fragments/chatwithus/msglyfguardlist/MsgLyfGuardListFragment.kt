/*
 * Lists the guest's service tickets for the selected reservation and opens a detail screen for a
 * tapped or preselected ticket. Once the fragment is attached, onActivityCreated builds the
 * adapter and view model, wires the views, registers observers and asks the view model for a login
 * token. When the token LiveData emits a non-null value, refreshData requests the NEW tickets for
 * the reservation read in onCreate. The ticket-list LiveData then drives the progress dialog, the
 * adapter contents and the switch between the list and no-data layouts. Pull-to-refresh and a
 * newly created enquiry both run refreshData again.
 */
package com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.databinding.MsgLyfGuardListFragmentBinding
import com.norrotor.asr.helpers.SharedSelectedReservation
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.chatconversation.MsglyfGuardDetailFragment
import com.norrotor.asr.views.fragments.chatwithus.chatconversation.model.ServiceRequestStatus
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.model.ContentItem
import com.norrotor.asr.views.fragments.chatwithus.newenquiry.IMsgLyfGuardNewEnquiry
import com.norrotor.asr.views.fragments.chatwithus.newenquiry.MsgLyfGuardNewEnquiryFragment

/**
 * A non-empty selectedTicketId makes the first load that contains a matching ticket open that
 * ticket's chat. iUpdateMsgBlueDotUi, when given, is notified after the top-bar back icon is
 * tapped.
 */
class MsgLyfGuardListFragment(
    private var selectedTicketId: String = "",
    private val iUpdateMsgBlueDotUi: IUpdateMsgBlueDotUi? = null,
) : ASRBaseFragment(), MsgLyfGuardAdapter.OnItemClickListener,
    IMsgLyfGuardNewEnquiry {
    private lateinit var msgLyfGuardAdapter: MsgLyfGuardAdapter
    private var binding: MsgLyfGuardListFragmentBinding? = null
    private var reservations: Reservations? = null
    private lateinit var viewModel: MsgLyfGuardListViewModel
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
     */
    private var mContext: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = MsgLyfGuardListFragment::class.simpleName
        super.onCreate(savedInstanceState)
        // Read once per creation. If it is null, refreshData never requests tickets.
        reservations = SharedSelectedReservation.getSelectedReservation()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MsgLyfGuardListFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no attached context, all setup is skipped and the lateinit adapter and view model
        // stay unset.
        if (mContext != null) {
            // The adapter must exist before bindView assigns it to the RecyclerView.
            msgLyfGuardAdapter = MsgLyfGuardAdapter(requireActivity(), this)

            viewModel = ViewModelProvider(this)[MsgLyfGuardListViewModel::class.java]
            // observers() must run after the view model is created, because it observes view-model
            // LiveData and then calls refreshData.
            bindView()
            observers()
            viewModel.getLifeLoginToken()
        }
    }


    private fun bindView() {
        binding?.apply {
            this.nextButton.setOnClickListener {
                (mContext as MainActivity).addFragment(MsgLyfGuardNewEnquiryFragment(this@MsgLyfGuardListFragment))
            }
            topbar.imageView1.isClickable = true
            topbar.titleText.text = getString(R.string.Mlg_title)
            topbar.imageView1.setOnClickListener {
                (mContext as MainActivity).onBackPressedDispatcher.onBackPressed()
                // Runs after the back press has been dispatched.
                iUpdateMsgBlueDotUi?.updateBlueDot()
            }
            recyclerView.adapter = msgLyfGuardAdapter
            noDataMessage.text = getString(R.string.Mlg_no_request_available)

            swipeRefreshsericeLayout.setRecyclerView(this.recyclerView)
            swipeRefreshsericeLayout.setOnRefreshListener {
                refreshData()
                // The refresh spinner is cleared at once, not when the new list arrives.
                swipeRefreshsericeLayout.isRefreshing = false
            }
            // Stays hidden until a load result decides which layout to show.
            this@MsgLyfGuardListFragment.binding?.nodataLayout?.visibility = View.GONE
        }
    }

    private fun refreshData() {
        viewModel.apply {
            // Observes on the view lifecycle, so callbacks stop when the view is destroyed. Each
            // refreshData call registers another observer on the same LiveData.
            lyfLoginTokenResponseObserver.observe(viewLifecycleOwner) { lyfLoginResponse ->
                if (lyfLoginResponse != null) {
                    val selectedReservation = this@MsgLyfGuardListFragment.reservations
                    if (selectedReservation != null) {
                        // Requests tickets with status NEW and 0 as the second argument, using
                        // propertyCode and pmsResId from the reservation.
                        getTicketListByGuest(
                            ServiceRequestStatus.NEW.toString(),
                            0,
                            selectedReservation.propertyCode,
                            selectedReservation.pmsResId
                        )
                    }

                } else {
                    // A null token shows the no-data layout instead of the list.
                    this@MsgLyfGuardListFragment.binding?.recyclerLayout?.visibility = View.GONE
                    this@MsgLyfGuardListFragment.binding?.nodataLayout?.visibility = View.VISIBLE
                }
            }

        }
    }

    private fun observers() {
        viewModel.getMsgTicketList.observe(viewLifecycleOwner) {
            when (it) {
                is ApiState.Loading -> {
                    mContext?.let { context ->
                        AsrProgressIndicator.showProgressIndicator(context, false)
                    }
                }

                is ApiState.Success -> {
                    // Null and empty results are handled the same way and show the no-data layout.
                    if (it.data.isNullOrEmpty()) {
                        binding?.recyclerLayout?.visibility = View.GONE
                        binding?.nodataLayout?.visibility = View.VISIBLE
                    } else {
                        // toList gives the adapter its own copy of the list.
                        msgLyfGuardAdapter.setData(it.data.toList())
                        // Opens the ticket that was requested when this screen was created, only once
                        if (selectedTicketId.isNotEmpty()) {
                            // If several tickets share the id, findLast picks the last one.
                            it.data.findLast { ticket -> ticket.ticketId == selectedTicketId }
                                ?.let { requestedTicket ->
                                    openChatFragment(requestedTicket)
                                    selectedTicketId = ""
                                }
                            // Runs whenever a ticket id was requested, whether or not a match was
                            // found.
                            binding?.recyclerView?.scrollToPosition(0)
                        }
                        binding?.recyclerLayout?.visibility = View.VISIBLE
                        binding?.nodataLayout?.visibility = View.GONE
                    }
                    // Dismissed on both success branches. An Error only dismisses the dialog and
                    // leaves the layouts as they were.
                    AsrProgressIndicator.dialogDismiss()
                }

                is ApiState.Error -> {
                    AsrProgressIndicator.dialogDismiss()
                }
            }
        }
        // Sends the first ticket request once the ticket-list observer is in place.
        refreshData()
    }

    override fun onResume() {
        // Bottom navigation is hidden while this screen is resumed and shown again in onStop.
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onItemClick(contentItem: ContentItem, position: Int) {
        openChatFragment(contentItem)
    }

    /**
     * Casts the attached context to MainActivity and opens the detail screen for the ticket.
     */
    private fun openChatFragment(contentItem: ContentItem) {
        (mContext as MainActivity).addFragment(
            MsglyfGuardDetailFragment.newInstance(contentItem)
        )
    }

    private fun showBottomNavigation() {
        // This cast is guarded by a type check, so a non-MainActivity context simply does nothing.
        if (mContext is MainActivity) {
            (mContext as MainActivity).showBottomNavigation()
        }
    }

    override fun onStop() {
        super.onStop()
        showBottomNavigation()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    override fun onTicketCreated(contentItem: ContentItem, isCreated: Boolean) {
        // Only a successful creation reloads the list.
        if (isCreated) {
            refreshData()
        }
    }

}
