/*
 * Lists the device's images from MediaStore in a three-column grid, tracks which ones the user
 * picks, and hands the picked list to the listener when the save button is tapped, then goes back.
 * getAllImages builds the EnImagePost list that feeds the adapter. The adapter calls back into
 * actionOnSelectedImages and isEnImagePostSelected, and both compare posts by imagePath. Those
 * callbacks share selectedImageList, which initializeData creates, so it must run before any
 * selection happens.
 */
package com.norrotor.asr.views.fragments.homefeed.fragment

import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.norrotor.asr.MainActivity
import com.norrotor.asr.databinding.PickGalleryImageFragmentBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.utils.Utils
import com.norrotor.asr.views.fragments.homefeed.adapter.GalleryPickerImageAdapter
import com.norrotor.asr.views.fragments.homefeed.model.EnImagePost
import kotlinx.coroutines.launch

class PickGalleryImageFragment(
    private val screenTitle: String,
    private val listener: IPickGalleryImageFragment,
    private val maxAllowedSelection: Int
) : ASRBaseFragment(), GalleryPickerImageAdapter.IGalleryImageSelection {


    private var _binding: PickGalleryImageFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Posts are identified by imagePath, not by object identity; touching this before
     * initializeData throws UninitializedPropertyAccessException.
     */
    lateinit var selectedImageList: MutableList<EnImagePost>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PickGalleryImageFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topBar.titleText.text = screenTitle
        binding.recyclerView.setHasFixedSize(true)


        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)

        binding.savebtn.setOnClickListener { addPhotosButtonClicked() }

        binding.topBar.imageView1.setOnClickListener {
                (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }

        initializeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    private fun addPhotosButtonClicked() {

        // Passes the same list instance the fragment holds, then pops this screen through the
        // activity's back dispatcher.
        listener.processSelectedImagesList(selectedImageList)
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()

    }

    private fun initializeData() {
        selectedImageList = mutableListOf()
        val galleryImageList = getAllImages()
        selectedImageList = mutableListOf()
        binding.recyclerView.adapter = GalleryPickerImageAdapter(galleryImageList, this,maxAllowedSelection)

        // Starts disabled; actionOnSelectedImages turns it on once the selection is non-empty.
        binding.savebtn.isEnabled = false
    }

    private fun getAllImages(): MutableList<EnImagePost> {
        val imageList = mutableListOf<EnImagePost>()

        val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID)
        // Newest modified images come first.
        val sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC" // Optional sort order

        // A null cursor leaves the list empty; use closes the cursor even if reading throws.
        requireContext().contentResolver.query(uri, projection, null, null, sortOrder)?.use { cursor ->
            val pathColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)

            // If the DATA column is absent, no rows are read and an empty grid is shown.
            if (pathColumnIndex != -1) {
                while (cursor.moveToNext()) {
                    val imagePath = cursor.getString(pathColumnIndex)
                    val item = EnImagePost()
                    item.imagePath = imagePath
                    item.isFromGallery = true
                    imageList.add(item)
                }

            }
        }
        return imageList
    }


    override fun actionOnSelectedImages(enImagePost: EnImagePost?) {
        if (enImagePost != null && isEnImagePostSelected(enImagePost)) {
            // A second tap on a selected image deselects it, removing every entry with the same
            // path.
            selectedImageList.removeIf { it.imagePath == enImagePost.imagePath }
        }else if(enImagePost != null){
            // The image is compressed inside lifecycleScope, so the add happens when the coroutine
            // finishes and is dropped if the lifecycle ends first; if compression gives null, the
            // post is added without bytes.
            lifecycleScope.launch {
                val imageByte = enImagePost.imagePath?.let { Utils.compressAndUploadImage(it) }
               imageByte?.let { enImagePost.byteArrayImage = it }
                selectedImageList.add(enImagePost)
            }

        }
        // With 2 selected and a limit of 5 this reads "Add Photos (2/5)"; this screen only shows
        // the limit here and otherwise passes it to the adapter.
        binding.savebtn.text = "Add Photos (${selectedImageList.size}/$maxAllowedSelection)"
        binding.savebtn.isEnabled = selectedImageList.isNotEmpty()
    }

    override fun isEnImagePostSelected(enImagePost: EnImagePost): Boolean {
        return selectedImageList.any { it.imagePath == enImagePost.imagePath }
    }


}
