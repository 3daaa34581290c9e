/*
 * Builds a title bar from view_title_bar with a back label, title, action button, menu icon and
 * divider, configured from XML attributes in the constructor. The back label calls onBackPressed
 * when the context is an Activity, and in the clickable menu mode the icon opens a MenuWindow
 * created on first use. doOnScroll fades the bar's background in as content scrolls and swaps
 * between a light and a dark style. It uses scrollMode to restyle and notify the
 * ScrollModeChangedListener only when the mode actually changes.
 */
package com.cyrotec.app.mass.user.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

public class TitleBar extends FrameLayout {
    /**
     * Values of the TitleBar_action attribute, read by the constructor and handled by setMode.
     */
    public static final int MODE_HIDE_ALL = 0;
    public static final int MODE_SHOW_ACTION = 1;
    public static final int MODE_SHOW_MENU = 2;
    public static final int MODE_SHOW_MENU_CLICKABLE = 3;

    private View dividerLine;
    private TextView backView;
    private TextView titleView;
    private TextView actionButton;
    private ImageView menuView;
    private MenuWindow menuWindow;
    private MenuWindow.IMenuAdapter menuAdapter;

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Child views must be inflated before the attributes are applied, since setMode and the
        // text setters dereference them.
        initViews();

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        int mode = array.getInt(R.styleable.TitleBar_action, MODE_HIDE_ALL);
        String title = array.getString(R.styleable.TitleBar_titleText);
        String buttonText = array.getString(R.styleable.TitleBar_buttonText);
        String subTitle = array.getString(R.styleable.TitleBar_subTitle);

