/*
 * Wraps a HealthDeclarationBaseFragment as a no-argument function that runs its back handling.
 */
package com.norrotor.asr.views.fragments.reservation

internal class BackPressedAction(private val fragment: HealthDeclarationBaseFragment):()->Unit{
    override fun invoke() {
        fragment.onBackPressed()
    }
}
