/*
 * Runnable that showMessages posts 500 ms after a non-empty load; run does nothing.
 */
package com.cyrotec.app.mass.user.fragment;

class NewsSystemFragment$2 implements Runnable {
    final NewsSystemFragment fragment;

    NewsSystemFragment$2(NewsSystemFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
    }
}
