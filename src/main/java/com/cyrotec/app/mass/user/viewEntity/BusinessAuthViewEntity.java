package com.cyrotec.app.mass.user.viewEntity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotec.app.plugin.common.adapter.YmtCommonRecyclerAdapter;
import com.cyrotec.app.util.DisplayUtil;

/**
 * 每一个条目配置所有的view.
 * <p>
 * 每一个View根据状态去控制自己的显示.
 */
public abstract class BusinessAuthViewEntity implements YmtCommonRecyclerAdapter.IViewItem {

    protected Context context;

    /**
     * Final, so every item stores context before a subclass uses it; the width is DisplayUtil.getScreenWidth()
     * and the height wraps content.
     */
    public final View onCreateView(Context context) {
        this.context = context;

        View view = View.inflate(context, getLayoutId(), null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DisplayUtil.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        return view;
    }

    public abstract int getLayoutId();

    /**
     * Equality and hash depend only on the concrete class, so two instances of one item type count
     * as equal whatever their field values.
     */
    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass();
    }
}
