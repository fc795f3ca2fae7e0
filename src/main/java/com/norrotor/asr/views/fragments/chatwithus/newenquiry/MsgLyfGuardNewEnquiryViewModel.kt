/*
 * Raises new enquiries and reports the state of each request through LiveData. getCategory,
 * createNewEnquiryTicket and isMaxCount each set Loading on their LiveData first. Each then reads
 * the token from the inherited lyfLoginTokenResponse and collects a repository flow into that
 * LiveData through its own collector. getReservation watches the local reservation table and
 * publishes the first Arrived reservation. The constructor builds the reservation repository from
 * the app database and calls getStoreToken.
 */
package com.norrotor.asr.views.fragments.chatwithus.newenquiry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.norrotor.asr.ASRApplication
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.reservation.ReservationRepository
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.AsrDatabase
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.newenquiry.model.CategoryResponse
import com.norrotor.asr.views.fragments.chatwithus.newenquiry.model.CreateNewEnquiryRequest
import com.norrotor.asr.views.fragments.chatwithus.newenquiry.model.IsMaxCountResponse
import com.norrotor.asr.views.fragments.chatwithus.newenquiry.model.NewEquiryCreatedResponse
import com.norrotor.asr.views.fragments.chatwithus.newenquiry.repo.MsgLfyGuardNewEnqRepository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MsgLyfGuardNewEnquiryViewModel : BaseViewModel() {

    private val reservationLocalDBRepository: ReservationRepository
    private val _categoryResponse: MutableLiveData<ApiState<CategoryResponse>> = MutableLiveData()
    val categoryResponse: LiveData<ApiState<CategoryResponse>> = _categoryResponse
    private val _newEnquiryCreateResponse: MutableLiveData<ApiState<NewEquiryCreatedResponse>> =
        MutableLiveData()
    val newEnquiryCreateResponse: LiveData<ApiState<NewEquiryCreatedResponse>> =
        _newEnquiryCreateResponse
    private val _isMaxTicketCountResponse: MutableLiveData<ApiState<IsMaxCountResponse>> =
        MutableLiveData()
    val isMaxTicketCountResponse: LiveData<ApiState<IsMaxCountResponse>> =
        _isMaxTicketCountResponse

    private val _reservations = MutableLiveData<Reservations>()
    /**
     * Exposes the same MutableLiveData instance as _reservations, so code outside can also write
     * to it.
     */
    val reservations: MutableLiveData<Reservations> = _reservations

    init {
        reservationLocalDBRepository = ReservationRepository(
            AsrDatabase.getDatabase(ASRApplication.applicationContext()).getReservationDao()
        )

        getStoreToken()
    }
    fun getCategory(propertyCode: String) {
        _categoryResponse.value = ApiState.Loading()
        viewModelScope.launch {

            // A null token response posts Error with an empty message. A response that is present
            // but has no token ends at the next line, and Loading stays as the last value.
            if (lyfLoginTokenResponse == null)
                _categoryResponse.value = ApiState.Error("")
            else {
                val token = lyfLoginTokenResponse?.content?.token ?: return@launch
                // The token is sent with a Bearer prefix, together with the user's preferred
                // language and the property code.
                MsgLfyGuardNewEnqRepository.getEnquiryCategoryList(
                    "Bearer $token", Utility.getUserPreferenceLanguage(), propertyCode
                ).collect(categoryListCollector)
            }

        }
    }

    // This observer has no lifecycle owner, so it runs on every change to the reservation table
    // until the view model is cleared; a later call replaces it.
    private val reservationObserver = Observer<List<Reservations>> { reservations ->

        // First reservation whose guest has already arrived
        val arrivedReservations = reservations.filter {
            it.reservationStatus == "Arrived"
        }.toList()
        // getOrNull gives null when no reservation is Arrived, and that null is posted. For
        // statuses Due, Arrived, Arrived, the second item is posted.
        val reservation = arrivedReservations.getOrNull(0)
        this@MsgLyfGuardNewEnquiryViewModel._reservations.setValue(
            reservation
        )
    }

    fun getReservation() {
        viewModelScope.launch {
            // Passes the table's LiveData and the shared observer to the base class, so repeated
            // calls reuse one observer instance.
            observeUntilCleared(reservationLocalDBRepository.getAllReservation(), reservationObserver)
        }
    }


    /**
     * Copies each emitted state straight into _categoryResponse. setValue is allowed here because
     * viewModelScope runs collection on the main thread.
     */
    private val categoryListCollector = object : FlowCollector<ApiState<CategoryResponse>> {
        override suspend fun emit(value: ApiState<CategoryResponse>) {
            _categoryResponse.value = value
        }
    }


    fun createNewEnquiryTicket(
        request: CreateNewEnquiryRequest
    ) {
        _newEnquiryCreateResponse.value = ApiState.Loading()
        viewModelScope.launch {
            // Without a token the coroutine ends here, and _newEnquiryCreateResponse keeps the
            // Loading value set above.
            val token = lyfLoginTokenResponse?.content?.token ?: return@launch
            MsgLfyGuardNewEnqRepository.createNewEnquiry(
                "Bearer $token", request
            ).collect(
                newEnquiryCreateResponseCollector
            )
        }
    }

    /**
     * Follows the same token rule as createNewEnquiryTicket: with no token,
     * _isMaxTicketCountResponse stays at Loading.
     */
    fun isMaxCount(roomNumber: String, propertyCode: String) {
        _isMaxTicketCountResponse.value = ApiState.Loading()
        viewModelScope.launch {

            val token = lyfLoginTokenResponse?.content?.token ?: return@launch
            MsgLfyGuardNewEnqRepository.isMaxTicketCount(
                "Bearer $token", roomNumber, propertyCode
            ).collect(isMaxTicketCountCollector)
        }
    }


    /**
     * Typed for nullable states, so a null emission is written through as a null LiveData value.
     */
    private val newEnquiryCreateResponseCollector =
        object : FlowCollector<ApiState<NewEquiryCreatedResponse>?> {
            override suspend fun emit(value: ApiState<NewEquiryCreatedResponse>?) {
                _newEnquiryCreateResponse.value = value
            }
        }

    /**
     * Same pattern as newEnquiryCreateResponseCollector, feeding _isMaxTicketCountResponse.
     */
    private val isMaxTicketCountCollector =
        object : FlowCollector<ApiState<IsMaxCountResponse>?> {
            override suspend fun emit(value: ApiState<IsMaxCountResponse>?) {
                _isMaxTicketCountResponse.value = value
            }
        }

}
