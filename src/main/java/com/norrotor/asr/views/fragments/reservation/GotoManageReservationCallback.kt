/*
 * Runs when a manage-reservation request finishes. It closes the progress dialog and keeps a
 * non-null result in the shared Ref. It then opens the upcoming reservation details screen,
 * passing the matching property record, the reservation and the stored result as arguments.
 */
package com.norrotor.asr.views.fragments.reservation

import android.os.Bundle
import android.view.View
import com.norrotor.asr.MainActivity
import com.norrotor.asr.business.booking.reservation.ManageReservationOutput
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.UpcomingReservationDetailsFragment
import kotlin.jvm.internal.Ref

internal class GotoManageReservationCallback(
    private val manageReservationOutput: Ref.ObjectRef<ManageReservationOutput>,
    private val owner: UpcomingReservationFragment,
    private val reservation: Reservations
) : Function1<ManageReservationOutput?, Unit> {
    override fun invoke(result: ManageReservationOutput?) {
        AsrProgressIndicator.dialogDismiss()
        if (result != null) {
            // A null result leaves the Ref unchanged, so the details screen gets whatever value it
            // held before, possibly null.
            manageReservationOutput.element = result
        }
            val fragment = UpcomingReservationDetailsFragment()
            val bundle = Bundle()
            // firstOrNull stores null when no database property has a synxisCode equal to the
            // reservation's propertyCode.
            bundle.putSerializable("dbPropertyDetails",
                owner.dataBasePropertyInfo
                    .firstOrNull { it.synxisCode == reservation.propertyCode })

            bundle.putSerializable(
                "Reservation",
                reservation
            )
            owner.binding.pastReservationLoader.visibility = View.GONE
            bundle.putSerializable(
                "manageReservation",
                manageReservationOutput.element
            )

            fragment.arguments = bundle
            val activity = owner.requireActivity() as MainActivity
            activity.addFragment(fragment)
        }
}
