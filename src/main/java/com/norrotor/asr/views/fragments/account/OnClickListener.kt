/*
 * Callback for a tap on a tier item, giving its position and TierInfo.
 */
package com.norrotor.asr.views.fragments.account

import com.norrotor.asr.business.account.TierInfo

interface OnClickListener {
    fun onClick(position: Int, model: TierInfo)

}
