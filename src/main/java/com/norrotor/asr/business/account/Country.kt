/*
 * Country record with its names in several languages, a dial code and a code.
 */
package com.norrotor.asr.business.account

class Country(
    val name: String,
    val countryEn: String,
    val countryzh: String,
    val dialcode: String,
    val code: String,
    val countryja: String,
    val countryko: String,
    val countryfr: String,
    val countryid: String
)
