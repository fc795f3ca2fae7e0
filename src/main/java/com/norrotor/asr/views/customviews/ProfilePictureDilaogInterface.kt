/*
 * Three callbacks for the camera, library and remove-photo choices of a profile picture dialog.
 */
package com.norrotor.asr.views.customviews

interface ProfilePictureDilaogInterface {
    fun CameraClickhandle()
    fun libraryClickHandle()
    fun removePhotoHandle()
}
