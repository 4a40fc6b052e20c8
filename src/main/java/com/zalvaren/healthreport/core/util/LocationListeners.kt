/*
 * Requests location and storage permissions, then uses a Baidu LocationClient to get a position
 * with address details and passes them to locationNotify. When the result type is not accepted, it
 * calls onError instead. As a lifecycle observer, onStart shows a progress dialog and requests the
 * permissions, and the client starts only when all are granted; onStop stops the client if it is
 * running. startListener and stopListener start and stop the client directly and show or dismiss
 * the dialog. A denied request is asked again right away, unless the user chose not to be asked
 * again; in that case a dialog sends the user to the permission settings screen.
 */
package com.zalvaren.healthreport.core.util

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.zalvaren.healthreport.App
import com.zalvaren.healthreport.presentation.widget.AlertMessageDialog
import com.zalvaren.healthreport.presentation.widget.ProgressDialog

/**
 * All values reach locationNotify as strings, with the coordinates made by toString. onError gets
 * no detail.
 */
class LocationListeners(
    val context: Context,
    val locationNotify: (
        adCode: String,
        countryCode: String,
        provinceName: String,
        cityName: String,
        districtName: String,
        townName: String,
        streetName: String,
        address: String,
        longitude: String,
        latitude: String,
    ) -> Unit,
    val onError: () -> Unit
) : DefaultLifecycleObserver {
    /**
     * The client is built from the application context. The passed context is used only for the
     * dialog, the permission request and the settings screen.
     */
    private var locationClient = LocationClient(App.context)
    /**
     * The dialog is shared by startListener, requestPermission and the result listener. Each
     * result dismisses it only if it is showing.
     */
    private val loading: ProgressDialog = ProgressDialog(
        context,
        false,
        "正在获取位置信息..."
    )

    init {
        locationClient.setLocOption(LocationClientOption().apply {
            //可选，设置定位模式，默认高精度
            //LocationMode.Hight_Accuracy：高精度；
            //LocationMode. Battery_Saving：低功耗；
            //LocationMode. Device_Sensors：仅使用设备；
            setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
            setIsNeedAddress(true)
            setIsNeedLocationDescribe(true) //可选，设置是否需要地址描述
            setNeedNewVersionRgc(true) //可选，设置是否需要最新版本的地址信息。默认需要，即参数为true
            scanSpan = 5000
            openGps = true
            setLocationNotify(true)
        })

        // This runs for every result the client delivers, so locationNotify or onError can be
        // called more than once per start.
        locationClient.registerNotifyLocationListener {
            // Only a locType of 61, 66 or 161 is passed on; any other value goes to onError.
            if (arrayListOf(61, 66, 161).contains(it.locType)) {
                val adCode = it.adCode
                val countryCode = it.countryCode
                // Missing address parts become empty strings, while adCode and countryCode are
                // passed as returned.
                val provinceName = it.province ?: ""
                val cityName = it.city ?: ""
                val districtName = it.district ?: ""
                val townName = it.town ?: ""
                val streetName = it.street ?: ""
                // Every occurrence of 在 is removed, not only a leading one. For example, 在天安门附近
                // becomes 天安门附近.
                val address = it.locationDescribe.replace("在", "")
                val longitude = it.longitude.toString()
                val latitude = it.latitude.toString()

                locationNotify(
                    adCode,
                    countryCode,
                    provinceName,
                    cityName,
                    districtName,
                    townName,
                    streetName,
                    address,
                    longitude,
                    latitude
                )
                if (loading.isShowing) loading.dismiss()
            } else {
                if (loading.isShowing) loading.dismiss()
                onError()
            }
        }
    }

    /**
     * This does not request permissions itself, unlike onStart.
     */
    fun startListener() {
        loading.show()
        locationClient.start()
    }

    fun stopListener() {
        loading.dismiss()
        locationClient.stop()
    }

    /**
     * onDenied calls this again while doNotAskAgain is false. The prompt then repeats until the
     * user grants or refuses for good, and each call shows the dialog again.
     */
    private fun requestPermission() {
        loading.show()
        XXPermissions.with(context)
            .permission(
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_FINE_LOCATION,
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.READ_EXTERNAL_STORAGE
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        locationClient.start()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    loading.dismiss()
                    if (doNotAskAgain) {
                        // This dialog needs context to be a FragmentActivity, because the cast
                        // below fails for any other Context.
                        AlertMessageDialog(
                            false,
                            "定位功能需要打开[定位]及[储存]权限，请打开相关权限后使用！"
                        ) {
                            it.dismiss()
                            // Opens the settings screen for the permissions that were denied.
                            XXPermissions.startPermissionActivity(context, permissions)
                        }.show(
                            (context as FragmentActivity).supportFragmentManager,
                            "permission_error_alert"
                        )
                    } else requestPermission()
                }
            })
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // This runs on every start of the owner, so the permission check and a new location start
        // happen each time.
        requestPermission()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Stops the client only if it has started. Unlike stopListener, it leaves the dialog as it
        // is.
        if (locationClient.isStarted) locationClient.stop()
    }
}
