package com.norrotor.asr.views.fragments.reservation

/**
 * Submit button action that navigates back via
 * [HealthDeclarationBaseFragment.onBackPressed].
 */
internal class SubmitButtonBackAction(
    private val fragment: HealthDeclarationBaseFragment,
) : () -> Unit {
    /**
     * Same behaviour as SubmitButtonDismissAction: it hands off to the fragment's back handling.
     */
    override fun invoke() {
        fragment.onBackPressed()
    }
}
