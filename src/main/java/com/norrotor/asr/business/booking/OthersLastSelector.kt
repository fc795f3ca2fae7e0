/*
 * The sort key is true only for "Others" in any letter case, and false sorts before true, so
 * "Others" comes last.
 */
package com.norrotor.asr.business.booking

object OthersLastSelector : (String) -> Comparable<*> {
    override fun invoke(p1: String): Comparable<*> {
        return p1.equals("Others", true)
    }
}
