package com.zendesk.sdk.model.request;

/**
 * A comment on a request.
 */
public class CommentResponse {

    public Long mAuthorId;

    public Long getAuthorId() {
        return mAuthorId;
    }
}
