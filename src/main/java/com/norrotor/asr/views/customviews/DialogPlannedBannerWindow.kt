/*
 * Shows a non-cancelable banner dialog near the top of the screen for a planned message, with its
 * title and description, localized button labels and an icon chosen by message type. init
 * positions the window. onCreate then inflates the layout, and setData fills it from the
 * PlannedMessageResponse given at construction. The learn-more button calls
 * moveToRespectiveScreen, which either hands the message URL to an outside viewer or starts
 * BannerLearnMoreActivity.
 */
package com.norrotor.asr.views.customviews

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.account.plannedMessage.PlannedMessageResponse
import com.norrotor.asr.databinding.BannerPopupWindowBinding
import com.norrotor.asr.views.activities.BannerLearnMoreActivity

class DialogPlannedBannerWindow(context: Context, private val plannedMessageResponse: PlannedMessageResponse) : Dialog(context, R.style.NewDialog) {

    private var callback: ((Int) -> Unit)? = null
    private var dialog: Dialog? = Dialog(context)
    private lateinit var binding : BannerPopupWindowBinding

    init {
        setCancelable(false)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Anchors the window to the top edge and offsets it 100 pixels down. This runs in init, so
        // it is in place before the dialog is first shown.
        val wmlp = window!!.attributes
        wmlp.gravity = Gravity.TOP
        wmlp.y = 100
        window!!.attributes = wmlp


    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        binding = BannerPopupWindowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setData()
    }

    private fun setData() {
        binding.bannertitle.text = plannedMessageResponse.title
        binding.bannermessage.text = plannedMessageResponse.description
        binding.bannerdismiss.text = context.getString(R.string.Planned_message_dismiss)
        binding.bannerlearnmore.text = context.getString(R.string.Planned_message_learn_more)
        binding.bannerlearnmore.setOnClickListener {
            moveToRespectiveScreen(plannedMessageResponse)
        }
        binding.showagaintv.text = context.getString(R.string.Planned_message_Warning_msg)
        // Outage gets the tool icon and Informational the info icon. Any other type falls back to
        // the calendar icon.
        when (plannedMessageResponse.messageType) {
            Configurations.PlannedMessageType.Outage  ->{
                binding.maintainanceicon.setImageResource(R.drawable.schedule_maintainance_tool_icon)
            }
            Configurations.PlannedMessageType.Informational ->{
                binding.maintainanceicon.setImageResource(R.drawable.schedule_maintainance_info_icon)
            }
            else ->{
                binding.maintainanceicon.setImageResource(R.drawable.schedule_maintainance_calener_icon)
            }
        }
    }

    fun moveToRespectiveScreen(plannedMessageResponse: PlannedMessageResponse) {
        // When openInWebView is true, the URL goes to whatever activity resolves ACTION_VIEW for
        // it. Otherwise BannerLearnMoreActivity opens with CheckboxParam set to true, and the URL
        // is not passed along.
        if (plannedMessageResponse.openInWebView) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(plannedMessageResponse.url))
            context.startActivity(intent)
        }
        else {
            val intent = Intent(context, BannerLearnMoreActivity::class.java)
            intent.putExtra("CheckboxParam", true)
            context.startActivity(intent)
        }
    }

}
