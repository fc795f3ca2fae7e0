/*
 * Shows gallery images for picking and toggles a check mark on each, allowing at most
 * maxAllowedSelection picks. The listener decides whether an image counts as selected. The adapter
 * keeps its own selectedImageList to enforce the limit and to find entries to remove, so the two
 * records must agree. Each toggle first updates the local list and the check mark, then reports
 * through actionOnSelectedImages so the listener can update its own state.
 */
package com.norrotor.asr.views.fragments.homefeed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.R
import com.norrotor.asr.databinding.ItemImagePickBinding
import com.norrotor.asr.views.fragments.chatwithus.utils.ImageLoaderHelper
import com.norrotor.asr.views.fragments.homefeed.model.EnImagePost

class GalleryPickerImageAdapter(
    private var imageList: List<EnImagePost>,
    private val listener: IGalleryImageSelection,
    private val maxAllowedSelection: Int
) : RecyclerView.Adapter<GalleryPickerImageAdapter.PickImageViewHolder>() {

    private val selectedImageList: MutableList<EnImagePost> = mutableListOf()

    override fun getItemCount(): Int = imageList.size

    override fun onBindViewHolder(holder: PickImageViewHolder, position: Int) {
        val enImagePost = imageList[position]
        holder.binding.apply {
            // Set on every bind from the listener's state, so recycled views do not keep another
            // image's check mark.
            btnCheck.visibility =
                if (listener.isEnImagePostSelected(enImagePost)) View.VISIBLE else View.GONE
            ivImage.isClickable = true
            ivImage.setOnClickListener {
                // Reads the listener's state at tap time, not at bind time, so it reflects toggles
                // made since binding.
                val isClicked = listener.isEnImagePostSelected(enImagePost)
                if (isClicked) {
                    // single matches on imagePath and needs exactly one match, so a selection the
                    // listener reports must also be present once in selectedImageList.
                    val currentImage =
                        selectedImageList.single { it.imagePath == enImagePost.imagePath }
                    selectedImageList.remove(currentImage)
                    holder.binding.btnCheck.visibility = View.GONE
                    listener.actionOnSelectedImages(enImagePost);
                } else if (selectedImageList.size < maxAllowedSelection) {
                    selectedImageList.add(enImagePost);
                    holder.binding.btnCheck.visibility = View.VISIBLE
                    listener.actionOnSelectedImages(enImagePost);
                }
            }
            enImagePost.imagePath?.let {
                // ic_no_image is passed for both fallback drawables.
                ImageLoaderHelper.loadImage(
                    it,
                    holder.binding.ivImage,
                    R.drawable.ic_no_image,
                    R.drawable.ic_no_image
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickImageViewHolder {
        val binding = ItemImagePickBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PickImageViewHolder(binding)
    }

    interface IGalleryImageSelection {
        fun actionOnSelectedImages(enImagePost: EnImagePost?)
        fun isEnImagePostSelected(enImagePost: EnImagePost): Boolean
    }

    inner class PickImageViewHolder(val binding: ItemImagePickBinding) :
        RecyclerView.ViewHolder(binding.root)

}
