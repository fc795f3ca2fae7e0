/*
 * Callback contract that receives a list of chosen gallery images as EnImagePost values.
 */
package com.norrotor.asr.views.fragments.homefeed.fragment

import com.norrotor.asr.views.fragments.homefeed.model.EnImagePost

interface IPickGalleryImageFragment {
    fun processSelectedImagesList(enImagesList: List<EnImagePost>)

}
