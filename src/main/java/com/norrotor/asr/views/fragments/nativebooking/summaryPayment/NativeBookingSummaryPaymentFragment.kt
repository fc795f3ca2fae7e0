package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.norrotor.asr.business.account.AccountPageDataViewModel
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.reservation.CardSupported
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.databinding.NativeBookingSummaryPaymentFragmentBinding
import com.norrotor.asr.services.analytics.GoogleAnalytics
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.model.GuestJourney
import com.norrotor.asr.views.fragments.nativebooking.IBackButtonClicked
import com.norrotor.asr.views.fragments.nativebooking.INativeBookingRoomAddonsFragment
import com.norrotor.asr.views.fragments.nativebooking.callback.INativeBookingRoomsListingFragment

class NativeBookingSummaryPaymentFragment : ASRBaseFragment(), INativeBookingSummaryPaymentFragment{
    lateinit var nativebookingviewmodel: NativeBookingViewModel
    lateinit var binding: NativeBookingSummaryPaymentFragmentBinding
    var listener: IBackButtonClicked? = null
    var addonListener: INativeBookingRoomAddonsFragment? = null
    var isAddOnsAvailable: Boolean = false
    var roomListingListener: INativeBookingRoomsListingFragment? = null
    private var mView: View? = null
    private var isManageAddons: Boolean = false
    private var isMinimumSpendVoucherError = false
    private var isConfirmButtonClicked = false
    private var isTextCollapsed = false
    private var isRoomError = false
    private var errorBy = ""
    private var dashboardDBViewModel: DashboardDBViewModel? = null
    private var accountViewModel: AccountPageDataViewModel? = null
    private var tempCardsSupported: ArrayList<CardSupported> = ArrayList()
    private var currency: String? = null
    private var selectedProperty: BookingPropertyList? = null
    private var guestJourney: GuestJourney? = null
    private var isRateFullyRedeemed = false
    private var isPrePaidRateFullyRedeemed = false
    private var isCCRateFullyRedeemed = false

    var isSuccess=false
    private var orderId=""
    var voucherCondition = ""

    companion object{
        const val COLORCODERED= "#C10327"
        /**
         * Values are stored in fields, not in fragment arguments, so an instance recreated by the
         * system starts with null listeners and isAddOnsAvailable false.
         */
        fun newInstance(
            isAddonsAvailable: Boolean, listener1: IBackButtonClicked?,
            addonListener1: INativeBookingRoomAddonsFragment?,
            listenerForRoom : INativeBookingRoomsListingFragment?
        ): NativeBookingSummaryPaymentFragment {
            val fragment = NativeBookingSummaryPaymentFragment()
            fragment.isAddOnsAvailable = isAddonsAvailable
            fragment.listener = listener1
            fragment.addonListener = addonListener1
            fragment.roomListingListener=listenerForRoom
            return fragment
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(NativeBookingSummaryPaymentFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // mView caches the inflated view, so when onCreateView runs again (for example on return
        // from the back stack) the same binding is reused, and the setup calls and the checkout
        // event run only once per fragment instance.
        if (mView == null) {
            binding =
                NativeBookingSummaryPaymentFragmentBinding.inflate(inflater, container, false)
            mView =binding.root
            initData()
            callCardsApi()
            updateVoucher()
            // nativebookingviewmodel is lateinit and is read here, so it must already be assigned
            // when this line runs.
            if(nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount.isNotEmpty()){


                GoogleAnalytics.getInstance().beginCheckout(GoogleAnalytics.getInstance().getCartItemData(nativebookingviewmodel, nativebookingviewmodel.apartmentInfoModel.displaySelectedRoomsList), nativebookingviewmodel.propertyCurrencyCode ?: "", nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount.toDouble())

            }else{

                // An empty total is reported as a checkout value of 0.00.
                GoogleAnalytics.getInstance().beginCheckout(GoogleAnalytics.getInstance().getCartItemData(nativebookingviewmodel, nativebookingviewmodel.apartmentInfoModel.displaySelectedRoomsList), nativebookingviewmodel.propertyCurrencyCode ?: "", 0.00)

            }

        }

        // On later calls this is the same view that mView holds.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nativebookingviewmodel.getCopyWriteDataFromDb()
        getCopywrites()
    }

    private fun getCopywrites() {
        // Collecting the copywrites data
        nativebookingviewmodel.getCopyWriteDataFromDB.observe(requireActivity(), Observer { apiResponse ->
            when (apiResponse) {
                is ApiState.Loading -> {
                }
                is ApiState.Success -> {
                    // Only a Success result updates guestJourney. Loading and Error leave the
                    // previous value in place.
                    guestJourney = apiResponse.data?.guestJourney
                }

                is ApiState.Error -> {}
                else -> {}
            }
        })
    }
}
