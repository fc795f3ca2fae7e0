/*
 * Declares the callbacks a rooms listing screen exposes: loading apartments, selecting a rate plan
 * by room and rate position, opening gallery, room details and rate description views, dismissing
 * an announcement, confirming or deleting a room-and-rate selection with the room count passed as
 * a string, refreshing after a delete, and setting the book button text.
 */
package com.norrotor.asr.views.fragments.nativebooking.callback

import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.GalleryDetails
import com.norrotor.asr.business.booking.propertylisting.RatePlan

interface INativeBookingRoomsListingFragment {
    fun CallApartmentApi()
    fun RatePlanButtonSelected(
        selectedrateplan: RatePlan?,
        apartments: Apartments?,
        selectedRoomPosition: Int,
        selectedRatePosition: Int
    )

    fun GotoGalleryView(galleryDetails: List<GalleryDetails>?)
    fun ReloadPropertyThumbnailImage()
    fun GoToRoomsDetailsFragment(
        selecteAprtment: Apartments?
    )

    fun DismissAnnouncementLayout(dismissAnnouncementLayout: Boolean)

    /**
     * isFromOnClickDelete is a nullable Boolean, so implementations must handle null as well as
     * true and false.
     */
    fun RatePlanRoomSelectedDoneButton(
        selectedApartment: Apartments?,
        selectedrateplan: RatePlan?,
        selectedRoomsCount: String?,
        isFromOnClickDelete: Boolean?
    )

    fun RefreshOnDeleteSelectedRooms()
    fun DeleteOptionButton(
        selectedApartment: Apartments?,
        selectedRatePlan: RatePlan?,
        selectedRoomsCount: String?
    )


    fun SetBookButtonText()
    fun OpenRateDescriptionBottomSheet(rateplan: RatePlan?)
}
