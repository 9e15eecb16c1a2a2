package com.zendesk.sdk.util;

import android.app.Activity;
import android.util.TypedValue;

import com.zendesk.sdk.R;

public final class UiUtils {

    private UiUtils() {
    }

    /**
     * Applies the library's theme to the activity if its theme lacks any of the attributes.
     *
     * @param activity the activity, before it sets its content view
     * @param attributes the attributes that the activity's layouts and menus use
     */
    public static void setThemeIfAttributesAreMissing(final Activity activity, final int... attributes) {
        final TypedValue value = new TypedValue();
        for (final int attribute : attributes) {
            if (!activity.getTheme().resolveAttribute(attribute, value, true)) {
                activity.setTheme(R.style.ZendeskSdkTheme);
                return;
            }
        }
    }
}
