/*
 * Shows the user's miles programme list and lets them open an add screen. onCreateView inflates
 * the binding, and onViewCreated creates the view model and adapter before initializeView, which
 * depends on both. initializeView starts the fetch, maps each ApiState to the progress indicator
 * and to either the list or the no-data layout, and refetches when another screen posts a reload
 * result. The adapter reports row actions back through onDefaultAction. The bottom navigation is
 * hidden while the screen is resumed and shown again on stop.
 */
package com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.databinding.KrisFlyerProgrammeFragmentBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.krisflyer.addmilesprogramme.view.AddMilesKrisFlyerProgrammeFragment
import com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.adapter.KrisFlyerProgrammeAdapter
import com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.model.ProgrammeItem
import com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.viewmodel.KrisFlyerProgrammeViewModel

class KrisFlyerProgrammeFragment : ASRBaseFragment(), KrisFlyerProgrammeAdapter.IKrisFlyerListener {


    private lateinit var binding: KrisFlyerProgrammeFragmentBinding
    private lateinit var krisFlyerProgrammeViewModel: KrisFlyerProgrammeViewModel
    private lateinit var krisFlyerProgrammeAdapter: KrisFlyerProgrammeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(KrisFlyerProgrammeFragment::class.simpleName)
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = KrisFlyerProgrammeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes.
        krisFlyerProgrammeViewModel =
            ViewModelProvider(this).get(KrisFlyerProgrammeViewModel::class.java)
        // Passing this fragment as the listener routes adapter row actions to onDefaultAction.
        krisFlyerProgrammeAdapter = KrisFlyerProgrammeAdapter(requireActivity(), this)

        initializeView()
    }

    /**
     * Reads the binding, view model and adapter, so it must run only after onCreateView and the
     * assignments in onViewCreated. Otherwise the lateinit fields throw.
     */
    private fun initializeView() {
        binding.topbar.titleText.text = getString(R.string.kris_flyer_programme_title)
        binding.paymentbutton.text = getString(R.string.kris_flyer_programme_add_cta)

        binding.recyclerView.adapter = krisFlyerProgrammeAdapter

        binding.topbar.imageView1.setOnClickListener({ onBackClicked() })

        // When the add screen later posts a result under RELOAD_KEY, the listener below refetches
        // this list.
        binding.paymentbutton.setOnClickListener {

            (requireActivity() as MainActivity).addFragment(
                AddMilesKrisFlyerProgrammeFragment(),
            )

        }
        // The observer is tied to viewLifecycleOwner, so it stops receiving states once this
        // fragment's view is destroyed.
        krisFlyerProgrammeViewModel.getMilesProgramme()
        krisFlyerProgrammeViewModel.getKrisFlyerProgramme.observe(viewLifecycleOwner) {

            when (it) {
                is ApiState.Loading -> {

                    AsrProgressIndicator.showProgressIndicator(requireContext(), false)
                }

                is ApiState.Success -> {

                    AsrProgressIndicator.dialogDismiss()
                    // A null data, a null list and an empty list all give false here. For example,
                    // an empty list shows the no-data layout and hides the recycler view.
                    val hasProgrammeInfo =
                        !it.data?.milesProgrammeInfo.isNullOrEmpty()

                    if (hasProgrammeInfo) {
                        binding.nodataLayout.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                        // data is non-null here because hasProgrammeInfo is only true when the list
                        // exists and has items.
                        krisFlyerProgrammeAdapter.setData(it.data!!.milesProgrammeInfo)
                    } else {
                        binding.nodataLayout.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE


                    }


                }

                is ApiState.Error -> {
                    // On error only the progress indicator is dismissed. The list and no-data
                    // visibility keep whatever state they had before.
                    AsrProgressIndicator.dialogDismiss()
                }
            }
        }

        // Reload the programme list when another screen posts a non-empty "reload" result
        parentFragmentManager.setFragmentResultListener(
            "RELOAD_KEY",
            viewLifecycleOwner
        ) { _, bundle ->
            val result = bundle.getString("reload").orEmpty()
            // orEmpty turns a missing "reload" key into an empty string, so only a non-empty value
            // triggers a refetch.
            if (result.isNotEmpty()) {

                krisFlyerProgrammeViewModel.getMilesProgramme()

            }
        }

    }

    private fun onBackClicked() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Hiding here and showing again in onStop restores the bottom navigation whenever this screen
     * leaves the foreground.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).showBottomNavigation()
    }

    /**
     * Invoked by the adapter with the row's position and item. It builds the confirmation dialog
     * through chained setters and displays it with the final show().
     */
    override fun onDefaultAction(position: Int, item: ProgrammeItem) {


        DialogPositiveNegative(requireActivity())
            .setTitle(getString(R.string.kris_flyer_programme_dialog_title))
            .setMessage(getString(R.string.kris_flyer_programme_dialog_message))
            .setPositiveButtonText(getString(R.string.Account_details_deactivate_account_no_thanks_message))
            .setNegativeButtonText(getString(R.string.kris_flyer_programme_dialog_yes))
            .addPositiveCallback { }
            .addNegativeCallback { }
            .show()
    }
}
