/*
 * Left-pads the text of each regex match with zeros to ten characters, e.g. "7" becomes
 * "0000000007"; longer matches are left unchanged.
 */
package com.norrotor.asr.business.booking

import kotlin.text.MatchResult

object RatePlanNameNumberPadder : (MatchResult) -> CharSequence {
    override fun invoke(p1: MatchResult): CharSequence {
        return p1.value.padStart(10,'0')
    }
}
