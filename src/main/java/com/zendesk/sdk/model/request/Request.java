package com.zendesk.sdk.model.request;

/**
 * A support request (ticket) of the user.
 */
public class Request {

    public String mSubject;
    public String mDescription;

    public String getDescription() {
        return mDescription;
    }
}
