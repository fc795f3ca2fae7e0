/*
 * Two key states; the trailing comma after the last constant is legal Kotlin.
 */
package com.norrotor.asr.business.mobilekeys

enum class MobileKeyStatusType {
    RequestForKey,
    ReadyForUnlock,
}
