/*
 * Declares a package-private class with no declared fields or methods.
 */
package com.cyrotec.app.sdk.chat.user.activity;

class ChatHistorySearchActivity$1 {
}
