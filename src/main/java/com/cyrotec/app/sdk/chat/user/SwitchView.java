/*
 * Shows a labeled on/off row inflated from a layout: a text label plus a Switch whose touches are
 * forwarded to an optional listener. The stored on flag changes only through setSwitch; tapping
 * toggles the widget itself but not the flag, so isOn reports the last value passed to setSwitch,
 * which may differ from what the widget shows.
 */
package com.cyrotec.app.sdk.chat.user;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class SwitchView extends LinearLayout implements View.OnTouchListener {

    /**
     * The callback receives the row itself, so one listener can serve several rows and tell them
     * apart.
     */
    public interface SWitchListener {
        void onSwitchClicked(SwitchView switchView);
    }

    private TextView nameView;
    private Switch switchWidget;
    private SWitchListener switchListener;
    /**
     * Holds the value last passed to setSwitch; touches never change it.
     */
    private boolean on;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root attaches the layout's children here, which lets the
        // following findViewById calls find them.
        LayoutInflater.from(context).inflate(R.layout.layout_item_switch, this);
        nameView = findViewById(R.id.tv_switch_name);
        switchWidget = findViewById(R.id.sw);
        switchWidget.setOnTouchListener(this);
    }

    public void setSwitchName(String name) {
        // A null or empty name is ignored, so the previous label stays.
        if (nameView != null && !TextUtils.isEmpty(name)) {
            nameView.setText(name);
        }
    }

    public void setSwitch(boolean on) {
        this.on = on;
        if (switchWidget != null) {
            switchWidget.setChecked(on);
        }
    }

    public boolean isOn() {
        return on;
    }

    /**
     * This runs for every touch event (down, move, up), but the listener is called only on up, so
     * one tap calls it once. Returning false lets the Switch still handle the touch and toggle itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (switchListener != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            switchListener.onSwitchClicked(this);
        }
        return false;
    }

    public void setSWitchListener(SWitchListener switchListener) {
        this.switchListener = switchListener;
    }
}
