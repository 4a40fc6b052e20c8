/*
 * Reports whether the GPS location provider is switched on, asking the system LocationManager
 * through App.context.
 */
package com.zalvaren.healthreport.utils

import android.content.Context
import android.location.LocationManager
import com.zalvaren.healthreport.App

object LocationUtils {
    fun isGpsEnabled(): Boolean =
        (App.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
}
