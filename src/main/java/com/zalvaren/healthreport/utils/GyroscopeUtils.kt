/*
 * Flags a likely emulator by turning gyroscope readings into rotation angles and counting readings
 * where an axis angle is exactly zero. It follows a host lifecycle: ON_CREATE fetches the
 * SensorManager, ON_RESUME registers this object as the gyroscope listener, and ON_PAUSE
 * unregisters it, so sensorManager must be set before the later two events. Each onSensorChanged
 * call adds to mAngle using the time since the previous event. Once the zero count has reached
 * ten, the next zero reading calls isEmulator with this instance and stops listening.
 */
package com.zalvaren.healthreport.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.zalvaren.healthreport.App

/**
 * 调用GyroscopeUtils传入isEmulator处理模拟器，该类是通过陀螺仪通道判断是否为模拟器,时机为fragment or activity
 */
class GyroscopeUtils(val isEmulator: (GyroscopeUtils) -> Unit) : LifecycleEventObserver,
    SensorEventListener {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                //noinspection SuspiciousSystemServiceUse
                sensorManager = App.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            }

            Lifecycle.Event.ON_RESUME -> {
                // 获取陀螺仪传感器
                sensorManager.registerListener(
                    this,
                    sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                    SensorManager.SENSOR_DELAY_NORMAL
                )
            }

            Lifecycle.Event.ON_PAUSE -> {
                sensorManager.unregisterListener(this)
            }

            else -> {}
        }
    }

    /**
     * 传感器管理器
     */
    private lateinit var sensorManager: SensorManager
    //陀螺仪角度为0的次数，达到10次判定为模拟器
    private var zeroAngleCount = 0

    /**
     * Running rotation in radians for x, y and z; nothing here resets it, so it keeps adding up
     * across pause and resume.
     */
    private val mAngle = FloatArray(3)
    private var mTimestamp = 0L
    private val NS2S = 1.0f / 1000000000.0f

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.sensor.type != Sensor.TYPE_GYROSCOPE) return
        // The first event only stores its timestamp, because an interval needs a previous event.
        // Example: events 20,000,000 ns apart give dT = 0.02 s, and at 1 rad/s that adds 0.02 rad,
        // about 1.15 degrees.
        if (mTimestamp != 0L) {
            // event.timestamp表示当前的时间，单位是纳秒（1百万分之一毫秒）
            val dT = (event.timestamp - mTimestamp) * NS2S
            // 用角速度乘时间即得到弧度
            mAngle[0] += event.values[0] * dT
            mAngle[1] += event.values[1] * dT
            mAngle[2] += event.values[2] * dT
            // 将弧度转化为角度
            val anglex = Math.toDegrees(mAngle[0].toDouble()).toFloat()
            val angley = Math.toDegrees(mAngle[1].toDouble()).toFloat()
            val anglez = Math.toDegrees(mAngle[2].toDouble()).toFloat()
            LogUtils.d(String.format("陀螺仪检测到当前\nx轴方向的转动角度为%f\ny轴方向的转动角度为%f\nz轴方向的转动角度为%f", anglex, angley, anglez))
            // Non-zero readings do not reset the count, so the zero readings need not be
            // consecutive. The count rises to 10 over ten zero readings, and the eleventh triggers
            // the callback.
            if (anglex == 0f || angley == 0f || anglez == 0f) {
                if (zeroAngleCount == 10) {
                    this.isEmulator(this)
                    sensorManager.unregisterListener(this)
                } else {
                    zeroAngleCount++
                }
            }
        }
        mTimestamp = event.timestamp
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
