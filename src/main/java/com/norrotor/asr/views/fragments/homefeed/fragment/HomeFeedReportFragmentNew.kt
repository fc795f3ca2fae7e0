/*
 * Shows a report screen for a feed post or a comment. It loads report reasons through
 * HomeFeedRootViewModel, adds one radio button per reason, and sends the checked reason's id and
 * text when save is pressed. The constructor values are copied into the arguments in init and read
 * back in onCreate whenever the properties are null, before onActivityCreated uses them to pick
 * the item to fetch reasons for. Two streams are observed for the view's lifetime: one fills the
 * reason list and the other shows a result dialog. On success, that dialog's OK pops the back
 * stack and asks the listener to reload the reported item.
 */
package com.norrotor.asr.views.fragments.homefeed.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.databinding.HomeFeedReportFragmentBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.helpers.SharedSelectedReservation
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import com.norrotor.asr.views.fragments.homefeed.model.ReportType
import com.norrotor.asr.views.fragments.homefeed.model.ValueDataType
import com.norrotor.asr.views.fragments.homefeed.viewmodel.HomeFeedRootViewModel

/**
 * selectedReportType picks whether postItem or commentItem is reported; reloadData is told to
 * reload it after a confirmed report. The parameters default to null (the type to Post) so the
 * system can rebuild the screen; they are also kept in the arguments, where a rebuilt screen reads
 * them back and finds reloadData again by its tag.
 */
