/*
 * Marks whether a report targets a post or a comment.
 */
package com.norrotor.asr.views.fragments.homefeed.model

enum class ReportType {
    Post,
    Comment
}
