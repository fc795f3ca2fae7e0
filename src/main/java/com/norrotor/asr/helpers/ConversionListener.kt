/*
 * Receives AppsFlyer attribution callbacks and prints their contents to standard output; nothing
 * is stored or returned. The conversion and app-open callbacks print a header, then one "key =
 * value" line per entry, and the failure callbacks print their message.
 */
package com.norrotor.asr.helpers

import com.appsflyer.AppsFlyerConversionListener

import java.time.LocalDateTime

class ConversionListener : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        var dataString = "OnConversionDataSuccess:\n"

        // A null map prints only the header and the timestamp. A map with the single entry
        // media=organic prints the header, then "media = organic", then the timestamp line.
        if (conversionData != null) {
            for (attrName in conversionData.keys) {
                val attrValue = conversionData[attrName]
                dataString = "$dataString$attrName = $attrValue\n"
            }
        }

        val currentDateTime = LocalDateTime.now()
        // The device's local date and time when the callback runs, without a zone.
        dataString += "Timestamp:$currentDateTime"
        println(dataString)
    }

    override fun onConversionDataFail(errorMessage: String?) {
        println("OnInstallConversionFailure = $errorMessage")
    }

    /**
     * Unlike the conversion callback, this one adds no timestamp.
     */
    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
        var dataString = "OnAppOpenAttribution:\n"

        if (attributionData != null) {
            for (attrName in attributionData.keys) {
                val attrValue = attributionData[attrName]
                dataString = "$dataString$attrName = $attrValue\n"
            }
        }
        println(dataString)
    }

    override fun onAttributionFailure(errorMessage: String?) {
        println("OnAttributionFailure = $errorMessage")
    }

}
