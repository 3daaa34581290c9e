/*
 * Builds a four-column grid whose adapter and click handler share one action list: updateTools
 * hands the list to both, and a tap at a position calls execute2 on the action at that index.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.sdk.chat.user.ymtinternal.action.BaseAction;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat page's "+" panel: a grid of the page's tools; tapping one runs its action.
 */
public class NativeChatToolBar extends RecyclerView {
    private static final int COLUMNS = 4;
    private final NativeChatAdapter adapter;
    private List<BaseAction> actions = new ArrayList<>();

    public NativeChatToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        GridLayoutManager layoutManager = new GridLayoutManager(context, COLUMNS);
        setLayoutManager(layoutManager);
        adapter = new NativeChatAdapter(context, layoutManager);
        // The lambda reads the field when the tap happens, so it uses whichever list updateTools
        // stored last; a position indexes that list directly.
        adapter.setOnItemClickListener((itemView, position) -> actions.get(position).execute2());
        setAdapter(adapter);
    }

    public void updateTools(List<BaseAction> actions) {
        // Stored before the adapter refresh, so taps after the refresh index the same list the
        // grid shows.
        this.actions = actions;
        adapter.updateData(actions);
    }
}
