package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.manager.YmtTask;

/**
 * Background fetch task. The controller flags stop it from overlapping a download or another
 * fetch.
 */
class MyPhoneBookController$9 extends YmtTask {
    final MyPhoneBookController controller;
    final MyPhoneBookController.CallBack callback;
    final boolean force;

    MyPhoneBookController$9(MyPhoneBookController controller, String name, MyPhoneBookController.CallBack callback, boolean force) {
        super(name);
        this.controller = controller;
        this.callback = callback;
        this.force = force;
    }

    protected void execute() {
        // Skip when a download or fetch is already in progress
        if (!this.controller.isDownloading && !this.controller.isFetching) {
            // The flag is set before the fetch and cleared after it. If the fetch throws,
            // isFetching stays true and later runs are skipped.
            this.controller.isFetching = true;
            MyPhoneBookController.access$5900(this.controller, this.callback, this.force);
            this.controller.isFetching = false;
        }
    }
}
