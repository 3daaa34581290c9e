/*
 * Loads the next page when the user has scrolled down and the list comes to rest with its last
 * adapter item visible; the next offset is the number of comments already held.
 */
package com.cyrotec.app.mass.user.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class CommentScrollListener extends RecyclerView.OnScrollListener {
    final UserReceivedCommentListActivity activity;
    final LinearLayoutManager layoutManager;
    private  int lastVisiblePosition;
    private boolean scrolledDown;

    CommentScrollListener(UserReceivedCommentListActivity activity, LinearLayoutManager layoutManager) {
        this.activity=activity;
        this.layoutManager=layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Needs more than one adapter item, a recorded downward scroll and the last visible
        // position on the final index; e.g. with 11 items, position 10 triggers a request at
        // offset comments.size().
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.adapter.getItemCount()>1 &&
                lastVisiblePosition+1 == activity.adapter.getItemCount() && scrolledDown){
            activity.offset=activity.comments.size();
            activity.requestComments(activity.offset,10,activity.customerId, activity.starFilter,activity.optionFilter );
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        if (dy>0){
            scrolledDown=true;
            activity.adapter.setFooterViewEnabled(true);
        }

    }
}
