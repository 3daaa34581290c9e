/*
 * Builds a full-screen popup that shows one picture enlarged, with an optional watermark and
 * delete button. The constructor does all the setup: it inflates the layout, loads the image from
 * a URL, a drawable resource id or a local file, and wires the clicks. togglePopup then shows or
 * hides the prepared window. Tapping the picture just closes it, while tapping delete closes it
 * and reports the constructor's position to the listener.
 */
package com.cyrotec.app.mass.user.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.image.util.BitmapUtil;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.DisplayUtil;

/**
 * 点击图片弹出一个popwindow显示一张大图
 */
public class ShowBigBitmapPopPublish {

    /**
     * Created once in the constructor and shared by both click handlers and togglePopup.
     */
    PopupWindow popupWindow;
    private View rootView;
    private ImageView bigImageView;
    private LinearLayout deleteLayout;
    private TextView deleteTextView;
    private Context context;
    private ImageView watermarkView;

    /**
     * Uses the application context for inflation and image loading.
     */
    public ShowBigBitmapPopPublish(String path) {
        this(path, 0, null, UserApp.getApp(), false);
    }

    /**
     * Same as the full constructor, with the application context and no watermark.
     */
    public ShowBigBitmapPopPublish(String path, final int position, final RefreshGvListener listener) {
        this(path, position, listener, UserApp.getApp(), false);
    }

    /**
     * @param position 删除的第position张图
     * @param listener 刷新gridview的接口
     * @param isYmt    是否显示水印
     */
    public ShowBigBitmapPopPublish(String path, final int position, final RefreshGvListener listener, Context context, boolean isYmt) {

        // These screen-based bounds are used only when decoding a local file below.
        int width = DisplayUtil.getScreenWidth() - 50;
        int height = DisplayUtil.getScreenHeight() - 50;

        if (context != null) {
            this.context = context;
        }
        rootView = LayoutInflater.from(this.context).inflate(R.layout.view_big_bitmap_publish, null);
        bigImageView = (ImageView) rootView.findViewById(R.id.iv_big_bitmap);
        deleteTextView = (TextView) rootView.findViewById(R.id.tv_del_img);
        deleteLayout = (LinearLayout) rootView.findViewById(R.id.ll_del_pic);
        watermarkView = (ImageView) rootView.findViewById(R.id.iv_ymt_watermark);
        if (isYmt) {
            watermarkView.setVisibility(View.VISIBLE);
        } else {
            watermarkView.setVisibility(View.GONE);
        }

        // The delete control is made visible only when there is a listener to handle the deletion;
        // otherwise it keeps the visibility set in the layout.
        if (listener != null) {
            deleteLayout.setVisibility(View.VISIBLE);
        }

        // Any path starting with "http", https included, is loaded remotely. Numeric text such as
        // "123" is used as a drawable resource id. Any other text, such as a file path, fails
        // parseInt and is decoded as a local bitmap.
        if (path.startsWith("http")) {
            ImageLoadManager.loadImage(context, path, bigImageView);
        } else {
            try {
                int drawableId = Integer.parseInt(path);
                bigImageView.setImageDrawable(context.getResources().getDrawable(drawableId));
            } catch (NumberFormatException e) {
                LocalLog.log(e,"com/ymt360/app/mass/user/util/ShowBigBitmapPopPublish");
                try {
                    Bitmap bitmap = BitmapUtil.decodeBitmap(path, height, width);
                    if (bitmap != null) {
                        bigImageView.setImageBitmap(bitmap);
                    }
                } catch (Throwable ee) {
                    LocalLog.log(ee,"com/ymt360/app/mass/user/util/ShowBigBitmapPopPublish");
                }
            }
        }

        // Focusable and sized to fill the screen, so the popup receives input while it is shown.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        deleteTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Rapid repeat taps are dropped. The early return still calls the exit hook so
                // that each enter call is paired with an exit.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user/util/ShowBigBitmapPopPublish$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Dismisses first and then notifies, so the caller refreshes after the popup is
                // gone. The position reported is the one captured at construction.
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onRefresh(position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        bigImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user/util/ShowBigBitmapPopPublish$2");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * If the window is already showing, this closes it. Otherwise it shows it with bottom gravity
     * in the window of the given view.
     */
    public void togglePopup(View view) {
        if (popupWindow == null) {
            return;
        }

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            popupWindow.update();
        }
    }

    //点击删除图片的接口
    public interface RefreshGvListener {
        /**
         * Called after a tap on delete, with the position that was given to the constructor.
         */
        void onRefresh(int position);
    }

}
