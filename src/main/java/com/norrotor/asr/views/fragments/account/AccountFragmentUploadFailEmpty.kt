/*
 * A no-argument action that does nothing when invoked, so a callback slot can be filled with
 * nothing to run.
 */
package com.norrotor.asr.views.fragments.account

object AccountFragmentUploadFailEmpty : () -> Unit {
    override fun invoke() {
    }
}
