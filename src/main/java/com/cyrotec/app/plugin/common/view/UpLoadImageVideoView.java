/*
 * Keeps a list of items, redraws a grid of square cells from it, and routes gallery results into
 * uploads. initView has to run first: it stores the Activity the add cell opens the album with and
 * reads the columns, limit, bucket and hint from the bundle. onActivityResult appends picked items
 * and starts one upload for each; every completion lowers a shared counter and calls changed(),
 * which redraws and notifies the DataChangeListener and the UploadFileCallback. Removing an item
 * by tapping its cell goes through changed() as well.
 */
package com.cyrotec.app.plugin.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.plugin.common.api.PublishPictureUploadApi;
import com.cyrotec.app.plugin.common.api.PublishVideoUploadApi;
import com.cyrotec.app.plugin.common.entity.VideoPicUploadEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.TakePhotoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the pictures and videos of a profile, with a button that adds from the gallery.
 * What the gallery gives is shown at once and uploaded into the bucket given; each upload's
 * answer fills the item's URL (pre_url for a picture, v_url for a video), and the callback hears
 * whether no upload is left. Tapping an item removes it.
 */
public class UpLoadImageVideoView extends LinearLayout {

    public interface DataChangeListener {
        void dataChange();
    }

    public interface UploadFileCallback {
        void onUpload(boolean uploadFinished, List<VideoPicUploadEntity> videoPicEntities);
    }

    /** Set when a video was added or removed. */
    public boolean isAddDeleVideo;
    /**
     * Set when a picture cell is tapped away; nothing here clears it.
     */
    private boolean isDeletePic;
    private final TextView hintView;
    private final LinearLayout grid;
    /**
     * getUpLoadEntities and the callback are handed this same list, so later additions and
     * removals show up there.
     */
    private final List<VideoPicUploadEntity> entities = new ArrayList<>();
    private Activity activity;
    private DataChangeListener dataChangeListener;
    private UploadFileCallback uploadFileCallback;
    private String bucket = "misc";
    private int maxCount = 9;
    private int columns = 4;
    private boolean allowAdd = true;
    /**
     * Uploads started but not yet completed; raised in upload and lowered in completedResponse.
     */
    private int uploading;
    /**
     * Set by unRegisterReceiver; completions that arrive afterwards still lower the counter but no
     * longer redraw or notify.
     */
    private boolean released;

    public UpLoadImageVideoView(Context context) {
        this(context, null);
    }

