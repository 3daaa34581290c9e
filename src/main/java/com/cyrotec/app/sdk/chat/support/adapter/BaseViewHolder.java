package com.cyrotec.app.sdk.chat.support.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of one message row. Each setter looks the view up in the row and does nothing when
 * the row's layout lacks it, so one provider serves rows of either side; setters chain.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Null until setAdapter is called. Child taps then reach no listener.
     */
    private BaseNativeChatListAdapter adapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setAdapter(BaseNativeChatListAdapter adapter) {
        this.adapter = adapter;
    }

    public BaseNativeChatListAdapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        // The cast is unchecked. If the target type does not match the found view, a
        // ClassCastException is thrown at the caller's assignment.
        return (T) itemView.findViewById(viewId);
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = findView(viewId);
        if (view != null) {
            view.setText(text);
        }
        return this;
    }

    /** Shows the view or hides it (gone). */
    public BaseViewHolder setViewVisible(int viewId, boolean visible) {
        View view = findView(viewId);
        if (view != null) {
            // GONE also frees the view's space in the layout, unlike INVISIBLE.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /** Shows the view or hides it (gone). */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        return setViewVisible(viewId, visible);
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = findView(viewId);
        if (view != null) {
            view.setImageResource(imageResId);
        }
        return this;
    }

    /** Taps on the view go to the adapter's item child click listener, with the row's position. */
    public BaseViewHolder setOnClickListeners(int viewId) {
        View view = findView(viewId);
        if (view != null) {
            view.setOnClickListener(v -> {
                if (adapter != null && adapter.getOnItemChildClickListener() != null) {
                    // The position is read when the tap happens, not when the row was bound. It is
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, getAdapterPosition());
                }
            });
        }
        return this;
    }

    public BaseViewHolder setBackground(Context context, int viewId, int drawableResId) {
        View view = findView(viewId);
        if (view != null) {
            // The drawable is loaded with the context's theme so that its theme attributes
            // resolve.
            view.setBackground(context.getResources().getDrawable(drawableResId, context.getTheme()));
        }
        return this;
    }
}
