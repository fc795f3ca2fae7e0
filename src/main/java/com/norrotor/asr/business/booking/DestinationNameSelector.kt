/*
 * Sort-key selector that returns the string itself, so strings keep their natural order.
 */
package com.norrotor.asr.business.booking

object DestinationNameSelector : (String) -> Comparable<*> {
    override fun invoke(p1: String): Comparable<*> {
        return p1
    }
}
