/*
 * Bottom-anchored, full-width dialog shown when chat text looks like a phone number, offering
 * dial, copy and cancel. Each button tap is debounced and logged, then recorded as a
 * "chat_text_phone_number" event with its operation name and handed to the NativeChatDialogClick
 * listener. Dialing, copying and closing are left to that listener, which the caller supplies
 * through setListener.
 */
package com.cyrotec.app.mass.user.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * 聊天搜号是电话号码弹出的提示框
 *
 */
@NBSInstrumented
public class MessageNumberPromptDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView hintView, dialButton, copyButton, cancelButton;
    /**
     * The number shown in the hint text; it is set once in the constructor.
     */
    private String number;
    @Nullable
    public NativeChatDialogClick listener;

    public void setListener(NativeChatDialogClick listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped, keyed by this dialog's hash code and the tapped view.
        if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
            return;
        }
        LocalLog.log(v);
        switch (v.getId()) {
            case R.id.tv_native_chat_dial:
                StatServiceUtil.trackEvent("chat_text_phone_number", "operation", "dial");
                listener.onDial(v);
                break;
            case R.id.tv_native_chat_copy_number:
                StatServiceUtil.trackEvent("chat_text_phone_number", "operation", "copy");
                listener.onCopy(v);
                break;
            case R.id.tv_native_chat_cancle:
                StatServiceUtil.trackEvent("chat_text_phone_number", "operation", "cancel");
                listener.onCancel(v);
                break;
        }

    }

    public interface NativeChatDialogClick {
        void onDial(View v);

        void onCopy(View v);

        void onCancel(View v);
    }

    public MessageNumberPromptDialog(Context context, String number) {
        super(context, R.style.ymt_dialog_fullscreen);
        this.context = context;
        this.number = number;
        // Bottom gravity is set in the constructor, so the dialog appears anchored to the bottom
        // edge.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate so the window spans the full width and is only as tall as
        // its content.
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.message_number_prompt_dialog);
        bindViews();
    }

    private void bindViews() {
        hintView = (TextView) findViewById(R.id.tv_native_chat_hint);
        hintView.setEnabled(false);
        dialButton = (TextView) findViewById(R.id.tv_native_chat_dial);
        copyButton = (TextView) findViewById(R.id.tv_native_chat_copy_number);
        cancelButton = (TextView) findViewById(R.id.tv_native_chat_cancle);
        // The number is prefixed to the prompt text, so the number the dialog was built with
        // appears first.
        hintView.setText(number + "可能是一个电话号码，你可以");
        // All three buttons share this dialog's onClick, which dispatches on the view id.
        dialButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

}
