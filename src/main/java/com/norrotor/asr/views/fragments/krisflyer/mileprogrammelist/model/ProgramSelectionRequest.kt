/*
 * Request fields for a message id, member id and language, all with default values.
 */
package com.norrotor.asr.views.fragments.krisflyer.mileprogrammelist.model

data class ProgramSelectionRequest(
    var messageId :String = "",
    var memberId : String = "",
    var language : String = "",
    )
