/*
 * Lets the user capture a photo with an external camera app or choose one from the system photo
 * picker, shows it in a crop view, and on upload stores the cropped image as a Base64 JPEG in a
 * shared static string. Both activity-result launchers are registered during construction, and
 * onCreate then starts one flow based on the CaptureType extra. The camera flow passes through a
 * permission check, an explanatory dialog and the runtime request before the camera app writes to
 * a temp file whose path is kept across recreation. The gallery flow is gated only by a stored
 * preference flag.
 */
package com.norrotor.asr.views.activities

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.canhub.cropper.CropImageView
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.norrotor.asr.R
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.AsrCameraActivityBinding
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/** Takes a photo or picks one from the gallery and lets the user crop it. */
class CameraActivity : AsrBaseActivity() {
    lateinit var binding: AsrCameraActivityBinding
    /**
     * Holds the CaptureType extra; any value other than "Camera" starts the gallery flow.
     */
    private var CaptureType: String = ""
    /**
     * Request code matched in onRequestPermissionsResult to resume the camera flow after the
     * runtime permission dialog.
     */
    val REQUEST_CAMERA: Int = 5001
    val REQUEST_STORAGE: Int = 5002
    /**
     * Absolute path of the temp file the camera app writes into; set by CreateImageFile, read by
     * setCameraPic, and empty until a capture has been started.
     */
    private var currentPhotoPath = ""

    /**
     * Permissions requested at runtime
     */
    val storage_permissions_camera =
        arrayOf(
            Manifest.permission.CAMERA
        )

    val storage_permissions =
        arrayOf<String>(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

    val storage_permissions_33 =
        arrayOf<String>(
            Manifest.permission.READ_MEDIA_IMAGES
        )

    /**
     * Photo picker launcher for choosing an image from the gallery.
     */
    lateinit var resultLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    /** Process the Gallery result */
    init {
        // Registered in the constructor because result launchers must be registered before the
        // activity is started; a null URI means the user backed out of the picker, so the screen
        // closes.
        resultLauncher =
            registerForActivityResult(PickVisualMedia()) { uri ->
                if (uri != null) {
                    initData()
                    galleryImage(uri)
                    Log.d("PhotoPicker", "Selected URI: $uri")
                } else {
                    finish()
                    Log.d("PhotoPicker", "No media selected")
                }
            }
    }

    /**
     * Camera launcher, the photo is written to [currentPhotoPath]
     */
    lateinit var cameraLauncher: ActivityResultLauncher<Intent>

    /** Process the Camera result */
    init {
        // Only RESULT_OK leads to decoding the file at currentPhotoPath; a cancelled or failed
        // capture closes the screen.
        cameraLauncher =
            registerForActivityResult(StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    initData()

                    setCameraPic()
                } else {
                    finish()
                }
            }
    }

    /** Last cropped image as a Base64 string */
    companion object {
        /**
         * Static, so it outlives this activity and is overwritten by each upload; it holds the
         * encoded image once RESULT_OK is set.
         */
        var base64strImage: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AsrCameraActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing or null extra falls back to the camera flow.
        CaptureType = if (intent.hasExtra("CaptureType") && intent.getStringExtra("CaptureType") != null) {
            intent.getStringExtra("CaptureType").toString()
        } else {
            "Camera"
        }

        // A recreated screen keeps the capture file that the camera app is writing to.
        currentPhotoPath = savedInstanceState?.getString("currentPhotoPath") ?: ""

        initializeData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currentPhotoPath", currentPhotoPath)
    }

