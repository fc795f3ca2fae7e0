/*
 * Lets the user type or edit a free-text special request for a native booking. The field is
 * prefilled from paymentInfoViewModel.specialRequestComments in the shared activity-scoped
 * NativeBookingViewModel. A TextWatcher keeps the confirm button enabled only while the field has
 * text. On confirm, the text is written back to the view model, the caller's listener is notified
 * and the screen is popped. The listener is held only in a field that newInstance sets.
 */
package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.ViewModelProvider

import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.databinding.NativeBookingSpecialRequestFragmentBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

import kotlin.jvm.JvmStatic

class NativeBookingSpecialRequestFragment : ASRBaseFragment() {
    lateinit var binding: NativeBookingSpecialRequestFragmentBinding
    private var mView: View? = null
    /**
     * Set only by newInstance and not kept in the fragment arguments, so an instance created any
     * other way has no listener, and confirm then only saves to the view model.
     */
    var listener: INativeBookingSummaryPaymentFragment? = null
    companion object {
        @JvmStatic
        fun newInstance(listener: INativeBookingSummaryPaymentFragment): NativeBookingSpecialRequestFragment {
            val fragment = NativeBookingSpecialRequestFragment()
            fragment.listener = listener
            return fragment
        }

    }
    private lateinit var nativebookingviewmodel : NativeBookingViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(NativeBookingSpecialRequestFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Builds the view once and reuses the cached root afterwards, so the text watcher and
        // click listeners are attached only once.
        if (mView == null) {
            binding = NativeBookingSpecialRequestFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
            initData()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    /**
     * Hides the bottom navigation again rather than showing it, so it stays hidden for whichever
     * screen is shown next.
     */
    override fun onDestroy() {
        super.onDestroy()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }


    private fun enableConfirmBtn() {

        // The Elvis operator binds tighter than the comparison, so a null text counts as length 0.
        // Any character, including a single space, enables the button.
        if (binding.EnterYoutRequestTV.text?.toString()?.length ?: 0 > 0) {
            binding.requestConfirmButton.isEnabled = true
            binding.requestConfirmButton.isClickable = true

        } else {
            binding.requestConfirmButton.isEnabled = false
            binding.requestConfirmButton.isClickable = false
        }
    }
    private fun initData() {

        nativebookingviewmodel = ViewModelProvider(requireActivity()).get(NativeBookingViewModel::class.java)

        // The button starts disabled; it is enabled only from the text watcher below.
        binding.requestConfirmButton.apply {
            isEnabled = false
            isClickable = false
        }
        binding.requestConfirmButton.setOnClickListener {
            confirmButtonClick()
        }
        binding.topbar.imageView1.apply {
            isClickable = true
            setOnClickListener {
                (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
            }
        }
        binding.topbar.titleText.text = getString(R.string.NB_Special_Request_special_request_title)

        // Only a non-empty saved comment is copied into the field; null or empty leaves the field
        // blank with the hint shown instead.
        if(nativebookingviewmodel.paymentInfoViewModel?.specialRequestComments!= null && nativebookingviewmodel.paymentInfoViewModel?.specialRequestComments!!.isNotEmpty())  {
            binding.EnterYoutRequestTV.setText(nativebookingviewmodel.paymentInfoViewModel?.specialRequestComments.toString())
        } else {
            binding.EnterYoutRequestTV.hint=getString(R.string.NB_Special_Request_enter_your_request)
        }
        binding.requestConfirmButton.text=getString(R.string.NB_Special_Request_confirm)

        binding.EnterYoutRequestTV.apply {

            binding.EnterYoutRequestTV.addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    // Re-checks the button state on every edit, so deleting the last character
                    // disables it again.
                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                        enableConfirmBtn()
                    }

                    override fun afterTextChanged(p0: Editable?) {}

                })
        }

        // IME_ACTION_DONE gives the keyboard a Done action. setRawInputType sets only the text
        // input class and leaves the field's other input handling unchanged.
        binding.EnterYoutRequestTV.setImeOptions(EditorInfo.IME_ACTION_DONE)
        binding.EnterYoutRequestTV.setRawInputType(InputType.TYPE_CLASS_TEXT)
    }


  /**
   * The comment is stored before the listener is called, so updateSpecialRequest can read the new
   * value from the view model; only then is the screen popped.
   */
  private  fun confirmButtonClick()
    {
        nativebookingviewmodel.paymentInfoViewModel?.specialRequestComments= binding.EnterYoutRequestTV.text.toString()
        listener?.updateSpecialRequest()
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()

    }
}
