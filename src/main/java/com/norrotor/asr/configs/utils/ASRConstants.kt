/*
 * String keys for selected text, input type, and the selected country code, country name, dialing
 * code and dialing-code hint, plus names for the country, nationality and dialing-code inputs. The
 * values are fixed strings, so a writer and a reader of the same key must use the same constant.
 */
package com.norrotor.asr.configs.utils

object ASRConstants {
    const val SELECTED_TEXT = "SelectedText"
    const val TYPE_OF_INPUT = "TypeOfInput"
    const val SELECTED_COUNTRY_CODE = "SELECTEDCOUNTRYCODE"
    const val SELECTED_COUNTRY_DISPLAY_NAME = "SELECTEDCOUNTRYNAME"
    const val SELECTED_DIALING_CODE = "SELECTEDCOUNTRYDIALCODE"
    const val SELECTED_DIALING_CODE_HINT = "SELECTEDDIALINGCODEHINT"
    const val COUNTRY_INPUT = "Country"
    const val NATIONALITY_INPUT = "nationality"
    const val DIALING_CODE_INPUT = "CountryCode"
}