    /** Initialize Data */
    fun initializeData() {
        binding.cropImageView.cropShape = CropImageView.CropShape.RECTANGLE
        binding.cropImageView.setFixedAspectRatio(true)
        binding.cropImageView.isAutoZoomEnabled = false
        binding.cropImageView.scaleType = CropImageView.ScaleType.FIT_CENTER

        if (CaptureType == "Camera") {
            binding.cameraLayout.visibility = View.VISIBLE
            binding.libraryLayout.visibility = View.GONE

            // An empty path means no capture has started yet. A path whose file is still empty
            // means the camera app has not written yet, so nothing happens here and the camera
            // launcher's result loads the image instead.
            if (currentPhotoPath.isEmpty()) {
                cameraIntent()
            } else if (File(currentPhotoPath).length() > 0) {
                // A photo already written before the screen was recreated is shown again.
                initData()
                setCameraPic()
            }
        } else {
            binding.cameraLayout.visibility = View.VISIBLE
            binding.libraryLayout.visibility = View.GONE
            GalleryIntent()
        }

        // Upload and cancel handlers are attached in both flows, before any image has been loaded.
        binding.uploadtext.isClickable = true
        binding.uploadtext.setOnClickListener {
            UploadOnClickAsync()
        }
        binding.canceltext.isClickable = true
        binding.canceltext.setOnClickListener {
            CancelOnClick()
        }
    }

    /** Hard-coded Data, initData() */
    fun initData() {
        binding.uploadtext.text = "Upload"
        binding.canceltext.text = "Cancel"
        binding.movescaleText.text = "Move and Scale"
    }

    /** Close the screen */
    fun CancelOnClick() {
        finish()
    }

    /** Handle the cropped image */
    fun UploadOnClickAsync() {
        HandelImageProcessing()
    }

    // ******************** CAMERA PERMISSION [CHECK] ******************** //

