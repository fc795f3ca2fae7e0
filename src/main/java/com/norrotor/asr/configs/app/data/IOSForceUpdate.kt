/*
 * Same fields and JSON keys as AndroidForceUpdate: a nullable store id, version text and update
 * flag.
 */
package com.norrotor.asr.configs.app.data

import com.google.gson.annotations.SerializedName

data class IOSForceUpdate(@SerializedName("storeid") var
			  storeid: Int? = null,
						  @SerializedName("version") var
						  version: String? = null,
						  @SerializedName("update") var update:
						  Boolean? = null) {
}
