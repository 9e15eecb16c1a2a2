package com.zendesk.sdk.ui;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.zendesk.sdk.R;

/**
 * Installs the toolbar of a screen's layout as its action bar.
 */
public final class ToolbarSherlock {

    private ToolbarSherlock() {
    }

    public static void installToolBar(final AppCompatActivity activity) {
        activity.setSupportActionBar((Toolbar) activity.findViewById(R.id.zendesk_toolbar));
    }
}
