/*
 * Holds a single string value that defaults to empty when not given.
 */
package com.norrotor.asr.configs.app.data

data class Chinapipl(val value: String = "") {
}
