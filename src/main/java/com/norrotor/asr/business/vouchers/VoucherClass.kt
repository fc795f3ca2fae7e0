/*
 * Declares an empty class with no fields or behaviour.
 */
package com.norrotor.asr.business.vouchers

class VoucherClass{
}
