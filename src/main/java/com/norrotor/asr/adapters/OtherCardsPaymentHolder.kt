/*
 * Holds the inflated card row binding so OtherCardsPaymentAdapter can reach its views when binding
 * a position.
 */
package com.norrotor.asr.adapters

import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.databinding.NativeBookingOtherCardsListItemBinding

class OtherCardsPaymentHolder(var binding: NativeBookingOtherCardsListItemBinding) :
    RecyclerView.ViewHolder(binding.root)
