package com.cyrotec.app.mass.user.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.tencent.mars.xlog.Log;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Switches voice playback between earpiece and speaker as the proximity sensor changes.
 */
class NativeChatDetailActivity$19 implements SensorEventListener {

    final NativeChatDetailActivity activity;

    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    public void onSensorChanged(SensorEvent sensorevent) {
        AppMethodBeat.i(19029);
        Log.i("chat_optimize", (new StringBuilder()).append("sensorChanged - regist ").append(activity.sensorRegistered).append(" - headset ").append(NativeChatDetailActivity.isHeadsetConnected(activity)).toString());
        // The first event after registering, or any event while a headset is connected, only
        // clears the flag and does not switch output.
        if (activity.sensorRegistered || NativeChatDetailActivity.isHeadsetConnected(activity)) {
            activity.sensorRegistered = false;
        } else {
            float f = sensorevent.values[0];
            Log.i("chat_optimize", (new StringBuilder()).append("isProximity - ").append(activity.speakerFlag).append(" - range ").append(f).append(" - ").append(activity.proximitySensor.getMaximumRange()).toString());
            // A reading equal to the maximum range counts as "far". Only near while on the speaker
            // moves output to the earpiece and takes the screen-off wake lock.
            if (f < activity.proximitySensor.getMaximumRange() && activity.speakerFlag) {
                activity.speakerFlag = false;
                NativeChatDetailActivity.switchToEarpiece(activity);
                NativeChatDetailActivity.acquireWakeLock(activity);
            } else if (f >= activity.proximitySensor.getMaximumRange() && !activity.speakerFlag) {
                // Only far while on the earpiece selects the speaker and releases the wake lock.
                activity.speakerFlag = true;
                NativeChatDetailActivity.releaseWakeLock(activity);
                NativeChatDetailActivity.switchToSpeakerphone(activity);
            }
        }
        AppMethodBeat.o(19029);
    }

    NativeChatDetailActivity$19(NativeChatDetailActivity nativechatdetailactivity) {
        activity = nativechatdetailactivity;
    }
}
