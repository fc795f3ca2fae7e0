/*
 * ViewModel for reporting in-room defects. Each server call builds an input object from the
 * signed-in member's profile and a reservation, serializes it with Gson, turns that JSON into a
 * token via JwtToken, and passes token and object to OdxRepository, which returns LiveData. Two
 * pieces of state are shared. The member's reported defects are loaded from InStayServiceManager
 * and reordered by processMemberServices after service loading, status updates and new
 * submissions. The category list is shown with OTHERS last. Call setReservation before
 * getReservation, getDefectList before getMemberServiceRequests, and defectServicesOther or
 * setDefectServices before getDefectServices.
 */
package com.norrotor.asr.views.fragments.reportdefefect

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reportdefect.DefectImage
import com.norrotor.asr.business.reportdefect.DefectServicesInput
import com.norrotor.asr.business.reportdefect.InStayServiceManager
import com.norrotor.asr.business.reportdefect.MemberDefect
import com.norrotor.asr.business.reportdefect.ReportDefectOutput
import com.norrotor.asr.business.reportdefect.ReportDefectService
import com.norrotor.asr.business.reportdefect.RequestDate
import com.norrotor.asr.business.reportdefect.RequestStatus
import com.norrotor.asr.business.reportdefect.RequestStatusInput
import com.norrotor.asr.business.reportdefect.RequestStatusOutput
import com.norrotor.asr.business.reportdefect.SubmitRequestInput
import com.norrotor.asr.business.reportdefect.SubmitRequestOutput
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.services.odx.OdxRepository
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

class ReportDefectViewModel : BaseViewModel() {
    /**
     * Lateinit, so reading it through getReservation before setReservation or a direct assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var reservations: Reservations

    /**
     * Stays null until setMemberReportedDefects gets a non-null list. While it is null,
     * processMemberServices and the add in saveToLocalStorage do nothing, but
     * updateLocalMemberRequests throws.
     */
    private var _memberReportedDefects : MutableList<MemberDefect>? = null

    /**
     * Null until setDefectServices runs. getDefectServices dereferences it with !!, so it throws
     * before then.
     */
    private var _defectServicecs: MutableList<ReportDefectService>? = null

