/*
 * Shows a paged list of feed posts of the "You" type for the current property, and hands post
 * actions off to other screens. Loading runs as a chain: the reservations LiveData supplies a
 * property code and asks for a login token, and the token response then requests the first page.
 * The getAllPost observer either replaces the adapter's list or appends to it, and a scroll
 * listener requests further pages, with isLoading keeping requests from overlapping. The
 * more-options dialog calls back into the mute, report and delete handlers, and the
 * muteNotification observer then updates or removes the row at selectedPosition. Child screens, or
 * a change in the shared activity data, start the first-page load again.
 */
package com.norrotor.asr.views.fragments.homefeed.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.LyfLoginResponse
import com.norrotor.asr.databinding.HomeFeedAllPostsFragmentBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.adapter.HomeFeedPostsAdapter
import com.norrotor.asr.views.fragments.homefeed.dialog.CommentsActionDilaogInterface
import com.norrotor.asr.views.fragments.homefeed.dialog.CommentsActionPopupDialog
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import com.norrotor.asr.views.fragments.homefeed.model.ReportType
import com.norrotor.asr.views.fragments.homefeed.model.ValueDataType
import com.norrotor.asr.views.fragments.homefeed.repo.IHomeFeedAllPostsFragment
import com.norrotor.asr.views.fragments.homefeed.viewmodel.MyActivityViewModel
import com.norrotor.asr.views.fragments.homefeed.viewmodel.SharedViewModel

/**
 * The fragment implements the adapter, dialog and reload callbacks, so it passes itself as the
 * listener to the adapter, the popup dialog and the fragments it opens.
 */
