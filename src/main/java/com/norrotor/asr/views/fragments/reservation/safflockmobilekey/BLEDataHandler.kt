package com.norrotor.asr.views.fragments.reservation.safflockmobilekey

import android.content.Context
import com.norrotor.asr.R
import com.norrotor.asr.business.mobilekeys.saflok.SafflokKeyUtils

/** Reads a Saflok lock's LC message: the first byte is the result, 0 for access granted, else a Saflok error code. */
class BLEDataHandler(private val data: ByteArray) {
    val messageString: String = SafflokKeyUtils.dataToByteString(data)
    val errorCode: Int = if (data.isEmpty()) SaflokLockErrorCode.Any_UnknownError.code else data[0].toInt() and 0xFF

    fun isAccessGranted(): Boolean = data.isNotEmpty() && errorCode == 0

    fun getInterpretedMessageString(context: Context): String =
        if (isAccessGranted()) context.getString(R.string.Mobile_key_unlock_successful_door_unlocked)
        else context.getString(R.string.Mobile_key_retry_error_unable_to_unlock_door) + " (" + SaflokLockError.fromCode(errorCode).name + ")"
}
