/*
 * Sends the list and create calls to the configured server on an AsyncTask and answers a
 * ZendeskCallback on the main thread. Both calls go to the server URL plus /api/requests and name
 * the user in an X-Identity header; they differ only in method, body and how the response text is
 * parsed. In doInBackground, Call returns either the parsed value or an ErrorResponseAdapter, and
 * onPostExecute picks onSuccess or onError by which of the two came back. ZendeskConfig must hold
 * the URL and identity before a call starts.
 */
package com.zendesk.sdk.network.impl;

import android.os.AsyncTask;

import com.zendesk.logger.Logger;
import com.zendesk.sdk.model.request.Request;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ErrorResponseAdapter;
import com.zendesk.service.ZendeskCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The calls to the support server for the identity set in {@link ZendeskConfig}. They run off the
 * main thread and answer their callback on it.
 */
public final class RequestProvider {

    public static final String LOG_TAG = "RequestProvider";

    private RequestProvider() {
    }

    /**
     * Lists the requests of the identity.
     */
    public static void getRequests(final ZendeskCallback<List<Request>> callback) {
        new Call<List<Request>>("GET", null, callback) {
            @Override
            public List<Request> parse(final String response) throws JSONException {
                // The list response must be a JSON array of request objects, and each element
                // becomes a Request with only its subject and description read.
                final JSONArray array = new JSONArray(response);
                final List<Request> requests = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    requests.add(toRequest(array.getJSONObject(i)));
                }
                return requests;
            }
        }.execute();
    }

    /**
     * Creates a request for the identity and hands back the request as the server stored it.
     */
    public static void createRequest(final Request request, final ZendeskCallback<Request> callback) {
        new Call<Request>("POST", request, callback) {
            @Override
            public Request parse(final String response) throws JSONException {
                return toRequest(new JSONObject(response));
            }
        }.execute();
    }

    static Request toRequest(final JSONObject json) {
        final Request request = new Request();
        // optString with a null fallback leaves a missing field null instead of turning it into an
        // empty string.
        request.mSubject = json.optString("subject", null);
        request.mDescription = json.optString("description", null);
        return request;
    }

    /**
     * The result type is Object because doInBackground returns either the parsed T or an
     * ErrorResponse, and onPostExecute tells them apart.
     */
    abstract static class Call<T> extends AsyncTask<Void, Void, Object> {

        public final String mMethod;
        public final Request mBody;
        public final ZendeskCallback<T> mCallback;

        Call(final String method, final Request body, final ZendeskCallback<T> callback) {
            mMethod = method;
            mBody = body;
            mCallback = callback;
        }

        public abstract T parse(String response) throws JSONException;

        @Override
        public Object doInBackground(final Void... params) {
            final ZendeskConfig config = ZendeskConfig.INSTANCE;
            try {
                final HttpURLConnection connection =
                        (HttpURLConnection) new URL(config.mZendeskUrl + "/api/requests").openConnection();
                connection.setRequestMethod(mMethod);
                connection.setRequestProperty("X-Identity", config.mIdentity);
                // Only create passes a body, which is sent as JSON; org.json drops a key whose
                // value is null, so a request without a subject goes out without that field.
                if (mBody != null) {
                    connection.setDoOutput(true);
                    final JSONObject json = new JSONObject()
                            .put("subject", mBody.mSubject)
                            .put("description", mBody.mDescription);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(json.toString().getBytes("UTF-8"));
                    }
                }
                // Integer division by 100 keeps the hundreds digit, so 200 or 201 give 2 and pass,
                // while 404 gives 4 and becomes an error carrying the code and message.
                if (connection.getResponseCode() / 100 != 2) {
                    return new ErrorResponseAdapter(connection.getResponseCode() + " " + connection.getResponseMessage());
                }
                try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
                    // The \A delimiter matches only at the start of input, so next returns the
                    // whole body as one string.
                    return parse(scanner.useDelimiter("\\A").next());
                }
            } catch (IOException | JSONException e) {
                Logger.e(LOG_TAG, "Call to the support server failed", e);
                return new ErrorResponseAdapter(e.getMessage());
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onPostExecute(final Object result) {
            if (result instanceof ErrorResponse) {
                mCallback.onError((ErrorResponse) result);
            } else {
                mCallback.onSuccess((T) result);
            }
        }
    }
}
