/*
 * Maps integer codes to the kind of key that opened a lock.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy.lockinterpreter;

public enum UnlockReason {
    OPENED_BY_GUEST_KEY (1),
    OPENED_BY_STAFF_KEY (16),
    OPENEDBY_SPECIAL_KEY (32),
    NOT_APPLICABLE (1);

    private final int value;

    UnlockReason(int i)
    {
        this.value = i;
    }

    /**
     * Scans the constants in declaration order. For example, 16 gives OPENED_BY_STAFF_KEY, and a
     * code no constant carries, such as 2, gives NOT_APPLICABLE.
     */
    public static UnlockReason fromInt(int value)
    {
        UnlockReason eRet = UnlockReason.NOT_APPLICABLE;
        for(UnlockReason e : values())
        {
            if (e.value == value) {
                eRet = e;
                break;
            }
        }
        return eRet;
    }


}
