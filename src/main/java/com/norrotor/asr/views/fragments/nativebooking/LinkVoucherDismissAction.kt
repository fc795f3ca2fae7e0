/*
 * Zero-argument action that closes an action sheet and then clears the applied code on the
 * fragment.
 */
package com.norrotor.asr.views.fragments.nativebooking

import com.norrotor.asr.Configurations

private class LinkVoucherDismissAction(
    private val dismissActionSheetAction: () -> Unit,
    private val fragment: NativeBookingSearchListFragment,
    private val selectedCode: Configurations.NativeBookingCodeType,
    private val errorTuple: Pair<Configurations.NativeBookingErrorScreen, String>
) : Function0<Unit> {
    override fun invoke() {
        dismissActionSheetAction()
        // Passes an empty code value and a null voucher but keeps the selected code type and error
        // pair.
        fragment.updateAppliedCodeValues(
            selectedCode,
            "",
            null,
            errorTuple
        )
    }

}
