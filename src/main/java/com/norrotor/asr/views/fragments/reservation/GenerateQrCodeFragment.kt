/*
 * Displays a reservation's check-in QR code together with a title, a message and the confirmation
 * number. newInstance writes plain fields instead of an arguments Bundle, so the values exist only
 * on the instance it built. onViewCreated fills the views from those fields and renders qrValue to
 * a bitmap through AndroidQrHelper. The OK button and the top bar icon both leave through the
 * activity's back dispatcher.
 */
package com.norrotor.asr.views.fragments.reservation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.databinding.GenerateQrCodeBinding
import com.norrotor.asr.helpers.AndroidQrHelper
import com.norrotor.asr.views.fragments.ASRBaseFragment

/** Shows the check-in QR code built from ReservationViewModel.getQRCodeStrings, with the reservation's number. */
class GenerateQrCodeFragment : ASRBaseFragment() {
    lateinit var binding: GenerateQrCodeBinding
    /**
     * Stays null unless newInstance set it; it is read only to rebuild qrValue when that is empty.
     */
    private var reservationViewModel: ReservationViewModel? = null
    private var reservation: Reservations? = null
    private var qrValue: String = ""
    private var title: String = ""
    private var subtitle: String = ""
    /**
     * Optional number supplied by the caller; it takes precedence over the reservation's own
     * confirmation number.
     */
    private var reservationNumber: String? = null

    companion object {
        @JvmStatic
        fun newInstance(
            viewModel: ReservationViewModel,
            reservation: Reservations,
            qrValue: String,
            title: String,
            subtitle: String,
            reservationNumber: String?
        ) = GenerateQrCodeFragment().apply {
            this.reservationViewModel = viewModel
            this.reservation = reservation
            this.qrValue = qrValue
            this.title = title
            this.subtitle = subtitle
            this.reservationNumber = reservationNumber
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the name is already set while the base onCreate runs.
        screenName = GenerateQrCodeFragment::class.simpleName
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GenerateQrCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()
        // A fragment rebuilt without newInstance has no value; it is rebuilt from the reservation when possible.
        if (qrValue.isEmpty()) reservation?.let { qrValue = reservationViewModel?.getQRCodeStrings(it) ?: "" }
        binding.topbar.titleText.text = title
        binding.approachtext.text = title
        binding.approachmessagetext.text = subtitle
        binding.confirmationtext.text = getString(R.string.Checkout_confirmation_number)
        // Tries the number passed in first, then the reservation's confirmationNumber, and shows
        // empty text when both are null.
        binding.confirmationvaluetext.text = reservationNumber ?: reservation?.confirmationNumber ?: ""
        // When the helper returns no bitmap, the image view keeps whatever the layout set.
        AndroidQrHelper().getQrCode(qrValue)?.let { binding.barcodeImageView.setImageBitmap(it) }
        binding.okButton.text = getString(R.string.Custom_Popup_OK)
        // One listener serves both close controls; it routes through the dispatcher, so any back
        // callbacks registered there run as well.
        val close = View.OnClickListener { (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed() }
        binding.okButton.setOnClickListener(close)
        binding.topbar.imageView1.setOnClickListener(close)
    }
}
