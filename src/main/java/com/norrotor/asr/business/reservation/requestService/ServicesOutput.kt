/*
 * Gson response carrying the property currency, a string conversion rate and the service requests
 * under the capitalized "ServiceRequests" key; each field stays null when its key is absent.
 */
package com.norrotor.asr.business.reservation.requestService

import com.google.gson.annotations.SerializedName

data class ServicesOutput(@SerializedName("propertyCurrency") var propertyCurrency: String? = null,
                          @SerializedName("currencyConversionRate") var currencyConversionRate: String? = null,
                          @SerializedName("ServiceRequests") var serviceRequests: MutableList<ServiceRequest>? = null)
