/*
 * Shows a fragment whose one button follows the navigation graph action to the second fragment.
 * Its view binding is created in onCreateView and cleared in onDestroyView, so views are only
 * reached between those two calls.
 */
package com.norrotor.asr.views.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.norrotor.asr.R
import com.norrotor.asr.databinding.FragmentFirstBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

class FirstFragment : ASRBaseFragment() {

    private var _binding: FragmentFirstBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen name is recorded before super.onCreate, so it is already set when the base
        // class's creation code runs.
        setScreenName(FirstFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentFirstBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonFirst.setOnClickListener {
            findNavController().navigate(R.id.action_FirstFragment_to_SecondFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // itself can live on, for example on the back stack.
        _binding = null
    }

}
