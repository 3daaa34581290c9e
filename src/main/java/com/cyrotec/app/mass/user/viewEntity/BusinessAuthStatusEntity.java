/*
 * Renders the business verification card from the server's status fields. Status 1 shows the
 * start-verification panel, and every other value shows the result panel. Within the result panel,
 * status 4 shows a modify button, and the remaining statuses show a help link and an optional
 * action button. Taps either post a START_AUTH event on RxEvents or jump to a URL, logging a stat
 * event where the code tracks one.
 */
package com.cyrotec.app.mass.user.viewEntity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.plugin.common.view.YmtCollegeGuideView;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.util.DisplayUtil;

public class BusinessAuthStatusEntity extends BusinessAuthViewEntity {
    /**
     * 已通过: 3, 未通过: 4, 审核中:2, 未认证:1,
     */
    public int auth_status;
    /**
     * 文字提示语
     */
    public String auth_msg;
    /**
     * 未通过理由
     */
    public String auth_reason;
    /**
     * 文字链
     */
    public String link_text;
    /**
     * 文字链接
     */
    public String link_url;
    /**
     * 帮助文字链
     */
    public String help_text;
    /**
     * 帮助文字链接
     */
    public String help_url;

    // 事件类型
    public final static String START_AUTH = "start_auth";

