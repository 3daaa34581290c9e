/*
 * Handles the reply to one comment-list request and writes it into the activity's shared state. A
 * first-page reply resets the list, and the header score and star tabs are built once. The
 * returned comments are appended and the list goes to the adapter. The option tags are rebuilt
 * while the star tabs are active. Both outcomes close the progress dialog.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user.api.EvaluationApi;
import com.cyrotec.app.mass.user.apiEntity.UserCommentListItemEntity;
import com.cyrotec.app.plugin.common.util.DialogHelper;

import org.apache.http.Header;

import java.util.ArrayList;

class CommentRequestCallback extends APICallback {
    final UserReceivedCommentListActivity activity;
    /**
     * Holds the offset the request was sent with, not a page number; 0 marks the first page.
     */
    final int requestPage;

    CommentRequestCallback(UserReceivedCommentListActivity activity,int requestPage) {
        this.activity=activity;
        this.requestPage=requestPage;
    }

    @Override
    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        activity.dividerLine.setVisibility(View.VISIBLE);
        if(!response.isStatusError()){
            EvaluationApi.UserCommentListResponse requestResponse=(EvaluationApi.UserCommentListResponse)response;
            // A first-page reply replaces the list, so a filter change starts from empty instead
            // of appending.
            if (requestPage == 0){
                activity.comments.clear();
            }
            if(activity.generalPending) {
                activity.showGeneralScore(requestResponse.getGeneral());
                activity.initGeneralRadio(requestResponse.getGeneral());
            }
            ArrayList<UserCommentListItemEntity.UserCommentDetailEntity> listEntity = requestResponse.getComments();
            if (listEntity != null && listEntity.size() > 0) {
                activity.comments.addAll(listEntity);

            } else {
                // An empty later page, e.g. offset 20 returning nothing, means no more data, so
                // the footer is turned off; an empty first page hides the divider instead.
                if (requestPage > 0) {
                    activity.adapter.setFooterViewEnabled(false);
                }else if(requestPage==0) {
                    activity.dividerLine.setVisibility(View.GONE);
                }
            }
            activity.adapter.updateData(activity.comments);
            if(activity.starMode)
                activity.initFlowRadioGroup(requestResponse.getOptions());
        }
        DialogHelper.dismissProgressDialog();
    }

    @Override
    public void failedResponse(int statusCode, String message, Header[] headers) {
        DialogHelper.dismissProgressDialog();
    }
}
