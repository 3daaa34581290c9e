/*
 * Handles the result of a photo or video pick. For any of four request codes with a result other
 * than cancelled, it picks a compression level and runs TakePhotoManager's result handler on an io
 * thread. Back on the main thread, it uploads each image through the provider on an AsyncTask and
 * each video directly, or shows a failure toast when nothing came back. A provider with a non-null
 * container Activity is required; without one the result is dropped.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.action;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.entity.VideoPicUploadEntity;
import com.cyrotec.app.plugin.common.manager.TakePhotoManager;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;
import com.cyrotec.app.util.ToastUtil;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BasePhotoAction extends BaseAction {

    private static final int REQUEST_CODE_PICK_1111 = 1111;
    private static final int REQUEST_CODE_PICK_2222 = 2222;
    private static final int REQUEST_CODE_PICK_9877 = 9877;
    private static final int REQUEST_CODE_PICK_9881 = 9881;

    BasePhotoAction(String actionName) {
        super(actionName);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code falls to the empty default and is ignored.
        switch (requestCode) {
            case REQUEST_CODE_PICK_1111:
            case REQUEST_CODE_PICK_2222:
            case REQUEST_CODE_PICK_9877:
            case REQUEST_CODE_PICK_9881: {
                // A cancelled pick does nothing.
                if (resultCode == Activity.RESULT_CANCELED) {
                    return;
                }
                // 4 is the default compress level; a "keep_original" extra set to true lowers it
                // to 0. With no Intent the level stays 4 and nothing is written back.
                int level = 4;
                if (data != null) {
                    boolean keepOriginal = data.getBooleanExtra("keep_original", false);
                    if (keepOriginal) {
                        level = 0;
                    }
                    // The level is also stored on the Intent as "compress_level", so the same
                    // Intent handed to handlerPicPickResult carries it.
                    data.putExtra("compress_level", level);
                }

                final IActionProvider provider = getProvider();
                if (provider != null && provider.getContainer() != null) {
                    // Copied into a final local so the lambda can capture it.
                    final int finalLevel = level;
                    Observable.just("photo")
                            .subscribeOn(Schedulers.io())
                            .map(arg -> TakePhotoManager.getInstance().handlerPicPickResult(finalLevel, requestCode, data, provider.getContainer(), null))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(results -> {
                                ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/ymtinternal/action/BasePhotoAction$$Lambda$2", "rx");
                                // A null or empty result list means processing failed and leads to
                                // the toast below.
                                if (results != null && results.size() != 0) {
                                    for (final VideoPicUploadEntity entity : results) {
                                        // file_type 0 is handled as an image and 1 as a video; any
                                        // other value is skipped.
                                        if (entity.getFile_type() == 0) {
                                            // 图片
                                            new AsyncTask<Void, Void, Void>() {
                                                @Override
                                                protected Void doInBackground(Void... params) {
                                                    ThreadMonitor.preRunAction("com/cyrotec/app/sdk/chat/user/ymtinternal/action/BasePhotoAction$1", "AsyncTask");
                                                    String uri = entity.getPre_url();
                                                    // keep_original is read again from the Intent and
                                                    // passed as ignoreZip; fromCamera is always true
                                                    // here.
                                                    boolean keepOriginal = data != null && data.getBooleanExtra("keep_original", false);
                                                    provider.uploadImgFile(uri, true, keepOriginal);
                                                    return null;
                                                }
                                            }.execute();
                                        } else if (entity.getFile_type() == 1) {
                                            // 视频上传
                                            if (!TextUtils.isEmpty(entity.getPre_url())) {
                                                // Videos with an empty pre_url are skipped. The
                                                // duration label is the number followed by 秒, with 0
                                                // raised to 1: a duration of 0 gives "1秒" and 12
                                                // gives "12秒".
                                                provider.uploadVideo(entity.getPre_url(), entity.getPic_local_path(), (entity.getDuration() == 0 ? 1 : entity.getDuration()) + "秒");
                                            }
                                        }
                                    }
                                } else {
                                    // fail
                                    ToastUtil.show(YmtPluginApp.getInstance().getString(R.string.pic_compress_fail));
                                }
                            });
                }
            }
            break;
            default: {
                // ignored
            }
        }
    }
}
