/*
 * Adds guest home, reservation and join-now text to the inherited LangModel strings, and
 * redeclares the three guest tab labels.
 */
package com.norrotor.asr.models.copyWrite

import androidx.annotation.Keep

@Keep
class LangGuestAccount :LangModel(){

    /**
     * Unlike the inherited strings, these start as null, so callers must handle an unset value.
     */
    var Guest_home_book_title: String? = null
    var Guest_home_book_place_placeholder: String? = null

    var Guest_reservation_title: String? = null
    var Guest_reservation_detail: String? = null
    var Guest_reservation_have_account: String? = null
    var Guest_reservation_sign_in: String? = null
    var Guest_reservation_join: String? = null

    var Join_now_title: String? = null
    var Join_now_description: String? = null
    var Join_now_button: String? = null
    var Join_now_sign: String? = null
    var Join_now_alredy: String? = null

    /**
     * Each override gets its own backing field here, and it keeps the same empty default as the
     * base.
     */
    override var Guest_tab1: String = ""
    override var Guest_tab2: String = ""
    override var Guest_tab3: String = ""
}
