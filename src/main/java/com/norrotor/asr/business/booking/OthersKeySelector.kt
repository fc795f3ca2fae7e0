package com.norrotor.asr.business.booking

// Sort key that places "Others" after every other destination.
object OthersKeySelector : (String) -> Comparable<*> {
    /**
     * The match ignores case, so "OTHERS" and "others" also go last.
     */
    override fun invoke(value: String): Comparable<*> {
        return value.equals("Others", true)
    }
}
