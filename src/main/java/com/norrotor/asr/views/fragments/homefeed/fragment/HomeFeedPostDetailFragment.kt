/*
 * Shows one post in full with its paged comments, and lets the user write a comment with up to ten
 * attached images from the camera or the gallery. The post is requested by id, either straight
 * away from the given postItem or after a login token arrives when a notification post id is set.
 * The view is built only when a detail result reaches the getPostNotificationDetail observer,
 * which replaces postItem, runs initView and then initialLoad. Attachments collect in
 * selectedPostImagesList, which drives the thumbnail adapter, the enabled state of the send and
 * picker icons, and the createCommentAsync call. Mute, delete, join and comment-created results
 * share one stream and are told apart by state.message.
 */
package com.norrotor.asr.views.fragments.homefeed.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.databinding.HomeFeedPostDetailFragmentBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.helpers.SharedSelectedReservation
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.AsrTwoHandlersPopUpDialog
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.utils.ImageService
import com.norrotor.asr.views.fragments.chatwithus.utils.TimeUtils
import com.norrotor.asr.views.fragments.chatwithus.utils.Utils
import com.norrotor.asr.views.fragments.homefeed.adapter.CMBSendImagesListAdapter
import com.norrotor.asr.views.fragments.homefeed.adapter.HomeFeedCommentsListAdapter
import com.norrotor.asr.views.fragments.homefeed.dialog.CommentsActionDilaogInterface
import com.norrotor.asr.views.fragments.homefeed.dialog.CommentsActionPopupDialog
import com.norrotor.asr.views.fragments.homefeed.model.EnImagePost
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import com.norrotor.asr.views.fragments.homefeed.model.ReportType
import com.norrotor.asr.views.fragments.homefeed.model.ValueDataType
import com.norrotor.asr.views.fragments.homefeed.repo.IHomeFeedAllPostsFragment
import com.norrotor.asr.views.fragments.homefeed.viewmodel.HomeFeedRootViewModel
import com.norrotor.asr.R
import java.io.File

/**
 * Constructor arguments are copied into arguments in init, because a screen rebuilt by the system
 * gets only the defaults. The listener object cannot go in a Bundle, so only its fragment tag is
 * kept. The interfaces make this fragment the handler for the action dialog, the comment rows,
 * thumbnail removal and both picker results. It is also a ReloadDataListner for the report screen
 * it opens.
 */
