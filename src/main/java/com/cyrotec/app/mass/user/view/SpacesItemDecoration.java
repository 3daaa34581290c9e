/*
 * Spaces out RecyclerView items: each gets spacing below, only the item at layout position 0 gets
 * it above, and right spacing depends on the adapter position.
 */
package com.cyrotec.app.mass.user.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacesItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = spacing;
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }
        // Right spacing is kept only at position 0 and at odd positions from 3: position 1 is
        // cleared below, and 2, 4, 6 and so on are cleared here.
        if (parent.getChildAdapterPosition(view) >= 1 && parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.right = 0;
        } else {
            outRect.right = spacing;
        }
        if (parent.getChildAdapterPosition(view) == 1) {
            outRect.right = 0;
        }
    }
}
