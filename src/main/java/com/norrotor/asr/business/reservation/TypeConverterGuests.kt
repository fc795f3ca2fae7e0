/*
 * Lets Room keep a Guests list in one column as JSON text.
 */
package com.norrotor.asr.business.reservation

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TypeConverterGuests {

    @TypeConverter
    fun fromString(value: String) : List<Guests> {
        // The anonymous TypeToken keeps the List<Guests> type, so Gson builds Guests objects, not
        // maps.
        val listType = object : TypeToken<List<Guests>>(){}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun toString(value: List<Guests>) : String {
        val gson = Gson()
        return gson.toJson(value)
    }
}
