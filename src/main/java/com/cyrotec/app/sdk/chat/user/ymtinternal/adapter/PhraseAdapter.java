/*
 * Backs the chat page's quick-phrase list with an adapter-owned list that addAll appends to and
 * addPhrase prepends to. Each row's delete icon opens a confirmation dialog. On confirm it sends
 * DelPhraseRequest, and after a successful response it removes the entity with the same id and
 * refreshes. The optional progress listener is told when that request starts and when it ends, on
 * success or failure. getEntities returns the live list, so outside edits show on the next
 * refresh.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.plugin.common.ui.dialog.YMTDialogUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.api.NativeChatUserApi;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.PhraseEntity;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;

/**
 * 聊天页快捷短语列表
 */

public class PhraseAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Created once in the constructor and never reassigned; every change goes through this one
     * list.
     */
    final List<PhraseEntity> entities;

    /**
     * Optional; each call site checks for null before using it.
     */
    OnPhraseProgressListener progressListener;

    public PhraseAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when an entry is removed or a phrase is inserted at the
        // front.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PhraseEntity entity = entities.get(position);
        ViewHolder holder;
        // A recycled row keeps its holder in the view tag, so child views are looked up only when
        // a row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_phrase_message, parent, false);
            holder = new ViewHolder();
            holder.deleteView = (ImageView) convertView.findViewById(R.id.iv_del);
            holder.messageView = (TextView) convertView.findViewById(R.id.tv_quick_message);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (holder != null && holder.messageView != null) {
            // The phrase is rendered as HTML rather than plain text.
            holder.messageView.setText(Html.fromHtml(entities.get(position).phrase));
        }
        if (holder != null && holder.deleteView != null) {
            // The listener is replaced on every bind so the click acts on the entity currently
            // shown in this row, not on the row's earlier content.
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/sdk/chat/user/ymtinternal/adapter/PhraseAdapter$1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    try {
                        // The dialog is shown on the app's current activity rather than on the
                        // adapter's context.
                        YMTDialogUtil.createNormDialog(BaseYMTApp.getApp().getCurrentActivity(), "确定删除该快捷回复吗", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                                // Called before the request. Both the success and the failure
                                // callbacks call onProgressEnd, so a start is followed by an end
                                // once a response arrives.
                                if (progressListener != null) {
                                    progressListener.onProgressStart();
                                }
                                API.fetch(new NativeChatUserApi.DelPhraseRequest(entity.id), new APICallback<NativeChatUserApi.DelPhraseResponse>() {
                                    @Override
                                    public void completedResponse(IAPIRequest request, IAPIResponse response) {
                                        onDeleteResponse(request, (NativeChatUserApi.DelPhraseResponse) response);
                                    }

                                    public void onDeleteResponse(IAPIRequest request, NativeChatUserApi.DelPhraseResponse response) {
                                        if (progressListener != null) {
                                            progressListener.onProgressEnd();
                                        }
                                        // Removal matches by id rather than position because the
                                        // list may change while the request is in flight. Only the
                                        // first match is removed, and the list is refreshed even
                                        // when no entry matched.
                                        if (!response.isStatusError()) {
                                            for (Iterator<PhraseEntity> it = entities.iterator(); it.hasNext(); ) {
                                                PhraseEntity phraseEntity = it.next();
                                                if (phraseEntity.id == entity.id) {
                                                    StatServiceUtil.trackEvent(new String[]{"native_chat_page", "function", "删除快捷短语", "source", phraseEntity.phrase});
                                                    it.remove();
                                                    break;
                                                }
                                            }
                                            notifyDataSetChanged();
                                        }
                                    }

                                    // On failure the list is left unchanged and a failure toast is
                                    // shown after the progress ends.
                                    @Override
                                    public void failedResponse(int statusCode, String message, Header[] headers) {
                                        super.failedResponse(statusCode, message, headers);
                                        if (progressListener != null) {
                                            progressListener.onProgressEnd();
                                        }
                                        ToastUtil.show("删除失败");
                                    }
                                }, v);
                            }
                        }).showHorizontalButton().setOnCancelDialogClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                                dialogInterface.dismiss();
                            }
                        }).show();
                    } catch (Exception e) {
                        LocalLog.log(e, "com/cyrotec/app/sdk/chat/user/ymtinternal/adapter/PhraseAdapter$1");
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView messageView;
        ImageView deleteView;
    }

    /**
     * Appends to the end; null is ignored without a refresh.
     */
    public void addAll(List<PhraseEntity> items) {
        if (items != null) {
            entities.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Inserts at index 0 so a new phrase shows first, and records its text in the add event; null
     * is ignored.
     */
    public void addPhrase(PhraseEntity entity) {
        if (entity != null) {
            entities.add(0, entity);
            StatServiceUtil.trackEvent(new String[]{"native_chat_page", "function", "添加快捷短语", "source", entity.phrase});
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list; changes made through it show only after the adapter is next notified.
     */
    public List<PhraseEntity> getEntities() {
        return entities;
    }

    /**
     * Lets the host show and hide progress around the delete request.
     */
    public interface OnPhraseProgressListener {
        void onProgressStart();

        void onProgressEnd();
    }

    public void setOnPhraseProgressListener(OnPhraseProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
