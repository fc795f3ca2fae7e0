/*
 * Returns the hosting activity's default ViewModel factory on each call, and fails through
 * requireActivity when the fragment is detached.
 */
package com.norrotor.asr.views.fragments.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
