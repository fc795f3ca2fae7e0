/*
 * Shows a single image asset as one page of a pager. newInstance stores the asset and a token in
 * the arguments bundle, and onCreate reads them back. onCreateView inflates the binding, then
 * onActivityCreated loads the asset's full URL into the image view through ImageService, passing
 * the token. assets must be set in onCreate before onActivityCreated reads it.
 */
package com.norrotor.asr.views.fragments.homefeed.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrotor.asr.databinding.HomeFeedViewPagerItemBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.utils.ImageService
import com.norrotor.asr.views.fragments.homefeed.model.Assets

class ScreenSlideImageFragment : ASRBaseFragment() {
    private var binding: HomeFeedViewPagerItemBinding?=null
    lateinit var assets: Assets
    var token : String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The image load is skipped if no view was inflated.
        binding?.let {
            ImageService.loadImage(assets.getFullUrl(), it.cameraimagedisaply,token)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above the typed getParcelable is used; the !! throws if the bundle
                // has no ASSETS entry.
                assets = it.getParcelable(ASSETS, Assets::class.java)!!
                token = it.getString(Token, "")
            }else{
                assets = it.getParcelable(ASSETS)!!
                // On older APIs a missing token becomes the text "null" through toString, not the
                // "" default used above.
                token = it.getString(Token).toString()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeFeedViewPagerItemBinding.inflate(inflater, container, false)
        return binding?.root
    }

    companion object {
        const val ASSETS = "assets"
        const val Token = "token"

        /**
         * The system recreates fragments with their arguments bundle, so data passed through here
         * survives recreation, unlike constructor values.
         */
        @JvmStatic
        fun newInstance(assets: Assets, lyfToken: String) =
            ScreenSlideImageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ASSETS, assets)
                    putString(Token, lyfToken)
                }
            }
    }
}
