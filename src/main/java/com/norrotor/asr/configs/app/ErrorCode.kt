/*
 * Collects error codes as constants. Most are strings of three-digit codes, plus "invalid" and
 * "expired" for vouchers. Error326, Error999 and the account and token codes from 1001 to 1506 are
 * Ints. A code must be compared with a constant of the same type, because the string "326" never
 * equals the Int 326.
 */
package com.norrotor.asr.configs.app

class ErrorCode{
    companion object{

        const val Error242 = "242"
        const val Error308 = "308"
        const val Error317 = "317"
        const val Error319 = "319"
        /**
         * An Int, unlike the string codes around it.
         */
        const val Error326 = 326
        const val Error329 = "329"
        /**
         * Its value is its own name, unlike the next constant, which holds "329_Case7".
         */
        const val Error329_Case6 = "Error329_Case6"
        const val Error329_Case7 = "329_Case7"
        const val Error330 = "330"
        const val Error331 = "331"
        const val Error332 = "332"
        const val Error333 = "333"
        const val Error334 = "334"
        const val Error335 = "335"
        const val Error336 = "336"
        const val Error337 = "337"
        const val Error360 = "360"
        const val Error361 = "361"
        const val Error362 = "362"
        const val Error363 = "363"
        const val Error365 = "365"
        const val Error366 = "366"
        const val Error367 = "367"
        const val Error369 = "369"
        const val Error370 = "370"
        const val Error371 = "371"
        const val Error374 = "374"
        const val Error375 = "375"
        const val Error377 = "377"
        const val Error378 = "378"
        const val Error379 = "379"
        const val Error381 = "381"
        const val Error382 = "382"
        const val Error383 = "383"
        const val Error384 = "384"
        const val Error385 = "385"
        const val Error400 = "400"
        const val Error500 = "500"
        const val Error900 = "900"
        //Voucher code is not valid.
        const val VoucherInvalid = "invalid"
        //Voucher code has expired.
        const val VoucherExpired = "expired"
        const val Error901 = "901"
        const val Error902 = "902"
        const val Error903 = "903"

        /**
         * An Int, so it only matches numeric codes.
         */
        const val Error999 = 999

        /**
         * Account and token codes from here on are Ints in the 1000s and are listed out of numeric
         * order, so 1503 comes after 1506.
         */
        const val PasswordRequired = 1001

        const val InvalidUsernameOrPassword = 1500

        const val AccountNotActivated = 1504

        const val AccountLocked = 1505

        const val AccountDeactivated = 1506

        const val RefreshTokenInvalid = 1503

        const val TokenInvalid = 1502
    }
}
