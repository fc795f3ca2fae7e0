/*
 * Shows an app-feedback screen where the user picks a star rating, may type up to 500 characters,
 * and submits, after which the form is swapped for a thank-you state. onCreate reads the
 * isAccountScreen argument and obtains a fragment-scoped feedback view model and an
 * activity-scoped booking view model. onViewCreated asks the feedback view model for copy text and
 * observes it; initView runs once that copy arrives as Success or Error, filling labels (server
 * text or string-resource fallback), wiring listeners and attaching the response observer. Submit
 * builds a request from guest or signed-in identity depending on the booking view model's login
 * type, and both success and error responses lead to onSuccess. When opened from the account
 * screen, the bottom navigation is hidden in onResume and shown again in onDestroy.
 */
package com.norrotor.asr.views.fragments.appfeedback

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentAppFeedbackRatingBinding
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.InAppRatingReviewDialog
import com.norrotor.asr.views.customviews.OnRatingChangeListener
import com.norrotor.asr.views.fragments.BaseFragment
import com.norrotor.asr.views.fragments.appfeedback.model.AppFeedBackRequestAndResponse
import com.norrotor.asr.views.fragments.appfeedback.viewmodel.AppFeedBackViewModel
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.model.AppFeedbackRating
import java.time.LocalDate

class AppFeedbackRatingFragment : BaseFragment() {
    lateinit var binding: FragmentAppFeedbackRatingBinding
    lateinit var viewModel: AppFeedBackViewModel
    /**
     * Upper bound enforced by the length filter on appDes; it also gates counter updates in
     * onTextChanged.
     */
    private val MAX_DESC_LENGTH_COUNT =500
    /**
     * Last value reported by the rating bar listener; submit is enabled only when it is above
     * zero, and a value above 3 can trigger the in-app review.
     */
    private var starRating = 0f
    /**
     * Defaults to true when the argument is absent; it decides the bottom-navigation toggling and
     * whether onSuccess records the prompt date and may ask for a review.
     */
    private var isAccountScreen = true
    /**
     * Copy loaded through the view model; it stays null when loading fails, so every label falls
     * back to its string resource.
     */
    private var appFeedbackRating: AppFeedbackRating?=null
    /**
     * Taken from the activity's ViewModelProvider, so login type and guest information are shared
     * with other fragments of the same activity.
     */
    var nativeBookingViewModel: NativeBookingViewModel? = null

