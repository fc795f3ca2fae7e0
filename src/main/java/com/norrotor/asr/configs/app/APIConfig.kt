/*
 * Holds shared settings: connect, read and write timeouts of 60 seconds, a limit of three refresh
 * retries, and marker strings wrapped in double hashes.
 */
package com.norrotor.asr.configs.app

class APIConfig{
    companion object{

        const val CONNECT_TIMEOUT_VALUE_IN_SECONDS = 60L
        const val READ_TIMEOUT_VALUE_IN_SECONDS = 60L
        const val WRITE_TIMEOUT_VALUE_IN_SECONDS = 60L

        const val RETRY_REFRESH_MAX_ATTEMPTS = 3
        const val DaysCount="##Days##"
        const val Points="##POINTS##"
        const val NumberOffDays="##NoOfDays##"
    }
}
