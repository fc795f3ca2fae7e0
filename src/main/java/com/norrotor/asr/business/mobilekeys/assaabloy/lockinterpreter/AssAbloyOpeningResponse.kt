/*
 * Turns the bytes a lock sends back after an opening attempt into Android string resource IDs that
 * explain why the door opened or stayed shut. Each of the four functions passes the raw ByteArray
 * to ByteArrayHelper, which returns a reason enum value, and a when expression maps that value to
 * an R.string ID. Two functions cover successful openings and two cover refusals; in each pair one
 * reads a coarse reason and the other a detailed one. The object keeps no fields, so the functions
 * share no state and can be called in any order.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy.lockinterpreter

import com.norrotor.asr.R

/**
 * The Int each function returns is a string resource ID to show to the user, not a code that came
 * from the lock.
 */
object AssAbloyOpeningResponse {

    /**
     * DidUnlock Reason
     */
    fun parseDidUnlockResponse(response: ByteArray): Int {
        // ByteArrayHelper reads the reason out of the bytes. Any value not listed below, even one
        // the enum defines, returns error_unlock_not_applicable instead of throwing.
        return when (ByteArrayHelper.unlockReason(response)) {
            UnlockReason.OPENED_BY_GUEST_KEY -> R.string.did_unlock_reason_opened_with_guest_card

            UnlockReason.OPENED_BY_STAFF_KEY -> R.string.did_unlock_reason_opened_by_staff_card

            UnlockReason.OPENEDBY_SPECIAL_KEY -> R.string.did_unlock_reason_opened_by_special_card

            else -> R.string.error_unlock_not_applicable
        }
    }

    /**
     * Works like parseDidUnlockResponse but reads the detailed reason, so different enums can land
     * on one string. For example, OPENING_WITH_GUEST_CARD here and OPENED_BY_GUEST_KEY above both
     * give did_unlock_reason_opened_with_guest_card.
     */
    fun parseDetailedDidUnlockResponse(response: ByteArray): Int {
        return when (ByteArrayHelper.detailedUnlockReason(response)) {
            DetailedUnlockReason.OPENING_WITH_GUEST_CARD -> R.string.did_unlock_reason_opened_with_guest_card

            DetailedUnlockReason.OPENING_WITH_GUEST_SUITE_CARD -> R.string.did_unlock_reason_opened_with_guest_suite_card

            DetailedUnlockReason.OPENING_BY_GUEST_IN_COMMON_ROOM -> R.string.did_unlock_reason_opening_by_guest_in_common_room

            DetailedUnlockReason.OPENING_WITH_FUTURE_ARRIVAL_CARD -> R.string.did_unlock_reason_opened_with_future_arrival_card

            DetailedUnlockReason.OPENING_WITH_ONE_TIME_CARD -> R.string.did_unlock_reason_opened_with_one_time_card

            DetailedUnlockReason.OPENING_BY_GUEST_IN_ENTRANCE_DOOR -> R.string.did_unlock_reason_opened_by_guest_in_entrance_door

            // Reuses the staff-card string from the coarse map, so the user sees the same text
            // from either parser.
            DetailedUnlockReason.OPENING_WITH_STAFF_CARD -> R.string.did_unlock_reason_opened_by_staff_card

            // Setting stand-open is reported as a reason the door unlocked, with its own message.
            DetailedUnlockReason.STAND_OPEN_SET -> R.string.did_unlock_reason_stand_open_set

            else -> R.string.error_unlock_not_applicable
        }
    }

    /**
     * DidNotUnlock Reason
     */
    fun parseDidNotUnlockResponse(response: ByteArray): Int {
        // Maps the coarse refusal reasons. The fallback is the same error string the unlock
        // parsers use, so that ID alone does not show which parser failed to match.
        return when (ByteArrayHelper.didNotUnlockReason(response)) {
            DidNotUnlockReason.KEY_IS_OVERRIDDEN -> R.string.did_not_unlock_reason_card_is_overridden

            DidNotUnlockReason.KEY_IS_NOT_VALID_YET -> R.string.did_not_unlock_reason_not_yet_valid

            DidNotUnlockReason.KEY_HAS_EXPIRED -> R.string.did_not_unlock_reason_has_expired

            DidNotUnlockReason.KEY_IS_CANCELLED -> R.string.did_not_unlock_reason_is_cancelled

            DidNotUnlockReason.KEY_GROUP_IS_BLOCKED -> R.string.did_not_unlock_reason_usergroup_blocked

            DidNotUnlockReason.KEY_HAS_NO_ACCESS_TO_THIS_ROOM -> R.string.did_not_unlock_reason_no_access_to_this_room

            DidNotUnlockReason.KEY_HAS_NO_ACCESSTO_THIS_FACILITY -> R.string.did_not_unlock_reason_no_access_to_this_facility

            DidNotUnlockReason.KEY_NOT_VALID_ATTHIS_TIME_OF_DAY -> R.string.did_not_unlock_reason_not_valid_at_this_time

            DidNotUnlockReason.KEY_BLOCKED_BECAUSE_OF_DEAD_BOLT -> R.string.did_not_unlock_reason_door_dead_bolted

            DidNotUnlockReason.KEY_BLOCKED_BECAUSE_OF_ROOM_PRIVACY_SETTING -> R.string.did_not_unlock_reason_not_valid_due_to_privacy

            DidNotUnlockReason.KEY_BLOCKED_BECAUSE_OF_DOOR_BATTERY_LEVEL -> R.string.did_not_unlock_reason_low_battery_alert

            DidNotUnlockReason.KEY_BLOCKED_BY_ANTI_PASSBACK_FUNCTION -> R.string.did_not_unlock_reason_anti_passback

            DidNotUnlockReason.KEY_REFUSED_BECAUSE_DOOR_IS_NOT_LOCKED -> R.string.did_not_unlock_reason_door_is_not_locked

            DidNotUnlockReason.KEY_REFUSED_DUR_TO_PIN_CODE -> R.string.did_not_unlock_reason_key_refused_due_to_pin_code

            DidNotUnlockReason.KEY_BLOCKED_BY_ACCESS_RULES -> R.string.did_not_unlock_reason_key_blocked_by_access_rules

            else -> R.string.error_unlock_not_applicable
        }
    }

