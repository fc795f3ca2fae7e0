/*
 * Shows one feed type of posts as a paged list and handles the actions on each post.
 * onActivityCreated builds the view model and adapter. getInitialFeedPost then chains a
 * reservation, a login token and a feed request. The getAllPost observer puts each response into
 * the adapter: isRefresh decides whether the list is replaced or appended to, and isLoading stops
 * the scroll listener from asking for another page while one is in flight. Mute and delete results
 * change the row stored in selectedPosition, and child screens call back through reloadPostData to
 * reload the whole feed.
 */
package com.norrotor.asr.views.fragments.homefeed.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.databinding.HomeFeedAllPostsFragmentBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.adapter.HomeFeedPostsAdapter
import com.norrotor.asr.views.fragments.homefeed.dialog.CommentsActionDilaogInterface
import com.norrotor.asr.views.fragments.homefeed.dialog.CommentsActionPopupDialog
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import com.norrotor.asr.views.fragments.homefeed.model.ReportType
import com.norrotor.asr.views.fragments.homefeed.model.ValueDataType
import com.norrotor.asr.views.fragments.homefeed.repo.IHomeFeedAllPostsFragment
import com.norrotor.asr.views.fragments.homefeed.viewmodel.HomeFeedRootViewModel
import com.norrotor.asr.views.fragments.homefeed.viewmodel.SharedViewModel

/**
 * Implements the adapter, popup-dialog and reload callbacks, so this one instance is passed as the
 * listener to the adapter, the options dialog and the child fragments it opens.
 */
