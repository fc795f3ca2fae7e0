package com.norrotor.asr.views.fragments.buypoints

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.norrotor.asr.MainActivity
import com.norrotor.asr.business.buypoints.BuyPointsViewModel
import com.norrotor.asr.business.buypoints.GetPointPurchaseResponse
import com.norrotor.asr.business.buypoints.PointsDetail
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.BuyPointsSelectionBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

class BuyPointsSelectionScreenFragment(
    val getPointPurchaseResponse: GetPointPurchaseResponse? = null,
    val listener:IBuyPointsBaseFragment? = null
) : ASRBaseFragment(),IBuyPointsSelectionAdapter {


    lateinit var binding : BuyPointsSelectionBinding
    private lateinit var buyPointViewModel: BuyPointsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        screenName = BuyPointsSelectionScreenFragment::class.simpleName
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BuyPointsSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity-scoped, so the selection stored here is visible to other fragments of the same
        // activity.
        buyPointViewModel = ViewModelProvider(requireActivity()).get(BuyPointsViewModel::class.java)
        initializeData()

    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    private fun initializeData(){

        binding.imageView1.isClickable = true
        binding.imageView1.setOnClickListener {
            crossButtonClick()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // With a null response or an empty list, no adapter is set and the list stays blank. This
        // check also guards the !! below. A screen rebuilt by the system has no constructor
        // arguments, so it lists the offers held in the shared view model.
        val response = getPointPurchaseResponse ?: buyPointViewModel.getPointPurchaseResponse
        if((response?.pointspurchase?.size ?: 0) > 0) {

            response?.let {
                val pointsDetailAdapter = BuyPointsSelectionAdapter(
                    it.pointspurchase!!,
                    buyPointViewModel,
                    buyPointViewModel.selectedPoints,
                    requireContext(),
                    this
                )

                binding.recyclerView.adapter = pointsDetailAdapter
            }
        }

    }

    /**
     * Store the choice in the shared view model before closing, so it is in place by the time
     * onStop notifies the listener.
     */
    override fun onItemClick(pointsDetail: PointsDetail) {

        ASRLoger.writeLine(
            Log.INFO,
            "BuyPointsSelectionAdapter",
            "Selected Points = " + pointsDetail.sequence
        )
        buyPointViewModel.selectedPoints = pointsDetail
        crossButtonClick()


    }

    /**
     * Both the close button and a row tap leave the screen through here.
     */
    private fun crossButtonClick(){

        (requireActivity() as MainActivity).popBackStack(BuyPointsBaseFragment::class.qualifiedName.toString())
    }

    /**
     * Runs on every stop, including close without a pick or the app going to background. The
     * listener must cope with an unchanged selection. A screen rebuilt by the system reports to
     * the buy points form under it.
     */
    override fun onStop() {
        super.onStop()
        (listener ?: parentFragmentManager.findFragmentByTag(BuyPointsBaseFragment::class.qualifiedName) as? IBuyPointsBaseFragment)?.updateSelectedPoints()
    }

}
