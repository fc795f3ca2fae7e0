/*
 * Converts a city list to and from JSON text with Gson, and the TypeToken keeps the
 * ArrayList<City> element type that erasure would otherwise lose.
 */
package com.norrotor.asr.business.populardestination

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class TypeConverterCities {

    fun fromString(value: String): ArrayList<City> {

        val listType: Type = object : TypeToken<ArrayList<City>>() {}.type
        return Gson().fromJson(value, listType)
    }

    fun toString(value: ArrayList<City>): String {

        val gson = Gson()
        return gson.toJson(value)
    }

}