class HomeFeedAllPostsFragment : ASRBaseFragment(), HomeFeedPostsAdapter.OnItemClickListener,
    IHomeFeedAllPostsFragment,
    CommentsActionDilaogInterface, ReloadDataListner {

    /**
     * Scoped to the activity, unlike the fragment-scoped viewModel, so other screens sharing the
     * activity can post to it and trigger a reload here.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private lateinit var homeFeedPostsAdapter: HomeFeedPostsAdapter
    private var commentsActionPopupDialog: CommentsActionPopupDialog? = null
    /**
     * Set true before a page request and cleared on Success or Error, so only one paging request
     * runs at a time.
     */
    var isLoading = false
    private var binding: HomeFeedAllPostsFragmentBinding? = null
    private lateinit var viewModel: HomeFeedRootViewModel
    /**
     * When true, the next Success replaces the adapter data and scrolls to the top. Each
     * reservation emission sets it, and the first replace clears it, so later successes append.
     */
    private var isRefresh = true
    /**
     * Only the first load shows the blocking progress indicator. Later pages and refreshes load
     * without it.
     */
    private var isInitialLoad = true
    private var feedType = ""
    /**
     * Empty until a reservation with a property code arrives. getMoreFeedPost reuses it for later
     * pages.
     */
    private var propertyCodeValue = ""
    /**
     * Stays -1 until a more-options click stores that row. Mute and delete results are later
     * applied to this adapter position.
     */
    private var selectedPosition = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(HomeFeedAllPostsFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The template turns a missing argument into the text "null" rather than leaving
            // feedType empty.
            it.getString(FEED).also { feed ->
                feedType = "$feed"
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = HomeFeedAllPostsFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fragment-scoped, so its LiveData and page state last as long as this fragment.
        viewModel = ViewModelProvider(this)[HomeFeedRootViewModel::class.java]
        homeFeedPostsAdapter = HomeFeedPostsAdapter(requireContext(), this, this)
        // Loading, observers and view setup all run only if the fragment is already visible at
        // this point. Otherwise none of them run.
        if (isVisible) {
            getInitialFeedPost()
            observers()
            initView()
        }
    }

    companion object {

        private const val FEED = "feed"

        @JvmStatic
        fun newInstance(
            feedType: String,
        ) = HomeFeedAllPostsFragment().apply {
            // The feed type travels in the arguments bundle, so it survives recreation and is read
            // back in onCreate.
            arguments = Bundle().apply {
                putString(FEED, feedType)
            }
        }


    }

    private fun initView() {
        binding?.let { binding ->
            binding.recyclerView.adapter = homeFeedPostsAdapter
            binding.swipeRefreshsericeLayout.setRecyclerView(binding.recyclerView)
            binding.recyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                    super.onScrolled(recyclerView, dx, dy)

                    // The layout manager must be a LinearLayoutManager set before scrolling, or
                    // the cast or the !! below throws.
                    val manager = recyclerView.layoutManager as LinearLayoutManager?
                    val visibleItemCount: Int = manager!!.childCount
                    val totalItemCount: Int = manager.itemCount
                    val firstVisibleItem: Int = manager.findFirstVisibleItemPosition()
                    if (!isLoading) {
                        // Fires when the last item is on screen. For example, 5 children visible
                        // from position 15 of 20 gives 20 >= 20. findFirstVisibleItemPosition
                        // returns -1 when nothing is shown, which the second check excludes.
                        if (visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0) {
                            // Elvis binds tighter than <, so a null total counts as 0 and no page
                            // is requested. With 20 loaded of 45, a page is requested.
                            if (homeFeedPostsAdapter.itemCount < viewModel.totalItemCount ?: 0) {
                                isLoading = true
                                getMoreFeedPost()
                            } else {
                                // Once every post is loaded, the flag is set without a request, so
                                // later scrolls do nothing until a response clears it.
                                isLoading = true
                            }
                        }
                    }
                }
            })

            binding.noDataMessage.text = getString(R.string.Social_wall_no_posts_yet)

            // Pull-to-refresh re-runs the whole reservation → token → feed chain. The spinner is
            // cleared at once instead of waiting for the response.
            binding.swipeRefreshsericeLayout.setOnRefreshListener {
                getInitialFeedPost()
                binding.swipeRefreshsericeLayout.isRefreshing = false
            }
            binding.newpostbutton.setOnClickListener {
                (requireActivity() as MainActivity).addFragment(
                    CreateNewPostFragment(this)
                )
            }
        }


    }

    private fun getInitialFeedPost() {
        // The previous observers are removed first, so repeated refreshes do not stack observers
        // that would each fire another token or feed request.
        viewModel.lyfLoginTokenResponseObserver.removeObservers(viewLifecycleOwner)
        viewModel.getReservations().removeObservers(viewLifecycleOwner)
        // A null token response shows the empty layout. A non-null one requests the feed with true
        // here, where getMoreFeedPost passes false.
        viewModel.lyfLoginTokenResponseObserver.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.getAllFeedPost(propertyCodeValue, true, feedType)
            } else {
                showNodataLayout(true)
            }

        }
        // Only a non-null property code starts the token fetch, which then starts the feed request
        // through the observer above.
        viewModel.getReservations().observe(viewLifecycleOwner) {
            isRefresh = true
            if (it?.propertyCode != null) {
                propertyCodeValue = it.propertyCode
                viewModel.getLifeLoginToken()
            }
        }


    }

    private fun getMoreFeedPost() {
        // A page is requested only once a token response is held. Otherwise no request is made.
        if (viewModel.lyfLoginTokenResponseObserver.value != null) {
            viewModel.getAllFeedPost(propertyCodeValue, false, feedType)
        }

    }

    /**
     * Shows either the empty message or the list, never both.
     */
    private fun showNodataLayout(isLayoutVisibility: Boolean) {
        binding?.let { binding ->
            binding.nodataLayout.visibility = if (isLayoutVisibility) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (isLayoutVisibility) View.GONE else View.VISIBLE
        }


    }


    private fun observers() {
        viewModel.getAllPost.observe(viewLifecycleOwner) {
            when (it) {
                is ApiState.Loading -> {
                    if (isInitialLoad) {
                        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
                    }
                }

                is ApiState.Success -> {
                    if (isInitialLoad) {
                        AsrProgressIndicator.dialogDismiss()
                        isInitialLoad = false
                    }

                    val items = it.data?.content?.items

                    if (it.data?.content?.items.isNullOrEmpty()) {
                        showNodataLayout(true)
                    } else {
                        showNodataLayout(false)
                    }
                    if (isRefresh) {
                        // The list is copied into a new ArrayList before it goes to the adapter.
                        homeFeedPostsAdapter.setData(ArrayList(items.orEmpty()))
                        binding?.recyclerView?.scrollToPosition(0)
                        isRefresh = false
                    } else {
                        // Appends only while fewer rows are shown than the view model's total. For
                        // example, 40 shown of 45 appends, but 45 of 45 drops the page.
                        if (homeFeedPostsAdapter.itemCount < viewModel.totalItemCount ?: 0) {
                            items?.let { list -> homeFeedPostsAdapter.addMoreData(ArrayList(list)) }
                        }

                    }
                    isLoading = false
                }

                is ApiState.Error -> {
                    // The indicator is dismissed on every error, even when it was not shown, and a
                    // generic error dialog with an empty OK action follows.
                    AsrProgressIndicator.dialogDismiss()
                    if (isInitialLoad) {
                        isInitialLoad = false
                    }
                    isLoading = false
                    DialogGenericMessage(requireActivity()).setTitle(getString(R.string.Unexpected_error_popup_title))
                        .setMessage(getString(R.string.Unexpected_error_popup_message))
                        .setButtonMessage(getString(R.string.Go_green_ok)).addPositiveCallback {

                        }.show()
                }

            }

        }
        // Mute and delete results come through this one stream. The message tells MUTE from
        // DELETE, and both act on selectedPosition.
        viewModel.getMuteNotification().observe(viewLifecycleOwner) {
            when (it) {
                is ApiState.Loading -> {
                    AsrProgressIndicator.showProgressIndicator(requireContext(), false)
                }

                is ApiState.Success -> {
                    AsrProgressIndicator.dialogDismiss()
                    it.data?.let { data ->
                        if (it.message == HomeFeedRootViewModel.MUTE) {
                            homeFeedPostsAdapter.updateItem(data, selectedPosition)
                        }
                        if (it.message == HomeFeedRootViewModel.DELETE) {
                            homeFeedPostsAdapter.deleteItem(selectedPosition)
                        }
                    }
                }

                is ApiState.Error -> {
                    AsrProgressIndicator.dialogDismiss()
                }

            }


        }
        // Any emission reloads the feed. The emitted value itself is not used.
        sharedViewModel.data.observe(viewLifecycleOwner, Observer { data ->

            getInitialFeedPost()
        })
    }

    private fun openHomeFeedDetailPostFragment(enMessageItem: PostItem) {
        // Only posts with non-null assets open the detail screen. Other taps do nothing.
        if (enMessageItem.assets != null) {
            (requireActivity() as MainActivity).addFragment(
                HomeFeedPostDetailFragment(
                    null, null, postItem = enMessageItem, listener = this
                )
            )
        }
    }

    override fun onItemClick(postItem: PostItem, position: Int) {
        openHomeFeedDetailPostFragment(postItem)

    }

    override fun OnCommentsItemClick(enMessageItem: PostItem?) {
        // A null item returns early, so no detail screen opens.
        openHomeFeedDetailPostFragment(enMessageItem ?: return)

    }

    override fun OnPersonsListClick(enMessageItem: PostItem?) {
        (requireActivity() as MainActivity).addFragment(
            HomeFeedJoiningFragment.newInstance(
                enMessageItem
            )
        )
    }

    override fun OnMoreImagesClick(enMessageItem: PostItem?, index: Int) {
        // Nothing opens when the item or its assets are null, or when newInstance returns null.
        enMessageItem?.assets?.let { assets ->
            HomeFeedViewImagesListFragment.newInstance(
                assets,
                index,
            )?.let { fragment ->
                (requireActivity() as MainActivity).addFragment(fragment)
            }

        }

    }

    override fun OnMoreOptionsItemClick(enMessageItem: PostItem?, itemPosition: Int) {
        // Stored before the dialog opens, so a later mute or delete result updates or removes this
        // row.
        selectedPosition = itemPosition
        requireActivity().runOnUiThread {
            AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        }
        // The options are fetched synchronously between showing and dismissing the progress
        // indicator.
        val moreOptionsList =
            viewModel.getPostItemMoreOptions(enMessageItem, requireActivity())
        requireActivity().runOnUiThread {
            AsrProgressIndicator.dialogDismiss()
        }
        // The dialog opens only when there are options and the item is non-null.
        if (!moreOptionsList.isNullOrEmpty()) {
            commentsActionPopupDialog = enMessageItem?.let { postItem ->
                CommentsActionPopupDialog(
                    context = requireActivity(),
                    reportInterface = this,
                    isForComments = false,
                    postItem = postItem,
                    options = moreOptionsList,
                    null
                )
            }
            commentsActionPopupDialog?.showDialog()


        }

    }

    override fun muteNotificationClickhandle(
        enMessageItem: PostItem?,
        enMessageComment: PostItem?,
    ) {
        // The popup closes before the mute request starts, and its result arrives through the
        // getMuteNotification observer.
        commentsActionPopupDialog?.hideDialog()

        enMessageItem?.let { viewModel.muteNotification(it) }

    }

    override fun reportNotificationClickHandle(
        enMessageItem: PostItem?,
        enMessageComment: PostItem?,
    ) {
        // The report screen gets this fragment as its reload listener, so it can trigger
        // reloadPostData.
        commentsActionPopupDialog?.hideDialog()
        (requireActivity() as MainActivity).addFragment(
            HomeFeedReportFragmentNew(
                postItem = enMessageItem,
                null,
                ReportType.Post,
                this,

                )
        )


    }

    override fun deleteClickHandle(enMessageItem: PostItem?, enMessageComment: PostItem?) {
        commentsActionPopupDialog?.hideDialog()
        // A null item closes the popup without sending a delete request.
        enMessageItem?.let { viewModel.deletePostAsync(enMessageItem) }

    }

    override fun reloadPostData(postItem: PostItem?, valueDataType: ValueDataType) {
        // Only Created and Reload values restart the feed load. Other data types are ignored.
        if (valueDataType == ValueDataType.Created || valueDataType == ValueDataType.Reload) {
            getInitialFeedPost()
        }
    }


}
