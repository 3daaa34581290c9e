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
            // isFetching is still cleared so later runs are not skipped.
            this.controller.isFetching = true;
            try {
                MyPhoneBookController.access$5900(this.controller, this.callback, this.force);
            } finally {
                this.controller.isFetching = false;
            }
        }
    }
}
