/*
 * Gson TypeToken that captures HashSet<String>, so a JSON string array can be read into a set
 * despite type erasure.
 */
package com.cyrotec.app.mass.user.manager;

import com.google.gson.reflect.TypeToken;

import java.util.HashSet;

class YmtChatManager$10 extends TypeToken<HashSet<String>> {

    final YmtChatManager manager;

    YmtChatManager$10(YmtChatManager ymtChatManager) {
        this.manager = ymtChatManager;
    }
}
