/*
 * Declares mutable properties that each implementer must provide: a chosen flag, position, display
 * text, id, an enabled flag and a text-centering flag.
 */
package com.norrotor.asr.views.fragments.homefeed.model

interface IActionItem {
    var hasChoosen: Boolean
    var position: Int
    var displayText: String
    var id: Int
    var enable: Boolean
    var alignTextCenter: Boolean
}
