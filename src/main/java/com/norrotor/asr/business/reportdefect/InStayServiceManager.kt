/*
 * Keeps a member's in-stay service requests and defect reports on the device as JSON arrays in
 * shared preferences, through one lazily created shared instance. Service requests are keyed by
 * member and room, and defects also by pmsResId, so each combination holds its own list. The save
 * methods overwrite a whole list. The saveOrUpdate methods first read the stored list, merge one
 * entry by its id and then write the full list back. Images are stored as plain strings under keys
 * the caller chooses.
 */
package com.norrotor.asr.business.reportdefect

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.business.reservation.requestService.MemberServiceRequest
import com.norrotor.asr.helpers.LocalStorageHelper
import com.norrotor.asr.helpers.SharedPreferencesHelper

class InStayServiceManager private constructor() {
    var context: Context? = null

    /**
     * Overwrites whatever list was stored for this member and room with the given list, serialized
     * as one JSON array.
     */
    fun saveRequestStatuses(reservationStatuses: List<MemberServiceRequest>?, memberId: String, roomNo: String) {
        val sentList = Gson().toJson(reservationStatuses)
        SharedPreferencesHelper.getInstance(ASRApplication.applicationContext()).saveString(LocalStorageHelper.getMemberRequestKey(memberId, roomNo), sentList)
    }

    fun getMemberServiceRequests(memberId: String, roomNo: String?): ArrayList<MemberServiceRequest>{
        val memberRequests = SharedPreferencesHelper.getInstance(ASRApplication.applicationContext()).getString(LocalStorageHelper.getMemberRequestKey(memberId, roomNo))
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // MemberServiceRequest objects rather than generic maps.
        val type = object : TypeToken<List<MemberServiceRequest>>() {}.type
        // An empty stored string means nothing has been saved yet, so a new empty list is returned
        // without parsing.
        return if (memberRequests.isNotEmpty()) {
            Gson().fromJson(memberRequests, type)
        } else {
            ArrayList()
        }
    }

    /**
     * Read-modify-write: the stored list is loaded, this request is merged into it, and the whole
     * list is written back under the same key.
     */
    fun saveOrUpdateRequestStatus(memberServiceRequest: MemberServiceRequest, memberId: String, roomNo: String?) {
        val list  = getMemberServiceRequests(memberId, roomNo)
        // Entries match on requestId, and only requestStatus is copied onto a match. For example,
        // stored [A pending] plus incoming A done gives [A done], while incoming B gives [A
        // pending, B].
        val storedRequest = list.find {it.requestId == memberServiceRequest.requestId}
        if (storedRequest != null) {
            storedRequest.requestStatus = memberServiceRequest.requestStatus
        } else {
            list.add(memberServiceRequest)
        }
        val sentList = Gson().toJson(list)

        SharedPreferencesHelper.getInstance(ASRApplication.applicationContext()).saveString(LocalStorageHelper.getMemberRequestKey(memberId, roomNo), sentList)
    }

    /**
     * Same pattern as service requests, but the key also includes pmsResId, so another reservation
     * id for the same member and room reads a separate list.
     */
    fun getMemberDefectRequests(memberId: String, roomNo: String, pmsResId: String): ArrayList<MemberDefect>{
        val memberRequests = SharedPreferencesHelper.getInstance(ASRApplication.applicationContext()).getString(LocalStorageHelper.getMemberDefectRequestKey(memberId, roomNo, pmsResId))
        val type = object : TypeToken<List<MemberDefect>>() {}.type
        return if (memberRequests.isNotEmpty()) {
            Gson().fromJson(memberRequests, type)
        } else {
            ArrayList()
        }
    }

    fun saveDefectRequestStatuses(reservationStatuses: List<MemberDefect>?, memberId: String, roomNo: String, pmsResId: String) {
        val sentList = Gson().toJson(reservationStatuses)
        SharedPreferencesHelper.getInstance(ASRApplication.applicationContext()).saveString(LocalStorageHelper.getMemberDefectRequestKey(memberId, roomNo, pmsResId), sentList)
    }

    fun saveOrUpdateDefectRequestStatus(memberDefectRequest: MemberDefect, memberId: String, roomNo: String, pmsResId: String) {
        val list  = getMemberDefectRequests(memberId, roomNo, pmsResId)
        // Defects match on registeredRequestId, and only requestStatus is copied onto a match. An
        // unmatched defect is appended to the end of the list.
        val storedDefect = list.find {it.registeredRequestId == memberDefectRequest.registeredRequestId}
        if (storedDefect != null) {
            storedDefect.requestStatus = memberDefectRequest.requestStatus
        } else {
            list.add(memberDefectRequest)
        }
        val sentList = Gson().toJson(list)

        SharedPreferencesHelper.getInstance(ASRApplication.applicationContext()).saveString(LocalStorageHelper.getMemberDefectRequestKey(memberId, roomNo, pmsResId), sentList)
    }

    /**
     * The image string is stored unchanged under the caller's key, and getImage reads back that
     * same key.
     */
    fun saveImage(image: String,key:String){
        SharedPreferencesHelper.getInstance(ASRApplication.applicationContext()).saveString(key, image)
    }

    fun getImage(key:String): String{
       return  SharedPreferencesHelper.getInstance(ASRApplication.applicationContext()).getString(key)
    }

    companion object {
        /**
         * Stays null until the first getInstance call and then holds one manager for the life of
         * the process.
         */
        private var _inStayServiceManager:  InStayServiceManager? = null

        // returns the instance of the singleton.
        fun getInstance(): InStayServiceManager {
            // Created only on the first call, so every later call returns the same object.
            if (_inStayServiceManager == null) {
                _inStayServiceManager =
                    InStayServiceManager()
            }

            return _inStayServiceManager!!
        }
    }
}
