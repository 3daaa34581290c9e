package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;

/**
 * Only a true result hides add-focus. The UI work is posted to the main thread because the
 * callback thread is not guaranteed.
 */
class PrivateLetterActivity$3$2$1 extends SimpleEventCallback<Boolean> {
                        final PrivateLetterActivity$3$2 outer;

                         PrivateLetterActivity$3$2$1(PrivateLetterActivity$3$2 o) {
                            outer = o;
                        }
                        @Override
                        public void onCallback(Boolean aBoolean) {
                            if (aBoolean) {
                                outer.outer.activity.runOnUiThread(new PrivateLetterActivity$3$2$1$1(PrivateLetterActivity$3$2$1.this));
                            }
                        }
                    }
