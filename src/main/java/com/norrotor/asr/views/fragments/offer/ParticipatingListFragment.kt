/*
 * Lists an offer's participating properties. newInstance puts an OfferPropertyList into the
 * arguments, and onCreate reads it back with the API call that fits the SDK level. onCreate also
 * sets a screen name that depends on whether the signed-in profile has an email. onViewCreated
 * then sets up a vertical RecyclerView over offerProperties using
 * CustomParticipatingPropertyAdapter, plus a top bar whose icon acts as a back press.
 * offerPropertyList is read there, so the fragment must be created with arguments.
 */
package com.norrotor.asr.views.fragments.offer

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.offer.OfferPropertyList
import com.norrotor.asr.databinding.FragmentParticipatingListBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

private const val ARG_PARAM1 = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [ParticipatingListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ParticipatingListFragment() : ASRBaseFragment() {
    lateinit var binding: FragmentParticipatingListBinding

    /**
     * lateinit: if it was never set from the arguments, onViewCreated throws when building the
     * adapter.
     */
    private lateinit var offerPropertyList: OfferPropertyList

    override fun onCreate(savedInstanceState: Bundle?) {
        val email: String? = UserInfoSingleTon.getInfo().profile.email
        // A null or empty email gives the guest screen name, and any other email gives the plain
        // name.
        setScreenName(if (email.isNullOrEmpty()) "ParticipatingListFragmentGuest" else "ParticipatingListFragment")

        super.onCreate(savedInstanceState)
        arguments?.let {

            // API 33 and later have the typed getSerializable overload. Older levels use the
            // deprecated untyped call and a cast. Both paths throw if the key is missing.
            if (Build.VERSION.SDK_INT >= 33) {
                offerPropertyList = it.getSerializable(ARG_PARAM1, OfferPropertyList::class.java)!!
            } else {
                @Suppress("DEPRECATION") val serializableData: OfferPropertyList =
                    it.getSerializable(ARG_PARAM1) as OfferPropertyList
                offerPropertyList = serializableData
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentParticipatingListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // LinearLayoutManager lays items out vertically by default, which gives one region row
        // under another.
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        // The adapter gets the list once, with no later updates, and uses this fragment's context
        // for its nested inflation.
        binding.recyclerView.adapter =
            CustomParticipatingPropertyAdapter(offerPropertyList.offerProperties, requireContext())

        binding.participatingTopBar.titleText.text =
            getString(R.string.Learn_more_participating_properties)

        binding.participatingTopBar.imageView1.isClickable = true
        binding.participatingTopBar.imageView1.setOnClickListener { onBackClicked() }
    }

    private fun onBackClicked() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment ParticipatingListFragment.
         */
        @JvmStatic
        fun newInstance(param1: OfferPropertyList) =
            ParticipatingListFragment().apply {
                arguments = Bundle().apply {
                    // Put as Serializable to match the getSerializable read in onCreate, so
                    // OfferPropertyList must be Serializable.
                    putSerializable(ARG_PARAM1, param1)
                }

            }
    }
}
