/*
 * Stateless decoder that reads the payload by fixed index. Each reason method first checks
 * didUnlock, so the unlocked reasons and the not-unlocked reasons never both apply, and the other
 * side returns its not-applicable constant.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy.lockinterpreter

/**
 * Reads a lock's opening status payload: [0] result data format, [1] access control system, [2] reader battery,
 * [3] did unlock (0 = no), [4] reason, [5..6] detailed reason (big-endian). Missing bytes read as -1.
 */
object ByteArrayHelper {
    private const val UNLOCKED = 3
    private const val REASON = 4
    private const val DETAILED_REASON = 5

    /**
     * Masking with 0xFF reads bytes as unsigned, so 0xFF gives 255, not -1. A result of -1 only
     * marks an index past the end.
     */
    private fun byteAt(payload: ByteArray, index: Int): Int =
        if (index < payload.size) payload[index].toInt() and 0xFF else -1

    /**
     * Needs both bytes to be present, and bytes 0x01 and 0x2C combine to 300.
     */
    private fun shortAt(payload: ByteArray, index: Int): Int =
        if (index + 1 < payload.size) (byteAt(payload, index) shl 8) or byteAt(payload, index + 1) else -1

    /**
     * A missing byte reads as -1 and a 0 byte means no, so both count as not unlocked.
     */
    fun didUnlock(payload: ByteArray): Boolean = byteAt(payload, UNLOCKED) > 0

    fun unlockReason(payload: ByteArray): UnlockReason =
        if (didUnlock(payload)) UnlockReason.fromInt(byteAt(payload, REASON)) else UnlockReason.NOT_APPLICABLE

    fun detailedUnlockReason(payload: ByteArray): DetailedUnlockReason =
        if (didUnlock(payload)) DetailedUnlockReason.fromInt(shortAt(payload, DETAILED_REASON)) else DetailedUnlockReason.NOT_APPLICABLE

    fun didNotUnlockReason(payload: ByteArray): DidNotUnlockReason =
        if (didUnlock(payload)) DidNotUnlockReason.NOT_APPLICABLE else DidNotUnlockReason.fromInt(byteAt(payload, REASON))

    fun detailedDidNotUnlockReason(payload: ByteArray): DetailedDidNotUnlockReason =
        if (didUnlock(payload)) DetailedDidNotUnlockReason.NOTAPPLICABLE else DetailedDidNotUnlockReason.fromInt(shortAt(payload, DETAILED_REASON))
}
