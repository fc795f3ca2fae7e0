/*
 * Subclasses JPush's message service unchanged, so every callback keeps the library's default
 * handling.
 */
package com.norrotor.asr

import cn.jpush.android.service.JPushMessageService

class CustomReceiverMessageService : JPushMessageService()
