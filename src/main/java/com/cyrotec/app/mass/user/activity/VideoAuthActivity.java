/*
 * Lets the user record a short video, preview it, and submit it for identity authentication tied
 * to a face-auth task passed in the launching intent. The record icon starts the recorder through
 * the plugin helper, onActivityResult accepts a returned file path and swaps the preview and
 * icons, and resetViews returns the page to the no-video state. Submitting first uploads the local
 * file when no remote addresses are held, derives a preview address from the uploaded video
 * address, then sends the auth request with the task's callback value. On success the page sets
 * RESULT_OK, broadcasts and posts the ocr_got_result event, and finishes. Lifecycle overrides wrap
 * the superclass calls with tracing hooks.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.api.PublishVideoUploadApi;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.router.YMTIntent;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.ocr.FaceAuthTask;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

import java.io.File;
import java.util.ArrayList;

/**
 * 录制、上传视频页面
 */

@PageInfo(business = "jishi", owner="张三", pageName = "用户-视频认证", pageSubtitle = "")
public class VideoAuthActivity extends YmtPluginActivity {

    private ImageView previewImage;
    private ImageView playVideoIcon;
    private ImageView retryVideoIcon;
    Button commitButton;
    /**
     * Remote video address returned by the upload; it is cleared whenever a new local file is
     * accepted, so submit uploads again.
     */
    String videoUrl;
    /**
     * Preview image address derived from videoUrl; submit uploads first when either this or
     * videoUrl is empty.
     */
    String videoPreviewUrl;
    /**
     * Local recorded file; resetViews sets it to an empty string, and the commit button refuses to
     * submit when it is empty or the file no longer exists.
     */
    String videoFilePath;
    /**
     * Read from the launching intent's "task" extra; its uuid is logged and its callback value is
     * forwarded in the auth request, so it must be non-null.
     */
    private FaceAuthTask faceAuthTask;
    /**
     * Request code for the playback page, matched in onActivityResult.
     */
    private static final int VIDEO_PLAY_REQUEST_CODE = 14;
    VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing brackets the whole creation, so the end hook runs only after the layout is
        // built.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_auth);
        initLayoutViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Finds the views, reads the task, wires both buttons, then resets state and starts the
     * player; it runs once from onCreate.
     */
    private void initLayoutViews() {
        setTitleText("实人认证");
        videoView = (VideoView) findViewById(R.id.sfv);
        previewImage = (ImageView) findViewById(R.id.iv_preview);
        playVideoIcon = (ImageView) findViewById(R.id.iv_play_video);
        retryVideoIcon = (ImageView) findViewById(R.id.iv_retry_video);
        commitButton = (Button) findViewById(R.id.btn_commit);
        Intent originIntent = getIntent();
        // The loader is set before reading the parcelable extra so the task can be rebuilt with
        // FaceAuthTask's own class loader.
        originIntent.setExtrasClassLoader(FaceAuthTask.class.getClassLoader());
        faceAuthTask = originIntent.getParcelableExtra("task");
        LogUtil.d("in video auth", faceAuthTask.getUuid());
        retryVideoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fast repeat taps on the same view are ignored.
                if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                    return;
                }
                // Starts recording; a recorded file is accepted only through the 9877 branch of
                // onActivityResult.
                PluginWorkHelper.startVideoRecorder();
            }
        });
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                    return;
                }
                // Checks both that a path is held and that the file still exists on disk, since
                // the file may be gone after being accepted.
                if (TextUtils.isEmpty(videoFilePath) || !new File(videoFilePath).exists()) {
                    ToastUtil.show("请拍摄视频!");
                    return;
                }
                submit();
            }
        });
        // resetViews runs after the views are found and listeners set, giving the initial no-video
        // state before the player loads.
        resetViews();
        initVideoPlayer();
    }

    private void initVideoPlayer() {
        // Plays a fixed remote video, starting automatically once prepared; it is independent of
        // the user's recording.
        videoView.setVideoURI(Uri.parse("http://video.example/misc/5b190dbc6ef143302200003207fa4799.mp4"));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.start();
            }
        });
        // Attaches standard playback controls anchored to the video view.
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case VIDEO_PLAY_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The playback page reports whether the recording was removed; if so the page
                    // returns to the no-video state.
                    boolean has_removed_recorded = data.getBooleanExtra("has_removed_recorded", false);
                    if (has_removed_recorded) {
                        resetViews();
                    }
                }
                break;
            // Request code 9877 with result code 9876 delivers a recorded file path; any other
            // result code leaves the state unchanged.
            case 9877:
                if (resultCode == 9876) {
                    String filePath = data.getStringExtra("videoFilePath");
                    if (!TextUtils.isEmpty(filePath)) {
                        File videoFile = new File(filePath);
                        if (videoFile.exists()) {
                            // Accepting a new file clears both remote addresses, so the next
                            // submit uploads this file instead of reusing an earlier upload.
                            videoFilePath = filePath;
                            videoUrl = null;
                            videoPreviewUrl = null;
                            ImageLoadManager.loadImage(this, videoFile, previewImage, 1.0f);
                            previewImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                                        return;
                                    }
                                    // Opens playback for the local file with request code 14; the
                                    // same path is passed as both the video and the preview image.
                                    PluginWorkHelper.jumpForResult("video_play?filePathOrUrl=" + filePath + "&videoFileType=1&videoPreviewImgUrl=" +filePath
                                            , VIDEO_PLAY_REQUEST_CODE);
                                }
                            });
                            playVideoIcon.setVisibility(View.VISIBLE);
                            // The record icon switches to its retry image once a video is held.
                            retryVideoIcon.setImageResource(R.drawable.icon_video_retry);
                        }
                    }

                }
                break;
        }
    }

    private void resetViews() {
        playVideoIcon.setVisibility(View.GONE);
        // An empty path is what the commit check treats as no video.
        videoFilePath = "";
        previewImage.setImageResource(R.drawable.icon_video_preview_default);
        retryVideoIcon.setImageResource(R.drawable.icon_take_video);
        // 尚未录制视频，点击预览不做任何处理
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                    return;
                }
            }
        });
    }

    /**
     * 提交视频
     */
    final void submit() {
        // The button stays disabled and the progress dialog shown for the whole upload-then-submit
        // chain; each callback that ends the chain dismisses the dialog and re-enables the button.
        commitButton.setEnabled(false);
        DialogHelper.showProgressDialog(getActivity());
        // 如果视频没路径，则要先上传视频再提交
        if (TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(videoPreviewUrl)) {
            ArrayList<String> upLoadFiles = new ArrayList<>();
            PublishVideoUploadApi.UpLoadVideoRequest videoRequest = new PublishVideoUploadApi.UpLoadVideoRequest(videoFilePath);
            api.fetch(videoRequest, new APICallback() {
                public void completedResponse(IAPIRequest request, IAPIResponse response) {
                    PublishVideoUploadApi.UploadVideoResponse videoResponse = (PublishVideoUploadApi.UploadVideoResponse) response;
                    // A null response, an error status or an empty video address all close the
                    // page without submitting.
                    if (null == videoResponse || videoResponse.isStatusError() || TextUtils.isEmpty(videoResponse.getVideo())) {
                        DialogHelper.dismissProgressDialog();
                        commitButton.setEnabled(true);
                        finish();
                        return;
                    } else {
                        videoUrl = videoResponse.getVideo();
                        if (videoResponse.getVideo() != null) {
                            // The preview address is the video address with every "mp4" replaced
                            // by "jpeg", so "v/a.mp4" becomes "v/a.jpeg".
                            videoPreviewUrl = videoResponse.getVideo().replace("mp4", "jpeg");
                        }
                    }
                    // Runs only after both addresses are set, continuing the chain inside the
                    // upload callback.
                    submitAuthRequest();
                }

                @Override
                public void failedResponse(int statusCode, String content, Header[] headers) {
                    super.failedResponse(statusCode, content, headers);
                    DialogHelper.dismissProgressDialog();
                    ToastUtil.show("上传视频服务暂不可用，请稍后重试");
                    commitButton.setEnabled(true);
                    finish();
                }
            });
        } else {// 直接提交视频
            submitAuthRequest();
        }
    }

    /**
     * Second stage of submit; expects videoUrl and videoPreviewUrl to be set, and relies on the
     * dialog and disabled button that submit set up.
     */
    final void submitAuthRequest() {
        api.fetch(new UserInfoApi.AdvanceUserAuthRequest(videoUrl, videoPreviewUrl, faceAuthTask.getCall_back()), new APICallback<UserInfoApi.AdvanceUserAuthResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                handleAuthResponse(request, (UserInfoApi.AdvanceUserAuthResponse) response);
            }

            public void handleAuthResponse(IAPIRequest request, UserInfoApi.AdvanceUserAuthResponse response) {
                DialogHelper.dismissProgressDialog();
                commitButton.setEnabled(true);
                // An error status leaves the page open with the button re-enabled, so the user can
                // try again.
                if (response.isStatusError()) {
                    return;
                } else {
                    // Success notifies listeners two ways, a broadcast and a bus event both named
                    // ocr_got_result, before finishing with RESULT_OK.
                    setResult(RESULT_OK);
                    sendBroadcast(new YMTIntent("ocr_got_result"));
                    RxEvents.getInstance().post("ocr_got_result", "");
                }
                finish();
            }

            @Override
            public void failedResponse(int statusCode, String content, Header[] headers) {
                super.failedResponse(statusCode, content, headers);
                DialogHelper.dismissProgressDialog();
                // A transport failure keeps the page open and the uploaded addresses held, so a
                // retry submits directly without uploading again.
                commitButton.setEnabled(true);
            }
        });
    }

    /**
     * Builds the intent for this page; the task is required, since initLayoutViews reads it without a
     * null check.
     */
    public static Intent getIntent2Me(FaceAuthTask faceAuthTask) {
        Intent intent = newIntent(VideoAuthActivity.class);
        // Sets the loader the same way initLayoutViews does when reading the extra back.
        intent.setExtrasClassLoader(FaceAuthTask.class.getClassLoader());
        intent.putExtra("task", faceAuthTask);
        return intent;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing before normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    public NBSTraceUnit traceUnit;

    @Override
    protected void onRestart() {
        // Each lifecycle override brackets the superclass call with begin and end tracing hooks.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();

    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    protected void onStop() {
        // Stopping only reports the state change; there is no end hook here.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
