package com.norrotor.asr.views.fragments.reservation

/**
 * No-op callback used by the questionnaire request.
 */
internal object QuestionsApiDoneCallback : () -> Unit {
    /**
     * Passed where the questionnaire request needs no completion work.
     */
    override fun invoke() {
        // Intentionally empty.
    }
}
