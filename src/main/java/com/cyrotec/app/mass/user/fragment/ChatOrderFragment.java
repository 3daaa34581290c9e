/*
 * Renders one order card inside a chat from a JSON order passed in the fragment arguments, and
 * turns taps on the card into navigation or order actions. onCreate parses the arguments into
 * orderEntity, and onCreateView then calls initViews, which fills the images, price, name and
 * status and wires every click listener, so the entity must exist before the view is built.
 * Tapping the card opens the order detail page, and the lower row opens either all orders with the
 * peer or a popup of extra actions. Each action tap goes through onActionClickListener, which
 * fetches the order detail, builds a StatusActionParamsEntity and jumps either to the order-action
 * route or to address selection. In the address case, onActivityResult later saves the chosen
 * address and opens payment, guarded by the shared addressRequired flag.
 */
package com.cyrotec.app.mass.user.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.pluginConnector.PluginFragment;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.api.TransactionOrderApi;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.ChatOrderListItemEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.FavorInfoEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.OrderAction;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.OrderDetailEntity;
import com.cyrotec.app.plugin.common.entity.ShippingAdressEntity;
import com.cyrotec.app.plugin.common.entity.StatusActionParamsEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.StringUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.CommonRoundImageView;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Plugin fragment for a single chat order card. Its state lives in orderEntity and the view
 * references found in initViews, and each lifecycle method is wrapped with page tracing hooks.
 */
@PageName("聊天订单")
@NBSInstrumented
public class ChatOrderFragment extends PluginFragment {

    /**
     * First product image, filled from the first entry of the product image list.
     */
    private CommonRoundImageView productImage;
    private TextView mainActionView;
    private TextView priceView;
    private TextView descView;
    private TextView statusView;
    /**
     * Second image, shown only when the image list has two or more entries.
     */
    private CommonRoundImageView productImageTwo;
    /**
     * Third image, placed inside moreImageLayout, which is shown only when the list has three or
     * more entries.
     */
    private CommonRoundImageView productImageMore;

    private RelativeLayout moreImageLayout;
    private CommonRoundImageView productImageMoreTint;