    /**
     * Several enum values share a branch here. WRONGPIN and WRONGPIN_V2, for example, both give
     * did_not_unlock_reason_wrong_pin. A new enum value must be added to a branch, or it drops to
     * the else error.
     */
    fun parseDetailedDidNotUnlockResponse(response: ByteArray): Int {
        return when (ByteArrayHelper.detailedDidNotUnlockReason(response)) {
            DetailedDidNotUnlockReason.GUESTCARDOVERRIDDEN, DetailedDidNotUnlockReason.GUESTCARDOVERRIDDEN_V2 -> R.string.did_not_unlock_reason_guest_card_overriden

            DetailedDidNotUnlockReason.CARDNOTVALIDYET -> R.string.did_not_unlock_reason_not_yet_valid

            DetailedDidNotUnlockReason.CARDHASEXPIRED -> R.string.did_not_unlock_reason_has_expired

            DetailedDidNotUnlockReason.CARDCANCELLED -> R.string.did_not_unlock_reason_is_cancelled

            DetailedDidNotUnlockReason.CARDUSERGROUPBLOCKED -> R.string.did_not_unlock_reason_usergroup_blocked

            DetailedDidNotUnlockReason.NOACCESSTOTHISROOM -> R.string.did_not_unlock_reason_no_access_to_this_room

            DetailedDidNotUnlockReason.WRONGSYSTEMNUMBERONCARD -> R.string.did_not_unlock_reason_wrong_system_number_on_card

            // A time-of-day limit and validity only during opening time show the same message.
            DetailedDidNotUnlockReason.NOTVALIDATTHISTIME, DetailedDidNotUnlockReason.CARDONLYVALIDDURINGOPENINGTIME -> R.string.did_not_unlock_reason_not_valid_at_this_time

            // All three dead-bolt variants show one dead-bolt message.
            DetailedDidNotUnlockReason.DOORUNITDEADBOLTED, DetailedDidNotUnlockReason.DOORUNITDEADBOLTEDGUEST, DetailedDidNotUnlockReason.DOORUNITDEADBOLTEDFAMILY -> R.string.did_not_unlock_reason_door_dead_bolted

            DetailedDidNotUnlockReason.NOTVALIDDUETOPRIVACYSTATUS, DetailedDidNotUnlockReason.NOTVALIDDUETOPRIVACYSTATUSSILT -> R.string.did_not_unlock_reason_not_valid_due_to_privacy

            // Do-not-disturb has its own message here, while the coarse map has no branch for it.
            DetailedDidNotUnlockReason.NOTVALIDDUTTODONOTDISTURBSTATUS -> R.string.did_not_unlock_reason_not_valid_due_to_do_not_disturb

            DetailedDidNotUnlockReason.ACCESSDENIEDDUETOBATTERYALARM -> R.string.did_not_unlock_reason_low_battery_alert

            DetailedDidNotUnlockReason.NOTVALIDDUETOANTIPASSBACK -> R.string.did_not_unlock_reason_anti_passback

            DetailedDidNotUnlockReason.NOTVALIDDUETODOORNOTCLOSED -> R.string.did_not_unlock_reason_not_valid_due_to_door_not_closed

            // This ID uses the resource name exactly as it is spelled in the resources.
            DetailedDidNotUnlockReason.NOTVALIDDUETOOPENSTATUS -> R.string.did_not_unlock_reason_not_valid_dur_to_open_status

            DetailedDidNotUnlockReason.WRONGPIN, DetailedDidNotUnlockReason.WRONGPIN_V2 -> R.string.did_not_unlock_reason_wrong_pin

            DetailedDidNotUnlockReason.COMMANDNOTVALIDFORTHISLOCK -> R.string.did_not_unlock_reason_command_not_valid_for_this_lock

            DetailedDidNotUnlockReason.COUNTERVALUETOOLOW -> R.string.did_not_unlock_reason_counter_value_too_low

            // This is the last specific branch. Any value not listed above returns
            // error_unlock_not_applicable.
            DetailedDidNotUnlockReason.NOTVALIDDUETOPASSAGEREVOKED -> R.string.did_not_unlock_reason_not_valid_due_to_passage_revoked

            else -> R.string.error_unlock_not_applicable
        }
    }
}
