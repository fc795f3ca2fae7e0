/*
 * Builds a new social wall post from text, up to ten images and a join checkbox, and sends it
 * through HomeFeedRootViewModel. Images come from three sources: the camera through
 * takePictureLauncher, the system picker when one slot is left, or PhotoPickerFragment, which
 * calls back processSelectedImages. All of them land in selectedPostImagesList. refreshImages
 * pushes that list to the adapter and updates the icons and the post button. createPost hands a
 * copy of the list to createPostAsync. The observer on getMuteNotification then either passes the
 * created post to listener and closes the screen, or shows an error dialog.
 */
package com.norrotor.asr.views.fragments.homefeed.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.databinding.HomeFeedCreateNewPostBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.utils.Utils
import com.norrotor.asr.views.fragments.homefeed.adapter.CMBSendImagesListAdapter
import com.norrotor.asr.views.fragments.homefeed.model.EnImagePost
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import com.norrotor.asr.views.fragments.homefeed.model.ValueDataType
import com.norrotor.asr.views.fragments.homefeed.viewmodel.HomeFeedRootViewModel
import java.io.File

/**
 * Writes a new social wall post (text, up to MAX_IMAGES_ALLOWED images, event flag) and tells the
 * listener once it is created.
 */
class CreateNewPostFragment(private val listener: ReloadDataListner?) : ASRBaseFragment(),
    CMBSendImagesListAdapter.OnImageClickListener, IPhotoPickerFragment {

    /**
     * Set to null in onDestroyView. The view helpers read it through a null check and return
     * early, so callbacks that arrive after the view is gone change nothing.
     */
    private var binding: HomeFeedCreateNewPostBinding? = null
    private lateinit var viewModel: HomeFeedRootViewModel
    private lateinit var imagesAdapter: CMBSendImagesListAdapter
    /**
     * Holds the chosen images. openPhotoPicker and processSelectedImages cap additions at the
     * remaining slots, and refreshImages disables both add icons at MAX_IMAGES_ALLOWED.
     */
    private val selectedPostImagesList = ArrayList<EnImagePost>()
    /**
     * Target file of the camera capture in progress. It is set before TakePicture is launched and
     * read back in its result.
     */
    private var photoFile: File? = null

    companion object {
        /**
         * Request code that onRequestPermissionsResult matches for the camera permission.
         */
        private const val REQUEST_CAMERA = 5001
        private const val MAX_IMAGES_ALLOWED = 10
        private const val MAX_DESC_LENGTH_COUNT = 500
    }

    /**
     * Registered during construction, because the Activity Result API requires registration before
     * the fragment is created.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
            val file = photoFile
            // saved is false when the user cancels the capture, and then no image is added.
            if (saved && file != null) {
                selectedPostImagesList.add(
                    EnImagePost(imagePath = file.absolutePath, sizeInByte = file.length(),
                        byteArrayImage = Utils.compressAndUploadImage(file.absolutePath, null))
                )
                refreshImages()
            }
        }

    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) processSelectedImages(arrayListOf(uri))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(CreateNewPostFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeFeedCreateNewPostBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the post request and its LiveData belong to this screen
        // only.
        viewModel = ViewModelProvider(this)[HomeFeedRootViewModel::class.java]
        // Created before initView, which attaches it to the RecyclerView.
        imagesAdapter = CMBSendImagesListAdapter(requireActivity(), this)
        initView()
        observers()
    }

    private fun initView() {
        val binding = binding ?: return
        binding.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        // Shows an empty name when the login token or its profile is absent.
        binding.personnameText.text = viewModel.lyfLoginTokenResponse?.content?.profileDto?.userName ?: ""
        binding.organizationText.text = getString(R.string.Social_wall_event)
        binding.sharingText.hint = getString(R.string.Social_wall_what_like_to_share)
        // The filter caps input at MAX_DESC_LENGTH_COUNT characters, which keeps the counter below
        // from going negative.
        binding.sharingText.filters = arrayOf(InputFilter.LengthFilter(MAX_DESC_LENGTH_COUNT))
        binding.charactercttext.text = " $MAX_DESC_LENGTH_COUNT"
        binding.sharingText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Shows the remaining count. Example: 120 typed characters show " 380".
                binding.charactercttext.text = " " + (MAX_DESC_LENGTH_COUNT - (s?.length ?: 0))
                // Runs on every edit, so the post button follows the text.
                updatePostButton()
            }
        })
        // A tap anywhere in the row toggles the checkbox. Its state becomes allowUserJoin in
        // createPost.
        binding.checkboxLayout.setOnClickListener { binding.termscheckbox.toggle() }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = imagesAdapter
        binding.galleryIcon.setOnClickListener { openPhotoPicker() }
        binding.cameraIcon.setOnClickListener { cameraImageViewClick() }
        binding.titleSideText.setOnClickListener { createPost() }
        // The first call hides the empty image row and disables the post button until text or an
        // image exists.
        refreshImages()
    }

    private fun createPost() {
        val binding = binding ?: return
        val content = binding.sharingText.text?.toString()?.trim() ?: ""
        // Same rule as updatePostButton: blank text with no images sends nothing.
        if (content.isEmpty() && selectedPostImagesList.isEmpty()) return
        val postItem = PostItem(content = content, allowUserJoin = binding.termscheckbox.isChecked)
        // A copy is passed, so later edits to selectedPostImagesList do not change the list the
        // request holds.
        viewModel.createPostAsync(postItem, ArrayList(selectedPostImagesList))
    }

    private fun observers() {
        // Loading shows the progress dialog. Success and Error both dismiss it first.
        viewModel.getMuteNotification().observe(viewLifecycleOwner) {
            when (it) {
                is ApiState.Loading -> AsrProgressIndicator.showProgressIndicator(requireContext(), false)
                is ApiState.Success -> {
                    AsrProgressIndicator.dialogDismiss()
                    // Passes the returned post to the opener before leaving the screen.
                    listener?.reloadPostData(it.data, ValueDataType.Created)
                    (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
                }
                is ApiState.Error -> {
                    AsrProgressIndicator.dialogDismiss()
                    // The OK callback does nothing, and the typed text and images stay in place
                    // for another try.
                    DialogGenericMessage(requireActivity()).setTitle(getString(R.string.Unexpected_error_popup_title))
                        .setMessage(getString(R.string.Unexpected_error_popup_message))
                        .setButtonMessage(getString(R.string.Go_green_ok)).addPositiveCallback {}.show()
                }
            }
        }
    }

    private fun openPhotoPicker() {
        // Example: with 7 images, 3 slots remain and PhotoPickerFragment opens for up to 3. With 9
        // images the system single-image picker is used. With 10 nothing opens.
        val remainingSlots = MAX_IMAGES_ALLOWED - selectedPostImagesList.size
        if (remainingSlots <= 0) return
        if (remainingSlots == 1) {
            pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            (requireActivity() as MainActivity).addFragment(PhotoPickerFragment(this, remainingSlots))
        }
    }

    private fun cameraImageViewClick() {
        // Without the permission, the request is made and this call returns.
        // onRequestPermissionsResult calls back here once the permission is granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            @Suppress("DEPRECATION")
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            return
        }
        // If the file cannot be created, the camera is not launched.
        val file = try {
            Utils.createImageFile(requireActivity())
        } catch (e: Exception) {
            return
        }
        // Stored before launch so the result callback knows which file was written.
        photoFile = file
        takePictureLauncher.launch(
            FileProvider.getUriForFile(requireActivity(), "com.norrotor.asr.fileprovider", file)
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CAMERA) {
            // A denial or an empty result array does nothing. A grant runs the camera flow again.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) cameraImageViewClick()
        } else {
            @Suppress("DEPRECATION")
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun processSelectedImages(uris: List<Uri>) {
        val resolver = requireActivity().contentResolver
        // take caps the batch at the remaining slots. Example: 4 picked images with 8 already
        // chosen keep only the first 2.
        for (uri in uris.take(MAX_IMAGES_ALLOWED - selectedPostImagesList.size)) {
            // A content URI gets its extension from its MIME type; any other URI gets it from its
            // text.
            val extension = if (uri.scheme == "content")
                MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri))
            else MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            // ImageDecoder is available from API 28. Decoding runs on the calling thread.
            val bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(resolver, uri))
            selectedPostImagesList.add(
                EnImagePost(
                    imagePath = uri.toString(),
                    byteArrayImage = Utils.compressAndUploadImage("", bitmap, true),
                    isFromGallery = true,
                    imageUriExtension = ".$extension"
                )
            )
        }
        // One refresh after the whole batch, not one per image.
        refreshImages()
    }

    override fun onCrossImageClick(enImagePost: EnImagePost, position: Int) {
        // The image is found by imagePath rather than by the adapter position. With duplicate
        // paths, the first match is removed.
        val index = selectedPostImagesList.indexOfFirst { it.imagePath == enImagePost.imagePath }
        if (index == -1) return
        selectedPostImagesList.removeAt(index)
        // The adapter is told about the single removal, and then refreshImages sets the full list
        // again.
        imagesAdapter.deleteItem(index)
        refreshImages()
    }

    private fun refreshImages() {
        val binding = binding ?: return
        imagesAdapter.setData(selectedPostImagesList)
        binding.rvLayout.visibility = if (selectedPostImagesList.isEmpty()) View.GONE else View.VISIBLE
        // Both add icons are disabled once MAX_IMAGES_ALLOWED images are chosen.
        binding.galleryIcon.isEnabled = selectedPostImagesList.size < MAX_IMAGES_ALLOWED
        binding.cameraIcon.isEnabled = selectedPostImagesList.size < MAX_IMAGES_ALLOWED
        updatePostButton()
    }

    private fun updatePostButton() {
        val binding = binding ?: return
        // Enabled when the text is not blank or at least one image is chosen.
        binding.titleSideText.isEnabled =
            !binding.sharingText.text.isNullOrBlank() || selectedPostImagesList.isNotEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment holds no views after they are destroyed.
        binding = null
    }
}
