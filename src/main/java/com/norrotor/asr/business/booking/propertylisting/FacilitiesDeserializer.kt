/*
 * Lets Gson accept a JSON array where a Facilities object is expected by turning it into null.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class FacilitiesDeserializer : JsonDeserializer<Facilities> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Facilities? {
        // An array gives null instead of a parse error, and anything else goes to the context.
        if (json != null && json.isJsonArray) return null
        if (context != null) return context.deserialize<Facilities>(json, Facilities::class.java)
        return null
    }
}
