/*
 * Gson model for a JSON object that holds a vouchers error array.
 */
package com.norrotor.asr.business.buyVoucher.vouchersummary.error

import com.google.gson.annotations.SerializedName

data class ErrorPayload(@SerializedName("vouchers") var vouchers: ArrayList<ErrorVoucher> = ArrayList())
