/*
 * Checks, explains and requests either the Bluetooth or the location runtime permissions, with the
 * choice held in one shared flag of the companion object. isLocationPermissionGranted sets that
 * flag and reports whether every permission of the chosen set is granted. showPermissionDialog
 * then shows a two-button popup whose OK action requests the still-missing permissions from an
 * activity or fragment. The caller passes the platform's answer to handlePermissionResult, which
 * runs a granted or denied callback. The dialog and request paths read the flag instead of taking
 * it as a parameter, so isLocationPermissionGranted must be called first with the wanted set, or
 * else the last value set (Bluetooth by default) is used.
 */
package com.norrotor.asr.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.norrotor.asr.R
import com.norrotor.asr.views.customviews.AsrTwoHandlersPopUpDialog

class LocationPermissionUtil {

    companion object {

        /**
         * These request codes let handlePermissionResult tell the two kinds of request apart, so
         * the activity must forward the code it receives unchanged.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1001
        private const val BLUETOOTH_PERMISSION_REQUEST_CODE = 1002

        // Selects the Bluetooth permission set instead of the location one
        private var isBlueTooth = true

        /**
         * Android 12 (VERSION_CODES.S) added the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT
         * permissions, while older devices use BLUETOOTH and BLUETOOTH_ADMIN. The set is picked
         * once, from the running SDK level, when the companion object is first initialised.
         */
        private val requiredBlueToothPermissions: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            } else {
                arrayOf(
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN
                )
            }