    companion object {
        const val ARG_KEY = "isAccountScreen"
        private const val CONFIRMATION_NUMBER="CONFIRMATION_NUMBER"
        /**
         * The confirmation number is stored under a private key and read back at submit time as
         * the reservation number.
         */
        fun newInstance(isAccountScreen: Boolean,confirmationNumber: String ): AppFeedbackRatingFragment {
            val fragment = AppFeedbackRatingFragment()
            val args = Bundle()
            args.putBoolean(ARG_KEY, isAccountScreen)
            args.putString(CONFIRMATION_NUMBER, confirmationNumber)
            fragment.arguments = args
            return fragment
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, isAccountScreen keeps its default of true.
        arguments.let {
            it?.let { bundle ->
                isAccountScreen = bundle.getBoolean(ARG_KEY, true)
            }
        }
        viewModel = ViewModelProvider(this).get(AppFeedBackViewModel::class.java)

        nativeBookingViewModel =
            ViewModelProvider(requireActivity()).get(NativeBookingViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAppFeedbackRatingBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun getCopywrites() {
        // Loading is ignored; both Success and Error call initView, so the form is built even
        // without server copy.
        viewModel.getCopyWriteDataFromDB.observe(viewLifecycleOwner) {
            when (it) {
                is ApiState.Loading -> {
                }

                is ApiState.Success -> {
                    appFeedbackRating = it.data?.appFeedbackRating
                    initView()
                }

                is ApiState.Error -> {
                    initView()
                }
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getCopyWriteDataFromDb()
        getCopywrites()
    }
    private fun initView() {
        println("wefszxsz1")
        // Each label follows the same rule: null copy becomes empty, and empty copy is replaced by
        // the bundled string resource.
        binding.subtitle.text = appFeedbackRating?.appRatingAppFeedback.orEmpty().let {
            it.ifEmpty {
                getString(R.string.App_rating_app_feedback)
            }
        }

        binding.tickDescription.text = appFeedbackRating?.appRatingFeedbackThankYou.orEmpty().let {
            it.ifEmpty {
                getString(R.string.App_rating_feedback_thankyou)
            }
        }

        binding.description.text = appFeedbackRating?.appRatingImprovement.orEmpty().let {
            it.ifEmpty {
                getString(R.string.App_rating_improvement)
            }
        }

        binding.titleText.text = appFeedbackRating?.appRatingShareFeedback.orEmpty().let {
            it.ifEmpty {
                getString(R.string.App_rating_share_feedback)
            }
        }

        binding.submit.text = appFeedbackRating?.appRatingSubmit.orEmpty().let {
            it.ifEmpty {
                getString(R.string.App_rating_submit)
            }
        }

        binding.appDes.hint = appFeedbackRating?.appRatingPostFeedback.orEmpty().let {
            it.ifEmpty {
                getString(R.string.App_rating_post_feedback)
            }
        }
        // The counter starts as " 0/" followed by the limit copy, and onTextChanged rebuilds it
        // with the same fallback.
        binding.tvTextCounter.text = " 0/" + (appFeedbackRating?.appRatingCharacterLimit.orEmpty().let {
            it.ifEmpty {
                getString(R.string.App_rating_character_limit)
            }
        })
        binding.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        // The length filter caps input at 500 characters, so the length check in onTextChanged
        // normally passes.
        binding.appDes.filters = arrayOf(InputFilter.LengthFilter(MAX_DESC_LENGTH_COUNT))
        binding.appDes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val descriptionLength: Int = s?.length ?: 0
                if (descriptionLength <= MAX_DESC_LENGTH_COUNT) {
                    binding.tvTextCounter.text =
                        " $descriptionLength" + "/" + (appFeedbackRating?.appRatingCharacterLimit.orEmpty().let {
                            it.ifEmpty {
                                getString(R.string.App_rating_character_limit)
                            }
                        })
                }
                // The counter turns red only at the cap: 499 characters stay grey, 500 turn red.
                if ((s?.length ?:0 ) > 499) {
                    binding.tvTextCounter.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.asr_red_color
                        )
                    );
                } else {
                    binding.tvTextCounter.setTextColor(Color.parseColor("#B2B2B2"));

                }
                // Text length does not affect the button; only starRating does, so this just
                // re-applies the rating rule.
                validateButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Stores each new rating and re-checks the submit button.
        binding.ratingBar.setOnRatingChangeListener(object : OnRatingChangeListener {
            override fun onRatingChanged(rating: Float) {
                starRating = rating
                validateButton()
            }
        })

        // Consume touches so they don't pass through the layout
        binding.mainLayout.setOnTouchListener { view, event ->
            true
        }

        // All request fields are collected at tap time; a guest login takes name and email from
        // the payment view model's guest information, otherwise they come from the user singleton.
        binding.submit.setOnClickListener {
            val request = AppFeedBackRequestAndResponse()
            // Company email comes from shared preferences and is null when no activity is
            // attached.
            val businessEmail = activity?.let {context->
                SharedPreferencesHelper.getInstance(context).getString("company_email")
            }
            request.comments = binding.appDes.text.toString()
            request.memberId = getMemberId()
            // Each submission gets a fresh random message id.
            request.messageId = Utility.createRandomString()
            request.memberEmail = getMemberEmail()
            request.memberCorporateEmail = companyEmail(businessEmail)
            request.memberFirstName = getFirstName()
            request.memberLastName = getLastName()
            request.osVersion = Build.VERSION.RELEASE
            request.appVersion = activity?.let {context->
                getAppVersion(context) }
            request.phoneModel = Build.MODEL
            request.config="appFeedback"
            // The rating is sent as the float's text, for example 4 stars becomes "4.0".
            request.rating=binding.ratingBar.rating.toString()
            // The reservation number is set only when the confirmation argument was supplied.
            arguments?.getString(CONFIRMATION_NUMBER)?.let {
                request.reservationNumber = it
            }
            viewModel.appFeedBack(request)

        }
        // The response observer is attached each time initView runs.
        observer()
    }

    private fun getAppVersion(context: Context): String {
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        // Produces "versionName (versionCode)", for example "2.1 (45)".
        return packageInfo.versionName + " (" + packageInfo.longVersionCode + ")"

    }

    private fun getMemberEmail(): String? {
        // Guests report the email entered as guest information; signed-in users report the account
        // email.
        return if(nativeBookingViewModel?.loginType == Configurations.LoginType.GuestLogin){
            nativeBookingViewModel?.paymentInfoViewModel?.guestInformation?.email
        }
        else
            UserInfoSingleTon.info.emailAddress
    }
    /**
     * Guests always send an empty corporate email, even if preferences hold one.
     */
    private fun companyEmail(companyEmail: String?): String? {
        return if (nativeBookingViewModel?.loginType == Configurations.LoginType.GuestLogin) {
            ""
        } else companyEmail
    }
    /**
     * Guests send an empty member id; signed-in users send the profile memberId as text.
     */
    private fun getMemberId(): String {
        return if (nativeBookingViewModel?.loginType == Configurations.LoginType.GuestLogin) {
            ""
        } else
            UserInfoSingleTon.info.profile.memberId.toString()
    }

    private fun getFirstName(): String? {
        return if(nativeBookingViewModel?.loginType == Configurations.LoginType.GuestLogin){
            nativeBookingViewModel?.paymentInfoViewModel?.guestInformation?.givenName
        }
        else
            UserInfoSingleTon.info.profile.firstName
    }

    private fun getLastName(): String? {
        return if(nativeBookingViewModel?.loginType == Configurations.LoginType.GuestLogin){
            nativeBookingViewModel?.paymentInfoViewModel?.guestInformation?.surname
        }else
            UserInfoSingleTon.info.profile.lastName
    }

    private fun observer() {
        // The response observer is attached only while an activity is present, and it is tied to
        // the view lifecycle.
        activity?.let {
            // Clearing earlier observers on this owner first keeps repeated initView calls from
            // adding several response observers.
            viewModel.appFeedBackResponse.removeObservers(viewLifecycleOwner)
            viewModel.appFeedBackResponse
                .observe(viewLifecycleOwner) {
                    when (it) {
                        is ApiState.Loading -> {
                            // Loading shows the progress indicator; Success and Error dismiss it.
                            AsrProgressIndicator.showProgressIndicator(requireContext(), false)
                        }
                        is ApiState.Success -> {
                            AsrProgressIndicator.dialogDismiss()
                            onSuccess()
                        }
                        is ApiState.Error -> {
                            // Errors lead to the same thank-you state as success, so the user sees
                            // the confirmation whatever the outcome.
                            AsrProgressIndicator.dialogDismiss()
                            onSuccess()
                        }
                    }
                }
        }
    }

    /**
     * Hides the form views and shows the tick and thank-you text in their place.
     */
    private fun onSuccess() {
        binding.logoImage.visibility = View.GONE
        binding.subtitle.visibility = View.GONE
        binding.ratingBar.visibility = View.GONE
        binding.textContainer.visibility = View.GONE
        binding.description.visibility = View.GONE
        binding.appDes.visibility = View.GONE
        binding.submit.visibility = View.GONE

        binding.tickImage.visibility = View.VISIBLE
        binding.tickDescription.visibility = View.VISIBLE
        // The title switches from the share-feedback copy to thank-you copy, with the usual
        // resource fallback.
        binding.titleText.text = appFeedbackRating?.appRatingThankYou.orEmpty().let {
            it.ifEmpty {
                getString(R.string.App_rating_thankyou)
            }
        }
        // Prompt bookkeeping and the review request happen only when the screen was opened outside
        // the account screen.
        if (!isAccountScreen) {
            activity?.let {
                // Today's date is stored in ISO yyyy-MM-dd text under "LastPromptDate".
                SharedPreferencesHelper.getInstance(it).saveString("LastPromptDate",LocalDate.now().toString())
            }

            // Strictly above 3, so a 3-star rating does not launch the in-app review, while 4 or 5
            // does.
            if (starRating > 3){
                InAppRatingReviewDialog.launchInAppReview(requireActivity())
            }
        }
    }

    /**
     * Submit is enabled only for a rating above zero; an empty comment does not block it.
     */
    fun validateButton() {
        if (starRating > 0)
            binding.submit.isEnabled = true
        else
            binding.submit.isEnabled = false
    }
    override fun onResume() {
        super.onResume()
        // Casts the host to MainActivity; hiding here is paired with showing the navigation again
        // in onDestroy.
        if (isAccountScreen) {
            (activity as MainActivity).hideBottomNavigation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isAccountScreen) {
            (activity as MainActivity).showBottomNavigation()
        }
    }
}
