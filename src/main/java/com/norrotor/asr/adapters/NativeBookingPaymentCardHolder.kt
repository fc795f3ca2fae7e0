/*
 * Holds the row binding that NativeBookingPaymentCardAdapter inflates and exposes its views for
 * binding.
 */
package com.norrotor.asr.adapters

import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.databinding.NativeBookingSavedCardsListItemBinding

class NativeBookingPaymentCardHolder( var binding: NativeBookingSavedCardsListItemBinding): RecyclerView.ViewHolder(binding.root)
