package com.norrotor.asr.views.fragments.reservation.safflockmobilekey

interface IRemoveMobileKey {
    fun removeMobileKeyFromList(position: MobileKeyInfo)
    fun callingRemoveActionFromDialog(mobileKeyInfo: MobileKeyInfo)
}
