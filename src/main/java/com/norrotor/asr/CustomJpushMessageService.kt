/*
 * Subclasses JPush's common service with no overrides, keeping all its behavior.
 */
package com.norrotor.asr

import cn.jpush.android.service.JCommonService

class CustomJpushMessageService: JCommonService()
