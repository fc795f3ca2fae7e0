/*
 * Shows a list of post image assets in a ViewPager that opens at a chosen index, with previous,
 * next and back buttons. newInstance packs the list and index into arguments, and onCreate reads
 * them back. onActivityCreated then builds the adapter and wires the buttons once the binding
 * exists. The fragment listens to its own pager, so each page change runs pageSelection, which
 * hides previous on the first page and next on the last.
 */
package com.norrotor.asr.views.fragments.homefeed.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.norrotor.asr.MainActivity
import com.norrotor.asr.databinding.HomeFeedViewPagerFragmentBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.homefeed.adapter.SocialWallSlideImagesAdapter
import com.norrotor.asr.views.fragments.homefeed.model.Assets

/**
 * Argument keys shared by newInstance and onCreate.
 */
private const val ARG_ASSET_LIST = "list"
private const val ARG_INDEX = "index"

/**
 * A simple [Fragment] subclass.
 * Use the [HomeFeedViewImagesListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class HomeFeedViewImagesListFragment : ASRBaseFragment(), ViewPager.OnPageChangeListener {
    private var assetList: List<Assets> = emptyList()
    private var index: Int = 0
    private var binding: HomeFeedViewPagerFragmentBinding? = null
    private lateinit var socialWallSlideImagesAdapter: SocialWallSlideImagesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = HomeFeedViewImagesListFragment::class.simpleName
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The list argument is required: !! throws if it is absent, and newInstance always
                // sets it. API 33 and later use the typed getter.
                assetList = it.getParcelableArrayList(ARG_ASSET_LIST, Assets::class.java)!!
                index = it.getInt(ARG_INDEX, 0)

            } else {
                assetList = it.getParcelableArrayList<Assets>(ARG_ASSET_LIST)!!
                index = it.getInt(ARG_INDEX)
            }


        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeFeedViewPagerFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    private fun initView() {
        socialWallSlideImagesAdapter = SocialWallSlideImagesAdapter(
            childFragmentManager,
            assetList
        )
        binding?.apply {
            nextButton.rotation = 180f//next button icon flip code
            imageView1.setOnClickListener {
                (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
            }
            // The arrows step one page with animation. ViewPager clamps targets that fall out of
            // range, and pageSelection hides each arrow at its end.
            prevButton.setOnClickListener {
                viewpager.setCurrentItem(
                    viewpager.currentItem - 1,
                    true
                )
            }
            nextButton.setOnClickListener {
                viewpager.setCurrentItem(
                    viewpager.currentItem + 1,
                    true
                )
            }
            // With an empty list, no adapter or listener is set and both arrows keep their layout
            // visibility. Otherwise the arrows are first set for page 0. The listener is attached
            // before setCurrentItem, so a different start index fires onPageSelected and corrects
            // them; for example, index 2 of 3 ends with prev visible and next hidden.
            if (assetList.isNotEmpty()) {
                prevButton.visibility = View.GONE
                if (assetList.size == 1) {
                    nextButton.visibility = View.GONE
                }
                viewpager.addOnPageChangeListener(this@HomeFeedViewImagesListFragment)
                viewpager.adapter = socialWallSlideImagesAdapter
                viewpager.setCurrentItem(index, true)

            }

        }


    }

    /**
     * Example with 3 assets: lastIndex is 2; page 0 hides prev, page 2 hides next, page 1 shows both.
     */
    private fun pageSelection() {
        val lastIndex = assetList.size - 1
        // Null only when the binding is gone, in which case the visibility writes below do
        // nothing.
        val position = binding?.viewpager?.currentItem
        if (position == null || lastIndex != position) {
            binding?.nextButton?.visibility = View.VISIBLE
        } else {
            binding?.nextButton?.visibility = View.GONE
        }
        if (position == null || position != 0) {
            binding?.prevButton?.visibility = View.VISIBLE
        } else {
            binding?.prevButton?.visibility = View.GONE
        }
    }
    override fun onResume() {
        super.onResume()

        hideBottomNavigation()
    }

    private fun hideBottomNavigation() {
        if (requireActivity() is MainActivity)
            (requireActivity() as MainActivity).hideBottomNavigation()
    }
    companion object {
        @JvmStatic
        fun newInstance(imagesList: List<Assets>, index: Int) =
            HomeFeedViewImagesListFragment().apply {
                arguments = Bundle().apply {
                    // Bundle stores parcelable lists only as an ArrayList, so any List is copied
                    // into one.
                    putParcelableArrayList(ARG_ASSET_LIST, ArrayList(imagesList))
                    putInt(ARG_INDEX, index)
                }
            }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
        //no-op
    }

    override fun onPageSelected(position: Int) {
        pageSelection()

    }

    override fun onPageScrollStateChanged(state: Int) {
        //no-op
    }
}
