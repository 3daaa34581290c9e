/*
 * Background YmtTask that resets the stored phone book status to 0 when the local contact database
 * table does not exist.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.manager.YmtTask;
import com.cyrotec.app.mass.user.UserAuthPrefrences;
import com.cyrotec.app.mass.user.database.YmtContactDB;

class MyPhoneBookController$1 extends YmtTask {
  final MyPhoneBookController controller;

  MyPhoneBookController$1(MyPhoneBookController paramMyPhoneBookController, String paramString) {
    super(paramString);
    this.controller = paramMyPhoneBookController;
  }

  protected void execute() {
    // An existing table leaves the stored status untouched; nothing else is checked.
    if (!YmtContactDB.getInstance(BaseYMTApp.getContext()).tableExists())
      UserAuthPrefrences.getInstance().setPhoneBookStatus(0);
  }
}
