package com.zendesk.belvedere;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * The library's file store: files live in a folder of their own in the app's cache.
 */
public class Belvedere {

    public static final String DIRECTORY = "belvedere-data";

    public final Context mContext;

    public Belvedere(final Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * @param fileName the name of the file in the store
     * @return the file of that name, which may not exist yet, or null if the store's folder can't be made
     */
    public BelvedereResult getFileRepresentation(final String fileName) {
        final File directory = new File(mContext.getCacheDir(), DIRECTORY);
        if (!directory.isDirectory() && !directory.mkdirs()) {
            return null;
        }
        final File file = new File(directory, fileName);
        return new BelvedereResult(file, Uri.fromFile(file));
    }
}
