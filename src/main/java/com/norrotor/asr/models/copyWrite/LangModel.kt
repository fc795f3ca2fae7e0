/*
 * Holds app-wide text entries as mutable string properties that start empty, and LangGuestAccount
 * builds on it. @Keep stops code shrinkers from removing or renaming the class and its members.
 * Only the three tab labels are open for subclasses to override.
 */
package com.norrotor.asr.models.copyWrite

import androidx.annotation.Keep

@Keep
open  class LangModel {

    open var Guest_tab1: String = ""
    open var Guest_tab2: String = ""
    open var Guest_tab3: String = ""


    /**
     * These are non-null with an empty default, so an unset entry reads as empty text rather than
     * null.
     */
    var Unexpected_error_popup_title: String = ""
    var Unexpected_error_popup_message: String = ""
    var Genric_Success_message: String = ""
    var Go_green_ok: String = ""
    var web_view_title_ascott_star_rewards: String = ""
    var Report_defect_gallery_cancel: String = ""
    var Country_list_search_by_country_name: String = ""
    var Country_list_search_by_property_name: String = ""
    var Country_list_all_countries: String = ""
    var Country_list_frequent_countries: String = ""
    var Property_list_all_properties: String = ""

    var Navigate_to_browser_popup_title: String = ""
    var Navigate_to_browser_popup_message: String = ""
    var Webview_popup_yes: String = ""
    var Webview_popup_no: String = ""

    var Application_title: String = ""


    var Application_No_internet_connection: String  = ""
}
