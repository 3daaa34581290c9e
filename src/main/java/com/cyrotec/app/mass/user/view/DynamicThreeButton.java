/*
 * Builds a full-width row of three buttons from an inflated layout, with each button inside its
 * own FrameLayout container, and reports taps to a single listener with the button's index.
 * initViews inflates the layout and caches all six views, and every later call relies on those
 * fields. The XML constructor then applies each button's text, colours, container background, left
 * icon and text size from the ThreeButton styleable. Clicks go through XClickUtil's
 * fast-double-click check and analytics tracking before they are mapped to an index constant and
 * forwarded.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

public class DynamicThreeButton extends FrameLayout implements View.OnClickListener {
    /**
     * These indexes are passed to IOnButtonItemClick.onItemClick and follow the order of button_1
     * to button_3.
     */
    public static final int BUTTON_1_INDEX=0;
    public static final int BUTTON_2_INDEX=1;
    public static final int BUTTON_3_INDEX=2;
    /**
     * May be null, in which case clicks are tracked but not forwarded.
     */
    private IOnButtonItemClick itemClickListener;
    private Button button_1, button_2, button_3;
    private FrameLayout container_1, container_2, container_3;
    @Override
    public void onClick(View v) {
        // Each exit path of this method, including the early return below, calls onClickEventExit
        // to close this enter call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A tap that XClickUtil reports as a fast double click is dropped before logging, tracking
        // and the listener.
        if (XClickUtil.isFastDoubleClick(hashCode(),v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/ymt360/app/mass/user/view/DynamicThreeButton");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Stays -1 for any view that is not one of the three buttons; only those three get this
        // listener in initViews.
        int index = -1;
        if (v == button_1) {
            index = BUTTON_1_INDEX;
        } else if (v == button_2) {
            index = BUTTON_2_INDEX;
        } else if (v == button_3) {
            index = BUTTON_3_INDEX;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(index, (Button) v, this);
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    public DynamicThreeButton(Context context) {
        super(context);
        initViews();
    }

    public DynamicThreeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        // The layout editor preview stops here and shows only the inflated layout, without the
        // styled attributes.
        if (isInEditMode())
            return;
        Resources res = context.getResources();
        TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.ThreeButton);
        // An attribute left out makes getText return null, which clears any text the layout gave
        // the button.
        button_1.setText(a.getText(R.styleable.ThreeButton_btn1_text));
        button_2.setText(a.getText(R.styleable.ThreeButton_btn2_text));
        button_3.setText(a.getText(R.styleable.ThreeButton_btn3_text));
        // These helpers ignore null, so a missing colour, background or icon attribute leaves the
        // layout's own value in place.
        setButtonTextColor(button_1, a.getColorStateList(R.styleable.ThreeButton_btn1_text_color));
        setButtonTextColor(button_2, a.getColorStateList(R.styleable.ThreeButton_btn2_text_color));
        setButtonTextColor(button_3, a.getColorStateList(R.styleable.ThreeButton_btn3_text_color));

        setViewBackground(container_1, a.getDrawable(R.styleable.ThreeButton_btn1_background));
        setViewBackground(container_2, a.getDrawable(R.styleable.ThreeButton_btn2_background));
        setViewBackground(container_3, a.getDrawable(R.styleable.ThreeButton_btn3_background));

        setButtonIcon(button_1, a.getDrawable(R.styleable.ThreeButton_btn1_icon));
        setButtonIcon(button_2, a.getDrawable(R.styleable.ThreeButton_btn2_icon));
        setButtonIcon(button_3, a.getDrawable(R.styleable.ThreeButton_btn3_icon));

        //        set text size
        int dft_px_34 = res.getDimensionPixelSize(R.dimen.px_34);
        // Sizes are read in pixels and applied with COMPLEX_UNIT_PX, so no second density scaling
        // happens; an absent attribute falls back to the px_34 dimension.
        button_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.ThreeButton_btn1_text_size, dft_px_34));
        button_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.ThreeButton_btn2_text_size, dft_px_34));
        button_3.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.ThreeButton_btn3_text_size, dft_px_34));
        // Releases the TypedArray once every attribute has been read; it must not be used after
        // this.
        a.recycle();
    }

    private void setButtonIcon(Button button, Drawable drawable) {
        if(drawable != null) {
            button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            Resources res = getResources();
            int width = res.getDimensionPixelSize(R.dimen.px_44);
        }
    }

    private void setViewBackground(View view, Drawable drawable) {
        if(drawable != null) {
            view.setBackgroundDrawable(drawable);
        }
    }

    private void setButtonTextColor(Button button, ColorStateList color) {
        if (color != null) {
            button.setTextColor(color);
        }
    }

    /**
     * Must run before any field is read, because both constructors and all setters use the views
     * found here.
     */
    private void initViews() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        // Attaches the inflated layout as children of this FrameLayout, so the findViewById calls
        // below search it.
        inflate(getContext(), R.layout.view_dynamic_three_button, this);

        button_1 = (Button) findViewById(R.id.bt_three_button_1);
        button_2 = (Button) findViewById(R.id.bt_three_button_2);
        button_3 = (Button) findViewById(R.id.bt_three_button_3);

        container_1 = (FrameLayout) findViewById(R.id.fl_three_button_1);
        container_2 = (FrameLayout) findViewById(R.id.fl_three_button_2);
        container_3 = (FrameLayout) findViewById(R.id.fl_three_button_3);

        button_1.setOnClickListener(this);
        button_2.setOnClickListener(this);
        button_3.setOnClickListener(this);
    }

    public void setOnButtonItemClickListener(IOnButtonItemClick listener) {
        this.itemClickListener = listener;
    }

    /**
     * The same resource goes to both the container and the button, so both draw it.
     */
    public void setBtn1Background(int background) {
        container_1.setBackgroundResource(background);
        this.button_1.setBackgroundResource(background);
    }

    public void setBtn2Background(int background) {
        container_2.setBackgroundResource(background);
        this.button_2.setBackgroundResource(background);
    }

    public void setBtn3Background(int background) {
        container_3.setBackgroundResource(background);
        this.button_3.setBackgroundResource(background);
    }

    /**
     * Receives the index constant, the tapped button and this row.
     */
    public interface IOnButtonItemClick {
        void onItemClick(int itemIndex, Button itemButton, DynamicThreeButton parent);
    }

    public Button getButton_1() {
        return button_1;
    }

    public Button getButton_2() {
        return button_2;
    }

    public Button getButton_3() {
        return button_3;
    }
}
