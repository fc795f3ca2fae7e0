/*
 * Shows the nightly-rate breakdown for one selected apartment and rate plan. The pair is handed in
 * through newInstance. onCreateView builds the binding and list once and reuses the view on later
 * calls. initData takes the NativeBookingViewModel from the activity and fills the RecyclerView
 * with the rate plan's nightlyRate list. It shows the expand image only for long lists and closes
 * the screen from the OK button through the activity's back dispatcher.
 */
package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.MainActivity
import com.norrotor.asr.adapters.nativebooking.NativeBookingPriceBreakBottomSheetAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.databinding.NativeBookingPriceBreakdownBottomsheetBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

class NativeBookingPriceBreakDownBottomSheetDialog : ASRBaseFragment() {
    lateinit var binding: NativeBookingPriceBreakdownBottomsheetBinding
    private var mView: View? = null
    /**
     * Set only by newInstance; when null, the adapter gets a null rate list and the expand image
     * stays hidden.
     */
    private var selectedlistitem: Pair<Apartments, RatePlan>? = null
    /**
     * Scoped to the activity, so this screen shares the view model instance with other fragments
     * of that activity.
     */
    private lateinit var nativebookingviewmodel: NativeBookingViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(NativeBookingPriceBreakDownBottomSheetDialog::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating only while mView is null keeps the first binding and its adapter when
        // onCreateView runs again.
        if (mView == null) {
            binding = NativeBookingPriceBreakdownBottomsheetBinding.inflate(inflater, container, false)
            mView = binding.root
            initData()
        }
        return binding.root
    }

    private fun initData() {
        nativebookingviewmodel = ViewModelProvider(requireActivity()).get(NativeBookingViewModel::class.java)
        binding.expanddropimgae.isClickable = false
        binding.okBtn.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        binding.CodeListRecyclerView.isNestedScrollingEnabled = false
        val layout = LinearLayoutManager(requireActivity())
        binding.CodeListRecyclerView.layoutManager = layout
        // A missing rate plan or list counts as size 0; for example 14 nights hides the image and
        // 15 shows it.
        if ((selectedlistitem?.second?.nightlyRate?.size ?: 0) >= 15) {
            binding.expanddropimgae.visibility = View.VISIBLE
        } else {
            binding.expanddropimgae.visibility = View.GONE
        }
        val adapter =
            NativeBookingPriceBreakBottomSheetAdapter(selectedlistitem?.second?.nightlyRate, nativebookingviewmodel)
        binding.CodeListRecyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onDestroy() {
        super.onDestroy()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    companion object {

        @JvmStatic
        fun newInstance(selectedlistitem: Pair<Apartments, RatePlan>): NativeBookingPriceBreakDownBottomSheetDialog {
            val fragment = NativeBookingPriceBreakDownBottomSheetDialog()
            fragment.selectedlistitem = selectedlistitem
            return fragment
        }
    }
}
