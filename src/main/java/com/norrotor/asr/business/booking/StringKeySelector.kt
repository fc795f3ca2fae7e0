package com.norrotor.asr.business.booking

/**
 * Returns the string itself as its sort key, giving case-sensitive lexicographic order.
 */
object StringKeySelector : (String) -> Comparable<*> {
    override fun invoke(value: String): Comparable<*> {
        return value
    }
}
