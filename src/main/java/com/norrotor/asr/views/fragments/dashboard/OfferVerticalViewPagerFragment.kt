/*
 * Displays one offer as a full-screen page: onCreate reads the offer and its position from the
 * fragment arguments, and onViewCreated fills the title and subtitle, loads a background image
 * with Coil and sets up the button. handleJoinNowText picks the button's behaviour from the
 * offer's userType. Guests get a month-based drawable as the background and are sent to account
 * creation. Other users open LearnMoreFragment through MainActivity. Both kinds of click are
 * tracked with the page position and the offer count from the activity-wide OfferViewModel.
 * Instances must come from newInstance, because onViewCreated reads currentoffer, which only the
 * arguments set.
 */
package com.norrotor.asr.views.fragments.dashboard

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import coil.load
import coil.request.CachePolicy
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.offer.AsrOffer
import com.norrotor.asr.business.offer.OfferViewModel
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.FragmentOfferViewpagerVerticalBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.activities.CreateAccountScreenActivity
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.offer.LearnMoreFragment
import java.time.LocalDate
import java.time.Month

/**
 * Bundle keys shared by newInstance and onCreate: the first holds the serialized offer and the
 * second holds the page position.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [OfferVerticalViewPagerFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class OfferVerticalViewPagerFragment : ASRBaseFragment() {

    /**
     * Zero-based page index; analytics reports it one-based, so position 0 is sent as "1".
     */
    private var position: Int = 0
    /**
     * Set only in onCreate from the arguments; reading it when no arguments were given throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentoffer: AsrOffer

    /**
     * Activity-scoped, so every page fragment in the same activity gets the same instance and the
     * same offersCount.
     */
    private lateinit var offerViewModel: OfferViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen name is registered before the base class's onCreate runs.
        setScreenName(OfferVerticalViewPagerFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 and later use the typed getSerializable, and older versions cast the untyped
            // result; on either path a missing offer throws instead of leaving the field null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                currentoffer = it.getSerializable(ARG_PARAM1, AsrOffer::class.java)!!
            } else {
                currentoffer = it.getSerializable(ARG_PARAM1) as AsrOffer
            }
            // getInt returns 0 when the key is absent.
            position = it.getInt(ARG_PARAM2)
        }
    }

    /**
     * Valid only after onCreateView, which assigns it before onViewCreated uses it.
     */
    lateinit var binding: FragmentOfferViewpagerVerticalBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOfferViewpagerVerticalBinding.inflate(inflater, container, false)
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        offerViewModel = ViewModelProvider(requireActivity())[OfferViewModel::class.java]

        binding.exclusiveM.text = currentoffer.title
        binding.enjoy10Of.text = currentoffer.subTitle

        // Black shadow with radius 10, offset 10 px right and 10 px down, to keep the subtitle
        // readable over the image.
        binding.enjoy10Of.setShadowLayer(10F, 10F, 10F, Color.BLACK)

        ASRLoger.writeLine(
            Log.INFO,
            "",
            "bgimage =  ${currentoffer.AsrAppWholeScreenImage()}"
        )
        // While the image loads, and if loading fails, the landing drawable is shown; every
        // request sends a custom User-Agent header.
        binding.pagerbackground.load(
            currentoffer.AsrAppWholeScreenImage()
        ) {
            placeholder(R.drawable.landingpagedrawable)
            error(R.drawable.landingpagedrawable)
            allowHardware(true)
            diskCachePolicy(CachePolicy.ENABLED)
            memoryCachePolicy(CachePolicy.ENABLED)
            networkCachePolicy(CachePolicy.ENABLED)
            setHeader("User-Agent", "ASR-Mobile-RWD")
        }

        binding.joinNow.isClickable = true

        // Must run after the first load, because for guests it starts a second load on the same
        // ImageView, which replaces the offer image.
        handleJoinNowText()
    }

    /**
     * Guests and all other user types get different labels, click targets and backgrounds; only
     * the analytics call is the same in both branches.
     */
    private fun handleJoinNowText() {
        if (currentoffer.userType == Configurations.LoginType.GuestLogin) {
            binding.joinNow.text = getString(R.string.Book_view_join_now)

            binding.joinNow.setOnClickListener {
                // Position and count are sent as strings, for example the third page of five gives
                // "3" and "5".
                GuestAnalyticsHelper.trackCTAOfferVoucher(
                    "Learn more",
                    10,
                    currentoffer,
                    null,
                    (position + 1).toString(),
                    offerViewModel.offersCount.toString()
                )
                // Opens account creation as a new activity on top of the current one, without
                // leaving or replacing this fragment.
                startActivity(
                    Intent(
                        requireContext(),
                        CreateAccountScreenActivity::class.java
                    )
                )
            }
            // Guests see a seasonal background instead of the offer image
            binding.pagerbackground.load(setOfferImageBasedOnMonth()) {
                // Placeholder and error use the same seasonal drawable, so a guest never sees the
                // offer image or the landing drawable.
                placeholder(setOfferImageBasedOnMonth())
                error(setOfferImageBasedOnMonth())
                allowHardware(true)
                diskCachePolicy(CachePolicy.ENABLED)
                memoryCachePolicy(CachePolicy.ENABLED)
                networkCachePolicy(CachePolicy.ENABLED)
                setHeader("User-Agent", "ASR-Mobile-RWD")
            }

        } else {
            // The click handler casts the host activity to MainActivity, so this fragment must be
            // hosted there or the click throws ClassCastException.
            binding.joinNow.text = getString(R.string.learn_more)

            binding.joinNow.setOnClickListener {
                GuestAnalyticsHelper.trackCTAOfferVoucher(
                    "Learn more",
                    10,
                    currentoffer,
                    null,
                    (position + 1).toString(),
                    offerViewModel.offersCount.toString()
                )
                (requireActivity() as MainActivity).replaceFragment(
                    LearnMoreFragment.newInstance(
                        currentoffer,
                        position
                    )
                )
            }
        }
    }

    /**
     * Maps the current month to a drawable in groups: December–January, February–March, April–May,
     * June–August and September–November; for example, July returns offer_june_aug. It is called
     * three times per guest load, each time reading the clock again.
     */
    private fun setOfferImageBasedOnMonth(): Int {
        // Uses the device's default time zone, so the chosen month follows local time.
        val date: LocalDate = LocalDate.now()
        when (date.getMonth()) {
            Month.DECEMBER -> {
                return R.drawable.offer_dec_jan
            }

            Month.JANUARY -> {
                return R.drawable.offer_dec_jan
            }

            Month.FEBRUARY -> {
                return R.drawable.offer_feb_mar
            }

            Month.MARCH -> {
                return R.drawable.offer_feb_mar
            }

            Month.APRIL -> {
                return R.drawable.offer_april_may
            }

            Month.MAY -> {
                return R.drawable.offer_april_may
            }
            Month.JUNE -> {
                return R.drawable.offer_june_aug
            }
            Month.JULY -> {
                return R.drawable.offer_june_aug
            }
            Month.AUGUST -> {
                return R.drawable.offer_june_aug
            }
            Month.SEPTEMBER -> {
                return R.drawable.offer_sep_nov
            }
            Month.OCTOBER -> {
                return R.drawable.offer_sep_nov
            }
            Month.NOVEMBER -> {
                return R.drawable.offer_sep_nov
            }
            else -> {
                return R.drawable.join_now_offer_background
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param asrOffer The offer to show.
         * @param position The offer's position in the pager.
         * @return A new instance of fragment OfferVerticalViewPagerFragment.
         */
        @JvmStatic
        fun newInstance(asrOffer: AsrOffer, position: Int) =
            OfferVerticalViewPagerFragment().apply {
                // AsrOffer goes in through putSerializable, and the position goes in as an Int,
                // under the same keys that onCreate reads back.
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, asrOffer)
                    putInt(ARG_PARAM2, position)
                }

            }
    }
}
