/*
 * Gson deserializer for Susstainable that returns null for a primitive JSON value and passes any
 * other element to the context.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SustainableDeserializer : JsonDeserializer<Susstainable?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Susstainable? {
        // A string, number or boolean cannot fill the object, so it gives null.
        return if (json?.isJsonPrimitive == true) {
            null
        } else {
            context?.deserialize(json, Susstainable::class.java)
        }
    }
}
