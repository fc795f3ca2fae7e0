/*
 * Immutable holder of a member's tier code, activation, id and existence flags.
 */
package com.norrotor.asr.business.signup

data class UserExistenceOutput(val tierCode:Int,
											  val activated: Boolean,
											  val memberId: String,val exist:Boolean)
