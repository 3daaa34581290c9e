/*
 * Turns touches on the attached view into two triggers that each call access$19300 and then
 * access$19400: a short tap, or a vertical drag. The down event stores the start point and time
 * that later events are measured from.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 触摸监听：轻点或纵向滑动超过阈值时调用页面的处理方法
 */
class NativeChatDetailActivity$4 implements View.OnTouchListener {
    final NativeChatDetailActivity this$0;
    float downX;
    float downY;
    double downTime;

    NativeChatDetailActivity$4(NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
        this.downX = 0.0F;
        this.downY = 0.0F;
        this.downTime = 0.0;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        AppMethodBeat.i(18568);
        // The codes are MotionEvent's: 0 is down, 1 is up and 2 is move. Any other action returns
        // false.
        switch (event.getAction()) {
            case 0:
                this.downX = event.getX();
                this.downY = event.getY();
                this.downTime = System.currentTimeMillis();
                break;
            case 1:
                float dx = Math.abs(event.getX() - this.downX);
                float dy = Math.abs(event.getY() - this.downY);
                double moveTime = System.currentTimeMillis() - this.downTime;
                // A tap needs under 50 px of travel on both axes and under 200 ms. For example, a
                // down at (100,200) and an up at (130,230) after 150 ms counts as a tap. Only this
                // branch returns true, which consumes the up event.
                if (dx < 50.0F && dy < 50.0F && moveTime < 200.0) {
                    NativeChatDetailActivity.access$19300(this.this$0);
                    NativeChatDetailActivity.access$19400(this.this$0);
                    AppMethodBeat.o(18568);
                    return true;
                }
                break;
            case 2:
                float ydiff = Math.abs(event.getY() - this.downY);
                // Only vertical travel counts here, and the two calls repeat on every move event
                // past 50 px.
                if (ydiff > 50.0F) {
                    NativeChatDetailActivity.access$19300(this.this$0);
                    NativeChatDetailActivity.access$19400(this.this$0);
                }
                break;
            default:
                break;
        }
        AppMethodBeat.o(18568);
        return false;
    }
}
