/*
 * Lets the points selection screen tell the form to reread its chosen offer.
 */
package com.norrotor.asr.views.fragments.buypoints

interface IBuyPointsBaseFragment {

    fun updateSelectedPoints()
}
