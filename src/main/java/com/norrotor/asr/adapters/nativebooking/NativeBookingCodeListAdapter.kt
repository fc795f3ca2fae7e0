/*
 * Renders one row per code type and keeps three pieces of state across rebinds: the selected type,
 * the single typed code, and an optional error row with its message. A tap on an unselected row
 * goes to listener.adapterItemClick. reloadAdapter and reloadAdapterForErrorMessage change that
 * state and then rebind every row. Each edit of the field updates the stored code and passes the
 * trimmed text to listener.updateEnteredCodeString.
 */
package com.norrotor.asr.adapters.nativebooking

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.Configurations.NativeBookingCodeType
import com.norrotor.asr.databinding.NbCodeListBinding
import com.norrotor.asr.views.fragments.nativebooking.bottomsheets.INativeBookingBottomSheetCodeEditText

/**
 * Rows of the "do you have a code" sheet, one per code type. The selected row shows a tick and
 * the code field; an error set by the sheet shows under the field until the code is edited.
 */
class NativeBookingCodeListAdapter(
    private val context: Context,
    private val codeTypes: ArrayList<NativeBookingCodeType>,
    private var selectedCodeType: NativeBookingCodeType,
    private var enteredCodeValue: String,
    private val listener: INativeBookingBottomSheetCodeEditText
) : RecyclerView.Adapter<NativeBookingCodeListAdapter.CodeViewHolder>() {

    /**
     * -1 means no row shows an error; otherwise it holds the adapter position whose field shows
     * errorMessage. It is cleared when that row's code is edited or when the selection moves.
     */
    private var errorPosition = -1
    private var errorMessage: String? = null

    class CodeViewHolder(val binding: NbCodeListBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The watcher attached to this holder's field, kept so a rebind can detach it first.
         * Without that, recycled holders would stack watchers, and each setText would fire the
         * stale ones.
         */
        var watcher: TextWatcher? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CodeViewHolder =
        CodeViewHolder(NbCodeListBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = codeTypes.size

    override fun onBindViewHolder(holder: CodeViewHolder, position: Int) {
        val binding = holder.binding
        val selected = codeTypes[position] == selectedCodeType
        binding.codeTypeText.text = codeTitle(codeTypes[position])
        binding.CodeTickImageView.visibility = if (selected) View.VISIBLE else View.GONE
        binding.EnterCodeRelativeLayout.visibility = if (selected) View.VISIBLE else View.GONE
        // The last row gets no divider beneath it.
        binding.bottomDividerLine.visibility = if (position == codeTypes.size - 1) View.GONE else View.VISIBLE

        // The watcher is removed before setText so filling the field during bind does not run
        // afterTextChanged. That call would overwrite enteredCodeValue with an unselected row's
        // empty text and report it to the listener.
        holder.watcher?.let { binding.EnterCodeET.removeTextChangedListener(it) }
        // Unselected rows get an empty field, and the cursor goes to the end of whatever text is
        // shown.
        val code = if (selected) enteredCodeValue else ""
        binding.EnterCodeET.setText(code)
        binding.EnterCodeET.setSelection(code.length)
        binding.EnterCodeCrossBtn.visibility = if (code.isEmpty()) View.GONE else View.VISIBLE
        // The error shows only when this row is both the selected row and errorPosition, and the
        // message is non-empty.
        val showError = selected && position == errorPosition && !errorMessage.isNullOrEmpty()
        binding.invalidCodeText.text = if (showError) errorMessage else ""
        binding.invalidCodeText.visibility = if (showError) View.VISIBLE else View.GONE

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val typed = s?.toString().orEmpty()
                // The position is read when the text changes, not captured at bind, because the
                // holder may have moved since. NO_POSITION means the row is being removed, so the
                // edit is ignored.
                val row = holder.bindingAdapterPosition
                if (row == RecyclerView.NO_POSITION) return
                enteredCodeValue = typed
                // Editing the errored row hides its error at once, so the flag passed to the
                // listener below is false in that case.
                if (row == errorPosition) {
                    errorPosition = -1
                    errorMessage = null
                    binding.invalidCodeText.visibility = View.GONE
                }
                binding.EnterCodeCrossBtn.visibility = if (typed.isEmpty()) View.GONE else View.VISIBLE
                // The listener gets the trimmed code: "  ABC " arrives as "ABC", while
                // enteredCodeValue keeps the untrimmed text shown in the field.
                listener.updateEnteredCodeString(typed.trim(), row,
                    binding.invalidCodeText.visibility == View.VISIBLE)
            }
        }
        binding.EnterCodeET.addTextChangedListener(watcher)
        holder.watcher = watcher
        // Clearing goes through setText, so the watcher above runs and reports the empty code.
        binding.EnterCodeCrossBtn.setOnClickListener { binding.EnterCodeET.setText("") }
        binding.root.setOnClickListener {
            val row = holder.bindingAdapterPosition
            // Tapping the row that is already selected does nothing. The adapter never changes the
            // selection itself; it leaves that to the listener.
            if (row != RecyclerView.NO_POSITION && codeTypes[row] != selectedCodeType) listener.adapterItemClick(row)
        }
    }

    /** Selects [codeType]'s row; the typed code moves with the selection. */
    fun reloadAdapter(codeType: NativeBookingCodeType) {
        selectedCodeType = codeType
        // An error belongs to the old selection, so it is dropped.
        errorPosition = -1
        errorMessage = null
        // Every row rebinds, so the old row hides its field and the new row shows the stored code.
        notifyDataSetChanged()
    }

    /**
     * Marks position as the error row with message, replaces the stored code with codeValue, then
     * rebinds all rows. A null or empty message shows no error text.
     */
    fun reloadAdapterForErrorMessage(position: Int, message: String?, codeValue: String) {
        errorPosition = position
        errorMessage = message
        enteredCodeValue = codeValue
        notifyDataSetChanged()
    }

    /**
     * Titles are fixed English strings; any other type falls back to its name property.
     */
    private fun codeTitle(codeType: NativeBookingCodeType): String = when (codeType) {
        NativeBookingCodeType.Promotion -> "Promo code"
        NativeBookingCodeType.Corporate -> "Corporate code"
        NativeBookingCodeType.Voucher -> "Voucher code"
        NativeBookingCodeType.TravelAgent -> "Travel agent code"
        else -> codeType.name
    }
}
