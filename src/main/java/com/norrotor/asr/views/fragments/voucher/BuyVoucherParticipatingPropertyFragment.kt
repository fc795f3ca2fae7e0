/*
 * Shows the list of participating properties passed in through the arguments, under a top bar
 * whose back image steps back. newInstance stores an OfferPropertyList as a Serializable under
 * PARTICIPATING_PROPERTIES, and onCreate reads it back into offerPropertyList. onViewCreated then
 * hands its offerProperties to a CustomParticipatingPropertyAdapter, so onCreate must have filled
 * that field before the view is built. The screen name recorded depends on whether the signed-in
 * profile has an email.
 */
package com.norrotor.asr.views.fragments.voucher

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.norrotor.asr.R
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.offer.OfferPropertyList
import com.norrotor.asr.databinding.FragmentBuyVoucherParticipatingPropertyBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.offer.CustomParticipatingPropertyAdapter

class BuyVoucherParticipatingPropertyFragment : ASRBaseFragment() {
    private lateinit var binding: FragmentBuyVoucherParticipatingPropertyBinding
    /**
     * Stays null until the first inflation; onCreateView tests it, so a later view rebuild returns
     * the same binding root.
     */
    private var mView: View? = null
    private lateinit var offerPropertyList: OfferPropertyList

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen name is set before super.onCreate runs; a null or empty email counts as a
        // guest, giving "ParticipatingListFragmentGuest".
        setScreenName(if (UserInfoSingleTon.info.profile.email.isNullOrEmpty()) "ParticipatingListFragmentGuest" else "ParticipatingListFragment")
        super.onCreate(savedInstanceState)
        // offerPropertyList is filled only when arguments exist, as they do for a fragment built
        // by newInstance.
        arguments?.let {
            offerPropertyList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On Android 13 (TIRAMISU) and later the typed getSerializable is used, and the !!
                // throws if the key is absent or holds another type.
                it.getSerializable(PARTICIPATING_PROPERTIES, OfferPropertyList::class.java)!!
            } else {
                // Before Android 13, the untyped call is cast, which throws if the value is null
                // or of another type.
                it.getSerializable(PARTICIPATING_PROPERTIES) as OfferPropertyList
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate only once; later calls reuse the existing binding
        if (mView == null) {
            binding = FragmentBuyVoucherParticipatingPropertyBinding.inflate(
                inflater, container, false
            )
            mView = binding.root
            initViews()
        }
        return binding.root
    }

    private fun initViews() {


    }

    /**
     * Runs on every view creation, even when onCreateView returned the reused binding, so the
     * layout manager and adapter are set again each time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        val adapter = CustomParticipatingPropertyAdapter(offerPropertyList.offerProperties,
            requireContext())
        binding.recyclerView.adapter = adapter

        binding.participatingTopBar.titleText.text = getString(R.string.Learn_more_participating_properties)
        binding.participatingTopBar.imageView1.isClickable = true
        // The back image goes through the activity's back dispatcher, so it takes the same path as
        // a system back press.
        binding.participatingTopBar.imageView1.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        const val PARTICIPATING_PROPERTIES = "participating_properties"

        @JvmStatic
        fun newInstance(offerPropertyList: OfferPropertyList) =
            BuyVoucherParticipatingPropertyFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PARTICIPATING_PROPERTIES, offerPropertyList)
                }
            }
    }
}
