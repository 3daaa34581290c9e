package com.cyrotec.app.sdk.chat.support;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.base.mvp.BaseActivity;
import com.cyrotec.app.sdk.chat.base.mvp.IPresenter;
import com.cyrotec.app.sdk.chat.base.mvp.IView;
import com.cyrotec.app.sdk.chat.support.adapter.BaseNativeChatListAdapter;
import com.cyrotec.app.sdk.chat.support.basic.IMessageFactory;
import com.cyrotec.app.sdk.chat.support.basic.IMessageUpdateUIListener;
import com.cyrotec.app.sdk.chat.support.basic.image.YmtImageManager;
import com.cyrotec.app.sdk.chat.support.basic.location.YmtLocationManager;
import com.cyrotec.app.sdk.chat.support.basic.rtc.YmtRtcManager;
import com.cyrotec.app.sdk.chat.support.basic.video.YmtVideoManager;
import com.cyrotec.app.sdk.chat.support.basic.voice.YmtRecordManager;
import com.cyrotec.app.sdk.chat.support.basic.voice.YmtSensorManager;
import com.cyrotec.app.sdk.chat.support.basic.voice.YmtVoiceManager;

/**
 * Base of the chat pages that show a message list (adapter A): the page builds and sends the
 * messages (IMessageFactory) and updates its views while media upload (IMessageUpdateUIListener);
 * the media managers it sets up (image and video senders, voice playback with the proximity
 * sensor, recording, calls, location) work through it.
 */
public abstract class BaseNativeChatListActivity<A extends BaseNativeChatListAdapter, V extends IView, P extends IPresenter<V>>
        extends BaseActivity<V, P> implements IMessageFactory, IMessageUpdateUIListener {
    protected A adapter;
    protected YmtImageManager imageManager;
    protected YmtVideoManager videoManager;
    protected YmtSensorManager sensorManager;
    protected YmtVoiceManager voiceManager;
    protected YmtRecordManager recordManager;
    protected YmtRtcManager rtcManager;
    private YmtLocationManager locationManager;

    /**
     * Sets up the image and video senders with this page as their message factory and UI listener.
     * Call this before uploadVideo, uploadImgFile, sentImgSynchronized or reUploadVideo, because
     * they use these fields without a null check.
     */
    protected void initYmtManager() {
        imageManager = YmtImageManager.newInstance();
        imageManager.setUiListener(this);
        imageManager.setMessageFactory(this);
        videoManager = YmtVideoManager.getInstance();
        videoManager.setUpdateUIListener(this);
        videoManager.setMessageFactory(this);
    }

    /** The proximity sensor, which moves voice playback to the earpiece. */
    protected void initProximityScreen() {
        sensorManager = YmtSensorManager.create(this);
        sensorManager.initSensors();
    }

    /** Voice playback of the dialog's messages in the list (after initProximityScreen). */
    protected void initVoiceManager(String dialogId) {
        // Passes in the adapter and sensorManager as they are at this moment. Run
        // initProximityScreen first and set the adapter before this call, since the next line
        // dereferences the adapter.
        voiceManager = YmtVoiceManager.create(this, adapter, sensorManager, dialogId);
        adapter.setVoiceManager(voiceManager);
    }

    /**
     * Recorded voice is built and sent through this page's message factory, and the recording
     * state reaches this page's views through the listener.
     */
    protected void initRecordManager() {
        recordManager = YmtRecordManager.create(this);
        recordManager.setUpdateUIListener(this);
        recordManager.setMessageFactory(this);
    }

    /** Listens for call events, which the page shows as messages. */
    protected void initRtcManager() {
        // The receiver is registered last, so the listener and factory are already in place when
        // the first call event comes in.
        rtcManager = YmtRtcManager.createInstance(this);
        rtcManager.setUpdateUIListener(this);
        rtcManager.setMessageFactory(this);
        rtcManager.registerCallReceiver();
    }

    /** Locates the device and sends the place as a location message. */
    protected void sendLocationDirect() {
        locationManager().startLocation();
    }

    /** Sends a place chosen on the map as a location message. */
    public void sendLocationMsg(String address, String detail, double lat, double lon) {
        locationManager().sendLocation(address, detail, lat, lon);
    }

    /**
     * The manager is created on first use, so a page that never sends a place never builds one.
     * Later calls reuse the same manager with the same listener and factory.
     */
    private YmtLocationManager locationManager() {
        if (locationManager == null) {
            locationManager = YmtLocationManager.createInstance();
            locationManager.setUpdateUIListener(this);
            locationManager.setMessageFactory(this);
        }
        return locationManager;
    }

    /** Uploads a recorded video with its first frame and sends it (after initYmtManager). */
    public void uploadVideo(String videoPath, String previewPath, String durationInSecond) {
        // videoManager stays null until initYmtManager has run.
        videoManager.sendVideo(videoPath, previewPath, durationInSecond);
    }

    /** Sends a picked picture as an image message, uploaded on this thread when sync is set. */
    public void uploadImgFile(String imgPath, boolean sync, boolean withOri) {
        imageManager.sendImage(imgPath, sync, withOri);
    }

    /** Uploads the picture of an image message again and sends it (a failed one, tapped). */
    public void sentImgSynchronized(YmtMessage message, boolean withOri) {
        imageManager.uploadImageMessage(message, withOri);
    }

    /** Uploads a video message again and sends it (a failed one, tapped). */
    public void reUploadVideo(YmtMessage message, String serviceSource, String orderId) {
        videoManager.resendVideo(message, serviceSource, orderId);
    }
}
