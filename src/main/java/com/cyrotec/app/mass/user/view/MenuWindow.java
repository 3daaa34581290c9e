/*
 * Shows a dropdown popup menu under an anchor view, with one text row per MenuItem. Items come
 * from an IMenuAdapter, which is either set directly or built by setItems. show creates the
 * PopupWindow once, and on each call it rebuilds the rows from the adapter before displaying the
 * popup. Tapping a row dismisses the popup and then runs that item's own listener.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.Arrays;
import java.util.List;

public class MenuWindow {
    /**
     * One-shot helper that builds a new window for the anchor's context, fills it and shows it.
     */
    public static MenuWindow showMenu(View anchor, MenuItem... menuItems) {
        return new MenuWindow(anchor.getContext()).setItems(menuItems).show(anchor);
    }

    public static MenuItem createMenuItem(int resId, String text, View.OnClickListener listener) {
        return new MenuItem(resId, text, listener);
    }
    private PopupWindow popupWindow;
    private Context context;
    private IMenuAdapter adapter;

    public MenuWindow(Context context) {
        this.context = context;
    }

    public MenuWindow setItems(final MenuItem... menuItems) {
        this.setAdapter(new IMenuAdapter() {
            @Override
            public List<MenuItem> getItems() {
                return Arrays.asList(menuItems);
            }
        });
        return this;
    }

    public void setAdapter(IMenuAdapter adapter) {
        this.adapter = adapter;
    }

    public MenuWindow show(View anchor) {
        // The popup is built only on the first show and reused afterwards, keeping the same
        // content view.
        if (popupWindow == null) {
            View contentView = View.inflate(context, R.layout.view_pop_menu, null);
            popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            // With outside touches allowed, setting a background drawable lets a touch outside the
            // popup dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
        }
        populateMenu(popupWindow.getContentView());
        popupWindow.showAsDropDown(anchor);
        return this;
    }

    private void populateMenu(View contentView) {
        // With no adapter or a null list, the popup is still shown, holding whatever rows it had
        // before.
        if (adapter == null || adapter.getItems() == null)
            return;
        List<MenuItem> items = adapter.getItems();

        LinearLayout parent = (LinearLayout) contentView.findViewById(R.id.ll_menu_list);
        TextView menuItemView;
        int n = items.size();
        // Existing rows at index i are reused and missing ones are added; surplus rows from a
        // longer earlier list are removed.
        for (int i = 0; i < n; i++) {
            MenuItem item = items.get(i);
            menuItemView = (TextView) parent.getChildAt(i);
            if (menuItemView == null) {
                menuItemView = (TextView) View.inflate(context, R.layout.item_menu, null);
                parent.addView(menuItemView, i);
            }
            // Each row except the last gets the divider shape unless its item set its own
            // background, so with 3 items rows 0 and 1 get it. The value is written into the item
            // itself and kept.
            if (item.backgroundRes == 0 && i < n - 1)
                item.backgroundRes = R.drawable.shape_menu_line;
            bindItem(item, menuItemView);
        }
        if (parent.getChildCount() > n)
            parent.removeViews(n, parent.getChildCount() - n);
    }

    private void bindItem(final MenuItem item, TextView menuItemView) {
        Resources res = context.getResources();
        int minWidth = res.getDimensionPixelSize(R.dimen.px_256);
        int height = res.getDimensionPixelSize(R.dimen.px_96);
        // An iconRes of -1 means no icon; any other value must be a valid drawable id, or
        // getDrawable throws.
        Drawable drawable = (item.iconRes == -1) ? null : res.getDrawable(item.iconRes);

        // Each row is a fixed px_96 high and at least px_256 wide, and it grows wider with its
        // text.
        menuItemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height));
        menuItemView.setMinWidth(minWidth);
        menuItemView.setText(item.text);
        // A backgroundRes of 0 clears the row's background.
        menuItemView.setBackgroundResource(item.backgroundRes);
        menuItemView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        menuItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(),v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user/view/MenuWindow$2");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // The menu is closed before the item's listener runs, so it is already gone when
                // that listener acts.
                dismiss();
                if (item.clickListener != null)
                    item.clickListener.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void dismiss() {
        // Does nothing before the first show or when the popup is already hidden.
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    public interface IMenuAdapter {
        List<MenuItem> getItems();
    }

    /**
     * Plain holder: iconRes uses -1 for no icon and backgroundRes uses 0 for none, which
     * populateMenu may replace with the divider.
     */
    public static class MenuItem {

        public MenuItem(int iconRes, String text, View.OnClickListener clickListener) {
            this.iconRes = iconRes;
            this.text = text;
            this.clickListener = clickListener;
        }

        public int backgroundRes;
        public int iconRes = -1;
        public String text;
        public View.OnClickListener clickListener;
    }
}
