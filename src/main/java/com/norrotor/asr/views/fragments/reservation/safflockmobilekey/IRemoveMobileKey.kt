/*
 * Callbacks for removing a mobile key, either directly from the list or from the confirm dialog.
 */
package com.norrotor.asr.views.fragments.reservation.safflockmobilekey

interface IRemoveMobileKey {
    fun removeMobileKeyFromList(mobileKeyInfo: MobileKeyInfo)
    fun callingRemoveActionFromDialog(mobileKeyInfo: MobileKeyInfo)
}
