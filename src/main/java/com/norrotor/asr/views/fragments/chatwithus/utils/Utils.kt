/*
 * Helpers for the chat screens. They create a temporary JPEG file in app-private storage and keep
 * its path in the shared currentPhotoPath, parse ints leniently, measure a bitmap's JPEG size,
 * build an MD5 hex digest, map a status string to a localized label, and shrink a bitmap to JPEG
 * bytes. currentPhotoPath stays empty until createImageFile runs, and each later call overwrites
 * it.
 */
package com.norrotor.asr.views.fragments.chatwithus.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.norrotor.asr.R
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.views.fragments.chatwithus.chatconversation.model.ServiceRequestStatus
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest

object Utils {
    fun createImageFile(context: Context): File {
        val randomName = Utility.getUniqueId()
        val fileNamePrefix = "JPEG_" + randomName + "_"
        // Images go under the TempImages subfolder of the app's internal files directory.
        val storageDir = File(context.filesDir, "TempImages")

        if (!storageDir.exists()) {
            storageDir.mkdir()
        }
        // createTempFile inserts random characters between the prefix and ".jpg", so repeated
        // calls never reuse a name.
        val image = File.createTempFile(fileNamePrefix, ".jpg", storageDir)
        currentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Returns defaultVal for empty, non-numeric or out-of-range input, e.g. "12a" or "99999999999"
     * give defaultVal, while "007" gives 7.
     */
    fun convertStringToInt(input: String, defaultVal: Int): Int {
        var number = defaultVal
        try {
            if (input.isNotEmpty()) {
                number = Integer.parseInt(input)
            }
        } catch (e: NumberFormatException) {
        }
        return number
    }

    fun getImageSizeInBytes(bitmap: Bitmap): Long {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // The size comes from an in-memory JPEG encode at quality 100, not from the bitmap's
        // memory use or any file on disk.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        return byteArrayOutputStream.toByteArray().size.toLong()
    }

    fun calculateMD5Hash(input: String): String {
        val md5 = MessageDigest.getInstance("MD5")
        // Encoding as US-ASCII replaces non-ASCII characters, so inputs differing only in those
        // characters hash the same.
        val messageDigest = md5.digest(input.toByteArray(charset("US-ASCII")))
        val hexString = StringBuilder()
        for (i in messageDigest.indices) {
            // Each byte becomes two lowercase hex digits, with negative bytes read as unsigned,
            // giving 32 characters in all.
            hexString.append(String.format("%02x", messageDigest[i]))
        }
        return hexString.toString()
    }

    /**
     * Comparison is exact and case-sensitive, and a null or unrecognized status shows the "new"
     * label.
     */
    fun getLyfGardTicketStatus(status: String?, context: Context): String? {
        if (status == null) {
            return context.getString(R.string.Mlg_status_new)
        }
        return when {
            status.toString() == ServiceRequestStatus.INPROGRESS.toString() -> {
                context.getString(R.string.Mlg_status_inprogress)
            }
            status.toString() == ServiceRequestStatus.CLOSED.toString() -> {
                context.getString(R.string.Mlg_status_closed)
            }
            status.toString() == ServiceRequestStatus.NEW.toString() -> {
                context.getString(R.string.Mlg_status_new)
            }
            else -> {
                context.getString(R.string.Mlg_status_new)
            }
        }
    }

    /**
     * The bitmap is decoded from imagePath unless isFromPhotoPicker is true, in which case
     * bitMapValue must be non-null.
     */
    fun compressAndUploadImage(imagePath: String, bitMapValue: Bitmap? = null, isFromPhotoPicker: Boolean = false): ByteArray {
        val originalBitmap = if (!isFromPhotoPicker){
            BitmapFactory.decodeFile(imagePath)
        }else{
            bitMapValue
        }

        // Scale to fit 1280x720, keeping the aspect ratio
        val maxWidth = 1280
        val maxHeight = 720
        val originalWidth = originalBitmap!!.width
        val originalHeight = originalBitmap.height

        val widthRatio = maxWidth.toFloat() / originalWidth.toFloat()
        val heightRatio = maxHeight.toFloat() / originalHeight.toFloat()
        // The smaller ratio keeps both sides within bounds, e.g. 4000x3000 gives 0.32 and 0.24, so
        // 0.24 yields 960x720, while 640x360 is scaled up by 2 to 1280x720.
        val ratio = if (widthRatio < heightRatio) widthRatio else heightRatio

        val newWidth = (originalWidth * ratio).toInt()
        val newHeight = (originalHeight * ratio).toInt()

        val resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true)

        val byteArrayOutputStream = ByteArrayOutputStream()
        // Quality 60 trades detail for a smaller upload.
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream)

        return byteArrayOutputStream.toByteArray()
    }

    var currentPhotoPath: String = ""

}
