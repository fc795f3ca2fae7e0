package com.norrotor.asr.helpers

object AppsFlyerConstants {
    //dev key from apps flyer
    const val afDevKey = "YOUR_APPSFLYER_DEV_KEY"
}
