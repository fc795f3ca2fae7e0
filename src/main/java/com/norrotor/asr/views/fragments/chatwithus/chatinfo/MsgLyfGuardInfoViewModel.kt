/*
 * An empty ViewModel that the ticket info fragment obtains; it holds no state.
 */
package com.norrotor.asr.views.fragments.chatwithus.chatinfo

import androidx.lifecycle.ViewModel

class MsgLyfGuardInfoViewModel : ViewModel() {
}
