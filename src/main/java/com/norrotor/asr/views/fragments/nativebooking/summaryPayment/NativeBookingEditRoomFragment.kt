/*
 * Lists the rooms selected in the shared booking model and lets the user delete them after a
 * confirmation dialog. A delete starts when the model's switch value becomes "Delete", and the
 * room to remove is read from the model's data value. Guest logins update the local list and
 * selection at once. Other logins call the cart delete first and update only if it succeeds. When
 * the last room is gone, booking-flow screens are removed, and the previous-selection flow also
 * adds the search list. Stopping the screen posts an empty "roomsUpdate" result.
 */
package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.adapters.nativebooking.NativeBookingRoomAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.cart.NativeBookingCartInterface
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.databinding.FragmentNativeBookingEditRoomBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingPropertyResultFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingRoomAddonsFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchListFragment
import com.norrotor.asr.views.fragments.nativebooking.apartments.NativeBookingRoomsListingFragment

class NativeBookingEditRoomFragment : ASRBaseFragment() {

    private lateinit var binding: FragmentNativeBookingEditRoomBinding
    /**
     * Set by newInstance to the activity's shared booking model; a screen rebuilt by the system
     * takes that model from the activity in onCreateView.
     */
    lateinit var reservationViewModel: NativeBookingViewModel
    lateinit var adapter: NativeBookingRoomAdapter
    /**
     * A copy of displaySelectedRoomsList taken in onCreateView. Deletes remove items from this
     * copy, while the model's own selection is changed through handleRoomSelection.
     */
    var roomData: ArrayList<Pair<Apartments, RatePlan>> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNativeBookingEditRoomBinding.inflate(inflater, container, false)
        if (!this::reservationViewModel.isInitialized) reservationViewModel = ViewModelProvider(requireActivity()).get(NativeBookingViewModel::class.java)
        reservationViewModel.switchToComponent("", "")
        binding.topbar.titleText.text = getString(R.string.NB_Booking_Cancellation_Policy_title)
        binding.topbar.imageView1.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // The `!!` throws if displaySelectedRoomsList is null when the view is built.
        roomData = ArrayList(reservationViewModel.apartmentInfoModel.displaySelectedRoomsList!!)
        adapter = NativeBookingRoomAdapter(roomData, reservationViewModel, "")
        binding.RoomsListRecyclerView.adapter = adapter

