/*
 * Builds and submits a health declaration form and loads its questions and property details
 * through repositories. On construction it prepares the travel-reason lists and the country list.
 * processQuestions turns the loaded questions into the editable asQuestionsListForm.
 * submitHealthDeclarationForm then merges the answers, the visited locations, the reason, and the
 * reservations narrowed to selected guests into one HealthFormInput. Callers must set questions,
 * listReservation and declarationGuests before calling these methods, because they read that state
 * directly.
 */
package com.norrotor.asr.business.reservation.healthDeclaration

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.account.CountryData
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.Guests
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.propertyInfoDataBase.PropertyInfoRepository
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxRepository
import java.util.Locale

class HealthDeclarationViewModel : BaseViewModel() {

    /**
     * Localized reasons, built once at init. Each index matches lstEnReasons, which processInput
     * relies on to turn a localized reason into its English text.
     */
    var lstReason: List<TravelReason>? = null
    private var lstEnReasons: List<TravelReason>? = null

    var otherTravelReason: String? = ""
    var travelReason: String? = ""

    var questions = Questions()

    private val question1: String = "AcknowledgementQuestion1"
    private val question2: String = "AcknowledgementQuestion2"
    private val question3: String = "AcknowledgementQuestion3"
    private val question4: String = "AcknowledgementQuestion4"
    private val question5: String = "AcknowledgementQuestion5"
    private val question6: String = "AcknowledgementQuestion6"
    private val question7: String = "AcknowledgementQuestion7"
    private val question8: String = "AcknowledgementQuestion8"
    private val question9: String = "AcknowledgementQuestion9"
    private val question10: String = "AcknowledgementQuestion10"
    /**
     * Replaced wholesale by processQuestions and holds only questions that have text.
     */
    var asQuestionsListForm = ArrayList<AsrQuestion>()

    /**
     * Matched to reservation guests by case-insensitive email. The first readOnly entry supplies
     * pmsMemberId.
     */
    var declarationGuests: ArrayList<DeclarationGuest> = arrayListOf()

    // list of reservations to process nd send in request at the end
    var listReservation: List<Reservations> = ArrayList()
    private var listCountries: List<CountryData> = ArrayList()
    /**
     * getReasonForTravel runs here, so both reason lists exist before any processInput call.
     * listCountries is used only for the Chinese country-name mapping.
     */
    init {

        getReasonForTravel()
        listCountries = Utility.getCountryList(ASRApplication.applicationContext())
    }

    // region Network Calls
    // -----------------------------  Network Calls --------------------------------------
    fun getQuestions(requestBody: GetHealthDeclationQuestionsInput): MutableLiveData<Questions> {
        // Delegates to OdxRepository with the body and a token derived from it, and returns
        // LiveData the caller observes for the result.
        return OdxRepository.getQuestions(getTokenResponseByByteHex(requestBody), requestBody)
    }

    fun getPropertyDetailsFromDB(context: Context): LiveData<List<PropertyDetails>> {
        return PropertyInfoRepository.getPropertyDetails(context)
    }
    fun submitForm(requestBody: HealthFormInput): MutableLiveData<HealthDeclarationResponse> {
        return OdxRepository.submitHealthForm(getTokenResponseByByteHex(requestBody), requestBody)
    }
    // -----------------------------  Network Calls --------------------------------------
    // endregion

    // region Render
    // ----------------------------- Render --------------------------------------
    fun getAnswerOptions(): ArrayList<String> {
        // Fixed order: the select prompt first, then yes, then no.
        val items = arrayListOf<String>()
        items.add(ASRApplication.applicationContext().getString(R.string.Health_Declaration_form_Select))
        items.add(ASRApplication.applicationContext().getString(R.string.Health_Declaration_form_yes_option))
        items.add(ASRApplication.applicationContext().getString(R.string.Health_Declaration_form_no_option))
        return items
    }

    // ----------------------------- Render --------------------------------------
    // endregion

