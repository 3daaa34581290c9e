/*
 * Shared binding for card messages; the class is abstract, so concrete subclasses bind through it.
 * convert gets the card meta either by parsing JSON (message type 14) or from the meta object the
 * message already holds. It then fills the image, subtitle, title, content and tail views, hiding
 * each one whose text is empty. Tapping the whole card logs a click event with the message id and
 * opens meta.url.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.provider;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.util.JsonHelper;

/**
 * 普通卡片与大卡片合并
 */
public abstract class BaseCardItemProvider extends BaseItemProvider {
    @Override
    public void convert(BaseViewHolder helper, YmtMessage item, final int position) {
        YmtMessage.CardMsgMeta meta;
        // Type 14 carries its meta as a JSON string and is parsed here; every other type uses
        // getMetaObj.
        if (item.getMsg_type() == 14) {
            meta = JsonHelper.fromJson(item.getMeta(), YmtMessage.CardMsgMeta.class);
        } else {
            meta = item.getMetaObj();
        }

        if (meta == null)
            return;

        int imageSize;

        // Type 14 gets the px_450 thumbnail size and the divider shown, while other types get
        // px_100. The tail check below later overrides this divider setting.
        if (item.getMsg_type() == 14) {
            imageSize = context.getResources().getDimensionPixelSize(R.dimen.px_450);
            helper.setVisible(R.id.iv_line, true);
        } else {
            imageSize = context.getResources().getDimensionPixelSize(R.dimen.px_100);
            helper.setVisible(R.id.iv_line, false);
        }

        final ImageView iv = (ImageView) helper.findView(R.id.iv_img_card);
        if (iv != null) {
            // Requests the URL scaled by PicUrl4Scale to an imageSize square, with the default
            // supply icon used as both placeholder and error image.
            ImageLoadManager.loadImage(context, PicUtil.PicUrl4Scale(meta.img, imageSize, imageSize), iv, R.drawable.default_supply_icon, R.drawable.default_supply_icon);
        }

        TextView tv = (TextView) helper.findView(R.id.tv_sub_title_card);
        if (tv != null) {
            if (TextUtils.isEmpty(meta.sub_title)) {
                tv.setVisibility(View.GONE);
            } else {
                LogUtil.d(meta.sub_title);
                tv.setText(Html.fromHtml(meta.sub_title));
                tv.setVisibility(View.VISIBLE);
            }
        }

        if (TextUtils.isEmpty(meta.title)) {
            helper.setText(R.id.tv_title_card, "").setVisible(R.id.tv_title_card, true);
            //标题为空的类型为分享大卡片,与普通卡片合并，需隐藏标题
            if (item.getMsg_type() == 14) {
                helper.setVisible(R.id.tv_title_card, false);
            }
        } else {
            helper.setText(R.id.tv_title_card, Html.fromHtml(meta.title)).setVisible(R.id.tv_title_card, true);
        }

        if (TextUtils.isEmpty(meta.content)) {
            helper.setVisible(R.id.tv_content_card, false);
        } else {
            LogUtil.d(meta.content);
            helper.setText(R.id.tv_content_card, Html.fromHtml(meta.content)).setVisible(R.id.tv_content_card, true);
        }

        // The divider follows the tail, hidden with no tail and shown with one, whatever was set
        // for the type earlier.
        if (TextUtils.isEmpty(meta.tail)) {
            helper.setVisible(R.id.tv_desc_card, false).setVisible(R.id.iv_line, false);
        } else {
            LogUtil.d(meta.tail);
            helper.setText(R.id.tv_desc_card, Html.fromHtml(meta.tail)).setVisible(R.id.tv_desc_card, true).setVisible(R.id.iv_line, true);
        }

        // A non-empty img is then loaded unscaled from meta.img into the same view, and the view
        // is made visible; an empty img hides the view.
        if (TextUtils.isEmpty(meta.img)) {
            helper.setVisible(R.id.iv_img_card, false);
        } else {
            if (iv != null) {
                ImageLoadManager.loadImage(context, meta.img, iv);
                iv.setVisibility(View.VISIBLE);
            }
        }

        final YmtMessage.CardMsgMeta finalMeta = meta;

        View view = helper.findView(R.id.view_card);
        if (view != null) {
            // finalMeta is the copy the lambda captures. A tap logs the card_msg click with the
            // message id, then jumps to the card's url.
            view.setOnClickListener(v -> {
                StatServiceUtil.trackEvent("native_chat_page", "click", "card_msg", "" + item.getMsgId(), "");
                PluginWorkHelper.jump(finalMeta.url);

            });
        }
    }

}
