/*
 * Renders one chat order card from an order passed as JSON in the fragment arguments: up to three
 * product thumbnails, a price converted from cents, the product name, HTML status text and an
 * optional main action button. The bottom actions area has three modes. It can open the list of
 * orders with the chat peer, open a popup menu of secondary actions, or be hidden, depending on
 * the show-all flag and whether other actions exist. Every action click goes through
 * onActionClickListener to the presenter's handleOrderAction. The presenter toggles the address
 * flag through setSubmitEnabled, and onActivityResult forwards a picked shipping address only
 * while that flag is set.
 */
package com.cyrotec.app.sdk.chat.user.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.plugin.common.entity.ShippingAdressEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.CommonRoundImageView;
import com.cyrotec.app.sdk.chat.base.mvp.BaseFragment;
import com.cyrotec.app.sdk.chat.base.mvp.IPresenter;
import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.ChatOrderListItemEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.OrderAction;
import com.cyrotec.app.sdk.chat.user.ymtinternal.contract.ChatOrderContract;
import com.cyrotec.app.sdk.chat.user.ymtinternal.presenter.ChatOrderPresenter;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageInfo;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

@PageInfo(business = "jishi", owner = "zhaoyang", pageName = "聊天-聊天订单", pageSubtitle = "")
@PageName("聊天订单")
public class ChatOrderFragment extends BaseFragment<ChatOrderContract.View, ChatOrderContract.Presenter>
        implements ChatOrderContract.View {
    /**
     * Parsed in initBundle and read without null checks by initViews and every click handler, so
     * it must be set before the view is created.
     */
    ChatOrderListItemEntity orderEntity;
    /**
     * When true, the actions area always shows the all-orders entry, even if the order has other
     * actions.
     */
    private boolean showAllButton = false;
    /**
     * Holds the bottom actions and is also the anchor the popup menu drops down from.
     */
    LinearLayout actionsLayout;
    /**
     * Written only by setSubmitEnabled and read by isOrderAvailable and onActivityResult; while
     * false, address picker results are ignored.
     */
    private boolean selectingAddress = false;
    /**
     * Holds the most recently opened menu, replaced on each open; action clicks and taps on the
     * menu background dismiss it through this field.
     */
    PopupWindow popupWindow;

    @Override
    protected IPresenter createPresenter() {
        // Delegates to an overridable factory so a subclass can supply its own presenter.
        return newChatOrderPresenter();
    }

    protected ChatOrderContract.Presenter newChatOrderPresenter() {
        ChatOrderPresenter presenter = new ChatOrderPresenter();
        // Attached before returning, so the presenter can call back into this view from its first
        // use.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_chat_order;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // A missing key yields false, which selects one of the other two action-area modes in
        // initViews.
        showAllButton = bundle.getBoolean("show_all_btn");
        // A missing or malformed string leaves orderEntity unusable, and initViews dereferences it
        // at once.
        orderEntity = JsonHelper.fromJson(bundle.getString("order_entity"), ChatOrderListItemEntity.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        actionsLayout = view.findViewById(R.id.ll_actions);
        View allOrderView = view.findViewById(R.id.view_all_order);
        View othersView = view.findViewById(R.id.view_oterhs);
        CommonRoundImageView productImg = view.findViewById(R.id.iv_product);
        // One px_8 radius is applied to all four thumbnails on every corner, so the images match
        // in shape.
        int radius = getResources().getDimensionPixelSize(R.dimen.px_8);
        productImg.setRoundCircle(radius, radius, CommonRoundImageView.Type.TYPE_ALL);
        CommonRoundImageView productTwoImg = view.findViewById(R.id.iv_product_two);
        productTwoImg.setRoundCircle(radius, radius, CommonRoundImageView.Type.TYPE_ALL);
        CommonRoundImageView productMoreImg = view.findViewById(R.id.iv_product_more);
        productMoreImg.setRoundCircle(radius, radius, CommonRoundImageView.Type.TYPE_ALL);
        CommonRoundImageView productMoreTintImg = view.findViewById(R.id.iv_product_more_tint);
        productMoreTintImg.setRoundCircle(radius, radius, CommonRoundImageView.Type.TYPE_ALL);
        RelativeLayout moreImgLayout = view.findViewById(R.id.rl_more_img);
        TextView actionTv = view.findViewById(R.id.tv_main_action);
        TextView priceTv = view.findViewById(R.id.tv_price);
        TextView descTv = view.findViewById(R.id.tv_desc);
        TextView statusTv = view.findViewById(R.id.tv_status);

        // A null or empty list skips the whole block and leaves the thumbnails as the layout
        // defines them. With two images, slots one and two load and the more-images group is
        // hidden; images past the third are never loaded.
        ArrayList<String> imgs = orderEntity.getProduct_img_list();
        if (imgs != null && imgs.size() >= 1) {
            // Each URL is requested scaled to a px_100 square, the same size in every slot.
            ImageLoadManager.loadImage(getContext(), PicUtil.PicUrl4Scale(imgs.get(0),
                    getResources().getDimensionPixelSize(R.dimen.px_100),
                    getResources().getDimensionPixelSize(R.dimen.px_100)), productImg);
            if (imgs.size() >= 2) {
                productTwoImg.setVisibility(View.VISIBLE);
                ImageLoadManager.loadImage(getContext(), PicUtil.PicUrl4Scale(imgs.get(1),
                        getResources().getDimensionPixelSize(R.dimen.px_100),
                        getResources().getDimensionPixelSize(R.dimen.px_100)), productTwoImg);
            } else {
                productTwoImg.setVisibility(View.GONE);
            }
            // The third image goes into the more-images group rather than a plain slot, so that
            // whole group is shown or hidden here.
            if (imgs.size() >= 3) {
                moreImgLayout.setVisibility(View.VISIBLE);
                ImageLoadManager.loadImage(getContext(), PicUtil.PicUrl4Scale(imgs.get(2),
                        getResources().getDimensionPixelSize(R.dimen.px_100),
                        getResources().getDimensionPixelSize(R.dimen.px_100)), productMoreImg);
            } else {
                moreImgLayout.setVisibility(View.GONE);
            }
        }
        // amounts are stored in cents; the buyer sees the order money, others the original cost
        if (UserInfoManager.getInstance().getUserId() == orderEntity.getBuyer_customer_id()) {
            // BigDecimal keeps the cents exact. For 12345 cents, 12345 / 100 gives 123.45, and
            // toPlainString prevents exponent notation. Dividing by 100 always terminates, so
            // divide without a scale does not throw.
            priceTv.setText(String.format(Locale.CHINA, "￥%s", BigDecimal.valueOf(orderEntity.getOrder_money()).divide(BigDecimal.valueOf(100)).toPlainString()));
        } else {
            priceTv.setText(String.format(Locale.CHINA, "￥%s", BigDecimal.valueOf(orderEntity.getOrigin_cost()).divide(BigDecimal.valueOf(100)).toPlainString()));
        }
        String productName = orderEntity.getProduct_name();
        if (productName != null) {
            descTv.setText(productName);
        }
        String orderStatus = orderEntity.getOrder_status_text();
        if (orderStatus != null) {
            // The status text is parsed as HTML, so markup in it is rendered as styling instead of
            // shown as raw text.
            statusTv.setText(Html.fromHtml(orderStatus));
        }
        // The button is shown only when a main action exists. A null label keeps the layout's
        // default text, but the click is still wired to that action.
        if (orderEntity.getMain_action() != null) {
            actionTv.setVisibility(View.VISIBLE);
            String actionText = orderEntity.getMain_action().getText();
            if (actionText != null) {
                actionTv.setText(actionText);
            }
            actionTv.setOnClickListener(new onActionClickListener(orderEntity.getMain_action()));
        } else {
            actionTv.setVisibility(View.GONE);
        }
        // Mode one: show-all wins, and the area opens the order list with the peer.
        if (showAllButton) {
            allOrderView.setVisibility(View.VISIBLE);
            othersView.setVisibility(View.GONE);
            actionsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The double-click guard is keyed on this listener's hash. The early return
                    // still calls the exit hook, so enter and exit stay paired.
                    if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/sdk/chat/user/fragment/ChatOrderFragment$$Lambda$1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    StatServiceUtil.trackEvent("chat_order", "function", "click_all");
                    long uid = UserInfoManager.getInstance().getUserId();
                    // The peer is whichever side the current user is not. A buyer gets the
                    // seller's id and name; anyone else, including a user who is neither side,
                    // gets the buyer's.
                    String userName = orderEntity.getBuyer_customer_id() == uid ? orderEntity.getSeller_user_name() : orderEntity.getBuyer_user_name();
                    PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=order_find_orders_between_two&customer_id="
                            + (orderEntity.getBuyer_customer_id() == uid ? orderEntity.getSeller_customer_id() : orderEntity.getBuyer_customer_id())
                            + "&peer_name=" + userName);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            actionsLayout.setVisibility(View.VISIBLE);
        } else if (orderEntity.getOther_actions() == null || orderEntity.getOther_actions().size() == 0) {
            allOrderView.setVisibility(View.GONE);
            othersView.setVisibility(View.GONE);
            actionsLayout.setVisibility(View.GONE);
        } else {
            // Mode three: the area opens a popup menu listing the other actions.
            actionsLayout.setVisibility(View.VISIBLE);
            allOrderView.setVisibility(View.GONE);
            othersView.setVisibility(View.VISIBLE);
            actionsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/sdk/chat/user/fragment/ChatOrderFragment$$Lambda$2");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    StatServiceUtil.trackEvent("chat_order", "function", "click_others");
                    // The menu is rebuilt on every click from the current other actions, so no
                    // stale items carry over between openings.
                    LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.chat_order_action_menu, null);
                    // Tapping the menu's background, outside any item, closes it.
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                            LocalLog.log(v, "com/cyrotec/app/sdk/chat/user/fragment/ChatOrderFragment$$Lambda$4");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    if (orderEntity.getOther_actions() != null) {
                        // Each item gets its own listener bound to its action. Its width of px_192
                        // equals the popup width, so items fill the menu.
                        for (int i = 0; i < orderEntity.getOther_actions().size(); i++) {
                            TextView menuItem = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.chat_order_action_menu_item, null);
                            String text = orderEntity.getOther_actions().get(i).getText();
                            if (text != null) {
                                menuItem.setText(text);
                            }
                            menuItem.setOnClickListener(new onActionClickListener(orderEntity.getOther_actions().get(i)));
                            menuItem.setLayoutParams(new LinearLayout.LayoutParams(
                                    getResources().getDimensionPixelSize(R.dimen.px_192),
                                    getResources().getDimensionPixelSize(R.dimen.px_100)));
                            layout.addView(menuItem);
                        }
                    }

                    // The popup is created focusable and, together with outside-touchable and a
                    // background drawable, a touch outside it dismisses it.
                    popupWindow = new PopupWindow(layout, getResources().getDimensionPixelSize(R.dimen.px_192), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    // The menu drops below the actions area, shifted px_24 right and down.
                    popupWindow.showAsDropDown(actionsLayout, getResources().getDimensionPixelSize(R.dimen.px_24), getResources().getDimensionPixelSize(R.dimen.px_24));
                    // On dismiss, the window's opacity goes back to 1, undoing the dimming applied
                    // when the menu opened. Each step is skipped if the fragment has lost its
                    // activity.
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            if (getAttachActivity() != null && getActivity() != null && getActivity().getWindow() != null) {
                                WindowManager.LayoutParams lp = getAttachActivity().getWindow().getAttributes();
                                lp.alpha = 1f;
                                getActivity().getWindow().setAttributes(lp);
                                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            }
                        }
                    });

                    // dim the activity while the menu is shown
                    if (getActivity() != null && getActivity().getWindow() != null) {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        // The window is set to 0.7 opacity while the menu is open; the dismiss
                        // listener above restores it.
                        lp.alpha = 0.7f;
                        getActivity().getWindow().setAttributes(lp);
                        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        // A tap anywhere else on the card opens the order detail page for this order's id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                LocalLog.log(v, "com/cyrotec/app/sdk/chat/user/fragment/ChatOrderFragment$$Lambda$3");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                StatServiceUtil.trackEvent("chat_order", "function", "click_titlebar_body");
                PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=order_detail&order_id=" + orderEntity.getOrder_id());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void setSubmitEnabled(boolean enable) {
        // The presenter calls this to open or close the window in which an address result is
        // accepted.
        selectingAddress = enable;
    }

    @Override
    public boolean isOrderAvailable() {
        // Reports the same flag that setSubmitEnabled sets, so the presenter reads back its own
        // last value.
        return selectingAddress;
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the shipping address picker
        if (selectingAddress && requestCode == 135 && resultCode == 2) {
            // Request code 135 and result code 2 must match the picker's codes. The chosen address
            // comes from the "selected_adress" extra and goes to the presenter together with this
            // card's order.
            ShippingAdressEntity address = data.getParcelableExtra("selected_adress");
            mPresenter.updateShippingAddress(address, orderEntity);
        }
    }

    /**
     * Binds one OrderAction to a view, for either the main button or a menu item, and routes its
     * click to the presenter.
     */
    private class  onActionClickListener implements View.OnClickListener {
        private OrderAction action;

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (XClickUtil.isFastDoubleClick(this.hashCode(), v)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            LocalLog.log(v, "com/cyrotec/app/sdk/chat/user/fragment/ChatOrderFragment$onActionClickListener");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // The action's label is sent as the event source, so the statistics tell apart which
            // action was tapped.
            StatServiceUtil.trackEvent(new String[]{"chat_order", "function", "click_title_action", "source", action.getText()});
            // Any open menu is closed before the presenter runs the action, so it does not stay
            // over whatever the action opens next.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            mPresenter.handleOrderAction(v, orderEntity, action);
            NBSActionInstrumentation.onClickEventExit();
        }

        /**
         * The action is fixed at construction. Each item in the menu loop builds its own instance,
         * so no listener is shared between actions.
         */
        onActionClickListener(OrderAction action) {
            this.action = action;
        }
    }
}
