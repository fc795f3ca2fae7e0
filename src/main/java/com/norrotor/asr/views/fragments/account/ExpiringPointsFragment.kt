/*
 * Lists the member's expiring points on their own screen, reading them from the dashboard result
 * already held in a singleton rather than fetching anything. onViewCreated sets the title and back
 * action, attaches a vertical layout manager, then binds an adapter only when the list has
 * entries. The activity's bottom navigation is hidden while the screen is resumed and shown again
 * on stop.
 */
package com.norrotor.asr.views.fragments.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.ExpiringPointsAdapter
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.databinding.ExpiringPointsFragmentBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

class ExpiringPointsFragment: ASRBaseFragment() {

    private lateinit var mbinding: ExpiringPointsFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(ExpiringPointsFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mbinding = ExpiringPointsFragmentBinding.inflate(inflater,container,false)
        return mbinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mbinding.topbar.titleText.setText(getString(R.string.Dashboard_member_expiring_points_title))

        mbinding.topbar.imageView1.setOnClickListener{
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }

        val llmenu = LinearLayoutManager(requireActivity())
        mbinding.recyclerView.layoutManager = llmenu

        // The chained read expects the singleton's result and its member dashboard to be present
        // when this view is created.
        var expiringPoints = DashBoardResultSingleton.getInstance().result.memberDashboard.expiringPoints

        // A null or empty list leaves the recycler without an adapter, so no rows are drawn.
        if (!expiringPoints.isNullOrEmpty()) {
            val adapter = ExpiringPointsAdapter(expiringPoints,requireActivity())
            mbinding.recyclerView.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).showBottomNavigation()
    }
}
