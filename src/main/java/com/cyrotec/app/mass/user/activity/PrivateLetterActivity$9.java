package com.cyrotec.app.mass.user.activity;

import android.os.AsyncTask;

import com.cyrotec.app.plugin.common.dao.ConversionOp;
import com.cyrotec.app.rxbus.RxEvents;

import java.util.ArrayList;

/**
 * Looks up the conversation in the background and posts it to the conversation list. Nothing is
 * posted when no row is found.
 */
class PrivateLetterActivity$9 extends AsyncTask {
				final PrivateLetterActivity activity;
				
                PrivateLetterActivity$9(PrivateLetterActivity activity) {
                	this.activity = activity;
                }
            	
                    @Override
                    protected Object doInBackground(Object[] objects) {
                        return ConversionOp.getInstance().queryConversionByDialogId(activity.dialogId);
                    }

                    @Override
                    protected void onPostExecute(final Object o) {
                        super.onPostExecute(o);
                        if (o != null) {
                            ArrayList<Object> dialogList = new ArrayList<>();
                            dialogList.add(o);
                            RxEvents.getInstance().post("push_new_chat_dialogs", dialogList);
                        }
                    }

                }
