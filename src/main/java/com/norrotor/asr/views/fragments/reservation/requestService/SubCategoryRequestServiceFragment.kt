/*
 * Shows the sub-categories of one service category as a list where the guest picks quantities,
 * then either opens a charges confirmation screen or submits the request directly. State arrives
 * in fields set by newInstance, or, after the system rebuilds the screen, from the root screen's
 * view model and the property JSON in the arguments. The shared PlatformRequestInput is handed to
 * the adapter and the view model and read here when submitting. The adapter reports changes
 * through onItemCountChanges and taps through the LanguageCallBack. A successful submit notifies
 * the opening list through IUpdateRequestService and pops this screen.
 */
package com.norrotor.asr.views.fragments.reservation.requestService

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.RequestServiceSubcategoryListAdapter
import com.norrotor.asr.business.reportdefect.SubmitRequestOutput
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.requestService.PlatformRequestInput
import com.norrotor.asr.business.reservation.requestService.RequestServiceViewModel
import com.norrotor.asr.business.reservation.requestService.ServiceRequest
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.SubcategoryRequestServiceBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.preference.callback.LanguageCallBack

class SubCategoryRequestServiceFragment : ASRBaseFragment(), ISuccessFragment,
	ISubCategoryRequestServiceFragment {

	/**
	 * Caches the inflated root so onCreateView inflates and wires the list only once per fragment
	 * instance, even when the view is requested again.
	 */
	private var mView: View? = null
	private var requestServiceViewModel: RequestServiceViewModel? = null
	private var selectedServiceRequest: ServiceRequest? = null
	private var propertyDetail: PropertyDetails? = null
	private var platformRequestInput: PlatformRequestInput? = null
	/**
	 * Assigned only inside the first onCreateView, so reading it before then throws.
	 */
	lateinit var binding: SubcategoryRequestServiceBinding
	var reservation: Reservations? = null
	private var listOfRequestService: List<ServiceRequest>? = null
	/**
	 * The explicit field is set only by newInstance; after a rebuild it stays null and the getter
	 * below takes its place.
	 */
	private var updateRequestServiceListener: IUpdateRequestService? = null
		// A screen rebuilt by the system reports to the list page it was opened from (pager pages
		// are tagged only by their position, as in every other pager).
		get() = field ?: parentFragmentManager.fragments.lastOrNull { it is IUpdateRequestService } as? IUpdateRequestService
	/**
	 * Built in init so the adapter can be given the same callback object at construction and again
	 * through setLanguageCallBack.
	 */
	private var requestServiceSubAdapterItemCallBack: LanguageCallBack

	init {
		requestServiceSubAdapterItemCallBack = object : LanguageCallBack {
			override fun onclick(position: Int) {
				// NO_POSITION (-1) is dropped, so a tap on a row without a valid position never
				// indexes the sub-category list.
				if (position != RecyclerView.NO_POSITION) {
					adapterItemClick(position)
				}
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		setScreenName(SubCategoryRequestServiceFragment::class.simpleName)
		super.onCreate(savedInstanceState)
		// A screen rebuilt by the system takes the view model of the root screen under it, which
		// holds the request input, its reservation and the tapped service, and the property from
		// the arguments.
		if (requestServiceViewModel == null) requestServiceViewModel = RequestServiceRootFragment.viewModelUnder(this)
		if (platformRequestInput == null) platformRequestInput = requestServiceViewModel?.platformRequestInput
		if (reservation == null) reservation = requestServiceViewModel?.reservations
		// The tapped service is found again by matching categoryId; if none matches it stays null,
		// and the title and ADDCLEAN checks then see no category.
		if (selectedServiceRequest == null) selectedServiceRequest = requestServiceViewModel?.roomServices?.firstOrNull { it.categoryId == platformRequestInput?.categoryId }
		// Gson returns null for a missing argument string, so propertyDetail may stay null here.
		if (propertyDetail == null) propertyDetail = Gson().fromJson(arguments?.getString(PROPERTY_DETAIL), PropertyDetails::class.java)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val mainActivity = requireActivity() as MainActivity
		mainActivity.hideBottomNavigation()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// When the view is recreated, the cached root is returned with its adapter and button
		// state untouched.
		if (mView == null) {
			binding = SubcategoryRequestServiceBinding.inflate(inflater, container, false)
			mView = binding.root
			initializeViews()
			initializeData()
		}
		return binding.root
	}

	private fun initializeViews() {
		binding.topbar.titleText.text =
			requestServiceViewModel?.getLanguageValueFrom(selectedServiceRequest?.categoryId ?: "")
		binding.topbar.imageView1.isClickable = true
		binding.topbar.imageView1.setOnClickListener { onBackClicked() }
		// Starts disabled; onItemCountChanges enables it once any quantity is nonzero.
		binding.savebtn.isEnabled = false
		binding.savebtn.isClickable = true
		binding.savebtn.setOnClickListener {

			nextButtonClick()

		}
		// ADDCLEAN requests are not submitted from this screen, so the button is hidden and a row
		// tap opens a detail screen instead.
		if (selectedServiceRequest?.categoryId == "ADDCLEAN") {
			binding.savebtn.visibility = View.GONE
		}

		// The label shows "next" when a charges summary follows and "submit" otherwise, and is
		// refreshed again on every quantity change.
		if (platformRequestInput?.canShowChargesSummary == true) {
			binding.savebtn.text = getString(R.string.Request_service_baby_items_next)
		} else {
			binding.savebtn.text = getString(R.string.Request_service_submit)
		}
	}

	private fun initializeData() {

		val layoutManager = LinearLayoutManager(requireContext())
		binding.recyclerView.layoutManager = layoutManager
		val mAdapter = RequestServiceSubcategoryListAdapter(
			platformRequestInput,
			requestServiceSubAdapterItemCallBack, requestServiceViewModel, this
		)
		binding.recyclerView.adapter = mAdapter

		mAdapter.setLanguageCallBack(requestServiceSubAdapterItemCallBack)
		val dividerItemDecoration = DividerItemDecoration(
			binding.recyclerView.context,
			DividerItemDecoration.VERTICAL
		)
		ContextCompat.getDrawable(
			requireActivity(),
			R.drawable.request_service_subcategory_divider
		)?.let { dividerItemDecoration.setDrawable(it) }
		binding.recyclerView.addItemDecoration(dividerItemDecoration)
	}

	private fun nextButtonClick() {
		// Charges are computed before canShowChargesSummary decides between the confirmation
		// screen and an immediate submit.
		requestServiceViewModel?.calculateCharges(platformRequestInput)
		if (platformRequestInput?.canShowChargesSummary == true) {
			(requireActivity() as MainActivity).addFragment(
				RequestServiceConfirmationFragment.newInstance(
					platformRequestInput,
					reservation,
					propertyDetail,
					requestServiceViewModel,
					this
				)
			)
		} else {
			submitButtonOnClick()
		}
	}

	private fun submitButtonOnClick() {
		// Skips the submit entirely when the fragment is not attached.
		if (activity != null) {
			AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
			// Requires platformRequestInput to be non-null. Type 3 tags this call, and each
			// callback below acts only for type 3 and dismisses the progress indicator first.
			requestServiceViewModel?.submitMemberServiceRequests(
				reservation,
				propertyDetail,
				platformRequestInput!!,
				3,
				object : IRequestServiceInterface {
					override fun onRequestServiceResponseReceived(
						submitRequestOutput: SubmitRequestOutput?,
						type: Int
					) {
						if (type == 3) {
							AsrProgressIndicator.dialogDismiss()
							// Joins each sub-category with a quantity above zero as "description x
							// quantity", separated by commas. For example, Towels "2", Soap "0"
							// and Pillows "1" give "Towels x 2, Pillows x 1". Each quantity must
							// parse as an integer.
							val requestedServicesList = StringBuffer()
							submitRequestOutput?.let {
								platformRequestInput!!.let { platformRequestInput ->
									(0 until platformRequestInput.subCategories!!.size).forEach { i ->
										if (platformRequestInput.subCategories!![i]!!.quantity!!.toInt() > 0) {
											when {
												requestedServicesList.isEmpty() -> requestedServicesList.append("${platformRequestInput.subCategories!![i].subCategoryDescription} x ${platformRequestInput.subCategories!![i].quantity}")
												else -> requestedServicesList.append(", ${platformRequestInput.subCategories!![i].subCategoryDescription} x ${platformRequestInput.subCategories!![i].quantity}")
											}
										}
									}
								}
							}
							if (submitRequestOutput != null) {
								// Only a non-empty registered id counts as success. Without one,
								// the showDuplicate flag chooses between the duplicate dialog and
								// the generic error.
								if (!submitRequestOutput.registeredRequestId.isNullOrEmpty()) {
									GuestAnalyticsHelper.trackInAppServices(
										"Request Service",
										-1,
										requestServiceViewModel?.reservations,
										propertyDetail,
										platformRequestInput?.requestName,
										requestedServicesList.toString()
									)
									showSuccessDialog()
								} else {
									if (submitRequestOutput.showDuplicate) {
										showFailureDialog(true)
									} else {
										showFailureDialog(false)
									}
								}
							} else {
								showFailureDialog(false)
							}

						}

					}

					override fun showUnexpectedErrorPopup(type: Int) {
						if (type == 3) {
							AsrProgressIndicator.dialogDismiss()
							try {
								// Building the dialog can throw, for example when the fragment is
								// no longer attached, so the stack trace is logged instead of
								// crashing.
								DialogGenericMessage(requireActivity()).setTitle(getString(R.string.Unexpected_error_popup_title))
									.setMessage(getString(R.string.Unexpected_error_popup_message))
									.setButtonMessage(getString(R.string.Go_green_ok))
									.addPositiveCallback { onBackClicked() }.show()
							} catch (e: Exception) {
								ASRLoger.writeError(e.stackTrace.contentDeepToString())
							}
						}

					}

					override fun showMessageWithOneHandler(type: Int) {
						if (type == 3) {
							AsrProgressIndicator.dialogDismiss()
							// Both the close button and OK leave the screen after the
							// duplicate-request message.
							DialogGenericMessage(requireActivity()).setTitle(getString(R.string.Request_service_title))
								.setMessage(getString(R.string.Current_reservation_duplucate_service_request))
								.setButtonMessage(getString(R.string.Go_green_ok))
								.addCloseButtonCallback { onBackClicked() }
								.addPositiveCallback { onBackClicked() }.show()
						}
					}
				})
		}
	}

	private fun adapterItemClick(position: Int) {
		// Row taps have an effect only for ADDCLEAN; for other categories they are ignored here.
		if (selectedServiceRequest?.categoryId == "ADDCLEAN") {
			// Reset all quantities before opening the chosen sub-category
			requestServiceViewModel?.platformRequestInput?.subCategories?.forEach {
				// Clears every quantity on the view model's input so that only the sub-category
				// opened next carries a count.
				it.quantity = "0"
			}
			val subCategoryDetails = selectedServiceRequest?.subCategories?.get(position)
			val mainActivity = requireActivity() as MainActivity
			mainActivity.addFragment(
				NoSubCategoryRequestServiceFragment.newInstance(
					requestServiceViewModel,
					selectedServiceRequest,
					propertyDetail,
					platformRequestInput,
					reservation,
					updateRequestServiceListener!!,
					subCategoryDetails, this, true
				)
			)
		}
	}

	private fun showSuccessDialog() {
		// Notifies the list before popping, while this screen is still attached.
		updateRequestServiceListener?.updateRequestServiceStatus()
		onBackClicked()
	}

	/**
	 * A duplicate gets a message looked up by the "RequestDuplicateError" key; any other failure
	 * gets the generic unexpected-error text. Both dialogs leave the screen on OK.
	 */
	private fun showFailureDialog(duplicateErrorFlag: Boolean) {
		if (duplicateErrorFlag) {
			DialogGenericMessage(requireActivity()).setTitle(
				getString(
					R.string.Request_service_status_empty_request
				)
			)
				.setMessage(requestServiceViewModel?.getLanguageValueFrom("RequestDuplicateError").toString())
				.setButtonMessage(getString(R.string.Go_green_ok))
				.addPositiveCallback { onBackClicked() }.show()
		} else {
			DialogGenericMessage(requireActivity()).setTitle(getString(R.string.Unexpected_error_popup_title))
				.setMessage(getString(R.string.Unexpected_error_popup_message))
				.setButtonMessage(getString(R.string.Go_green_ok))
				.addPositiveCallback { onBackClicked() }.show()

		}

	}

	/**
	 * Called back when the request is completed from a later screen; it pops first, then notifies
	 * the list.
	 */
	override fun onSuccessSubmission() {
		onBackClicked()
		updateRequestServiceListener?.updateRequestServiceStatus()

	}

	override fun onItemCountChanges() {
		requestServiceViewModel?.handleQuantityChange(platformRequestInput)
		// The button is enabled when any quantity differs from "0". For example, "0" and "0"
		// disable it, while "0" and "1" enable it.
		if (platformRequestInput?.subCategories?.any { it.quantity != "0" } == true) {
			binding.savebtn.isEnabled = true
		} else {
			binding.savebtn.isEnabled = false
		}
		if (platformRequestInput?.canShowChargesSummary == true) {
			binding.savebtn.text = getString(R.string.Request_service_baby_items_next)
		} else {
			binding.savebtn.text = getString(R.string.Request_service_submit)
		}
	}


	internal fun onBackClicked() {
		val mainActivity = requireActivity() as MainActivity
		// Goes through the dispatcher so that any back handlers the activity registered run, just
		// as with the system back key.
		mainActivity.onBackPressedDispatcher.onBackPressed()
	}

	companion object {
		private const val PROPERTY_DETAIL = "property_detail"

		/**
		 * State is assigned to fields. The property also goes into the arguments (as JSON, its parts
		 * are not Serializable), for a screen rebuilt by the system.
		 */
		@JvmStatic
		fun newInstance(
			requestServiceViewModels: RequestServiceViewModel?,
			serviceRequests: ServiceRequest?,
			propertyDetails: PropertyDetails?,
			platformRequestInputs: PlatformRequestInput?,
			reservations: Reservations,
			updateRequestServiceListeners: IUpdateRequestService
		) =
			SubCategoryRequestServiceFragment().apply {
				// The property is stored as JSON so that onCreate can restore it after a rebuild.
				// The other values live only in fields and come back through the view model.
				arguments = Bundle().apply { putString(PROPERTY_DETAIL, Gson().toJson(propertyDetails)) }
				this.requestServiceViewModel = requestServiceViewModels
				this.selectedServiceRequest = serviceRequests
				this.propertyDetail = propertyDetails
				this.platformRequestInput = platformRequestInputs
				this.reservation = reservations
				this.updateRequestServiceListener = updateRequestServiceListeners
			}
	}
}
