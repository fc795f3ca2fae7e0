/*
 * Returns the hosting activity's ViewModelStore, so ViewModels obtained through it are shared
 * across that activity.
 */
package com.norrotor.asr.views.fragments.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
