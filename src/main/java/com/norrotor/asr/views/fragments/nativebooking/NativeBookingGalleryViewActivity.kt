/*
 * Shows a full-screen gallery of images whose list arrives as a JSON string extra, with a
 * landscape layout and a portrait layout sharing one binding. onCreate parses the list, inflates
 * the binding and then hands off to initializeData, which checks the current orientation and
 * builds one of the two layouts; onConfigurationChanged rebuilds it the same way. Both layouts
 * keep a "current/total" counter in step with a ViewPager. In portrait, a horizontal thumbnail
 * strip and the pager also drive each other through imageCallBack.
 */
package com.norrotor.asr.views.fragments.nativebooking

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrotor.asr.adapters.nativebooking.ImageClick
import com.norrotor.asr.adapters.nativebooking.NativeBookingPortraitBottomImagesAdapter
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.NativeBookingGalleryPotrataitLandscapeUiBinding
import com.norrotor.asr.views.activities.AsrBaseActivity

class NativeBookingGalleryViewActivity : AsrBaseActivity() {

    private lateinit var binding: NativeBookingGalleryPotrataitLandscapeUiBinding
    /**
     * Total shown after the slash in both counters; it is set once in initializeData and is 0 when
     * no list was parsed.
     */
    private var maxImageCount:Int=0;
    /**
     * Stays null when the "ImagesList" extra is missing or empty, and the adapters then receive
     * null.
     */
    private var galleryImageList: List<String>? = null
    private var horizontalLayoutManager: LinearLayoutManager? = null
    companion object {
        const val ORIENTATION = "orientation === "
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the base activity already has the screen name during its
        // own creation.
        setScreenName(NativeBookingGalleryViewActivity::class.simpleName)
        super.onCreate(savedInstanceState)
        val imagesJson = intent.extras?.getString("ImagesList")

        // Gson reads the extra as a JSON array of strings, for example ["a.jpg","b.jpg"] gives a
        // list of two.
        if (!imagesJson.isNullOrEmpty()) {
            val gson = Gson()
            val itemType = object : TypeToken<List<String>>() {}.type
            galleryImageList = gson.fromJson(imagesJson, itemType)
        }
        // The binding has to exist before initializeData, because both layout builders write to
        // its views.
        binding = NativeBookingGalleryPotrataitLandscapeUiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeData()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reads the orientation from the activity's resources rather than from newConfig, then
        // rebuilds the matching layout, so the counter restarts at 1 after each change.
        val orientation: Int = this.resources.configuration.orientation
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                ASRLoger.writeLine(Log.INFO, ORIENTATION, "Landscape ")
                initializeLandscapeData()
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                ASRLoger.writeLine(Log.INFO, ORIENTATION, "potrait ")
                initializePortraitData()
            }
        }
    }

    private fun initializeData() {
        // With five parsed images this is 5; with no list it falls back to 0.
        maxImageCount=galleryImageList?.size?:0
        val orientation: Int = this.resources.configuration.orientation
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                ASRLoger.writeLine(Log.INFO, ORIENTATION, "Landscape ")
                initializeLandscapeData()
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                ASRLoger.writeLine(Log.INFO, ORIENTATION, "potrait ")
                initializePortraitData()
            }
        }
    }

    private fun initializeLandscapeData() {
        // Only one of the two parent layouts is visible at a time, and the other is hidden with
        // GONE.
        binding.potraitlayout.visibility=View.GONE
        binding.landscpeParentLayout.visibility=View.VISIBLE
        // A local var captured by the listener below, so each rebuild starts its own count.
        var currentPage = 1
        binding.imagecountTV.text= "$currentPage/$maxImageCount"
        val adapter = NativeBookingImageLandScapeAdapter(this,  galleryImageList)
        binding.imageSliderViewPager.adapter = adapter
        // The legacy single-listener setter replaces any listener left from an earlier rebuild
        // instead of adding another one.
        binding.imageSliderViewPager.setOnPageChangeListener(object:ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Pager positions start at 0, so selecting position 2 of 5 shows "3/5".
                currentPage = position+1
                binding.imagecountTV.text= "$currentPage/$maxImageCount"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        binding.LSCrossImageView.isClickable=true
        // Goes through this class's onBackPressed override.
        binding.LSCrossImageView.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initializePortraitData() {
        binding.potraitlayout.visibility=View.VISIBLE
        binding.landscpeParentLayout.visibility=View.GONE

        // A horizontal, non-reversed strip of thumbnails under the portrait pager.
        horizontalLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.imagelayout.bottomimagesrecyclerview.layoutManager = horizontalLayoutManager

        binding.imagelayout.CrossImageView.isClickable=true
        binding.imagelayout.CrossImageView.setOnClickListener {
            this.onBackPressedDispatcher.onBackPressed()
        }
        // The adapter gets imageCallBack so that a thumbnail tap can move the pager.
        val recyclerViewAdapter = NativeBookingPortraitBottomImagesAdapter(this, galleryImageList,imageCallBack)
        binding.imagelayout.bottomimagesrecyclerview.adapter = recyclerViewAdapter

        // image slider adapter
        var currentPage = 1
        binding.imagelayout.portraitimagecountTV.text= "$currentPage/$maxImageCount"

        val imageSliderAdapter = NativeBookingImageLandScapeAdapter(this,  galleryImageList)
        binding.imagelayout.imageSliderViewPagerpotrait.adapter = imageSliderAdapter
         binding.imagelayout.imageSliderViewPagerpotrait.setOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
             override fun onPageScrolled(
                 position: Int,
                 positionOffset: Float,
                 positionOffsetPixels: Int,
             ) {

             }

            override fun onPageSelected(position: Int) {
              // Marks the thumbnail that matches the new page and scrolls the strip to it, so the
              // two views stay in step when the user swipes.
              recyclerViewAdapter.selectedIndex = binding.imagelayout.imageSliderViewPagerpotrait.currentItem;
              binding.imagelayout.bottomimagesrecyclerview.scrollToPosition(recyclerViewAdapter.selectedIndex)
               currentPage = binding.imagelayout.imageSliderViewPagerpotrait.currentItem + 1
               binding.imagelayout.portraitimagecountTV.text= "$currentPage/$maxImageCount"
            }

            override fun onPageScrollStateChanged(state: Int) {
             }

        })
        // Registers the same callback again after construction.
        recyclerViewAdapter.setImageClick(imageCallBack)
        imageSliderAdapter.notifyDataSetChanged()

    }

    /**
     * Created when the activity is constructed, so it already exists when initializePortraitData
     * passes it to the adapter. A tap on thumbnail 3 of 5 (position 2) shows "3/5" and moves the
     * pager to page 2.
     */
    private val imageCallBack = object : ImageClick {
        override fun imagePosition(position: Int) {
            binding.imagelayout.portraitimagecountTV.text= "${position+1}/$maxImageCount"
            binding.imagelayout.imageSliderViewPagerpotrait.currentItem = position
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.onBackPressedDispatcher.onBackPressed()
    }
}
