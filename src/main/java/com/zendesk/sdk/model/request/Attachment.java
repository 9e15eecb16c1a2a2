/*
 * Holds an attachment's id, name, content URL and content type in public fields, each with a plain
 * getter; nothing here checks or converts them.
 */
package com.zendesk.sdk.model.request;

/**
 * A file attached to a comment.
 */
public class Attachment {

    public Long mId;
    public String mFileName;
    public String mContentUrl;
    public String mContentType;

    public Long getId() {
        return mId;
    }

    public String getFileName() {
        return mFileName;
    }

    public String getContentUrl() {
        return mContentUrl;
    }

    public String getContentType() {
        return mContentType;
    }
}
