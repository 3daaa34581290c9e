package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.cyrotec.app.mass.user.manager.YmtChatManager;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;

/**
 * Pull-to-refresh listener. Only onRefreshing acts, loading the page of 20 messages before the
 * oldest one shown.
 */
class PrivateLetterActivity$1 implements SwipeRefreshLayoutWithHeaderView.OnPullListener {
		final PrivateLetterActivity activity;
		
		PrivateLetterActivity$1(PrivateLetterActivity activity) {
			this.activity = activity;
		}
		
            public void onPulling(View head) {

            }

            @Override
            public void onCanRefreshing(View head) {

            }

            @Override
            public void onRefreshing(final View head) {

                // With an empty list, lastId and the count stay 0. Otherwise lastId is the msgId
                // of the first, oldest message.
                int lastId = 0;
                int currentDataCnt = activity.messages == null ? 0 : activity.messages.size();
                if (!(activity.messages == null || activity.messages.size() == 0)) {
                    lastId = activity.messages.get(0).getMsgId();
                }
                YmtChatManager.getInstance().loadHistoryMessages(activity.dialogId, activity.peerUid, 0, lastId, 20, currentDataCnt, new PrivateLetterActivity$1$1(PrivateLetterActivity$1.this));
            }
        }
