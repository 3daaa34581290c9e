/*
 * Declares a chat card row that keeps BaseCardItemProvider's binding and only supplies its layout
 * ids and view type id.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import com.cyrotec.app.sdk.chat.user.R;

public class CardItemProvider extends BaseCardItemProvider {

    @Override
    public int[] getLayoutIds() {
        return new int[]{
                1007,
                2007
        };
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_chat_card;
    }

}
