/*
 * Callback fired when a system news item has been read.
 */
package com.cyrotec.app.mass.user.listener;

public interface OnSystemNewsReadLinstener {
    void onNewsRead();
}
