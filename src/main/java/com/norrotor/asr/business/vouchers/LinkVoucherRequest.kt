/*
 * Adds no fields and reuses every BaseRedeemVoucherRequest property under the same JSON keys.
 */
package com.norrotor.asr.business.vouchers

class LinkVoucherRequest : BaseRedeemVoucherRequest()
