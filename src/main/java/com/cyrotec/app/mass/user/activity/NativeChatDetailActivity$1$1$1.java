/*
 * Runnable that scrolls the activity's messageRecyclerView to the index given by its list's size.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;

class NativeChatDetailActivity$1$1$1 implements Runnable {
    final NativeChatDetailActivity$1$1 this$1;
    final ArrayList val$list;

    NativeChatDetailActivity$1$1$1(NativeChatDetailActivity$1$1 callback, ArrayList arrayList) {
        this.this$1 = callback;
        this.val$list = arrayList;
    }

    @Override
    public void run() {
        AppMethodBeat.i(18735);
        // With 20 messages in the list it scrolls to position 20; the size is read when run, not
        // when the runnable is built.
        this.this$1.this$0.activity.messageRecyclerView.scrollToPosition(this.val$list.size());
        AppMethodBeat.o(18735);
    }
}
