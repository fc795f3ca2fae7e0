/*
 * Decides whether and how to ask the user for app feedback. isDisplayFeedbackDialog picks the
 * audience from an integer setting: 1 means staff only, judged by matching the user's email or the
 * stored company email against a domain list, 2 means everyone, and any other value means nobody.
 * inAppRatingDialog opens the feedback fragment on MainActivity only once the configured interval
 * has passed since the stored "LastPromptDate". launchInAppReview runs the Play review flow, and
 * feedbackDialog shows a form whose buttons only dismiss it.
 */
package com.norrotor.asr.views.customviews

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.review.ReviewManagerFactory
import com.norrotor.asr.BuildConfig
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.app.AppConfigSingleton
import com.norrotor.asr.databinding.DialogWriteFeedbackBinding
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.fragments.appfeedback.AppFeedbackRatingFragment
import java.time.LocalDate

object InAppRatingReviewDialog {
    /**
     * Reassigned on each isDisplayFeedbackDialog call, so it holds the view model of the last
     * activity passed in.
     */
    var nativeBookingViewModel: NativeBookingViewModel? = null
    /**
     * Used when appReview.feedBackFrequency is null; the unit is months in PRODBUILD and days
     * otherwise.
     */
    private const val DEFAULT_INTERVAL_MONTHS = 3

    private fun isStaffEmail(
        email: String,
        companyEmail: String,
    ): Boolean {
        val odxConfig = AppConfigSingleton.getInstance().config.appReview

        val domainList =
            odxConfig?.staffDomain ?: listOf(
                "capitaland.com",
                "the-ascott.com",
                "oakwood.com",
                "theworkproject.com",
            )

        // Matching is a plain suffix test, so a subdomain address also matches, and a match on
        // either address is enough.
        return domainList.any { email.endsWith(it) } ||
            domainList.any { companyEmail.endsWith(it) }
    }

    /**
     * Display Native sliding dialog
     */
    fun inAppRatingDialog(
        context: Activity,
        confirmationNumber: String,
    ) {
        // context must be a MainActivity, or the cast throws ClassCastException.
        if (shouldShowCustomPrompt(context)) {
            (context as MainActivity).addFragment(AppFeedbackRatingFragment.newInstance(false, confirmationNumber), true)
        }
    }

    /**
     * Check whether to display feedback dialog or not
     */
    fun isDisplayFeedbackDialog(
        odxConfig: Int,
        context: Activity,
    ): Boolean =
        run {
            nativeBookingViewModel = ViewModelProvider(context as MainActivity)[NativeBookingViewModel::class.java]
            val email: String =
                if (nativeBookingViewModel?.loginType == Configurations.LoginType.GuestLogin) {
                    // If the guest email is null, toString yields the text "null", which matches
                    // no listed domain.
                    nativeBookingViewModel?.paymentInfoViewModel?.guestInformation?.email.toString()
                } else {
                    UserInfoSingleTon.info.emailAddress
                }
            when (odxConfig) {
                1 -> {
                    isStaffEmail(
                        email,
                        SharedPreferencesHelper.getInstance(context).getString("company_email"),
                    ) // Staff emails only
                }

                2 -> {
                    true // All users
                }

                else -> false
            }
        }

    /**
     * Display Feedback form
     */
    fun feedbackDialog(context: Context) {
        val dialog = CustomDialog(context)
        val binding = DialogWriteFeedbackBinding.inflate(LayoutInflater.from(context))

        binding.deactivateButton.setOnClickListener {
            dialog.dismiss()
        }

        binding.noThanksButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setView(binding)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Display Play store In App feedback dialog
     *
     */

    fun launchInAppReview(mContext: Activity) {
        val manager = ReviewManagerFactory.create(mContext)
        val request = manager.requestReviewFlow()
        // The review flow is launched only if the request succeeds; a failed request is skipped
        // without notice.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(mContext, reviewInfo)
                flow.addOnCompleteListener {
                    // The flow has finished; the result is ignored.
                }
            }
        }
    }

    /**
     * Checks whether the configured interval has passed since the last stored prompt date
     *
     */

    private fun shouldShowCustomPrompt(context: Context): Boolean {
        val sharedPreference = SharedPreferencesHelper.getInstance(context)
        val lastPromptDateString = sharedPreference.getString("LastPromptDate", "")
        val lastPromptDate =
            if (lastPromptDateString.isEmpty()) null else LocalDate.parse(lastPromptDateString)
        val monthInterval = getIntervalFromODXConfig(DEFAULT_INTERVAL_MONTHS).toLong()

        // With no stored date, the prompt is shown at once.
        if (lastPromptDate == null) {
            return true
        } else {
            val nextAllowedDate: LocalDate =
                if (BuildConfig.PRODBUILD) {
                    lastPromptDate.plusMonths(monthInterval)
                } else {
                    // With an interval of 3 and a last prompt on day D, the next allowed date is D
                    // plus 3 months in PRODBUILD and D plus 3 days otherwise; isAfter is strict,
                    // so the prompt returns only on the following day.
                    lastPromptDate.plusDays(monthInterval)
                }
//          Compare the current date with the next allowed date
            return LocalDate.now().isAfter(nextAllowedDate)
        }
    }

    /**
     * Get interval from ODX Config , this value will be used to get next RR nudge
     *
     */

    private fun getIntervalFromODXConfig(defaultIntervalMonths: Int): Int {
        val odxConfig = AppConfigSingleton.getInstance().config.appReview

        // toInt throws NumberFormatException if the configured value is not a whole number.
        val intervalString = odxConfig?.feedBackFrequency ?: defaultIntervalMonths.toString()

//            Return the interval as an integer
        return intervalString.toInt()
    }
}
