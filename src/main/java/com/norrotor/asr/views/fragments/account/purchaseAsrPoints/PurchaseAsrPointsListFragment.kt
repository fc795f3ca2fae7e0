/*
 * Shows the member's purchased points balance and a paged list of point purchase transactions.
 * onViewCreated gets the view model and starts the first load. Each load shows a progress
 * indicator, fills in the balance and observes two LiveData sources: one for terms and conditions,
 * which controls the terms label, and one for transaction details, which builds the list. A scroll
 * listener asks for the next page when the last row is fully visible. It only does so while
 * isCallInProgress and isEndOfList are both false.
 */
package com.norrotor.asr.views.fragments.account.purchaseAsrPoints

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.account.BPTransactionDetails
import com.norrotor.asr.business.account.PurchasePointDetailResponse
import com.norrotor.asr.business.account.PurchasedAsrPointViewModel
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.PurchasePointsListBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment

class PurchaseAsrPointsListFragment : ASRBaseFragment() {
    private lateinit var purchasedAsrPointViewModel: PurchasedAsrPointViewModel
    private var adapter: PurchasePointsListAdapter? = null
    private lateinit var binding: PurchasePointsListBinding
    /**
     * Set true when a load starts and back to false only after a point-detail response is handled,
     * so scrolling cannot start a second request in between.
     */
    var isCallInProgress: Boolean = false
    /**
     * Becomes true once a page with fewer than 10 items arrives and is never reset here, which
     * stops all later page requests.
     */
    var isEndOfList: Boolean = false
    var list = ArrayList<BPTransactionDetails>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before the base onCreate runs, so it is already set during that call.
        screenName = PurchaseAsrPointsListFragment::class.simpleName
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = PurchasePointsListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment with ViewModelProvider(this). It must exist before
        // callPurchaseListData, which uses it at once.
        purchasedAsrPointViewModel =
            ViewModelProvider(this).get(PurchasedAsrPointViewModel::class.java)
        // The first load passes true for reload, and scroll-triggered loads pass false.
        callPurchaseListData(true)
    }
    private  fun callPurchaseListData(reload: Boolean){
        // Hidden until the terms response arrives with non-null termsAndConditions.
        binding.lblTermscondition.visibility = View.GONE
        isCallInProgress = true
        // Dismissed in initializeEvents on both of its branches after the point-detail response
        // arrives.
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        binding.totalBalanceValue.text = getTotalAsrPoints()
        purchaseDetailsCalls(reload)
    }
    private fun purchaseDetailsCalls(reload: Boolean){
        lateinit var pointDetail: MutableLiveData<PurchasePointDetailResponse>

            purchasedAsrPointViewModel.getTermsAndConditionsDetails().observe(
                viewLifecycleOwner
            ) { response ->
                if (response?.termsAndConditions != null) {
                    purchasedAsrPointViewModel.initializeTermsConditions(response)
                    binding.lblTermscondition.visibility = View.VISIBLE
                } else {
                    binding.lblTermscondition.visibility = View.GONE
                }
            }

         pointDetail = purchasedAsrPointViewModel.getPurchasePointDetailAsync(reload)


        pointDetail.observe(viewLifecycleOwner) { response ->
            purchasedAsrPointViewModel.listTransactionDetails =
                response?.lstTransactionDetails?.filterNotNull()
            // Null entries are dropped. If the response or its list is null, nothing is appended
            // and isEndOfList stays unchanged. A page of 7 sets isEndOfList, while a page of 10
            // leaves it false.
            response?.lstTransactionDetails?.filterNotNull()?.let {
                // A page shorter than 10 items means there is nothing more to load
                if (it.size < 10) {
                    isEndOfList = true
                }
                list.addAll(it)
            }
            // initializeEvents comes first because it attaches the layout manager that the scroll
            // listener casts. isCallInProgress is cleared last, after the adapter is refreshed.
            initializeEvents()
            initializePagination()
            adapter?.notifyDataSetChanged()
            isCallInProgress = false
            ASRLoger.writeLine(
                Log.INFO, "reservation-request",
                Gson().toJson(response)
            )
        }
    }

    private fun initializeEvents() {
        binding.topbar.titleText.text = getString(R.string.Jp_point_detail_title)
        binding.topbar.imageView1.setOnClickListener { onBackClicked() }
        binding.lblTermscondition.setOnClickListener { purchasePointsTermsClick() }
        binding.totalBalanceValue.text = getTotalAsrPoints()
        // This runs on every point-detail response, so any page with no items shows the error
        // dialog, and both of its buttons navigate back.
        if ((purchasedAsrPointViewModel.listTransactionDetails?.size
                ?: 0) > 0
        ) {
            // The non-null assertion relies on the size check above. A new adapter is built from
            // the items of the current response only.
            adapter =
                PurchasePointsListAdapter(purchasedAsrPointViewModel.listTransactionDetails!!, requireContext())
            val layoutManager = LinearLayoutManager(activity)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter
        } else {
            DialogGenericMessage(requireContext())
                .setTitle(getString(R.string.Unexpected_error_popup_title))
                .setMessage(getString(R.string.Unexpected_error_popup_message))
                .setButtonMessage(getString(R.string.Planned_message_ok))
                .addCloseButtonCallback { onBackClicked() }
                .addPositiveCallback { onBackClicked() }
                .show()
        }
        AsrProgressIndicator.dialogDismiss()
    }

    private fun initializePagination() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Assumes the LinearLayoutManager that initializeEvents set.
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                val lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                val lastIndex = (binding.recyclerView.adapter?.itemCount ?: 0) - 1
                // With 10 items, lastIndex is 9. Once row 9 is fully visible and no call is
                // running, the next page is requested.
                if (lastItemPosition == lastIndex && !isCallInProgress && !isEndOfList)
                    callPurchaseListData(false)
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

     private fun getTotalAsrPoints():String{
         // Groups thousands, shows no decimals and left-justifies in 10 characters, using the
         // default locale. For example, 12345.6 becomes "12,346" plus trailing spaces, and trim
         // removes those spaces.
         val points = String.format(
             "%,-10.0f",
             DashBoardResultSingleton.getInstance().result.memberDashboard.purchasePointsDetails.pointsPurchasedBalance.toDouble()
         )
         return String.format(getString(R.string.Jp_point_detail_balance_asr_points), points.trim())
    }

    private fun purchasePointsTermsClick(){
         (requireActivity() as MainActivity).replaceFragment(PurchasePointsTermsAndConditions.newInstance(purchasedAsrPointViewModel.termsAndConditions ?: ""))
    }

    private fun onBackClicked(){
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }
}
