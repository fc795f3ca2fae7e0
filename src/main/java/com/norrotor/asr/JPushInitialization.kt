/*
 * Starts JPush: turns on debug mode, sets JCollectionAuth to true, then initializes the SDK with
 * the given context.
 */
package com.norrotor.asr

import android.content.Context

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

class JPushInitialization {

    fun initSdk(context: Context) {

        JPushInterface.setDebugMode(true)

        JCollectionAuth.setAuth(context, true)

        // this is the Application context
       JPushInterface.init(context)
    }
}
