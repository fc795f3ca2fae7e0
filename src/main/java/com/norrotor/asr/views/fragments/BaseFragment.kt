package com.norrotor.asr.views.fragments

/** Older name of the fragment base class, kept for AppFeedbackRatingFragment. */
typealias BaseFragment = ASRBaseFragment