class HomeFeedReportFragmentNew(var postItem: PostItem? = null, private var commentItem : PostItem? = null, private var selectedReportType: ReportType = ReportType.Post, private val reloadData:ReloadDataListner? = null) :
    ASRBaseFragment() {
    /**
     * Set in onCreateView; every use goes through ?. so code that runs without a view is skipped.
     */
    private var binding: HomeFeedReportFragmentBinding? = null
    private lateinit var viewModel: HomeFeedRootViewModel
    /**
     * The checked button's tag, which is the reason id as text; empty until a button is checked,
     * and submitReport parses it with toInt.
     */
    private var tagValue = ""
    /**
     * The checked button's label, sent as the reason text and also passed as the analytics detail.
     */
    private var rationaleDesc = ""

    init {
        // A screen rebuilt by the system is built with the defaults and then given these, as saved.
        arguments = Bundle().apply {
            // Gson writes a null item as the text "null", which fromJson turns back into null.
            putString(POST_ITEM, Gson().toJson(postItem))
            putString(COMMENT_ITEM, Gson().toJson(commentItem))
            putSerializable(REPORT_TYPE, selectedReportType)
            // The listener is kept only by its fragment tag; a listener that is not a Fragment, or
            // has no tag, stores null, and a rebuilt screen then has no listener.
            putString(LISTENER_TAG, (reloadData as? Fragment)?.tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = HomeFeedReportFragmentNew::class.java.simpleName
        super.onCreate(savedInstanceState)
        // Only a null property is restored from its JSON, so values given to the constructor win.
        if (postItem == null) postItem = Gson().fromJson(arguments?.getString(POST_ITEM), PostItem::class.java)
        if (commentItem == null) commentItem = Gson().fromJson(arguments?.getString(COMMENT_ITEM), PostItem::class.java)
        // A ReportType in the arguments replaces the current value; otherwise the current value
        // stays.
        selectedReportType = arguments?.getSerializable(REPORT_TYPE) as? ReportType ?: selectedReportType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HomeFeedReportFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment, so the reason and report streams belong to
        // this screen.
        viewModel = ViewModelProvider(this)[HomeFeedRootViewModel::class.java]
        // If the chosen item is null, no reasons are requested and the list stays empty. The
        // request starts before initView registers the observers; LiveData gives a new observer
        // its latest value, so a result set in between still reaches the screen.
        if (selectedReportType==ReportType.Post) {
            postItem?.let { viewModel.getReportReasonsAsync(it) }
        } else {
            commentItem?.let { viewModel.getReportReasonsAsync(it) }
        }
        initView()
    }
    private fun initView(){
        observer()
        binding?.run {
            // Save stays off until a reason is checked, so submitReport does not run with an empty
            // tagValue.
            savebtn.isEnabled = false
            topbar.titleText.text = getString(R.string.Social_wall_report_title)
            topbar.imageView1.setOnClickListener {
                (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
            }
            answradiogroup.setOnCheckedChangeListener { group, checkedId ->
                val selectedRadioButton: RadioButton = group.findViewById(checkedId)!!
                tagValue = selectedRadioButton.tag.toString()
                rationaleDesc = selectedRadioButton.text.toString()
                savebtn.isEnabled = true
            }
            savebtn.setOnClickListener {
                submitReport()
            }
        }
    }
    private fun submitReport(){
        // Post sends postId and Comment sends the comment's _id; the toString calls turn a missing
        // id or comment into the text "null", and any other type sends an empty id.
        val id = if(selectedReportType==ReportType.Post){
            postItem?.postId
        } else if(selectedReportType==ReportType.Comment){
            commentItem?._id.toString()
        } else {
            ""
        }
        viewModel.reportPostOrCommentAsync(
            id.toString(),
            rationaleDesc,
            selectedReportType,
            tagValue.toInt()
        )
    }
    private fun observer(){
        // The fragment's view is the lifecycle owner, so these observers last as long as this
        // fragment's view.
        viewModel.getGetReason().observe(viewLifecycleOwner) {
            when (it) {
                is ApiState.Loading -> {
                    AsrProgressIndicator.showProgressIndicator(
                        requireActivity(),
                        false
                    )
                }

                is ApiState.Success -> {
                    GuestAnalyticsHelper.trackInAppServices(
                        ctaName = "Social Wall",
                        screenId = -1,
                        reservation = viewModel.reservationsData,
                        propertyDetails = SharedSelectedReservation.propertyDetails,
                        category = "Report post",
                        detail = rationaleDesc
                    )
                    AsrProgressIndicator.dialogDismiss()
                    binding?.run {
                        // Buttons are appended without clearing the group, so each Success
                        // delivered here adds its reasons again; a null or empty list adds
                        // nothing.
                        it.data?.content?.run {
                            if (isNotEmpty()) {
                                for (reason in this) {
                                    val rdbtn = RadioButton(requireActivity())
                                    // This id becomes tagValue through toString and is later
                                    // parsed back with toInt.
                                    rdbtn.tag = reason.id
                                    rdbtn.text = reason.rationaleDescription
                                    rdbtn.setTextColor(ContextCompat.getColor(requireActivity(),R.color.splash_background))
                                    rdbtn.textSize = 16f
                                    rdbtn.setButtonDrawable(R.drawable.custom_radio_button)
                                    val layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                    // Margins are converted from dp, so at density 2.75 each side
                                    // is 22 px.
                                    layoutParams.setMargins(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8))
                                    rdbtn.layoutParams = layoutParams
                                    // Padding is given in raw pixels, not converted with dpToPx.
                                    rdbtn.setPadding(
                                       12,
                                       0,
                                       0,
                                        0
                                    )

                                    answradiogroup.addView(rdbtn)
                                }

                            }
                        }
                    }
                }

                is ApiState.Error -> {
                    AsrProgressIndicator.dialogDismiss()
                }
            }
        }

        // Success is shown as a received report and Error as a generic error, and the loading
        // indicator is dismissed in both cases.
        viewModel.getMuteNotification().observe(viewLifecycleOwner){
            when (it) {
                is ApiState.Loading -> {
                    AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
                }

                is ApiState.Success -> {
                    AsrProgressIndicator.dialogDismiss()
                    errorOrSuccessDialog(
                        true,
                        getString(R.string.Social_wall_report_received),
                        getString(R.string.Social_wall_we_will_look_into_matter)
                    )
                }
                is ApiState.Error -> {
                    AsrProgressIndicator.dialogDismiss()
                    errorOrSuccessDialog(
                        false,
                        getString(R.string.Unexpected_error_popup_title),
                        getString(R.string.Unexpected_error_popup_message)
                    )
                }
            }
        }
    }
    /**
     * Uses the system display metrics and truncates: 8 dp at density 1.5 gives 12 px, and at 2.625
     * gives 21 px.
     */
    fun dpToPx(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }
    /**
     * Only a success passes isBackRequired as true; with false, the OK callback does nothing more
     * here.
     */
    private fun errorOrSuccessDialog(
        isBackRequired: Boolean,
        msgTitle: String,
        msgString: String,
    ) {
        DialogGenericMessage(requireActivity())
            .setTitle(msgTitle)
            .setMessage(msgString)
            .setButtonMessage(getString(R.string.Go_green_ok))
            .addPositiveCallback {
                if (isBackRequired) {  requireActivity().supportFragmentManager.popBackStack()
                    // popBackStack only queues the pop, so this screen can still look up its opener.
                    val listener = reloadData ?: parentFragmentManager.findFragmentByTag(arguments?.getString(LISTENER_TAG)) as? ReloadDataListner
                    // The reported item is reloaded with Reload; with no listener, nothing is
                    // reloaded.
                    if(selectedReportType==ReportType.Post){
                        postItem?.let { postItem -> listener?.reloadPostData(postItem, ValueDataType.Reload) }
                    }else {
                        commentItem?.let { commentItem -> listener?.reloadPostData(commentItem, ValueDataType.Reload) }
                    }
                }
            }
            .show()
    }

    companion object {
        /**
         * Argument keys, written in init and read in onCreate and in the dialog callback.
         */
        private const val POST_ITEM = "post_item"
        private const val COMMENT_ITEM = "comment_item"
        private const val REPORT_TYPE = "report_type"
        private const val LISTENER_TAG = "listener_tag"
    }
}
