/*
 * Shows the defect service categories it was given as a tappable list and opens a detail screen
 * for the tapped category. newInstance fills the reservation, category list, property details and
 * root listener before the fragment is attached. onCreateView inflates the layout only once, and
 * onViewCreated then sets up the RecyclerView. This fragment is passed to each detail screen as
 * its IUpdateReportDefect, so a status update there is forwarded to the root listener.
 */
package com.norrotor.asr.views.fragments.reportdefefect

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.MainActivity
import com.norrotor.asr.adapters.ReportDefectListAdapter
import com.norrotor.asr.business.reportdefect.ReportDefectService
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.ReportDefectCategoryListFragmentBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.preference.callback.LanguageCallBack

class ReportDefectCategoryFragment : ASRBaseFragment(),IUpdateReportDefect {

    private var reportDefectViewModel: ReportDefectViewModel? = null

    lateinit var binding: ReportDefectCategoryListFragmentBinding


    /**
     * Empty by default and stays empty when newInstance receives null, in which case
     * initializeData attaches no adapter.
     */
    var listOfDefectService : List<ReportDefectService> = emptyList()

    private var propertyDetails : PropertyDetails? = null

    /**
     * lateinit, so it must be set through newInstance before any item click, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reservations : Reservations

    var listener: IUpdateReportDefectRoot? = null

    private var mView : View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(ReportDefectCategoryFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()
        // Scoped to this fragment through ViewModelProvider(this), so the same instance survives
        // configuration changes while this fragment exists.
        reportDefectViewModel = ViewModelProvider(this)[ReportDefectViewModel::class.java]
        initializeData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        /**
         * Prevent new view is creating when we move forward and backward to the fragment
         */

        if (mView == null) {
            // Runs only while mView is null, so on back navigation binding keeps the first
            // inflated view and the same root is returned again.
            binding = ReportDefectCategoryListFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
        }
        return  binding.root;
    }


    private fun initializeData() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        // With no categories no adapter is set, and the list stays blank instead of showing an
        // empty adapter.
        if(listOfDefectService.isNotEmpty())
        {
            binding.recyclerView.adapter = ReportDefectListAdapter(requireContext(),
                listOfDefectService,
                defectAdapterItemCallBack)
        }
    }

    /**
     * when user click on list item of the RecyclerView it's open reportt defect detail screen
     *
     * @param [position] position of the item in the list
     */
    private fun defectListAdapterItemClick(position: Int) {
        // The position comes from the adapter callback and must lie within listOfDefectService, or
        // the index throws.
        val reportDefectService = listOfDefectService[position]
        ASRLoger.writeLine(Log.INFO,"reportDefectService","Item Click == $reportDefectService")
        (requireActivity() as MainActivity).addFragment(
            ReportDefectCategoryDetailFragment.newInstance(
                reportDefectService,reservations,propertyDetails,this
            )
        )
    }


    /**
     * List item callback
     */
    private val defectAdapterItemCallBack = object : LanguageCallBack {
        override fun onclick(position: Int) {
            // -1 is RecyclerView's NO_POSITION value, which a click can report while the list is
            // changing, so such clicks are dropped.
            if(position != -1)
            {
                defectListAdapterItemClick(position)
            }
        }
    }


 companion object {

     @JvmStatic
     fun newInstance(reservation: Reservations,listOfDefectServices : List<ReportDefectService>?,details : PropertyDetails?,listener1: IUpdateReportDefectRoot): ReportDefectCategoryFragment {
         val fragment = ReportDefectCategoryFragment()
         fragment.reservations = reservation
        // A null list keeps the emptyList default rather than overwriting it.
        if (listOfDefectServices != null) {
            fragment.listOfDefectService = listOfDefectServices
        }
         fragment.propertyDetails = details
         fragment.listener = listener1
         return fragment
        }
    }


    /**
     * Invoked through this fragment's IUpdateReportDefect role after it is passed to the detail
     * screen; it does nothing when no root listener was set.
     */
    override fun updateReportDefectStatus() {
        listener?.moveToStatusList()
    }
}
