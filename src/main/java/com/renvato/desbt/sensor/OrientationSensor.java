/*
 * Wraps the system orientation sensor: start registers this object at UI rate, each reading's
 * first value is compared with the last reported heading, and the listener is called only for
 * changes above one degree; stop unregisters it.
 */
package com.renvato.desbt.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports the device heading in degrees whenever it moves by more than one degree.
 */
public class OrientationSensor implements SensorEventListener {
    private final SensorManager sensorManager;
    private OnOrientationListener listener;
    /**
     * Starts at 0, so the first reading is reported unless it lies within one degree of 0.
     */
    private float lastAngle;

    public OrientationSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing on a device without an orientation sensor.
     */
    public void start() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        // unregisterListener(this) drops every sensor this object was registered for.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float angle = event.values[0];
        // Compared with the last reported angle, not the last reading: from 10.0, a reading of
        // 10.8 is skipped and 11.5 is reported and becomes the baseline. There is no wrap at 360,
        // so 359.5 followed by 0.2 counts as a 359.3 degree change.
        if (Math.abs(angle - lastAngle) > 1) {
            lastAngle = angle;
            // The baseline moves even while no listener is set, so a listener attached later hears
            // only further changes.
            if (listener != null) {
                listener.onOrientationChanged(angle);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnOrientationListener {
        void onOrientationChanged(float angle);
    }
}
