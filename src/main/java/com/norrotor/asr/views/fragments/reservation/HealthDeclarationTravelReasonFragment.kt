/*
 * Lets the user pick one travel reason from the activity-scoped HealthDeclarationViewModel list,
 * or type a free-text reason when the "others" option is picked. onCreateView inflates once and
 * builds one radio button per reason. The checked-change and text listeners then keep the save
 * button's enabled state in step with the input. On save, the choice is written back into the view
 * model's list and fields and sent to the listener, and the fragment pops itself through the
 * activity's back dispatcher.
 */
package com.norrotor.asr.views.fragments.reservation

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.healthDeclaration.HealthDeclarationViewModel
import com.norrotor.asr.databinding.HealthDeclarationTravelReasonBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

/**
 * The reasons are read from the view model, so they must be loaded there before this fragment is
 * created.
 */
class HealthDeclarationTravelReasonFragment : ASRBaseFragment() {
    lateinit var binding: HealthDeclarationTravelReasonBinding
    private var mView: View? = null
    private lateinit var healthDeclarationViewModel: HealthDeclarationViewModel
    /**
     * Set only through newInstance, so it is null if the fragment is built by other means, and the
     * safe calls then skip the callback.
     */
    var listener: IHealthDeclarationTravelReasonSelection? = null
    var isfromSuccessScreen: Boolean = false

    companion object {
        @JvmStatic
        fun newInstance(listener1: IHealthDeclarationTravelReasonSelection, isfromSuccessScreen1: Boolean) =
            HealthDeclarationTravelReasonFragment().apply {
                this.listener = listener1
                this.isfromSuccessScreen = isfromSuccessScreen1
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        screenName = HealthDeclarationTravelReasonFragment::class.simpleName
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is cached, so returning from the back stack reuses the same root
        // without adding the radio buttons a second time.
        if (mView == null) {
            binding = HealthDeclarationTravelReasonBinding.inflate(inflater, container, false)
            mView = binding.root
            // Scoped to the activity, so the reason list and the typed text are shared with the
            // other health declaration fragments.
            healthDeclarationViewModel = ViewModelProvider(requireActivity()).get(
                HealthDeclarationViewModel::class.java
            )
            initializeViews()
            initializeData()
        }
        return binding.root
    }

    private fun initializeViews() {
        binding.topbar.imageView1.setOnClickListener {
            onBackClicked()
        }
        /*
        * set title text for top bar
        * */
        binding.topbar.titleText.text =
            getString(R.string.Health_Declaration_Reason_For_Travel)

        /*
        * set hint for other add text
        * */
        binding.othersIdet.hint = ""

        /*
        * set save button disabled
        * */
        binding.saveBtn.isEnabled = false

        binding.saveBtn.setOnClickListener {
            submitButtonClick()
        }

    }

    /*
    * set radio button color
    * */
    private fun getRadioButtonColor(): ColorStateList? {
        // The negated attribute matches the unchecked state, so unchecked buttons are tinted
        // asr_black and checked ones primary.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            ContextCompat.getColor(requireActivity(), R.color.asr_black),
            ContextCompat.getColor(requireActivity(), R.color.primary)
        )
        return ColorStateList(states, colors)
    }

