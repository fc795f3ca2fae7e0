/*
 * Gson model holding a store id, version text and update flag; each field stays null when its JSON
 * key is missing.
 */
package com.norrotor.asr.configs.app.data

import com.google.gson.annotations.SerializedName

data class AndroidForceUpdate(@SerializedName("storeid") var
								   storeid: Int? = null,
							  @SerializedName("version") var
							  version: String? = null,
							  @SerializedName("update") var update:
							  Boolean? = null) {
}
