/*
 * Pairs a salutation key with its value, and equality compares both.
 */
package com.norrotor.asr.business.account

data class SalutationModel(val key: String, val value: String)
