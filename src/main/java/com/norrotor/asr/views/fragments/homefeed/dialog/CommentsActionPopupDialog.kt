/*
 * Shows up to three action options in a bottom sheet and forwards a tap to the callback interface.
 * The constructor inflates the layout, fills the three fixed text slots from options in order, and
 * wires the cancel button. showDialog and hideDialog only show and dismiss that one sheet. A mute,
 * report or delete tap leaves closing the sheet to the caller, which can call hideDialog.
 */
package com.norrotor.asr.views.fragments.homefeed.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrotor.asr.databinding.CommentsActionPopupLayoutBinding
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import com.norrotor.asr.views.fragments.homefeed.model.PostItemMoreOption
import com.norrotor.asr.views.fragments.homefeed.model.PostOption

/**
 * Bottom sheet listing the more options of a post (postItem) or a comment (enMessageItem); the chosen
 * option goes back to reportInterface with the post and the comment.
 */
class CommentsActionPopupDialog(
    private val context: Context,
    private val reportInterface: CommentsActionDilaogInterface,
    private val isForComments: Boolean,
    private val postItem: PostItem?,
    private val options: List<PostItemMoreOption>,
    private val enMessageItem: PostItem?
) {

    private val bottomSheetDialog = BottomSheetDialog(context)
    private val binding = CommentsActionPopupLayoutBinding.inflate(LayoutInflater.from(context))

    init {
        bottomSheetDialog.setContentView(binding.root)
        // Clears the default container background of the sheet so that the layout's own background
        // shows.
        bottomSheetDialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        // Options map to slots by index, and options past the third are not shown. Slots with no
        // option get null and are hidden. Example: with two options, cameraselection and
        // libraryselection are filled and removeselection is hidden.
        val slots = listOf(binding.cameraselection, binding.libraryselection, binding.removeselection)
        slots.forEachIndexed { index, textView -> bindOption(textView, options.getOrNull(index)) }
        binding.cancelButton.setOnClickListener { hideDialog() }
    }

    private fun bindOption(textView: TextView, option: PostItemMoreOption?) {
        if (option == null) {
            textView.visibility = View.GONE
            return
        }
        textView.visibility = View.VISIBLE
        textView.text = option.displayText
        textView.isEnabled = option.enable
        // A disabled option stays visible but is dimmed to 40% alpha.
        textView.alpha = if (option.enable) 1f else 0.4f
        if (option.alignTextCenter) textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        textView.setOnClickListener {
            // This check adds to isEnabled, so a disabled option never reaches the callback.
            if (!option.enable) return@setOnClickListener
            when (option.postOption) {
                PostOption.MutePostNotification -> reportInterface.muteNotificationClickhandle(postItem, enMessageItem)
                PostOption.Report -> reportInterface.reportNotificationClickHandle(postItem, enMessageItem)
                PostOption.Delete -> reportInterface.deleteClickHandle(postItem, enMessageItem)
                // PinPost has no callback here; it only closes the sheet.
                PostOption.PinPost -> hideDialog()
            }
        }
    }

    fun showDialog() {
        bottomSheetDialog.show()
    }

    fun hideDialog() {
        // Dismisses only when the sheet is showing, so repeated calls do nothing.
        if (bottomSheetDialog.isShowing) bottomSheetDialog.dismiss()
    }
}
