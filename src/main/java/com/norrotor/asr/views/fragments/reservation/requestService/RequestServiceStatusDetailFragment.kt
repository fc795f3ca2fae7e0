/*
 * Shows the read-only details of one member service request, with a back arrow in the top bar.
 * newInstance assigns the request, view model and property details to a new fragment; onCreateView
 * inflates the layout; then onViewCreated hides the bottom navigation, wires the back arrow and
 * copies the request's fields into the views. These fields must be assigned before the view is
 * created, because initializeData reads them then.
 */
package com.norrotor.asr.views.fragments.reservation.requestService

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrotor.asr.MainActivity
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.requestService.MemberServiceRequest
import com.norrotor.asr.business.reservation.requestService.RequestServiceViewModel
import com.norrotor.asr.databinding.RequestServiceStatusDetailFragmentBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.util.Locale

class RequestServiceStatusDetailFragment : ASRBaseFragment() {

    private var requestServiceViewModel : RequestServiceViewModel? = null
    private var propertyDetail : PropertyDetails? = null
    var reservations : Reservations? = null
    lateinit var binding : RequestServiceStatusDetailFragmentBinding
    private var mView: View? = null
    var selectedRequest : MemberServiceRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen name is recorded before the base class's onCreate runs.
        setScreenName(RequestServiceStatusDetailFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()
        initializeViews()
        initializeData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated only once and reused on later calls
        if (mView == null) {
            binding = RequestServiceStatusDetailFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
        }
        // mView and binding are assigned together, so binding is already set whenever a view is
        // returned, including when it is reused.
        return binding.root
    }

    private fun initializeViews(){
        binding.topbar.imageView1.isClickable = true
        binding.topbar.imageView1.setOnClickListener {
            onBackClicked()
        }
    }

    private fun initializeData(){
        // The title is looked up through the view model by category id; if the view model is null,
        // the call is skipped and null is passed to setText.
        binding.topbar.titleText.setText(requestServiceViewModel?.getLanguageValueFrom(selectedRequest?.categoryId))
        // Locale.ROOT keeps the uppercasing the same whatever the device language is.
        binding.requestCreatedValue.setText(selectedRequest?.requestedDisplayDate?.uppercase(Locale.ROOT))
        // A null or empty ETA or note is shown as "-" rather than left blank.
        binding.serviceDateValue.setText(if (selectedRequest?.requestedEtaDisplayDate.isNullOrEmpty()) "-" else selectedRequest?.requestedEtaDisplayDate)
        binding.serviceNotesValue.setText(if (selectedRequest?.requestNotes.isNullOrEmpty()) "-" else selectedRequest?.requestNotes)
        binding.amtpaidvalue.setText(selectedRequest?.amountDueDisplay)
        binding.preffreedcurrencyvalue.setText(selectedRequest?.preferredCurrency)
        // Hide the preferred currency row when no currency is set
        if (selectedRequest?.preferredCurrency.isNullOrEmpty() || selectedRequest?.preferredCurrency.equals("0")){
            binding.prefferredLayout.visibility = View.GONE
        }
    }

    /**
     * Routing through the activity's dispatcher makes the arrow behave like the system back
     * action.
     */
    private fun onBackClicked(){
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()

    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun newInstance(requestServiceViewModels: RequestServiceViewModel?, selectedRequests : MemberServiceRequest?,propertyDetails: PropertyDetails?) =
            RequestServiceStatusDetailFragment().apply {
                this.selectedRequest = selectedRequests
                this.requestServiceViewModel = requestServiceViewModels
                this.propertyDetail = propertyDetails
            }
    }
}