class HomeFeedPostDetailFragment(
    private var notificationPostId: String? = null, var notificationCommentId: String? = null, var postItem:
    PostItem? = null, val listener: ReloadDataListner? = null
) :
    ASRBaseFragment(),
    CommentsActionDilaogInterface,
    HomeFeedCommentsListAdapter.OnItemClickListener,
    IHomeFeedAllPostsFragment,
    CMBSendImagesListAdapter.OnImageClickListener,
    IPickGalleryImageFragment,
    ReloadDataListner ,
    IPhotoPickerFragment{
    /**
     * Null until onCreateView inflates the layout. Nearly every use goes through ?. or
     * binding?.let, so those calls do nothing while it is null.
     */
    private var binding: HomeFeedPostDetailFragmentBinding? = null

    /**
     * Created in onActivityCreated. A callback that reaches it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var homeFeedCommentsListAdapter: HomeFeedCommentsListAdapter
    /**
     * Created in onActivityCreated. It receives selectedPostImagesList through setData whenever
     * the selection grows.
     */
    private lateinit var cmbSendImagesListAdapter: CMBSendImagesListAdapter
    /**
     * Scoped to this fragment by ViewModelProvider(this), so each detail screen has its own
     * request state.
     */
    private lateinit var viewModel: HomeFeedRootViewModel
    /**
     * Kept so the dialog action handlers can hide the dialog that called them. It is replaced each
     * time an options dialog opens.
     */
    private var commentsActionPopupDialog: CommentsActionPopupDialog? = null
    /**
     * Stops the scroll listener from asking for the same page twice. It is set before loadMore and
     * cleared in the comments observer only when a page with items arrives.
     */
    var isLoading: Boolean = false
    /**
     * True when the options came from the post's own more button, false when they came from a
     * comment row. deleteClickHandle passes it on to deletePostAsync.
     */
    private var isPostOrComment: Boolean = false
    /**
     * The progress indicator for comment loading is shown only until the first successful page.
     */
    private var isInitialLoad = true
    /**
     * While true, the next comments page replaces the list instead of being appended. initialLoad
     * sets it and the first replacing page clears it.
     */
    private var isRefresh = true

    /**
     * Handed to the opener when the back icon is tapped. It starts as Deletd and becomes Created
     * once a comment is created here.
     */
    private var valueDataType: ValueDataType = ValueDataType.Deletd


    /**
     * The file the camera app writes into. The takePictureLauncher callback reads it back, so it
     * must outlive the launch.
     */
    private var photoFile: File? = null
    /**
     * Content URI for photoFile that is handed to the camera app.
     */
    private var photoURI: Uri? = null

    /**
     * On RESULT_OK the camera has already written the full image into photoFile through
     * EXTRA_OUTPUT, so the result intent is not read. A cancel or failure only logs and adds
     * nothing.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                photoFile?.let { compressAndStoreImage(it) }
            } else {
                Log.e("TAG", "Image capture or save failed")
            }
        }
    /**
     * Pending attachments for the next comment, kept in selection order. The adapter is handed
     * this instance and createCommentAsync receives it. A created comment clears it and a new list
     * replaces it.
     */
    private var selectedPostImagesList = ArrayList<EnImagePost>()

    companion object {
        // Matched in onRequestPermissionsResult so only the camera request is handled there.
        private const val REQUEST_CAMERA = 5001
        // Cap on attachments per comment. At the cap the gallery and camera icons are disabled,
        // and below it the remainder is passed to the picker.
        private const val MAX_IMAGES_ALLOWED = 10
        // Enforced by the LengthFilter and shown as a countdown under the input.
        private const val MAX_DESC_LENGTH_COUNT = 500
        // Bundle keys used by init to save values and by onCreate and reloadListener to read them
        // back.
        private const val NOTIFICATION_POST_ID = "notification_post_id"
        private const val NOTIFICATION_COMMENT_ID = "notification_comment_id"
        private const val POST_ITEM = "post_item"
        private const val LISTENER_TAG = "listener_tag"
    }

    init {
        // A screen rebuilt by the system is built with the defaults and then given these, as saved.
        arguments = Bundle().apply {
            putString(NOTIFICATION_POST_ID, notificationPostId)
            putString(NOTIFICATION_COMMENT_ID, notificationCommentId)
            // A null postItem is written as the JSON text null, which Gson.fromJson in onCreate
            // turns back into null.
            putString(POST_ITEM, Gson().toJson(postItem))
            // A listener that is not a Fragment leaves the tag null, so after a rebuild the opener
            // cannot be found again.
            putString(LISTENER_TAG, (listener as? Fragment)?.tag)
        }
    }

    /** The opener; a screen rebuilt by the system finds it again by its tag. */
    private val reloadListener: ReloadDataListner?
        get() = listener ?: parentFragmentManager.findFragmentByTag(arguments?.getString(LISTENER_TAG)) as? ReloadDataListner

    /**
     * Each field is filled from arguments only if the constructor left it null. A directly built
     * instance keeps its live values and a rebuilt one gets the saved ones.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (notificationPostId == null) notificationPostId = arguments?.getString(NOTIFICATION_POST_ID)
        if (notificationCommentId == null) notificationCommentId = arguments?.getString(NOTIFICATION_COMMENT_ID)
        if (postItem == null) postItem = Gson().fromJson(arguments?.getString(POST_ITEM), PostItem::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = HomeFeedPostDetailFragmentBinding.inflate(inflater, container, false)

        return binding?.root
    }

    /**
     * Runs once the view exists and wires everything that needs the activity: the view model, both
     * adapters, the input mode, the hidden bottom navigation, the first request and the observers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(HomeFeedRootViewModel::class.java)
        // The fragment is passed for the adapter's callbacks, so row events come back to the
        // OnItemClickListener overrides below.
        homeFeedCommentsListAdapter = HomeFeedCommentsListAdapter(requireActivity(), this, this)
        cmbSendImagesListAdapter = CMBSendImagesListAdapter(requireActivity(), this)
        // Pan mode shifts the window up when the keyboard opens, so the comment box at the bottom
        // stays visible.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        (requireActivity() as MainActivity).hideBottomNavigation()

        // With no notification id, the post's own id is requested. If postItem or its postId is
        // null, nothing is requested and the view is never built.
        if (notificationPostId.isNullOrEmpty()) {
            postItem?.postId?.let { viewModel.getPostDetailAsync(it) }
        } else {
            // A notification needs a login token first. Every non-null token emission triggers
            // another detail request for the notification post.
            viewModel.getLifeLoginToken()
            viewModel.lyfLoginTokenResponseObserver.observe(viewLifecycleOwner) {
                if (it != null) {
                    notificationPostId?.let { postId -> viewModel.getPostDetailAsync(postId) }
                }
            }
        }
        observers()
    }

    /**
     * Asks for the first comments page and sets isRefresh, so the observer replaces the list
     * instead of appending to it.
     */
    private fun initialLoad() {
        isRefresh = true
        postItem?.let { viewModel.getCommentsByPostIdAsync(it, true) }
    }

    /**
     * Asks for the next page. isRefresh is false by then, so the observer appends the result.
     */
    private fun loadMore() {
        postItem?.let { viewModel.getCommentsByPostIdAsync(it, false) }
    }

    /**
     * Binds the post header, join state, reported label and images, then wires every click, the
     * comment input and paging. It runs after each detail result and after a successful mute, so
     * it re-binds the whole screen each time.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        postItem?.let { initializePostDetailImages(it) }
        isJoinedView()
        binding?.let { binding ->
            binding.recyclerView.adapter = homeFeedCommentsListAdapter
            binding.imagerecyclerView.adapter = cmbSendImagesListAdapter

            (binding.recyclerView).isNestedScrollingEnabled = false

            binding.personnameText.text = postItem?.userName()
            // Shows the creation time as a duration relative to now. It stays empty when
            // createdDate is null.
            binding.hoursText.text = postItem?.createdDate?.let {
                TimeUtils.getStringTimeDuration(it, requireActivity())
            }
            binding.descText.text = postItem?.content
            if (postItem?.allowUserJoin == true) {
                binding.joinText.visibility = View.VISIBLE
                binding.personjoiningText.visibility = View.VISIBLE
            } else {
                binding.joinText.visibility = View.GONE
                binding.personjoiningText.visibility = View.GONE
            }

            // Reviewed posts never show the label. Otherwise it is hidden only when
            // isReportedByCurrentUser() returns exactly false. For example, with postItem null,
            // null == false is false, so the label shows.
            if (postItem?.isReviewed == true) {
                binding.reportedText.visibility = View.GONE
            } else {
                if (postItem?.isReportedByCurrentUser() == false) {
                    binding.reportedText.visibility = View.GONE
                } else {
                    binding.reportedText.text = getString(R.string.Social_wall_reported)
                    binding.reportedText.visibility = View.VISIBLE
                }
            }

            postItem?.memberIdEncryptedMB?.let {
                ImageService.loadImage(
                    it,
                    binding.profileImage,
                    viewModel.lyfLoginTokenResponse?.content?.token.toString(),
                    R.drawable.temp_profile_pic
                )
            }

            binding.titleText.text = postItem?.content

            // Back icon: tells the opener what happened here through valueDataType, then pops this
            // screen.
            binding.imageView1.setOnClickListener {
                reloadListener?.reloadPostData(null, valueDataType)
                (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
            }

            binding.postmoreoption.setOnClickListener {
                // Marks the coming dialog action as one that targets the post rather than a
                // comment.
                isPostOrComment = true
                onMoreOptionsItemClick(postItem)
            }

            binding.personjoiningText.setOnClickListener {
                if (postItem?.totalOfJoin!! > 0) this.onPersonsListClick(postItem)
            }

            binding.joinText.setOnClickListener {
                // Toggles joining. The reply comes back as JOINORUNJOIN on the mute stream and
                // re-styles the button.
                postItem?.let { viewModel.joinOrUnJoinPostAsync(it) }
            }

            // The counter starts at the full limit, with a leading space as in the watcher.
            binding.charactercttext.text = " " + MAX_DESC_LENGTH_COUNT.toString()
            setPostCommentMaxLength(MAX_DESC_LENGTH_COUNT)
            binding.promotionalpasset.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Shows the remaining characters and enables sending when there is something to send
                override fun afterTextChanged(s: Editable?) {
                    // Remaining characters. For example, 120 typed shows " 380". Send is enabled
                    // for non-blank text or at least one attachment, so spaces alone with no
                    // images keep it disabled.
                    binding.charactercttext.text =
                        " " + (MAX_DESC_LENGTH_COUNT - (s?.length ?: 0)).toString()
                    binding.sendIcon.setEnabled(!s.isNullOrBlank() || selectedPostImagesList.isNotEmpty())
                }
            })

            binding.galleryIcon.setOnClickListener {
                // The keyboard is hidden first so the picker or the permission popup is not half
                // covered.
                hideKeyboard()
                galleryImageViewClick()
            }

            binding.cameraIcon.setOnClickListener {
                hideKeyboard()
                cameraImageViewClick()
            }

            // Nothing has been typed or attached yet, so sending starts disabled.
            binding.sendIcon.setEnabled(false)

            // Sends the current text together with the live attachment list. Input and attachments
            // are cleared only when COMMENTCREATED arrives, so a failed send keeps them.
            binding.sendIcon.setOnClickListener {
                hideKeyboard()
                postItem?.let { post ->
                    viewModel.createCommentAsync(
                        post, binding.promotionalpasset.text.toString(), selectedPostImagesList
                    )
                }
            }

            // Paging trigger: the last item is visible and the list cannot scroll further down.
            // For example, with 20 items and last visible index 19, loadMore runs once and
            // isLoading blocks repeats until a page with items arrives.
            binding.nestedscroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
                // Calculate the last visible item position
                val itemCount =
                    (binding.recyclerView.layoutManager as LinearLayoutManager).itemCount
                val lastVisibleItemPosition =
                    (binding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                // Check if the user has scrolled to the end of the RecyclerView
                if (!isLoading && lastVisibleItemPosition == itemCount - 1 &&
                    !binding.recyclerView.canScrollVertically(1)
                ) {
                    // Set isLoading to true to prevent multiple requests
                    isLoading = true
                    loadMore()
                }
            })
        }
    }

    /**
     * The gallery path asks for no system permission. The stored flag only records that the
     * explanation popup was accepted once, after which the picker opens directly.
     */
    fun galleryImageViewClick() {
        val permissionsToRequest = mutableListOf<String>()
        val sharedPreferencesHelper = SharedPreferencesHelper.getInstance(requireContext())
        if (sharedPreferencesHelper.getBoolean("galleryPermission", false)) {
            openPhotoPicker()
        } else {
            requestExternalStoragePermission(permissionsToRequest, false)
        }
    }

    /**
     * Picks the picker from the free slots. For example, 9 attached gives 1, so the system
     * single-image picker opens; 3 attached gives 7, so the custom picker is told it may return 7.
     */
    private fun openPhotoPicker() {
        val remainingSlots = MAX_IMAGES_ALLOWED - selectedPostImagesList.size
        if (remainingSlots == 1) { // **Use Android's built-in picker**
            resultLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        } else { // **Use the custom multi-image picker fragment**
            (requireActivity() as MainActivity).addFragment(PhotoPickerFragment(this,remainingSlots))
        }
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created. A null uri means the user closed the picker without
     * choosing.
     */
    var resultLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            processSelectedImages(arrayListOf(uri))
            Log.d("PhotoPicker", "Selected URI: $uri")
        } else {
            Log.d("PhotoPicker", "No media selected")
        }
    }

    /**
     * Turns picked URIs into attachments. It derives a dotted extension per image, decodes the
     * full bitmap, and stores the compressed bytes with the URI string as imagePath. No exception
     * is caught here, so a failing resolve or decode reaches processSelectedImages.
     */
    private fun getImagesFromPhotoPicker(uris: List<Uri>): List<EnImagePost> {
        return uris.run {
            var extensionWithDot =""
            val images = ArrayList<EnImagePost>()
            if (isNotEmpty()) {
                for (uri in uris) {
                    if (uri.scheme == "content") {
                        // Content URIs carry no usable file name, so the extension comes from the
                        // resolver's MIME type. For example, image/jpeg maps to jpg and gives
                        // ".jpg".
                        val fileExtension =
                            MimeTypeMap.getSingleton().getExtensionFromMimeType(context?.contentResolver?.getType(uri))
                        extensionWithDot = "." + fileExtension
                    } else {
                        // Other schemes take the extension from the path's URL form.
                        val extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path)).toString())
                        extensionWithDot  = "." + extension // Including the dot
                    }
                        // ImageDecoder is platform API 28+. It decodes through the content
                        // resolver for both URI kinds.
                        val source = ImageDecoder.createSource(requireActivity().contentResolver, uri)
                        val decodedBitmap = ImageDecoder.decodeBitmap(source)
                    val bytes = Utils.compressAndUploadImage("", decodedBitmap, true)
                    images.add(
                        EnImagePost(
                            imagePath = uri.toString(),
                            sizeInByte = 0,
                            byteArrayImage = bytes,
                            isFromGallery = true,
                            imageUriExtension = extensionWithDot
                        )
                    )
                }
            }
            images
        }
    }

    /**
     * The window token comes from the focused view. With nothing focused no keyboard is owned, so
     * nothing is hidden.
     */
    private fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view: View? = requireActivity().currentFocus
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Only the camera permission is checked. When it is missing, the explanation popup runs first;
     * after a grant, onRequestPermissionsResult calls this again and it goes on to the capture.
     */
    private fun cameraImageViewClick() {
        val permissionsToRequest = ArrayList<String>()
        if (ContextCompat.checkSelfPermission(
                requireContext(), android.Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsToRequest.add(android.Manifest.permission.CAMERA)
        }
        if (permissionsToRequest.isNotEmpty()) {
            requestExternalStoragePermission(permissionsToRequest)
        } else {
            dispatchTakePictureIntent()
        }
    }

    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If the file cannot be created, the method logs and returns before the assignment, so
        // photoFile keeps its earlier value and no camera opens.
        photoFile = try {
            Utils.createImageFile(requireActivity())
        } catch (ex: Exception) {
            Log.e("TAG", "Error occurred while creating the File", ex)
            return
        }
        // The camera app can write only through a content URI. The authority must match the
        // provider declared for the app.
        photoURI = FileProvider.getUriForFile(
            requireActivity(), "com.norrotor.asr.fileprovider", photoFile!!
        )
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        takePictureLauncher.launch(takePictureIntent)
    }

    /**
     * Compresses the captured file by its path, with no bitmap given, and appends it to the
     * selection. Any exception is logged and the image is left out.
     */
    private fun compressAndStoreImage(imageFile: File) {
        try {
            val compressedImageChunks =
                Utils.compressAndUploadImage(imageFile.absolutePath, null)
            val item = EnImagePost(
                imagePath = imageFile.absolutePath, sizeInByte = 0,
                byteArrayImage = compressedImageChunks
            )
            selectedPostImagesList.add(item)
            imageRecylerVisibility()

            cmbSendImagesListAdapter.setData(selectedPostImagesList)
        } catch (e: Exception) {
            Log.e("TAG", "Error compressing and storing image", e)
        }
    }

    /**
     * Icons are disabled exactly at the cap, for example 10 of 10, and re-enabled after a removal.
     * Send is enabled from whether the list is empty, independent of the text.
     */
    private fun imageRecylerVisibility() {
        binding?.galleryIcon?.setEnabled(selectedPostImagesList.size != MAX_IMAGES_ALLOWED)
        binding?.cameraIcon?.setEnabled(selectedPostImagesList.size != MAX_IMAGES_ALLOWED)

        if (selectedPostImagesList.isEmpty()) {
            binding?.imagerecyclerView?.visibility = View.GONE
            binding?.sendIcon?.setEnabled(false)
        } else {
            binding?.imagerecyclerView?.visibility = View.VISIBLE
            binding?.sendIcon?.setEnabled(true)
        }
    }

    /**
     * Shows an in-app explanation before anything else. Confirming sends the camera case to the
     * system permission request with REQUEST_CAMERA. For the gallery it stores the flag and opens
     * the picker. isCamera also picks the title and description strings.
     */
    private fun requestExternalStoragePermission(
        missingPermissions: MutableList<String>,
        isCamera : Boolean = true
    ) {
        AsrTwoHandlersPopUpDialog(requireActivity(),
            getString(if (isCamera) R.string.Custom_Camera_Permission_Popup_Title else R.string.Custom_Gallery_Permission_Popup_Title),
            getString(if (isCamera) R.string.Custom_Camera_Permission_Popup_Description else R.string.Custom_Gallery_Permission_Popup_Description),
            {
                if (isCamera) {
                    requestPermissions(missingPermissions.toTypedArray(), REQUEST_CAMERA)
                } else {
                    SharedPreferencesHelper.getInstance(requireContext())
                        .saveBoolean("galleryPermission", true)
                    openPhotoPicker()
                }
            },
            null,
            getString(R.string.Custom_Popup_OK),
            getString(R.string.Custom_Popup_Dont_Allow)
        ).apply { // Calculate the width based on the screen width and desired percentage
            // Sizes the popup before showDialog. For example, a 1080 px wide screen gives 864 px.
            val width = (resources.displayMetrics.widthPixels * 0.8).toInt() // 80% of the screen width
            popUpdialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }.showDialog()
    }

    /**
     * A grant for REQUEST_CAMERA retries the camera click, which now finds the permission and
     * dispatches the capture. A denial stores the cameraPermission flag. Other request codes go to
     * the superclass.
     */
    @Deprecated("This method is deprecated, use requestPermissions() instead")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraImageViewClick()
            } else {
                SharedPreferencesHelper.getInstance(requireContext())
                    .saveBoolean("cameraPermission", true)
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Sets the maximum length for the post comment EditText.
     *
     * @param length the length of the char limit
     */
    private fun setPostCommentMaxLength(length: Int) {
        // Replaces every existing input filter on the field with this single LengthFilter.
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(length)
        binding?.promotionalpasset?.filters = filterArray
    }


    /**
     * Styles the join button as joined or not joined and shows the join count in both cases. It
     * runs from initView and again after each join reply.
     */
    private fun isJoinedView() {
        binding?.let { binding ->
            if (postItem?.isJoined == true) {
                binding.joinText.setTextColor(Color.parseColor("#87674F"))
                binding.joinText.setBackground(
                    AppCompatResources.getDrawable(
                        requireActivity(), R.drawable.home_feed_already_joined_background
                    )
                )
                binding.joinText.setText(getString(R.string.Social_wall_joined_button))
                binding.personjoiningText.text = "" + postItem?.totalOfJoin.toString()
                binding.joinText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, AppCompatResources.getDrawable(
                        requireActivity(), R.drawable.home_feeds_already_joined_icon
                    ), null
                )
            } else {
                binding.joinText.setTextColor(Color.parseColor("#FFFFFF"))
                binding.joinText.setBackground(
                    AppCompatResources.getDrawable(
                        requireActivity(), R.drawable.home_feeds_new_join_background
                    )
                )
                binding.joinText.setText(getString(R.string.Social_wall_join_button))
                binding.personjoiningText.text = "" + postItem?.totalOfJoin.toString()
                binding.joinText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, AppCompatResources.getDrawable(
                        requireActivity(), R.drawable.home_feeds_new_join_icon
                    ), null
                )
            }
        }
    }

    /**
     * Chooses one layout by asset count: 1, 2, 3, or more than 3. Each thumbnail opens the viewer
     * at its own index. With 6 assets the first four show, a dimmed overlay covers the fourth, and
     * its text reads "+2". If hasAssets is true but the list is empty, the container shows with
     * every layout hidden.
     */
    @SuppressLint("SetTextI18n")
    private fun initializePostDetailImages(enMessageItem: PostItem) {
        binding?.let { binding ->
            if (enMessageItem.hasAssets == true && enMessageItem.assets != null) {
                // Every layout is hidden first, so a re-bind from initView never leaves an earlier
                // layout visible.
                binding.imageviewlayout.visibility = View.VISIBLE
                binding.firsttestimageView.visibility = View.GONE
                binding.doubleimglayout.root.visibility = View.GONE
                binding.threeimglayout.root.visibility = View.GONE
                binding.fourimglayout.root.visibility = View.GONE
                if (enMessageItem.assets!!.size == 1) {
                    binding.firsttestimageView.visibility = View.VISIBLE
                    ImageService.loadImage(
                        enMessageItem.assets!![0].getFullUrl(),
                        binding.firsttestimageView,
                        viewModel.lyfLoginTokenResponse?.content?.token.toString()
                    )
                    binding.firsttestimageView.setOnClickListener {
                        onMoreImagesClick(postItem, 0)
                    }

                }
                if (enMessageItem.assets!!.size == 2) {
                    binding.doubleimglayout.root.visibility = View.VISIBLE
                    ImageService.loadImage(
                        enMessageItem.assets!![0].getFullUrl(),
                        binding.doubleimglayout.doublefirstimageView,
                        viewModel.lyfLoginTokenResponse?.content?.token.toString()
                    )

                    binding.doubleimglayout.doublefirstimageView.setOnClickListener {
                        onMoreImagesClick(postItem, 0)
                    }
                    ImageService.loadImage(
                        enMessageItem.assets!![1].getFullUrl(),
                        binding.doubleimglayout.doublesecondimageView,
                        viewModel.lyfLoginTokenResponse?.content?.token.toString()
                    )
                    binding.doubleimglayout.doublesecondimageView.setOnClickListener {
                        onMoreImagesClick(postItem, 1)
                    }
                }
                if (enMessageItem.assets!!.size == 3) {
                    binding.threeimglayout.root.visibility = View.VISIBLE
                    ImageService.loadImage(
                        enMessageItem.assets!![0].getFullUrl(),
                        binding.threeimglayout.thirdfirstimageView,
                        viewModel.lyfLoginTokenResponse?.content?.token.toString()
                    )
                    binding.threeimglayout.thirdfirstimageView.setOnClickListener {
                        onMoreImagesClick(postItem, 0)
                    }
                    ImageService.loadImage(
                        enMessageItem.assets!![1].getFullUrl(),
                        binding.threeimglayout.thirdsecondimageView,
                        viewModel.lyfLoginTokenResponse?.content?.token.toString()
                    )
                    binding.threeimglayout.thirdsecondimageView.setOnClickListener {
                        onMoreImagesClick(postItem, 1)
                    }
                    ImageService.loadImage(
                        enMessageItem.assets!![2].getFullUrl(),

                        binding.threeimglayout.thirdthirdimageView,
                        viewModel.lyfLoginTokenResponse?.content?.token.toString()
                    )
                    binding.threeimglayout.thirdthirdimageView.setOnClickListener {
                        onMoreImagesClick(postItem, 2)
                    }
                }
                if (enMessageItem.assets!!.size > 3) {
                    binding.fourimglayout.root.visibility = View.VISIBLE
                    ImageService.loadImage(
                        enMessageItem.assets!![0].getFullUrl(),
                        binding.fourimglayout.fourfirstimageView,
                        viewModel.lyfLoginTokenResponse?.content?.token.toString()
                    )
                    binding.fourimglayout.fourfirstimageView.setOnClickListener {
                        onMoreImagesClick(postItem, 0)
                    }
                    ImageService.loadImage(
                        enMessageItem.assets!![1].getFullUrl(),
                        binding.fourimglayout.foursecondimageView,
                        viewModel.lyfLoginTokenResponse?.content?.token.toString()
                    )

                    ImageService.loadImage(
                        enMessageItem.assets!![2].getFullUrl(),
                        binding.fourimglayout.fourthirdimageView,
                        viewModel.lyfLoginTokenResponse?.content?.token.toString()
                    )

                    binding.fourimglayout.foursecondimageView.setOnClickListener {
                        onMoreImagesClick(
                            postItem, 1
                        )
                    }
                    binding.fourimglayout.fourthirdimageView.setOnClickListener {
                        onMoreImagesClick(
                            postItem, 2
                        )
                    }
                    binding.fourimglayout.fourfourthimageView.setOnClickListener {
                        onMoreImagesClick(
                            postItem, 3
                        )
                    }

                    // The overlay sits over the fourth image, so tapping it also opens index 3.
                    binding.fourimglayout.fourthchildimageView.setOnClickListener {
                        onMoreImagesClick(
                            postItem, 3
                        )
                    }
                    ImageService.loadImage(
                        enMessageItem.assets!![3].getFullUrl(),
                        binding.fourimglayout.fourfourthimageView,
                        viewModel.lyfLoginTokenResponse?.content?.token.toString()
                    )
                    binding.fourimglayout.fourthchildimageView.setAlpha(0.6f)
                    // The overlay shows only when there are more than four images. With exactly
                    // four it is gone.
                    binding.fourimglayout.fourthchildimageView.visibility =
                        if (enMessageItem.assets?.size ?: 0 > 4) View.VISIBLE else View.GONE
                    binding.fourimglayout.moreimagetextview.text =
                        "+" + ((enMessageItem.assets?.size
                            ?: 0) - 4).toString()
                } else {
                    // Fewer than four images hides the "+N" text of the four-image layout.
                    binding.fourimglayout.moreimagetextview.visibility = View.GONE
                }
            } else {
                binding.imageviewlayout.visibility = View.GONE
            }
        }
    }

    /**
     * Registers the three view model streams on the view lifecycle, so updates stop while the view
     * is gone.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun observers() {

        // One stream carries several action replies. state.message tells which one, and data holds
        // the affected post or comment.
        viewModel.getMuteNotification().observe(viewLifecycleOwner) { state ->
            when (state) {
                is ApiState.Loading -> {
                    AsrProgressIndicator.showProgressIndicator(requireContext(), false)

                }

                is ApiState.Success -> {
                    AsrProgressIndicator.dialogDismiss()
                    state.data?.let {
                        if (state.message == HomeFeedRootViewModel.MUTE) {
                            postItem?.userMute = it.userMute
                            // A mute reply changes only userMute, but the whole screen is
                            // re-bound.
                            initView()
                        }

                        if (state.message == HomeFeedRootViewModel.DELETE) {
                            // A deleted post has nothing left to show. The opener is asked to
                            // Reload and this screen is popped.
                            reloadListener?.reloadPostData(null, ValueDataType.Reload)
                            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
                        }
                        if (state.message == HomeFeedRootViewModel.DELETECOMMENT) {
                            homeFeedCommentsListAdapter.deleteItem(it)
                        }
                        if (state.message == HomeFeedRootViewModel.JOINORUNJOIN) {
                            postItem?.isJoined = it.isJoined
                            postItem?.totalOfJoin = it.totalOfJoin
                            isJoinedView()
                        }
                        if (state.message == HomeFeedRootViewModel.COMMENTCREATED) {

                            // The analytics event reads the attachment count before the list is
                            // cleared below, so this must stay first.
                            GuestAnalyticsHelper.trackInAppServices(
                                "Social Wall",
                                -1,
                                viewModel.reservationsData,
                                SharedSelectedReservation.propertyDetails,
                                "Comment",
                                selectedPostImagesList.size.toString()
                            )

                            // Reported to the opener when leaving, so it knows a comment was
                            // added.
                            valueDataType = ValueDataType.Created
                            homeFeedCommentsListAdapter.addItem(it)
                            // setText fires afterTextChanged while the attachments are still
                            // present, which can leave send enabled. The imageRecylerVisibility
                            // call after clearing then disables it and hides the thumbnails.
                            binding?.promotionalpasset?.setText("")
                            selectedPostImagesList.clear()
                            selectedPostImagesList = ArrayList()
                            imageRecylerVisibility()
                            // Scrolls the comments list to its first position after the new item
                            // is added.
                            binding?.recyclerView?.scrollToPosition(0)
                        }
                    }
                }

                is ApiState.Error -> {
                    AsrProgressIndicator.dialogDismiss()

                }
            }
        }

        viewModel.getAllCommentPost().observe(viewLifecycleOwner) { state ->
            when (state) {
                is ApiState.Loading -> {

                    // Only the first page blocks the screen. Later pages load behind the scroll
                    // position.
                    if (isInitialLoad) {
                        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
                    }
                }

                is ApiState.Success -> {
                    if (isInitialLoad) {
                        AsrProgressIndicator.dialogDismiss()
                        isInitialLoad = false
                    }


                    // A missing or empty page changes nothing, including isLoading.
                    if (!state.data?.content?.content?.items.isNullOrEmpty()) {
                        if (isRefresh) {
                            // The first page after initialLoad replaces the rows. Later pages are
                            // copied and appended.
                            homeFeedCommentsListAdapter.setData(state.data?.content?.content?.items as ArrayList<PostItem>)
                            isRefresh = false
                        } else {
                            homeFeedCommentsListAdapter.addMoreData(
                                ArrayList(
                                    state.data?.content?.content?.items
                                )
                            )
                        }
                        isLoading = false
                    }

                }

                is ApiState.Error -> {
                    AsrProgressIndicator.dialogDismiss()
                }
            }
        }

        // Every successful detail result replaces postItem, re-binds the screen and reloads the
        // comments from the first page.
        viewModel.getPostNotificationDetail().observe(viewLifecycleOwner) { state ->
            when (state) {
                is ApiState.Loading -> {
                    AsrProgressIndicator.showProgressIndicator(requireContext(), false)
                }

                is ApiState.Success -> {
                    AsrProgressIndicator.dialogDismiss()
                    postItem = state.data
                    initView()
                    initialLoad()
                }

                is ApiState.Error -> {
                    AsrProgressIndicator.dialogDismiss()
                }
            }
        }

    }

    /**
     * Opens the image viewer at the tapped index. It does nothing when the post or its assets are
     * null, or when newInstance returns null.
     */
    private fun onMoreImagesClick(enMessageItem: PostItem?, position: Int) {
        enMessageItem?.let { messageItem ->
            messageItem.assets?.let { assets ->
                HomeFeedViewImagesListFragment.newInstance(assets, position)
                    ?.let {
                        (requireActivity() as MainActivity).addFragment(it)
                    }
            }
        }
    }

    /**
     * Options for the post itself. runOnUiThread runs at once when already on the main thread, so
     * the indicator wraps the synchronous options lookup. An empty list opens no dialog.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onMoreOptionsItemClick(enMessageItem: PostItem?) {

        requireActivity().runOnUiThread {
            AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        }


        val moreOptionsList =
            viewModel.getPostItemMoreOptions(enMessageItem, requireActivity())

        requireActivity().runOnUiThread {
            AsrProgressIndicator.dialogDismiss()
        }

        if (moreOptionsList.isNotEmpty()) {

            // The post goes in the item slot and the comment slot stays null, so the handlers
            // below treat the action as targeting the post.
            commentsActionPopupDialog = enMessageItem?.let {
                CommentsActionPopupDialog(
                    requireActivity(), this, false, enMessageItem, moreOptionsList, null
                )
            }
            commentsActionPopupDialog?.showDialog()
        }
    }

    /**
     * Opens the list of users who joined this post.
     */
    private fun onPersonsListClick(enMessageItem: PostItem?) {
        (requireActivity() as MainActivity).addFragment(
            HomeFeedJoiningFragment.newInstance(
                enMessageItem
            )
        )
    }

    /**
     * Mutes the comment when one is given, otherwise the post. Nothing is sent unless
     * enMessageItem is non-null.
     */
    override fun muteNotificationClickhandle(
        enMessageItem: PostItem?,
        enMessageComment: PostItem?
    ) {
        commentsActionPopupDialog?.hideDialog()
        enMessageItem?.let {
            viewModel.muteNotification(
                enMessageComment ?: enMessageItem
            )
        }
    }

    /**
     * The report type is Post whenever enMessageItem is non-null, otherwise Comment. This fragment
     * is passed as the report screen's reload listener.
     */
    override fun reportNotificationClickHandle(
        enMessageItem: PostItem?,
        enMessageComment: PostItem?
    ) {
        commentsActionPopupDialog?.hideDialog()
        (requireActivity() as MainActivity).addFragment(
            HomeFeedReportFragmentNew(
                enMessageItem,
                enMessageComment,
                enMessageItem?.let { ReportType.Post } ?: ReportType.Comment, this@HomeFeedPostDetailFragment
            )
        )
    }

    /**
     * Deletes the comment when given, otherwise the post. isPostOrComment tells the view model
     * which kind it is; the reply is handled in observers.
     */
    override fun deleteClickHandle(
        enMessageItem: PostItem?,
        enMessageComment: PostItem?
    ) {
        commentsActionPopupDialog?.hideDialog()

        viewModel.deletePostAsync(
            enMessageComment ?: enMessageItem, isPostOrComment
        )

    }

    /**
     * Adapter callback for a comment's images, sent to the same viewer as the post's images.
     */
    override fun OnMoreImagesClick(enMessageItem: PostItem?, position: Int) {
        onMoreImagesClick(enMessageItem, position)
    }

    /**
     * Options for a comment row. isPostOrComment is cleared and the options are asked for with
     * false. The comment goes in the dialog's last slot and the item slot is null.
     */
    override fun OnMoreOptionsItemClick(enMessageItem: PostItem?, position: Int) {
        isPostOrComment = false
        requireActivity().runOnUiThread {
            AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        }

        val moreOptionsList =
            viewModel.getPostItemMoreOptions(enMessageItem, requireActivity(), false)

        requireActivity().runOnUiThread {
            AsrProgressIndicator.dialogDismiss()
        }

        if (moreOptionsList.isNotEmpty()) {

            commentsActionPopupDialog = enMessageItem?.let {
                CommentsActionPopupDialog(
                    requireActivity(), this, false, null, moreOptionsList, enMessageItem
                )
            }

            commentsActionPopupDialog?.showDialog()
        }
    }

    /**
     * No action for these row events on this screen.
     */
    override fun onItemClick(post: PostItem, position: Int) {
    }

    override fun OnPersonsListClick(enMessageItem: PostItem?) {
    }

    override fun OnCommentsItemClick(enMessageItem: PostItem?) {
    }



    /**
     * Finds the thumbnail by imagePath and not by the given position, taking the first match. The
     * list, the adapter and the icon and send states are then updated in that order.
     */
    override fun onCrossImageClick(enImagePost: EnImagePost, position: Int) {
        var index = -1
        for (i in selectedPostImagesList.indices) {
            if (selectedPostImagesList[i].imagePath == enImagePost.imagePath) {
                index = i
                break
            }
        }
        selectedPostImagesList.removeAt(index)
        cmbSendImagesListAdapter.deleteItem(index)
        imageRecylerVisibility()
    }

    // Adds the images chosen in the custom photo picker to the selection
    override fun processSelectedImagesList(list: List<EnImagePost>) {
        selectedPostImagesList.addAll(list)
        imageRecylerVisibility()
        cmbSendImagesListAdapter.setData(selectedPostImagesList)
    }

    /**
     * Ignores both arguments. Any reload request, such as one from the report screen, refreshes
     * the comments from the first page.
     */
    override fun reloadPostData(postItem: PostItem?, valueDataType: ValueDataType) {
        initialLoad()
    }

    /**
     * Single result from the system picker. Decoding and compression run synchronously before the
     * thumbnails refresh.
     */
    override fun processSelectedImages(uris: List<Uri>) {
        selectedPostImagesList.addAll(getImagesFromPhotoPicker(uris))
        imageRecylerVisibility()
        cmbSendImagesListAdapter.setData(selectedPostImagesList)
    }
}
