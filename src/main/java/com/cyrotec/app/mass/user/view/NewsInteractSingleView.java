/*
 * Binds one row of interaction news, a LinearLayout built from item_news_interact_layout, to
 * either a NewsInteractEntity or a single NewsCustomerEntity plus a caller-supplied icon and
 * title. Each setUpView first resets the optional views and click listeners, so nothing from an
 * earlier bind carries over. It then fills the avatar, nickname and description, and for the
 * entity overload picks one of three layouts from entity.type: a call button, an add-contact
 * button, or content and image with a jump link. The add-contact flow shows a progress dialog on
 * the current activity and keeps the request's Subscription in phoneBookSubscription. Its callback
 * unsubscribes that Subscription, then dismisses the dialog and updates the button on the UI
 * thread.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.adapter.NewsCenterAdapter;
import com.cyrotec.app.mass.user.apiEntity.NewsCustomerEntity;
import com.cyrotec.app.mass.user.apiEntity.NewsInteractEntity;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.plugin.common.manager.CallTransferManager;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.FirstNameImageView;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

import rx.Subscription;

/**
 * 互动消息单个数据
 */

public class NewsInteractSingleView extends LinearLayout {

    /**
     * Subscription returned by PluginWorkHelper.addInPhoneBook for the pending add-contact
     * request. The result callback unsubscribes it and sets it to null. Both overloads share this
     * one field, so starting a new request overwrites the reference to any earlier one.
     */
    Subscription phoneBookSubscription;

    FirstNameImageView avatarView;
    ImageView typeIcon;
    TextView nickNameView;
    ImageView newsImage;
    TextView descView;
    TextView contentView;
    TextView phoneView;
    TextView addContactView;

    public NewsInteractSingleView(Context context) {
        super(context);
        initViews();
    }

    public NewsInteractSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to this
     * LinearLayout, and the findViewById calls must come after that. Both constructors run this
     * before any setUpView, which relies on these fields being non-null.
     */
    private void initViews(){
        inflate(getContext(), R.layout.item_news_interact_layout, this);
        avatarView = (FirstNameImageView) findViewById(R.id.item_avatar);
        typeIcon = (ImageView) findViewById(R.id.iv_type);
        nickNameView = (TextView) findViewById(R.id.tv_nick_name);
        descView = (TextView) findViewById(R.id.tv_desc);
        contentView = (TextView) findViewById(R.id.tv_content);
        phoneView = (TextView) findViewById(R.id.tv_phone);
        addContactView = (TextView) findViewById(R.id.tv_add_new_contact);
        newsImage = (ImageView) findViewById(R.id.rc_news);
    }

