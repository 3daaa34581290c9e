/*
 * Shows an assured-payment card with its amount in yuan and opens a contract page on tap. convert
 * parses AssuredMsgMeta, formats the amount, and wires the card's click to one of two weex pages,
 * chosen by the row's adapter type.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import android.widget.LinearLayout;

import com.cyrotec.app.plugin.common.entity.AssuredMsgMeta;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.util.JsonHelper;

import java.math.BigDecimal;

/**
 * 担保消息
 */
public class AssuredMsgItemProvider extends BaseItemProvider {
    @Override
    public int[] getLayoutIds() {
        return new int[]{1019, 2019};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_assured_pay;
    }

    @Override
    public void convert(BaseViewHolder helper, YmtMessage ymtMessage, final int position) {
        AssuredMsgMeta meta = null;
        try {
            meta = JsonHelper.fromJson(ymtMessage.getMeta(), AssuredMsgMeta.class);
            // amt is divided by 100, e.g. 12345 becomes ¥123.45; toPlainString keeps exponent
            // notation out of the text.
            BigDecimal assured_amt = BigDecimal.valueOf(meta.amt);
            BigDecimal amt_yuan = assured_amt.divide(BigDecimal.valueOf(100));
            helper.setText(R.id.tv_price_assured, "¥" + amt_yuan.toPlainString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // When parsing throws or yields null, the price is left unset, and the click listener is
        // still attached but does nothing.
        final AssuredMsgMeta finalMeta = meta;

        LinearLayout llAssured = (LinearLayout) helper.findView(R.id.ll_assured);
        if (llAssured != null) {
            llAssured.setOnClickListener(v -> {
                // Rows typed above 2000 open the contract preview with status 0 and the peer as
                // dialog; other rows open the check page with only the contract id.
                if (adapter.getItemViewType(position) > 2000) {
                    if (finalMeta != null) {
                        PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=assured_contract_preview&status=0" + "&dialog_id=" + finalMeta.peer_uid + "&contract_id=" + finalMeta.contract_id);
                    }
                }else {
                    if (finalMeta!=null){
                        PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=assured_contract_check" + "&contract_id=" + finalMeta.contract_id);
                    }
                }


            });
        }
    }
}
