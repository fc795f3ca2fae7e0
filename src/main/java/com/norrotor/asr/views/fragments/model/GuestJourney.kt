/*
 * Holds guest-journey message texts. Without annotations, each JSON key must equal the property
 * name exactly, underscores included.
 */
package com.norrotor.asr.views.fragments.model

class GuestJourney(
    val Guest_Journey_Join_Book: String,
    val Guest_Journey_Email_Registered: String,
    val Guest_Journey_Login_Required: String,
    val Guest_Details_ASR_Member_Rate_Checkbox_Message: String,
    val Guest_Details_Non_ASR_Member_Rate_Checkbox_Message: String,
    val NB_Redeem_Unavailable: String



)
