/*
 * Mutable request body whose fields all default to an empty string or zero, so it can be built
 * empty and filled in later.
 */
package com.norrotor.asr.views.fragments.chatwithus.newenquiry.model

data class CreateNewEnquiryRequest(
    var roomNumber : String = "",
    var langCode : String = "",
    var description : String = "",
    var title : String = "",
    var propertyId : String = "",
    var resId : Int = 0,
    var categoryId : Int = 0)
