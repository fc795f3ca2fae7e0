/*
 * Captures List<AsrOffer?>? as a Gson type, so an offers list survives generic type erasure.
 */
package com.norrotor.asr.views.fragments.account

import com.google.gson.reflect.TypeToken
import com.norrotor.asr.business.offer.AsrOffer

class AccountFragmentOffersItemType : TypeToken<List<AsrOffer?>?>()
