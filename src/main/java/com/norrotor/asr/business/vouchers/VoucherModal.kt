/*
 * Holds one voucher's display details and booking limits as mutable fields, and is
 * Java-serializable so it can be written through object streams. Most text fields start as null,
 * the numeric limits start at zero, and the lists start empty. The nonBooking flag is derived from
 * voucherType on each read and is never stored.
 */
package com.norrotor.asr.business.vouchers

import com.norrotor.asr.business.offer.ParticipatingProperty
import java.io.Serializable

// Serializable class implementation
class VoucherModal : Serializable {
    var bookFrom: String? = null
    var bookTo: String? = null
    var category: String? = null
    var complimentary: String? = null
    var description: String? = null
    var expiryDate: String? = null
    var imageUrl: String? = null
    var issuedDate: String? = null
    var promoCode: String? = null
    var redemptionDate: String? = null
    var status: String? = null
    var statusText: String? = null
    var stayFrom: String? = null
    var stayTo: String? = null
    var tncURL: String? = null
    var transferable: String? = null
    var voucherCode: String? = null
    var voucherEnTitle: String? = null
    var voucherProgrammeCode: String? = null
    var voucherTitle: String? = null
    var voucherType: String? = null
    /**
     * These numbers are nullable but start at 0, so they are null only after an explicit
     * assignment.
     */
    var discountPercentage: Double? = 0.0
    var maxDiscountedAmount: Double? = 0.0
    var voucherAmount: Double? = 0.0
    var minNight: Int? = 0
    var fixedNight: Int? = 0
    var noOfPax: Int? = 0
    var minSpent: Double? = 0.0
    var freeNight: Int? = 0
    /**
     * Unlike the other text fields, this one is non-null and starts empty.
     */
    var termsAndConditions: String = ""
    var listParticipatingProperties: List<ParticipatingProperty> = ArrayList()
    var propertyCode: ArrayList<String> = ArrayList()


    /**
     * True for any voucherType except exactly "booking", including null; for example, "Booking"
     * also gives true.
     */
    val nonBooking: Boolean
        get() = "booking" != voucherType

}
