package com.zendesk.service;

/**
 * Receives the result of an asynchronous call, on the main thread.
 *
 * @param <T> the type of the result
 */
public interface ZendeskCallback<T> {

    void onSuccess(T result);

    void onError(ErrorResponse error);
}
