/*
 * Shows one report defect image at full size and returns to the previous screen when imageView1 is
 * tapped. newInstance supplies the view model and image id, which must be set before the view is
 * built. After the layout is inflated once in onCreateView, onViewCreated calls initializeView.
 * initializeView fetches the image's base64 text from the view model, decodes it to a Bitmap and
 * shows it.
 */
package com.norrotor.asr.views.fragments.reportdefefect

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrotor.asr.MainActivity
import com.norrotor.asr.databinding.ReportDefectImagePreviewBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

/**
 * Fragment for preview report defect image
 *
 */
class ReportDefectImagePreviewFragment : ASRBaseFragment()  {

    /**
     * Image Id
     */
    private var imageId: String? = null

    /**
     * Report Defect View Model
     */
    private var defectViewModel: ReportDefectViewModel? = null

    /**
     * Holds the first inflated root so that later onCreateView calls reuse the same view and
     * binding.
     */
    private var mView : View? = null

    /**
     * Binding
     */
    lateinit var binding: ReportDefectImagePreviewBinding


    /**
     * Creates a new instance of the fragment
     *
     * @param defectViewModels
     * @param imageIds
     * @return
     */
    companion object {

        @JvmStatic
        fun newInstance(defectViewModels: ReportDefectViewModel?,imageIds: String) =
            ReportDefectImagePreviewFragment().apply {

                // The caller's view model instance is used directly rather than one from
                // ViewModelProvider, so the image lookup goes through the caller's data.
                this.defectViewModel = defectViewModels
                this.imageId = imageIds

            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(ReportDefectImagePreviewFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()
        initializeView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mView == null) {
            binding = ReportDefectImagePreviewBinding.inflate(inflater, container, false)
            mView = binding.root
        }
        return  binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initializeView()
    {
        /**
         * We are getting the base64 of image by imageId and passing to defectViewModel, ww will get the image in Bitmap.
         */
        if (!imageId.isNullOrEmpty()) {
            // Yields null when no view model was passed, and the image view is then left empty.
            val base64 = defectViewModel?.getImageBase64(imageId)
            if(!base64.isNullOrEmpty())
            {
                // Base64.decode throws IllegalArgumentException if the text is not valid base64.
                val imageBytes: ByteArray = Base64.decode(base64, Base64.DEFAULT)
                // decodeByteArray returns null when the bytes are not a decodable image, hence the
                // null check below.
                val image: Bitmap? = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                if (image != null) {
                    binding.cameraimagedisaply.setImageBitmap(image)
                }
            }
        }

        binding.imageView1.isClickable = true
        // Routes the tap through the activity's back dispatcher, so it pops this preview just like
        // the system back button.
        binding.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}
