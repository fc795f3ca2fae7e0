/*
 * Shows a list of miles programmes the user picks from and returns the choice to the screen that
 * opened this list. Once the view exists, the view model is asked to fetch the programmes and its
 * state is observed: loading shows a progress indicator, and success hides it and fills the
 * adapter. The entry whose code matches the code given to newInstance is pre-marked as selected.
 * Tapping a row posts the programme's name and code as a fragment result, then pops the back stack
 * to the add-programme screen.
 */
package com.norrotor.asr.views.fragments.krisflyer.mileprogrammelist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.MainActivity
import com.norrotor.asr.databinding.MilesKrisFlyerProgrammeListFragmentBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.krisflyer.addmilesprogramme.view.AddMilesKrisFlyerProgrammeFragment
import com.norrotor.asr.views.fragments.krisflyer.mileprogrammelist.adapter.KrisFlyerProgrammeSelectionAdapter
import com.norrotor.asr.views.fragments.krisflyer.mileprogrammelist.model.MilesProgrammListResponse
import com.norrotor.asr.views.fragments.krisflyer.mileprogrammelist.model.MilesProgrammeItem
import com.norrotor.asr.views.fragments.krisflyer.mileprogrammelist.viewmodel.KrisFlyerProgrammeSelectionViewModel

class MilesKrisFlyerProgrammeListFragment : ASRBaseFragment(),
    KrisFlyerProgrammeSelectionAdapter.IKrisFlyerProgramSelectionListener {

    private lateinit var binding: MilesKrisFlyerProgrammeListFragmentBinding
    private var krisCode:String? = null
    private lateinit var krisFlyerProgrammeViewModel: KrisFlyerProgrammeSelectionViewModel
    private lateinit var krisFlyerProgrammeSelectionAdapter: KrisFlyerProgrammeSelectionAdapter
    companion object {
        @JvmStatic
        fun newInstance(
            krisCode1: String
        ): MilesKrisFlyerProgrammeListFragment {
            // The code is kept in a plain field on the new instance, and initializeView reads it
            // when the response arrives.
            return MilesKrisFlyerProgrammeListFragment().apply {
               this.krisCode = krisCode1
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(
            MilesKrisFlyerProgrammeListFragment::class.simpleName
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MilesKrisFlyerProgrammeListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so the fetch below runs against the same
        // instance that initializeView observes.
        krisFlyerProgrammeViewModel = ViewModelProvider(this).get(KrisFlyerProgrammeSelectionViewModel::class.java)
        krisFlyerProgrammeSelectionAdapter =
            KrisFlyerProgrammeSelectionAdapter(
                requireActivity(),
                this
            )
        // The fetch starts before the observer is attached in initializeView. Because observe
        // delivers the current value to a new active observer, the observer still receives a state
        // that was already posted.
        krisFlyerProgrammeViewModel.getMilesSelectionProgramme()
        initializeView()
    }

    private fun initializeView() {
        binding.topbar.titleText.setText(getString(com.norrotor.asr.R.string.kris_flyer_programme_select_title))
        binding.topbar.imageView1.setOnClickListener { onBackClicked() }
        binding.rvSelectMilesProgramme.adapter = krisFlyerProgrammeSelectionAdapter
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and do not touch
        // a stale binding.
        krisFlyerProgrammeViewModel.getKrisFlyerSelectionProgramme.observe(viewLifecycleOwner) { it: ApiState<MilesProgrammListResponse> ->
            when (it) {
                is ApiState.Loading -> {
                    AsrProgressIndicator.showProgressIndicator(requireContext(),false)
                }
                is ApiState.Success -> {
                    AsrProgressIndicator.dialogDismiss()
                    it.data?.let {milesResponse ->
                        // Pre-select the programme matching the code passed to this fragment
                        krisCode?.let {
                            if( it.isNotEmpty()){
                                // Example: with krisCode "KF" and programmes [A, KF, B],
                                // indexOfFirst returns 1 and item 1 is marked selected. With no
                                // match or an empty list the index stays -1 and nothing is marked.
                                var indexOfSelectedProgramm = -1
                                milesResponse.milesProgramme?.let { listOfMileProgramme ->
                                    if (listOfMileProgramme.isNotEmpty()) {
                                        indexOfSelectedProgramm= listOfMileProgramme.indexOfFirst { value ->
                                            value.programmeCode == krisCode
                                        }
                                    }
                                }
                                if (indexOfSelectedProgramm != -1){
                                    milesResponse.milesProgramme?.get(indexOfSelectedProgramm)?.isSelected = true
                                }
                            }
                        }
                        // The selection flag is set before the list is handed to the adapter, so
                        // the first render already shows it. A null list is passed on as null.
                        krisFlyerProgrammeSelectionAdapter.setData(milesResponse.milesProgramme?.let { ArrayList(it) })
                    }
                }
                is ApiState.Error->{
                    // On error the indicator is only dismissed, and the list keeps whatever it
                    // showed before.
                    AsrProgressIndicator.dialogDismiss()
                }
            }
        }
    }

    private fun onBackClicked() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Any listener registered for "request_key" on the parent fragment manager receives "title",
     * "id" and "isClear" = true.
     */
    override fun onItemSelection(position: Int, item: MilesProgrammeItem) {
        val bundle = Bundle()
        bundle.putString("title", item.programmeName)
        bundle.putString("id", item.programmeCode)
        bundle.putBoolean("isClear", true)
        // The result is posted before popping, so it is already waiting when the add-programme
        // fragment, named by its qualified class name, comes back to the top.
        parentFragmentManager.setFragmentResult("request_key",bundle)
        (requireActivity() as MainActivity).popBackStack(AddMilesKrisFlyerProgrammeFragment::class.qualifiedName.toString())
    }
}
