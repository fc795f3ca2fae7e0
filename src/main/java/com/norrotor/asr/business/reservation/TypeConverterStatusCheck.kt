/*
 * Lets Room keep a ReservationStatusCheck in one column as JSON text, with a null column and a
 * null object mapping to each other.
 */
package com.norrotor.asr.business.reservation

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TypeConverterStatusCheck {

    @TypeConverter
    fun fromString(value: String?): ReservationStatusCheck? {
        // A null column returns null before Gson is called.
        if (value == null) {
            return null
        }
        val listType = object : TypeToken<ReservationStatusCheck?>() {}.getType()
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun toString(value: ReservationStatusCheck?): String? {
        if (value == null) {
            return null
        }
        val gson = Gson()
        return gson.toJson(value)
    }
}
