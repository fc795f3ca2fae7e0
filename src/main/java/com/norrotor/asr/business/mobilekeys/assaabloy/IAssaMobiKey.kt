/*
 * Lets an implementer be handed an AssaMobiKeyApi instance through setupApi.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy

interface IAssaMobiKey {
    fun setupApi(api:AssaMobiKeyApi)
}
