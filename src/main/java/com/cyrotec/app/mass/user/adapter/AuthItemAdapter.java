/*
 * Shows each authentication item as a tile that is either a placeholder with a reminder text (no
 * photo path yet) or the photo loaded from a local file with a watermark overlay. Each bind builds
 * one click listener and attaches it to both the photo and the sample image. After a
 * fast-double-click check and the tracking calls, the listener passes the clicked view and the row
 * position to the child-click listener held by the base adapter.
 */
package com.cyrotec.app.mass.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.apiEntity.AuthItemEntity;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.io.File;
import java.util.List;

/**
 * 认证项Item
 */
public class AuthItemAdapter extends YmtBaseAdapter<AuthItemEntity> {


    public AuthItemAdapter(List<AuthItemEntity> listData, Context context) {
        super(listData, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates through the application's shared layout inflater, and only when there is no
        // recycled row.
        convertView = (convertView == null ? UserApp.getApp().getLayouInflater().inflate(R.layout.item_auth_item, null) : convertView);

        ImageView ivAuthItem = ViewHolderUtil.get(convertView, R.id.iv_auth_item_img);
        ImageView ivWatermark = ViewHolderUtil.get(convertView, R.id.iv_auth_item_warermark);
        ImageView ivSample = ViewHolderUtil.get(convertView, R.id.iv_auth_item_sample);
        TextView tvReminder = ViewHolderUtil.get(convertView, R.id.tv_auth_item_reminder);

        AuthItemEntity entity = getList().get(position);

        // Rows are recycled, so each branch sets both the watermark and the reminder visibility; a
        // row that last showed a photo must have its watermark hidden again, and the other way
        // round.
        if (TextUtils.isEmpty(entity.authImg)) {// 不展示图片，显示拍照提示
            ivAuthItem.setBackgroundResource(R.drawable.bg_auth_stroke);
            ivWatermark.setVisibility(View.GONE);
            tvReminder.setVisibility(View.VISIBLE);
            tvReminder.setText(entity.authReminder);
        } else { // 展示所拍认证照片
            // authImg is read as a local file path, not a URL.
            ImageLoadManager.loadImage(getContext(), new File(entity.authImg), ivAuthItem, 1f);
            ivWatermark.setVisibility(View.VISIBLE);
            tvReminder.setVisibility(View.GONE);
        }

        // The listener captures the final position, so it is rebuilt on every bind; a recycled
        // view then reports its new row, not the old one.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The debounce key is this listener's hash code, so each bound listener is
                // debounced on its own; the early return still calls the exit hook so enter and
                // exit stay paired.
                if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user/adapter/AuthItemAdapter$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // A child-click listener is optional; without one the click is only tracked.
                if (getOnChildClickListener() != null) {
                    getOnChildClickListener().onClick(v, position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        };

        // authSample is a drawable resource id and is set on every bind, whatever the photo state.
        ivSample.setImageResource(entity.authSample);
        ivAuthItem.setOnClickListener(onClickListener);
        ivSample.setOnClickListener(onClickListener);

        return convertView;
    }
}