    public UpLoadImageVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        hintView = new TextView(context);
        hintView.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        addView(hintView);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
    }

    /** The settings of the view: the most items, and whether pictures, videos and the gallery may be used. */
    public static Bundle getBundle2Me(Context context, int maxCount, boolean allowPic, boolean allowVideo, boolean allowGallery) {
        Bundle bundle = new Bundle();
        bundle.putInt("max_count", maxCount);
        bundle.putBoolean("allow_pic", allowPic);
        bundle.putBoolean("allow_video", allowVideo);
        bundle.putBoolean("allow_gallery", allowGallery);
        return bundle;
    }

    /** Takes the settings and the screen that answers the gallery; a DataChangeListener screen hears of changes. */
    public void initView(Activity activity, Bundle bundle) {
        this.activity = activity;
        if (activity instanceof DataChangeListener) {
            dataChangeListener = (DataChangeListener) activity;
        }
        // The current field values serve as defaults, so any key missing from the bundle leaves
        // its setting unchanged.
        maxCount = bundle.getInt("max_count", maxCount);
        // At least one column, so the cell-size division and the row split never divide by zero.
        columns = Math.max(1, bundle.getInt("allow_column", columns));
        allowAdd = bundle.getBoolean("allowe_add", allowAdd);
        bucket = bundle.getString("bucket", bucket);
        CharSequence hint = bundle.getCharSequence("hint");
        hintView.setText(hint);
        // The hint is hidden when it is null or empty.
        hintView.setVisibility(TextUtils.isEmpty(hint) ? GONE : VISIBLE);
        refreshGv();
    }

    public void setUploadFileCallback(UploadFileCallback callback) {
        this.uploadFileCallback = callback;
    }

    /** Items from the server are already uploaded: their URLs stand for their files. */
    public void handleServerList(List<VideoPicUploadEntity> serverList) {
        if (serverList == null) {
            return;
        }
        for (VideoPicUploadEntity entity : serverList) {
            if (TextUtils.isEmpty(entity.pic_local_path)) {
                // A video item (file_type 1) takes v_url as its path and any other item takes
                // pre_url; items that already have a path keep it. The items are neither added to
                // the grid nor redrawn here.
                entity.pic_local_path = entity.file_type == 1 ? entity.v_url : entity.pre_url;
            }
        }
    }

    public void setVideoPicEntities(List<VideoPicUploadEntity> list) {
        // Replaces the items without redrawing; the next refreshGv or change draws them.
        entities.clear();
        if (list != null) {
            entities.addAll(list);
        }
    }

    public List<VideoPicUploadEntity> getUpLoadEntities() {
        return entities;
    }

    public boolean getIsDeletePic() {
        return isDeletePic;
    }

    /** Adds what the gallery or camera gave, up to the most items, and uploads it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick adds nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        for (VideoPicUploadEntity entity : TakePhotoManager.getInstance().handlerPicPickResult(4, requestCode, data, getContext(), bucket)) {
            // Stops at the limit, and the remaining picks are dropped without an upload: with
            // maxCount 9, 7 items held and 4 picked, 2 are added.
            if (entities.size() >= maxCount) {
                break;
            }
            entities.add(entity);
            if (entity.file_type == 1) {
                isAddDeleVideo = true;
            }
            upload(entity);
        }
        changed();
    }

    private void upload(VideoPicUploadEntity entity) {
        // Raised before the request goes out, so the changed() call after the pick loop reports
        // that uploads are still running.
        uploading++;
        IAPIRequest request;
        if (entity.file_type == 1) {
            request = new PublishVideoUploadApi.UpLoadVideoRequest(entity.pic_local_path, bucket);
        } else {
            PublishPictureUploadApi.PublishPictureUploadRequest pictureRequest = new PublishPictureUploadApi.PublishPictureUploadRequest();
            pictureRequest.picFilePath = entity.pic_local_path;
            pictureRequest.bucket = bucket;
            request = pictureRequest;
        }
        API.fetch(request, new APICallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                // The response type decides which URL gets filled.
                if (response instanceof PublishVideoUploadApi.UploadVideoResponse) {
                    entity.v_url = ((PublishVideoUploadApi.UploadVideoResponse) response).getVideo();
                } else {
                    entity.pre_url = ((PublishPictureUploadApi.PublishPictureUploadResponse) response).getPicture();
                }
            }

            @Override
            public void onError(int status, String error) {
                // A failed upload takes its item out of the list; the redraw on completion shows
                // it gone.
                entities.remove(entity);
            }

            @Override
            public void completedResponse(IAPIRequest request, com.cyrotec.app.internet.api.DataResponse response) {
                super.completedResponse(request, response);
                // Runs after success or error alike, so the counter falls once per upload.
                uploading--;
                if (!released) {
                    changed();
                }
            }
        });
    }

    private void changed() {
        refreshGv();
        if (dataChangeListener != null) {
            dataChangeListener.dataChange();
        }
        if (uploadFileCallback != null) {
            // uploading == 0 is true only when every started upload has completed.
            uploadFileCallback.onUpload(uploading == 0, entities);
        }
    }

    /** Draws the items, and the add button while there is room. */
    public void refreshGv() {
        grid.removeAllViews();
        // Cell side is the screen width minus this view's padding, split by columns: 1080 px with
        // 24 px padding on each side and 4 columns gives 258 px squares.
        int size = (getResources().getDisplayMetrics().widthPixels - getPaddingLeft() - getPaddingRight()) / columns;
        // One add cell only when adding is allowed and there is room: 9 items with maxCount 9 give
        // 9 cells and no add cell.
        int cells = entities.size() + (allowAdd && entities.size() < maxCount ? 1 : 0);
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            // Starts a new row every columns cells; i = 0 always starts one, so row is set before
            // use.
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row);
            }
            // The items fill the first cells and the add cell comes last.
            row.addView(i < entities.size() ? itemView(entities.get(i)) : addView(), new LayoutParams(size, size));
        }
    }

    private ImageView itemView(VideoPicUploadEntity entity) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(entity.file_type == 1 ? Color.rgb(0x33, 0x33, 0x33) : Color.rgb(0xEE, 0xEE, 0xEE));
        // The local path is preferred, with pre_url as the fallback.
        String url = !TextUtils.isEmpty(entity.pic_local_path) ? entity.pic_local_path : entity.pre_url;
        // Only pictures get an image loaded; a video cell shows just its dark background.
        if (!TextUtils.isEmpty(url) && entity.file_type != 1) {
            ImageLoadManager.loadImage(getContext(), url, image);
        }
        image.setOnClickListener(v -> {
            // Removes this item, marks which kind was removed, then redraws and notifies.
            entities.remove(entity);
            if (entity.file_type == 1) {
                isAddDeleVideo = true;
            } else {
                isDeletePic = true;
            }
            changed();
        });
        return image;
    }

    private FrameLayout addView() {
        FrameLayout add = new FrameLayout(getContext());
        add.setBackgroundColor(Color.rgb(0xF5, 0xF5, 0xF5));
        TextView plus = new TextView(getContext());
        plus.setText("+");
        plus.setTextSize(28);
        plus.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        add.addView(plus, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        add.setOnClickListener(v -> {
            // Before initView there is no Activity, and the tap does nothing.
            if (activity != null) {
                TakePhotoManager.getInstance().phoneAlbum(activity);
            }
        });
        return add;
    }

    /** Stops telling the screen of uploads that end after it is gone. */
    public void unRegisterReceiver() {
        released = true;
    }
}
