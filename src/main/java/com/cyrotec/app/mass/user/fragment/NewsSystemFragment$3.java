/*
 * Runnable that appendMessages posts 500 ms after a page with rows; run does nothing.
 */
package com.cyrotec.app.mass.user.fragment;

class NewsSystemFragment$3 implements Runnable {
    final NewsSystemFragment fragment;

    NewsSystemFragment$3(NewsSystemFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
    }
}
