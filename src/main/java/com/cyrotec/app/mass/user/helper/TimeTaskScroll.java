/*
 * A TimerTask that, on each tick, schedules a 5-pixel ListView scroll one second later. The scroll
 * goes through a Handler, so it runs on the thread that created the task, not on the timer thread.
 */
package com.cyrotec.app.mass.user.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.cyrotec.app.mass.user.viewEntity.TreasureCommentEntity;

import java.util.List;
import java.util.TimerTask;

public class TimeTaskScroll extends TimerTask {
    ListView listView;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            listView.smoothScrollBy(5, 0);
        }
    };

    public TimeTaskScroll(Context context, ListView lv, List<TreasureCommentEntity> commetList) {
        this.listView = lv;
    }

    @Override
    public void run() {
        Message message = handler.obtainMessage();
        handler.sendMessageDelayed(message, 1000);
    }
}
