/*
 * Shows a list of tags in a dialog pinned to the bottom of the screen and records which one the
 * user taps. onCreate binds the tags to a DynamicTagListAdapter and registers the dialog as the
 * list's item listener. onItemClick marks the tapped row, stores its index in selectedPosition and
 * dismisses, so callers read selectedPosition after the dialog closes.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.adapter.DynamicTagListAdapter;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.BaseDialog;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.List;

public class SelectDynamicTagDialog extends BaseDialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Read by callers once the dialog closes; it stays 0 when the dialog is closed without a tap.
     */
    public int selectedPosition = 0;

    private List<YmtTagEntity> tags;
    private DynamicTagListAdapter adapter;
    private Context context;
    private ListView listView;

    public SelectDynamicTagDialog(Context context, List<YmtTagEntity> tags) {
        super(context, R.style.ymt_dialog_fullscreen);
        this.context = context;
        this.tags = tags;

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        final Window window = getWindow();
        window.setWindowAnimations(R.style.tag_dialog_animation);
        // Copies the window's current attributes so only gravity, width and height change;
        // onCreate's setLayout later replaces this width and height with MATCH_PARENT for both,
        // leaving the gravity and animation from here.
        lp.copyFrom(getWindow().getAttributes());
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Each early return still calls the matching exit hook so the instrumentation's enter and
        // exit calls stay paired.
        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LocalLog.log(v, "com/ymt360/app/mass/user/view/SelectDynamicTagDialog");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        if (XClickUtil.isFastDoubleClick()) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);

        // The adapter exists only when onCreate found tags, which is also the only case in which
        // this listener is attached.
        if (adapter != null) {
            adapter.setSelectedIndex(position);
            adapter.notifyDataSetChanged();
            selectedPosition = position;
            // The index is stored before dismissing, so it is already in place when the dialog
            // starts closing.
            dismiss();
        }
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置弹窗布局
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(View.inflate(context, R.layout.dialog_select_dynamic_tag, null));

        listView = findViewById(R.id.dynamic_tag_list);

        // binding data
        if (tags != null && tags.size() > 0) {
            adapter = new DynamicTagListAdapter(tags, context);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }
    }
}
