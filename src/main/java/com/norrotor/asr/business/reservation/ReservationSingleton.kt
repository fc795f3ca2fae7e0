/*
 * Keeps one process-wide copy of the latest member reservation response and property details,
 * reached through getInstance. Both start as empty defaults so readers never get null.
 */
package com.norrotor.asr.business.reservation

class ReservationSingleton private constructor() {

    private var reservations: MemberReservationResponse = MemberReservationResponse("", "", arrayListOf())
    private var propertyDetails: PropertyDetails = PropertyDetails()

    fun getReservation(): MemberReservationResponse = reservations
    /**
     * A null argument is ignored and the previous response is kept.
     */
    fun saveReservation(reservationInfo: MemberReservationResponse?) {
        reservationInfo?.let { reservations = it }
    }

    fun getPropertyDetails(): PropertyDetails = propertyDetails
    fun setPropertyDetails(propertyDetails: PropertyDetails?){
        propertyDetails?.let { this.propertyDetails = it }
    }

    companion object {
        /**
         * Volatile makes a completed assignment visible to threads that take the unlocked first
         * check.
         */
        @Volatile
        private var instance: ReservationSingleton? = null

        // Lazily created with double-checked locking
        fun getInstance(): ReservationSingleton =
            instance ?: synchronized(this) {
                // Re-checking inside the lock stops two threads that both saw null from creating
                // separate instances.
                instance ?: ReservationSingleton().also { instance = it }
            }
    }

}
