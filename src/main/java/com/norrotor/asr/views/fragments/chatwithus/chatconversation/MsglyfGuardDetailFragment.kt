/*
 * Reads the ticket from its arguments in onCreate, builds the view model and adapter in
 * onViewCreated, then asks ChatConversationViewModel to start the conversation for that ticket.
 * From then on the view model drives the screen through webSocketState. Loading states show the
 * progress dialog, ReloadData merges history into the local messages list and hands it to the
 * adapter, and close or reopen events hide or show the input area. Sending passes the trimmed text
 * to viewModel.sendMessage.
 */
package com.norrotor.asr.views.fragments.chatwithus.chatconversation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.databinding.MsgLyfDetailFragmentBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.chatconversation.model.EnMessage
import com.norrotor.asr.views.fragments.chatwithus.chatconversation.model.ServiceRequestStatus
import com.norrotor.asr.views.fragments.chatwithus.chatconversation.sealedclass.WebSocketState
import com.norrotor.asr.views.fragments.chatwithus.chatinfo.MsgLyfGuardInfoFragment
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.model.ContentItem

/**
 * Conversation with the property's lyf guard for one ticket: history, live messages over the
 * socket, and sending new ones while the ticket is open.
 */
class MsglyfGuardDetailFragment : ASRBaseFragment() {

    companion object {
        private const val ARG_KEY = "TICKET_DETAILS"

        fun newInstance(contentItem: ContentItem) = MsglyfGuardDetailFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_KEY, contentItem) }
        }
    }

    private var binding: MsgLyfDetailFragmentBinding? = null
    private lateinit var viewModel: ChatConversationViewModel
    private lateinit var chatListAdapter: MsgLyfGuardChatListAdapter
    /**
     * Null when the fragment was created without newInstance. No conversation is then started, and
     * the title shows the caption alone.
     */
    private var contentItem: ContentItem? = null
    /**
     * A local list owned by the fragment and handed to the adapter. ReloadData merges into it.
     */
    private val messages = ArrayList<EnMessage>()

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = MsglyfGuardDetailFragment::class.simpleName
        super.onCreate(savedInstanceState)
        // The getParcelable overload that takes a class exists only from API 33, so older versions
        // use the deprecated untyped call.
        contentItem = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_KEY, ContentItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable(ARG_KEY)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MsgLyfDetailFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the conversation state survives view recreation and lasts as
        // long as the fragment.
        viewModel = ViewModelProvider(this)[ChatConversationViewModel::class.java]
        chatListAdapter = MsgLyfGuardChatListAdapter(requireActivity())
        bindView()
        observers()
        contentItem?.let { ticket ->
            setInputEnabled(!ticket.status.equals(ServiceRequestStatus.CLOSED.toString(), true))
            viewModel.initConversationView(ticket)
        }
    }

    private fun bindView() {
        val binding = binding ?: return
        val ticket = contentItem
        binding.topbar.titleText.text = getString(R.string.Mlg_request_id_caption) + ":" + (ticket?.ticketId ?: "")
        binding.topbar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        binding.topbar.titleText.setOnClickListener {
            ticket?.let { (requireActivity() as MainActivity).addFragment(MsgLyfGuardInfoFragment.newInstance(it)) }
        }
        // stackFromEnd keeps short conversations at the bottom, next to the input.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.recyclerView.adapter = chatListAdapter
        binding.sendIcon.setOnClickListener {
            // Whitespace-only text is not sent, and the field is cleared only after a send.
            val text = binding.promotionalpasset.text?.toString()?.trim() ?: ""
            if (text.isNotEmpty()) {
                viewModel.sendMessage(text)
                binding.promotionalpasset.setText("")
            }
        }
    }

    private fun observers() {
        // Observed with viewLifecycleOwner so updates stop when the view is destroyed, before
        // binding is set to null.
        viewModel.webSocketState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is WebSocketState.Loading, is WebSocketState.OnConnectingToWebSocket ->
                    AsrProgressIndicator.showProgressIndicator(requireContext(), false)
                is WebSocketState.ReloadData -> {
                    AsrProgressIndicator.dialogDismiss()
                    state.data?.let { list ->
                        if (list !== messages) {
                            messages.removeAll(list.toSet())
                            messages.addAll(list)
                        }
                    }
                    chatListAdapter.setData(messages)
                    // Jumps to the newest message after every reload.
                    if (messages.isNotEmpty()) binding?.recyclerView?.scrollToPosition(messages.size - 1)
                }
                is WebSocketState.UpdateMessage -> chatListAdapter.notifyDataSetChanged()
                is WebSocketState.OnConversationClosed -> setInputEnabled(false)
                is WebSocketState.OnReopenConversation -> setInputEnabled(true)
                is WebSocketState.OnOpenWebSocketSuccessful, is WebSocketState.ShowMessageConnectionError ->
                    AsrProgressIndicator.dialogDismiss()
            }
        }
    }

    private fun setInputEnabled(enabled: Boolean) {
        binding?.postcommentLayout?.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The progress dialog is dismissed here as well so it cannot outlive the view it was shown
        // for.
        AsrProgressIndicator.dialogDismiss()
        // Cleared so the fragment does not keep the old view after onDestroyView. Later access
        // goes through binding?.
        binding = null
    }
}
