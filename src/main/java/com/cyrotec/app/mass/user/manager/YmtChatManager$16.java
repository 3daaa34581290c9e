/*
 * Removes "evaluate" system tips for the manager's current dialog, first from the database on a
 * background thread and then from the in-memory tip cache on the UI thread. Unlike the
 * service-evaluate task above, it posts no UI refresh event afterwards.
 */
package com.cyrotec.app.mass.user.manager;

import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.database.SysTipsDao;
import com.cyrotec.app.push.entity.ChatSysTipsEntity;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class YmtChatManager$16 extends AsyncTask {
    final YmtChatManager manager;

    YmtChatManager$16(YmtChatManager ymtChatManager) {
        this.manager = ymtChatManager;

    }

    @Override
    @Nullable
    protected Object doInBackground(Object[] params) {
        AppMethodBeat.i(20046);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/YmtChatManager$16", "AsyncTask");
        // The dialog id is turned into text by string concatenation before the delete, whatever
        // its declared type.
        SysTipsDao.getInstance().deleteTipsByTypeAndDialog("evaluate", "" + this.manager.currentDialogId);
        AppMethodBeat.o(20046);
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        AppMethodBeat.i(20047);
        super.onPostExecute(o);
        // currentDialogId is read at post time, not captured at construction, so the cache entry
        // pruned belongs to whichever dialog is current when the task finishes.
        if (this.manager.sysTipsCache.get(this.manager.currentDialogId) != null) {
            Iterator entryIterator = ((HashMap) this.manager.sysTipsCache.get(this.manager.currentDialogId)).entrySet().iterator();
            while (entryIterator.hasNext()) {
                Iterator iterator = ((ArrayList) ((Map.Entry) entryIterator.next()).getValue()).iterator();
                for (; iterator.hasNext(); ) {
                    // Matching is exact, so tips of type "service_evaluate" stay in the cache.
                    if ("evaluate".equals(((ChatSysTipsEntity) iterator.next()).getType())) {
                        iterator.remove();
                    }
                }
            }
            AppMethodBeat.o(20047);
            return;
        }
        AppMethodBeat.o(20047);
    }
}
