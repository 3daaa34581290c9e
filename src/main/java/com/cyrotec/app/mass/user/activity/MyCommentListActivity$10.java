/*
 * Click handler for the seller tips entry. It logs the view, records a statistics event under
 * my_evaluations, then opens a fixed web page through PluginWorkHelper, without touching the
 * activity's list or sort state.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.stat.StatServiceUtil;

class MyCommentListActivity$10 implements View.OnClickListener {
    final MyCommentListActivity activity;

    MyCommentListActivity$10(MyCommentListActivity this0) {
        this.activity = this0;
    }

    @Override
    public void onClick(View wrappedView) {
        LocalLog.log(wrappedView);
        StatServiceUtil.trackEvent("my_evaluations", "click", "seller_tips", "", "");
        PluginWorkHelper.jumpWebPage("http://zixun.example/jczx/63_1.html?no_head=1");
    }
}
