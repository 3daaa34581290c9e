/*
 * Supplies only the layout id pair and view type for this card; binding comes from
 * BaseCardItemProvider.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import com.cyrotec.app.sdk.chat.user.R;

public class WechatCardItemProvider extends BaseCardItemProvider {

    @Override
    public int[] getLayoutIds() {
        return new int[]{1013, 2013};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_wechat_card;
    }

}