    private fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // CreateImageFile also sets currentPhotoPath, which the camera result callback relies on
        // to find the written photo.
        val photoFile = CreateImageFile()
        // The camera app receives a content URI from the FileProvider with this authority, so it
        // can write into the app's file without being given a raw path.
        val uri =
            FileProvider.getUriForFile(
                this,
                "com.norrotor.asr" + ".fileprovider",
                photoFile,
            )
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // A launch failure, such as no app handling the capture intent, only shows a toast and
        // leaves the screen open.
        try {
            cameraLauncher.launch(intent)
        } catch (e: Exception) {
            Toast.makeText(this, "No camera app found", Toast.LENGTH_SHORT).show()
        }
    }

    fun cameraIntent() {
        if (isCameraPermissionAllowed()) {
            launchCamera()
        } else {
            requestCameraPermission()
        }
    }

    /** Camera permission  */
    fun permissionsCheckCamera(): Boolean {
        val cameraPermission: Int = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            return false
        }
        return true
    }

    // ******************** PERMISSION CHECK ******************** //
    private fun isCameraPermissionAllowed(): Boolean = permissionsCheckCamera()

    /** Camera permission [Custom view popup] */
    private fun requestCameraPermission() {
        DialogPositiveNegative(
            context = this,
        ).setTitle(getString(R.string.Custom_Camera_Permission_Popup_Title))
            .setMessage(getString(R.string.Custom_Camera_Permission_Popup_Description))
            .setPositiveButtonText(getString(R.string.Custom_Popup_OK))
            .setNegativeButtonText(getString(R.string.Custom_Popup_Dont_Allow))
            .addCloseButtonCallback {
                finish()
            }.addPositiveCallback {
                // The flag is set only after the user has denied the runtime request once, so
                // later attempts send the user to the app's system settings page and close this
                // screen instead of asking again.
                if (SharedPreferencesHelper.getInstance(this).getBoolean("cameraPermission", false)) {
                    try {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri: Uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
                        finish()
                    } catch (e: ActivityNotFoundException) {
                        // do nothing
                    }
                } else {
                    ActivityCompat.requestPermissions(this, storage_permissions_camera, REQUEST_CAMERA)
                }
            }.addNegativeCallback {
                finish()
            }.show()
    }

    /**
     * On Android 13 (TIRAMISU) and above image access uses READ_MEDIA_IMAGES; older versions use
     * READ_EXTERNAL_STORAGE.
     */
    fun permissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storage_permissions_33
        } else {
            storage_permissions
        }

    /** [Custom view popup] - (storage access permission denied)*/
    private fun requestStoragePermission() {
        DialogPositiveNegative(
            context = this,
        ).setTitle(getString(R.string.Custom_Gallery_Permission_Popup_Title))
            .setMessage(getString(R.string.Custom_Gallery_Permission_Popup_Description))
            .setPositiveButtonText(getString(R.string.Custom_Popup_OK))
            .setNegativeButtonText(getString(R.string.Custom_Popup_Dont_Allow))
            .addCloseButtonCallback {
                finish()
            }.addPositiveCallback {
                // Consent here is only the stored galleryPermission flag; once it is set,
                // GalleryIntent opens the picker directly without showing this dialog.
                if (!SharedPreferencesHelper.getInstance(this).getBoolean("galleryPermission", false)) {
                    SharedPreferencesHelper.getInstance(this).saveBoolean("galleryPermission", true)
                    GalleryIntent()
                }
            }.addNegativeCallback {
                finish()
            }.show()
    }

    @Throws(IOException::class)
    private fun CreateImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // The timestamp prefix plus the random suffix that createTempFile adds keeps names
        // distinct across captures.
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File? = getAlbumDir()
        // A null storageDir makes createTempFile fall back to the system temporary directory.
        val imageF = File.createTempFile(imageFileName, ".jpg", storageDir)
        currentPhotoPath = imageF.absolutePath
        return imageF
    }

    fun openGallery() {
        // Launch the photo picker and let the user choose only images.
        resultLauncher.launch(
            PickVisualMediaRequest(PickVisualMedia.ImageOnly),
        )
    }

    private fun GalleryIntent() {
        if (SharedPreferencesHelper.getInstance(this).getBoolean("galleryPermission", false)) {
            openGallery()
        } else {
            requestStoragePermission()
        }
    }

    private fun getAlbumDir(): File? {
        var storageDir: File? = null
        // Returns null when storage is not mounted, or when the directory can neither be created
        // nor already exists.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            storageDir = File("asdf")
            if (!storageDir.mkdirs()) {
                if (!storageDir.exists()) {
                    return null
                }
            }
        }
        return storageDir
    }

    fun galleryImage(uri: Uri?) {
        if (uri != null) {
            try {
                val cr: ContentResolver = contentResolver
                // Picker URIs carry no file path, so the image is read through the resolver.
                val bitmap = cr.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                // A null stream or undecodable data yields a null bitmap, which is passed on as
                // is; any exception is only printed.
                binding.cropImageView.setImageBitmap(bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @Throws(IOException::class)
    fun setCameraPic() {
        val bmOptions = BitmapFactory.Options()
        bmOptions.inJustDecodeBounds = true
        bmOptions.inJustDecodeBounds = false

        if (currentPhotoPath.isNotEmpty()) {
            // The EXIF orientation tag decides the rotation applied below; any value other than
            // the three rotate cases, including undefined or mirrored ones, leaves the angle at 0.
            val ei = ExifInterface(currentPhotoPath)
            val orientation: Int =
                ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED,
                )

            var rotationAngle = 0f
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    rotationAngle = 90F
                }

                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    rotationAngle = 180F
                }

                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    rotationAngle = 270F
                }
            }
            bmOptions.inPurgeable = true
            val matrix = Matrix()
            matrix.postRotate(rotationAngle)
            // Read the size first and subsample so the longer side stays near the screen size.
            bmOptions.inJustDecodeBounds = true
            // With inJustDecodeBounds set, this call returns no bitmap but fills outWidth and
            // outHeight.
            BitmapFactoryInstrumentation.decodeFile(currentPhotoPath, bmOptions)
            bmOptions.inJustDecodeBounds = false
            bmOptions.inSampleSize = 1
            val maxSide = maxOf(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
            // Doubles the sample size while halving once more would still keep the longer side at
            // or above the screen's longer side. For example, an 8000x6000 photo on a 2340-pixel
            // screen: 8000/2=4000 ≥ 2340 gives 2, then 8000/4=2000 stops, so it decodes at
            // 4000x3000.
            while (maxOf(bmOptions.outWidth, bmOptions.outHeight) / (bmOptions.inSampleSize * 2) >= maxSide) {
                bmOptions.inSampleSize *= 2
            }
            // An empty or unreadable capture file decodes to null, so nothing is shown.
            var bitmap: Bitmap = BitmapFactoryInstrumentation.decodeFile(currentPhotoPath, bmOptions) ?: return
            // Applies the EXIF rotation; with an angle of 0 the matrix is the identity and the
            // image is unchanged.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            binding.cropImageView.setImageBitmap(bitmap)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A camera denial sets the cameraPermission flag so the next dialog routes to settings;
        // storage results go straight to the picker whatever was granted.
        if (requestCode == REQUEST_CAMERA) {
            if (isCameraPermissionAllowed()) {
                launchCamera()
            } else {
                // first Time rejection
                SharedPreferencesHelper.getInstance(this).saveBoolean("cameraPermission", true)
                finish()
            }
        } else if (requestCode == REQUEST_STORAGE) {
            openGallery()
        }
    }

    private fun HandelImageProcessing() {
        // The crop view returns the region inside the fixed-aspect rectangle; a null result
        // becomes an empty string in ConverToBase64Str.
        val croped = binding.cropImageView.getCroppedImage()
        base64strImage = ConverToBase64Str(croped)
        GoToPrevActivity()
    }

    private fun GoToPrevActivity() {
        // Sets RESULT_OK with a MESSAGE extra; the encoded image stays in the static
        // base64strImage rather than in this intent.
        val returnIntent = Intent()
        returnIntent.putExtra("MESSAGE", "ProfileImagKey")
        val b: String = "wefsdesdc" + base64strImage.length
        println(b)
        returnIntent.putExtra("base64Image", "")
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    fun ConverToBase64Str(bitmap: Bitmap?): String {
        var base64str: String = ""

        var _bytes: ByteArray? = null
        // A null bitmap or failed compression leaves the result as an empty string; Base64.DEFAULT
        // inserts line breaks into the output.
        if (bitmap != null) {
            _bytes = CompressBitmap(bitmap, 900000)
        }

        if (_bytes != null) {
            base64str = Base64.encodeToString(_bytes, Base64.DEFAULT)
        }
        return base64str
    }

    fun GetResizedBitmap(
        image: Bitmap,
        maxSize: Int,
    ): Bitmap? {
        try {
            // Scales the longer side to maxSize and keeps the aspect ratio: 1000x500 gives ratio 2
            // and 600x300, 500x1000 gives ratio 0.5 and 300x600, and a square falls into the else
            // branch at 600x600.
            val ratio: Float = image.getWidth().toFloat() / image.getHeight()
            val width: Int
            val height: Int
            if (ratio > 1) {
                width = maxSize
                height = (maxSize / ratio).toInt()
            } else {
                height = maxSize
                width = (height * ratio).toInt()
            }
            return Bitmap.createScaledBitmap(image, width, height, true)
        } catch (e: Exception) {
            // Any exception while scaling returns null.
            return null
        }
    }

    fun CompressBitmap(
        bitmap1: Bitmap,
        maxSizeBytes: Int,
    ): ByteArray? {
        try {
            // A null result from GetResizedBitmap makes the !! below throw, which the catch turns
            // into a null return.
            val bitmap = GetResizedBitmap(bitmap1, 600)

            // To Byte Output
            val output = Bitmap.createBitmap(bitmap!!.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            canvas.drawBitmap(bitmap, 0f, 0f, null)

            val options = BitmapFactory.Options()

            options.inJustDecodeBounds = true

            val outputStream = ByteArrayOutputStream()
            var compressionQuality: Int = 100

            // Decrease the compression quality and retry until the size is below the max
            var size = 0
            var count = 0
            // Each pass recompresses at 5 points lower quality: 100, 95, 90, 85, 80. It stops once
            // the JPEG is under maxSizeBytes or after five passes, so the returned bytes may still
            // exceed the limit.
            do {
                outputStream.reset()
                output.compress(Bitmap.CompressFormat.JPEG, compressionQuality, outputStream)
                size = outputStream.toByteArray().size
                compressionQuality -= 5
                ASRLoger.writeLine(Log.INFO, "", "******************************* Retrry at : $size")
                count++
            } while (size >= maxSizeBytes && count < 5)

            return outputStream.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
            ASRLoger.writeLine(Log.INFO, "compress image", Unit.toString())
        }
        return null
    }
}
