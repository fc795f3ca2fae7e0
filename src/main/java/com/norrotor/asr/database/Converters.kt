/*
 * Room type converters that store an ArrayList<String> as a JSON array string through Gson and
 * read it back.
 */
package com.norrotor.asr.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {

    @TypeConverter
    fun fromString(value: String?): ArrayList<String> {
        // Null or empty column text gives an empty list, as does JSON that parses to null.
        if (value.isNullOrEmpty()) return ArrayList()
        val listType = object : TypeToken<ArrayList<String>>() {}.type
        return Gson().fromJson<ArrayList<String>>(value, listType) ?: ArrayList()
    }

    @TypeConverter
    fun fromArrayList(list: ArrayList<String>?): String? {
        // A null list is stored as NULL, but it reads back as an empty list.
        return list?.let { Gson().toJson(it) }
    }
}
