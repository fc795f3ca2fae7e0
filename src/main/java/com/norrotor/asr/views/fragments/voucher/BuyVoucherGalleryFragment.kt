/*
 * Shows a voucher's images one at a time above a horizontal strip of thumbnails, with a position
 * counter. newInstance stores only the non-null image sources in the arguments Bundle, so they
 * survive recreation of the fragment. onCreate reads them back, and onViewCreated wires the strip
 * so that tapping a thumbnail loads that image into the top view through Coil. The first image is
 * shown on open when the list is not empty.
 */
package com.norrotor.asr.views.fragments.voucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.BuyVoucherImageListAdapter
import com.norrotor.asr.business.buyVoucher.voucherDetails.ImageGallery
import com.norrotor.asr.databinding.BuyVoucherGalleryFragmentBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

/**
 * Full-screen gallery of a voucher's images: the chosen image on top, thumbnails below.
 */
class BuyVoucherGalleryFragment : ASRBaseFragment() {

    private lateinit var binding: BuyVoucherGalleryFragmentBinding
    private var imageSources: List<String> = emptyList()

    companion object {
        private const val IMAGE_SOURCES = "image_sources"

        @JvmStatic
        fun newInstance(imageGallery: List<ImageGallery>) = BuyVoucherGalleryFragment().apply {
            arguments = Bundle().apply {
                // Images without a source are dropped, so positions and the counter cover only the
                // images that have one.
                putStringArrayList(IMAGE_SOURCES, ArrayList(imageGallery.mapNotNull { it.source }))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(BuyVoucherGalleryFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // A missing Bundle or key yields an empty list, which leaves the top image and the counter
        // unset.
        imageSources = arguments?.getStringArrayList(IMAGE_SOURCES) ?: emptyList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BuyVoucherGalleryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgClose.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        binding.imagesrecyclerview.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The adapter reports the tapped position, which indexes the same imageSources list.
        binding.imagesrecyclerview.adapter = BuyVoucherImageListAdapter(imageSources) { _, position ->
            showImage(position)
        }
        if (imageSources.isNotEmpty()) showImage(0)
    }

    private fun showImage(position: Int) {
        // One-based counter; for example, position 0 of 4 images shows 1/4.
        binding.imagecount.text = "${position + 1}/${imageSources.size}"
        val request = ImageRequest.Builder(binding.topimageview.context)
            .data(imageSources[position])
            .target(binding.topimageview)
            .apply {
                // The default voucher image is shown both while loading and when loading fails.
                placeholder(R.drawable.buy_voucher_default_image)
                error(R.drawable.buy_voucher_default_image)
                setHeader("User-Agent", "ASR-Mobile-RWD")
            }
            .build()
        // Enqueued on the app-wide Coil loader; a newer request for the same ImageView replaces
        // the earlier one.
        Coil.imageLoader(binding.topimageview.context).enqueue(request)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }
}
