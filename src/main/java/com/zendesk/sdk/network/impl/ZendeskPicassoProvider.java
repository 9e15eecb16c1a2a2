package com.zendesk.sdk.network.impl;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Hands out the library's one {@link Picasso}.
 */
public final class ZendeskPicassoProvider {

    private ZendeskPicassoProvider() {
    }

    public static Picasso getInstance(final Context context) {
        return Picasso.with(context);
    }
}