    // region Form Process and creation
    // -----------------------------  Form Process and creation --------------------------------------
    fun submitHealthDeclarationForm(
        asrQuestions: List<AsrQuestion>,
        locations: java.util.ArrayList<LocationVisited>,
        resonTravel: String?,
        resonOtherTravel: String?,
        stateChecked: Boolean,
        isFromSuccessScreen: Boolean
    ): HealthFormInput {
        // processing input
        val input: HealthFormInput = processInput(asrQuestions, locations, resonTravel, resonOtherTravel, stateChecked)
        input.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        // Each call produces a new message id, even for the same answers.
        input.messageId = Utility.createRandomString()
        input.propertyCode = getPropertyCode(isFromSuccessScreen)
        return input
    }

    /**
     * Off the success screen, only the first reservation with status "Arrived" counts. If its
     * propertyCode is null, "" is returned without checking later reservations. On the success
     * screen the first reservation is used. An empty list also gives "".
     */
    fun getPropertyCode(isFromSuccessScreen: Boolean): String {
        if (!isFromSuccessScreen) {
            listReservation.find {
                it.reservationStatus == "Arrived"
            }?.let { reservation ->
                reservation.propertyCode?.let {
                    return it
                }
            }
        } else {
            listReservation.firstOrNull()?.let { reservation ->
                reservation.propertyCode?.let {
                    return it
                }
            }
        }
        return ""
    }

    private fun processInput(
        asrQuestions: List<AsrQuestion>,
        locations: java.util.ArrayList<LocationVisited>,
        reasonTravel: String?,
        reasonOtherTravel: String?,
        stateChecked: Boolean
    ): HealthFormInput {
        val input = HealthFormInput()

        // Unknown ids are ignored and a repeated id keeps the last answer. A null answer is copied
        // as null.
        for (question in asrQuestions) {
            when (question.questionId) {
                question1 -> input.acknowledgementQuestion1 = question.answer
                question2 -> input.acknowledgementQuestion2 = question.answer
                question3 -> input.acknowledgementQuestion3 = question.answer
                question4 -> input.acknowledgementQuestion4 = question.answer
                question5 -> input.acknowledgementQuestion5 = question.answer
                question6 -> input.acknowledgementQuestion6 = question.answer
                question7 -> input.acknowledgementQuestion7 = question.answer
                question8 -> input.acknowledgementQuestion8 = question.answer
                question9 -> input.acknowledgementQuestion9 = question.answer
                question10 -> input.acknowledgementQuestion10 = question.answer
            }
        }

        // Reads listReservation and declarationGuests as they are now, so guest selection must be
        // final before submitting.
        input.healthFormReservations = processReservations()

        input.locationsVisited = locations

        var reason = reasonTravel
        // as the previous countries always save in English. So for Chinese we neet to
        // change the API countries/reas0n name to English version before posting
        if (Utility.getUserPreferenceLanguage().lowercase(Locale.ROOT) == "zh") {
            // for chinese
            input.locationsVisited.forEach { locationVisited ->
                val item = listCountries.firstOrNull {
                    // Match by localized name and replace it with country_en. Unmatched names keep
                    // their text. These are the caller's own LocationVisited objects, so they are
                    // changed in place.
                    it.name == locationVisited.country
                }
                if (item != null) {
                    locationVisited.country = item.country_en
                }
            }
            // Map the localized reason to the English reason at the same index
            if (reason.isNullOrEmpty() || reason == ASRApplication.applicationContext().getString(R.string.Health_Declaration_Select_Reason_others)) {
            } else {
                // If the reason is not in lstReason, the index is -1, getOrNull gives null, and
                // the localized reason is kept. For example, the third localized reason gives
                // index 2, which maps to the English "not able to stay…" text.
                val reasonIndex = lstReason?.indexOfFirst { it.reason == reason }
                val reasonEn = reasonIndex?.let { lstEnReasons?.getOrNull(it) }?.reason
                if (reasonEn.isNullOrEmpty()) {
                } else {
                    reason = reasonEn
                }
            }
        }

        // Only a null or empty reason falls back to the free-text reason. Any non-empty reason,
        // including the "others" label, is sent as it is.
        input.reasonForTravel = if (reason.isNullOrEmpty())
            reasonOtherTravel
        else
            reason

        input.statmentsAccepted = stateChecked

        // If no guest is readOnly, pmsMemberId becomes "".
        val primaryGuest = declarationGuests.firstOrNull {
            it.readOnly
        }
        input.pmsMemberId = primaryGuest?.rmsMemberId ?: ""

        return input
    }

