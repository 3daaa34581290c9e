package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.mass.user.callbacks.LoadHistoryMsgCallback;
import com.cyrotec.app.mass.user.manager.YmtChatManager;

import java.util.ArrayList;

/**
 * Prepends an older page of history and keeps the same message in view.
 */
class PrivateLetterActivity$1$1 implements LoadHistoryMsgCallback {
		final PrivateLetterActivity$1 outer;
		
		 PrivateLetterActivity$1$1(PrivateLetterActivity$1 o) { outer= o; }
		
                @Override
                public void onHistoryLoaded(ArrayList<YmtMessage> messages, boolean isInitLoad) {
                    // An empty or null page changes nothing but still stops the spinner.
                    if (messages != null && messages.size() > 0) {

                        if (outer.activity.messages == null) {
                            outer.activity.messages = messages;
                        } else {
                            outer.activity.messages.addAll(0, messages);
                        }
                        YmtChatManager.getInstance().updateMessageList(outer.activity.messages);
                        outer.activity.adapter.notifyDataSetChanged();
                        // Scrolls to the first message that was present before the prepend. For
                        // example, 20 loaded messages put the view at index 20.
                        outer.activity.recyclerView.scrollToPosition(messages.size());
                    }
                    // Runs on every result so the refresh spinner never stays on.
                    outer.activity.swipeRefreshLayout.setRefreshing(false);
                }
            }
