/*
 * Thin wrappers for runtime permissions: an API 23 check, a granted-state check, and a request
 * whose answer arrives in the activity's onRequestPermissionsResult with the same requestCode.
 */
package com.talviren.commonlib.utils

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat

object PermissionUtil {
    fun isOverMarshmallow() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    fun isPermissionValid(activity: Activity, permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun requestPermissions(activity: Activity, requestCode: Int, permissions: List<String>) {
        ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode)
    }
}
