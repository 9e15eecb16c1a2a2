/*
 * Forwards debug, warning and error messages, with an optional throwable, straight to Android's
 * Log under the caller's tag, with no filtering or formatting.
 */
package com.zendesk.logger;

import android.util.Log;

/**
 * The library's logger: hands every message on to {@link Log}.
 */
public final class Logger {

    /**
     * Only static methods are offered, and the private constructor keeps the class from being
     * instantiated.
     */
    private Logger() {
    }

    public static void d(final String tag, final String message) {
        Log.d(tag, message);
    }

    public static void w(final String tag, final String message) {
        Log.w(tag, message);
    }

    public static void e(final String tag, final String message) {
        Log.e(tag, message);
    }

    public static void e(final String tag, final String message, final Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
