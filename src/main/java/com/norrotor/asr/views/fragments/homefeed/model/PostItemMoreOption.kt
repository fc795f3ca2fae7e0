/*
 * IActionItem menu entry tagged with a PostOption, starting disabled, unchosen and at zero.
 */
package com.norrotor.asr.views.fragments.homefeed.model

class PostItemMoreOption : IActionItem {
    /**
     * Defaults to MutePostNotification until a caller sets another option.
     */
    var postOption: PostOption = PostOption.MutePostNotification
    override var id: Int = 0
    override var position: Int = 0
    override var displayText: String = ""
    override var enable: Boolean = false
    override var hasChoosen: Boolean = false
    override var alignTextCenter: Boolean = false
}
