package com.norrotor.asr.business.reservation

import com.norrotor.asr.MainActivity
import com.norrotor.asr.views.fragments.ASRBaseFragment

/*
 * Hides the bottom navigation while the fragment is resumed, shows it again when the
 * fragment stops, and provides a companion factory for creating the fragment.
 */
class PreArrivalCheckInFormFragment : ASRBaseFragment() {

    /**
     * Throws ClassCastException unless hosted by MainActivity.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    /**
     * Restored in onStop, not onPause, so the bar stays hidden while the fragment is paused but
     * still visible.
     */
    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).showBottomNavigation()
    }

    companion object {
        @JvmStatic
        fun newInstance(): PreArrivalCheckInFormFragment = PreArrivalCheckInFormFragment()
    }

}
