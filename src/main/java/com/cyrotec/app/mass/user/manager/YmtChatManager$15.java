/*
 * Clears service-evaluation system tips for one customer. The background step deletes stored tips
 * of type "service_evaluate" and looks up the customer's dialog id. The UI-thread step then strips
 * that type from the manager's in-memory tip cache for that dialog and posts a chat UI refresh
 * event.
 */
package com.cyrotec.app.mass.user.manager;

import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.database.SysTipsDao;
import com.cyrotec.app.plugin.common.dao.ConversionOp;
import com.cyrotec.app.push.entity.ChatSysTipsEntity;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class YmtChatManager$15 extends AsyncTask {
    final YmtChatManager manager;

    /**
     * Boxed id passed unchanged to the dialog lookup; it is captured at construction, so later
     * changes on the manager do not affect this task.
     */
    final Long customerId;

    YmtChatManager$15(YmtChatManager ymtChatManager, Long l) {
        this.manager = ymtChatManager;
        this.customerId = l;

    }

    @Override
    @Nullable
    protected Object doInBackground(Object[] params) {
        AppMethodBeat.i(20180);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/YmtChatManager$15", "AsyncTask");
        // Only the type is passed, so this delete is not narrowed to the customer's dialog, while
        // the cache pruning below is.
        SysTipsDao.getInstance().deleteTipsByType("service_evaluate");
        // The dialog id returned here becomes the Object argument of onPostExecute and is cast
        // back to String there.
        String str = ConversionOp.getInstance().queryDialogIdByCustomerId(this.customerId, 0);
        AppMethodBeat.o(20180);
        return str;
    }

    @Override
    protected void onPostExecute(Object o) {
        AppMethodBeat.i(20181);
        super.onPostExecute(o);
        String dialogId = (String) o;
        // With no cache entry for the dialog, it returns before posting update_chat_ui, so no
        // refresh happens.
        if (this.manager.sysTipsCache.get(dialogId) == null) {
            AppMethodBeat.o(20181);
            return;
        }
        // Each cached dialog maps to a HashMap whose values are ArrayLists of ChatSysTipsEntity,
        // and every list is scanned.
        Iterator entryIterator = ((HashMap) this.manager.sysTipsCache.get(dialogId)).entrySet().iterator();
        while (entryIterator.hasNext()) {
            Iterator iterator = ((ArrayList) ((Map.Entry) entryIterator.next()).getValue()).iterator();
            for (; iterator.hasNext(); ) {
                if ("service_evaluate".equals(((ChatSysTipsEntity) iterator.next()).getType())) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking the list.
                    iterator.remove();
                }
            }
        }
        RxEvents.getInstance().post("update_chat_ui", "");
        AppMethodBeat.o(20181);
    }
}
