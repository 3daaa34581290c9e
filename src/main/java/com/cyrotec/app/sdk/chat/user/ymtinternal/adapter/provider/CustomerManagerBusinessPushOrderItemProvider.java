/*
 * Renders a customer manager business push message as a card. The card holds an optional image, a
 * title split over up to two lines, and the sender's name, location, tags, avatar and receive
 * time. convert parses the meta, picks one image URL and resets the card to its tall height with
 * empty title lines. A MeasureUtils callback then fills the lines and may shrink the card. A tap
 * opens the meta url with the receive time appended. setViewHeight and setRightMargin do the
 * layout-param edits that this flow repeats.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.YMTSupportApp;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.UserTypeViewV5;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.apiEntity.CustomerManagerBusinessPushMeta;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.NativeChatMessageListAdapter;
import com.cyrotec.app.sdk.chat.user.ymtinternal.utils.MeasureUtils;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;

import java.lang.ref.WeakReference;

public class CustomerManagerBusinessPushOrderItemProvider extends BaseItemProvider {

    @Override
    public int[] getLayoutIds() {
        return new int[]{
                1027,
                2027
        };
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_customer_manager_business_push_order;
    }

    @Override
    public void convert(BaseViewHolder helper, YmtMessage item, int position) {
        // Stays null when parsing throws, so the null check below also covers a failed parse and
        // leaves the row unbound.
        CustomerManagerBusinessPushMeta customerManagerBusinessPushMetaTmp = null;
        try {
            customerManagerBusinessPushMetaTmp = JsonHelper.fromJson(item.getMeta(), CustomerManagerBusinessPushMeta.class);
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/adapter/provider/CustomerManagerBusinessPushOrderItemProvider");
            e.printStackTrace();
        }

        if (customerManagerBusinessPushMetaTmp == null) {
            return;
        }
        final CustomerManagerBusinessPushMeta customerManagerBusinessPushMetaFinal = customerManagerBusinessPushMetaTmp;
        // Logs under the adapter's class name, printing the meta through its toString.
        Log.d(NativeChatMessageListAdapter.class.getSimpleName(), "customerManagerBusinessPushMetaFinal:" + customerManagerBusinessPushMetaFinal);
        //小v头像不显示，手动去控制小v头像的显示和隐藏
        helper.setVisible(R.id.iv_icon, false);

        //设置消息体的top_margin
        LinearLayout llBody = (LinearLayout) helper.findView(R.id.ll_body_msg);
        // Gives the message body a px_20 top margin; the cast assumes a RelativeLayout parent, and
        // the step is skipped when the body or context is missing.
        if (llBody != null && context != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llBody.getLayoutParams();
            layoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.px_20);
            llBody.setLayoutParams(layoutParams);
        }

        final String imageUrl;
        // The first video preview URL wins. Otherwise product_img is used only when supply_id is
        // positive; otherwise "" means no image. Example: an empty video_img, supply_id 5 and a
        // set product_img pick the product image.
        if (customerManagerBusinessPushMetaFinal.video_img != null && customerManagerBusinessPushMetaFinal.video_img.size() > 0) {
            imageUrl = customerManagerBusinessPushMetaFinal.video_img.get(0).pre_url;
        } else if (customerManagerBusinessPushMetaFinal.supply_id > 0 && !TextUtils.isEmpty(customerManagerBusinessPushMetaFinal.product_img)) {
            imageUrl = customerManagerBusinessPushMetaFinal.product_img;
        } else {
            imageUrl = "";
        }

        final RelativeLayout rlContainer = (RelativeLayout) helper.findView(R.id.rl_customer_manager_business_container);
        // The callback only ever shrinks the card and only writes non-empty lines, so the tall
        // height and blank lines are set first. Without this, a reused view would keep an earlier
        // message's short height or text.
        setViewHeight(rlContainer, true);
        helper.setText(R.id.tv_customer_manager_business_push_title_first_line, "")
                .setText(R.id.tv_customer_manager_business_push_title_second_line, "");
        final ImageView imgProduct = (ImageView) helper.findView(R.id.img_customer_manager_business_push_product);
        final TextView tvFirstLine = (TextView) helper.findView(R.id.tv_customer_manager_business_push_title_first_line);
        final TextView tvSecondLine = (TextView) helper.findView(R.id.tv_customer_manager_business_push_title_second_line);

        // With no image, the image is hidden and both title lines span the full width. Otherwise
        // they get a px_144 right margin so text stays clear of the image; those margins are set
        // only when the image view exists.
        if (TextUtils.isEmpty(imageUrl)) {
            if (imgProduct != null) {
                imgProduct.setVisibility(View.GONE);
            }
            setRightMargin(tvFirstLine, 0);
            setRightMargin(tvSecondLine, 0);
        } else {
            if (imgProduct != null) {
                imgProduct.setVisibility(View.VISIBLE);

                int rightMargin = (int) context.getResources().getDimension(R.dimen.px_144);
                setRightMargin(tvFirstLine, rightMargin);
                setRightMargin(tvSecondLine, rightMargin);
            }
            ImageLoadManager.loadImage(context, imageUrl, imgProduct, R.drawable.default_supply_icon, R.drawable.default_supply_icon);
        }

        // MeasureUtils fits content into at most two lines against tvFirstLine. It is handed a
        // weak reference, so holding the callback does not keep that view from being collected.
        MeasureUtils.measureFilterText(new WeakReference<>(tvFirstLine), customerManagerBusinessPushMetaFinal.content, new MeasureUtils.FilterTextCallback() {
            @Override
            public void onResult(boolean isShowTwoLines, String firstLine, String secondLine) {
                // The card drops to the short px_192 height only when the text fits one line and
                // there is no image; either one keeps the taller px_247 card.
                if (!isShowTwoLines && TextUtils.isEmpty(imageUrl)) {
                    setViewHeight(rlContainer, false);
                }
                // The lines are parsed as HTML, and any exception is logged so bad markup leaves a
                // line blank instead of breaking the bind.
                try {
                    if (!TextUtils.isEmpty(firstLine)) {
                        tvFirstLine.setText(Html.fromHtml(firstLine));
                    }
                    if (!TextUtils.isEmpty(secondLine)) {
                        tvSecondLine.setText(Html.fromHtml(secondLine));
                    }
                } catch (Exception e) {
                    LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/adapter/provider/CustomerManagerBusinessPushOrderItemProvider");
                    e.printStackTrace();
                }
            }
        });

        // Name and location pass through MeasureUtils helpers before display.
        helper.setText(R.id.tv_customer_manager_business_name, MeasureUtils.abbreviateToThree(customerManagerBusinessPushMetaFinal.realname));
        helper.setText(R.id.tv_customer_manager_business_address, MeasureUtils.truncateToSix(customerManagerBusinessPushMetaFinal.location_name));

        // With null tags the tag view is left as it was; otherwise the string from joinFirstTwo is
        // passed to it.
        if (customerManagerBusinessPushMetaFinal.tags != null) {
            String tags = MeasureUtils.joinFirstTwo(customerManagerBusinessPushMetaFinal.tags);
            UserTypeViewV5 tagView = helper.findView(R.id.uv_customer_manager_business_tag);
            if (tagView != null) {
                tagView.setInfo(tags, 1, 0);
            }
        }

        FirstNameImageView avatarView = helper.findView(R.id.img_customer_manager_business_avatar);
        // Without a portrait, the avatar view is given realname; otherwise the portrait is loaded
        // with the application context. The avatar view is used without a null check.
        if (TextUtils.isEmpty(customerManagerBusinessPushMetaFinal.portrait)) {
            avatarView.setFirstName(customerManagerBusinessPushMetaFinal.realname);
        } else {
            ImageLoadManager.loadAvatar(YMTSupportApp.getContext(), customerManagerBusinessPushMetaFinal.portrait, avatarView);
        }

        // Computed once per bind, so the shown time and the value appended to the jump URL are the
        // same string.
        final String receiveTime = MeasureUtils.formatChatTime(context, item.getAction_time());

        helper.setText(R.id.tv_customer_manager_business_time, receiveTime);
        rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/sdk/chat/user/ymtinternal/adapter/provider/CustomerManagerBusinessPushOrderItemProvider$$Lambda$2");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                final String url = customerManagerBusinessPushMetaFinal.url;
                if (!TextUtils.isEmpty(url)) {
                    String jumpUrl = url;
                    // The separator depends on whether the URL already has a query. For example,
                    // "page" becomes "page?receiveTime=…" and "page?a=1" becomes
                    // "page?a=1&receiveTime=…".
                    if (jumpUrl.contains("?")) {
                        jumpUrl += ("&receiveTime=" + receiveTime);
                    } else {
                        jumpUrl += ("?receiveTime=" + receiveTime);
                    }
                    PluginWorkHelper.jump(jumpUrl);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * true selects px_247 and false px_192. The view's params are cast to
     * FrameLayout.LayoutParams, so its parent must be a FrameLayout; nothing happens without a
     * view or context.
     */
    private void setViewHeight(View view, boolean isRiseToHundred) {
        int height = isRiseToHundred ? R.dimen.px_247 : R.dimen.px_192;
        if (view != null && context != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.height = (int) context.getResources().getDimension(height);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Sets a right margin in pixels, assuming a RelativeLayout parent, and skips a null view or
     * null params.
     */
    private void setRightMargin(View view, int rightMargin) {
        if (view != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.rightMargin = rightMargin;
                view.setLayoutParams(layoutParams);
            }
        }
    }
}
