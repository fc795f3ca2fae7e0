/*
 * Single callback taking a gallery index and the gallery list it indexes.
 */
package com.norrotor.asr.adapters

import com.norrotor.asr.business.booking.propertylisting.GalleryDetails

interface INativeBookingViewPagerImageAdapter {

    fun goToPortratitFragment(index: Int, galleryDetails: List<GalleryDetails>)

}
