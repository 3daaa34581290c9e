/*
 * A dismissable popup panel that lists business-scope strings as tappable rows and reports the
 * tapped one. setUpView rebuilds the rows inside scopeLayout from a list. Each row's click
 * listener repaints every row so only the tapped one is highlighted, then passes that scope's text
 * to the listener stored by setOnBusinessScopeSelectListener. The close icon hides the whole panel
 * with GONE. The listener may be set before or after setUpView, since it is only read when a row
 * is tapped.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.listener.OnBusinessScopeSelectListener;
import com.cyrotec.app.plugin.common.util.XClickUtil;

import java.util.List;

public class BusinessScopePopView extends LinearLayout {
    ImageView closeView;
    LinearLayout scopeLayout, authLayout;
    /**
     * Read only when a row is tapped; while it is null, a tap just changes the highlight.
     */
    OnBusinessScopeSelectListener selectListener;

    public BusinessScopePopView(Context context) {
        super(context);
        initView();
    }

    public BusinessScopePopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.pop_business_scope_layout, this);
        scopeLayout = (LinearLayout) findViewById(R.id.ll_business_scope);
        authLayout = (LinearLayout) findViewById(R.id.ll_company_business_auth);
        authLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the anonymous listener, hashCode() is the listener's own, so the
                // fast-click check is keyed per listener rather than per panel.
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    return;
                }
            }
        });

        closeView = (ImageView) findViewById(R.id.iv_close);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    return;
                }
                setVisibility(GONE);
            }
        });
    }

    public void setUpView(final List<String> scopes) {
        // A null or empty list returns before removeAllViews, so rows from an earlier call stay
        // shown.
        if (scopes == null || scopes.size() == 0) {
            return;
        }

        scopeLayout.removeAllViews();
        for (int i = 0; i < scopes.size(); i++) {
            // Copied into a final local so each row's listener keeps its own index. Child indexes
            // match scope indexes because the container was cleared and rows are added in list
            // order.
            final int position = i;
            // With a null parent the row root's layout_ attributes are not applied; addView later
            // gives the row the container's default params.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_business_scope_layout, null);
            ((TextView) view.findViewById(R.id.tv_scope)).setText(scopes.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        return;
                    }
                    for (int i = 0; i < scopeLayout.getChildCount(); i++) {
                        View childAt = scopeLayout.getChildAt(i);
                        // Example: with three rows and the second tapped, child 1 gets the grey
                        // background and green text, while children 0 and 2 are reset to white
                        // with dark text.
                        if (position == i) {
                            childAt.setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
                            ((TextView) childAt.findViewById(R.id.tv_scope)).setTextColor(getResources().getColor(R.color.color_00ac8b));
                        } else {
                            childAt.setBackgroundColor(getResources().getColor(R.color.white));
                            ((TextView) childAt.findViewById(R.id.tv_scope)).setTextColor(getResources().getColor(R.color.color_333333));
                        }
                    }

                    if (selectListener != null) {
                        selectListener.onSelect(scopes.get(position));
                    }
                }
            });
            scopeLayout.addView(view);
        }
    }

    public OnBusinessScopeSelectListener getOnBusinessScopeSelectListener() {
        return selectListener;
    }

    public void setOnBusinessScopeSelectListener(OnBusinessScopeSelectListener listener) {
        this.selectListener = listener;
    }
}
