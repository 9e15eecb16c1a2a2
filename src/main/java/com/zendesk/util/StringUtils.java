package com.zendesk.util;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * @return <code>true</code> if the string is null or has no characters
     */
    public static boolean isEmpty(final String string) {
        return string == null || string.length() == 0;
    }
}
