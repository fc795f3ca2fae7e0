/*
 * Maps an integer battery code to a status, where 0, 1 and 2 give GOOD, WARNING and CRITICAL.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy.lockinterpreter;

public enum ReaderBatteryStatus {
    GOOD(0),
    WARNING(1),
    CRITICAL(2),
    NOT_APPLICABLE(-1);

    private final int value;

    ReaderBatteryStatus(int i)
    {
        this.value = i;
    }

    /**
     * Any other code, such as 3, leaves the NOT_APPLICABLE default in place.
     */
    public static ReaderBatteryStatus fromInt(int value)
    {
        ReaderBatteryStatus eRet = ReaderBatteryStatus.NOT_APPLICABLE;

        for(ReaderBatteryStatus e : values())
        {
            if (e.value == value) {
                eRet = e;
                break;
            }
        }
        return eRet;
    }
}
