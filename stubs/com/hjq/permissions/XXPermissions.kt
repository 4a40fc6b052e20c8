// Stand-in for com.hjq.permissions.XXPermissions: runtime permission requests through the activity's
// ActivityResultRegistry (so a result given to the activity's onRequestPermissionsResult reaches the callback).
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class XXPermissions private constructor(private val context: Context) {
    private val permissions = mutableListOf<String>()

    fun permission(vararg permissions: String): XXPermissions {
        this.permissions += permissions
        return this
    }

    fun request(callback: OnPermissionCallback) {
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            callback.onGranted(permissions.toMutableList(), true)
            return
        }
        val activity = context as ComponentActivity
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "XXPermissions#" + requests++, ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            // A cancelled request answers with no results: its permissions count as denied.
            val (granted, denied) = permissions.partition { result[it] == true }
            if (granted.isNotEmpty()) callback.onGranted(granted.toMutableList(), denied.isEmpty())
            if (denied.isNotEmpty()) callback.onDenied(
                denied.toMutableList(), denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            )
        }
        launcher.launch(permissions.toTypedArray())
    }

    companion object {
        private var requests = 0

        @JvmStatic
        fun with(context: Context) = XXPermissions(context)

        /** Opens the app's details page in the system settings, where its permissions are switched on. */
        @JvmStatic
        fun startPermissionActivity(context: Context, permissions: List<String>) {
            // The permissions argument is ignored here and the app's details page always opens,
            // unlike XXPermissions, which chooses a settings page to suit the permissions given.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