    /**
     * Names the layout whose view ids onConfigView looks up. The two must stay in step.
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_business_auth_status;
    }

    public void onConfigView(View view) {
        // The width comes from DisplayUtil.getScreenWidth() rather than the parent, and the height matches the
        // parent.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(DisplayUtil.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);

        // Exactly one of these two containers is visible after configuration: unup only for status
        // 1.
        View ll_business_auth_status_unup = ViewHolderUtil.get(view, R.id.ll_business_auth_status_unup);
        View ll_business_auth_status_uped = ViewHolderUtil.get(view, R.id.ll_business_auth_status_uped);

        // Both views are looked up for every status but only get listeners in the status 1 branch.
        View bt_business_auth_start = ViewHolderUtil.get(view, R.id.bt_business_auth_start);
        View tv_business_auth_protocol = ViewHolderUtil.get(view, R.id.tv_business_auth_protocol);

        if (auth_status == 1) {
            YmtCollegeGuideView ymt_college_guide_unup = ViewHolderUtil.get(view, R.id.ymt_college_guide_unup);
            ymt_college_guide_unup.setStyle(YmtCollegeGuideView.Style.STYLE_BUSINESS_AUTH);

            ll_business_auth_status_unup.setVisibility(View.VISIBLE);
            ll_business_auth_status_uped.setVisibility(View.GONE);

            // Posts START_AUTH as both event key and payload. Unlike the protocol link below, this
            // button has no fast double-click filter.
            bt_business_auth_start.setOnClickListener(v -> {
                RxEvents.getInstance().post(START_AUTH, START_AUTH);
            });

            tv_business_auth_protocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (XClickUtil.isFastDoubleClick(this.hashCode(), v))
                        return;

                    PluginWorkHelper.jump("http://cms.example/page/page/show?id=656&no_head=1");
                }
            });

        } else {
            ll_business_auth_status_unup.setVisibility(View.GONE);
            ll_business_auth_status_uped.setVisibility(View.VISIBLE);

            ImageView iv_business_auth_status = ViewHolderUtil.get(view, R.id.iv_business_auth_status);
            TextView tv_business_auth_status = ViewHolderUtil.get(view, R.id.tv_business_auth_status);
            TextView tv_business_auth_hint = ViewHolderUtil.get(view, R.id.tv_business_auth_hint);
            TextView tv_business_auth_warning = ViewHolderUtil.get(view, R.id.tv_business_auth_warning);
            Button bt_business_auth_link = ViewHolderUtil.get(view, R.id.bt_business_auth_link);
            Button bt_business_auth_modify = ViewHolderUtil.get(view, R.id.bt_business_auth_modify);
            TextView tv_business_auth_help = ViewHolderUtil.get(view, R.id.tv_business_auth_help);

            // Statuses other than 2, 3 and 4 fall through both helpers. They give drawable id 0
            // and an empty label, so a status of 0 or 5 shows no icon and no text.
            iv_business_auth_status.setImageResource(status2icon(auth_status));
            tv_business_auth_status.setText(status2string(auth_status));
            // When help_text is empty, neither the text nor a listener is set, so the help view
            // keeps what the layout defines.
            if (!TextUtils.isEmpty(help_text)) {
                tv_business_auth_help.setText(Html.fromHtml(help_text));
                tv_business_auth_help.setOnClickListener(v -> {
                    StatServiceUtil.trackEvent("business_auth", "function", "auth_help");
                    PluginWorkHelper.jump(help_url);
                });
            }

            // auth_reason takes priority over auth_msg. If a reason exists it is shown as a
            // warning and the hint is hidden, even when auth_msg is also set.
            if (TextUtils.isEmpty(auth_reason)) {
                tv_business_auth_hint.setText(TextUtils.isEmpty(auth_msg) ? "" : Html.fromHtml(auth_msg));
                tv_business_auth_warning.setVisibility(View.GONE);
                tv_business_auth_hint.setVisibility(View.VISIBLE);
            } else {
                tv_business_auth_hint.setVisibility(View.GONE);
                tv_business_auth_warning.setVisibility(View.VISIBLE);
                tv_business_auth_warning.setText(Html.fromHtml(auth_reason));
            }

            if (auth_status == 4) { //未通过状态
                bt_business_auth_link.setVisibility(View.GONE);
                bt_business_auth_modify.setVisibility(View.VISIBLE);
                // For status 4, link_text is set on the modify button even if empty. That button
                // is always shown in this case.
                bt_business_auth_modify.setText(link_text);
                bt_business_auth_modify.setOnClickListener(v -> {
                    StatServiceUtil.trackEvent("business_auth", "function", "go_modify");
                    PluginWorkHelper.jump(link_url);
                });
                tv_business_auth_help.setVisibility(View.GONE);

                YmtCollegeGuideView ymt_college_guide_uned = ViewHolderUtil.get(view, R.id.ymt_college_guide_uned);
                ymt_college_guide_uned.setVisibility(View.VISIBLE);
                ymt_college_guide_uned.setStyle(YmtCollegeGuideView.Style.STYLE_BUSINESS_AUTH);
            } else {
                // Statuses 2, 3 and any unexpected value show the help view whether or not
                // help_text was set, and hide the lower guide.
                tv_business_auth_help.setVisibility(View.VISIBLE);
                ViewHolderUtil.get(view, R.id.ymt_college_guide_uned).setVisibility(View.GONE);
                bt_business_auth_modify.setVisibility(View.GONE);
                // The link button appears only with a non-empty link_text. It jumps to the same
                // link_url as the modify button but logs start_auth instead of go_modify.
                if (!TextUtils.isEmpty(link_text)) {
                    bt_business_auth_link.setVisibility(View.VISIBLE);
                    bt_business_auth_link.setText(link_text);
                    bt_business_auth_link.setOnClickListener(v -> {
                        StatServiceUtil.trackEvent("business_auth", "function", "start_auth");
                        PluginWorkHelper.jump(link_url);
                    });
                } else {
                    bt_business_auth_link.setVisibility(View.GONE);
                }


            }

        }
    }

    /**
     * Maps 3 to passed, 4 to failed and 2 to under review. Any other value returns 0.
     */
    private int status2icon(int auth_status) {
        switch (auth_status) {
            case 3:
                return R.drawable.icon_authed;
            case 4:
                return R.drawable.icon_auth_fail;
            case 2:
                return R.drawable.icon_authing;
        }
        return 0;
    }

    /**
     * Gives the label text for the same three statuses as status2icon, and "" for any other value.
     */
    private String status2string(int auth_status) {
        switch (auth_status) {
            case 3:
                return "已通过";
            case 4:
                return "未通过";
            case 2:
                return "审核中";
        }
        return "";
    }

}
