/*
 * Shows a guest-reviews screen with a top bar, a title and a list of reviews. onCreateView
 * inflates the binding once and keeps the root in mView, so later calls reuse the same view. On
 * each call it copies the injected view model, sets a white status bar and wires the views. The
 * view model is set on the instance by newInstance rather than passed through arguments.
 */
package com.norrotor.asr.views.fragments.nativebooking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.nativebooking.NativeBookingGuestReviewsAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.databinding.NativeBookingGuestReviewsFragmentBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

class NativeBookingGuestReviewFragment : ASRBaseFragment() {

    private var nativeBookingModel: NativeBookingViewModel?=null

    lateinit var binding: NativeBookingGuestReviewsFragmentBinding

    // Keep a reference to the View for the lifetime of the Fragment
    private var mView: View? = null

    /**
     * Filled only through newInstance and copied into nativeBookingModel when the view is created.
     */
    var nativeBookingViewModel: NativeBookingViewModel? = null

    companion object {
        @JvmStatic
        fun newInstance(nativeBookingViewModel: NativeBookingViewModel?) = NativeBookingGuestReviewFragment().apply {
            this.nativeBookingViewModel = nativeBookingViewModel
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only the first time; later calls keep the earlier binding and return the same
        // root.
        if (null == mView) {
            binding =
                NativeBookingGuestReviewsFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
        }
        nativeBookingModel=nativeBookingViewModel
         changeStatusBarColor()
        initializeData()
        return binding.root
    }
    private fun initializeData() {
        binding.topBar.imageView1.setOnClickListener {
                (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
    binding.topBar.titleText.setText(resources.getString(R.string.NB_Property_Details_guest_reviews_title))

    binding.MoreDetailsTV.setText(resources.getString(R.string.NB_Property_Details_guest_reviews_more_details))

    // The adapter receives a fixed list of six letters, so it shows six rows.
    var list= listOf("A","B","C","D","E","F")
        binding.recyclerView.adapter = NativeBookingGuestReviewsAdapter(requireActivity(),list)

        // Sets the back-arrow listener a second time, replacing the one set above.
        binding.topBar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }

    }


    private fun changeStatusBarColor(){
        try {
            activity?.window?.apply {
                // Clears any earlier system UI flags before the light-status-bar flag is set, so
                // no other flag carries over.
                decorView.systemUiVisibility = 0
                statusBarColor =
                    ContextCompat.getColor(requireActivity(), R.color.asr_white_color)
                // The light-status-bar flag draws dark status-bar icons so they stay visible on
                // the white background.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // Optional, for light status bar
            }

        }catch (e : Exception){
        }
    }
}
