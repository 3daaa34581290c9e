/*
 * Player page for one recorded video, passed as a BigPicEntity in the fragment arguments.
 * initViews shows the preview image, starts playback after a posted Handler message and wires the
 * play, close and progress controls; playback hides the preview and play button, and completion
 * shows them again. Tapping the progress ring downloads the video, shows progress there and saves
 * the file to the gallery. releaseResources, also run by the close button, cancels any download.
 */
package com.cyrotec.app.mass.user.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrotec.app.lib.download.DownloadTask;
import com.cyrotec.app.lib.download.YmtDownLoad;
import com.cyrotec.app.lib.download.listener.FileDownloadListener;
import com.cyrotec.app.mass.apiEntity.BigPicEntity;
import com.cyrotec.app.mass.fragment.ZoomViewFragment;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.view.CirclePercentView;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.util.ToastUtil;

import java.io.File;

public class RecordPlayerFragment extends ZoomViewFragment {
    BigPicEntity bigPic;
    /*视频播放*/
    private VideoView videoView;
    private MediaController mediaController;
    ImageView playButton;
    ImageView previewImage;
    private View container;
    /*保存视频*/
    private ImageView closeButton;
    CirclePercentView progressView;
    private DownloadTask downloadTask;
    /**
     * Guards downloadVideo against overlapping calls; it is set before the task starts and cleared
     * in completed and error.
     */
    boolean downloading = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must hold a Parcelable under "big_pic"; without arguments getArguments()
        // returns null and this call throws.
        bigPic = getArguments().getParcelable("big_pic");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recod_video_layout, null);
        initViews(view);

        return view;
    }

    /**
     * Returns a fragment without arguments, so the "big_pic" argument has to be set on it before
     * onCreate runs.
     */
    public static RecordPlayerFragment newInstance(){

        return new RecordPlayerFragment();
    }

    private void initViews(View view){
        videoView = (VideoView) view.findViewById(R.id.vv);
        previewImage = (ImageView) view.findViewById(R.id.iv_preview);
        playButton = (ImageView) view.findViewById(R.id.iv_play);
        container = view.findViewById(R.id.view_container);
        mediaController = new MediaController(getContext());
        videoView.setMediaController(mediaController);

        closeButton = (ImageView) view.findViewById(R.id.iv_close_media_video);
        progressView = (CirclePercentView) view.findViewById(R.id.circle_percent_progress);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalLog.log(v);
                releaseResources();
            }
        });

        if (bigPic != null) {
            ImageLoader.getInstance().displayImage(bigPic.img_url, previewImage);
            setupTouchListener(container);
            videoView.setMediaController(new MediaController(getContext()));
            videoView.setOnCompletionListener(mp -> {
                playButton.setVisibility(View.VISIBLE);
                previewImage.setVisibility(View.VISIBLE);
            });
            // Runs once before the first draw: the listener removes itself, then fixes the preview
            // height to its measured height and makes the play button as wide as the preview.
            previewImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    previewImage.getViewTreeObserver().removeOnPreDrawListener(this);
                    int height = previewImage.getMeasuredHeight();
                    int width = previewImage.getMeasuredWidth();

                    playButton.getLayoutParams().width=width;
                    previewImage.getLayoutParams().height=height;
                    return true;
                }
            });
            progressView.setOnClickListener(v -> {
                LocalLog.log(v);
                downloadVideo(bigPic.video_url);
            });
            // Posting defers the first playVideo until this view setup finishes; the same method
            // then serves later taps on the play button.
            new Handler().post(() -> {
                if (playButton != null) {
                    playVideo();
                    playButton.setOnClickListener(v -> {
                        LocalLog.log(v);
                        playVideo();
                    });
                }
            });
        }

    }

    final void playVideo() {
        if (videoView == null || bigPic == null || playButton == null || previewImage == null) return;

        // The video is streamed from bigPic.video_url; the preview and play button stay hidden
        // until the completion listener shows them again.
        Uri uri = Uri.parse(bigPic.video_url);
        videoView.setVideoURI(uri);
        videoView.start();
        playButton.setVisibility(View.GONE);
        previewImage.setVisibility(View.GONE);
    }
    final void downloadVideo(String url) {
        if (downloading) return;
        downloading = true;
        final File file = createVideoFile(url);

        // Any earlier task is cancelled by id before a new one replaces it in downloadTask.
        if (downloadTask != null) {
            YmtDownLoad.getInstance().cancelTask(downloadTask.getId());
        }
        StatServiceUtil.trackEvent("record_video","function","record_download");
        downloadTask = YmtDownLoad.getInstance()
                .create(url, 2)
                .setPath(file.getAbsolutePath())
                .setListener(new FileDownloadListener() {
                    @Override
                    public void progress(DownloadTask part, int finished, int total) {
                        // Integer percentage of the download: finished 512 of total 2048 gives
                        // 51200 / 2048 = 25.
                        int progress = finished * 100 / total;
                        // Callbacks hand UI work to playButton.post so the progress view is
                        // updated on the main thread.
                        playButton.post(() -> progressView.startAnimProgress(progress, 0));
                    }

                    @Override
                    public void completed(DownloadTask part, int totalPart, int completedPart) {
                        downloading = false;
                        // Only an existing regular file is saved to the gallery; otherwise the
                        // flag is cleared and nothing is shown.
                        if (file.exists() && file.isFile()) {
                            StatServiceUtil.trackEvent("record_video","function","record_download_completed");
                            playButton.post(() -> {
                                PicUtil.saveBmp2Gallery(file);
                                progressView.startAnimProgress(0, 0);
                            });
                        }
                    }

                    @Override
                    public void paused(DownloadTask part, int totalPart, int completedPart) {

                    }

                    @Override
                    public void error(DownloadTask part, Throwable e, int errorCode) {
                        downloading = false;
                        // On failure the user gets a toast, the progress ring drops to 0, and a
                        // new tap can start another download.
                        playButton.post(() -> {
                            ToastUtil.show("视频下载失败!");
                            progressView.setCurrent(0);
                        });
                    }
                });
        downloadTask.startTask();
    }

    @Override
    public void releaseResources() {
        // Super runs first; downloadTask is null-checked because it stays null until the first
        // download starts.
        super.releaseResources();
        if (downloadTask != null) {
            YmtDownLoad.getInstance().cancelTask(downloadTask.getId());
        }
        if (progressView != null) {
            progressView.destroy();
        }
    }

    @NonNull
    private File createVideoFile(String url) {
        // Downloads land in DCIM/Camera on external storage, which is created along with its
        // parents when missing.
        File appDir = new File(Environment.getExternalStorageDirectory()
                + File.separator + "DCIM" + File.separator + "Camera");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The file name is the part after the last separator, so .../clips/a1.mp4 gives a1.mp4,
        // and a url with no separator is used whole.
        return new File(appDir, url.substring(url.lastIndexOf(File.separator) + 1));
    }
}
