/*
 * Shows a full-width profile picture chooser with camera, library, remove and cancel entries. The
 * constructor inflates the layout, stores the callback and the hide flag, then wires the views.
 * Each photo entry only forwards its click to the interface, so closing the dialog after those
 * choices is left to the caller through HideDialog. Cancel closes it directly.
 */
package com.norrotor.asr.views.customviews

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.norrotor.asr.R

class AsrProfilePictureDialog(context: Context, title: String, message: String, profileInterface: ProfilePictureDilaogInterface, hideRemoveButton1 : Boolean) {

        private var popupDialog: AsrBaseDialog? = null
    private var contxt : Context? = null
    var profileInterface: ProfilePictureDilaogInterface? = null
    var HideRemoveButton: Boolean? = null

        init {
        popupDialog = AsrBaseDialog(context)
        popupDialog?.setContentView(R.layout.profile_picture_dialog_layout)
            popupDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            contxt = context
            // The window fills the full width and its height fits the content.
            popupDialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            this.profileInterface = profileInterface
            // Must be stored before InitializeViews, which reads it to decide whether the remove
            // entry is shown.
            HideRemoveButton = hideRemoveButton1

            InitializeViews()
        }



        fun ShowDialog(){
            popupDialog?.show()
        }


        private fun InitializeViews(){

            // The lookups use safe calls, so a missing id leaves that entry null and its text and
            // listener are skipped.
            val cancelbutton = popupDialog?.findViewById<Button>(R.id.cancelButton)
            val chooseFromLibrary = popupDialog?.findViewById<TextView>(R.id.libraryselection)
            val takePhoto = popupDialog?.findViewById<TextView>(R.id.cameraselection)
            val removeCurrentPhoto = popupDialog?.findViewById<TextView>(R.id.removeselection)


            // Labels are set from string resources at run time, so they follow the context's
            // current configuration.
            cancelbutton?.text = contxt?.resources?.getString(R.string.Dashboard_member_active_sheet_upload_profile_picture_cancel)
            chooseFromLibrary?.text = contxt?.resources?.getString(R.string.Dashboard_member_active_sheet_upload_profile_picture_choose_from_library)
            takePhoto?.text = contxt?.resources?.getString(R.string.Dashboard_member_active_sheet_upload_profile_picture_take_photo)
            removeCurrentPhoto?.text = contxt?.resources?.getString(R.string.Dashboard_member_active_sheet_upload_profile_picture_remote_current_photo)


            takePhoto?.setOnClickListener {
                profileInterface?.CameraClickhandle()
            }

            chooseFromLibrary?.setOnClickListener {
            profileInterface?.libraryClickHandle()
            }

            removeCurrentPhoto?.setOnClickListener {
                profileInterface?.removePhotoHandle()
            }
            // Only an explicit true hides the entry, and GONE also frees its space in the layout.
            if(HideRemoveButton == true){
                removeCurrentPhoto?.visibility  = View.GONE
            }

            cancelbutton?.setOnClickListener { btnPopupCancelClick() }

        }



        private fun btnPopupCancelClick(){
            popupDialog?.dismiss()
            popupDialog?.hide()
        }

    fun HideDialog(){
        popupDialog?.dismiss()
        popupDialog?.hide()
    }


    }
