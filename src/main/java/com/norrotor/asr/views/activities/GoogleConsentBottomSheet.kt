/*
 * Asks the user for analytics consent in a bottom sheet. The constructor builds the dialog, looks
 * up its views and wires the two choices, but the caller must still call showDialog. Either choice
 * stores the answer as a boolean under "GoogleConsent" in shared preferences. It then applies the
 * matching status to four Firebase consent types and dismisses the sheet.
 */
package com.norrotor.asr.views.activities

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.R
import com.norrotor.asr.helpers.SharedPreferencesHelper
import java.util.LinkedHashMap

class GoogleConsentBottomSheet(context1: Context) {
    private var consentMessage: TextView? = null
    private var consentSubMessage: TextView? = null
    private var allowText: TextView? = null
    private var dontAllowText: TextView? = null
    private lateinit var context: Context
    private lateinit var bottomSheetDialog: BottomSheetDialog

    init {
        this.context = context1
        bottomSheetDialog = BottomSheetDialog(context)
        bottomSheetDialog.setContentView(R.layout.google_consent_bottom_sheet)
        bottomSheetDialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent) // make bottom sheet corners rounded
        // Only touches outside the sheet are blocked; the back key can still cancel the dialog,
        // and then no choice is stored or applied.
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        initializeViews()
        initializeData()
    }

    // A method for initialize view
    private fun initializeViews() {
        // findViewById returns null when the layout lacks an id, which is why these fields are
        // nullable and their listeners are set with safe calls.
        consentMessage = bottomSheetDialog.findViewById(R.id.consentMessage)
        consentSubMessage = bottomSheetDialog.findViewById(R.id.consentSubMsg)
        allowText = bottomSheetDialog.findViewById(R.id.allowTV)
        dontAllowText = bottomSheetDialog.findViewById(R.id.dontAllowTV)
    }

    // This method called initialize event click on dialog
    private fun initializeData() {
        allowText?.setOnClickListener {
            // The preference is written before the consent is applied, so the stored flag is set
            // even if the Firebase step that follows fails.
            SharedPreferencesHelper.getInstance(context).saveBoolean("GoogleConsent",true)
            setGoogleConsent(ConsentStatus.GRANTED)
        }
        dontAllowText?.setOnClickListener {
            SharedPreferencesHelper.getInstance(context).saveBoolean("GoogleConsent",false)
            setGoogleConsent(ConsentStatus.DENIED)
        }
    }

    //  Google Consent method
    private fun setGoogleConsent(consentStatus: ConsentStatus) {
        ASRApplication().initializeFirebaseGoogleAnalytics()
        // All four consent types get the same status, so one tap grants or denies analytics and ad
        // storage, personalization and user data together.
        val consentType: MutableMap<ConsentType, ConsentStatus> = LinkedHashMap()
        consentType[ConsentType.ANALYTICS_STORAGE] = consentStatus
        consentType[ConsentType.AD_STORAGE] = consentStatus
        consentType[ConsentType.AD_PERSONALIZATION] = consentStatus
        consentType[ConsentType.AD_USER_DATA] = consentStatus
        FirebaseAnalytics.getInstance(context).setConsent(consentType)
        // Dismissed only after setConsent returns, so the sheet closes once the choice has been
        // passed to Firebase.
        dismissDialog()
    }

    //Show a Bottom Sheet dialog
    fun showDialog() {
        bottomSheetDialog.show()
    }

    // Dismiss a Bottom Sheet dialog
    fun dismissDialog() {
        bottomSheetDialog.dismiss()
    }
}
