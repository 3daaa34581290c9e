/*
 * Marks a batch of messages read on a worker thread: for each PollingMsg it records the id in
 * markedIds and passes the id as a string to the DAO's markRead, one call per message. The list
 * must hold PollingMsg objects or the loop's cast fails, the result is always null, and
 * post-execution only forwards to the base method.
 */
package com.cyrotec.app.mass.user.fragment;

import android.os.AsyncTask;

import com.cyrotec.app.push.dao.IPollingMsgDao;
import com.cyrotec.app.push.entity.PollingMsg;
import com.cyrotec.app.util.ImplFactory;

import java.util.ArrayList;
import java.util.List;

class NewsSystemFragment$4 extends AsyncTask<Void, Void, Void> {
    final  NewsSystemFragment fragment;
    final  List messages;
    List<Long> markedIds;

    NewsSystemFragment$4(NewsSystemFragment fragment, List messages) {
        this.fragment = fragment;
        this.messages = messages;

        markedIds = new ArrayList<>();
    }

    protected Void doInBackground(Void... params) {
        for (PollingMsg msg : (List<PollingMsg>) messages) {
            markedIds.add(msg.getMessageId());

            ImplFactory.getImpl(IPollingMsgDao.class)
                    .markRead(String.valueOf(msg.getMessageId()));
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        onMarked(result);
    }

    protected void onMarked(Void result) {
        super.onPostExecute(result);
    }
}
