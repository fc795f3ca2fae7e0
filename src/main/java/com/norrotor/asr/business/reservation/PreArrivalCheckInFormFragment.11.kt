/*
 * A fragment extending ASRBaseFragment, adding nothing but a static no-argument factory.
 */
package com.norrotor.asr.business.reservation

import com.norrotor.asr.MainActivity
import com.norrotor.asr.views.fragments.ASRBaseFragment

class PreArrivalCheckInFormFragment : ASRBaseFragment() {

    companion object {
        /**
         * Lets Java callers write PreArrivalCheckInFormFragment.newInstance() without going
         * through Companion.
         */
        @JvmStatic
        fun newInstance(): PreArrivalCheckInFormFragment = PreArrivalCheckInFormFragment()
    }

}
