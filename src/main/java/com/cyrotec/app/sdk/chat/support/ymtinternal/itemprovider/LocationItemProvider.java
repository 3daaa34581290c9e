/*
 * Binds a location-share message. It shows the address and shows the detail line only when that is
 * non-empty. A debounced tap opens a map plugin with the address, detail and coordinates as query
 * parameters.
 */
package com.cyrotec.app.sdk.chat.support.ymtinternal.itemprovider;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.R;
import com.cyrotec.app.sdk.chat.support.adapter.BaseItemProvider;
import com.cyrotec.app.sdk.chat.support.adapter.BaseViewHolder;

/**
 * 消息模块：位置分享
 */
public class LocationItemProvider extends BaseItemProvider {

    @Override
    public int[] getLayoutIds() {
        return new int[]{1005, 2005};
    }

    @Override
    public int getItemViewType() {
        return R.id.vs_location_msg;
    }

    @Override
    public void convert(BaseViewHolder holder, YmtMessage data, int position) {

		// A null meta leaves the row unbound, including its click listener.
		final YmtMessage.LocationMsgMeta metaObj = (YmtMessage.LocationMsgMeta) data.getMetaObj();
		if (metaObj != null) {
			holder.setText(R.id.tv_location_address, metaObj.address);
			// Visibility is set in both branches so a reused row never keeps a previous message's
			// detail line.
			if (!TextUtils.isEmpty(metaObj.detail)) {
				holder.setText(R.id.tv_location_detail, metaObj.detail)
						.setVisible(R.id.tv_location_detail, true);
			} else {
				holder.setVisible(R.id.tv_location_detail, false);
			}
			LinearLayout view = (LinearLayout) holder.findView(R.id.ll_msg_location);
			if (view != null) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 快速点击判断
						if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
							return;
						}
						// Values are appended as they stand, so a null detail becomes the literal
						// text null in the query.
						supportHolder.getPluginWorkProvider().openPlugin("show_map_location?" + "address=" + metaObj.address
								+ "&detail=" + metaObj.detail + "&latitude=" + metaObj.lat + "&longitude="
								+ metaObj.lon);
					}
				});
			}
		}

	}
}
