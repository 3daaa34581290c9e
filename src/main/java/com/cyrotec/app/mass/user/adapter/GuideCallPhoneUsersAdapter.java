/*
 * Lists phone book users with an avatar, a name, an address, a nested key-value detail list, and
 * buttons to chat or call. getView inflates a row only when there is none to recycle and stores a
 * ViewHolder in its tag. bindUser then fills that holder from the entity at the index. The address
 * comes from the same desc entries that feed the detail list.
 */
package com.cyrotec.app.mass.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.entity.CallInfoEntity;
import com.cyrotec.app.plugin.common.entity.KeyValueEntity;
import com.cyrotec.app.plugin.common.entity.PhoneBookUserEntity;
import com.cyrotec.app.plugin.common.manager.CallTransferManager;
import com.cyrotec.app.plugin.common.manager.PhoneNumberManagerHelp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.CircleImageView;
import com.cyrotec.app.plugin.common.view.ExpandableHeightListView;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.util.List;

public class GuideCallPhoneUsersAdapter extends YmtBaseAdapter<PhoneBookUserEntity> {

    public GuideCallPhoneUsersAdapter(List<PhoneBookUserEntity> list, Context context) {
        super(list, context);
    }

    CallInfoEntity callInfo;

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(getContext(), R.layout.item_guide_call_user, null);
            // The holder is created and tagged only when a row is first inflated. Recycled rows
            // reuse it through getTag.
            view.setTag(new ViewHolder(view));
        }

        final PhoneBookUserEntity user = getList().get(index);
        ViewHolder holder = (ViewHolder) view.getTag();
        bindUser(user, holder);
        return view;
    }

    private void bindUser(final PhoneBookUserEntity user, ViewHolder holder) {
        // An empty avatar sets the default drawable so a recycled row doesn't show the previous
        // user's picture.
        if (!TextUtils.isEmpty(user.avatar)) {
            ImageLoader.getInstance().displayImage(user.avatar, holder.avatarView);
        } else {
            holder.avatarView.setImageResource(R.drawable.avatar_img);
        }

        holder.nameView.setText(user.name);
        holder.addressView.setText(getAddress(user));
        // A new KeyValueAdapter is built on each bind. A non-null but empty desc still leaves the
        // list visible.
        if (user.desc != null) {
            holder.infoList.setVisibility(View.VISIBLE);
            holder.infoList.setAdapter(new KeyValueAdapter(user.desc, getContext()));
        } else {
            holder.infoList.setVisibility(View.GONE);
        }

        holder.imButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user/adapter/GuideCallPhoneUsersAdapter$1");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // When goes2SmsVerification returns true, the chat screen is not opened.
                if (PhoneNumberManagerHelp.getInstance().goes2SmsVerification("", BaseYMTApp.getApp().getCurrentActivity())) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                PluginWorkHelper.goIM(user.customer_id, user.name, "my_phone_book");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/mass/user/adapter/GuideCallPhoneUsersAdapter$2");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // The customer id is passed both as a string and as a number, with "user_guide" as
                // the source.
                CallTransferManager.getInstance().call400(getContext(), "user_guide", "" + user.customer_id,user.customer_id);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Returns the value of the first desc entry whose key contains "地址" (address). For example, a
     * key "收货地址" with value "X" gives "X". A null desc or no match gives "".
     */
    private String getAddress(PhoneBookUserEntity user) {
        if (user.desc != null) {
            for (KeyValueEntity keyValueEntity : user.desc) {
                if (keyValueEntity.getKey().contains("地址"))
                    return keyValueEntity.getValue();
            }
        }
        return "";
    }

    public void setCallInfo(CallInfoEntity mMobileInfo) {
        this.callInfo = mMobileInfo;

    }

    /**
     * Caches the six child views found once per inflated row, so bindUser doesn't search the view
     * tree on every bind.
     */
    protected class ViewHolder {
        private CircleImageView avatarView;
        private TextView nameView;
        private TextView addressView;
        private TextView imButton;
        private TextView callButton;
        private ExpandableHeightListView infoList;

        public ViewHolder(View itemView) {
            avatarView = (CircleImageView) itemView.findViewById(R.id.civ_guide_call_user_avatar);
            nameView = (TextView) itemView.findViewById(R.id.tv_guide_call_user_name);
            addressView = (TextView) itemView.findViewById(R.id.tv_guide_call_user_address);
            imButton = (TextView) itemView.findViewById(R.id.tv_guide_call_user_im);
            callButton = (TextView) itemView.findViewById(R.id.tv_guide_call_user_call);
            infoList = (ExpandableHeightListView) itemView.findViewById(R.id.lv_guide_call_user_info);
        }
    }

}
