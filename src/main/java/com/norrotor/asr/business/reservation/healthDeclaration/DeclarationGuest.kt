/*
 * A guest on the declaration form: selected guests are submitted, and the readOnly guest supplies
 * pmsMemberId.
 */
package com.norrotor.asr.business.reservation.healthDeclaration

class DeclarationGuest {
    var saluation: String? = null
    var firstname: String? = null
    var lastname: String? = null
    var email: String? = null
    var rmsMemberId: String? = null
    var isPrimary: Boolean? = false

    var readOnly = false
    var selected = false
}
