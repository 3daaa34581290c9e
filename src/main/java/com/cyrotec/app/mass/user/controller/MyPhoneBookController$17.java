/*
 * Runnable that closes the progress dialog held by DialogHelper and then shows a fixed success
 * toast about deleted phone contacts.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.util.ToastUtil;

class MyPhoneBookController$17 implements Runnable {
    final MyPhoneBookController controller;

    MyPhoneBookController$17(MyPhoneBookController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        DialogHelper.dismissProgressDialog();
        ToastUtil.show("手机联系人删除成功");
    }
}