    private fun processReservations(): List<HealthFormReservation> {
        val lstHealthReservations = java.util.ArrayList<HealthFormReservation>()
        // Reservations with no selected guests are left out, so the result may be shorter than
        // listReservation or empty.
        for (aReservation in listReservation) {
            val healthFormReservation = HealthFormReservation()
            healthFormReservation.pmsId = aReservation.pmsResId
            healthFormReservation.guests = getSelectedGuests(aReservation.guests)
            if (getSelectedGuests(aReservation.guests).isNotEmpty()) {
                lstHealthReservations.add(healthFormReservation)
            }
        }
        return lstHealthReservations
    }

    private fun getSelectedGuests(guests: List<Guests>): java.util.ArrayList<Guests> {
        val lstGuests = java.util.ArrayList<Guests>()
        // add selected guests
        for (aGuest in guests) {
            // Emails are compared lowercased. Two null emails also match, and only the first
            // matching declaration guest decides.
            val declGuest = declarationGuests.firstOrNull {
                it.email?.lowercase(Locale.ROOT) == aGuest.email?.lowercase(
                    Locale.ROOT
                )
            }
            // Guests with no matching declaration entry, or whose entry is not selected, are
            // dropped.
            if (declGuest!=null && declGuest.selected) {
                lstGuests.add(aGuest)
            }
        }

        return lstGuests
    }

    fun processQuestions() {
        // Rebuilds all ten questions in fixed order with answers reset to false, so any earlier
        // answers in asQuestionsListForm are lost. Call it after questions is filled.
        val questionsList = java.util.ArrayList<AsrQuestion>()
        questionsList.add(AsrQuestion(question1, questions.question1, "", false))
        questionsList.add(AsrQuestion(question2, questions.question2, "", false))
        questionsList.add(AsrQuestion(question3, questions.question3, "", false))
        questionsList.add(AsrQuestion(question4, questions.question4, "", false))
        questionsList.add(AsrQuestion(question5, questions.question5, "", false))
        questionsList.add(AsrQuestion(question6, questions.question6, "", false))
        questionsList.add(AsrQuestion(question7, questions.question7, "", false))
        questionsList.add(AsrQuestion(question8, questions.question8, "", false))
        questionsList.add(AsrQuestion(question9, questions.question9, "", false))
        questionsList.add(AsrQuestion(question10, questions.question10, "", false))
        // Questions whose text is null or empty are dropped, so the form shows only those the
        // server supplied.
        questionsList.removeAll(questionsList.filter { it.questionText.isNullOrEmpty() }.toSet())
        asQuestionsListForm = questionsList
    }

    private fun getReasonForTravel(): List<TravelReason> {

        // Both lists are built only on the first call. The ids "1" to "5" follow the list
        // positions.
        if (lstReason == null) {
            lstReason = listOf(
                TravelReason(
                    ASRApplication.applicationContext().getString(R.string.Health_Declaration_Select_Reason1), "1", false
                ),
                TravelReason(
                    ASRApplication.applicationContext().getString(R.string.Health_Declaration_Select_Reason2), "2", false
                ),
                TravelReason(
                    ASRApplication.applicationContext().getString(R.string.Health_Declaration_Select_Reason3), "3", false
                ),
                TravelReason(
                    ASRApplication.applicationContext().getString(R.string.Health_Declaration_Select_Reason4), "4", false
                ),
                TravelReason(
                    ASRApplication.applicationContext().getString(R.string.Health_Declaration_Select_Reason_others), "5", false
                )
            )
        // Must stay in the same order as lstReason, because the mapping uses the position and not
        // the id.
        lstEnReasons = listOf(
            TravelReason(
                "I/We am/are travelling for leisure purposes.", "1", false
            ),
            TravelReason(
                "I/We do not have permanent residence.", "2", false
            ),
            TravelReason(
                "I/We are not able to stay at my/our primary place of residence due to distance and/or border closures.", "3", false
            ),
            TravelReason(
                "My/Our job requires/require me to travel.", "4", false
            ),
            TravelReason(
                "Others", "5", false
            )
        )
        }
        // The cast cannot fail, since the branch above always sets lstReason when it is null.
        return lstReason as List<TravelReason>
    }

    // -----------------------------  Form Process and creation --------------------------------------
    // endregion
}
