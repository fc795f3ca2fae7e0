/*
 * Holds a voucher row's binding so VoucherListAdapter can reach its views.
 */
package com.norrotor.asr.adapters

import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.databinding.VoucherItemBinding

class ViewHolder(var binding: VoucherItemBinding) :
    RecyclerView.ViewHolder(binding.root)
