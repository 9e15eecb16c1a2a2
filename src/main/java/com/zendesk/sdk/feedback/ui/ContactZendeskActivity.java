/*
 * Shows a message box and a send button, and turns the message into a request whose subject comes
 * from the configuration passed in the launching intent. startActivity packs that configuration
 * into the intent, and onCreate reads it back into the configuration field before send can use it.
 * send hands the request to RequestProvider, whose callback closes the screen on success or shows
 * a toast on failure.
 */
package com.zendesk.sdk.feedback.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zendesk.logger.Logger;
import com.zendesk.sdk.R;
import com.zendesk.sdk.feedback.WrappedZendeskFeedbackConfiguration;
import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration;
import com.zendesk.sdk.model.request.Request;
import com.zendesk.sdk.network.impl.RequestProvider;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;
import com.zendesk.util.StringUtils;

/**
 * The contact screen: the user writes a message, and Send creates a request from it.
 */
public class ContactZendeskActivity extends AppCompatActivity {

    public static final String LOG_TAG = "ContactZendeskActivity";

    public static final String EXTRA_CONTACT_CONFIGURATION = "extra_contact_configuration";

    public ZendeskFeedbackConfiguration configuration;

    public EditText mMessage;

    /**
     * Starts the contact screen.
     *
     * @param context the Context from which this activity is launched
     * @param configuration gives the subject of the request; may be null
     */
    public static void startActivity(final Context context, final ZendeskFeedbackConfiguration configuration) {
        if (context == null) {
            Logger.e(LOG_TAG, "Context is null, cannot start the Activity.");
            return;
        }
        Intent intent = new Intent(context, ContactZendeskActivity.class);
        // A configuration that is not already wrapped is copied into a
        // WrappedZendeskFeedbackConfiguration, so only its subject is serialized; null and already
        // wrapped ones go in as they are.
        intent.putExtra(EXTRA_CONTACT_CONFIGURATION,
                ((configuration != null && !(configuration instanceof WrappedZendeskFeedbackConfiguration)) ?
                        new WrappedZendeskFeedbackConfiguration(configuration) : configuration));
        context.startActivity(intent);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        // The instanceof check also fails when the extra is missing, so configuration then stays
        // null and requests go out without a subject.
        if (getIntent().getSerializableExtra(EXTRA_CONTACT_CONFIGURATION) instanceof ZendeskFeedbackConfiguration) {
            configuration = (ZendeskFeedbackConfiguration) getIntent().getSerializableExtra(EXTRA_CONTACT_CONFIGURATION);
        }

        mMessage = (EditText) findViewById(R.id.contact_message);
        findViewById(R.id.contact_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                send();
            }
        });
    }

    /**
     * Creates a request from the message and closes the screen; an empty message is refused.
     */
    public void send() {
        // Trimming first means a message of only spaces, such as two blanks, counts as empty and
        // is refused with the field's error.
        final String message = mMessage.getText().toString().trim();
        if (StringUtils.isEmpty(message)) {
            mMessage.setError(getString(R.string.contact_message_empty));
            return;
        }
        final Request request = new Request();
        request.mSubject = configuration == null ? null : configuration.getRequestSubject();
        request.mDescription = message;
        RequestProvider.createRequest(request, new ZendeskCallback<Request>() {
            @Override
            public void onSuccess(final Request result) {
                // The screen closes only after the server has accepted the request, not when Send
                // is pressed.
                finish();
            }

            @Override
            public void onError(final ErrorResponse error) {
                // On failure the screen stays open and keeps the typed message, so the user can
                // press Send again.
                Logger.w(LOG_TAG, "Request could not be sent: " + error.getReason());
                Toast.makeText(ContactZendeskActivity.this, R.string.contact_send_failed, Toast.LENGTH_LONG).show();
            }
        });
    }
}
