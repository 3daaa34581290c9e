/*
 * Shows the shop card in the personal center: shop name, location and a square cover image, filled
 * from a UserShopInfoEntity. The row it inflates opens the shop's own page when tapped, or a map
 * of the shop location if no page URL is set.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.apiEntity.UserShopInfoEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.stat.StatServiceUtil;

/**
 * 个人中心商铺信息
 */

public class UserShopView extends LinearLayout {

    public ImageView shopImage;
    /**
     * Tap target for the whole shop row. setData attaches its listener, so a view that never got
     * non-null data does not react to taps.
     */
    private View publicNumLayout;
    private TextView shopNameText;
    private TextView shopLocationText;

    public UserShopView(Context context) {
        this(context,null);
    }

    /**
     * A null resp is allowed. setData then returns at once, so the texts and image keep their
     * layout defaults and no click listener is set.
     */
    public UserShopView(Context context, UserShopInfoEntity resp) {
        super(context);

        initViews();
        setData(resp);
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_user_shop_info,this);
        publicNumLayout = findViewById(R.id.rl_public_num);
        shopImage = (ImageView)findViewById(R.id.iv_shop_img);
        shopNameText = (TextView)findViewById(R.id.tv_shop_name);
        shopLocationText = (TextView)findViewById(R.id.tv_shop_location);
    }

    /**
     * An empty or null name or location is written as "" instead of being skipped. Calling this
     * again on the same view therefore clears the old values. Each call also replaces the row's
     * click listener.
     */
    public void setData(UserShopInfoEntity shopInfoEntity) {
        if (shopInfoEntity == null) {
            return;
        }
        if (!TextUtils.isEmpty(shopInfoEntity.shop_name)) {
            shopNameText.setText(shopInfoEntity.shop_name);
        } else {
            shopNameText.setText("");
        }
        if (!TextUtils.isEmpty(shopInfoEntity.location_name)) {
            shopLocationText.setText(shopInfoEntity.location_name);
        } else {
            shopLocationText.setText("");
        }
        // Requests the cover image scaled to px_144 on both sides, so the image is fetched square.
        ImageLoadManager.loadImage(getContext(), PicUtil.PicUrl4Scale(shopInfoEntity.cover_image, getResources().getDimensionPixelSize(R.dimen.px_144),getResources().getDimensionPixelSize(R.dimen.px_144)), shopImage);


        publicNumLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // this.hashCode() is the hash of the anonymous listener, so rapid repeat taps are
                // filtered per listener instance.
                if(XClickUtil.isFastDoubleClick(this.hashCode(),v))
                    return;

                StatServiceUtil.trackEvent("user_card_page", "click", "shop_info", null, null);
                // With no target_url, a map deep link is built from lat, lng and location_name,
                // which is passed as both address and detail. The values are joined into the
                // string as they are.
                if(TextUtils.isEmpty(shopInfoEntity.target_url)){
                    PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/show_map_location?latitude=" + shopInfoEntity.lat + "&longitude=" + shopInfoEntity.lng + "&address=" + shopInfoEntity.location_name + "&detail=" + shopInfoEntity.location_name);
                }else{
                    PluginWorkHelper.jump(shopInfoEntity.target_url);
                }

            }
        });
    }
}
