/*
 * Tracks a 500-character limit on a text field in the post detail screen. On each edit it shows
 * how many characters remain, turns the counter red once more than 480 are typed and grey
 * otherwise, and enables the send button only while the text is non-empty.
 */
package com.norrotor.asr.views.fragments.homefeed.fragment

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher

import androidx.core.content.ContextCompat

import com.norrotor.asr.R
import com.norrotor.asr.databinding.HomeFeedPostDetailFragmentBinding

class CharacterCountTextWatcher(private val binding: HomeFeedPostDetailFragmentBinding,private val fragment: HomeFeedPostDetailFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence counts as empty, so 500 is shown; typing 485 characters shows 15, in
        // red.
        val characterCount = 500 - (s?.length ?: 0)
        binding.charactercttext.text = characterCount.toString()
        if ((s?.length ?: 0) > 480) {
            binding.charactercttext.setTextColor(ContextCompat.getColor(fragment.requireActivity(),R.color.asr_red_color))
        } else {
            binding.charactercttext.setTextColor(Color.parseColor("#696969"))
        }
        binding.sendIcon.isEnabled = s != null && s.isNotEmpty()

    }

    override fun afterTextChanged(s: Editable?) {
    }

}
