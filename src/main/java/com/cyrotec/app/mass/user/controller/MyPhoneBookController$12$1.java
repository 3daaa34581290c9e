/*
 * Runnable posted with a one-second delay on the main looper when a contact download is
 * incomplete; it clears isDownloading and empties contactMap, contactList and tagIndex.
 */
package com.cyrotec.app.mass.user.controller;

import android.util.SparseArray;

import androidx.collection.ArrayMap;

class MyPhoneBookController$12$1
  implements Runnable
{
  final MyPhoneBookController$12 parent;

  MyPhoneBookController$12$1(MyPhoneBookController$12 param12)
  {
    this.parent = param12;
  }

  @Override
  public void run()
  {
    this.parent.controller.isDownloading = false;
    this.parent.controller.contactMap = new SparseArray();
    this.parent.controller.contactList = null;
    this.parent.controller.tagIndex = new ArrayMap();
  }
}
