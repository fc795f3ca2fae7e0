/*
 * Vendor kinds used as keys when registering and creating vendor services.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy

enum class VendorType { Unknown, AssaAbloy }
