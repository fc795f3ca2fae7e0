/*
 * Fetches a guest's ticket list through the ODX Retrofit client and publishes it as ApiState
 * LiveData. The screen observes getMsgTicketList and calls getTicketListByGuest; it then sees
 * Loading, followed by Success with the tickets or Error. The bearer token is read from
 * lyfLoginTokenResponse. The init block calls getStoreToken before any request can be made, and a
 * request made while that token is absent ends in Error.
 */
package com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.services.odx.RetrofitClient
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.BaseApiResponse
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.model.ContentItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the guest's lyf guard tickets (lyf/get-tickets-by-guestId) for the ticket list screen.
 */
class MsgLyfGuardListViewModel : BaseViewModel() {

    private val asrDomainInterface = RetrofitClient.getODXClient()
    /**
     * Only this class writes this value, and it always does so on the main thread, because
     * viewModelScope launches on the main dispatcher.
     */
    private val _msgTicketList = MutableLiveData<ApiState<List<ContentItem>>>()
    val getMsgTicketList: LiveData<ApiState<List<ContentItem>>> = _msgTicketList

    init {
        getStoreToken()
    }

    /**
     * pageIndex is the page to load and pmsResId the reservation the tickets belong to; the
     * property code is not part of the request.
     */
    fun getTicketListByGuest(ticketStatus: String, pageIndex: Int, propertyCode: String, pmsResId: String) {
        // Set synchronously, before the coroutine starts, so observers show Loading even when the
        // call fails at once.
        _msgTicketList.value = ApiState.Loading()
        viewModelScope.launch {
            val token = lyfLoginTokenResponse?.content?.token
            // Without a token no request is sent. Error with an empty message is posted, so
            // Loading does not stay on screen.
            if (token == null) {
                _msgTicketList.value = ApiState.Error("")
                return@launch
            }
            // The network call runs on IO. safeApiCall turns the response into an ApiState, and
            // the result is assigned back on the main dispatcher.
            val result = withContext(Dispatchers.IO) {
                BaseApiResponse.safeApiCall {
                    asrDomainInterface.getTicketListByGuest("Bearer $token", ticketStatus, pageIndex.toString(), pmsResId)
                }
            }
            // Success with a null body or null content becomes an empty list, so observers never
            // get null data. A null error message becomes an empty string.
            _msgTicketList.value = when (result) {
                is ApiState.Success -> ApiState.Success(result.data?.content ?: emptyList())
                is ApiState.Error -> ApiState.Error(result.message ?: "")
                is ApiState.Loading -> ApiState.Loading()
            }
        }
    }
}
