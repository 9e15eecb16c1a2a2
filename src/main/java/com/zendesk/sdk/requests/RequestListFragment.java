/*
 * Fills a list with the description of each of the user's requests, fetched through
 * RequestProvider when the view is created and again when the network comes back. A failed load or
 * a lost connection replaces the list with an empty one and shows the reason as the empty text.
 * Every result goes through showRows.
 */
package com.zendesk.sdk.requests;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;

import com.zendesk.sdk.R;
import com.zendesk.sdk.model.request.Request;
import com.zendesk.sdk.network.impl.RequestProvider;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of the user's requests, a row each.
 */
public class RequestListFragment extends ListFragment {

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadRequests();
    }

    /**
     * Loads the requests from the server and shows them, or the error.
     */
    public void loadRequests() {
        RequestProvider.getRequests(new ZendeskCallback<List<Request>>() {
            @Override
            public void onSuccess(final List<Request> requests) {
                final List<String> rows = new ArrayList<>();
                for (final Request request : requests) {
                    // Rows keep the order of the server's array and show nothing but the
                    // description.
                    rows.add(request.getDescription());
                }
                showRows(rows, null);
            }

            @Override
            public void onError(final ErrorResponse error) {
                // The error reason becomes the empty text, so the user sees why the list is empty.
                showRows(new ArrayList<String>(), error.getReason());
            }
        });
    }

    public void onNetworkAvailable() {
        loadRequests();
    }

    public void onNetworkUnavailable() {
        // An empty adapter is set on purpose, so the no-connection message shows instead of the
        // old rows.
        showRows(new ArrayList<String>(), getString(R.string.request_list_no_connection));
    }

    private void showRows(final List<String> rows, final CharSequence emptyText) {
        // An answer that arrives while the retained fragment has no activity is dropped.
        if (getActivity() != null) {
            setEmptyText(emptyText);
            setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        }
    }
}
