package com.cyrotec.app.plugin.common.util;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds a row's child views once: the views found are kept in the row's tag.
 */
public class ViewHolderUtil {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        // Any other object in the tag is replaced by the holder, so the row's tag cannot serve
        // another purpose.
        SparseArray<View> holder = convertView.getTag() instanceof SparseArray ? (SparseArray<View>) convertView.getTag() : null;
        if (holder == null) {
            holder = new SparseArray<>();
            convertView.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = convertView.findViewById(id);
            // A missing id is stored as null and searched again on the next call.
            holder.put(id, child);
        }
        return (T) child;
    }
}
