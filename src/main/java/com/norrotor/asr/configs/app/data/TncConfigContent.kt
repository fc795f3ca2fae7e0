/*
 * Holds a parsed url and title, both empty by default.
 */
package com.norrotor.asr.configs.app.data

import com.google.gson.annotations.SerializedName

class TncConfigContent {
    @SerializedName("url")
    var url: String = ""
    /**
     * Unannotated, so Gson matches a key named isCheckBoxCheck; otherwise false.
     */
    var isCheckBoxCheck = false

    @SerializedName("title")
    var title: String = ""
}
