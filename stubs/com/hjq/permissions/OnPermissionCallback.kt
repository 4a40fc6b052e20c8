// Stand-in for XXPermissions' com.hjq.permissions.OnPermissionCallback.
package com.hjq.permissions

interface OnPermissionCallback {
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)
    /**
     * Abstract in this stub, unlike XXPermissions, where onDenied has an empty default body.
     */
    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean)
}
