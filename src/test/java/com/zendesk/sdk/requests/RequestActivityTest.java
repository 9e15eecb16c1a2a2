/*
 * Checks the request list screen against a local SupportServer, which keeps requests for each
 * identity. setUp points ZendeskConfig at the server and seeds the requests, and open launches
 * RequestActivity the way a host app would. Each test then reads the list through the activity's
 * request list fragment. The tests cover three cases: the rows shown and the contact and up
 * actions, the screen finishing when there is no identity, and the list emptying and refilling as
 * the network goes and comes back.
 */
package com.zendesk.sdk.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.zendesk.sdk.R;
import com.zendesk.sdk.Wait;
import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration;
import com.zendesk.sdk.feedback.ui.ContactZendeskActivity;
import com.zendesk.sdk.network.impl.ZendeskConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import supportserver.SupportServer;

@RunWith(RobolectricTestRunner.class)
public class RequestActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SupportServer server;

    @Before
    public void setUp() throws Exception {
        server = new SupportServer();
        // The server stores and returns requests under the identity it is sent, so this identity
        // decides which seeded requests the screen can show.
        ZendeskConfig.INSTANCE.mZendeskUrl = server.url();
        ZendeskConfig.INSTANCE.mIdentity = "ada@example.com";
        server.requestsOf("ada@example.com").put(new JSONObject().put("description", "The printer is on fire"));
        server.requestsOf("ada@example.com").put(new JSONObject().put("description", "The fire is out"));
        // This request belongs to another identity, so a count of two on the screen proves the
        // list holds only this identity's requests.
        server.requestsOf("bob@example.com").put(new JSONObject().put("description", "Not Ada's"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Starts the activity through its own static starter, takes the intent the host would have
     * launched, and builds the activity from it, so the configuration travels as an intent extra
     * just as it does in an app.
     */
    private RequestActivity open(ZendeskFeedbackConfiguration configuration) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RequestActivity.startActivity(host, configuration);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(RequestActivity.class, intent).setup().get();
    }

    private static ListView list(RequestActivity activity) {
        return activity.mRequestListFragment.getListView();
    }

    private static String row(RequestActivity activity, int position) {
        // The cast assumes the adapter holds plain strings, the request descriptions in server
        // order.
        return (String) list(activity).getAdapter().getItem(position);
    }

    @Test
    public void showsTheRequestsAndOpensTheContactScreen() {
        // The lambda stands in for the configuration, and its subject is read back from the
        // contact screen's intent below.
        RequestActivity activity = open(() -> "Sent from the list");

        // Counting needs an adapter first; calling getCount on a list without one would throw.
        Wait.until(() -> list(activity).getAdapter() != null);
        assertEquals(2, list(activity).getAdapter().getCount());
        assertEquals("The printer is on fire", row(activity, 0));
        assertEquals("The fire is out", row(activity, 1));

        // performClick returns true only when the view has a click listener, so this also checks
        // that the add icon is wired.
        assertTrue(activity.findViewById(R.id.activity_request_list_add_icon).performClick());
        Intent contact = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactZendeskActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals("Sent from the list", ((ZendeskFeedbackConfiguration)
                contact.getSerializableExtra("extra_contact_configuration")).getRequestSubject());

        // Checking first that the screen is still open shows that the finish below comes from the
        // home item.
        assertFalse(activity.isFinishing());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue("Up closes the screen", activity.isFinishing());
    }

    @Test
    public void withoutAnIdentityTheScreenFinishes() {
        ZendeskConfig.INSTANCE.mIdentity = null;

        assertTrue(open(null).isFinishing());
    }

    @Test
    public void followsTheConnection() throws Exception {
        RequestActivity activity = open(null);
        Wait.until(() -> list(activity).getAdapter() != null);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null active network reads as offline, and the broadcast tells the screen's receiver.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Wait.until(() -> list(activity).getAdapter().getCount() == 0);
        assertEquals("No connection", ((TextView) list(activity).getEmptyView()).getText().toString());

        // Stored while offline, so a count of three after reconnecting shows the list was fetched
        // again and not kept from before.
        server.requestsOf("ada@example.com").put(new JSONObject().put("description", "Sent while away"));
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Wait.until(() -> list(activity).getAdapter().getCount() == 3);
    }
}
