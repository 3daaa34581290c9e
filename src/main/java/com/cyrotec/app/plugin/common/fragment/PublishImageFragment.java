package com.cyrotec.app.plugin.common.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.plugin.common.api.PublishPictureUploadApi;
import com.cyrotec.app.plugin.common.entity.PicNameEntity;
import com.cyrotec.app.plugin.common.manager.TakePhotoManager;
import com.cyrotec.app.plugin.common.view.ChooseTakePictureMethodDialogNewStyle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a post: a row of picked pictures and an add button (arg add_pic_img_id) that asks
 * for the camera or the gallery. The screen hands the picker's result on to onActivityResult; each
 * picture is uploaded at once, and its stored name is listed once the upload ends.
 */
public class PublishImageFragment extends Fragment {
    /**
     * Only finished uploads are listed here; pictures still uploading are counted in uploading,
     * and the limit counts both.
     */
    private final List<PicNameEntity> fileNames = new ArrayList<>();
    private int uploading;
    private LinearLayout row;

    /** maxCount pictures at most; multiSelect, showCamera and showAlbum shape the picker. */
    public static Bundle getBundle2Me(Context context, int maxCount, boolean multiSelect, boolean showCamera, boolean showAlbum) {
        // add_pic_img_id is not put here; the caller must add it, or getInt in onCreateView yields
        // 0.
        Bundle bundle = new Bundle();
        bundle.putInt("max_count", maxCount);
        bundle.putBoolean("multi_select", multiSelect);
        bundle.putBoolean("show_camera", showCamera);
        bundle.putBoolean("show_album", showAlbum);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        row = new LinearLayout(getActivity());
        ImageView add = new ImageView(getActivity());
        add.setImageResource(getArguments().getInt("add_pic_img_id"));
        add.setOnClickListener(v -> {
            Bundle args = getArguments();
            // Pending uploads count too: with max_count 9, 7 listed and 2 uploading, the picker
            // does not open.
            if (fileNames.size() + uploading < args.getInt("max_count")) {
                new ChooseTakePictureMethodDialogNewStyle(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                        args.getInt("max_count"), args.getBoolean("multi_select"), args.getBoolean("show_camera"),
                        args.getBoolean("show_album")).show();
            }
        });
        row.addView(add);
        return row;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Several pictures from the gallery come as clip data; each is taken as its own result.
        if (requestCode == TakePhotoManager.REQUEST_PICK_PHOTO && data != null && data.getData() == null && data.getClipData() != null) {
            // Stops at the limit, and further clip items are dropped. Each item comes back with
            // its URI as data, so it takes the single-result path below.
            for (int i = 0; i < data.getClipData().getItemCount() && fileNames.size() + uploading < getArguments().getInt("max_count"); i++) {
                onActivityResult(requestCode, resultCode, new Intent().setData(data.getClipData().getItemAt(i).getUri()));
            }
            return;
        }
        File file = TakePhotoManager.getInstance().handlerTakePhoto(requestCode, data, getActivity());
        if (file == null) {
            return;
        }
        ImageView picture = new ImageView(getActivity());
        picture.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        // Inserted before the last child, so the add button stays last.
        row.addView(picture, row.getChildCount() - 1);
        PublishPictureUploadApi.PublishPictureUploadRequest request = new PublishPictureUploadApi.PublishPictureUploadRequest();
        request.picFilePath = file.getAbsolutePath();
        // Counted before the request goes out, so the decrement in the reply always has its
        // increment.
        uploading++;
        API.fetch(request, new APICallback<PublishPictureUploadApi.PublishPictureUploadResponse>() {
            @Override
            public void completedResponse(IAPIRequest apiRequest, IAPIResponse response) {
                // Decremented on every reply, failed or not, so confirm() turns true either way.
                uploading--;
                PublishPictureUploadApi.PublishPictureUploadResponse uploaded = (PublishPictureUploadApi.PublishPictureUploadResponse) response;
                if (uploaded != null && !uploaded.isStatusError()) {
                    PicNameEntity name = new PicNameEntity();
                    name.filename = uploaded.filekey;
                    fileNames.add(name);
                } else {
                    // A failed picture leaves the row and adds no name.
                    row.removeView(picture);
                }
            }
        });
    }

    /** Whether no upload is still running. */
    public boolean confirm() {
        // Also true when nothing was picked.
        return uploading == 0;
    }

    public List<PicNameEntity> getFileNameList() {
        // The live list, not a copy.
        return fileNames;
    }

    /** The videos picked to go with the pictures: this picker takes pictures only. */
    public List<String> getVideoPath() {
        // Null, not an empty list.
        return null;
    }

    /** Drops the pictures; with refresh the row is redrawn at once. */
    public void clearPicGridView(boolean refresh) {
        // uploading is left alone: an upload still running adds its name after the clear.
        fileNames.clear();
        if (row != null && row.getChildCount() > 1) {
            // Removes all but the add button: 4 children leave 1.
            row.removeViews(0, row.getChildCount() - 1);
            if (refresh) {
                row.invalidate();
            }
        }
    }
}
