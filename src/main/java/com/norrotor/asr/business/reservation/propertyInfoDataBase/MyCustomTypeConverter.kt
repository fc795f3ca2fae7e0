/*
 * Room type converter that stores a list of ApartmentDetails as one JSON text column through Gson.
 */
package com.norrotor.asr.business.reservation.propertyInfoDataBase

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrotor.asr.business.reservation.ApartmentDetails

class MyCustomTypeConverter {

    @TypeConverter
    fun stringToSomeObjectList(data:String?) : ArrayList<ApartmentDetails> {

        if(data == null) {

            return ArrayList()
        }

        // The anonymous TypeToken subclass keeps the element type past erasure, so Gson builds
        // ApartmentDetails objects rather than generic maps.
        val listType = object : TypeToken<ArrayList<ApartmentDetails>>() {}.type
        // Any exception from parsing, such as malformed JSON, is caught and read as an empty list,
        // so it does not make the read throw.
        return try {
            val gson = Gson()
            gson.fromJson(data,listType)
        } catch (e: Exception) {
            ArrayList()
        }
    }

    @TypeConverter
    fun someObjectListToString(apartments : ArrayList<ApartmentDetails>?) : String {

        val gson = Gson()

        return gson.toJson(apartments)
    }
}
