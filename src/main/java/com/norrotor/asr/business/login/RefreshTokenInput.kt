/*
 * Mutable refresh-request body; reading any field before assigning it throws.
 */
package com.norrotor.asr.business.login

class RefreshTokenInput {
    lateinit var action: String
    lateinit var token: String
    lateinit var refreshToken: String
}