    /**
     * Builds an 18-character id: "3" followed by the 17-digit local timestamp down to
     * milliseconds. Two calls within the same millisecond return the same id.
     */
    fun generateOrderId() =
        "3${LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"))}"

    /**
     * Starts the category request for the reservation's property in the user's language. It then
     * reorders the local defect list for this reservation whether or not that request succeeds.
     */
    fun getReportDefectServices(reservations: Reservations): MutableLiveData<ReportDefectOutput> {
        val defectServices = DefectServicesInput(
            messageId = Utility.createRandomString(),
            memberId = UserInfoSingleTon.getInfo().profile.memberId.toString(),
            propertyCode = reservations.propertyCode,
            language =Utility.getUserPreferenceLanguage()
        )
        var gson = Gson()
        var jsonString = gson.toJson(defectServices)
        // Round-tripping through UTF-8 bytes gives back the same text, so the token is derived
        // from exactly the Gson JSON of defectServices.
        val input = String(jsonString.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val odxToken = JwtToken().getOdxToken(input, UserInfoSingleTon.getInfo().token)
        val data = OdxRepository.getReportDefectServices(odxToken, requestBody = defectServices)
        processMemberServices(reservations)
        return data
    }

    fun getReservation(): Reservations {
        return reservations
    }

    fun setReservation(reservations1: Reservations) {
        reservations = reservations1
    }

    /**
     * Returns the live list itself, not a copy, so callers that add to it change this ViewModel's
     * state.
     */
    fun getMemberReportedDefects(): MutableList<MemberDefect>? {
        return _memberReportedDefects
    }

    /**
     * A null argument is ignored, so a missing stored list keeps whatever list was already held.
     */
    fun setMemberReportedDefects(value: MutableList<MemberDefect>?) {
        if (value != null) {
            _memberReportedDefects = value
        }
    }

    /**
     * Moves the OTHERS category to the end and sorts the rest by name. Example: TELE "Television",
     * OTHERS "Other", AC "Air" becomes Air, Television, Other. This mutates the list inside
     * result, and only the first OTHERS entry is put back.
     */
    fun defectServicesOther(result: ReportDefectOutput?) {
        val other = result?.reportDefectServices?.firstOrNull { p -> p.categoryId == "OTHERS" }
        result?.reportDefectServices?.removeAll { p -> p.categoryId == "OTHERS" }
        val listRemainingItems =
            result?.reportDefectServices?.sortedBy { p -> p.categoryName }?.toMutableList()
        // Throws if result or its category list is null, because the !! applies to the sorted
        // copy.
        setDefectServices(listRemainingItems!!)
        if (other != null) {
            getDefectServices().add(other)
        }
    }

    /**
     * Loads stored defects keyed by member id, room number and PMS reservation id. A null result
     * leaves the current list unchanged, and no reordering is done here.
     */
    fun getDefectList(reservations: Reservations) {
        val defectManagerList = InStayServiceManager.getInstance()
            .getMemberDefectRequests(
                UserInfoSingleTon.getInfo().profile.memberId.toString(),
                reservations.roomNumber.toString(),
                reservations.pmsResId
            )
        setMemberReportedDefects(defectManagerList)
    }

    fun setDefectServices(value: MutableList<ReportDefectService>) {
        _defectServicecs = value
    }

    fun getDefectServices(): MutableList<ReportDefectService> {
        // Throws NullPointerException if no category list has been set yet.
        return _defectServicecs!!
    }
    /**
     * LocalDate.now().toString() gives an ISO yyyy-MM-dd string. It is reformatted by
     * CommonUtility with the two patterns and a locale built from the user's language. The result
     * becomes the only entry of the date list, with the other two fields empty.
     */
    private fun getRequestDate(): RequestDate{
        val requestDate = LocalDate.now().toString()
        val FORMATTED_DATE = CommonUtility.getFormattedDateFromFormattedString(
            dateString = requestDate,
        "dd/MM/yyyy",
        "yyyy-MM-dd",
        Locale(Utility.getUserPreferenceLanguage()))
        return RequestDate("", "", listOf(FORMATTED_DATE))
    }

    /**
     * Submits one defect for the reservation. The same random reqId is the body's messageId and
     * the analytics messageId, so the traced event can be matched to the request. If
     * reportDefectServices is null, the description becomes the text "null", because toString is
     * called on a null String?.
     */
    fun submitMemberServiceRequests(
        reportDefectServices: ReportDefectService?,
        reservations: Reservations,
        notes: String,
        image64: String
    ): MutableLiveData<SubmitRequestOutput> {
        val reqId = Utility.createRandomString()
        val input = SubmitRequestInput(

            memberId = UserInfoSingleTon.getInfo().profile.memberId.toString(),
            memberFirstName = UserInfoSingleTon.getInfo().profile.firstName.toString(),
            memberLastName = UserInfoSingleTon.getInfo().profile.lastName.toString(),
            channel = "mobile",
            roomNumber = reservations.roomNumber.toString(),
            confirmationNumber = reservations.confirmationNumber,
            pmsId = reservations.pmsResId,
            propertyCode = reservations.propertyCode,
            serviceRequestId = "",
            serviceRequestDescription = reportDefectServices?.categoryName.toString(),
            serviceRequestNotes = notes.trim(),
            serviceRequestAmount = "",
            attachments = image64,
            requestType = "Defect",
            date = getRequestDate(),
            requestSubCategories = arrayListOf(),
            messageId = reqId,
            userId = UserInfoSingleTon.getInfo().profile.memberId.toString()
        )
        var gson = Gson()
        var jsonString = gson.toJson(input)
        val anlyticsmap = HashMap<String, String>()
        anlyticsmap["messageId"] = reqId
        // A null memberId is logged as an empty string.
        anlyticsmap["memberId"] = UserInfoSingleTon.getInfo().profile.memberId ?: ""
        val map =  CommonUtility.eventDataCheck(anlyticsmap)
        AsrNewRelicEvent.traceNewRelicEvent("Report Defect", "Report defect Submit request",map)
        val payload = String(jsonString.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val odxToken = JwtToken().getOdxToken(
            payload,
            UserInfoSingleTon.getInfo().token,
        )
        // The token is built from the JSON of the same input object that is sent as the body.
        return OdxRepository.getSubmitReportDefect(odxToken, requestBody = input)
    }
    /**
     * Asks for the status of every known request for the room. The ids come from the local defect
     * list, so load that list first, or the id list is empty.
     */
    fun getMemberServiceRequests(
        reservations: Reservations
    ): MutableLiveData<RequestStatusOutput> {
        val input = RequestStatusInput(
            messageId = Utility.createRandomString(),
            memberId = UserInfoSingleTon.getInfo().profile.memberId.toString(),
            channel = "mobile",
            roomNumber = reservations.roomNumber.toString(),
            confirmationNumber = reservations.confirmationNumber,
            pmsId = reservations.pmsResId,
            operation = "GetAllRequestStatus",
            propertyCode = reservations.propertyCode,
            registeredRequestIds = getRequestIds(),
            currency = Utility.getUserPreferenceCurrency()
        )
        var gson = Gson()
        var jsonString = gson.toJson(input)
        val payload = String(jsonString.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val odxToken = JwtToken().getOdxToken(
            payload,
            UserInfoSingleTon.getInfo().token,
        )
        return OdxRepository.getRequestStatusByRoomCall(odxToken, requestBody = input)
    }
    /**
     * Collects registeredRequestId from local defects not flagged isNonKnowCrossRequest. Ids may
     * be null. The result is an empty list when there are no local defects.
     */
    private fun getRequestIds(): List<String?> {
        val defectListId = ArrayList<String?>()
        if (_memberReportedDefects != null && _memberReportedDefects!!.isNotEmpty()) {
            _memberReportedDefects!!.forEach { it ->
                if (!it.isNonKnowCrossRequest) {
                    defectListId.add(it.registeredRequestId)
                }
            }
        }
        return defectListId
    }
    // Get Defect Title from defectCategory
    fun getTitleFromDefectCategory(context: Context, categoryId: String) :String{
        // Maps a category id to its localized title, for example "AC" to the air-conditioning
        // string. The match is case-sensitive.
        return when(categoryId) {
            "FURNITURE" -> context.resources.getString(R.string.Report_defect_services_furniture)
            "OTHERS" ->context.resources.getString(R.string.Report_defect_services_other)
            "SAFEBOX" ->context.resources.getString(R.string.Report_defect_services_safe_box)
            "MICROWAVE" -> context.resources.getString(R.string.Report_defect_services_microwave)
            "HAIRDRYER" -> context.resources.getString(R.string.Report_defect_services_hair_dryer)
            "BATHROOM" ->context.resources.getString(R.string.Report_defect_services_bathroom)
            "AC" -> context.resources.getString(R.string.Report_defect_services_air_conditioning)
            "WM" ->context.resources.getString(R.string.Report_defect_services_washing_machine)
            "TELE" -> context.resources.getString(R.string.Report_defect_services_television)
            "LIGHT" -> context.resources.getString(R.string.Report_defect_services_lights)
            "INTERNET" ->context.resources.getString(R.string.Report_defect_services_internet)
            else -> {
                // Unknown ids are logged and return an empty title instead of throwing.
                ASRLoger.writeError("No such Category Id")
                return ""
            }
        }
    }
    /**
     * For each local defect, copies the status of the first entry whose callId equals its
     * registeredRequestId. Only when at least one matched is the list reordered and the whole list
     * saved. A null requestStatuses list changes nothing, but a null local list throws.
     */
    fun updateLocalMemberRequests(requestStatuses: List<RequestStatus>?, reservationDetail: Reservations) {
        var isChanged = false
        _memberReportedDefects!!.forEach {
            val requestStatus = requestStatuses?.firstOrNull { p -> p.callId == it.registeredRequestId }
            if (requestStatus != null) {
                it.requestStatus = requestStatus.status
                isChanged = true
            }
        }
        if (isChanged) {
            processMemberServices(reservationDetail)
            InStayServiceManager.getInstance()
                .saveDefectRequestStatuses(reservationStatuses = _memberReportedDefects,
                    UserInfoSingleTon.getInfo().profile.memberId.toString(),
                    reservationDetail.roomNumber.toString(),
                    reservationDetail.pmsResId)
        }
    }

    /**
     * Records a just-submitted defect from the server response. It saves the defect to storage,
     * appends it to the in-memory list, then reorders that list.
     */
    fun saveToLocalStorage(
        reservationDetail: Reservations,
        notes: String,
        imagebase64: String,
        reportDefectService: ReportDefectService?,
        response: SubmitRequestOutput
    ) {
        // The display timestamp uses the default locale and local time zone. requestedDt is a UTC
        // ISO-8601 offset timestamp.
        val sdf = SimpleDateFormat("dd MMM yyyy, hh:mm a")
        val currentDateTime = sdf.format(Date())
        val roomNumber: String = reservationDetail.roomNumber.toString()
        val confirmationNumber: String = reservationDetail.confirmationNumber
        val propertyCode: String = reservationDetail.propertyCode
        val categoryName: String = reportDefectService?.categoryName.toString()
        val requestedDt = OffsetDateTime.now(ZoneOffset.UTC).toString()
        // A null or empty eta is stored as an empty string.
        val eta = if (response.eta.isNullOrEmpty()) {
            ""
        } else {
            response.eta
        }
        val reqId = response.registeredRequestId
        val createdBy: String = UserInfoSingleTon.getInfo().profile.memberId.toString()
        val categoryId: String = reportDefectService?.categoryId.toString()
        val isNonKnowCrossRequest = response.isNonKnowCrossRequest
        var memberDefectImages: List<DefectImage> = listOf()
        // Image key format is requestId_memberId; for example, request "R1" and member "M9" give
        // "R1_M9". getImageBase64 reads the image back with that key.
        val imgKey = "${reqId}_${UserInfoSingleTon.getInfo().profile.memberId}"
        if (imagebase64.isNotEmpty()) {
            memberDefectImages += listOf(DefectImage(imageId = imgKey))
            saveDefectImage(
                image = imagebase64,
                key = "${reqId}_${UserInfoSingleTon.getInfo().profile.memberId}"
            )
        }
        val memberDefect = MemberDefect(
            roomNumber,
            confirmationNumber,
            propertyCode,
            categoryName,
            currentDateTime,
            requestedDt,
            eta,
            reqId,
            createdBy,
            "",
            "",
            "",
            categoryId,
            notes,
            memberDefectImages,
            isNonKnowCrossRequest, imagebase64
        )
        // When an image exists, defectImages holds one entry with imgKey, otherwise an empty list.
        if (imagebase64.isNotEmpty()) {
            memberDefect.defectImages = listOf(DefectImage(imageId = imgKey))
            saveDefectImage(
                image = imagebase64,
                key = "${memberDefect.registeredRequestId}_${UserInfoSingleTon.getInfo().profile.memberId}"
            )
        } else {
            memberDefect.defectImages = listOf()
        }
        // Persist the defect request
        InStayServiceManager.getInstance()
            .saveOrUpdateDefectRequestStatus(memberDefect,
                UserInfoSingleTon.getInfo().profile.memberId.toString(),
                reservationDetail.roomNumber.toString(),
                reservationDetail.pmsResId)
        // Storage is written even when the in-memory list is null, in which case the add is
        // skipped.
        _memberReportedDefects?.add(memberDefect)
        // Also drops any defects from other reservations that the list may hold.
        processMemberServices(reservationDetail)
    }

    // Save image under the given key
    fun saveDefectImage(image: String, key: String) {
        InStayServiceManager.getInstance().saveImage(image, key)
    }

    /**
     * Trims and lowercases the status, so " In Progress " matches "in progress". Unknown statuses
     * are returned in that normalized form; for example, "Pending" becomes "pending".
     */
    fun getDefectStatusLanguage(context: Context, status: String): String {
        if (status.isEmpty()) return ""
        val newStatus = status.trim().lowercase(Locale.ROOT)
        return when (newStatus) {
            "completed" -> context.resources.getString(R.string.Report_defect_status_completed)
            "resolved" -> context.resources.getString(R.string.Report_defect_status_resolved)
            "submitted" -> context.resources.getString(R.string.Report_defect_status_submitted)
            "cancelled" -> context.resources.getString(R.string.Report_defect_status_cancelled)
            "in progress" -> context.resources.getString(R.string.Report_defect_status_in_progress)
            else -> newStatus
        }
    }

    /**
     * Keeps only defects whose confirmation number matches the reservation. It then rebuilds the
     * same list with non-completed defects first, newest requestedDate first, followed by
     * completed ones in the same order. Example: Completed, Submitted, In Progress becomes
     * Submitted and In Progress by date, then Completed.
     */
    fun processMemberServices(reservationDetail: Reservations) {
        // The "Completed" test is an exact, case-sensitive match, unlike getDefectStatusLanguage.
        _memberReportedDefects?.removeAll { p -> p.confirmationNumber != reservationDetail.confirmationNumber }
        val completed =
            _memberReportedDefects?.filter { p -> p.requestStatus == "Completed"}
        val remaining = _memberReportedDefects?.filter { p -> p.requestStatus != "Completed"  }
        // filter made copies, so clearing is safe. Refilling the same list instance keeps
        // references handed out by getMemberReportedDefects current.
        _memberReportedDefects?.clear()
        if (remaining != null && remaining.isNotEmpty()) {
            remaining?.sortedByDescending { p -> p.requestedDate }
                ?.forEach { getMemberReportedDefects()?.add(it) }
        }
        if (!completed.isNullOrEmpty()) {
            completed?.sortedByDescending { p -> p.requestedDate }
                ?.forEach { getMemberReportedDefects()?.add(it) }
        }
    }

    /**
     * A null imageId is looked up under the key "null", since toString is called on the nullable
     * value.
     */
    fun getImageBase64(imageId: String?): String {
        return InStayServiceManager.getInstance().getImage(imageId.toString())
    }
}
