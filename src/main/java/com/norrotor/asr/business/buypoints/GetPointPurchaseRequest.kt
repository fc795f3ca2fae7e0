/*
 * Data-class equals, hashCode and copy cover only these three values and ignore the inherited ids.
 */
package com.norrotor.asr.business.buypoints

data class GetPointPurchaseRequest(
        val currency: String,
        val language: String,
        val purchaseCode: String) : BaseBuyPointRequest()
