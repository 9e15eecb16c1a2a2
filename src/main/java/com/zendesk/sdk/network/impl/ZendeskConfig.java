package com.zendesk.sdk.network.impl;

/**
 * What the host app sets up before it opens a screen of the library.
 */
public enum ZendeskConfig {

    INSTANCE;

    /**
     * The support server's address, such as https://support.example.com. There is no default.
     */
    public String mZendeskUrl;

    /**
     * The user on whose behalf requests are listed and created; null until the host app sets it.
     */
    public String mIdentity;

    /**
     * @return <code>true</code> once the host app has set an identity
     */
    public boolean isAuthenticationAvailable() {
        return mIdentity != null;
    }
}
