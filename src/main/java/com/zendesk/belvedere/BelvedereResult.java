package com.zendesk.belvedere;

import android.net.Uri;

import java.io.File;

/**
 * A file of the store and its Uri.
 */
public class BelvedereResult {

    public final File mFile;
    public final Uri mUri;

    public BelvedereResult(final File file, final Uri uri) {
        mFile = file;
        mUri = uri;
    }

    public File getFile() {
        return mFile;
    }

    public Uri getUri() {
        return mUri;
    }
}
