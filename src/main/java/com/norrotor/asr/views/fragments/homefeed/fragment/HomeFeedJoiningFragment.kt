/*
 * Shows the users who joined a post, loaded through HomeFeedRootViewModel. The post arrives as a
 * Parcelable argument set by newInstance. onViewCreated sets up the list and starts observing the
 * joiner LiveData. It then watches the login token and calls getLifeLoginToken, and
 * getUserPostJoined runs only when the observed token is non-null. A result fills the adapter, and
 * every state change shows or hides the progress dialog.
 */
package com.norrotor.asr.views.fragments.homefeed.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.databinding.HomeFeedJoiningListFragmentBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.adapter.HomeFeedJoiningListAdapter
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import com.norrotor.asr.views.fragments.homefeed.viewmodel.HomeFeedRootViewModel

/**
 * Lists the users who joined a post (getUserPostJoined).
 */
class HomeFeedJoiningFragment : ASRBaseFragment() {

    private var binding: HomeFeedJoiningListFragmentBinding? = null
    private lateinit var viewModel: HomeFeedRootViewModel
    private lateinit var joiningListAdapter: HomeFeedJoiningListAdapter
    /**
     * Read from arguments in onCreate. While it is null, no request is made.
     */
    private var postItem: PostItem? = null

    companion object {
        private const val POST_ITEM = "postItem"

        @JvmStatic
        fun newInstance(postItem: PostItem?) = HomeFeedJoiningFragment().apply {
            // Kept in arguments so a fragment rebuilt by the system gets the same post.
            arguments = Bundle().apply { putParcelable(POST_ITEM, postItem) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(HomeFeedJoiningFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        postItem = arguments?.getParcelable(POST_ITEM)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeFeedJoiningListFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[HomeFeedRootViewModel::class.java]
        joiningListAdapter = HomeFeedJoiningListAdapter(requireContext())
        binding?.let { binding ->
            binding.topBar.titleText.text = getString(R.string.Social_wall_whos_joining)
            binding.topBar.imageView1.setOnClickListener {
                (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
            }
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = joiningListAdapter
        }
        observers()
        // The request waits for a non-null token, and it runs again each time a non-null token is
        // observed.
        viewModel.lyfLoginTokenResponseObserver.observe(viewLifecycleOwner) {
            if (it != null) postItem?.let { post -> viewModel.getUserPostJoined(post) }
        }
        // Called after both observers are in place.
        viewModel.getLifeLoginToken()
    }

    private fun observers() {
        viewModel.getUserJoiner().observe(viewLifecycleOwner) {
            when (it) {
                is ApiState.Loading -> AsrProgressIndicator.showProgressIndicator(requireContext(), false)
                is ApiState.Success -> {
                    AsrProgressIndicator.dialogDismiss()
                    // Passes the nested content list, which is null when the body or its content
                    // is absent.
                    joiningListAdapter.setData(it.data?.content?.content)
                }
                is ApiState.Error -> AsrProgressIndicator.dialogDismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding once the view is destroyed.
        binding = null
    }
}
