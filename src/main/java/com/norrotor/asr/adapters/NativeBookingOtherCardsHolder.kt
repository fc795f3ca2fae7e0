/*
 * Holds the row binding that NativeBookingOtherCardsAdapter inflates and exposes its views for
 * binding.
 */
package com.norrotor.asr.adapters

import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.databinding.NativeBookingOtherCardsListItemBinding

class NativeBookingOtherCardsHolder(var binding: NativeBookingOtherCardsListItemBinding): RecyclerView.ViewHolder(binding.root)
