package com.cyrotec.app.mass.user.activity;

import android.view.View;

/**
 * Hides add-focus once it succeeds. The guide to chat is shown only when the focus status was 2 at
 * init time.
 */
class PrivateLetterActivity$3$2$1$1 implements Runnable {
                                final PrivateLetterActivity$3$2$1 outer;

                                PrivateLetterActivity$3$2$1$1(PrivateLetterActivity$3$2$1 o) {
                                    outer = o;
                                }
                                
                                @Override
                                public void run() {
                                    outer.outer.outer.activity.viewAddFocus.setVisibility(View.GONE);
                                    if (outer.outer.response.result.focus_status == 2) {
                                        outer.outer.outer.activity.viewGuideChat.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
