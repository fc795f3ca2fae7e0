/*
 * Groups the runtime-permission checks for Bluetooth, location and notification policy access into
 * two flows. The Activity flow checks permissions by SDK level and requests any that are missing
 * under PERMISSION_REQUEST_CODE. Once everything is granted, either at once or through
 * handlePermissionResult, it prompts the user to turn on Bluetooth and GPS. The Fragment flow
 * takes its list from getPermissions, requests through a caller-registered ActivityResultLauncher,
 * and reports back via PermissionCallback. handlePermissionResult with a map turns the launcher
 * result into a granted or denied call.
 */
package unnamed

import android.Manifest.permission
import android.app.Activity
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionUtils {
    /**
     * Callers must pass these codes back unchanged from their result handlers so each result can
     * be matched to its request.
     */
    const val PERMISSION_REQUEST_CODE = 1001
    const val ENABLE_BLUETOOTH_REQUEST_CODE = 1002
    const val ENABLE_LOCATION_REQUEST_CODE = 1003

    /***
     * Checks and requests necessary permissions for the app based on the Android version.
     * If missing, prompts the user to grant permissions; otherwise, enables Bluetooth and location.
     */

    fun checkAndRequestPermissions(activity: Activity) {
        val missingPermissions = mutableListOf<String>()
        // S is API 31 and R is API 30, so exactly one of the two blocks below runs: Bluetooth
        // permissions on 31 and up, location permissions on 30 and below.
        val androidVersion = Build.VERSION.SDK_INT

        // Check Bluetooth permissions for Android 12+
        if (androidVersion >= Build.VERSION_CODES.S) {
            if (!isPermissionGranted(
                    activity,
                    permission.BLUETOOTH_SCAN
                )
            ) missingPermissions.add(permission.BLUETOOTH_SCAN)
            if (!isPermissionGranted(
                    activity,
                    permission.BLUETOOTH_CONNECT
                )
            )   missingPermissions.add(permission.BLUETOOTH_CONNECT)
        }

        // Check location permissions below Android 12
        if (androidVersion <= Build.VERSION_CODES.R) {
            if (!isPermissionGranted(
                    activity,
                    permission.ACCESS_COARSE_LOCATION
                ))     missingPermissions.add(permission.ACCESS_COARSE_LOCATION)
            if (!isPermissionGranted(
                    activity,
                    permission.ACCESS_FINE_LOCATION
                )) missingPermissions.add(permission.ACCESS_FINE_LOCATION)
        }

        // Check notification policy access
        if (!isNotificationPermissionGranted(activity)) missingPermissions.add(permission.ACCESS_NOTIFICATION_POLICY)

        // The list may also hold ACCESS_NOTIFICATION_POLICY on any SDK level, whenever
        // notification policy access is off.
        if (missingPermissions.isNotEmpty()) {
            // The request is asynchronous; the Activity has to forward its permission result to
            // handlePermissionResult to continue the flow.
            ActivityCompat.requestPermissions(activity, missingPermissions.toTypedArray(), PERMISSION_REQUEST_CODE)
        } else {
            enableBluetoothAndLocation(activity)
        }
    }

    /**
     * Checks if a specific permission is granted.
     */

    private fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks if notification policy access is granted.
     */
    private fun isNotificationPermissionGranted(context: Context): Boolean {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // True only when the user has allowed this app Do Not Disturb policy access.
        return notificationManager.isNotificationPolicyAccessGranted
    }


    /***
     * Enables Bluetooth and location services.
     */
    private fun enableBluetoothAndLocation(activity: Activity) {
        // Both steps may start system screens, with the Bluetooth prompt launched before the
        // location settings.
        enableBluetooth(activity)
        enableLocation(activity)
    }

    private fun enableBluetooth(activity: Activity) {
        // Checks the older BLUETOOTH permission, not the API 31 Bluetooth permissions requested
        // above.
        if(checkPermission(activity, android.Manifest.permission.BLUETOOTH)){
            val bluetoothManager = activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter: BluetoothAdapter? = bluetoothManager.adapter
            // A null adapter means the device has no Bluetooth; an adapter that is already on
            // needs no action.
            if (bluetoothAdapter == null) {
                Toast.makeText(activity, "Bluetooth is not supported on this device", Toast.LENGTH_SHORT).show()
            }
            else if (!bluetoothAdapter.isEnabled) {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // The user's choice comes back through the Activity's onActivityResult under
                // ENABLE_BLUETOOTH_REQUEST_CODE.
                activity.startActivityForResult(intent, ENABLE_BLUETOOTH_REQUEST_CODE)
            }
        } else {
            Toast.makeText(activity, "Bluetooth permission is not granted", Toast.LENGTH_SHORT).show()
        }
    }

    private fun enableLocation(activity: Activity) {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so a device with network location alone still gets
        // sent to location settings.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            activity.startActivityForResult(intent, ENABLE_LOCATION_REQUEST_CODE)
        }
    }

    /**
     * Handles the result of permission requests.
     * If permissions are granted, proceeds to enable Bluetooth and location services.
     */
    fun handlePermissionResult(requestCode: Int, grantResults: IntArray, activity: Activity) {
        // Results for any other request code are ignored.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // all returns true for an empty array, so an empty grantResults also leads on to
            // enableBluetoothAndLocation.
            val allPermissionsGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (allPermissionsGranted) {
                enableBluetoothAndLocation(activity)
            }
        }
    }

    /**
     * Public counterpart of isPermissionGranted, also used by enableBluetooth.
     */
    fun checkPermission(context: Context, permission: String): Boolean  {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     *  Fragment
     */

    interface PermissionCallback {
        fun onPermissionsGranted()
        fun onPermissionsDenied(deniedPermissions: List<String>)
    }

    // Method to get the list of required permissions based on the Android version
    fun getPermissions(): Array<String> {

        // Request Bluetooth permissions if you are using Bluetooth
        // For Android 12 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On API 31 and up this list also includes BLUETOOTH_ADVERTISE, which the Activity
            // flow does not request, and it asks for no location permission.
            return arrayOf(
                permission.BLUETOOTH_SCAN,
                permission.BLUETOOTH_ADVERTISE,
                permission.BLUETOOTH_CONNECT
            )
        } else {
            return arrayOf(
                permission.ACCESS_COARSE_LOCATION,
                permission.ACCESS_FINE_LOCATION
            )
        }
    }

    // Check and request permissions based on the Android version
    fun checkAndRequestPermissions(
        fragment: Fragment,
        requestPermissionsLauncher: ActivityResultLauncher<Array<String>>,
        callback: PermissionCallback
    ) {
        val permissions = getPermissions()

        // Filter permissions that need to be requested
        val permissionsToRequest = permissions.filter {
            // requireContext throws if the fragment is not attached, so call this only while it is
            // attached.
            ContextCompat.checkSelfPermission(fragment.requireContext(),
                it
            ) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()

        // If there are permissions to request, launch the request; otherwise, indicate all are granted
        if (permissionsToRequest.isNotEmpty()) {
            // The launcher must be registered by the fragment beforehand; its result map should be
            // passed to handlePermissionResult with the same callback.
            requestPermissionsLauncher.launch(permissionsToRequest)
        } else {
            callback.onPermissionsGranted()
        }
    }

    fun handlePermissionResult(
        permissions: Map<String, @JvmSuppressWildcards Boolean>,
        callback: PermissionCallback
    ) {
        // Keys whose value is false are the denied permissions; an empty map therefore counts as
        // all granted.
        val deniedPermissions = permissions.filterValues { !it }.keys
        if (deniedPermissions.isEmpty()) {
            callback.onPermissionsGranted()
        } else {
            callback.onPermissionsDenied(deniedPermissions.toList())
        }
    }

    fun openAppSettings(fragment: Fragment) {
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A "package" URI carrying the app's package name opens this app's own system details
            // page.
            data = Uri.fromParts("package", fragment.requireContext().packageName, null)
        }
        fragment.startActivity(intent)
    }

    // Function to check if all required permissions are granted
    fun areAllPermissionsGranted(fragment: Fragment): Boolean {

        val permissions = getPermissions()

        // Stops at the first permission not granted; it covers only the getPermissions list, not
        // notification policy access.
        for (permission: String in permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
}
