package com.norrotor.asr.views.fragments.reservation.safflockmobilekey

object SaflokLockError {
    var code: Int = 0
        private set
    var description: Int = 0
        private set

    /*
     * Function to return the error code entry matching the given code
     *
     * @param code Error code (Integer)
     * @return Matching error code, or Any_UnknownError if none matches
     */
    fun fromCode(code: Int): SaflokLockErrorCode {
        // Scans every entry in turn. Any unlisted code, including zero, falls through to
        // Any_UnknownError rather than throwing.
        for (errorCode in SaflokLockErrorCode.values()) {
            if (errorCode.code == code) {
                return errorCode
            }
        }
        // return default value
        return SaflokLockErrorCode.Any_UnknownError
    }
}
