/*
 * Opens the system photo picker for images as soon as its view is created. It forwards the chosen
 * URIs to the listener given in the constructor, then leaves by dispatching a back press.
 */
package com.norrotor.asr.views.fragments.homefeed.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.norrotor.asr.MainActivity
import com.norrotor.asr.views.fragments.ASRBaseFragment

class PhotoPickerFragment(private val listener: IPhotoPickerFragment,private val maxAllowedSelection:Int) : ASRBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        resultLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) //launch

        return super.onCreateView(inflater, container, savedInstanceState)


    }


    /**
     * Registered in a property initializer, at construction time, which is early enough for
     * registerForActivityResult. maxAllowedSelection caps how many images can be picked, and the
     * contract requires it to be above 1.
     */
    private var resultLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxAllowedSelection)) { uris ->
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (uris != null) {
                listener.processSelectedImages(uris)
                Log.d("PhotoPicker", "Selected URI: $uris")
            } else {
                Log.d("PhotoPicker", "No media selected")
            }
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
}
