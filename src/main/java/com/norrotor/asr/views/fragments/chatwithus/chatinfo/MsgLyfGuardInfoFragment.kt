/*
 * Shows the details of one support ticket, passed in as a parcelable ContentItem. newInstance
 * stores it in the arguments, onCreateView inflates the binding and reads the ticket back, and
 * onActivityCreated gets the ViewModel and fills the views through bindView. The ticket's status
 * decides which rows appear: the picked-by rows are hidden for NEW tickets, and the resolved-on
 * rows are shown only for CLOSED ones. The top-bar back arrow passes control to the host
 * activity's back dispatcher.
 */
package com.norrotor.asr.views.fragments.chatwithus.chatinfo

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.databinding.MsgLyfGuardInfoFragmentBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.chatconversation.model.ServiceRequestStatus
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.model.ContentItem
import com.norrotor.asr.views.fragments.chatwithus.utils.TimeUtils
import com.norrotor.asr.views.fragments.chatwithus.utils.Utils

class MsgLyfGuardInfoFragment : ASRBaseFragment() {
    companion object {
        private const val ARG_KEY = "TICKET_DETAILS"

        fun newInstance(contentItem: ContentItem) = MsgLyfGuardInfoFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_KEY, contentItem)
            }
        }
    }

    private lateinit var viewModel: MsgLyfGuardInfoViewModel

    private var binding: MsgLyfGuardInfoFragmentBinding? = null

    /**
     * Set in onCreateView from the arguments and read by bindView, so bindView must run after
     * onCreateView with arguments present, or the lateinit access throws.
     */
    private lateinit var contentItem: ContentItem

    override fun onCreate(savedInstanceState: Bundle?) {

        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        screenName = MsgLyfGuardInfoFragment::class.simpleName

        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = MsgLyfGuardInfoFragmentBinding.inflate(inflater, container, false)

        // API 33 added the typed getParcelable, and older releases use the untyped form. With no
        // arguments, contentItem stays unset. If the key is missing, the !! throws a
        // NullPointerException.
        arguments?.let { args ->
            contentItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_KEY, ContentItem::class.java)!!
            } else {
                args.getParcelable<ContentItem>(ARG_KEY)!!
            }
        }
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(MsgLyfGuardInfoViewModel::class.java)
        bindView()
    }

    private fun bindView() {
        hideBottomNavigation()
        binding?.let { binding ->
            binding.topbar.imageView1.isClickable = true

            binding.topbar.titleText.text =
                getString(R.string.Mlg_request_id_caption) + ":" + contentItem.ticketId

            binding.statusValue.text = Utils.getLyfGardTicketStatus(
                contentItem.status,
                requireActivity()
            )
            binding.categoryValue.text = contentItem.categoryName
            binding.descriptionValue.text = contentItem.description
            binding.datetimeValue.text =
                TimeUtils.convertDateFormat(contentItem.createDate)

            binding.topbar.imageView1.setOnClickListener() {
                (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
            }

            // The status string is compared with the enum constant's toString, so it must match
            // that text exactly.
            if (contentItem.status == ServiceRequestStatus.NEW.toString()) {
                binding.requestPickedValue.visibility = View.GONE
                binding.requestPickedTitle.visibility = View.GONE
            } else {
                // Comma-separated display names of the ticket members
                var ticketMembers = ""
                // For example, members named A and B give "A, B". A null or empty list leaves the
                // field as an empty string.
                contentItem.ticketMembers?.forEachIndexed { index, member ->
                    if (index > 0) {
                        ticketMembers += ", "
                    }
                    ticketMembers += member.displayName
                }
                binding.requestPickedValue.setText(ticketMembers)
            }

            when(contentItem.status) {
                ServiceRequestStatus.CLOSED.toString() -> {
                    binding.resolvedOnTitle.visibility = View.VISIBLE
                    binding.resolvedOnValue.visibility = View.VISIBLE

                    binding.resolvedOnTitle.text = getString(R.string.Mlg_resolved_on)
                    // A null resolvedDate sets the text to null, which the TextView shows as
                    // empty.
                    binding.resolvedOnValue.text =  contentItem.resolvedDate?.let {TimeUtils.convertDateFormat(it)}
                }
            }
        }
    }

    private fun hideBottomNavigation() {
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).hideBottomNavigation()
        }
    }


}
