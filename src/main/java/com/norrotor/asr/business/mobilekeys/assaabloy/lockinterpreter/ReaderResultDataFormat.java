/*
 * Maps an integer format code to a reader result data format constant.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy.lockinterpreter;

public enum ReaderResultDataFormat {
    STANDARD(1),
    UNKNOWN(-1);

    private final int value;

    ReaderResultDataFormat(int i)
    {
        this.value = i;
    }

    /**
     * Only 1 matches a real format, STANDARD. Every other code, including 0 and -1, returns
     * UNKNOWN.
     */
    public static ReaderResultDataFormat fromInt(int value)
    {
        ReaderResultDataFormat eRet = ReaderResultDataFormat.UNKNOWN;

        for(ReaderResultDataFormat e : values())
        {
            if (e.value == value) {
                eRet = e;
                break;
            }
        }
        return eRet;
    }
}