        // The observer is bound to the view lifecycle, and any switch value other than "Delete" is
        // ignored.
        reservationViewModel.switch.observe(viewLifecycleOwner, Observer { switch ->
            if (switch == "Delete") {
                // The wording depends on the count before deletion: with 2 rooms the single-room
                // message is used, and with 1 room the delete empties the selection, so the
                // remove-all message is used.
                val message = if (roomData.size > 1) {
                    R.string.NB_Booking_Cancellation_remove_single_room_message
                } else {
                    R.string.NB_Booking_Cancellation_remove_all_room_message
                }
                val dataMessage = getString(message)
                // The pair is captured when the dialog is built, so both callbacks act on that
                // room even if data changes before the user confirms.
                val roomToDelete = reservationViewModel.data.value as Pair<Apartments, RatePlan>
                DialogPositiveNegative(requireActivity())
                    .setTitle(getString(R.string.Account_details_delete_account_are_you_sure_message))
                    .setMessage(dataMessage)
                    .setPositiveButtonText(getString(R.string.NB_Edit_Booking_continue))
                    .makeFontsBold(true)
                    .addPositiveCallback {
                        // Guest logins skip the cart request and apply the removal immediately.
                        if (reservationViewModel.loginType == Configurations.LoginType.GuestLogin) {
                        roomData.remove(roomToDelete)
                        // If the fragment is detached, the model's selection is left unchanged,
                        // but the list is still updated below.
                        activity?.let {
                            reservationViewModel.apartmentInfoModel.handleRoomSelection(
                                roomToDelete.first,
                                roomToDelete.second,
                                true, false, true, it
                            )
                        }
                        adapter.notifyDataSetChanged()
                            // This empties the flow only when no rooms remain.
                            clearFragmentStack(roomData)
                        }
                        else{
                            // The indicator is dismissed in the callback whether the request
                            // succeeds or fails, and also in onStop.
                            activity?.let { AsrProgressIndicator.showProgressIndicator(it,false) }
                            reservationViewModel.nativeBookingCart(Configurations.NativeBookingCartAction.Delete, roomToDelete.first, roomToDelete.second, false, object : NativeBookingCartInterface {
                                override fun isNativeBookingAPISucceeded(isSucceeded: Boolean) {
                                    AsrProgressIndicator.dialogDismiss()
                                    // On failure nothing changes, so the room stays in both the
                                    // list and the model's selection.
                                    if (isSucceeded){
                                        // The switch is set to "Revert" before the removal is
                                        // applied.
                                        reservationViewModel.switchToComponent("Revert", "Revert")
                                        roomData.remove(roomToDelete)
                                        activity?.let {
                                            reservationViewModel.apartmentInfoModel.handleRoomSelection(
                                                roomToDelete.first,
                                                roomToDelete.second,
                                                true, false, true, it
                                            )
                                        }
                                        adapter.notifyDataSetChanged()
                                        clearFragmentStack(roomData)
                                    }
                                }
                            })
                        }
                    }
                    .setNegativeButtonText(getString(R.string.View_bill_invoice_email_no))
                    .setCloseButtonVisibility(View.VISIBLE)
                    .show()
            }
        })
        return binding.root
    }

    /**
     * Does nothing while rooms remain. When the list is empty, both flows remove the booking-flow
     * screens. The previous-selection flow then also shows the search list.
     */
    fun clearFragmentStack(roomData : ArrayList<Pair<Apartments,RatePlan>>){
    if (roomData.isEmpty()){
        if (!reservationViewModel.isFromViewPreviousSelectionFlow){
            popBackStack()
        }
        else{
            popBackStack()
            // show the search list screen in the container
            val fragmentTransactionReplace: FragmentTransaction? =
                activity?.supportFragmentManager?.beginTransaction()
            // The screen is added to fragment_container without addToBackStack, and commitNow puts
            // it in place before this method returns.
            fragmentTransactionReplace?.add(
                R.id.fragment_container,
                NativeBookingSearchListFragment.newInstance(false)
            )
            fragmentTransactionReplace?.commitNow()
       }}
    }

    /**
     * Each fragment of the four listed types found in the activity's manager is removed in its own
     * commitNow transaction, followed by one popBackStack request. For example, if the add-ons and
     * summary screens are present, there are two removals and two pop requests.
     */
    private fun popBackStack(){
        // With no activity the list is empty, so nothing is removed or popped.
        val fragmentList = (activity?.supportFragmentManager?.fragments)?.filter {
            (it is NativeBookingRoomAddonsFragment) || (it is NativeBookingSummaryPaymentFragment) ||
                    (it is NativeBookingRoomsListingFragment) || (it is NativeBookingPropertyResultFragment)
        } ?: emptyList()
        for (fragment in fragmentList) {
            val fragmentTransaction: FragmentTransaction? =
                activity?.supportFragmentManager?.beginTransaction()
            fragmentTransaction?.remove(fragment)
            fragmentTransaction?.commitNow()
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onStop() {
        super.onStop()
        // This runs on every stop, so a listener for "roomsUpdate" is notified even if no room was
        // deleted.
        setFragmentResult("roomsUpdate", Bundle())
        // This closes an indicator left open if the screen stops while a cart request is pending.
        AsrProgressIndicator.dialogDismiss()
    }

    companion object {
        /**
         * The model is assigned before the fragment is attached, so the isInitialized check in
         * onCreateView keeps it.
         */
        @JvmStatic
        fun newInstance(reservationViewModel: NativeBookingViewModel) =
            NativeBookingEditRoomFragment().apply {
                this.reservationViewModel = reservationViewModel
            }
    }
}
