/*
 * Converts a list of SupportedCards to a JSON string and back with Gson, creating a new Gson
 * instance on each call.
 */
package com.norrotor.asr.business.buyVoucher

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrotor.asr.business.buypoints.SupportedCards
import java.lang.reflect.Type

class TYpeConverterForSupportedCard {

    fun fromString(value: String): ArrayList<SupportedCards> {
        // An anonymous TypeToken subclass keeps the generic element type that a plain ArrayList
        // class reference would lose.
        val listType: Type = object : TypeToken<ArrayList<SupportedCards>>() {}.type
        val gson = Gson()
        return gson.fromJson(value, listType)
    }

    /**
     * Because it takes an argument, this overloads Any.toString rather than overriding it.
     */
    fun toString(value: ArrayList<SupportedCards>): String {
        val gson = Gson()
        return gson.toJson(value)
    }
}
