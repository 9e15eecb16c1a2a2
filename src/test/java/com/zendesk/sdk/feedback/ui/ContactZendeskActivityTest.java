/*
 * Drives the contact screen against a local SupportServer. Each test points ZendeskConfig at the
 * server and launches the screen through startActivity from a plain host activity, so the
 * configuration travels in a real intent. It then presses Send and waits with Wait for the network
 * answer.
 */
package com.zendesk.sdk.feedback.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.zendesk.sdk.R;
import com.zendesk.sdk.Wait;
import com.zendesk.sdk.network.impl.ZendeskConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import supportserver.SupportServer;

@RunWith(RobolectricTestRunner.class)
public class ContactZendeskActivityTest {

    private SupportServer server;
    private ContactZendeskActivity activity;
    private EditText message;

    @Before
    public void open() throws Exception {
        server = new SupportServer();
        ZendeskConfig.INSTANCE.mZendeskUrl = server.url();
        ZendeskConfig.INSTANCE.mIdentity = "ada@example.com";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The lambda implements the one-method configuration, so startActivity wraps it and only
        // its subject is serialized.
        ContactZendeskActivity.startActivity(host, () -> "From the app");
        // The screen is built from the intent the host recorded, which is the same one
        // startActivity made.
        activity = Robolectric.buildActivity(ContactZendeskActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        message = activity.findViewById(R.id.contact_message);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void refusesAnEmptyMessageAndSendsAWrittenOne() throws Exception {
        // A message of only spaces trims to empty, so Send sets the field's error and sends
        // nothing.
        message.setText("  ");
        activity.findViewById(R.id.contact_send).performClick();
        assertEquals("Please write a message", message.getError().toString());

        message.setText("The printer is on fire");
        activity.findViewById(R.id.contact_send).performClick();
        // finish is called only on a successful create, so isFinishing shows that the server has
        // answered.
        Wait.until(activity::isFinishing);

        assertEquals(1, server.requestsOf("ada@example.com").length());
        JSONObject sent = server.requestsOf("ada@example.com").getJSONObject(0);
        assertEquals("From the app", sent.getString("subject"));
        assertEquals("The printer is on fire", sent.getString("description"));
    }

    @Test
    public void aFailedSendSaysSoAndStaysOpen() {
        // With the server stopped the connection fails, which takes the onError path.
        server.stop();

        message.setText("The printer is on fire");
        activity.findViewById(R.id.contact_send).performClick();
        Wait.until(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Your message could not be sent", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
