/*
 * Pressed-state styling for a third popup option TextView: ACTION_DOWN switches its background to
 * R.color.color_2b2b2b, and ACTION_UP switches it back to R.color.color_191919.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;

class NativeChatMessageListAdapter$26 implements View.OnTouchListener {
    final NativeChatMessageListAdapter adapter;
    final TextView textView;

    NativeChatMessageListAdapter$26(NativeChatMessageListAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                textView.setBackground(adapter.context.getResources().getDrawable(R.color.color_2b2b2b));
                break;
            case MotionEvent.ACTION_UP:
                textView.setBackground(adapter.context.getResources().getDrawable(R.color.color_191919));
                break;
        }
        // false keeps the event flowing to the view, so its click listener still runs.
        return false;
    }
}
