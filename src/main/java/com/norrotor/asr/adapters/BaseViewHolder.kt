/*
 * Holds one ViewDataBinding and fills its model, viewModel and itemPosition variables, plus
 * reservationType in the four-argument form.
 */
package com.norrotor.asr.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.BR
import com.norrotor.asr.business.BaseViewModel

// Data-binding variable ids: 1 position, 2 item, 3 reservation type, 4 view model
class BaseViewHolder(viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root){
    private val binding: ViewDataBinding = viewDataBinding

    fun bind(any: Any,viewModel: BaseViewModel?,position:Int) {
        binding.setVariable(BR.model,any)
        binding.setVariable(BR.viewModel,viewModel)
        binding.setVariable(BR.itemPosition,position)
        // Runs the bindings now, not on the next frame, so a reused row shows the new item before
        // it is measured and drawn.
        binding.executePendingBindings()
    }

    fun bind(any: Any,viewModel: BaseViewModel?,position:Int, reservationType: String) {
        binding.setVariable(BR.model,any)
        binding.setVariable(BR.viewModel,viewModel)
        binding.setVariable(BR.itemPosition,position)
        // Set only by this overload; the three-argument bind leaves any earlier reservationType in
        // place.
        binding.setVariable(BR.reservationType,reservationType)
        binding.executePendingBindings()
    }
}
