/*
 * A bottom-sheet popup that lets the user start a video or audio call to one peer. The constructor
 * stores the peer data, and createPopup() must run before toggleShow() to build the PopupWindow
 * and the Panel; until then toggleShow() does nothing. The video and audio rows hand the stored
 * target id, name and extra to PluginWorkHelper.goRtc() with their own request code and then close
 * the popup. Tapping the backdrop or cancel also closes it, and every dismissal closes the panel
 * and then notifies the optional outside listener.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.Panel;

/**
 * 选择聊天类型的pop
 */
public class SelectRtcChatTypePop {

    /**
     * Request codes passed to goRtc(), so a result can be matched to the call type that was
     * chosen.
     */
    public static final int audioRequestCode = 3769;
    public static final int videoRequestCode = 5873;
    private Context context;

    @Nullable
    PopupWindow popupWindow;
    @Nullable
    PopupWindow.OnDismissListener dismissListener;
    Panel panel;

    /**
     * Peer data passed unchanged to goRtc() on either choice; the name and extra may be null.
     */
    long targetId;
    @Nullable
    String peerName;
    @Nullable
    String peerExtra;

    /**
     * Shows the popup at the bottom of the window holding the given view, or hides it if it is
     * showing, and opens the panel with animation each time the popup is shown.
     */
    public void toggleShow(View view) {
        if (popupWindow == null) {
            return;
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            popupWindow.update();
            panel.setOpen(true, true);
        }
    }

    /**
     * Called from the popup's own dismiss handler after the panel has been told to close, so the
     * listener sees every dismissal, whatever its cause.
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        dismissListener = listener;
    }

    public SelectRtcChatTypePop(Context context, long targetId, @Nullable String peerName, @Nullable String peerExtra) {
        this.context = context;
        this.targetId = targetId;
        this.peerName = peerName;
        this.peerExtra = peerExtra;
    }

    /**
     * Builds the popup once from the layout and wires every click target; calling it again
     * replaces both the popup and the panel.
     */
    public void createPopup() {

        View view = View.inflate(context,R.layout.view_panel_bottom_rtc_type,null);
        LinearLayout videoTypeLayout = view.findViewById(R.id.ll_chat_type_video);
        LinearLayout audioTypeLayout = view.findViewById(R.id.ll_chat_type_audio);
        TextView cancelText = view.findViewById(R.id.tv_chat_type_cancel);

        //布局点击隐藏pop
        FrameLayout flRoot = view.findViewById(R.id.fl_root);
        flRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hashCode() here is the anonymous listener's own hash, so each click target is
                // debounced separately; when XClickUtil reports a fast repeat click, the tap is
                // ignored.
                if (XClickUtil.isFastDoubleClick(hashCode(),v)) {
                    return;
                }
                dismissPopup();

            }
        });

        videoTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(hashCode(),v)) {
                    return;
                }
                PluginWorkHelper.goRtc(15,targetId,peerName,peerExtra,videoRequestCode);
                dismissPopup();
            }
        });

        audioTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(hashCode(),v)) {
                    return;
                }
                PluginWorkHelper.goRtc(14,targetId,peerName,peerExtra,audioRequestCode);
                dismissPopup();
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(hashCode(),v)) {
                    return;
                }
                dismissPopup();
            }
        });


        // 获取Panel
        panel = (Panel) view.findViewById(R.id.specification_drawer);
        // When the panel finishes closing, for example through its own gesture, the whole popup is
        // dismissed as well, so no dimmed backdrop is left empty.
        panel.setOnPanelListener(new Panel.OnPanelListener() {
            @Override
            public void onPanelOpened(Panel panel) {
            }
            @Override
            public void onPanelClosed(Panel panel) {
                popupWindow.dismiss();
            }
        });

        //把这个view变成一个popwindow，第二个参数是width，第三个是height
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        // ARGB colour with alpha 0x4D (about 30%), which dims the screen behind the sheet.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4D000000")));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Keeps the panel in step with the popup, whether the popup was closed from code
                // or by a touch outside it.
                panel.setOpen(false, true);
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    /**
     * Null check lets a click handler call this safely even if the popup was never built.
     */
    final void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
