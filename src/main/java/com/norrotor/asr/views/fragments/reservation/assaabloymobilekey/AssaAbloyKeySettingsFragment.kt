/*
 * Shows a settings screen for a device mobile key with the device name, endpoint, a yes/no active
 * key connection flag and a tappable key count link. The fragment is built through newInstance,
 * which sets the reservation list, the shared AssaAbloyKeyViewModel and the callback listener
 * before any view exists. onViewCreated then gets a screen-scoped view model, hands it the
 * activity and reservations, and fills the labels and values. The fragment passes itself to the
 * key count screen, and removeMobileKeySuccess refreshes the values after a removal. The bottom
 * navigation stays hidden while the screen is visible.
 */
package com.norrotor.asr.views.fragments.reservation.assaabloymobilekey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.assaabloy.AssaAbloyKeyViewModel
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.databinding.MobileKeySettingsFragmentBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

class AssaAbloyKeySettingsFragment : ASRBaseFragment(),IAssaAbloyKeySettingsFragment {

    private lateinit var viewModel: AssaAbloyMobileKeySettingsViewModel

    /**
     * Set only by newInstance and handed on to the key count screen, so the fragment must be
     * created through newInstance before the label is tapped.
     */
    private lateinit var mListener: AsrMobileKeysCallBackInterface

    /**
     * Caches the inflated root so the binding is inflated once, and later onCreateView calls
     * return the same root.
     */
    private var mView: View? = null
    lateinit var binding: MobileKeySettingsFragmentBinding

    /**
     * Must be set through newInstance before onViewCreated reads it, or the lateinit access
     * throws.
     */
    lateinit var reservationsList: ArrayList<Reservations>

    /**
     * Supplies the key statuses behind the connection flag and the key count link's guard; must
     * also be set through newInstance.
     */
    private lateinit var mainViewModel: AssaAbloyKeyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(AssaAbloyKeySettingsFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mView == null) {
            binding = MobileKeySettingsFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()
        // Scoped to this fragment, so it is kept while the fragment lives and is not shared with
        // the activity's view models.
        viewModel = ViewModelProvider(this).get(AssaAbloyMobileKeySettingsViewModel::class.java)
        // Runs before initializeData, which reads viewModel.deviceMobileKeyInfo.
        viewModel.initActivityContext(requireActivity(),reservationsList)

        initializeView()
        setCopyRightLanguage()
        initializeData()

    }

    private fun initializeView(){

    }

    /**
     * Initialize the Device settings Data
     */
    private fun initializeData(){
        //Set Device Name
        binding.lblDevicenameVal.text = viewModel.deviceMobileKeyInfo?.let {
            // A null deviceMobileKeyInfo yields null, and the TextView then shows empty text.
            it.deviceName
        }

        //Endpoint
        binding.lblEndpointVal.text = viewModel.deviceMobileKeyInfo.let {
            viewModel.deviceMobileKeyInfo?.endPoint
        }

        //Active Connection
        showMobileActiveKeyConnection()
        binding.lblKeyCountVal.text = resources.getString(R.string.Mobile_key_settings_key_count)

        //Keys Count
        binding.lblKeyCountVal.setOnClickListener(View.OnClickListener {
            // Opens the key count screen only when at least one key status exists; with none, the
            // tap does nothing.
            if(mainViewModel.getAllMobileKeyStatuses().isNotEmpty()) {
                (requireActivity() as MainActivity).addFragment(
                    AssaAbloyMobileKeyCountFragment.newInstance(
                        viewModel.deviceMobileKeyInfo,
                        mainViewModel,
                        viewModel,
                        mListener,
                        this
                    )
                )
            }
        })

        //Back Button
        binding.topbar.imageView1.setOnClickListener(View.OnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        })

    }

    /**
     * Set all language based strings
     */
    private fun setCopyRightLanguage()
    {
        //title Text
        binding.topbar.titleText.text = resources.getString(R.string.Mobile_key_settings_title)

        //Device Name label
        binding.lblDevicename.text = resources.getString(R.string.Mobile_key_settings_device_name)

        //Endpoint label
        binding.lblEndpoint.text = resources.getString(R.string.Mobile_key_settings_endpoint)

        //Active Key Connection label
        binding.lblKeyConnection.text = resources.getString(R.string.Mobile_key_settings_active_key_connection)

        //Hyper Link Keys Count
        binding.lblKeyCountVal.text = resources.getString(R.string.Mobile_key_settings_key_count)

        //Active Key Connection data
        showMobileActiveKeyConnection()

    }

    /**
     * On removed key from Key count list, update key connection data
     */
    override fun removeMobileKeySuccess(flag : Boolean) {
        if(flag){
            initializeData()
            // Runs after initializeData and overrides its status-based flag using lstMobileKeys
            // instead: a null list counts as 0 and shows "no", while two keys show "yes".
            if((viewModel.deviceMobileKeyInfo.lstMobileKeys?.size ?: 0)>0){
                binding.keyConnectionVal.text = resources.getString(R.string.Mobile_key_yes_option)
            }else{
                binding.keyConnectionVal.text = resources.getString(R.string.Mobile_key_no_option)
            }

        }

    }

    override fun synchroniseSettingsFragment() {
        TODO("Not yet implemented")
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    /**
     * onResume hides the navigation again when the screen returns.
     */
    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).showBottomNavigation()
    }

    companion object {
        @JvmStatic
        fun newInstance(reservationListArr :ArrayList<Reservations>,assaabloyViewModel : AssaAbloyKeyViewModel,listener:AsrMobileKeysCallBackInterface) =
            AssaAbloyKeySettingsFragment().apply {
                this.reservationsList = reservationListArr
                this.mainViewModel = assaabloyViewModel
                this.mListener = listener
            }
    }
    /**
     * Shows "yes" when mainViewModel reports any key status and "no" when the list is empty.
     */
    private fun showMobileActiveKeyConnection(){
        //Active Connection
        if (mainViewModel.getAllMobileKeyStatuses().isNotEmpty()){
            binding.keyConnectionVal.text = resources.getString(R.string.Mobile_key_yes_option)
        }else{
            binding.keyConnectionVal.text = resources.getString(R.string.Mobile_key_no_option)

        }
    }
}
