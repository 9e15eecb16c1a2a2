package com.zendesk.service;

/**
 * An {@link ErrorResponse} that carries only its reason.
 */
public class ErrorResponseAdapter implements ErrorResponse {

    public final String mReason;

    public ErrorResponseAdapter(final String reason) {
        mReason = reason;
    }

    @Override
    public String getReason() {
        return mReason;
    }
}
