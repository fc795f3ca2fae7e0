/*
 * Shows a success screen after check-in or check-out, with its arguments choosing the texts, icon
 * and buttons. onViewCreated posts fragment results and wires the back and create buttons. It then
 * applies, in order, the checkout branch, the non-RPD branch and the health-declaration
 * visibility, and later steps overwrite views set by earlier ones. onResume hides the activity's
 * bottom navigation and onStop shows it again, so the bar stays hidden only while this screen is
 * visible.
 */
package com.norrotor.asr.views.fragments.reservation

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.databinding.FragmentSuccessRegistrationBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

class SuccessRegistrationFragment : ASRBaseFragment() {
    private lateinit var binding: FragmentSuccessRegistrationBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(SuccessRegistrationFragment::class.simpleName ?: "")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSuccessRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posts an empty result under "requestKey" each time the view is created, so a listener
        // registered for that key is notified that this screen appeared.
        setFragmentResult("requestKey", Bundle())
        binding.topbar.titleText.text = ""
        binding.topbar.imageView1.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.createButton.setOnClickListener {
            // Popping first means the health declaration screen replaces this screen instead of
            // stacking on top of it. The cast requires "selectedReservations" to be present in the
            // arguments.
            activity?.supportFragmentManager?.popBackStack()
            val activity = requireActivity() as MainActivity
            activity.addFragment(
                HealthDeclarationBaseFragment
                    .newInstance(true,this.arguments?.getSerializable("selectedReservations") as
                            ArrayList<Reservations>, null))
        }

        // Checkout path. It posts "CheckoutRefresh", switches to the checkout icon and texts,
        // hides the health declaration area and shows an OK button.
        if(arguments?.getBoolean("fromCurrentReservation") == true){
            setFragmentResult("CheckoutRefresh", Bundle())
            binding.centerimaeg.setImageResource(R.drawable.amenity_success_checkout_icon)
            binding.thankutext.text = getString(R.string.Modals_successfully_checked_in_payment_successful_scan_qr_thank_you)
            binding.thankumessagetext.text = getString(R.string.Modals_successfully_checked_in_payment_successful_scan_qr_payment_successful)

            binding.titlelayouttext.text = getString(R.string.Check_out_completed_popup)
            binding.titlelayouttext.setTextColor(Color.parseColor("#000000"))
            binding.titlelayouttext.setTypeface(null, Typeface.BOLD)
            binding.titlemessagetext.text = getString(R.string.Checkout_successful_checkout_with_payment_look_forward_seeing_you)
            binding.titlemessagetext.setTextColor(Color.parseColor("#4D4D4D"))
            binding.titlemessagetext.setTypeface(null, Typeface.NORMAL)

            binding.healthdeclarationcenterlayout.visibility = View.GONE
            binding.OkButton.visibility = View.VISIBLE

            binding.OkButton.setOnClickListener {
                // OK reuses the top bar's back click, so both buttons take the same back-press
                // path.
                binding.topbar.imageView1.performClick()
            }

        }

        // Applied after the checkout branch; a checkout keeps the checkout title and message.
        if (this.arguments?.getBoolean("isNonRpdProperty") == true) {

            if(arguments?.getBoolean("fromCurrentReservation") == true){
                binding.titlelayouttext.text = getString(R.string.Check_out_completed_popup)
                binding.titlemessagetext.text = getString(R.string.Checkout_successful_checkout_with_payment_look_forward_seeing_you)
            }

            // This runs for checkouts too, replacing the checkout icon and clearing both thank-you
            // texts set above.
            binding.thankutext.text = ""
            binding.thankumessagetext.text = ""
            binding.centerimaeg.setImageResource(R.drawable.registration_success_fragment_key_icon)
            if(arguments?.getBoolean("fromCurrentReservation") != true){
                binding.titlelayouttext.text = getString(R.string.Modals_successfully_checked_in_payment_successful_front_desk_verification_checked_in)
                // If "collectKeyMessage" is absent, getString returns null and the message text
                // shows empty.
                binding.titlemessagetext.text = this.arguments?.getString("collectKeyMessage")
            }
        }

        // Hidden by default, so only the block below can make the area visible again.
        binding.healthdeclarationcenterlayout.visibility = View.GONE

        // getBoolean returns false for a missing key, so an absent "fromCurrentReservation" counts
        // as a check-in. For example, if it is absent and isHealthEnabled is true, the area is
        // shown. If arguments is null, the comparison is false and the area stays hidden.
        if(this.arguments?.getBoolean("fromCurrentReservation") == false){
            if(this.arguments?.getBoolean("isHealthEnabled") == true){
                binding.healthdeclarationcenterlayout.visibility = View.VISIBLE
            } else {
                binding.healthdeclarationcenterlayout.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity() as MainActivity
        activity.hideBottomNavigation()
    }

    override fun onStop() {
        super.onStop()
        val activity = requireActivity() as MainActivity
        activity.showBottomNavigation()
    }
}
