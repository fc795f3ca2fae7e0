/*
 * Holds one string value that is empty unless supplied.
 */
package com.norrotor.asr.configs.app.data

data class Inappterms(
    val value: String = ""
)
