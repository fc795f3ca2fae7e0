/*
 * Lists the Saflok lock error codes with their integer values; SaflokLockError.fromCode scans
 * these entries and returns Any_UnknownError (0xFF, which is 255) when no value matches.
 */
package com.norrotor.asr.views.fragments.reservation.safflockmobilekey

enum class SaflokLockErrorCode(val code: Int) {
    Error113(113),
    Error117(117),
    Error122(122),
    Error123(123),
    Error127(127),
    Error128(128),
    Error129(129),
    Error134(134),
    Error135(135),
    Error136(136),
    Error137(137),
    Error141(141),
    Error149(149),
    Error150(150),
    Error152(152),
    Error154(154),
    Error178(178),
    Any_UnknownError(0xFF);
}
