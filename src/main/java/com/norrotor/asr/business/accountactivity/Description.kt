/*
 * Voucher details with a nullable title and purchaser email, and a quantity that defaults to zero.
 */
package com.norrotor.asr.business.accountactivity

class Description() {
    var voucherTitle: String? = null
    var purchaserEmail: String? = null
    var quantity=0
}
