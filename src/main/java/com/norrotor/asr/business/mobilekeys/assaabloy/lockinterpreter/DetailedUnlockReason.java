/*
 * Maps integer codes to detailed reasons a lock opened, with NOT_APPLICABLE as the fallback for
 * unmatched codes.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy.lockinterpreter;

public enum DetailedUnlockReason {

    OPENING_WITH_GUEST_CARD (67),
    OPENING_WITH_GUEST_SUITE_CARD (68),
    OPENING_BY_GUEST_IN_COMMON_ROOM (69),
    OPENING_WITH_FUTURE_ARRIVAL_CARD (70),
    OPENING_WITH_ONE_TIME_CARD (72),
    OPENING_BY_GUEST_IN_ENTRANCE_DOOR (73),
    OPENING_WITH_STAFF_CARD (64),
    STAND_OPEN_SET (65),
    NOT_APPLICABLE (-1);

    private final int value;

    DetailedUnlockReason(int i)
    {
        this.value = i;
    }

    /**
     * For example, 72 returns OPENING_WITH_ONE_TIME_CARD, while 71, which no constant carries,
     * keeps the NOT_APPLICABLE default.
     */
    public static DetailedUnlockReason fromInt(int value)
    {
        DetailedUnlockReason eRet = DetailedUnlockReason.NOT_APPLICABLE;

        for(DetailedUnlockReason e : values())
        {
            if (e.value == value) {
                eRet = e;
                break;
            }
        }

        return eRet;
    }
}