class MyActivityFragment : ASRBaseFragment(), HomeFeedPostsAdapter.OnItemClickListener, IHomeFeedAllPostsFragment,
    CommentsActionDilaogInterface, ReloadDataListner {

    /**
     * The binding is nullable, so view helpers return early when it is null instead of touching
     * the views.
     */
    private var binding: HomeFeedAllPostsFragmentBinding? = null
    private lateinit var viewModel: MyActivityViewModel
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private lateinit var homeFeedPostsAdapter: HomeFeedPostsAdapter
    /**
     * Guards pagination: set true before a page request and set false by a Success or Error
     * response. Once the adapter holds totalItemCount items, the flag is set true with no request
     * made, so the scroll listener stops firing until a later response clears it.
     */
    var isLoading = false
    /**
     * When true, the next Success replaces the adapter data; when false, it appends. It is set
     * true on every reservations emission and cleared after one Success.
     */
    private var isRefresh = true
    private var iTabUpdateListener: ITabUpdateListener? = null
    private var isInitialLoad = true
    private var feedType = "You"

    /**
     * Empty until a reservation with a non-null propertyCode arrives; it is sent with every feed
     * request.
     */
    private var propertyCodeValue: String = ""

    private var commentsActionPopupDialog: CommentsActionPopupDialog? = null
    /**
     * The adapter row chosen in OnMoreOptionsItemClick; the muteNotification observer later
     * updates or deletes this index. It is -1 until a menu has been opened.
     */
    private var selectedPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already assigned while the base class's
        // onCreate runs.
        screenName = MyActivityFragment::class.simpleName
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = HomeFeedAllPostsFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, whereas sharedViewModel is scoped to the activity and shared
        // with other fragments.
        viewModel = ViewModelProvider(this)[MyActivityViewModel::class.java]
        homeFeedPostsAdapter = HomeFeedPostsAdapter(requireContext(), this, this)
        // When the fragment is not visible here, no load starts and no observers or views are
        // wired.
        if (isVisible) {
            getInitialFeedPost()
            observers()
            initView()
            // Forwards the notification flag to the tab listener given to newInstance. If the
            // fragment was built any other way, the listener is null and the update is dropped.
            viewModel.isBlueDotOnMyActivity.observe(viewLifecycleOwner) { isNotificationExist ->
                iTabUpdateListener?.onBlueDotUpdate(isNotificationExist)
            }
        }
    }

    private fun initView() {
        val binding = this.binding ?: return
        binding.recyclerView.adapter = homeFeedPostsAdapter
        binding.swipeRefreshsericeLayout.setRecyclerView(binding.recyclerView)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // below code is for get data on load more or pagination

                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Example: 5 children shown, first visible position 15, 20 items: 5 + 15 >= 20, so
                // the end is reached and a page is requested if the adapter count is below the
                // total. A null total counts as 0, so no paging happens.
                val visibleItemCount = linearLayoutManager.childCount
                val totalItemCount = linearLayoutManager.itemCount
                val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()

                if (!isLoading) {
                    // The check firstVisibleItemPosition >= 0 skips the -1 that the layout manager
                    // returns when nothing is laid out.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                        if (homeFeedPostsAdapter.itemCount < (viewModel.totalItemCount ?: 0)) {
                            isLoading = true
                            getMoreFeedPost()
                        } else {
                            isLoading = true
                        }
                    }
                }
            }
        })
        binding.noDataMessage.text = getString(R.string.Social_wall_no_posts_yet)
        binding.swipeRefreshsericeLayout.setOnRefreshListener {
            // initial api call for get A posts
            getInitialFeedPost()
            // The spinner is cleared right away rather than when the response arrives.
            binding.swipeRefreshsericeLayout.isRefreshing = false
        }

        binding.newpostbutton.setOnClickListener {
            (requireActivity() as MainActivity).addFragment(CreateNewPostFragment(this))
        }
    }

    private fun getInitialFeedPost() {
        // Old observers are removed first, because refresh, shared-data changes and reloadPostData
        // all call this again. Without that, the observers would stack up and each token emission
        // would request the feed several times.
        viewModel.lyfLoginTokenResponseObserver.removeObservers(viewLifecycleOwner)
        viewModel.reservations.removeObservers(viewLifecycleOwner)
        // A non-null token loads the first page (flag true); a null token shows the empty layout
        // instead.
        viewModel.lyfLoginTokenResponseObserver.observe(viewLifecycleOwner) { response: LyfLoginResponse? ->
            if (response != null) {
                viewModel.getAllFeedPost(propertyCodeValue, true, feedType)
            } else {
                showNodataLayout(true)
            }
        }
        viewModel.reservations.observe(viewLifecycleOwner) { reservations ->
            isRefresh = true
            if (reservations?.propertyCode != null) {
                propertyCodeValue = reservations.propertyCode ?: ""
                viewModel.getLifeLoginToken()
            }
        }
    }

    private fun getMoreFeedPost() {
        // Reuses the token already held. If it is null, no request is sent and isLoading stays
        // true.
        val response: LyfLoginResponse? = viewModel.lyfLoginTokenResponseObserver.value
        if (response != null) {
            viewModel.getAllFeedPost(propertyCodeValue, false, feedType)
        }
    }

    private fun showNodataLayout(isLayoutVisibility: Boolean) {
        val binding = this.binding ?: return
        binding.nodataLayout.visibility = if (isLayoutVisibility) View.VISIBLE else View.GONE
        // The empty-state layout and the list are always shown one at a time.
        binding.recyclerView.visibility = if (isLayoutVisibility) View.GONE else View.VISIBLE
    }

    private fun observers() {
        viewModel.getAllPost.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiState.Loading -> {
                }

                is ApiState.Success -> {
                    if (isInitialLoad) isInitialLoad = false
                    val postItemArrayList = response.data?.content?.items

                    // A null or empty item list shows the no-data layout, whether or not this
                    // response is a refresh.
                    if (postItemArrayList.isNullOrEmpty()) {
                        showNodataLayout(true)
                    } else {
                        showNodataLayout(false)
                    }

                    if (isRefresh) {
                        // orEmpty turns a null list into an empty one, so a refresh with no items
                        // clears the adapter.
                        homeFeedPostsAdapter.setData(ArrayList(postItemArrayList.orEmpty()))
                        isRefresh = false
                    } else {
                        // Appends only while the adapter holds fewer than the total. Example: with
                        // 20 items and a total of 30 the page is added; with 30 items it is
                        // dropped.
                        if (postItemArrayList != null && homeFeedPostsAdapter.itemCount < (viewModel.totalItemCount ?: 0)) {
                            homeFeedPostsAdapter.addMoreData(ArrayList(postItemArrayList))
                        }
                    }
                    isLoading = false
                }

                is ApiState.Error -> {
                    if (isInitialLoad) isInitialLoad = false
                    isLoading = false
                }
            }
        }
        viewModel.muteNotification.observe(viewLifecycleOwner) {
            when (it) {
                is ApiState.Loading -> {
                    // The progress indicator stays up until a Success or Error response dismisses
                    // it.
                    AsrProgressIndicator.showProgressIndicator(requireContext(), false)
                }

                is ApiState.Success -> {
                    AsrProgressIndicator.dialogDismiss()
                    it.data?.run {
                        // update fragment data
                        if (it.message == MyActivityViewModel.MUTE) {
                            homeFeedPostsAdapter.updateItem(this, selectedPosition)
                        }
                        if (it.message == MyActivityViewModel.DELETE) {
                            homeFeedPostsAdapter.deleteItem(selectedPosition)
                        }
                    }
                }

                is ApiState.Error -> {
                    AsrProgressIndicator.dialogDismiss()
                }
            }
        }

        // Any emission of the activity-scoped shared data restarts the first-page load.
        sharedViewModel.data.observe(viewLifecycleOwner) {
            getInitialFeedPost()
        }
    }

    private fun openHomeFeedDetailPostFragment(enMessageItem: PostItem) {
        // Posts with null assets do not open the detail screen.
        if (enMessageItem.assets != null) {
            (requireActivity() as MainActivity).addFragment(
                HomeFeedPostDetailFragment(null, null, enMessageItem, this)
            )
        }
    }

    override fun onItemClick(postItem: PostItem, position: Int) {
        openHomeFeedDetailPostFragment(postItem)
    }

    override fun OnCommentsItemClick(enMessageItem: PostItem?) {
        enMessageItem?.let {
            openHomeFeedDetailPostFragment(it)
        }
    }

    /**
     * The item is passed on even when it is null; newInstance receives it as is.
     */
    override fun OnPersonsListClick(enMessageItem: PostItem?) {
        (requireActivity() as MainActivity).addFragment(HomeFeedJoiningFragment.newInstance(enMessageItem))
    }

    override fun OnMoreImagesClick(enMessageItem: PostItem?, imageIndex: Int) {
        enMessageItem?.assets?.let {
            val fragment = HomeFeedViewImagesListFragment.newInstance(it, imageIndex)
            // newInstance can return null, and in that case nothing is opened.
            if (fragment != null) {
                (requireActivity() as MainActivity).addFragment(fragment)
            }
        }
    }

    override fun OnMoreOptionsItemClick(postItemDetail: PostItem?, position: Int) {
        selectedPosition = position
        // The indicator is shown around the getPostItemMoreOptions call made on this thread and
        // dismissed right after it.
        requireActivity().runOnUiThread {
            AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        }
        val postItemMoreOptions = viewModel.getPostItemMoreOptions(postItemDetail, requireActivity())
        requireActivity().runOnUiThread {
            AsrProgressIndicator.dialogDismiss()
        }
        // The dialog is built only when there are options and the post is non-null; otherwise the
        // earlier dialog reference is replaced with null.
        if (!postItemMoreOptions.isNullOrEmpty()) {
            commentsActionPopupDialog = postItemDetail?.let {
                CommentsActionPopupDialog(
                    requireActivity(), this, false,
                    it, postItemMoreOptions, null
                )
            }
            commentsActionPopupDialog?.showDialog()
        }
    }

    override fun muteNotificationClickhandle(postItem: PostItem?, postComment: PostItem?) {
        // Each action handler hides the dialog before acting.
        commentsActionPopupDialog?.hideDialog()
        postItem?.run { viewModel.muteNotification(this) }
    }

    override fun reportNotificationClickHandle(postItem: PostItem?, postComment: PostItem?) {
        commentsActionPopupDialog?.hideDialog()
        (requireActivity() as MainActivity).addFragment(
            HomeFeedReportFragmentNew(postItem, null, ReportType.Post, this)
        )
    }

    override fun deleteClickHandle(postItem: PostItem?, postComment: PostItem?) {
        commentsActionPopupDialog?.hideDialog()
        postItem?.let {
            viewModel.deletePostAsync(it)
        }
    }

    override fun reloadPostData(postItem: PostItem?, valueDataType: ValueDataType) {
        // Only Created and Reload reload the list; any other ValueDataType is ignored.
        if (valueDataType == ValueDataType.Created || valueDataType == ValueDataType.Reload) {
            //refresh dataa
            getInitialFeedPost()
        }
    }

    companion object {
        /**
         * The only shown way to set iTabUpdateListener; the fragment returned by this call is the
         * one that will receive blue-dot updates.
         */
        @JvmStatic
        fun newInstance(iTabUpdateListener: ITabUpdateListener): MyActivityFragment {
            val fragment = MyActivityFragment()
            fragment.iTabUpdateListener = iTabUpdateListener
            return fragment
        }
    }
}
