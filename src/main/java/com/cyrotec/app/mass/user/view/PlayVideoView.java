/*
 * Shows a video with a cover image and plays it in a VideoView, downloading a remote video to a
 * local cache file before playback. setPath must be called first: it chooses between a local path
 * and a URL, preferring an already cached copy, and loads the cover. Taps, setAutoPlay and onStart
 * either pause or start local playback, or begin the download, whose listener switches the view to
 * the local file and plays it when autoPlay is set. The MediaPlayer callbacks size the video and
 * cover to the screen width and restore the play button when playback ends. Shared flags track
 * whether the source is local, which URI the VideoView already holds and whether a download is
 * running.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.lib.download.DownloadTask;
import com.cyrotec.app.lib.download.YmtDownLoad;
import com.cyrotec.app.lib.download.listener.FileDownloadListener;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.DisplayUtil;
import com.cyrotec.app.util.ToastUtil;

import java.io.File;

public class PlayVideoView extends LinearLayout implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnClickListener {
    VideoView videoView;
    /**
     * True once videoUrl names a file on the device; taps then play directly instead of
     * downloading.
     */
    boolean isLocalSource = false;
    private String videoUrl = "";
    private String coverUrl;
    private TextView timeView;
    ImageView bgView;
    ImageView playButton;
    ProgressBar loadingBar;

    public PlayVideoView(Context context) {
        this(context, null);
    }

    /**
     * 下载任务
     * 是否自动播放
     */
    private DownloadTask downloadTask;
    /**
     * When true, a finished download starts playback at once; taps on a remote video set it.
     */
    boolean autoPlay = false;

    public PlayVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);

        initView(context);
    }

    private void initView(Context context) {
        UserApp.getApp().getLayouInflater().inflate(R.layout.view_video, this);
        videoView = (VideoView) findViewById(R.id.video);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);

        bgView = (ImageView) findViewById(R.id.iv_bg);
        // Until onPrepared knows the video size, the cover is a square as wide as the screen.
        bgLayoutParams = (RelativeLayout.LayoutParams) bgView.getLayoutParams();
        bgLayoutParams.width = DisplayUtil.getScreenWidth();
        bgLayoutParams.height = DisplayUtil.getScreenWidth();
        bgView.setLayoutParams(bgLayoutParams);

        playButton = (ImageView) findViewById(R.id.iv_play);
        loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
        loadingBar.setVisibility(GONE);
        playButton.setOnClickListener(this);
        timeView = (TextView) findViewById(R.id.tv_time);

        // The whole view and the play button share onClick, so a tap on either toggles playback.
        setOnClickListener(this);
    }

    public void setPath(String path, String cover) {
        coverUrl = cover;

        // A null or empty path hides the view and leaves videoUrl unchanged, although the cover
        // URL is still stored.
        if (path == null || TextUtils.isEmpty(path)) {
            setVisibility(GONE);
            return;
        }

        // A video already downloaded is reused from the cache, turning a URL into a local path.
        File file = getCacheFile(path);
        if (file.exists()) {
            path = file.getAbsolutePath();
        }

        setVisibility(VISIBLE);
        // Only a path starting with http is treated as remote; a cached absolute path or any other
        // string counts as local.
        if (path.startsWith("http")) {
            isLocalSource = false;
        } else {
            isLocalSource = true;
        }
        videoUrl = path;

        ImageLoadManager.loadImage(getContext(), cover, bgView);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private RelativeLayout.LayoutParams bgLayoutParams;
    private FrameLayout.LayoutParams videoLayoutParams;
    /**
     * The URI last passed to the VideoView, compared with videoUrl so a tap does not reload the
     * same source.
     */
    private String openedUrl;

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {

        // The duration is in milliseconds; e.g. 12345 gives whole seconds 12 and, from duration %
        // 100, the digits 45, shown as 12.45.
        int duration = mediaPlayer.getDuration();
        timeView.setText("视频时长：" + (duration / 1000) + "." + duration % 100 + "秒");
        loadingBar.setVisibility(GONE);

        videoWidth = mediaPlayer.getVideoWidth();
        videoHeight = mediaPlayer.getVideoHeight();

        // A zero or unknown width falls back to a square 320 by 320, which also keeps the
        // divisions below from dividing by zero.
        if (videoWidth <= 0) {
            videoWidth = 320;
            videoHeight = 320;
        }

        // Height scales with the aspect ratio at full screen width; e.g. a 1280x720 video on a
        // 1080-pixel-wide screen gets 1080 * 720 / 1280 = 607 pixels, and the cover is resized to
        // match.
        videoLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.getScreenWidth() * videoHeight / videoWidth);
        videoView.setLayoutParams(videoLayoutParams);

        bgLayoutParams = (RelativeLayout.LayoutParams) bgView.getLayoutParams();
        bgLayoutParams.width = DisplayUtil.getScreenWidth();
        bgLayoutParams.height = DisplayUtil.getScreenWidth() * videoHeight / videoWidth;
        bgView.setLayoutParams(bgLayoutParams);
    }

    private int videoWidth;
    private int videoHeight;

    public void setAutoPlay(boolean auto) {
        this.autoPlay = auto;
        if (auto) {
            // Auto play goes through the same path as a tap, including the fast-tap filter.
            onClick(videoView);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/ymt360/app/mass/user/view/PlayVideoView");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Pausing shows the play button again and leaves any download alone.
        if (videoView.isPlaying()) { //正在播放，暂停视频
            videoView.pause();
            loadingBar.setVisibility(GONE);
            playButton.setVisibility(VISIBLE);
        } else {
            playButton.setVisibility(GONE);
            if (isLocalSource) {
                videoView.start();
                // The URI is set only when it differs from the one already opened, so a paused
                // video resumes rather than reloading.
                if (!videoUrl.equals(openedUrl)) {
                    videoView.setVideoURI(Uri.parse(videoUrl));
                    openedUrl = videoUrl;
                }
                bgView.setVisibility(GONE);
            } else { //在线视频开始下载，下载完再播
                loadingBar.setVisibility(VISIBLE);
                // Playback starts as soon as the download finishes, since this path begins only on
                // a play request.
                autoPlay = true;
                startDownload(videoUrl);

            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        playButton.setVisibility(VISIBLE);
        loadingBar.setVisibility(GONE);
    }

    boolean downloading = false;
    /**
     * Cache directory, resolved once when the class loads.
     */
    private static final String sdPath = BaseYMTApp.getApp().getSdPath() + File.separator;

    private void startDownload(String video) {
        // A running download is not started twice; the flag is cleared on completion, on error and
        // on detach.
        if (downloading) {
            return;
        }

        downloading = true;
        File file = getCacheFile(video);

        // The file is written to the same cache path that setPath checks, so a later setPath for
        // the same URL finds it and plays locally.
        downloadTask = YmtDownLoad.getInstance().create(video, 2).setPath(file.getAbsolutePath()).setListener(new FileDownloadListener() {
            @Override
            public void completed(DownloadTask task, int finish, int total) {
                downloading = false;
                // A missing or non-regular file after completion leaves the source remote, so the
                // next tap downloads again.
                if (!file.exists() || !file.isFile()) {
                    return;
                }

                isLocalSource = true;

                if (autoPlay) {
                    // Listener callbacks post their view updates through View.post so they run on
                    // the UI thread.
                    playButton.post(new Runnable() {
                        @Override
                        public void run() {
                            videoView.setVideoURI(Uri.parse(file.getAbsolutePath()));
                            openedUrl = videoUrl;
                            loadingBar.setVisibility(GONE);
                            playButton.setVisibility(GONE);
                            videoView.start();
                            bgView.setVisibility(GONE);
                        }
                    });
                } else {
                    // Without auto play the file is only loaded; openedUrl is set so a later tap
                    // starts it without reloading.
                    bgView.post(new Runnable() {
                        @Override
                        public void run() {
                            videoView.setVideoURI(Uri.parse(file.getAbsolutePath()));
                            openedUrl = videoUrl;
                        }
                    });
                }
            }

            @Override
            public void error(DownloadTask task, Throwable e, int soFarBytes) {
                downloading = false;
                // On failure a toast is shown and the play button returns so the user can try
                // again.
                playButton.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(PluginApp.getInstance().getString(R.string.supply_detail_video_error));
                        loadingBar.setVisibility(GONE);
                        playButton.setVisibility(VISIBLE);
                    }
                });
            }

            @Override
            public void paused(DownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void progress(DownloadTask task, int finish, int total) {
                // The 100L makes the product a long, so large byte counts do not overflow int;
                // e.g. 512000 of 2048000 bytes gives 25.
                int progress = (int) (finish * 100l / total);
                playButton.post(new Runnable() {

                    @Override
                    public void run() {
                        loadingBar.setProgress(progress);
                    }
                });

            }
        });

        downloadTask.startTask();
    }


    private File getCacheFile(String video) {
        File file = new File(sdPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        // The cache name is the text after the last separator; e.g. a URL ending in /clips/a.mp4
        // maps to a.mp4, and a string without a separator is used whole.
        return new File(file, video.substring(video.lastIndexOf(File.separator) + 1));
    }


    /**
     * For the host to call when it pauses; it acts only while the video is playing.
     */
    public void onPause() {
        if (videoView != null && videoView.isPlaying()) { //正在播放时暂停
            playButton.setVisibility(VISIBLE);
            videoView.pause();
            loadingBar.setVisibility(GONE);
            playButton.setVisibility(VISIBLE);
        }
    }


    /**
     * For the host to call to resume; unlike a tap it always sets the URI for a local source and
     * never pauses.
     */
    public void onStart() {
        if (videoView == null) return;
        playButton.setVisibility(GONE);
        if (isLocalSource) {
            videoView.start();
            videoView.setVideoURI(Uri.parse(videoUrl));
            bgView.setVisibility(GONE);
        } else { //在线视频开始下载，下载完再播
            loadingBar.setVisibility(VISIBLE);
            autoPlay = true;
            startDownload(videoUrl);
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        return true;//返回true，防止onCompetion出现
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is removed first so callbacks arriving after detach do not touch this view;
        // the task is cancelled only when it has a positive id.
        if (downloadTask != null) {
            downloadTask.setListener(null);
            if (downloadTask.getId() > 0) {
                YmtDownLoad.getInstance().cancelTask(downloadTask.getId());
            }
            // Clearing the flag lets a later tap or onStart download again.
            downloading = false;
            loadingBar.setVisibility(GONE);
            playButton.setVisibility(VISIBLE);
        }
        super.onDetachedFromWindow();
    }
}
