/*
 * Adapts a list of tag entities for a list view, rendering each as its full name prefixed with
 * "#", for example "#News". It also keeps a selected position, defaulting to 0, for callers to set
 * and read.
 */
package com.cyrotec.app.mass.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;

import java.util.List;

public class DynamicTagListAdapter extends YmtBaseAdapter<YmtTagEntity> {

    private int selectedIndex=0;
    public DynamicTagListAdapter(List<YmtTagEntity> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Inflates only when no recycled view is passed in; ViewHolderUtil.get then finds the tag
        // text view in either case.
        if (view == null) {
            view = View.inflate(getContext(), R.layout.item_public_dynamic_tag_layout, null);
        }
        TextView tagTextView= (TextView) ViewHolderUtil.get(view, R.id.tv_dynamic_tag);
        tagTextView.setText("#"+getList().get(position).getNameFull());
        return view;
    }
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

}
