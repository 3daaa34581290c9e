/*
 * Pull-to-refresh listener for the fragment's list; because the list only pulls from its end, each
 * pull starts a LoadMoreTask that appends the next page.
 */
package com.cyrotec.app.mass.user.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NewsSystemFragment$1 implements PullToRefreshBase.OnRefreshListener<ListView> {
    final NewsSystemFragment fragment;

    NewsSystemFragment$1(NewsSystemFragment fragment) {
        this.fragment = fragment;
    }

    public void onRefresh(PullToRefreshBase<ListView> refreshView) {

        new NewsSystemFragment.LoadMoreTask(fragment).execute();
    }
}
