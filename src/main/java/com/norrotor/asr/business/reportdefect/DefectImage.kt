/*
 * Gson-mapped holder for one defect image identifier under key imageId.
 */
package com.norrotor.asr.business.reportdefect

import com.google.gson.annotations.SerializedName

data class DefectImage (
    @SerializedName("imageId") var imageId: String,
)
