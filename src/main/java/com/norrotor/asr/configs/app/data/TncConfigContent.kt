package com.norrotor.asr.configs.app.data

import com.google.gson.annotations.SerializedName

/**
 * Field initializers run on construction, so a missing url or title reads as "".
 */
class TncConfigContent {
    @SerializedName("url")
    var url: String = ""
    /**
     * Although it has no annotation, Gson still maps this non-transient field under its own name.
     */
    private var isCheckBoxCheck = false

    @SerializedName("title")
    var title: String = ""
    fun isCheckBoxCheck(): Boolean {
        return isCheckBoxCheck
    }

    fun setCheckBoxCheck(checkBoxCheck: Boolean) {
        isCheckBoxCheck = checkBoxCheck
    }
}
