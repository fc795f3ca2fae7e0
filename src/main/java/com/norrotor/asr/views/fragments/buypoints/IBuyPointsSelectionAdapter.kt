/*
 * Receives the tapped points offer; the selection screen stores it and then closes.
 */
package com.norrotor.asr.views.fragments.buypoints

import com.norrotor.asr.business.buypoints.PointsDetail

interface IBuyPointsSelectionAdapter {
    fun onItemClick(pointsDetail: PointsDetail)
}
