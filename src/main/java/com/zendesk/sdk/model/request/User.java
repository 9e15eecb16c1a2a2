package com.zendesk.sdk.model.request;

/**
 * A user who takes part in a request.
 */
public class User {

    public Long mId;

    public Long getId() {
        return mId;
    }
}
