/*
 * Shows the details of one points-history entry that is passed in as a Parcelable argument.
 * newInstance packs the entry into the arguments bundle, and onCreate reads it back. onCreateView
 * inflates the data-bound layout once and binds the entry. onViewCreated then fills the title,
 * back handling, text views and a generated form of labelled rows. A null entry is tolerated: the
 * text views get null and every form row is dropped.
 */
package com.norrotor.asr.views.fragments.accountactivity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrotor.asr.R
import com.norrotor.asr.business.accountactivity.PointsHistory
import com.norrotor.asr.databinding.FragmentAccountActivityDetailBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

/**
 * Bundle key that both newInstance and onCreate use, so the two must stay identical or the entry
 * is not found.
 */
private const val ARG_PARAM1 = "SelectedPointHistory"


class AccountActivityDetailFragment : ASRBaseFragment() {

	/**
	 * Cached root view; onCreateView inflates only while this is null, so a view recreated from
	 * the back stack reuses the same binding.
	 */
	private var mView: View? = null

	private lateinit var binding: FragmentAccountActivityDetailBinding

	private var selectedPointHistory: PointsHistory? = null

	companion object {
		@JvmStatic
		fun newInstance(selectedPointHistory: PointsHistory?) = AccountActivityDetailFragment().apply {
			arguments = Bundle().apply {
				putParcelable(ARG_PARAM1, selectedPointHistory)
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		setScreenName("AccountActivityDetailFragment")
		super.onCreate(savedInstanceState)

		if (arguments != null) {
			// Left null when the argument is missing.
			selectedPointHistory = arguments?.getParcelable(ARG_PARAM1)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		if (mView == null) {
			binding = FragmentAccountActivityDetailBinding.inflate(inflater, container, false)

			// Lets LiveData used in the layout's binding expressions update with this fragment's
			// lifecycle.
			binding.lifecycleOwner = this

			// With no entry the pointHistory binding variable stays unset.
			selectedPointHistory?.let {
				binding.pointHistory = it
			}

			mView = binding.root
		}
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Uppercases only the first character, so "account activity" becomes "Account activity".
		binding.topbar.titleText.text =
			getString(R.string.Account_activity_title).replaceFirstChar { it.uppercase() }
		binding.topBarListener = object :
			AsrTopBarListener {
			override fun onBackClicked() {
				// Routes the top bar's back button through the activity's dispatcher, so
				// registered back callbacks run just as for a system back press.
				requireActivity().onBackPressedDispatcher.onBackPressed()
			}
		}
		binding.primaryTv.text = selectedPointHistory?.description
		binding.secondaryTv.text = selectedPointHistory?.subDescription
		// Removes earlier rows first, because onViewCreated runs again with the cached view and
		// would otherwise stack a second form.
		binding.pointDetailFields.removeAllViews()
		binding.pointDetailFields.addView(
			createMaterialFormsIdentity(
				context,
				binding.container,
				Pair(getString(R.string.Account_activity_location), selectedPointHistory?.location),
				Pair(
					getString(R.string.Account_activity_details_val),
					selectedPointHistory?.receiptNum
				),
				Pair(
					getString(R.string.Account_activity_details_transaction_date),
					selectedPointHistory?.transactionDate
				),
				Pair(getString(R.string.Account_activity_details_last4), selectedPointHistory?.last4),
				Pair(
					getString(R.string.Account_activity_earned_points),
					selectedPointHistory?.points
				)
			)
		)
		binding.bottomTv.text = selectedPointHistory?.subDescription
	}

	// Builds a form with one row per pair that has a non-empty value
	private fun createMaterialFormsIdentity(
		context: Context?,
		parent: ViewGroup,
		vararg valuePair: Pair<String?, String?>
	): View {
		val mfID = MaterialFormsIdentity(context)

		val inputs = ArrayList<BaseInput>()
		valuePair.forEach {
			// A row is skipped when its value is null or equals the shared empty constant, so a
			// missing field such as last4 leaves no blank row.
			if (null != it.second && it.second != GC.emptyStr) {
				inputs.add(
					AsrMaterialFormRegularInputs(
						context = context,
						titleName = it.first ?: GC.emptyStr,
						valueName = it.second ?: GC.emptyStr
					)
				)
			}
		}

		// Rows follow the vararg order: location, receipt number, transaction date, last4, points.
		val byId = mfID.getFormDelegate().setupForm(AsrMaterialFormView(context, parent), inputs)
		return byId
	}

}
