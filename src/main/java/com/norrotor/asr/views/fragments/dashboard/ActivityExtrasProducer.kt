/*
 * Supplies ViewModel creation extras for a fragment, using the given producer's result when that
 * is non-null.
 */
package com.norrotor.asr.views.fragments.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    // Falls back to the activity's default extras when no producer result is available
    override fun invoke(): CreationExtras {
        var creationExtras: CreationExtras? = null

        // The producer runs exactly once, since also keeps its result and avoids a second call,
        // and requireActivity throws if the fragment is detached.
        return if (this.extrasProducer != null && (this.extrasProducer.invoke()
                .also { creationExtras = it }) != null
        ) {
            creationExtras!!
        } else {
            this.fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
