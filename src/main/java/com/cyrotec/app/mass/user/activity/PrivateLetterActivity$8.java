package com.cyrotec.app.mass.user.activity;

import android.os.AsyncTask;

import com.cyrotec.app.mass.user.manager.YmtChatManager;

import java.util.ArrayList;

/**
 * Clears unread off the main thread, then appends the pushed messages on the main thread.
 */
class PrivateLetterActivity$8 extends AsyncTask {
                    final PrivateLetterActivity activity;
                    final ArrayList list;
                    
                     PrivateLetterActivity$8(PrivateLetterActivity activity, ArrayList list) {
                        this.activity = activity;
                            this.list = list;
                    }
                    
                    @Override
                    protected Object doInBackground(Object[] objects) {
                        YmtChatManager.getInstance().clearUnread(activity.dialogId);
                        return null;
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    protected void onPostExecute(Object o) {
                        super.onPostExecute(o);
                        // Appending only in post-execute keeps list changes on the main thread.
                        activity.messages.addAll(list);
                        YmtChatManager.getInstance().updateMessageList(activity.messages);
                        activity.adapter.notifyDataSetChanged();
                        activity.scrollToBottom();
                    }

                }
