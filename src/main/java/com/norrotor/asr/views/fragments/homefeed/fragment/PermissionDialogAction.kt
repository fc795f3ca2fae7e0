/*
 * Acts as the no-argument action of a permission prompt in the post detail screen. For the camera,
 * once the stored cameraPermission flag is true, it opens this app's system settings page;
 * otherwise it asks for the missing permissions. The gallery works the other way round: on the
 * first run it stores galleryPermission and calls galleryImageViewClick, and on later runs it
 * requests the missing permissions. Both requests use code 5001.
 */
package com.norrotor.asr.views.fragments.homefeed.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.core.app.ActivityCompat

import com.norrotor.asr.helpers.SharedPreferencesHelper

class PermissionDialogAction(private val isCamera: Boolean,private val fragment: HomeFeedPostDetailFragment,private val missingPermissions: List<String>) : () -> Unit {
    override fun invoke() {
        if (isCamera) {
            if (SharedPreferencesHelper.getInstance(fragment.requireContext()).getBoolean("cameraPermission", false)) {
                try {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package URI limits the settings page to this app.
                    val uri = Uri.fromParts("package", fragment.requireActivity().packageName, null)
                    intent.data = uri
                    fragment.requireActivity().startActivity(intent)
                } catch (exp: ActivityNotFoundException) {
                    //NOP
                }
            } else {
                // Requested through the activity, so the result is delivered to the activity
                // rather than the fragment.
                ActivityCompat.requestPermissions(fragment.requireActivity(), missingPermissions.toTypedArray(), 5001)
            }
        } else {
            if (SharedPreferencesHelper.getInstance(fragment.requireContext()).getBoolean("galleryPermission", false)) {
                ActivityCompat.requestPermissions(fragment.requireActivity(), missingPermissions.toTypedArray(), 5001)
            } else {
                SharedPreferencesHelper.getInstance(fragment.requireContext()).saveBoolean("galleryPermission", true)
                fragment.galleryImageViewClick()
            }
        }
    }
}
