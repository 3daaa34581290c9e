/*
 * Deferred task that opens the trading evaluation dialog with the key and value captured when the
 * task was created. The nested callback reloads the list once the dialog reports back.
 */
package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.plugin.common.manager.TradingEvaluationManager;

class MyCommentListActivity$9 implements Runnable {
    final MyCommentListActivity activity;
    final String val$evaluationKey;
    final String val$evaluationValue;

    MyCommentListActivity$9(MyCommentListActivity this0, String str, String str2) {
        this.activity = this0;
        this.val$evaluationKey = str;
        this.val$evaluationValue = str2;
    }

    @Override
    public void run() {
        TradingEvaluationManager.getInstance().showEvaluationDialog(this.val$evaluationKey, this.val$evaluationValue, new MyCommentListActivity$9$1(this));
    }
}
