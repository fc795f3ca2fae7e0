/*
 * One selectable travel reason; data-class equality compares reason, id and selected.
 */
package com.norrotor.asr.business.reservation.healthDeclaration

data class TravelReason(var reason: String? = null,
                        var id: String? = null,
                        var selected: Boolean? = null)
