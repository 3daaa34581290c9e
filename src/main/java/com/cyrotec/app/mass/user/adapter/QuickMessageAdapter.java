/*
 * Backs a ListView of saved quick-reply messages that is read from UserAuthPrefrences. In edit
 * mode each row shows a delete icon. Tapping it asks for confirmation and then sends a delete
 * request for that message's id. On success the server's remaining list is saved on an io thread,
 * and the overridden notifyDataSetChanged reloads the store on an io thread before it redraws on
 * the main thread. As a result the rows always show the stored list, not the server response
 * directly.
 */
package com.cyrotec.app.mass.user.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.UserAuthPrefrences;
import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.mass.user.apiEntity.QuickMessageEntity;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuickMessageAdapter extends BaseAdapter {

    Context context;
    /**
     * One list instance is kept for the adapter's whole life and refilled in place on each reload,
     * so it must be non-null from the first load onward.
     */
    ArrayList<QuickMessageEntity> messages;
    @Nullable
    private ViewHolder holder;
    private boolean editMode;

    public QuickMessageAdapter(Context context) {
        AppMethodBeat.i(20278);
        this.context = context;
        // The first load runs on the constructing thread. Later loads go through
        // notifyDataSetChanged.
        messages = UserAuthPrefrences.getInstance().getQuickMessages();
        editMode = false;
        AppMethodBeat.o(20278);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(20279);
        int size = messages.size();
        AppMethodBeat.o(20279);
        return size;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(20280);
        Object o = messages.get(position);
        AppMethodBeat.o(20280);
        return o;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id moves to a different message after a deletion.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AppMethodBeat.i(20281);
        // A recycled view reuses the holder stored in its tag, and only a new inflation does the
        // view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_quick_message, null);
            holder = new ViewHolder();
            holder.deleteView = convertView.findViewById(R.id.iv_del);
            holder.messageView = convertView.findViewById(R.id.tv_quick_message);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (editMode) {
            holder.deleteView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }
        final QuickMessageEntity message = messages.get(position);
        // The message's toString is used as its display text.
        holder.messageView.setText(message.toString());
        // The listener is rebound on every getView with this row's message, so a recycled view
        // deletes the message it now shows.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(20343);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A fast second tap returns early, with the exit calls balanced.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    AppMethodBeat.o(20343);
                    return;
                }
                LocalLog.log(v);
                // Cancel only closes the dialog, and nothing is sent or changed.
                new AlertDialog.Builder(context).setMessage(UserApp.getInstance().getString(R.string.del_quick_message_tip))
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppMethodBeat.i(20359);
                                // The message bound to this row is used, so a list that changed
                                // meanwhile cannot change the target.
                                API.fetch(new NativeChatApi.QuickMessageDelRequest(message.getMsg_id()), new APICallback() {

                                    @Override
                                    public void completedResponse(IAPIRequest request, IAPIResponse response) {
                                        AppMethodBeat.i(32829);
                                        // On a status error the stored list and the view stay as
                                        // they were.
                                        if (response.isStatusError()) {
                                            AppMethodBeat.o(32829);
                                            return;
                                        }
                                        NativeChatApi.QuickMessageDelResponse res = (NativeChatApi.QuickMessageDelResponse) response;
                                        // Store the remaining messages off the main thread, then refresh the list
                                        Observable.just(null).map(o -> {
                                            AppMethodBeat.i(20461);
                                            // A null remaining list is saved as an empty list, so
                                            // the reload that follows shows no messages.
                                            if (res.res != null) {
                                                UserAuthPrefrences.getInstance().saveQuickMessages(res.res);
                                            } else {
                                                UserAuthPrefrences.getInstance().saveQuickMessages(new ArrayList<QuickMessageEntity>());
                                            }
                                            AppMethodBeat.o(20461);
                                            return null;
                                        }).subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(o -> {
                                                    AppMethodBeat.i(20296);
                                                    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/adapter/QuickMessageAdapter$1$1$1$$Lambda$2", "rx");
                                                    // This goes to the overridden notifyDataSetChanged,
                                                    // which reads back the list that was just saved.
                                                    QuickMessageAdapter.this.notifyDataSetChanged();
                                                    AppMethodBeat.o(20296);
                                                });
                                        AppMethodBeat.o(32829);
                                    }
                                }, v);
                                AppMethodBeat.o(20359);
                            }
                        }).create().show();
                NBSActionInstrumentation.onClickEventExit();
                AppMethodBeat.o(20343);
            }
        });
        AppMethodBeat.o(20281);
        return convertView;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * The delete icons change only after the async reload finishes, because this also reloads the
     * store.
     */
    public void setEditMode(boolean editMode) {
        AppMethodBeat.i(20282);
        this.editMode = editMode;
        notifyDataSetChanged();
        AppMethodBeat.o(20282);
    }

    // Reloads the stored quick messages on an io thread before refreshing the list
    @Override
    public void notifyDataSetChanged() {
        AppMethodBeat.i(20283);
        // The store is read on an io thread, and the list is swapped on the main thread, where the
        // ListView reads it through getCount and getView.
        Observable.just(null).map(o -> {
            AppMethodBeat.i(20402);
            ArrayList<QuickMessageEntity> loaded = UserAuthPrefrences.getInstance().getQuickMessages();
            AppMethodBeat.o(20402);
            return loaded;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(loaded -> {
            AppMethodBeat.i(20338);
            ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/adapter/QuickMessageAdapter$$Lambda$2", "rx");
            messages.clear();
            messages.addAll(loaded);
            // Calling super here does the redraw. Calling this class's override again would start
            // another reload instead.
            super.notifyDataSetChanged();
            AppMethodBeat.o(20338);
        });
        AppMethodBeat.o(20283);

    }

    /**
     * Stored as the row's tag, so each recycled row keeps its own view references.
     */
    private static class ViewHolder {
        @Nullable
        public ImageView deleteView;
        @Nullable
        public TextView messageView;
    }
}
