/*
 * Pairs a language code with its display name, both defaulting to empty.
 */
package com.norrotor.asr.business.account

class Language(
    var code: String = "",
    var name: String = "",
)
