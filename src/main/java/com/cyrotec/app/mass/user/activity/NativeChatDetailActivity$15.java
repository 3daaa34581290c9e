/*
 * Handles the chat order-list response and rebuilds the activity's order panel from it.
 * completedResponse forwards to handleOrderListResponse. When the response has orders, it builds
 * one ChatOrderFragment per order and draws a dot indicator if there are two or more. It then
 * installs a new pager adapter and page listener and shows the panel. A status error, an empty or
 * missing order list, or a failed request hides the panel instead. The fragments list and
 * indicator layout are activity state that the $15$2 adapter and $15$3 listener also read, so they
 * are cleared before being refilled.
 */
package com.cyrotec.app.mass.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.api.TransactionOrderApi;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.ChatOrderListItemEntity;
import com.cyrotec.app.mass.user.fragment.ChatOrderFragment;
import com.cyrotec.app.util.JsonHelper;

import java.util.Iterator;

import org.apache.http.Header;

class NativeChatDetailActivity$15 extends APICallback<TransactionOrderApi.ChatOrderListResponse> {

    final NativeChatDetailActivity activity;

    public void completedResponse(IAPIRequest iapirequest, TransactionOrderApi.ChatOrderListResponse chatorderlistresponse) {
        AppMethodBeat.i(32767);
        handleOrderListResponse(iapirequest, chatorderlistresponse);
        AppMethodBeat.o(32767);
    }

    public void handleOrderListResponse(IAPIRequest iapirequest, TransactionOrderApi.ChatOrderListResponse chatorderlistresponse) {
        AppMethodBeat.i(32766);
        if (!chatorderlistresponse.isStatusError()) {
            // Old fragments and dots are cleared before the payload is checked. A later response
            // with no orders therefore leaves none behind.
            if (activity.fragments != null)
                activity.fragments.clear();
            activity.indicatorLayout.removeAllViews();
            if (chatorderlistresponse.payload != null && chatorderlistresponse.payload.order_list != null && chatorderlistresponse.payload.order_list.size() > 0) {
                // The delayed message-list refresh is posted only on the change from hidden to
                // visible. A panel that is already showing gets no refresh.
                if (activity.orderView.getVisibility() == View.GONE) {
                    activity.orderView.setVisibility(View.VISIBLE);
                    activity.orderView.postDelayed(new NativeChatDetailActivity$15$1(this), 100L);
                }
                // Every fragment gets the same show_all_btn value. For example, 3 orders give true
                // to all three, and 1 order gives false.
                boolean flag = chatorderlistresponse.payload.order_list.size() > 1;
                ChatOrderFragment chatorderfragment;
                ChatOrderListItemEntity chatorderlistitementity;
                // The loop's update clause adds each fragment after its arguments are set, so
                // fragments keep the response's order.
                for (Iterator iterator = chatorderlistresponse.payload.order_list.iterator(); iterator.hasNext(); activity.fragments.add(chatorderfragment)) {
                    chatorderlistitementity = (ChatOrderListItemEntity) iterator.next();
                    chatorderfragment = new ChatOrderFragment();
                    Bundle bundle = new Bundle();
                    // Each order reaches its fragment as JSON under the key order_entity.
                    bundle.putString("order_entity", JsonHelper.toJson(chatorderlistitementity));
                    bundle.putBoolean("show_all_btn", flag);
                    chatorderfragment.setArguments(bundle);
                }

                // A single order gets no indicator. Only two or more orders create dots.
                if (chatorderlistresponse.payload.order_list.size() == 1) {
                    activity.indicatorLayout.setVisibility(View.GONE);
                } else {
                    activity.indicatorLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < chatorderlistresponse.payload.order_list.size(); i++) {
                        ImageView imageview = new ImageView(activity);
                        // The first dot starts checked, matching the first page.
                        if (i == 0) {
                            imageview.setImageResource(R.drawable.indicator_spot_checked);
                        } else {
                            imageview.setImageResource(R.drawable.indicator_spot_normal);
                        }

                        activity.indicatorLayout.addView(imageview);
                        // Every dot except the last gets a right margin of px_10, so 3 dots get
                        // two gaps. The cast relies on indicatorLayout being a LinearLayout, whose
                        // addView gives the dot these params.
                        if (i != -1 + chatorderlistresponse.payload.order_list.size())
                            ((android.widget.LinearLayout.LayoutParams) imageview.getLayoutParams()).setMargins(0, 0, activity.getResources().getDimensionPixelSize(R.dimen.px_10), 0);
                    }

                }

                // A new adapter is set on every rebuild so the pager reads the refilled fragments
                // list.
                activity.viewPager.setAdapter(new NativeChatDetailActivity$15$2(this, activity.getSupportFragmentManager()));
                activity.viewPager.setOnPageChangeListener(new NativeChatDetailActivity$15$3(this));
                activity.orderView.setVisibility(View.VISIBLE);
            } else {
                // 8 is View.GONE. A successful response with no orders hides the panel.
                activity.orderView.setVisibility(8);
            }
        } else {
            activity.orderView.setVisibility(View.GONE);
        }
        AppMethodBeat.o(32766);
    }

    public void failedResponse(int i, String s, Header headers[]) {
        AppMethodBeat.i(19346);
        // The base failure handling runs first, then the order panel is hidden.
        super.failedResponse(i, s, headers);
        activity.orderView.setVisibility(8);
        AppMethodBeat.o(19346);
    }

    NativeChatDetailActivity$15(NativeChatDetailActivity nativechatdetailactivity) {
        super();
        activity = nativechatdetailactivity;
    }
}
