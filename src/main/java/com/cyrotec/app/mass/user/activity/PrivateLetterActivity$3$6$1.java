package com.cyrotec.app.mass.user.activity;

/**
 * Delayed scroll, posted from the bottom input's click.
 */
class PrivateLetterActivity$3$6$1 implements Runnable {
                                final PrivateLetterActivity$3$6 outer;

                                PrivateLetterActivity$3$6$1(PrivateLetterActivity$3$6 o) {
                                    outer = o;
                                }
                                
                                @Override
                                public void run() {
                                    outer.outer.activity.scrollToBottom();
                                }
                            }
