/*
 * Loads the user's popular destinations in two ways and exposes each as LiveData for observers.
 * The network path builds a request from the signed-in user's profile, signs its JSON into a
 * token, and turns each repository emission into an ApiState. The local path stores a fetched
 * response through the DAO repository and later reads it back as LiveData, passing each value on
 * to popularDestinationCityFromLocalDB. The two paths share no state, so callers decide when to
 * save a network result locally.
 */
package com.norrotor.asr.business.populardestination

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.AsrDatabase
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState

import kotlinx.coroutines.launch

/*
 * This class fetches popular destinations from the network using an api call
 * and from the local database
 * */
class PopularDestinationViewModel : BaseViewModel() {

    private var gson: Gson

    private val _popularDestination = MutableLiveData<ApiState<PopularDestinationResponse>>()
    private val _popularDestinationCity = MutableLiveData<PopularDestinationResponse>()

    //Local database repository
    private val popularDestinationLocalDBRepository =
        PopularDestinationDaoRepository((AsrDatabase.getDatabase(ASRApplication.applicationContext())).getPopularDestinationCityDao())

    init {
        gson = Gson()
    }

    val popularDestination = _popularDestination

    val popularDestinationCityFromLocalDB: LiveData<PopularDestinationResponse> = _popularDestinationCity


    //Executing API call
    fun getPopularDestination() {
        // Loading is set on the calling thread before the coroutine starts, so observers see it
        // before any Success or Error.
        _popularDestination.value = ApiState.Loading()
        viewModelScope.launch {
            try {

                val inputData = PopularDestinationInput().apply {
                    memberId = UserInfoSingleTon.info.profile.memberId.toString()
                    messageId = Utility.createRandomString()
                    language = Utility.getUserPreferenceLanguage()
                }
                val payloadJson = gson.toJson(inputData)
                val payload = payloadJson.encodeToByteArray()
                // The token is built from the JSON of the same input object that is sent with the
                // request, together with the stored user token.
                val jwtToken = JwtToken().getOdxToken(String(payload), UserInfoSingleTon.info.token)
                PopularDestinationRepository.getPopularDestinations(jwtToken, inputData).collect {
                    // Each emission replaces the previous state, and an emission with null data
                    // becomes an Error instead of a Success.
                    it.data?.let { data ->
                        _popularDestination.value = ApiState.Success(data)
                    } ?: run {
                        _popularDestination.value = ApiState.Error("No Popular Destination")
                    }
                }

            } catch (exception: Exception) {
                // Any exception, from reading the profile through to collecting the flow, ends as
                // the same generic Error.
                _popularDestination.value = ApiState.Error("something went wrong")
            }
        }


    }

    //Insert the data that is fetched from Api call
    fun insertPopularDestinationsIntoLocalDB(popularDestinationResponse: PopularDestinationResponse) {
        viewModelScope.launch {
            popularDestinationLocalDBRepository.insertReservation(popularDestinationResponse)
        }
    }


    private val localDataObserver = Observer<PopularDestinationResponse> {
        _popularDestinationCity.value = it
    }

    //Fetching the Data from local database
    fun getPopularDestinationsFromLocalDB() {
        viewModelScope.launch {
            val localData = popularDestinationLocalDBRepository.getAllPopularDestination()
            observeUntilCleared(localData, localDataObserver)
        }

    }

}
