/*
 * A selectable entry with a title, an id and a mutable selection flag.
 */
package com.norrotor.asr.views.fragments.krisflyer.mileprogrammelist.model

data class ProgrammeSelectionItem(val title: String, val id: String,var isSelected:Boolean)