    /**
     * A null entity returns at once and leaves the row as it was. If customers is null or empty,
     * the whole row is hidden. Otherwise only customers.get(0) is ever read.
     */
    public void setUpView(final NewsInteractEntity entity){
        if (entity == null)
            return;

        if(entity.customers == null || entity.customers.size() == 0){
            setVisibility(GONE);
            return;
        }else{
            setVisibility(VISIBLE);
        }

        // newsImage becomes INVISIBLE, so it keeps its space, while the other optional views
        // become GONE and collapse. Each branch below turns on only what it needs.
        newsImage.setVisibility(View.INVISIBLE);
        contentView.setVisibility(View.GONE);
        phoneView.setVisibility(View.GONE);
        addContactView.setVisibility(View.GONE);
        setOnClickListener(null);
        nickNameView.setOnClickListener(null);
        // On Android, setOnClickListener, even with null, marks the view clickable. This call is
        // therefore needed after it so the nickname stops taking taps; only the default branch
        // below gives it a listener again.
        nickNameView.setClickable(false);

        typeIcon.setVisibility(GONE);
        if(!TextUtils.isEmpty(entity.icon)){
            ImageLoadManager.loadImage(getContext(), entity.icon, typeIcon);
            typeIcon.setVisibility(View.VISIBLE);
        }

        //昵称
        final String displayName = entity.customers.get(0).display_name;
        if (!TextUtils.isEmpty(displayName))
            nickNameView.setText(displayName);

        //头像
        avatarView.setImageResource(R.drawable.avatar_img);
        // The placeholder drawable is set first. With no portrait URL, the initial is the first
        // char of the display name: for "Wang" that is "W", and a null or empty name gives "". The
        // same fallback runs in onError if the portrait fails to load.
        if (TextUtils.isEmpty(entity.customers.get(0).portrait)) {
            String name = "";
            if (displayName != null && displayName.length() > 0)
                name = displayName.substring(0, 1);
            avatarView.setFirstName(name);
        } else {
            ImageLoadManager.loadAvatar(getContext(), entity.customers.get(0).portrait, avatarView)
                    .onError(throwable -> {
                        String name = "";
                        if (displayName != null && displayName.length() > 0)
                            name = displayName.substring(0, 1);
                        avatarView.setFirstName(name);
                    });
        }

        //描述
        if(!TextUtils.isEmpty(entity.desc)){
            descView.setText(entity.desc);
        }else{
            // The text is cleared explicitly, because an empty desc would otherwise leave the text
            // from a previous bind.
            descView.setText("");
        }

        //type
        if(!TextUtils.isEmpty(entity.type) && NewsCenterAdapter.typeCall.equals(entity.type)){
            phoneView.setVisibility(View.VISIBLE);
            // The phone button passes the first customer's id to call400 twice, once as a String
            // and once in its own form, along with the "imc_call" tag.
            phoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inside an anonymous listener, hashCode() is the listener object's own, so
                    // each listener passes its own key to XClickUtil together with the view.
                    if(XClickUtil.isFastDoubleClick(hashCode(),v))
                        return;
                    if(entity.customers != null){
                        CallTransferManager.getInstance()
                                .call400(getContext(),"imc_call", String.valueOf(entity.customers.get(0).customer_id),entity.customers.get(0).customer_id);
                    }
                }
            });
            // In the call branch, tapping the row logs an interact_news_click event with the type
            // and then opens the first customer's user card.
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(XClickUtil.isFastDoubleClick(hashCode(),v))
                        return;

                    if(!TextUtils.isEmpty(entity.type))
                        StatServiceUtil.trackEvent("interact_news_click","function",entity.type);

                    if(entity.customers != null){
                        PluginWorkHelper.showUserCard(entity.customers.get(0).customer_id);
                    }
                }
            });
        }else if(!TextUtils.isEmpty(entity.type) && NewsCenterAdapter.typeCollectedSingle.equals(entity.type)){
            // The add button appears only while the first customer's collected flag is false. The
            // listener is attached in either case.
            if(!entity.customers.get(0).collected)
                addContactView.setVisibility(View.VISIBLE);
            addContactView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(XClickUtil.isFastDoubleClick(hashCode(),v))
                        return;
                    if(!TextUtils.isEmpty(entity.type))
                        StatServiceUtil.trackEvent("interact_news_click","function",entity.type);
                    ((YmtPluginActivity) BaseYMTApp.getApp().getCurrentActivity()).showProgressDialog();
                    SimpleEventCallback callback = new SimpleEventCallback() {
                        @Override
                        public void onCallback(Object object) {
                            // The callback delivers a Boolean boxed as Object; it is unboxed in
                            // onResult to choose between the success and failure toasts.
                            onResult((Boolean) object);
                        }

                        public void onResult(final Boolean success) {
                            // Once a result arrives, the request's Subscription is released. A
                            // Throwable from unsubscribe is only logged, so the dialog dismissal
                            // and toast below still run.
                            if (phoneBookSubscription != null && !phoneBookSubscription.isUnsubscribed()) {
                                try {
                                    phoneBookSubscription.unsubscribe();
                                    phoneBookSubscription = null;
                                } catch (Throwable throwable) {
                                    LocalLog.log(throwable, "com/cyrotec/app/mass/user/view/NewsInteractSingleView$3$1");
                                }
                            }
                            ((YmtPluginActivity) BaseYMTApp.getApp().getCurrentActivity()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((YmtPluginActivity) BaseYMTApp.getApp().getCurrentActivity()).dismissProgressDialog();
                                    if (success) {
                                        ToastUtil.show("已加关注");
                                        if (entity.customers != null)
                                            entity.customers.get(0).collected = true;
                                        addContactView.setVisibility(View.GONE);
                                    } else {
                                        ToastUtil.show("关注失败");
                                    }
                                }
                            });
                        }
                    };
                    if(entity.customers != null){
                        // The returned Subscription is stored so that onResult can unsubscribe it.
                        phoneBookSubscription = PluginWorkHelper.addInPhoneBook(entity.customers.get(0).customer_id, "" , callback,"", "");
                    }
                }
            });
            // In the add-contact branch, tapping the row does the same as in the call branch: it
            // logs the event and opens the first customer's card.
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(XClickUtil.isFastDoubleClick(hashCode(),v))
                        return;

                    if(entity.type != null)
                        StatServiceUtil.trackEvent("interact_news_click","function",entity.type);

                    if(entity.customers != null){
                        PluginWorkHelper.showUserCard(entity.customers.get(0).customer_id);
                    }
                }
            });
        }else{
            //内容或图片
            if(!TextUtils.isEmpty(entity.img)){
                ImageLoadManager.loadImage(getContext(), entity.img, newsImage);
                newsImage.setVisibility(View.VISIBLE);
            }else if(!TextUtils.isEmpty(entity.content)){
                contentView.setText(entity.content);
                contentView.setVisibility(View.VISIBLE);
            }

            //跳转
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(XClickUtil.isFastDoubleClick(hashCode(),v))
                        return;

                    if(entity.type != null)
                        StatServiceUtil.trackEvent("interact_news_click","function",entity.type);

                    if(!TextUtils.isEmpty(entity.target_url))
                        PluginWorkHelper.jump(entity.target_url);
                }
            });
            nickNameView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if(XClickUtil.isFastDoubleClick(hashCode(),view))
                        return;

                    if(entity.type != null)
                        StatServiceUtil.trackEvent("interact_news_click","function",entity.type);

                    if(entity.customers != null){
                        PluginWorkHelper.showUserCard(entity.customers.get(0).customer_id);
                    }
                }

            });
        }


        // The avatar listener is set after the branches, so it applies to every type. It opens the
        // first customer's card and logs the event only when type is non-empty.
        avatarView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(XClickUtil.isFastDoubleClick(hashCode(),v))
                    return;
                if(entity != null && entity.customers != null){
                    if(!TextUtils.isEmpty(entity.type))
                        StatServiceUtil.trackEvent("interact_news_click","function",entity.type);
                    PluginWorkHelper.showUserCard(entity.customers.get(0).customer_id);
                }

            }
        });
    }

    /**
     * Binds a single customer without a type. The caller supplies the icon URL and the description
     * title. entity is read with no null check, so it must be non-null. This overload never
     * changes the row's own visibility and logs no stat events.
     */
    public void setUpView(final NewsCustomerEntity entity, String icon, String title){

        newsImage.setVisibility(View.INVISIBLE);
        contentView.setVisibility(View.GONE);
        phoneView.setVisibility(View.GONE);
        addContactView.setVisibility(View.GONE);
        setOnClickListener(null);


        typeIcon.setVisibility(GONE);
        if(!TextUtils.isEmpty(icon)){
            ImageLoadManager.loadImage(getContext(), icon, typeIcon);
            typeIcon.setVisibility(View.VISIBLE);
        }

        // Same add-contact flow as the typeCollectedSingle branch, but it works on this customer
        // directly rather than on customers.get(0).
        if(!entity.collected){
            addContactView.setVisibility(View.VISIBLE);
        }
        addContactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(XClickUtil.isFastDoubleClick(hashCode(),v))
                    return;
                ((YmtPluginActivity) BaseYMTApp.getApp().getCurrentActivity()).showProgressDialog();
                SimpleEventCallback callback = new SimpleEventCallback() {
                    @Override
                    public void onCallback(Object object) {
                        onResult((Boolean) object);
                    }

                    public void onResult(final Boolean success) {
                        // Releases the stored Subscription once the result arrives, as in the
                        // other overload. A failure to unsubscribe is only logged.
                        if (phoneBookSubscription != null && !phoneBookSubscription.isUnsubscribed()) {
                            try {
                                phoneBookSubscription.unsubscribe();
                                phoneBookSubscription = null;
                            } catch (Throwable throwable) {
                                LocalLog.log(throwable, "com/cyrotec/app/mass/user/view/NewsInteractSingleView$8$1");
                            }
                        }
                        ((YmtPluginActivity) BaseYMTApp.getApp().getCurrentActivity()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((YmtPluginActivity) BaseYMTApp.getApp().getCurrentActivity()).dismissProgressDialog();
                                if (success) {
                                    ToastUtil.show("已加关注");
                                    // Marking the customer as collected keeps the add button
                                    // hidden if this entity is bound again.
                                    entity.collected = true;
                                    addContactView.setVisibility(View.GONE);
                                } else {
                                    ToastUtil.show("关注失败");
                                }
                            }
                        });
                    }
                };
                phoneBookSubscription = PluginWorkHelper.addInPhoneBook(entity.customer_id, "" , callback,"", "");
            }
        });

        if (!TextUtils.isEmpty(entity.display_name))
            nickNameView.setText(entity.display_name);
        avatarView.setImageResource(R.drawable.avatar_img);
        // Same avatar fallback as the other overload: the first character of display_name is used
        // when there is no portrait or the portrait load fails.
        if (TextUtils.isEmpty(entity.portrait)) {
            String name = "";
            if (entity.display_name != null && entity.display_name.length() > 0)
                name = entity.display_name.substring(0, 1);
            avatarView.setFirstName(name);
        } else {
            ImageLoadManager.loadAvatar(getContext(), entity.portrait, avatarView)
                    .onError(throwable -> {
                        String name = "";
                        if (entity.display_name != null && entity.display_name.length() > 0)
                            name = entity.display_name.substring(0, 1);
                        avatarView.setFirstName(name);
                    });
        }

        // The title is shown as given; TextView treats a null title as empty text.
        descView.setText(title);

        // Tapping the avatar opens this customer's user card directly, with no tracking event.
        avatarView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(XClickUtil.isFastDoubleClick(hashCode(),v))
                    return;
                PluginWorkHelper.showUserCard(entity.customer_id);

            }
        });
    }
}
