/*
 * Wraps YmtRouter.parseIntent so an unknown page becomes a checked exception instead of null; the
 * other three methods only forward to buildIntent, and none of them uses the context.
 */
package com.cyrotec.app.router.ymtinternal;

import android.content.Context;
import android.content.Intent;

import com.cyrotec.app.router.YmtRouter;

/**
 * The intent for a page link (see YmtRouter); a link that names no screen of the plug-in throws
 * NullReturnException.
 */
public class NativePageJumpManager {
    private static final NativePageJumpManager instance = new NativePageJumpManager();

    public static NativePageJumpManager getInstance() {
        return instance;
    }

    public Intent buildIntent(Context context, String url) throws NullReturnException {
        Intent intent = YmtRouter.parseIntent(url);
        // parseIntent returns null for an empty link, another scheme, a path that is not exactly
        // one segment or an unlisted page name; all of these end here.
        if (intent == null) {
            throw new NullReturnException("no page for " + url);
        }
        return intent;
    }

    public Intent createIntent(Context context, String url) throws NullReturnException {
        return buildIntent(context, url);
    }

    public Intent getTargetIntent(Context context, String url) throws NullReturnException {
        return buildIntent(context, url);
    }

    public Intent resolveIntent(Context context, String url) throws NullReturnException {
        return buildIntent(context, url);
    }

    public static class NullReturnException extends Exception {
        public NullReturnException(String message) {
            super(message);
        }
    }
}
