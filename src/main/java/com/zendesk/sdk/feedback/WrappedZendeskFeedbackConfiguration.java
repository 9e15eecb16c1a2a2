package com.zendesk.sdk.feedback;

/**
 * A serializable copy of a caller's configuration, which may hold references that can't be serialized.
 */
public class WrappedZendeskFeedbackConfiguration implements ZendeskFeedbackConfiguration {

    private static final long serialVersionUID = 1L;

    public final String mRequestSubject;

    public WrappedZendeskFeedbackConfiguration(final ZendeskFeedbackConfiguration configuration) {
        mRequestSubject = configuration.getRequestSubject();
    }

    @Override
    public String getRequestSubject() {
        return mRequestSubject;
    }
}