    /*
    * initialize data for view
    * */
    private fun initializeData() {
        val list = healthDeclarationViewModel.lstReason
        // With a null or empty list no buttons are added, and the group stays empty.
        if (!list.isNullOrEmpty() && list.size > 0) {
            for (i in list.indices) {
                val rdbtn = RadioButton(activity)
                rdbtn.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                (rdbtn.layoutParams as LinearLayout.LayoutParams).topMargin = 20
                val title = list[i].reason
                rdbtn.text = title
                // The reason id is kept in the tag so that submitButtonClick can find the matching
                // list entry again.
                rdbtn.tag = list[i].id
                CompoundButtonCompat.setButtonTintList(rdbtn, getRadioButtonColor())
                rdbtn.setTextColor(requireActivity().getColor(R.color.asr_black))
                binding.answradiogroup.addView(rdbtn)
                // The button is checked only after addView, so the RadioGroup sees it and records
                // it as its checked child.
                rdbtn.isChecked = list[i].selected == true
            }
        }
        if (!healthDeclarationViewModel.otherTravelReason.isNullOrBlank()) {
            binding.otherlinearlayout.visibility = View.VISIBLE
            binding.othersIdet.setText(healthDeclarationViewModel.otherTravelReason)
        } else {
            binding.otherlinearlayout.visibility = View.GONE
            binding.othersIdet.setText("")
        }
        // The listener is attached after the saved selection is restored, so restoring it does not
        // clear the text field or toggle the save button.
        binding.answradiogroup.setOnCheckedChangeListener { group, checkedId ->
            answersRadioGroupCheckedChange()
        }
        binding.othersIdet.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                othersEditTextChanged()
            }
        })
    }

    /*
    * answers radio group checked change
    * */
    private fun answersRadioGroupCheckedChange() {

        val selectedId: Int = binding.answradiogroup.checkedRadioButtonId
        val radioButton: RadioButton? =
            binding.answradiogroup.findViewById(selectedId)
        // check for others text
        if (radioButton?.text?.toString()?.lowercase() == getString(R.string.Health_Declaration_Select_Reason_others).lowercase()) {
            binding.otherlinearlayout.visibility = View.VISIBLE
            // The text is cleared on each switch, and save stays disabled until something new is
            // typed.
            binding.othersIdet.setText("")
            binding.saveBtn.isEnabled = false
        } else {
            binding.otherlinearlayout.visibility = View.GONE
            binding.othersIdet.setText("")
            binding.saveBtn.isEnabled = true
        }
    }

    /*
    * submit button click
    * */
    private fun submitButtonClick() {
        val selectedId: Int = binding.answradiogroup.checkedRadioButtonId
        val radioButton: RadioButton? =
            binding.answradiogroup.findViewById(selectedId)
        val rdSelectedtext = radioButton?.text?.toString()
        val rdSelectedTag = radioButton?.tag as? String
        // All flags are cleared first, so at most one reason is left marked as selected.
        for (i in healthDeclarationViewModel.lstReason!!.indices) {
            healthDeclarationViewModel.lstReason!![i].selected = false
        }
        val reason =
            healthDeclarationViewModel.lstReason?.firstOrNull { it.id == rdSelectedTag }
        if (reason != null) {
            reason.selected = true
        }
        reason?.selected = true
        // In the others case, the typed text is saved and sent with a null reason; otherwise, the
        // button label is sent with null other text.
        if (rdSelectedtext?.lowercase() == getString(R.string.Health_Declaration_Select_Reason_others).lowercase()) {
            healthDeclarationViewModel.otherTravelReason = binding.othersIdet.text.toString()
            listener?.onTravelSelectionReason(null, binding.othersIdet.text.toString())
        } else {
            healthDeclarationViewModel.travelReason = rdSelectedtext
            listener?.onTravelSelectionReason(rdSelectedtext, null)
        }
        // Closes the fragment after the listener has been told.
        onBackClicked()

    }

    /*
    * others edit text changed
    * */
    private fun othersEditTextChanged() {
        // Save stays enabled only for non-empty text that differs from the stored text, so with
        // "Work" stored, typing "Work" keeps it disabled while "Work2" enables it.
        binding.saveBtn.isEnabled =
            (binding.othersIdet.text.toString().isNotEmpty() && binding.othersIdet.text.toString() != healthDeclarationViewModel.otherTravelReason)
    }

    /**
     * Goes through the dispatcher so that any registered back callbacks run instead of the
     * fragment being popped directly.
     */
    private fun onBackClicked() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    override fun onResume() {
        // The bottom navigation is hidden on every resume, including after returning to this
        // screen.
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

}
