/*
 * Gson type token capturing ArrayList<Long>, so a JSON array of numbers deserializes with its
 * element type kept.
 */
package com.cyrotec.app.mass.user.controller;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MyPhoneBookController$6 extends TypeToken<ArrayList<Long>> {
    final MyPhoneBookController controller;

    MyPhoneBookController$6(MyPhoneBookController controller) {
        super();
        this.controller = controller;
    }
}
