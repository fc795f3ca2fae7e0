package com.norrotor.asr.views.fragments.dashboard

import com.google.gson.reflect.TypeToken
import com.norrotor.asr.business.offer.AsrOffer

/**
 * Gson TypeToken for List<AsrOffer> deserialization.
 */
class AsrOfferListTypeToken : TypeToken<List<AsrOffer>>()
