/*
 * Declares an empty class with no members or behaviour.
 */
package com.norrotor.asr.helpers

class ASRCrashListener
