/*
 * Gson type token capturing HashSet<String>, so a JSON string array deserializes into a set with
 * duplicates collapsed.
 */
package com.cyrotec.app.mass.user.controller;

import com.google.gson.reflect.TypeToken;

import java.util.HashSet;

class MyPhoneBookController$8 extends TypeToken<HashSet<String>> {
    final MyPhoneBookController controller;

    MyPhoneBookController$8(MyPhoneBookController controller) {
        super();
        this.controller = controller;
    }
}
