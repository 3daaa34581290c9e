package com.cyrotec.app.mass.user.activity;

import android.view.Gravity;
import android.view.View;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.mass.user.manager.MessageSender;

/**
 * After the first letter is sent, the page switches to the locked chat bar.
 */
class PrivateLetterActivity$3$5$1 extends MessageSender.SendMessageCallBack {
                                final PrivateLetterActivity$3$5 outer;

                                 PrivateLetterActivity$3$5$1(PrivateLetterActivity$3$5 o) {
                                    outer = o;
                                }
                                
                                @Override
                                public void onSendSuccess(YmtMessage ymtMessage) {
                                    super.onSendSuccess(ymtMessage);
                                    outer.outer.activity.viewTemplete.setVisibility(View.GONE);
                                    outer.outer.activity.viewBottomLayout.setVisibility(View.VISIBLE);
                                    outer.outer.activity.etInputMsgBottom.setEnabled(false);
                                    outer.outer.activity.etInputMsgBottom.setHint("私信已发送，等待回复");
                                    outer.outer.activity.etInputMsgBottom.setGravity(Gravity.CENTER);
                                    outer.outer.activity.btnSendSmall.setVisibility(View.GONE);
                                    // The small button is hidden, but a listener is still bound so
                                    // a later state change can reuse it.
                                    outer.outer.activity.btnSendSmall.setOnClickListener(new PrivateLetterActivity$3$5$1$1(PrivateLetterActivity$3$5$1.this));
                                    outer.outer.activity.adapter.notifyDataSetChanged();
                                    // The add-focus card is shown only when the peer had focus
                                    // status 0 at init time.
                                    if (outer.response.result.focus_status == 0) {
                                        outer.outer.activity.viewFocus.setVisibility(View.VISIBLE);
                                        outer.outer.activity.viewAddFocus.setVisibility(View.VISIBLE);
                                        outer.outer.activity.viewGuideChat.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onSendFail(YmtMessage ymtMessage) {
                                    super.onSendFail(ymtMessage);
                                }

                            }
