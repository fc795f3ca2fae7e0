/*
 * Maps integer codes to reasons a lock refused a key; fromInt returns NOT_APPLICABLE for codes
 * that no constant carries.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy.lockinterpreter;

public enum  DidNotUnlockReason {

    /**
     * The real codes run without gaps from 64 to 78 in declaration order.
     */
    KEY_IS_OVERRIDDEN(64),
    KEY_IS_NOT_VALID_YET(65),
    KEY_HAS_EXPIRED(66),
    KEY_IS_CANCELLED(67),
    KEY_GROUP_IS_BLOCKED(68),
    KEY_HAS_NO_ACCESS_TO_THIS_ROOM(69),
    KEY_HAS_NO_ACCESSTO_THIS_FACILITY(70),
    KEY_NOT_VALID_ATTHIS_TIME_OF_DAY(71),
    KEY_BLOCKED_BECAUSE_OF_DEAD_BOLT(72),
    KEY_BLOCKED_BECAUSE_OF_ROOM_PRIVACY_SETTING(73),
    KEY_BLOCKED_BECAUSE_OF_DOOR_BATTERY_LEVEL(74),
    KEY_BLOCKED_BY_ANTI_PASSBACK_FUNCTION(75),
    KEY_REFUSED_BECAUSE_DOOR_IS_NOT_LOCKED(76),
    KEY_REFUSED_DUR_TO_PIN_CODE(77),
    KEY_BLOCKED_BY_ACCESS_RULES(78),
    NOT_APPLICABLE(-1);

    private final int value;

    DidNotUnlockReason(int i)
    {
        this.value = i;
    }

    /**
     * Linear scan with a NOT_APPLICABLE default. For example, 69 returns
     * KEY_HAS_NO_ACCESS_TO_THIS_ROOM, and any code outside 64 to 78 returns NOT_APPLICABLE.
     */
    public static DidNotUnlockReason fromInt(int value)
    {
        DidNotUnlockReason eRet = DidNotUnlockReason.NOT_APPLICABLE;

        for(DidNotUnlockReason e : values())
        {
            if (e.value == value) {
                eRet = e;
                break;
            }
        }

        return eRet;
    }
}
