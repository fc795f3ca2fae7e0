/*
 * Shows the subcategories of one request input as rows with a price, a translated name and a
 * quantity counter, and lets the user raise or lower each quantity. Each quantity lives as a
 * string on its subcategory object, so the plus and minus handlers write the new value there and
 * then call mListener.onItemCountChanges, leaving any totals to the listener. onBindViewHolder
 * sets each button's starting state from the stored quantity, and the click handlers adjust it
 * afterwards. When the category id is "ADDCLEAN", the counter is hidden and a right-hand icon
 * reports the row position to languageCallBack instead.
 */
package com.norrotor.asr.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.reportdefect.RequestSubCategory
import com.norrotor.asr.business.reservation.requestService.PlatformRequestInput
import com.norrotor.asr.business.reservation.requestService.RequestServiceViewModel
import com.norrotor.asr.databinding.SubCategoryServiceListItemBinding
import com.norrotor.asr.views.fragments.preference.callback.LanguageCallBack
import com.norrotor.asr.views.fragments.reservation.requestService.ISubCategoryRequestServiceFragment

/**
 * @ClassName : RequestServiceSubcategoryListAdapter
 * @Package : com.norrotor.asr.adapters
 * @Description : Adapter Which handles all request service sub category on recycler view.
 **/
class RequestServiceSubcategoryListAdapter(
    private val platformRequestInput: PlatformRequestInput?,
    private var languageCallBack: LanguageCallBack,
    private var requestServiceViewModel: RequestServiceViewModel?,
    var mListener: ISubCategoryRequestServiceFragment
) : RecyclerView.Adapter<RequestServiceSubcategoryListAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // The parent is passed so the root gets layout params from the RecyclerView, while
        // attachToRoot stays false because the RecyclerView adds the view itself.
        val binding = SubCategoryServiceListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Zero rows when either the input or its subcategory list is null.
        return platformRequestInput?.subCategories?.size ?: 0
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        Log.e("RRRRRRRRRR", Gson().toJson(platformRequestInput?.subCategories))

       val category = platformRequestInput?.subCategories?.get(position)
       holder.binding.subitemprice.text = category?.amountPerUnitDisplay
       // The translation and the raw description are both handed to CommonUtility.validateString;
       // a null description reaches it as the text "null", because toString is called on a
       // nullable value.
       val languageValue = requestServiceViewModel?.getLanguageValueFrom(category?.subCategoryDescription)
       holder.binding.subitemname.text = CommonUtility.validateString(
           languageValue,
           category?.subCategoryDescription.toString()
       )

       // The price is hidden only for null, empty or exactly "0", so a value such as "0.00" would
       // still be shown.
       if (category?.amountPerUnit.isNullOrEmpty() || category?.amountPerUnit == "0") {
           holder.binding.subitemprice.visibility = View.GONE
       } else {
           holder.binding.subitemprice.visibility = View.VISIBLE
       }

       // With a null category the quantity text is left as it was, so a recycled holder keeps its
       // previous count.
       category?.let {
           holder.binding.countText.text = it.quantity
       }

       // "ADDCLEAN" rows show the icon in place of the quantity controls; all other rows show the
       // controls.
       if (platformRequestInput?.categoryId == "ADDCLEAN") {
           holder.binding.valuedisaplylayout.visibility = View.GONE
           holder.binding.rightIcon.visibility = View.VISIBLE
       } else {
           holder.binding.valuedisaplylayout.visibility = View.VISIBLE
           holder.binding.rightIcon.visibility = View.GONE
       }

       // Minus starts disabled at "0", and minusButtonClickHandle also refuses to go below zero.
       if (category?.quantity == "0") {
           holder.binding.minusbutton.isEnabled = false
       } else {
           holder.binding.minusbutton.isEnabled = true
       }

       // Plus is enabled on every bind even at maxQuantity; only the bound check in
       // plusButtonClickHandle keeps the count from passing the maximum.
       holder.binding.plusbutton.isEnabled = true
       holder.binding.plusbutton.isClickable = true

       // The listener reads adapterPosition at click time, so a recycled holder acts on the row it
       // currently shows, and clicks during removal (NO_POSITION) are ignored.
       if (!holder.binding.plusbutton.hasOnClickListeners()) {// Attach the listener only once per view
           holder.binding.plusbutton.setOnClickListener {
               val currentPosition = holder.adapterPosition
               if (currentPosition != RecyclerView.NO_POSITION) plusButtonClickHandle(currentPosition, holder)
           }
       }

       if (!holder.binding.minusbutton.hasOnClickListeners()) {// Attach the listener only once per view
           holder.binding.minusbutton.setOnClickListener {
               val currentPosition = holder.adapterPosition
               if (currentPosition != RecyclerView.NO_POSITION) minusButtonClickHandle(currentPosition, holder)
           }
       }

       holder.binding.minusbutton.isClickable = true
       holder.binding.rightIcon.isClickable = true
       // Replaced on every bind and reports the position captured at bind time; languageCallBack
       // is read when the click happens, so setLanguageCallBack also affects rows already bound.
       holder.binding.rightIcon.setOnClickListener {
           languageCallBack.onclick(position)
       }
   }

   /**
    * Method Invoked When user click for subcategory plus button
    *  @param position position of a subcategory.
    *  @param holder view holder of the subcategory.
    **/
   private fun plusButtonClickHandle(position: Int, holder: ItemViewHolder) {

       val category = platformRequestInput?.subCategories?.get(position)
       // Quantity must be an integer string; toInt throws on any other text.
       val count = category?.quantity?.toInt()
       // Example: quantity "2" with maxQuantity "3" gives 3 <= 3, so the text and the model become
       // "3", the listener is told, and plus is disabled because 3 equals the maximum; from "3"
       // nothing happens.
       if (count != null && count + 1 <= category!!.maxQuantity!!.toInt()) {
           holder.binding.countText.text = ((count + 1).toString())
           category.quantity = ((count + 1).toString())
           mListener.onItemCountChanges()
           if (count + 1 == category.maxQuantity?.toInt()) {
               holder.binding.plusbutton.isEnabled = false
               holder.binding.minusbutton.isEnabled = true
           } else if (count + 1 > 0) {
               holder.binding.minusbutton.isEnabled = true
           }
       }
   }

   /**
    * Method Invoked When user click for subcategory minus button
    *  @param position position of a subcategory.
    *  @param holder view holder of the subcategory.
    **/
   private fun minusButtonClickHandle(position: Int, holder: ItemViewHolder) {
       val category = platformRequestInput?.subCategories?.get(position)
       val count = category?.quantity?.toInt()
       // Example: quantity "1" gives 0 >= 0, so the text becomes "0" and handleButttonEnable
       // stores it and disables minus; from "0" the check fails and nothing changes.
       if (count != null && count - 1 >= 0) {
           holder.binding.countText.text = ((count - 1).toString())
           handleButttonEnable(category, count - 1, holder)
       }
   }

   /**
    * Enable And Disable plus and minus button
    * @param value new quantity.
    * @param requestSubCategory subcategory whose quantity changes
    * @param holder view holder of the subcategory
    **/
   private fun handleButttonEnable(
       requestSubCategory: RequestSubCategory?,
       value: Int?,
       holder: ItemViewHolder
   ) {
       if (requestSubCategory != null) {
           // The quantity is stored before the listener is notified, so the listener reads the new
           // value.
           requestSubCategory.quantity = value.toString()
           mListener.onItemCountChanges()
           if (value != null && value == 0) {
               holder.binding.minusbutton.isEnabled = false
           }

           // A missing maxQuantity counts as 0, so in that case plus is never re-enabled here.
           if (value != null && value < (requestSubCategory.maxQuantity?.toInt() ?: 0)) {
               holder.binding.plusbutton.isEnabled = true
           }
       }
   }

   fun setLanguageCallBack(languageCallBack: LanguageCallBack) {
       this.languageCallBack = languageCallBack
   }

   /**
    * Holds the row binding so the adapter and click handlers reach its views directly.
    */
   class ItemViewHolder(val binding: SubCategoryServiceListItemBinding) :
       RecyclerView.ViewHolder(binding.root)

}
