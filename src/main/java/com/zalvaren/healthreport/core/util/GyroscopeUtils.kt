/*
 * Adds up gyroscope rotation rates over time into rotation angles on three axes, logs them, and
 * calls the isEmulator callback once readings with a zero angle keep repeating. The class reacts
 * to lifecycle events: ON_CREATE gets the SensorManager, ON_RESUME registers for gyroscope events
 * and ON_PAUSE unregisters. ON_CREATE must arrive before the other two, or the lateinit
 * sensorManager is still unset. Each sensor event multiplies the rate by the elapsed seconds and
 * adds it to mAngle, then counts the event if any axis is exactly zero degrees.
 */
package com.zalvaren.healthreport.core.util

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

class GyroscopeUtils(private val isEmulator: (GyroscopeUtils) -> Unit) : LifecycleEventObserver,
    SensorEventListener {

    //1.获取传感器服务
    //注册传感器
    //取消传感器注册
    //实现SensorEventListener的2个方法
    //定义变量
    private lateinit var sensorManager: SensorManager // 声明传感器管理器
    private var mTimestamp: Long = 0L // 记录上次测量角速度的时间
    /**
     * Event timestamps are in nanoseconds. A 20,000,000 ns gap gives dT = 0.02 s, and a rate of
     * 0.5 rad/s then adds 0.01 rad to that axis.
     */
    private val NS2S = 1.0f / 1000000000.0f // 定义一个常量用于将纳秒转换为秒
    private val mAngle = FloatArray(3) // 用于存储三个方向的角度值
    /**
     * Counts events where any axis is at zero. It is never reset, so the events need not be
     * consecutive, and it stays at 10 after the callback fires.
     */
    private var zeroAngleCount = 0

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // 获取传感器管理器
                sensorManager = App.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            }
            Lifecycle.Event.ON_RESUME -> {
                sensorManager.registerListener(
                    this,
                    sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                    SensorManager.SENSOR_DELAY_NORMAL
                )
            }

            Lifecycle.Event.ON_PAUSE -> sensorManager.unregisterListener(this)
            else -> {}
        }
    }

    /**
     * The first event only stores its timestamp, because there is no interval yet. mTimestamp is
     * kept across a pause, so the first interval after resume spans the whole pause.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        // 检查传感器事件是否为空或传感器类型是否为陀螺仪
        if (event != null && event.sensor.type == Sensor.TYPE_GYROSCOPE) {
            // 检查上次测量角速度的时间是否不为0
            if (mTimestamp != 0L) {
                // 计算时间间隔
                val dT = (event.timestamp - mTimestamp) * NS2S
                // 对各个方向的角速度进行积分，更新角度值
                mAngle[0] += event.values[0] * dT
                mAngle[1] += event.values[1] * dT
                mAngle[2] += event.values[2] * dT

                // 将弧度转换为角度
                val anglex: Float = Math.toDegrees(mAngle[0].toDouble()).toFloat()
                val angley: Float = Math.toDegrees(mAngle[1].toDouble()).toFloat()
                val anglez: Float = Math.toDegrees(mAngle[2].toDouble()).toFloat()

                // 输出角度值
                val string = """陀螺仪检测到当前
x轴方向的转动角度为%f
y轴方向的转动角度为%f
z轴方向的转动角度为%f""".format(anglex, angley, anglez)


                LogUtils.d(string)

                // An axis stays at exactly 0 when every rate reported on it so far has been 0.
                // Events 1 to 10 raise the count to 10, and the eleventh fires the callback.
                if (anglex == 0f || angley == 0f || anglez == 0f) {
                    if (zeroAngleCount == 10) {
                        // The callback runs before unregistering. Because the count stays at 10, a
                        // later registration fires it again on the next zero reading.
                        isEmulator(this)
                        sensorManager.unregisterListener(this)
                    } else {
                        zeroAngleCount++
                    }
                }
            }
            // 记录上次测量角速度的时间
            mTimestamp = event.timestamp
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // 当传感器的精度发生变化时触发此方法（在此示例中不使用）
    }
}
