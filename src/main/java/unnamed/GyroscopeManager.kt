/*
 * Turns gyroscope readings into tilt angles for registered XtGyroscopeLottieView instances through
 * one shared instance. Activities enter through startSensor or enableFor, and views enter through
 * registerView. viewsMap flags a view true only while its Activity is tracked, and only flagged
 * views move. onSensorChanged integrates angular velocity over the time between events, clamps
 * each angle to plus or minus a quarter turn and passes the scaled values to update.
 * removeActivity untracks an Activity and unregisters the listener, which stops updates for every
 * view until startSensor runs again.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import android.view.View

import com.jalriria.weatheranim.view.XtGyroscopeLottieView

class GyroscopeManager constructor(): SensorEventListener {

    /**
     * Holds the result of the last enableFor call. removeActivity does not change it.
     */
    @Volatile
    var isEnabled:Boolean =false;
    private var sensorManager: SensorManager? = null;

    private var lastTimestamp = 0L;

    /**
     * Only entries set to true receive angle updates in onSensorChanged.
     */
    private val viewsMap: MutableMap<XtGyroscopeLottieView,Boolean> = HashMap(9)//<GyroscopeLottie,是否在同一Activity>
    private val activities:MutableList<Activity> = ArrayList<Activity>();

    /**
     * Clamp limit in radians, about 1.571. Angles are divided by it, so update receives values
     * from -1 to 1.
     */
    private val maxAngle:Double = Math.PI / 2f;

    private object GyroscopeHolder {
        private val instance = GyroscopeManager()
        fun getInstance(): GyroscopeManager {
            return instance;
        }
    }


    companion object GyroscopeCompanion{

        private val TAG = GyroscopeManager::class.java.simpleName;

        /**
         * SensorEvent timestamps are in nanoseconds, and multiplying by this constant gives
         * seconds.
         */
        private const val NANOS_TO_SECONDS = 1.0f / 1000000000.0f;

        @JvmStatic
        val instance: GyroscopeManager = GyroscopeHolder.getInstance();
    }
    /**
     * Views of untracked Activities are stored as false, and startSensor switches them to true
     * later.
     */
    fun registerView(gyroscopeLottie:XtGyroscopeLottieView){
        if (activities.contains(getActivity(gyroscopeLottie))) {//如果gyroscopeLottie和mActivity在一个页面则
            viewsMap[gyroscopeLottie] = true;//关联到视图
            Log.e("kimGy", "mViewsMap.lenght=" + viewsMap.size)

        }else{
            viewsMap[gyroscopeLottie] = false;
        }
    }

    /**
     * Throws ClassCastException when the view's context is not itself an Activity, for example a
     * wrapped context.
     */
    fun getActivity(view: View): Activity {
        return view.context as Activity
    }
    /**
     * Matches by runtime class rather than by identity, so another instance of the same Activity
     * type counts. A null argument gives false.
     */
    fun hasActivityOfClass(mActivity: Activity?): Boolean {
        if (mActivity == null) return false;

        if (activities.size > 0) {
            for (i in 0 until activities.size) {
                if (activities.get(i).javaClass == mActivity.javaClass) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Stores the outcome of startSensor in isEnabled and returns it.
     */
    fun enableFor(activity:Activity):Boolean{
       return run {
            isEnabled =  startSensor(activity);
        isEnabled;
        }
    }
    public fun startSensor(activity:Activity):Boolean{
        // This early exit only applies once a SensorManager is held. On the first call, a missing
        // gyroscope shows up as a null sensor further down.
        if (sensorManager != null) {
            if (sensorManager!!.getDefaultSensor(Sensor.TYPE_GYROSCOPE)==null) {//手机没有陀螺仪传感器
                return false;
            }
        }
        //判断陀螺仪传感器可用
        try {
            // The Activity is recorded only once, and it stays recorded even if no gyroscope is
            // found later.
            if (!activities.contains(activity)) activities.add(activity);

            // Re-flags every view whose Activity is tracked, which covers views registered before
            // their Activity was started.
            viewsMap.entries.forEach {it ->
                activities.forEach { it1 -> if (getActivity(it.key) == it1) it.setValue(true) }
            }

            if (sensorManager == null) {
                sensorManager = (activity.getSystemService(Context.SENSOR_SERVICE)) as SensorManager;
            }
            sensorManager?.run {

            var sensor: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)  //陀螺仪传感器
                if (sensor != null) {
                    sensorManager?.registerListener(this@GyroscopeManager, sensor, SensorManager.SENSOR_DELAY_GAME);
                    // Zeroing the timestamp makes the next event only record the time, so the gap
                    // since an earlier registration is not integrated.
                    lastTimestamp = 0L;
                    return true;
                }

            }
        } catch (e: Exception) {
            // Any exception is printed, and the method falls through to return false.
            e.printStackTrace();
        }

        return false
    }

    /**
     * 销毁页面时移除监听
     * @param gyroscopeLottie
     */
    fun unregisterView(gyroscopeLottie:XtGyroscopeLottieView){
        viewsMap.remove(gyroscopeLottie)
    }



    /**
     * 销毁页面时移除监听
     * @param activity
     */
    fun removeActivity(activity:Activity){
        activities.remove(activity)
        // Assigning to an existing key only replaces its value, so this loop does not change the
        // map's structure while iterating.
        viewsMap.forEach { it1 ->
           if (getActivity(it1.key) == activity) {//如果map集合中键值对的键和当前页面相等
                viewsMap[it1.key]=false;
            }
        }

        // Unregisters from all sensors and drops the manager, even if other Activities are still
        // tracked.
        if (sensorManager!==null) {
            sensorManager!!.unregisterListener(this);
            sensorManager = null;
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {

event.run {
    if (sensor.type != Sensor.TYPE_GYROSCOPE) {
        return;
    }
    //首次回调只记录时间戳
    if (lastTimestamp == 0L) {
        lastTimestamp = timestamp;
        return;
    }

    viewsMap.entries.forEach { it: MutableMap.MutableEntry<XtGyroscopeLottieView, Boolean> ->
        val glv = it.key;
        if (it.value) {
            // Example: a values[0] of 0.5 rad/s over 20,000,000 ns adds 0.5 × 0.02 = 0.01 rad to
            // mAngleX.
            glv.mAngleX += values[0] * (timestamp - lastTimestamp) * NANOS_TO_SECONDS * 1.0f;
            glv.mAngleY += values[1] * (timestamp - lastTimestamp) * NANOS_TO_SECONDS * 1.0f;

            if (glv.mAngleX > maxAngle) glv.mAngleX = maxAngle;
            if (glv.mAngleX < -maxAngle) glv.mAngleX = -maxAngle;

            if (glv.mAngleY > maxAngle) glv.mAngleY = maxAngle;
            if (glv.mAngleY < -maxAngle) glv.mAngleY = -maxAngle;

            // The Y angle goes first, then X. An mAngleX of π/4 gives 0.5 as the second argument.
            glv.update(glv.mAngleY/maxAngle, glv.mAngleX/maxAngle)
        }
    }

    // Updated after every gyroscope event, even when no view is flagged, so each step covers only
    // the latest interval.
    lastTimestamp = timestamp;

}
    }



}
