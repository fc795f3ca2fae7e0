/*
 * Provides a navigation-component fragment whose single button moves to FirstFragment through the
 * nav action. Its view binding exists only between onCreateView and onDestroyView.
 */
package com.norrotor.asr.views.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.norrotor.asr.R
import com.norrotor.asr.databinding.FragmentSecondBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

class SecondFragment : ASRBaseFragment() {

    private var _binding: FragmentSecondBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen name is set before super.onCreate so the base fragment already has it during
        // its own onCreate.
        setScreenName(SecondFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSecondBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonSecond.setOnClickListener {
            findNavController().navigate(R.id.action_SecondFragment_to_FirstFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so clearing the reference releases the old view
        // hierarchy; after this, reading binding throws because of the !! access.
        _binding = null
    }
}
