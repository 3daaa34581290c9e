/*
 * Renders a coupon card message. convert parses the JSON meta and fills the title, amount and
 * spending-threshold text. When the meta has a target URL, tapping the card logs a stat event and
 * then opens that URL.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.CouponCardMsgMeta;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;

import java.math.BigDecimal;

public class CouponCardMsgItemProvider extends BaseItemProvider {

    @Override
    public int[] getLayoutIds() {
        return new int[]{
                1018,
                2018
        };
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_coupon_card;
    }

    @Override
    public void convert(BaseViewHolder helper, YmtMessage item, int position) {
        // Being final, this must be assigned exactly once, which is why the catch returns at once
        // instead of falling through with no value.
        final CouponCardMsgMeta couponCardMsgMeta;
        try {
            couponCardMsgMeta = JsonHelper.fromJson(item.getMeta(), CouponCardMsgMeta.class);
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/adapter/provider/CouponCardMsgItemProvider");
            return;
        }

        if (couponCardMsgMeta != null) {
            // An empty title falls back to a fixed default text. Amount and threshold are in cents
            // and are divided by 100 with BigDecimal, which is always exact for this divisor, so
            // no rounding mode is needed. For integer inputs, 500 shows as "5" and 1050 as "10.5".
            helper.setText(R.id.tv_title_card, TextUtils.isEmpty(couponCardMsgMeta.title) ? "快来领卷啦！手慢无！" : couponCardMsgMeta.title)
                    .setText(R.id.tv_amount, BigDecimal.valueOf(couponCardMsgMeta.amount).divide(BigDecimal.valueOf(100)).toPlainString())
                    .setText(R.id.tv_fullfill, "满" + BigDecimal.valueOf(couponCardMsgMeta.fullfill).divide(BigDecimal.valueOf(100)).toPlainString() + "元可用");;

            final String target_url = couponCardMsgMeta.target_url;
            // Only a null URL skips the listener; an empty string still attaches one. The listener
            // also needs view_card to exist in the inflated layout.
            if (target_url != null) {
                View itemView = helper.findView(R.id.view_card);
                if(itemView != null) {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(view, this);
                            // Drops taps repeated within XClickUtil's window, exiting the
                            // instrumentation first so enter and exit stay paired.
                            if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                            LocalLog.log(view, "com/cyrotec/app/sdk/chat/user/ymtinternal/adapter/provider/CouponCardMsgItemProvider$$Lambda$1");
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            // Logged before the jump, so every accepted tap is recorded even if
                            // opening the URL fails.
                            StatServiceUtil.trackEvent("native_chat_page", "click", "coupon_card", "", "");
                            PluginWorkHelper.jump(target_url);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
            }
        }
    }

}
