/*
 * Callback contract that receives the image URIs chosen in the photo picker.
 */
package com.norrotor.asr.views.fragments.homefeed.fragment

import android.net.Uri

interface IPhotoPickerFragment {
    fun processSelectedImages(uris: List<Uri>)

}
