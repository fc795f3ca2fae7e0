/*
 * Shows the detail screen for one defect category, where the guest types a description, may attach
 * one image from the camera or the gallery, and submits a service request through the view model.
 * The service, reservation and property details are set by newInstance, or rebuilt from JSON
 * arguments in onCreate, and the view model is created in onViewCreated before initializeView
 * reads it. selectedCroppedImage is shared state: the image launchers fill it, the cross button
 * clears it, and submit sends it. On success the result is saved locally, tracked and reported to
 * a listener before the screen goes back. On failure a dialog is shown, and its OK button also
 * goes back.
 */
package com.norrotor.asr.views.fragments.reportdefefect

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.reportdefect.ReportDefectService
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.databinding.ReportDefectCategoryDetailFragmentBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.activities.CameraActivity
import com.norrotor.asr.views.customviews.AsrProfilePictureDialog
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.customviews.ProfilePictureDilaogInterface
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class ReportDefectCategoryDetailFragment : ASRBaseFragment(),ProfilePictureDilaogInterface {
    lateinit var binding: ReportDefectCategoryDetailFragmentBinding
    private lateinit var reportDefectViewModel: ReportDefectViewModel
    private var reportDefectService: ReportDefectService? =null
    private var mView: View? = null
    /**
     * Base64 text of the attached image, where an empty string means no attachment; it is sent
     * unchanged to the view model, local storage and analytics.
     */
    private var selectedCroppedImage:String = ""
    lateinit var reservations: Reservations
    private var propertyDetails: PropertyDetails? = null
    /**
     * Only newInstance sets this, so it is null in a screen rebuilt by the system;
     * showSuccessDialog then looks the listener up in the fragment manager.
     */
    var listener: IUpdateReportDefect? = null
    private var profilePictureDialog: AsrProfilePictureDialog? = null

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * Activity Result API requires. The image is read from CameraActivity.base64strImage, not from
     * the returned intent; the intent is only checked for null.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val data: Intent? = result.data
                if (data != null){
                    setSelectedImage(CameraActivity.base64strImage)

                }

            }
        }
    }
    /**
     * Empty input is ignored. Otherwise the text is decoded from Base64 to bytes and then to a
     * bitmap for the preview. Only after that is the string stored as the attachment. A decoding
     * exception is logged, and the previous attachment and layout stay as they were.
     */
    private fun setSelectedImage(croppedImage: String) {
        try {
            if (croppedImage != "") {
                val imageBytes = Base64.decode(croppedImage, Base64.DEFAULT)
                val decodedImage = BitmapFactoryInstrumentation.decodeByteArray(imageBytes, 0, imageBytes.size)

                binding.galleryimageView.setImageBitmap(decodedImage)
                binding.galleryimageView.clipToOutline = true
                selectedCroppedImage = croppedImage
                binding.galleryLayout.visibility = View.VISIBLE
                // Turns off both picker layouts so a second image cannot be added;
                // crossButtonViewClicked turns them back on.
                updateLayoutBackgrounds(false)


            }
        } catch (ex: java.lang.Exception) {
            CommonUtility.reportLog(ex, this::class.java.name)
        }
    }

    /**
     * Takes the same path as the camera launcher and reads the same static field of
     * CameraActivity.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val data: Intent? = result.data
                if (data != null){
                    setSelectedImage(CameraActivity.base64strImage)

                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen name is set before super.onCreate.
        setScreenName(ReportDefectCategoryDetailFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // A screen rebuilt by the system has only the arguments.
        if (reportDefectService == null) reportDefectService = Gson().fromJson(arguments?.getString(REPORT_DEFECT_SERVICE), ReportDefectService::class.java)
        // Each field is filled only when newInstance did not set it. Reservations uses
        // requireArguments, so missing arguments throw here, while the other two fields just stay
        // null.
        if (!::reservations.isInitialized) reservations = Gson().fromJson(requireArguments().getString(RESERVATION), Reservations::class.java)
        if (propertyDetails == null) propertyDetails = Gson().fromJson(arguments?.getString(PROPERTY_DETAILS), PropertyDetails::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()
        // Scoped to this fragment, and created before initializeView, which needs it for the
        // title.
        reportDefectViewModel = ViewModelProvider(this)[ReportDefectViewModel::class.java]
        initializeView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The first inflated binding is kept and returned again when the view is recreated from
        // the back stack, so typed text survives. initializeView still re-attaches listeners and
        // resets the attachment area and the submit button each time.
        if (mView == null) {
            binding = ReportDefectCategoryDetailFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
        }

        return binding.root
    }

    fun initializeView(){
        // When reportDefectService or its categoryId is null, the string passed here is "null".
        binding.topbar.titleText.text = reportDefectViewModel.getTitleFromDefectCategory(requireContext(),reportDefectService?.categoryId.toString())

        val messageString =  resources.getString(R.string.Report_defect_category_detailed_view_description)
        val spannable = SpannableStringBuilder()
        val spannableString = SpannableString(messageString)

        // Colours only the last character of the description message; for a 20-character message
        // the span covers index 19 to 20.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#C10327")),
            messageString.length-1,
            messageString.length,
            0
        )
        spannable.append(spannableString)
        binding.descLabel.text = spannable
        binding.attachmentLabel.text =  resources.getString(R.string.Report_defect_category_detailed_view_attachment_added_attachment_optional)
        binding.nextButton.text =  resources.getString(R.string.Report_defect_category_detailed_view_submit)
        binding.noteset.hint =  resources.getString(R.string.Report_defect_category_detailed_view_enter_description_here)
        binding.cameratext.text =  resources.getString(R.string.Report_defect_category_detailed_view_take_photo)
        binding.selectgallerytext.text =  resources.getString(R.string.Report_defect_gallery)
        binding.maxoneimagetetx.text =  resources.getString(R.string.Report_defect_category_detailed_view_attachment_added_max_1_images)

        binding.topbar.imageView1.isClickable = true
        binding.topbar.imageView1.setOnClickListener {
            onBackClicked()
        }

        binding.nextButton.setOnClickListener {
            submitButtonClick()

        }
        // Only afterTextChanged is used; it re-checks the submit button after every edit.
        binding.noteset.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                descriptionValueTextChanged()
            }

        })

        binding.cameraimageView.setImageResource(R.drawable.report_defect_camera_icon)
        binding.selectgalleryimageView.setImageResource(R.drawable.report_defect_gallery_selection_icon)

        binding.cameraLayout.setOnClickListener {
            CameraClickhandle()
        }
        binding.selectgalleryLayout.setOnClickListener {
            libraryClickHandle()
        }
        binding.crossimageView.setOnClickListener {
            crossButtonViewClicked()
        }
        // Starts with no preview shown and submit disabled until a description is typed.
        binding.galleryLayout.visibility = View.GONE
        binding.nextButton.isEnabled = false

    }

    private fun descriptionValueTextChanged() {

        // Any non-empty text enables submit, including text that is only spaces.
        binding.nextButton.isEnabled =   binding.noteset.text != null &&  binding.noteset.text.toString().isNotEmpty()
    }

    /**
     * Builds "3" followed by a 17-digit timestamp down to milliseconds, giving an 18-character id.
     */
    fun generateOrderId(): String {
        // Get the current date and time
        return "3"+LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"))
    }

    /**
     * The progress dialog is dismissed on each emission of the LiveData, which is observed with
     * the view lifecycle so no callback arrives after the view is destroyed.
     */
    private fun submitButtonClick() {
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)

        reportDefectViewModel.submitMemberServiceRequests(
            reportDefectService,
            reservations,
            binding.noteset.text.toString(),
            selectedCroppedImage
        ).observe(viewLifecycleOwner) { output ->
            AsrProgressIndicator.dialogDismiss()
            if (output != null) {
                // Only the literal "SUCCESS" counts as success; any other status goes to the
                // failure dialogs.
                if (output.status == "SUCCESS") {
                    if(output.registeredRequestId.isEmpty() ) {
                        // A success with an empty request id is turned into a local "Submitted"
                        // entry with a generated id, but only when the property names a
                        // housekeeping system other than the one checked here. If propertyDetails
                        // or its system is null, the output is left unchanged.
                        if(propertyDetails?.housekeepingSystem!= null){
                            if (propertyDetails?.housekeepingSystem != "Knowcross") {
                                // Make non kc case
                                output.status = "Submitted"
                                output.eta = "Submitted"
                                output.isNonKnowCrossRequest = true
                                output.registeredRequestId = generateOrderId()
                            }
                        }
                    }
                    // Local save, analytics and the success dialog run in that order, and each
                    // reads the description again from the edit field.
                    reportDefectViewModel.saveToLocalStorage(reservations, binding.noteset.text.toString(),
                        selectedCroppedImage, reportDefectService, output)

                    GuestAnalyticsHelper.trackInAppServices(
                        "Report Defect",
                        -1, reservations, propertyDetails,
                        reportDefectService?.categoryName,
                        binding.noteset.text.toString(),
                        selectedCroppedImage)

                    showSuccessDialog()
                }

                else {
                    // The server's duplicate flag picks the duplicate-request message; otherwise
                    // the generic error message is shown.
                    if (output.showDuplicate) {
                        showFailureDialog(true)

                    } else {
                        showFailureDialog(false)
                    }
                }

            }
            else if (null == "308") {
                showFailureDialog(true)
            }
            else {
                // A null output from the view model is treated as a generic failure.
                showFailureDialog(false)
            }
        }
    }

    private fun showSuccessDialog() {

        // The listener is notified before navigating back, so the previous screen can refresh its
        // list. A screen rebuilt by the system reports to the category page it was opened from
        // (pager pages are tagged only by their position, as in every other pager).
        (listener ?: parentFragmentManager.fragments.lastOrNull { it is IUpdateReportDefect } as? IUpdateReportDefect)?.updateReportDefectStatus()
        onBackClicked()
    }

    /**
     * Goes through the activity's back dispatcher, so leaving uses the same handling as the system
     * back button.
     */
    private fun onBackClicked() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()

    }
    /**
     * Both dialogs share a title and button text and differ only in the message; pressing OK
     * leaves the screen in either case.
     */
    private fun showFailureDialog(duplicateErrorFlag: Boolean) {
        if (duplicateErrorFlag) {
            DialogGenericMessage(requireActivity())
                .setTitle(getString(R.string.Unexpected_error_popup_title))
                .setMessage(getString(R.string.Current_reservation_duplucate_service_request))
                .setButtonMessage(getString(R.string.Go_green_ok))
                .addPositiveCallback {
                    onBackClicked()
                }
                .show()
        } else {
            DialogGenericMessage(requireActivity())
                .setTitle(getString(R.string.Unexpected_error_popup_title))
                .setMessage(getString(R.string.Unexpected_error_popup_message))
                .setButtonMessage(getString(R.string.Go_green_ok))
                .addPositiveCallback {
                    onBackClicked()
                }
                .show()
        }
    }

    /**
     * Hides the preview, drops the stored image so submit sends an empty string, and turns the
     * pickers back on.
     */
    private fun crossButtonViewClicked() {
        binding.galleryLayout.visibility = View.GONE
        selectedCroppedImage = ""
        updateLayoutBackgrounds(true)
    }

    override fun CameraClickhandle() {


        profilePictureDialog?.HideDialog()
        val intent = Intent(activity, CameraActivity::class.java)
        // CameraActivity is opened in both cases, and this extra tells it whether to capture or
        // pick from the library.
        intent.putExtra("CaptureType", "Camera")
        cameraLauncher.launch(intent)
    }

    override fun libraryClickHandle() {
        profilePictureDialog?.HideDialog()
        val intent = Intent(activity, CameraActivity::class.java)
        intent.putExtra("CaptureType", "Library")
        galleryLauncher.launch(intent)
    }

    /**
     * Required by the dialog interface; the attachment is removed through the cross button
     * instead.
     */
    override fun removePhotoHandle() {
    }

    /**
     * The flag sets both enabled and clickable on the camera and gallery layouts together.
     */
    private fun updateLayoutBackgrounds( enabled: Boolean) {
        binding.cameraLayout.isEnabled = enabled
        binding.selectgalleryLayout.isEnabled = enabled
        binding.cameraLayout.isClickable  = enabled
        binding.selectgalleryLayout.isClickable = enabled
    }

    companion object {
        /**
         * Argument keys for the JSON copies that onCreate reads back.
         */
        private const val REPORT_DEFECT_SERVICE = "report_defect_service"
        private const val RESERVATION = "reservation"
        private const val PROPERTY_DETAILS = "property_details"

        /**
         * The listener is kept only in the field and never in the arguments, because a callback
         * object cannot be written to JSON. A null service or property is stored as the text
         * "null", which Gson reads back as null.
         */
        @JvmStatic
        fun newInstance(
            reportDefectServices: ReportDefectService?,
            reservation: Reservations, details: PropertyDetails?, listeners: IUpdateReportDefect

        ): ReportDefectCategoryDetailFragment {
            // Dependencies are assigned to fields, and kept as JSON in the arguments (their parts
            // are not Serializable) for a screen rebuilt by the system.
            val fragment= ReportDefectCategoryDetailFragment()
            fragment.arguments = Bundle().apply {
                putString(REPORT_DEFECT_SERVICE, Gson().toJson(reportDefectServices))
                putString(RESERVATION, Gson().toJson(reservation))
                putString(PROPERTY_DETAILS, Gson().toJson(details))
            }
            fragment.reportDefectService = reportDefectServices
            fragment.reservations = reservation
            fragment.propertyDetails = details
            fragment.listener = listeners
            return fragment
        }
    }

}
