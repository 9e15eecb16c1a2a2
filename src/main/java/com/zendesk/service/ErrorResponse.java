package com.zendesk.service;

/**
 * An error that a call hands back to its callback.
 */
public interface ErrorResponse {

    /**
     * @return why the call failed
     */
    String getReason();
}
