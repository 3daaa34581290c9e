/*
 * Shows a banner at the top of the screen with a peer's name, avatar and newest message, plus a
 * field for replying in place. The constructor and updateData both feed refreshContent, which
 * renders the last message and restarts a five-second auto-dismiss timer; show restarts that timer
 * as well. The timer closes the banner only while the reply field lacks focus, so typing keeps it
 * open. Sending passes the text and peer details to a sendMessage action route through
 * PluginWorkHelper.jump and then dismisses. dismiss is overridden to clear the field, its focus
 * and the timeout flag.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.CircleImageView;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.utils.StringUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class YmtMessagePopup extends PopupWindow {

    /**
     * Placed before every preview text written to messageView.
     */
    private final static String MESSAGE_PREFIX = "【本店回复】";

    private TextView messageView;
    private TextView nameView;
    private CircleImageView avatarView;
    private final Context context;
    /**
     * Volatile makes a list reference set by updateData visible across threads; refreshContent
     * reads only the list's last element.
     */
    private volatile List<YmtMessage> messages;

    /**
     * The pending auto-dismiss subscription; each scheduling cancels the previous one, so at most
     * one timer is live.
     */
    private Subscription dismissTimer;
    EditText input;
    String peerName;
    String peerAvatar;
    long customerId;
    /**
     * Set by the timer just before it dismisses, cleared again in dismiss, and checked by the
     * focus listener when the reply field loses focus.
     */
    boolean dismissedByTimeout;

    public YmtMessagePopup(Context context, long customerId, String peerName, String peerAvatar, List<YmtMessage> message) {
        // Full width and only as tall as its content; the window becomes focusable just below.
        super(View.inflate(context, R.layout.view_message_popup, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        this.customerId = customerId;
        this.peerName = peerName;
        this.peerAvatar = peerAvatar;
        this.messages = message;
        this.context = context;

        // Clipping keeps the banner inside the screen bounds.
        setClippingEnabled(true);

        // lay the popup out in screen coordinates
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                Field layoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                layoutInScreen.setAccessible(true);
                layoutInScreen.set(this, true);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/popup/YmtMessagePopup");
                e.printStackTrace();
            }
        }
        // Focusable, so the reply EditText can take keyboard input; the background is a fully
        // transparent colour.
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));
        bindViews(getContentView());
        // refreshContent also starts the auto-dismiss timer, so the countdown begins at
        // construction, even before show.
        refreshContent();
    }

    private void bindViews(final View contentView) {
        LinearLayout outerLayout = (LinearLayout) contentView.findViewById(R.id.ll_outer);
        outerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    return;
                }
                dismiss();
            }
        });
        final ImageView closeView = (ImageView) contentView.findViewById(R.id.iv_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    return;
                }
                dismiss();
            }
        });
        // The close icon stays hidden until the reply field gains focus.
        closeView.setVisibility(View.GONE);

        avatarView = (CircleImageView) contentView.findViewById(R.id.iv_avatar);
        nameView = (TextView) contentView.findViewById(R.id.tv_name);
        messageView = (TextView) contentView.findViewById(R.id.tv_message);
        input = (EditText) contentView.findViewById(R.id.et_msg);

        // The close icon is visible only while the reply field has focus; on losing focus, the
        // popup also dismisses if the timeout flag is set.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (dismissedByTimeout) {
                        dismiss();
                    }
                    closeView.setVisibility(View.GONE);
                } else {
                    closeView.setVisibility(View.VISIBLE);
                }
            }
        });

        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles and consumes only the IME send action; any other action returns false,
                // leaving default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String msg = input.getText().toString();
                    if (!TextUtils.isEmpty(msg)) {
                        try {
                            // The message text, peer name and avatar are URL-encoded as UTF-8 into
                            // query parameters, with message_type 1 and object_id 0 fixed; the
                            // popup closes only if encoding succeeds.
                            PluginWorkHelper.jump("ymtaction://com.cyrotec.app.mass.user/sendMessage?customer_id=" + customerId + "&message_content=" + URLEncoder.encode(msg, "utf-8") + "&message_type=1&peer_name=" + URLEncoder.encode(peerName, "utf-8") + "&peer_avatar=" + URLEncoder.encode(peerAvatar, "utf-8") + "&service_source=supply_quick_reply&object_id=0");
                            YmtMessagePopup.this.dismiss();
                        } catch (UnsupportedEncodingException e) {
                            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/popup/YmtMessagePopup");
                            e.printStackTrace();
                        }
                    } else {
                        // Empty input shows a toast and keeps the popup open, while still
                        // consuming the action.
                        ToastUtil.show("发送消息不能为空");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The view null checks cover calls made before bindViews has run. An empty peerName leaves the
     * shown name unchanged, while an empty avatar falls back to a bundled drawable.
     */
    private void refreshContent() {
        if (!TextUtils.isEmpty(peerName) && nameView != null) {
            nameView.setText(peerName);
        }
        if (avatarView != null) {
            if (!TextUtils.isEmpty(peerAvatar)) {
                ImageLoadManager.loadAvatar(context, peerAvatar, avatarView);
            } else {
                avatarView.setImageResource(R.drawable.aben);
            }
        }
        if (messageView != null && messages != null && !messages.isEmpty()) {
            // Only the newest message, the last list element, is previewed.
            YmtMessage lastMessage = messages.get(messages.size() - 1);

            // Content is classified by its suffix: .ogg and .jpg become bracketed labels after the
            // prefix, and empty content shows the prefix alone.
            if (TextUtils.isEmpty(lastMessage.getContent())) {
                messageView.setText(MESSAGE_PREFIX);
            } else if (lastMessage.getContent().endsWith(".ogg")) {
                messageView.setText(MESSAGE_PREFIX + "[语音消息]");
            } else if (lastMessage.getContent().endsWith(".jpg")) {
                messageView.setText(MESSAGE_PREFIX + "[图片]");
            } else {
                String content = lastMessage.getContent();
                // Text containing yp is treated as tagged. The first match of group 0, used as a
                // regular expression by replaceFirst, is replaced by group 2 in brackets. Any
                // exception, such as fewer than three groups, falls back to the raw content.
                if (content != null && content.contains("yp")) {
                    ArrayList<String> list = StringUtil.extractTagGroups(content);
                    if (list != null && list.size() > 0) {
                        try {
                            messageView.setText(MESSAGE_PREFIX + content.replaceFirst(list.get(0), "[" + list.get(2) + "]"));
                        } catch (Exception e) {
                            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/popup/YmtMessagePopup");
                            messageView.setText(MESSAGE_PREFIX + content);
                        }
                    }
                } else {
                    messageView.setText(MESSAGE_PREFIX + content);
                }
            }
        }

        // Every refresh restarts the five-second countdown, so each new message keeps the banner
        // up longer.
        scheduleAutoDismiss();
    }

    /**
     * 更新数据
     */
    public void updateData(long customerId, String peerName, String peerAvatar, List<YmtMessage> message) {
        // All four values are replaced before refreshContent, so both the display and any later
        // send use the new peer.
        this.customerId = customerId;
        this.peerName = peerName;
        this.peerAvatar = peerAvatar;
        this.messages = message;

        refreshContent();
    }

    public void show() {
        // Anchors to the current activity taken from the app, not to the constructor context, at
        // the top with zero offsets.
        showAtLocation(BaseYMTApp.getApp().getCurrentActivity().getWindow().getDecorView(), Gravity.TOP, 0, 0);
        update();

        // The content slides down from 500 pixels above its resting place over 400 ms, slowing as
        // it lands.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -500, 0);
        animation.setDuration(400);
        animation.setInterpolator(new DecelerateInterpolator());
        getContentView().findViewById(R.id.rl_content).startAnimation(animation);

        // Restarts the countdown so the five seconds run from the moment the banner appears.
        scheduleAutoDismiss();
    }

    private void scheduleAutoDismiss() {
        if (dismissTimer != null && !dismissTimer.isUnsubscribed()) {
            dismissTimer.unsubscribe();
        }
        // Fires once after five seconds on the main thread. If the reply field has focus, the
        // popup stays and no new timer starts, so it then closes only through user action.
        dismissTimer = Observable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (input != null && !input.isFocused()) {
                            dismissedByTimeout = true;
                            YmtMessagePopup.this.dismiss();
                        }
                    }
                });
    }

    @Override
    public void dismiss() {
        // After closing, the reply text and focus are cleared and the timeout flag reset, so a
        // reused instance shows an empty field.
        super.dismiss();
        if (input != null) {
            input.setText("");
            input.clearFocus();
            dismissedByTimeout = false;
        }
    }
}
