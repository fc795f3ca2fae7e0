/*
 * Maps integer codes to access control system constants; fromInt returns SYSTEM_UNKNOWN for any
 * code that no constant carries.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy.lockinterpreter;

public enum AccessControlSystem {
    VISIONLINE(1),
    VOSTIO(2),
    SYSTEM_UNKNOWN(-1);

    private final int value;

    AccessControlSystem(int i)
    {
        this.value = i;
    }

    /**
     * Scans values() in order; for example fromInt(2) yields VOSTIO, while fromInt(5) keeps the
     * SYSTEM_UNKNOWN default.
     */
    public static AccessControlSystem fromInt(int value)
    {
        AccessControlSystem eRet = AccessControlSystem.SYSTEM_UNKNOWN;

        for(AccessControlSystem e : values())
        {
            if (e.value == value) {
                eRet = e;
                break;
            }
        }

        return eRet;
    }
}
