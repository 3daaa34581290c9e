/*
 * Pull-to-refresh listener for the comment list in which only pulling up does anything: it asks
 * the activity to load the next page. The pull-down method is empty, so that gesture starts no
 * reload.
 */
package com.cyrotec.app.mass.user.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrotec.app.plugin.common.view.ParallaxedView.StickyListHeadersListView;

class MyCommentListActivity$1 implements PullToRefreshBase.OnRefreshListener2<StickyListHeadersListView> {
    final MyCommentListActivity activity;

    MyCommentListActivity$1(MyCommentListActivity this0) {
        this.activity = this0;
    }

    public void onPullDownToRefresh(PullToRefreshBase<StickyListHeadersListView> pullToRefreshBase) {
    }

    public void onPullUpToRefresh(PullToRefreshBase<StickyListHeadersListView> pullToRefreshBase) {
        this.activity.loadMore();
    }
}
