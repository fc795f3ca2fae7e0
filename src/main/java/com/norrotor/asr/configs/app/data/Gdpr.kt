/*
 * Same shape as Chinapipl: one string value, empty unless supplied.
 */
package com.norrotor.asr.configs.app.data

data class Gdpr(val value: String = "") {
}
