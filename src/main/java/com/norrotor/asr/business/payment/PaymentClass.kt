/*
 * Declares an empty class with no members, state or behavior.
 */
package com.norrotor.asr.business.payment

class PaymentClass {
}
