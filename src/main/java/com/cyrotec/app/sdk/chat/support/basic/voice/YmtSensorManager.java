/*
 * Switches voice playback between loudspeaker and earpiece based on the proximity sensor, but only
 * when Build.BRAND is exactly "vivo" or "OPPO". Most methods return at once on other devices.
 * initSensors creates the sensor listener and a proximity wake lock, and register attaches the
 * listener. Each sensor event then toggles speaker mode, wake lock, music volume and playback
 * position through an OnMediaSeekListener. The constructor registers the object as a lifecycle
 * observer, so ON_DESTROY drops the seek listener and sensor manager.
 */
package com.cyrotec.app.sdk.chat.support.basic.voice;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.cyrotec.app.sdk.chat.base.logger.ILogger;
import com.cyrotec.app.sdk.chat.base.ymtinternal.YmtBaseChatSdkHolder;
import com.cyrotec.app.sdk.chat.support.listener.OnMediaSeekListener;

public class YmtSensorManager  implements LifecycleObserver {
    private Sensor proximitySensor;
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;
    private AudioManager audioManager;
    private final Activity activity;
    private OnMediaSeekListener seekListener;
    /**
     * -1 means no volume is saved. saveVolume fills it once before switching to the earpiece, and
     * restoreVolume writes it back and resets it to -1.
     */
    private int savedVolume = -1;
    private final ILogger logger;

    /**
     * While true, the next sensor event is ignored and clears it. register sets it so the reading
     * delivered on registration is skipped.
     */
    boolean registered = true;
    /**
     * True while playback is routed to the earpiece.
     */
    boolean nearby = false;

    private PowerManager.WakeLock wakeLock;



    public static YmtSensorManager create(FragmentActivity activity) {
        return new YmtSensorManager(activity);
    }

    private YmtSensorManager(FragmentActivity activity) {
        this.activity = activity;
        logger = YmtBaseChatSdkHolder.getInstance().getLoggerFactory().getLogger("chat_optimize");
        activity.getLifecycle().addObserver(this);
    }

    /**
     * Must run before register, which otherwise finds a null manager and listener and attaches
     * nothing. It also creates the wake lock that acquire and release use.
     */
    public void initSensors() {
        if (!isSpecialBrand())
            return;
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                logger.localI("sensorChanged - register "+ registered+" - headset "+isHeadsetConnected());
                // The first event after registering and events while a headset is used are skipped
                if(registered || isHeadsetConnected()){
                    registered = false;
                    return;
                }
                float range = event.values[0];
                logger.localI("isProximity - "+ nearby+" - range " + range+ " - "+ proximitySensor.getMaximumRange());
                // Only a max-range reading while nearby returns to the speaker. Every other
                // reading sets nearby and switches to the earpiece.
                if (range == proximitySensor.getMaximumRange() && nearby) {
                    nearby = false;
                    releaseWakeLock();
                    openSpeakerphone();
                    return;
                }
                nearby = true;
                acquireWakeLock();
                closeSpeakerphone();
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
        createWakeLock();
    }

    /**
     * The lock is not reference counted, so one release undoes any number of earlier acquires.
     */
    final void releaseWakeLock(){
        wakeLock.release();
        logger.localI("releaseLock");
    }

    final void acquireWakeLock(){
        wakeLock.acquire();
        logger.localI("acquireLock");
    }

    private void createWakeLock(){
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // This lock type turns the screen off while the sensor reports an object close by.
        wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "ymt");
        wakeLock.setReferenceCounted(false);
    }

    private boolean isSpecialBrand() {
        // The comparison is exact and case-sensitive, so "Vivo" or "oppo" do not match.
        return Build.BRAND.equals("vivo") || Build.BRAND.equals("OPPO");
    }

    @SuppressWarnings("deprecation")
    final boolean isHeadsetConnected() {
        // Wired or Bluetooth A2DP output counts as a headset. Returns false before initSensors
        // sets audioManager.
        return audioManager != null &&(audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn());
    }

    /**
     * Re-seeks to the current position so playback continues through the speaker from where it
     * was.
     */
    final void openSpeakerphone() {
        if (!isSpecialBrand())
            return;
        logger.localI("openSpeakphone");
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
        restoreVolume();
        if (seekListener != null)
            seekListener.setSeekPosition(seekListener.getSeekPosition());
    }

    /**
     * Restores speaker mode and volume like openSpeakerphone, but leaves the playback position
     * alone.
     */
    public void reset(){
        if (!isSpecialBrand())
            return;
        logger.localI("reset");
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
        restoreVolume();
    }

    private void restoreVolume(){
        // Only a positive saved volume is written back. A saved 0 stays stored.
        if (savedVolume > 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
            savedVolume = -1;
        }
    }

    final void closeSpeakerphone() {
        if (!isSpecialBrand())
            return;
        logger.localI("closeSpeakphone");
        saveVolume();
        activity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);
        // Music volume is raised to the ring stream's maximum while on the earpiece.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
        if (seekListener != null)
            seekListener.setSeekPosition(0);
    }

    private void saveVolume(){
        // Only the first save sticks, so repeated earpiece switches keep the volume from before
        // the first one.
        if (savedVolume == -1)
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }


    public void register() {
        if (!isSpecialBrand())
            return;
        logger.localI("register");
        // Set before attaching, so the first event after registering is skipped.
        registered = true;
        if (sensorManager != null && sensorListener != null && proximitySensor != null) {
            sensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregister() {
        if (!isSpecialBrand())
            return;
        logger.localI("unregister");
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    public void setSeekListener(OnMediaSeekListener listener){
        seekListener = listener;
    }

    /**
     * Releases the wake lock so the screen is no longer tied to the sensor.
     */
    public void release(){
        if (!isSpecialBrand())
            return;
        releaseWakeLock();
    }

    public void setRegistered(boolean isRegister) {
        this.registered = isRegister;
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onSupportDestroy(LifecycleOwner owner) {
        logger.localI("SupportSensorManager onDestroy");
        seekListener = null;
        sensorManager = null;
    }
}
