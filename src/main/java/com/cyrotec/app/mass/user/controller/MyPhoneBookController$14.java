/*
 * Sorts YmtContacts for the phone book: compare casts both raw arguments and delegates to
 * compareContacts, so any element of another type makes the sort throw ClassCastException.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.mass.user.apiEntity.YmtContacts;

import java.util.Comparator;

class MyPhoneBookController$14 implements Comparator {
    final MyPhoneBookController controller;

    MyPhoneBookController$14(MyPhoneBookController controller) {
        this.controller = controller;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareContacts((YmtContacts) first, (YmtContacts) second);
    }

    // Orders by order_id descending; null entries go last.
    public int compareContacts(YmtContacts first, YmtContacts second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return 1;
        }
        if (second == null) {
            return -1;
        }
        // Example: order_id 7 compared against 2 returns 2 - 7 = -5, which places the 7 first.
        return second.order_id - first.order_id;
    }
}
