/*
 * Shows a full-height bottom sheet that lists saved auto-reply questions and passes the chosen one
 * back to the caller. The caller builds it with an activity and a source type, fills it through
 * setQuestions, registers an OnPopupResultListener and then calls show. The nested adapter reads
 * the popup's activity and listener fields directly. Tapping a row reports the question with the
 * source type and dismisses. Tapping the leading placeholder row opens AddQuestionActivity for a
 * result instead. Delete buttons remove a question from AutoReplyManager and from the adapter
 * list, then put the placeholder back in front once fewer than MAX_QUESTION_COUNT items remain.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.popup;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.plugin.common.adapter.BaseRecyclerViewAdapter;
import com.cyrotec.app.plugin.common.util.RecyclerViewHolderUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.activity.AddQuestionActivity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.manager.AutoReplyManager;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.lang.reflect.Field;
import java.util.List;

public class AutoReplyPopup extends PopupWindow implements View.OnClickListener {
    /**
     * Upper bound on the list size for offering the add placeholder: a list with 20 or more
     * entries gets no placeholder row.
     */
    private static final int MAX_QUESTION_COUNT = 20;

    final Activity activity;
    private final int sourceType;

    private AutoReplyPopupAdapter adapter;

    OnPopupResultListener listener;

    public AutoReplyPopup(Activity activity, int sourceType) {
        // The window is full width and as tall as the real display, via getScreenHeight, which
        // reads the app's current activity, so construction needs a current activity; the window
        // starts non-focusable.
        super(View.inflate(activity, R.layout.view_auto_reply_popup, null), ViewGroup.LayoutParams.MATCH_PARENT, getScreenHeight(), false);
        this.activity = activity;
        this.sourceType = sourceType;

        // With clipping disabled, the window may extend past the screen edges instead of being
        // pushed inside them.
        setClippingEnabled(false);

        // lay the popup out in screen coordinates
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                // Sets the private PopupWindow field by reflection; if the field is absent or not
                // accessible, the failure is only logged and the popup still opens.
                Field layoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                layoutInScreen.setAccessible(true);
                layoutInScreen.set(this, true);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/popup/AutoReplyPopup");
                e.printStackTrace();
            }
        }
        setOutsideTouchable(true);
        setupViews(getContentView());
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps, keyed by this popup's hash code and the tapped view.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            return;
        }
        // Only the root layout and the close icon dismiss; clicks from any other view are ignored.
        if (v.getId() == R.id.root_view || v.getId() == R.id.iv_close) {
            dismiss();
        }
    }


    private void setupViews(View contentView) {
        RelativeLayout rootView = (RelativeLayout) contentView.findViewById(R.id.root_view);
        rootView.setOnClickListener(this);

        ImageView closeView = (ImageView) contentView.findViewById(R.id.iv_close);
        closeView.setOnClickListener(this);

        RecyclerView rcvView = (RecyclerView) contentView.findViewById(R.id.rcv_view);
        rcvView.setHasFixedSize(true);
        // With no item animator, the full notifyDataSetChanged after a delete redraws rows without
        // animation.
        rcvView.setItemAnimator(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rcvView.setLayoutManager(layoutManager);
        // The adapter keeps this popup so that row taps can reach its activity, listener and
        // dismiss.
        adapter = new AutoReplyPopupAdapter(activity, layoutManager, this, sourceType);
        rcvView.setAdapter(adapter);
    }

    public void show() {
        // Anchors to the activity's decor view at the bottom with zero offsets; update then
        // applies the flags set in the constructor.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        update();

        // The content slides up from 500 pixels below its resting place over 400 ms, slowing as it
        // lands.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 500, 0);
        animation.setDuration(400);
        animation.setInterpolator(new DecelerateInterpolator());
        getContentView().findViewById(R.id.ll_content).startAnimation(animation);
    }

    /**
     * Inserts into the caller's list itself, so the list must be mutable; for example, 3 questions
     * become 4 items with the placeholder at index 0, while 20 stay at 20.
     */
    public void setQuestions(List<String> questions) {
        // a leading placeholder entry lets the user add a new question
        if (questions.size() < MAX_QUESTION_COUNT) {
            questions.add(0, "新增问题");
        }
        adapter.updateData(questions);
    }

    /**
     * May stay null; a question tap then only dismisses the popup.
     */
    public void setOnPopupResultListener(OnPopupResultListener listener) {
        this.listener = listener;
    }

    static class AutoReplyPopupAdapter extends BaseRecyclerViewAdapter<RecyclerViewHolderUtil> {
        final AutoReplyPopup popup;
        /**
         * The popup's source type, passed to the listener and to AddQuestionActivity.
         */
        final int type;

        public AutoReplyPopupAdapter(Context context, LinearLayoutManager layoutManager, AutoReplyPopup popup, int type) {
            super(context, layoutManager);
            this.popup = popup;
            this.type = type;
        }

        @Override
        public RecyclerViewHolderUtil initViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_auto_reply_popup, parent, false);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            final RecyclerViewHolderUtil holder = new RecyclerViewHolderUtil(itemView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        return;
                    }
                    // Reads the holder's current adapter position at click time, so taps still map
                    // to the right row after deletions shift items.
                    String content = (String) dataItemList.get(holder.getAdapterPosition());
                    // A row counts as the placeholder only at index 0 with the exact placeholder
                    // text; the same text at any other index is treated as a normal question.
                    if (content.equals("新增问题") && holder.getAdapterPosition() == 0) {
                        AddQuestionActivity.startActivityForResult(popup.activity, type);
                        popup.dismiss();
                        return;
                    }
                    if (popup.listener != null) {
                        popup.listener.onResult(type, content);
                    }
                    popup.dismiss();
                }
            });
            return holder;
        }

        @Override
        public void configViewHolder(RecyclerViewHolderUtil holder, final int position) {
            final String content = (String) dataItemList.get(position);
            LinearLayout addView = (LinearLayout) holder.getView(R.id.ll_add);
            TextView contentView = (TextView) holder.getView(R.id.tv_content);
            TextView delView = (TextView) holder.getView(R.id.tv_del);
            // Same test as the click handler: the placeholder row shows the add layout and hides
            // the text and the delete button.
            if (position == 0 && content.equals("新增问题")) {
                addView.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
                delView.setVisibility(View.GONE);
            } else {
                addView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                delView.setVisibility(View.VISIBLE);
                contentView.setText(content);
                delView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                            return;
                        }
                        // Removes the question from AutoReplyManager first, then from the local
                        // list at the position captured when the row was bound.
                        AutoReplyManager.getInstance().removeQuestion(content);
                        dataItemList.remove(position);
                        // A list still at 20 or more drops its first entry; otherwise the
                        // placeholder returns to index 0 if missing. For example, 20 questions
                        // with no placeholder minus one leaves 19, which regains the placeholder
                        // for 20 items.
                        if (dataItemList.size() >= MAX_QUESTION_COUNT) {
                            dataItemList.remove(0);
                        } else if (!dataItemList.contains("新增问题")) {
                            dataItemList.add(0, "新增问题");
                        }
                        // A full refresh is used because both the deleted row and the placeholder
                        // can change positions.
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    public interface OnPopupResultListener {
        void onResult(int type, String content);
    }

    private static int getScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics include system decoration areas, so the height covers the whole physical
        // display.
        BaseYMTApp.getApp().getCurrentActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
