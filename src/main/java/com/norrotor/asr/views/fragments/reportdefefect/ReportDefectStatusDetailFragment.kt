/*
 * Shows one reported defect read-only: its creation time, description, category title, and one row
 * for each attached image. newInstance passes the defect and the shared view model as plain
 * fields, and onViewCreated fills the view from them. Tapping an attachment row opens an image
 * preview that gets the same view model and the image id.
 */
package com.norrotor.asr.views.fragments.reportdefefect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.reportdefect.DefectImage
import com.norrotor.asr.business.reportdefect.MemberDefect
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.ReportDefectStatusDetailFragmentBinding
import com.norrotor.asr.views.customviews.AsrCustomTextView
import com.norrotor.asr.views.fragments.ASRBaseFragment

class ReportDefectStatusDetailFragment : ASRBaseFragment() {
    /**
     * Read only in initializeData. When it is null there are no attachment rows, and the string
     * "null" goes to the date formatter and to the category lookup.
     */
    var selectedDefect: MemberDefect? = null
    private var mView: View? = null
    /**
     * Assigned only by newInstance, and it must be set before onViewCreated calls initializeData.
     */
    private lateinit var reportDefectViewModel: ReportDefectViewModel

    lateinit var binding: ReportDefectStatusDetailFragmentBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = ReportDefectStatusDetailFragmentBinding::class.simpleName
        super.onCreate(savedInstanceState)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()
        initializeView()
        initializeData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only on the first call, so a rebuilt view reuses the binding and any rows
        // already added to it.
        if (mView == null) {
            binding =
                ReportDefectStatusDetailFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
        }
        return binding.root
    }

    private fun initializeView() {

        binding.topbar.imageView1.isClickable = true
        binding.topbar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }

        binding.requestCreatedTitle.text =
            resources.getString(R.string.Report_defect_request_created)
        binding.attachmentTitle.text =
            resources.getString(R.string.Report_defect_category_detailed_view_attachment)
        binding.descriptionTitle.text =
            resources.getString(R.string.Report_defect_category_detailed_view_description)
    }

    private fun initializeData() {
        // Any exception is logged, and the views set before the failing step keep their values.
        try {
            // The display pattern is chosen by the user's language and falls back to the given
            // pattern when that language has no entry. The stored date is expected in the form
            // dd/MM/yyyy hh:mm:ss.
            val pattern = AsrConfig.reportDefectDates[Utility.userPreferenceLanguage] ?: "dd MMM yyyy, hh:mm a"

            binding.requestCreatedValue.text =
                Utility.getFormattedDate(
                    selectedDefect?.requestedDate.toString(),
                    "dd/MM/yyyy hh:mm:ss",
                    pattern
                )
            binding.descriptionValue.text = selectedDefect?.description
            binding.topbar.titleText.text = reportDefectViewModel.getTitleFromDefectCategory(
                requireContext(),
                selectedDefect?.categoryId.toString()
            )

            if ((selectedDefect?.defectImages?.size ?: 0) > 0) {
                binding.attachmentTitle.visibility = View.VISIBLE
                // Clears rows from an earlier pass, because a reused binding may already hold them
                // and they would otherwise be duplicated.
                binding.attachmentlinearlayout.removeAllViews()
                // Adds one row per list entry, including a null entry, whose tap then does
                // nothing.
                for (i in 0 until selectedDefect?.defectImages?.size!!) {
                    val defectImage = selectedDefect?.defectImages?.get(i)

                    val item = LayoutInflater.from(activity)
                        .inflate(R.layout.report_defect_status_detail_list_item, null)
                    val attachValue: AsrCustomTextView = item.findViewById(R.id.attachment_value)
                    attachValue.text = resources.getString(R.string.Report_defect_view_attachment)
                    binding.attachmentlinearlayout.addView(item)
                    item.isClickable = true
                    // Each listener captures that iteration's defectImage, so every row opens its
                    // own image.
                    item.setOnClickListener {
                        moveToImagePreviewScreen(
                            defectImage
                        )
                    }
                }
            } else {
                binding.attachmentTitle.visibility = View.GONE
            }
        } catch (e: Exception) {
            ASRLoger.writeError("ReportDefectStatusDetailFragment======$e.stackTrace")
        }

    }

    private fun moveToImagePreviewScreen(defectImage: DefectImage?) {
        // The preview opens only for a non-null image with a non-empty imageId; any other tap does
        // nothing.
        if (defectImage != null) {
            if (!defectImage.imageId.isNullOrEmpty()) {
                (requireActivity() as MainActivity).addFragment(
                    ReportDefectImagePreviewFragment.newInstance(
                        reportDefectViewModel,
                        defectImage.imageId
                    )
                )
            }

        }
    }

    /**
     * The values go into fields and not into arguments, so a fragment that the system recreates
     * has neither the defect nor the view model.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            reportDefectViewModels: ReportDefectViewModel,
            selectedDefects: MemberDefect?
        ): ReportDefectStatusDetailFragment {
            val fragment = ReportDefectStatusDetailFragment()
            fragment.selectedDefect = selectedDefects
            fragment.reportDefectViewModel = reportDefectViewModels
            return fragment
        }
    }
}
