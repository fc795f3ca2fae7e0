/*
 * Lets Room keep a list of CardSupported in one text column. Writing turns the list into JSON with
 * Gson, and reading parses it back. Reading gives an empty list when the column is null or when
 * the stored value parses to null.
 */
package com.norrotor.asr.business.reservation.propertyInfoDataBase

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrotor.asr.business.reservation.CardSupported

class CardConverter {

    @TypeConverter
    fun stringToSomeObjectList(data:String?) : ArrayList<CardSupported> {

        if(data == null) {

            return ArrayList()
        }

        val listType = object : TypeToken<ArrayList<CardSupported>>() {}.type
        val gson = Gson()
        return gson.fromJson(data,listType) ?: ArrayList()
    }

    @TypeConverter
    fun someObjectListToString(cards : ArrayList<CardSupported>?) : String {

        val gson = Gson()

        return gson.toJson(cards)
    }
}