        /**
         * Both fine and coarse location must be granted for the location check to pass.
         */
        private val requiredLocationPermissions: Array<String> = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        /**
         * Checks if all required Bluetooth or location permissions are granted.
         */
        fun isLocationPermissionGranted(context: Context , isBlueToothVal : Boolean  = true): Boolean {
            // The flag is stored so that the later dialog and request calls, which take no flag,
            // act on the same permission set as this check.
            isBlueTooth = isBlueToothVal
            if (isBlueTooth){
                // The loop returns false at the first permission that is not granted, so reaching
                // the end means every permission in the chosen array is granted.
                for (permission in requiredBlueToothPermissions) {
                    if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false
                    }
                }
            }else {
                for (permission in requiredLocationPermissions) {
                    if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false
                    }
                }
            }

            return true
        }

        /**
         * Shows a dialog explaining why the permission is required.
         */
        fun showPermissionDialog(activity: AppCompatActivity) {
            val title = if (isBlueTooth) activity.getString(R.string.Custom_Camera_Permission_Popup_Title) else activity.getString(R.string.Custom_Camera_Permission_Popup_Title)
            val description = if (isBlueTooth) activity.getString(R.string.Custom_Camera_Permission_Popup_Description) else activity.getString(R.string.Custom_Camera_Permission_Popup_Description)


            // OK starts the request for missing permissions. noaction1 is null, so no code here
            // runs on the deny button and handlePermissionResult is never reached from it.
            val popupDialog = AsrTwoHandlersPopUpDialog(
                context = activity,
                popuptitle1 = title,
                popupdesc1 = description,
                okaction1 = {requestLocationPermission(activity)},
                noaction1 = null,
                oktext1 = activity.getString(R.string.Custom_Popup_OK),
                notext1 = activity.getString(R.string.Custom_Popup_Dont_Allow)
            )
            // Calculate 80% of the screen width
            val screenWidth = activity.resources.displayMetrics.widthPixels
            // The width is truncated by toInt, so a 1080-pixel-wide screen gives 864 pixels, and
            // the height wraps the content.
            val dialogWidth = (screenWidth * 0.80).toInt() // 80% width

// Set the dialog width
            popupDialog.getPopUpdialog()?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

// Show the dialog
            popupDialog.showDialog()

        }
        /**
         * This follows the same flow as the activity overload, but every context comes from
         * requireContext. That call throws IllegalStateException when the fragment is not
         * attached, so call this only while the fragment is attached.
         */
        fun showPermissionDialog(fragment: Fragment) {
            val title =
                if (isBlueTooth) fragment.requireContext().getString(R.string.Custom_Camera_Permission_Popup_Title) else fragment.requireContext()
                    .getString(R.string.Custom_Camera_Permission_Popup_Title)
            val description =
                if (isBlueTooth) fragment.requireContext().getString(R.string.Custom_Camera_Permission_Popup_Description) else fragment.requireContext()
                    .getString(R.string.Custom_Camera_Permission_Popup_Description)


            val popupDialog = AsrTwoHandlersPopUpDialog(
                context = fragment.requireContext(),
                popuptitle1 = title,
                popupdesc1 = description,
                okaction1 = {requestLocationPermission(fragment)},
                noaction1 = null,
                oktext1 = fragment.requireContext().getString(R.string.Custom_Popup_OK),
                notext1 = fragment.requireContext().getString(R.string.Custom_Popup_Dont_Allow)
            )
            // Calculate 80% of the screen width
            val screenWidth = fragment.requireContext().resources.displayMetrics.widthPixels
            // For example, a 1440-pixel screen gives a 1152-pixel dialog.
            val dialogWidth = (screenWidth * 0.80).toInt() // 80% width

// Set the dialog width
            popupDialog.getPopUpdialog()?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

// Show the dialog
            popupDialog.showDialog()

        }
        /**
         * Requests all missing Bluetooth or location permissions.
         */
        private fun requestLocationPermission(activity: AppCompatActivity) {
            // The array is chosen from the shared flag, so it matches the set that was last
            // checked.
            val permissions = if (isBlueTooth) requiredBlueToothPermissions else requiredLocationPermissions
            val permissionsToRequest = mutableListOf<String>()

            for (permission in permissions) {
                Log.d("TAG", "checking Permission: $permission")
                // Only permissions that are still missing are collected, and already granted ones
                // are left out of the request.
                if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    Log.d("TAG", "missing Permission: $permission")
                    // User already denied permission once, they probably need an explanation
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        Log.d("TAG", "User already denied permission once, they probably need an explanation: $permission")
                    }
                    permissionsToRequest.add(permission) // Directly request permission
                }
            }

            // The request code follows the flag so that handlePermissionResult can tell which set
            // the result belongs to. The result arrives through the activity's
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                activity,
                permissionsToRequest.toTypedArray(),
                if (isBlueTooth) BLUETOOTH_PERMISSION_REQUEST_CODE else LOCATION_PERMISSION_REQUEST_CODE
            )
        }

        /**
         * The request goes through the host activity from requireActivity, so the result is
         * delivered to the activity's onRequestPermissionsResult and not to the fragment's.
         */
        private fun requestLocationPermission(fragment: Fragment) {
            val permissions = if (isBlueTooth) requiredBlueToothPermissions else requiredLocationPermissions
            val permissionsToRequest = mutableListOf<String>()

            for (permission in permissions) {
                Log.d("TAG", "checking Permission: $permission")
                if (ActivityCompat.checkSelfPermission(fragment.requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    Log.d("TAG", "missing Permission: $permission")
                    // User already denied permission once, they probably need an explanation
                    if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), permission)) {
                        Log.d("LOG", "User already denied permission once, they probably need an explanation: $permission")
                    }
                    permissionsToRequest.add(permission) // Directly request permission
                }
            }

            ActivityCompat.requestPermissions(
                fragment.requireActivity(),
                permissionsToRequest.toTypedArray(),
                LOCATION_PERMISSION_REQUEST_CODE
            )
        }


        /**
         * Handles the result of the permission request.
         */
        fun handlePermissionResult(
            requestCode: Int,
            grantResults: IntArray,
            onPermissionGranted: () -> Unit,
            onPermissionDenied: () -> Unit
        ) {
            // An empty array, which Android delivers when a request is interrupted, counts as
            // denied. Otherwise every entry must be granted, so [GRANTED, DENIED] also gives
            // false.
            val allGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

            // Any other request code runs neither callback, so results that belong to other
            // requests can be passed in without effect.
            when (requestCode) {
                LOCATION_PERMISSION_REQUEST_CODE -> {
                    if (allGranted) {
                        onPermissionGranted()
                    } else {
                        onPermissionDenied()
                    }
                }
                // Bluetooth results go through the same granted or denied decision, and the
                // request code only selects which branch matches.
                BLUETOOTH_PERMISSION_REQUEST_CODE -> {
                    if (allGranted) {
                        onPermissionGranted()
                    } else {
                        onPermissionDenied()
                    }
                }
            }
        }

    }
}
