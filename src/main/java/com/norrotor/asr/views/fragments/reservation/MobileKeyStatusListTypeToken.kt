/*
 * Subclassing Guava's TypeToken keeps the List<MobileKeyStatus> type argument available at
 * runtime.
 */
package com.norrotor.asr.views.fragments.reservation

import com.google.common.reflect.TypeToken
import com.norrotor.asr.business.mobilekeys.MobileKeyStatus

class MobileKeyStatusListTypeToken : TypeToken<List<MobileKeyStatus>>()