        setMode(mode);
        setSubTitle(subTitle);
        setTitleText(title);
        setButtonText(buttonText);
        array.recycle();
    }

    @Override
    public void setBackgroundResource(int resid) {
        // Applies the same background to the bar, back label, divider and the back label's parent
        // so they read as one surface; doOnScroll calls the superclass version instead, which
        // colors the bar alone.
        super.setBackgroundResource(resid);
        backView.setBackgroundResource(resid);
        dividerLine.setBackgroundResource(resid);
        ((ViewGroup) backView.getParent()).setBackgroundResource(resid);
    }

    private void setMode(int mode) {
        // An unlisted mode changes nothing, leaving visibilities as the layout defines them; only
        // MODE_SHOW_MENU_CLICKABLE attaches a listener, so in MODE_SHOW_MENU the icon shows but a
        // tap on it does nothing.
        switch (mode) {
            case MODE_HIDE_ALL:
                menuView.setVisibility(GONE);
                actionButton.setVisibility(GONE);
                break;
            case MODE_SHOW_ACTION:
                menuView.setVisibility(GONE);
                actionButton.setVisibility(VISIBLE);
                break;
            case MODE_SHOW_MENU:
                actionButton.setVisibility(GONE);
                menuView.setVisibility(VISIBLE);
                break;
            case MODE_SHOW_MENU_CLICKABLE:
                actionButton.setVisibility(GONE);
                menuView.setVisibility(VISIBLE);
                menuView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // hashCode here is the anonymous listener's, so the double-click check is
                        // keyed per listener.
                        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(v, "com/cyrotec/app/mass/user/view/TitleBar$1");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        showMenu();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Takes effect only if called before the first showMenu, because the adapter is handed to
     * MenuWindow only when the window is created.
     */
    public void setMenuAdapter(MenuWindow.IMenuAdapter menuAdapter) {
        this.menuAdapter = menuAdapter;
    }

    public void showMenu() {
        if (menuWindow == null) {
            menuWindow = new MenuWindow(getContext());
            menuWindow.setAdapter(menuAdapter);
        }
        menuWindow.show(menuView);
    }

    public void dismissMenuWindow() {
        // Does nothing if showMenu has never been called, since menuWindow is created lazily.
        if (menuWindow != null) {
            menuWindow.dismiss();
        }
    }

    private void initViews() {
        // A host context that implements the menu adapter interface is used by default, and
        // setMenuAdapter overrides it.
        if (getContext() instanceof MenuWindow.IMenuAdapter) {
            menuAdapter = (MenuWindow.IMenuAdapter) getContext();
        }
        inflate(getContext(), R.layout.view_title_bar, this);
        dividerLine = findViewById(R.id.view_space_line);
        backView = findViewById(R.id.tv_title_bar_back);
        titleView = findViewById(R.id.app_header_text);
        menuView = findViewById(R.id.iv_title_bar_menu);
        actionButton = findViewById(R.id.tv_title_bar_action);

        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user/view/TitleBar$$Lambda$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

                // With a non-Activity context the tap is tracked but nothing else happens.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public TextView getActionButton() {
        return actionButton;
    }

    public ImageView getMenuView() {
        return menuView;
    }

    public TextView getBackView() {
        return backView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setButtonText(CharSequence text) {
        actionButton.setText(text);
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public void setSubTitle(CharSequence text) {
        // The subtitle text is shown on the back label itself.
        backView.setText(text);
    }

    /**
     * Shows the button whatever the mode and puts the drawable to the left of its text.
     */
    public void setActionImage(int id) {
        actionButton.setVisibility(VISIBLE);
        actionButton.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
    }

    /**
     * -1 matches neither listener mode, so the first doOnScroll always applies a style and
     * notifies the listener.
     */
    int scrollMode = -1;
    ScrollModeChangedListener scrollModeListener;

    public void setScrollModeListener(ScrollModeChangedListener listener) {
        scrollModeListener = listener;
    }

    public interface ScrollModeChangedListener {
        // @mode transparent-浅色模式,solid-深色模式
        void onScrollModeChanged(int mode);

        int MODE_TRANSPARENT = 0;
        int MODE_SOLID = 1;
    }

    public void doOnScroll(int scrollY, int headerHeight) {
        // Fraction of the header scrolled past. For example, scrollY 130 over headerHeight 200
        // gives 0.65, alpha 165 and the light style, while scrollY 300 gives 1.5, alpha 382 capped
        // to 255 and the dark style. A headerHeight of 0 gives infinity, full alpha and dark for
        // positive scrollY, and NaN, alpha 0 and light at scrollY 0.
        float scrollPercent = (float) scrollY / headerHeight;
        // With no background there is nothing to fade, so color_fafafa is set through the
        // superclass setter on the bar alone while the children are made transparent.
        if (getBackground() == null) {
            super.setBackgroundResource(R.color.color_fafafa);
            backView.setBackgroundResource(android.R.color.transparent);
            actionButton.setBackgroundResource(android.R.color.transparent);
            ((View) backView.getParent()).setBackgroundResource(android.R.color.transparent);
        }

        if (scrollPercent < 0) {
            scrollPercent = 0;
        }

        int alpha = (int) ((scrollPercent) * 255);
        // mutate gives this view its own drawable state so the alpha change does not reach other
        // users of the same resource.
        getBackground().mutate().setAlpha(alpha >= 255 ? 255 : alpha);

        if (scrollPercent > 0.65f) {
            applyDarkStyle();
        } else {
            applyLightStyle();
        }

        // Recorded after the style calls because they compare against the previous mode to decide
        // whether to restyle and notify.
        scrollMode = scrollPercent > 0.65f ? ScrollModeChangedListener.MODE_SOLID : ScrollModeChangedListener.MODE_TRANSPARENT;
    }

    private void applyLightStyle() {
        // Skips restyling while already in this mode, so the listener hears only transitions.
        if (scrollMode != ScrollModeChangedListener.MODE_TRANSPARENT) {
            titleView.setTextColor(Color.WHITE);
            actionButton.setTextColor(Color.WHITE);
            menuView.setImageResource(R.drawable.icon_right_more_gred);
            backView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_back_white, 0, 0, 0);
            dividerLine.setVisibility(View.INVISIBLE);
            if (scrollModeListener != null) {
                scrollModeListener.onScrollModeChanged(ScrollModeChangedListener.MODE_TRANSPARENT);
            }
        }
    }

    private void applyDarkStyle() {
        if (scrollMode != ScrollModeChangedListener.MODE_SOLID) {
            menuView.setImageResource(R.drawable.icon_right_more_white);
            backView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_back, 0, 0, 0);
            titleView.setTextColor(getResources().getColor(R.color.color_333333));
            actionButton.setTextColor(getResources().getColor(R.color.color_00ac8b));
            dividerLine.setVisibility(View.VISIBLE);
            if (scrollModeListener != null) {
                scrollModeListener.onScrollModeChanged(ScrollModeChangedListener.MODE_SOLID);
            }
        }
    }

    /**
     * Goes through the overridden setBackgroundResource, so the back label, divider and the back
     * label's parent turn the same color. scrollMode is left as it is, so a later doOnScroll
     * compares against the mode from before this call.
     */
    public void switchDarkTheme() {

        setBackgroundResource(R.color.color_00ac8b);

        titleView.setTextColor(Color.WHITE);
        actionButton.setTextColor(Color.WHITE);
        actionButton.setBackgroundResource(R.color.color_00ac8b);
        menuView.setImageResource(R.drawable.icon_right_more_gred);
        backView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_back_white, 0, 0, 0);
    }
}