    /**
     * Order parsed from the "order_entity" argument. Every listener reads it at click time, so it
     * must be non-null before initViews runs.
     */
    ChatOrderListItemEntity orderEntity;
    /**
     * Popup of extra actions, rebuilt on each tap of the actions row. It is null until the first
     * tap and is dismissed by a tap on the menu background or on any action.
     */
    @Nullable
    PopupWindow actionPopup;
    public NBSTraceUnit traceUnit;
    /**
     * Label inside actionsLayout that is shown when showAllButton is set; otherActionsView is
     * shown instead when there are extra actions.
     */
    private View allOrderView;
    private View otherActionsView;
    LinearLayout actionsLayout;
    /**
     * Comes from the "show_all_btn" argument. When true, the actions row opens the all-orders page
     * instead of the popup, whatever other_actions holds.
     */
    private boolean showAllButton = false;
    /**
     * Set by the latest action tap whose detail response leads to address selection.
     * onActivityResult acts only while it is true.
     */
    boolean addressRequired = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(20028);
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Both arguments are required: getArguments() must return a bundle, and "order_entity"
        // must hold JSON for ChatOrderListItemEntity, because initViews dereferences the parsed
        // entity without a null check.
        showAllButton = getArguments().getBoolean("show_all_btn");
        orderEntity = JsonHelper.fromJson(getArguments().getString("order_entity"), ChatOrderListItemEntity.class);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
        AppMethodBeat.o(20028);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(20029);
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.cyrotec.app.mass.user.fragment.ChatOrderFragment", container);
        // Inflated with a null parent, so the layout's root is not given layout params from the
        // container at this point.
        View rootView = inflater.inflate(R.layout.view_chat_order, null);
        initViews(rootView);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.cyrotec.app.mass.user.fragment.ChatOrderFragment");
        AppMethodBeat.o(20029);
        return rootView;
    }

    /**
     * Binds the views and fills them from orderEntity. It is called once from onCreateView, and
     * the listeners set here read orderEntity when clicked rather than copying its values now.
     */
    public void initViews(View rootView) {
        AppMethodBeat.i(20030);
        actionsLayout = (LinearLayout) rootView.findViewById(R.id.ll_actions);
        allOrderView = rootView.findViewById(R.id.view_all_order);
        otherActionsView = rootView.findViewById(R.id.view_oterhs);
        productImage = (CommonRoundImageView) rootView.findViewById(R.id.iv_product);
        // The same px_8 size is passed as both arguments of setRoundCircle for all four image
        // views, so they share one rounded shape.
        int padding = getActivity().getResources().getDimensionPixelSize(R.dimen.px_8);
        productImage.setRoundCircle(padding, padding, CommonRoundImageView.Type.TYPE_ALL);

        productImageTwo = (CommonRoundImageView) rootView.findViewById(R.id.iv_product_two);
        productImageTwo.setRoundCircle(padding, padding, CommonRoundImageView.Type.TYPE_ALL);

        productImageMore = (CommonRoundImageView) rootView.findViewById(R.id.iv_product_more);
        productImageMore.setRoundCircle(padding, padding, CommonRoundImageView.Type.TYPE_ALL);

        productImageMoreTint = (CommonRoundImageView) rootView.findViewById(R.id.iv_product_more_tint);
        productImageMoreTint.setRoundCircle(padding, padding, CommonRoundImageView.Type.TYPE_ALL);

        moreImageLayout = (RelativeLayout) rootView.findViewById(R.id.rl_more_img);

        mainActionView = (TextView) rootView.findViewById(R.id.tv_main_action);
        priceView = (TextView) rootView.findViewById(R.id.tv_price);
        descView = (TextView) rootView.findViewById(R.id.tv_desc);
        statusView = (TextView) rootView.findViewById(R.id.tv_status);

        // With a null or empty list, no image visibility is changed and the layout defaults stand.
        // Otherwise the first image always loads, each URL scaled to px_100 by px_100, and the
        // other slots follow the list size. For example, two URLs show productImageTwo and hide
        // moreImageLayout.
        ArrayList<String> imgList = orderEntity.getProduct_img_list();
        if (imgList != null && imgList.size() >= 1) {
            ImageLoadManager.loadImage(getContext(), PicUtil.PicUrl4Scale(imgList.get(0), getResources().getDimensionPixelSize(R.dimen.px_100), getResources().getDimensionPixelSize(R.dimen.px_100)), productImage);
            if (imgList.size() >= 2) {
                productImageTwo.setVisibility(View.VISIBLE);
                ImageLoadManager.loadImage(getContext(), PicUtil.PicUrl4Scale(imgList.get(1), getResources().getDimensionPixelSize(R.dimen.px_100), getResources().getDimensionPixelSize(R.dimen.px_100)), productImageTwo);
            } else {
                productImageTwo.setVisibility(View.GONE);
            }

            if (imgList.size() >= 3) {
                moreImageLayout.setVisibility(View.VISIBLE);
                ImageLoadManager.loadImage(getContext(), PicUtil.PicUrl4Scale(imgList.get(2), getResources().getDimensionPixelSize(R.dimen.px_100), getResources().getDimensionPixelSize(R.dimen.px_100)), productImageMore);
            } else {
                moreImageLayout.setVisibility(View.GONE);
            }
        }

        // The stored amount is in hundredths. It is divided by 100 with BigDecimal, so 12345
        // prints as ¥123.45 with no floating-point tail. Dividing by 100 always gives an exact
        // result, so divide needs no rounding mode.
        if (UserInfoManager.getInstance().getCustomerId() == orderEntity.getBuyer_customer_id()) {
            //是买家，显示实际支付的价格，即order_money
            priceView.setText("¥" + BigDecimal.valueOf(orderEntity.getOrder_money()).divide(BigDecimal.valueOf(100)).toPlainString());
        } else {
            //是卖家，显示实际到账的价格，即origin_cost
            priceView.setText("¥" + BigDecimal.valueOf(orderEntity.getOrigin_cost()).divide(BigDecimal.valueOf(100)).toPlainString());
        }

        String content = orderEntity.getProduct_name(); //商品名，如 玉米
        if (content != null) {
            descView.setText(content);
        }

        String statusText = orderEntity.getOrder_status_text();
        if (statusText != null) {
            // The status text is parsed as HTML, so tags inside it style the label.
            statusView.setText(Html.fromHtml(statusText));
        }

        // Without a main action the button is hidden. With one, its label is set only when the
        // text is non-null, and the click goes through onActionClickListener with that action.
        if (orderEntity.getMain_action() != null) {
            mainActionView.setVisibility(View.VISIBLE);
            String actionText = orderEntity.getMain_action().getText();
            if (actionText != null) {
                mainActionView.setText(actionText);
            }
            mainActionView.setOnClickListener(new onActionClickListener(orderEntity.getMain_action()));
        } else {
            mainActionView.setVisibility(View.GONE);
        }
        // The actions row takes one of three modes: the all-orders link when showAllButton is set,
        // the extra-actions popup when other_actions is non-empty, or hidden entirely otherwise.
        if (showAllButton) {
            allOrderView.setVisibility(View.VISIBLE);
            otherActionsView.setVisibility(View.GONE);
            actionsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(20011);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // A fast repeat tap returns early but still calls the exit hooks, so the
                    // instrumentation enter/exit and AppMethodBeat i/o pairs stay balanced. The
                    // same pattern repeats in each listener below.
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        AppMethodBeat.o(20011);
                        return;
                    }
                    LocalLog.log(v);
                    StatServiceUtil.trackEvent("chat_order", "function", "click_all");
                    // The peer is whichever side the current customer is not. If the customer is
                    // the buyer, the seller's id and name go into the URL; otherwise the buyer's
                    // id and name do.
                    String peerName = "";
                    if (orderEntity.getBuyer_customer_id() == UserInfoManager.getInstance().getCustomerId()) {
                        peerName = orderEntity.getSeller_user_name();
                    } else {
                        peerName = orderEntity.getBuyer_user_name();
                    }
                    PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=order_find_orders_between_two&customer_id="
                            + (orderEntity.getBuyer_customer_id() == UserInfoManager.getInstance().getCustomerId() ? orderEntity.getSeller_customer_id() : orderEntity.getBuyer_customer_id()) + "&peer_name=" + peerName);
                    NBSActionInstrumentation.onClickEventExit();
                    AppMethodBeat.o(20011);
                }
            });
            actionsLayout.setVisibility(View.VISIBLE);
        } else {
            // A null or empty other_actions list hides the whole row, so no popup listener is
            // attached.
            if (orderEntity.getOther_actions() == null || orderEntity.getOther_actions().size() == 0) {
                allOrderView.setVisibility(View.GONE);
                otherActionsView.setVisibility(View.GONE);
                actionsLayout.setVisibility(View.GONE);
            } else {
                actionsLayout.setVisibility(View.VISIBLE);
                allOrderView.setVisibility(View.GONE);
                otherActionsView.setVisibility(View.VISIBLE);
                actionsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppMethodBeat.i(19890);
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                            NBSActionInstrumentation.onClickEventExit();
                            AppMethodBeat.o(19890);
                            return;
                        }
                        LocalLog.log(v);
                        StatServiceUtil.trackEvent("chat_order", "function", "click_others");
                        // The menu is rebuilt from other_actions on every tap. A tap on the menu
                        // background outside the items only dismisses the popup.
                        LinearLayout actionMenuLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.chat_order_action_menu, null);
                        actionMenuLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppMethodBeat.i(20003);
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                                    NBSActionInstrumentation.onClickEventExit();
                                    AppMethodBeat.o(20003);
                                    return;
                                }
                                LocalLog.log(v);
                                if (actionPopup != null) {
                                    actionPopup.dismiss();
                                }
                                NBSActionInstrumentation.onClickEventExit();
                                AppMethodBeat.o(20003);
                            }
                        });
                        if (orderEntity.getOther_actions() != null) {
                            // One item is added per extra action. Each item is sized px_192 by
                            // px_100 to match the popup width and is bound to its own
                            // onActionClickListener.
                            for (int i = 0; i < orderEntity.getOther_actions().size(); i++) {

                                TextView actionMenuItem = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.chat_order_action_menu_item, null);
                                String itemText = orderEntity.getOther_actions().get(i).getText();
                                if (itemText != null) {
                                    actionMenuItem.setText(itemText);
                                }
                                actionMenuItem.setOnClickListener(new onActionClickListener(orderEntity.getOther_actions().get(i)));
                                actionMenuItem.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.px_192), getResources().getDimensionPixelSize(R.dimen.px_100)));
                                actionMenuLayout.addView(actionMenuItem);
                            }
                        }

                        // This focusable popup replaces any earlier one held in actionPopup. The
                        // non-null background, together with setOutsideTouchable, lets a touch
                        // outside the popup dismiss it.
                        actionPopup = new PopupWindow(actionMenuLayout, getResources().getDimensionPixelSize(R.dimen.px_192), LinearLayout.LayoutParams.WRAP_CONTENT, true);
                        actionPopup.setOutsideTouchable(true);
                        actionPopup.setBackgroundDrawable(new BitmapDrawable());
                        // Anchored below the actions row and offset by px_24 horizontally and
                        // vertically.
                        actionPopup.showAsDropDown(actionsLayout, getResources().getDimensionPixelSize(R.dimen.px_24), getResources().getDimensionPixelSize(R.dimen.px_24));
                        // On dismiss, the window alpha goes back to 1, undoing the dimming applied
                        // below. The null checks keep it from touching a window once the fragment
                        // no longer has an activity.
                        actionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                AppMethodBeat.i(19879);
                                if (getHostActivity() != null && getActivity() != null && getActivity().getWindow() != null) {
                                    WindowManager.LayoutParams lp = getHostActivity().getWindow().getAttributes();
                                    lp.alpha = 1f;
                                    getActivity().getWindow().setAttributes(lp);
                                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                }
                                AppMethodBeat.o(19879);
                            }
                        });
                        // Dims the activity window to 0.7 alpha while the popup is open. This runs
                        // after showAsDropDown, and the dismiss listener reverses it.
                        if (getActivity() != null && getActivity().getWindow() != null) {
                            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                            lp.alpha = 0.7f;
                            getActivity().getWindow().setAttributes(lp);
                            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                        AppMethodBeat.o(19890);
                    }
                });
            }
        }

        // A tap anywhere else on the card opens the order detail page for this order id.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //订单状态栏点击事件
                AppMethodBeat.i(19996);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                    NBSActionInstrumentation.onClickEventExit();
                    AppMethodBeat.o(19996);
                    return;
                }
                LocalLog.log(v);
                StatServiceUtil.trackEvent("chat_order", "function", "click_titlebar_body");
                PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=order_detail&order_id=" + orderEntity.getOrder_id());
                NBSActionInstrumentation.onClickEventExit();
                AppMethodBeat.o(19996);
            }
        });
        AppMethodBeat.o(20030);
    }

    /**
     * Handles a tap on one OrderAction, from the main button or a popup item. It closes the popup,
     * fetches the order detail and merges it with the list entity into a StatusActionParamsEntity,
     * then jumps to address selection or to the order-action route. It reads orderEntity,
     * actionPopup and addressRequired from the enclosing fragment.
     */
    @NBSInstrumented
    class onActionClickListener implements View.OnClickListener {
        OrderAction action;

        public onActionClickListener(OrderAction action) {
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            AppMethodBeat.i(19888);
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                NBSActionInstrumentation.onClickEventExit();
                AppMethodBeat.o(19888);
                return;
            }
            LocalLog.log(v);
            // The action's text is sent as the source, so each tapped action is tracked under its
            // own label.
            StatServiceUtil.trackEvent(new String[]{"chat_order", "function", "click_title_action", "source", action.getText()});
            if (actionPopup != null) {
                actionPopup.dismiss();
            }
            // Built before the request so the callback can fill it in. isFromOrderList starts as
            // false and is set to true only once a usable detail response arrives.
            final StatusActionParamsEntity entity = new StatusActionParamsEntity(orderEntity.getOrder_id() + "", action.getAction());
            entity.isFromOrderList = false;
            //发请求，拉取订单详细信息
            DialogHelper.showProgressDialog(getActivity());
            String requestOrderId = orderEntity.getOrder_id();
            // An empty order id skips the request entirely.
            if (!TextUtils.isEmpty(requestOrderId)) {
                API.fetch(new TransactionOrderApi.OrderDetailRequest(requestOrderId), new APICallback<TransactionOrderApi.OrderDetailResponse>() {
                    @Override
                    public void completedResponse(IAPIRequest request, TransactionOrderApi.OrderDetailResponse response) {
                        AppMethodBeat.i(32798);
                        DialogHelper.dismissDialog();
                        // Only a successful response with a payload builds and sends the entity.
                        // An error status or a null payload just closes the dialog.
                        if (!response.isStatusError() && response.payload != null) {
                            final OrderDetailEntity order = response.payload;
                            try {
                                // Volume arrives as text. A value that does not parse as a double
                                // is logged and leaves buy_volume unset, so the rest of the action
                                // still runs.
                                String buy_volume = orderEntity.getVolume();
                                if (!TextUtils.isEmpty(buy_volume)) {
                                    entity.buy_volume = Double.parseDouble(buy_volume);
                                }
                            } catch (Exception e) {
                                LocalLog.log(e);
                                e.printStackTrace();
                            }

                            entity.sell_price = orderEntity.getOrder_price();
                            entity.price_unit = orderEntity.getPrice_unit();
                            // The total comes from the detail response and is truncated to a whole
                            // number by longValue, so a cost of 1999.9 becomes 1999.
                            entity.total_price = new Double(order.getCost()).longValue(); //总价由订单详情接口获得
                            entity.trading_info_type = order.getTrading_info_type();
                            entity.origin_cost = order.getOrigin_cost();
                            // Only the platform coupon from the favor info is used, and only when
                            // its amount string is non-empty.
                            if (order.getFavor_info() != null) {
                                FavorInfoEntity.Coupon coupon = order.getFavor_info().platform;
                                if (coupon != null && !TextUtils.isEmpty(coupon.amt)) {
                                    entity.coupon_amt_str = coupon.amt;
                                }
                            }
                            entity.order_name = orderEntity.getProduct_name(); //商品名，如 玉米
                            entity.order_info = orderEntity.getVolume()
                                    + StringUtil.getUnit(orderEntity.getPrice_unit())
                                    + " " + (orderEntity.getOrder_price() / 100) + StringUtil.getPriceUnit(orderEntity.getPrice_unit());//购买描述，如 0.1吨 每斤 3030.00元
                            // type is 1 when the current customer is the buyer and 2 otherwise.
                            // customer_id below uses it to pick the peer's id.
                            entity.type = UserInfoManager.getInstance().getCustomerId() == orderEntity.getBuyer_customer_id() ? 1 : 2;
                            try {
                                // The creation time is parsed with the Date(String) constructor.
                                // Text it cannot parse throws, is logged, and leaves
                                // order_created_time unset.
                                String orderTime = orderEntity.getOrder_create_time();
                                if (!TextUtils.isEmpty(orderTime)) {
                                    entity.order_created_time = new Date(orderTime).getTime();
                                }
                            } catch (Exception e) {
                                LocalLog.log(e);
                                e.printStackTrace();
                            }
                            entity.isFromOrderList = true; //是否从订单列表跳转而来。从订单列表跳转需要在本地拼装一些数据
                            entity.customer_id = (entity.type == 1) ? orderEntity.getSeller_customer_id() : orderEntity.getBuyer_customer_id();
                            entity.seller_id = orderEntity.getSeller_customer_id(); //付款时需要的参数
                            entity.buyer_name = orderEntity.getBuyer_user_name();
                            entity.seller_name = orderEntity.getSeller_user_name();
                            entity.buyer_avatar = orderEntity.getBuyer_avatar();
                            entity.seller_avatar = orderEntity.getSeller_avatar();
                            entity.refund_id = orderEntity.getRefund_id();
                            entity.activity = orderEntity.getActivity();

                            entity.oldBankId = orderEntity.getOld_bank_id();
                            entity.trans_category = orderEntity.getTrans_category();
                            entity.merchant_id = orderEntity.getMerchant_id();
                            entity.send = orderEntity.getSend();
                            entity.recv = orderEntity.getRecv();
                            entity.callBack = null;

                            // The address-selection flow is taken only when the detail response
                            // has no receive info or its location_id is 0, and the tapped action
                            // code is 304. Each tap recomputes addressRequired here, and its
                            // latest value also governs onActivityResult.
                            addressRequired = false;
                            if (order.getRecv()==null|| order.getRecv().location_id==0){
                                if (action.getAction() == 304){
                                    addressRequired = true;
                                }
                            }
                            // cashMap is the cashier payload that the address page receives as a
                            // URL-encoded JSON query value. pay_type is fixed to 1, business_type
                            // to service_order, and null name, info or merchant become empty text.
                            if (addressRequired){
                                HashMap<String, Object> cashMap = new HashMap<>();
                                cashMap.put("pay_type", 1);
                                cashMap.put("order_id", orderEntity.getOrder_id());
                                cashMap.put("amt", entity.total_price);
                                cashMap.put("order_name", entity.order_name == null ? "" : entity.order_name);
                                cashMap.put("order_info", entity.order_info == null ? "" : entity.order_info);
                                cashMap.put("business_type", "service_order");
                                cashMap.put("partner", entity.merchant_id == null ? "" : entity.merchant_id);
                                cashMap.put("trans_category", entity.trans_category);

                                //优惠订单情况，构造订单优惠文案String
                                if (entity.trading_info_type == 3 && !TextUtils.isEmpty(entity.coupon_amt_str)) {
                                    cashMap.put("origin_cost", entity.origin_cost);
                                    cashMap.put("coupon_amt_str", "平台优惠" + StringUtil.getFormatMoney(Double.parseDouble(entity.coupon_amt_str)) + "元");
                                }
                                try {
                                    // The checked UnsupportedEncodingException must be caught even
                                    // though "utf-8" is a charset every Java platform supports.
                                    PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=shipping_address_manage&entry_type=quick_order&page_action=2&cashier_payload=" + URLEncoder.encode(JsonHelper.toJson(cashMap), "utf-8" ));
                                } catch (UnsupportedEncodingException e) {
                                    LocalLog.log(e);
                                    e.printStackTrace();
                                }
                            }else {
                                try {
                                    // Otherwise the whole entity is serialized to JSON,
                                    // URL-encoded and passed to the doOrderAction route.
                                    PluginWorkHelper.jump("ymtaction://com.cyrotec.app.mass.pay/doOrderAction?entity="+URLEncoder.encode(JsonHelper.toJson(entity), "utf-8" ));
                                } catch (UnsupportedEncodingException e) {
                                    LocalLog.log(e);
                                    e.printStackTrace();
                                }
                            }


                        }
                        AppMethodBeat.o(32798);
                    }

                    @Override
                    public void failedResponse(int statusCode, String respContent, Header[] headers) {
                        AppMethodBeat.i(20001);
                        // On failure, a toast is shown and the dialog is closed. addressRequired
                        // keeps the value left by the previous successful tap.
                        super.failedResponse(statusCode, respContent, headers);
                        ToastUtil.show("服务暂不可用");
                        DialogHelper.dismissDialog();
                        AppMethodBeat.o(20001);
                    }
                }, v);
            }
            NBSActionInstrumentation.onClickEventExit();
            AppMethodBeat.o(19888);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(20031);
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address-page result is handled. It must come back with requestCode 135 and
        // resultCode 2 while the latest action tap has set addressRequired.
        if (addressRequired && requestCode == 135 && resultCode == 2) {
            ShippingAdressEntity selectedAddress = data.getParcelableExtra("selected_adress");
            if (selectedAddress != null) {
                long clientTime = System.currentTimeMillis();
                // The chosen location is copied into the local order only when it already has
                // receive info; the request below sends the address id either way.
                if (orderEntity.getRecv() != null) {
                    orderEntity.getRecv().location_id = selectedAddress.location_id;
                }
                DialogHelper.showProgressDialog(BaseYMTApp.getApp().getCurrentActivity());
                if (orderEntity.getOrder_id() != null) {
                    // clientTime goes both into the request object and into the query string, so
                    // both carry the same value.
                    API.fetch(new TransactionOrderApi.SetAddrRequest(orderEntity.getOrder_id(), selectedAddress.id, clientTime)
                            , "orderv3_core/add_delivery_address?client_time=" + clientTime + "&app_key=0", new APICallback<TransactionOrderApi.SetAddrResponse>() {
                                @Override
                                public void completedResponse(IAPIRequest request, TransactionOrderApi.SetAddrResponse response) {
                                    AppMethodBeat.i(32796);
                                    DialogHelper.dismissProgressDialog();
                                    // A successful save opens payment with order_money as the
                                    // amount, the product name or empty text, and the volume plus
                                    // its unit as the description. An error status does nothing
                                    // further.
                                    if (!response.isStatusError()) {
                                        PluginWorkHelper.goOrderPay(orderEntity.getOrder_id() + "", orderEntity.getOrder_money()
                                                , orderEntity.getProduct_name() == null ? "" : orderEntity.getProduct_name()
                                                , orderEntity.getVolume() + StringUtil.getUnit(orderEntity.getVolume_unit()), orderEntity.getTrans_category() + ""
                                                , orderEntity.getMerchant_id() != null ? orderEntity.getMerchant_id() : "", "", 1, "service_order");
                                    }
                                    AppMethodBeat.o(32796);
                                }

                                @Override
                                public void failedResponse(int statusCode, String respContent, Header[] headers) {
                                    AppMethodBeat.i(19998);
                                    super.failedResponse(statusCode, respContent, headers);
                                    // On failure, only the progress dialog is closed; no message
                                    // is shown.
                                    DialogHelper.dismissProgressDialog();
                                    AppMethodBeat.o(19998);
                                }
                            }, "");
                } else {
                    // A missing order id stops here with a toast instead of a request.
                    ToastUtil.show("订单ID错误");
                }
            }
        }
        AppMethodBeat.o(20031);
    }

    /**
     * The remaining lifecycle overrides only wrap the super calls with tracing hooks and add no
     * behaviour of their own.
     */
    @Override
    public void onStart() {
        AppMethodBeat.i(20032);
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.cyrotec.app.mass.user.fragment.ChatOrderFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.cyrotec.app.mass.user.fragment.ChatOrderFragment");
        AppMethodBeat.o(20032);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(20033);
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.cyrotec.app.mass.user.fragment.ChatOrderFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.cyrotec.app.mass.user.fragment.ChatOrderFragment");
        AppMethodBeat.o(20033);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(20034);
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
        AppMethodBeat.o(20034);
    }
}
