/*
 * Renders one aggregated interaction message in the news list: a headline naming the first
 * customer and how many others acted, an optional thumbnail or text snippet, up to four avatars,
 * and three click targets. The constructors inflate the layout and cache the child views once;
 * setUpView then rebinds all of them from a NewsInteractEntity. The headline and the avatar row
 * both open the followers list for the entity, while a tap elsewhere on the item jumps to its
 * target_url. Every click handler first drops rapid repeat taps and then records the tap for
 * analytics.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.activity.FollowersListActivity;
import com.cyrotec.app.mass.user.apiEntity.NewsCustomerEntity;
import com.cyrotec.app.mass.user.apiEntity.NewsInteractEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.plugin.common.view.RoundCornerImageView;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

/**
 * 消息列表中的聚合互动消息 item
 */
public class NewsInteractMultipleView extends LinearLayout {
    LinearLayout followsLayout;
    TextView descView;
    TextView contentView;
    TextView nameView;
    RoundCornerImageView newsImageView;
    public NewsInteractMultipleView(Context context) {
        super(context);
        initView();
    }

    public NewsInteractMultipleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    private void initView() {
        inflate(getContext(), R.layout.item_news_follow_layout, this);
        followsLayout = (LinearLayout) findViewById(R.id.ll_follows);
        descView = (TextView) findViewById(R.id.tv_desc);
        contentView = (TextView) findViewById(R.id.tv_content);
        nameView= (TextView) findViewById(R.id.tv_name);
        newsImageView= (RoundCornerImageView) findViewById(R.id.rc_news);
    }

    /**
     * Visibility and the item's own click listener are reset before binding, so a thumbnail,
     * snippet or jump target left by an earlier call does not show for an entity that lacks them.
     * An entity with a null or empty customers list hides the whole item and binds nothing else.
     */
    public void setUpView(final NewsInteractEntity item) {
        newsImageView.setVisibility(GONE);
        contentView.setVisibility(GONE);
        setOnClickListener(null);
        if(item.customers == null || item.customers.size() == 0){
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);
            // The headline counts everyone but the first customer; e.g. with five customers whose
            // first is named A, it reads A 和其他 4 位田友 followed by desc.
            if(!TextUtils.isEmpty(item.desc)){ //显示主标题
                // The first name and the count are wrapped in bold dark-grey font tags and
                // rendered by Html.fromHtml.
                descView.setText(Html.fromHtml("<b><font color='#333333'>" + item.customers.get(0).display_name
                        + "</font></b> 和其他<b><font color='#333333'>" + (item.customers.size() - 1)
                        + "</font></b>位田友" + item.desc));

                descView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        // Taps that XClickUtil judges too quick after the previous one, keyed on
                        // this listener's hash, are ignored; the instrumentation exit call must
                        // still run before returning.
                        if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(view, "com/cyrotec/app/mass/user/view/NewsInteractMultipleView$1");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        // Each accepted tap is reported with the entity type before the followers
                        // list for this entity is started.
                        StatServiceUtil.trackEvent("interact_news_click", "function",item.type);
                        getContext().startActivity(FollowersListActivity.getIntent2Me(item));
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }else{
                descView.setText("");
            }

            // The thumbnail takes priority: the content snippet shows only when img is empty, and
            // both stay hidden when neither is set.
            if(!TextUtils.isEmpty(item.img)){//显示小图
                ImageLoadManager.loadImage(getContext(), item.img,newsImageView);
                newsImageView.setVisibility(VISIBLE);
            }else if(!TextUtils.isEmpty(item.content)){//显示内容
                contentView.setText(item.content);
                contentView.setVisibility(VISIBLE);
            }
            // At most four avatars are shown; e.g. seven customers give four avatars, two
            // customers give two.
            int length = item.customers.size() > 4 ? 4 : item.customers.size();

            // Old avatars are removed first, otherwise each rebind would append to the previous
            // row.
            followsLayout.removeAllViews();
            for(int i = 0; i < length; i++){
                NewsCustomerEntity customer = item.customers.get(i);
                // Each avatar inflates its own small layout, and its type badge starts hidden.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_follow_avatar_layout, null);
                final FirstNameImageView imageView = (FirstNameImageView) view.findViewById(R.id.item_avatar);
                ImageView typeImageView = (ImageView) view.findViewById(R.id.iv_type);
                typeImageView.setVisibility(GONE);
                // Only the first avatar carries the entity's icon badge, and only when icon is
                // set.
                if(i == 0 && !TextUtils.isEmpty(item.icon)){ //显示图标
                    ImageLoadManager.loadImage(getContext(), item.icon ,typeImageView);
                    typeImageView.setVisibility(VISIBLE);
                }
                // A placeholder is set before any load so no earlier image remains; without a
                // portrait, or when loading it fails, the first character of display_name is shown
                // instead, or nothing when the name is null or empty.
                imageView.setImageResource(R.drawable.avatar_img);
                if(TextUtils.isEmpty(customer.portrait)){
                    imageView.setFirstName(customer.display_name != null && customer.display_name.length() > 0 ? customer.display_name.substring(0, 1) : "");
                }else{
                    ImageLoadManager.loadAvatar(getContext(), customer.portrait ,imageView).onError(throwable -> {
                        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/view/NewsInteractMultipleView$$Lambda$1", "rx");
                        imageView.setFirstName(customer.display_name != null && customer.display_name.length() > 0 ? customer.display_name.substring(0, 1) : "");
                    });
                }
                followsLayout.addView(view);
            }
            // Tapping the avatar row opens the same followers list as the headline, with the same
            // tap filtering and event.
            followsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(view, "com/cyrotec/app/mass/user/view/NewsInteractMultipleView$2");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    StatServiceUtil.trackEvent("interact_news_click", "function",item.type);
                    getContext().startActivity(FollowersListActivity.getIntent2Me(item));
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            // Tapping anywhere else on the item records the event and jumps to target_url; when
            // target_url is empty only the event is recorded.
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    if (XClickUtil.isFastDoubleClick(this.hashCode(), view)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(view, "com/cyrotec/app/mass/user/view/NewsInteractMultipleView$3");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    StatServiceUtil.trackEvent("interact_news_click", "function",item.type);
                    if(!TextUtils.isEmpty(item.target_url)){
                        PluginWorkHelper.jump(item.target_url);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

}
