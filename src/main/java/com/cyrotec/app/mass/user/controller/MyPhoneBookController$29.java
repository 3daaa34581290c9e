/*
 * Gson type token that captures List<YmtContacts>, so a JSON array deserializes into typed contact
 * objects.
 */
package com.cyrotec.app.mass.user.controller;

import com.google.gson.reflect.TypeToken;
import com.cyrotec.app.mass.user.apiEntity.YmtContacts;

import java.util.List;

class MyPhoneBookController$29 extends TypeToken<List<YmtContacts>> {
    final MyPhoneBookController controller;

    MyPhoneBookController$29(MyPhoneBookController controller) {
        super();
        this.controller = controller;
    }
}
