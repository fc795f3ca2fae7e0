/*
 * Maps integer codes to detailed reasons a lock did not open. The codes are neither contiguous nor
 * sorted, so fromInt scans every constant.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy.lockinterpreter;

public enum  DetailedDidNotUnlockReason {

    GUESTCARDOVERRIDDEN(16),
    GUESTCARDOVERRIDDEN_V2(17),
    CARDNOTVALIDYET(18),
    CARDHASEXPIRED(322),
    CARDCANCELLED(23),
    CARDUSERGROUPBLOCKED(24),
    NOACCESSTOTHISROOM(320),
    WRONGSYSTEMNUMBERONCARD(261),
    NOTVALIDATTHISTIME(22),
    CARDONLYVALIDDURINGOPENINGTIME(32),
    DOORUNITDEADBOLTED(33),
    DOORUNITDEADBOLTEDGUEST(34),
    DOORUNITDEADBOLTEDFAMILY(35),
    NOTVALIDDUETOPRIVACYSTATUS(38),
    NOTVALIDDUETOPRIVACYSTATUSSILT(39),
    NOTVALIDDUTTODONOTDISTURBSTATUS(43),
    ACCESSDENIEDDUETOBATTERYALARM(53),
    NOTVALIDDUETOANTIPASSBACK(21),
    NOTVALIDDUETODOORNOTCLOSED(36),
    NOTVALIDDUETOOPENSTATUS(37),
    WRONGPIN(19),
    WRONGPIN_V2(25),
    COMMANDNOTVALIDFORTHISLOCK(26),
    COUNTERVALUETOOLOW(20),
    NOTVALIDDUETOPASSAGEREVOKED(40),
    NOTAPPLICABLE(-1);

    /**
     * The code fromInt compares against. No two constants share a value, so at most one constant
     * can match a given code.
     */
    private final int value;

    DetailedDidNotUnlockReason(int i)
    {
        this.value = i;
    }

    /**
     * Starts from NOTAPPLICABLE and replaces it with the first match. An unlisted code such as 0
     * returns NOTAPPLICABLE, while 322 returns CARDHASEXPIRED.
     */
    public static DetailedDidNotUnlockReason fromInt(int value)
    {
        DetailedDidNotUnlockReason eRet = DetailedDidNotUnlockReason.NOTAPPLICABLE;

        for(DetailedDidNotUnlockReason e : values())
        {
            if (e.value == value) {
                eRet = e;
                break;
            }
        }

        return eRet;
    }
}
