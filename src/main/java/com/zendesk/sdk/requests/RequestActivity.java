/*
 * Shows the signed-in user's request list and lets them open the contact screen. startActivity
 * puts the feedback configuration into the launching Intent. onCreate leaves at once when no
 * authentication is set; otherwise it builds the layout, reads the configuration back, and
 * attaches or reuses a retained RequestListFragment found by FRAGMENT_TAG. Network availability
 * changes are forwarded to that fragment, and the add menu item starts ContactZendeskActivity with
 * the same configuration.
 */
package com.zendesk.sdk.requests;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.zendesk.logger.Logger;
import com.zendesk.sdk.R;
import com.zendesk.sdk.feedback.WrappedZendeskFeedbackConfiguration;
import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration;
import com.zendesk.sdk.feedback.ui.ContactZendeskActivity;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zendesk.sdk.ui.NetworkAwareActionbarActivity;
import com.zendesk.sdk.ui.ToolbarSherlock;
import com.zendesk.sdk.util.UiUtils;

/**
 * Our Request list Activity which shows all the tickets for the authenticated user
 *
 */
public class RequestActivity extends NetworkAwareActionbarActivity {

    /**
     * Log tag
     */
    public static final String LOG_TAG = "RequestActivity";

    public static final String FRAGMENT_TAG = "request_list_fragment_tag";

    public RequestListFragment mRequestListFragment;

    public ZendeskFeedbackConfiguration configuration;

    /**
     * Starts the Zendesk Request List Activity.
     *
     * @param context the Context from which this activity is launched
     */
    public static void startActivity(final Context context, final ZendeskFeedbackConfiguration configuration) {
        if(context == null){
            Logger.e(LOG_TAG, "Context is null, cannot start the Activity.");
            return;
        }
        Intent intent = new Intent(context, RequestActivity.class);
        // A configuration that is not already a WrappedZendeskFeedbackConfiguration is wrapped, so
        // the extra is either a wrapped instance or null; onCreate reads it back under this key.
        intent.putExtra("extra_contact_configuration",
                ((configuration != null && !(configuration instanceof WrappedZendeskFeedbackConfiguration)) ?
                        new WrappedZendeskFeedbackConfiguration(configuration) : configuration));
        context.startActivity(intent);
    }



    private RequestListFragment createFragment() {
        RequestListFragment requestListFragment = new RequestListFragment();
        // A retained fragment survives configuration changes; together with the tag lookup in
        // onCreate, this keeps a recreated activity from adding a second list.
        requestListFragment.setRetainInstance(true);
        return requestListFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ZendeskConfig zendeskConfig = ZendeskConfig.INSTANCE;

        // Finishing before setContentView shows no UI; mRequestListFragment stays null, which the
        // null checks in the network callbacks allow for.
        if (!zendeskConfig.isAuthenticationAvailable()) {
            Logger.w(LOG_TAG, "Cannot show the conversations because no authentication has been set up in the SDK.");
            finish();
            return;
        }

        // Runs before setContentView, because the theme must be in place before the layout is
        // inflated.
        UiUtils.setThemeIfAttributesAreMissing(this, R.attr.requestListAddIcon);
        setContentView(R.layout.activity_requests);

        ToolbarSherlock.installToolBar(this);

        final ActionBar actionBar = getSupportActionBar();

        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        // instanceof is false for null or for another type, so configuration then stays null, and
        // that null is what the add menu item passes on.
        if(getIntent().hasExtra("extra_contact_configuration") &&
                getIntent().getSerializableExtra("extra_contact_configuration") instanceof ZendeskFeedbackConfiguration){
            configuration = (ZendeskFeedbackConfiguration) getIntent().getSerializableExtra("extra_contact_configuration");
        }


        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        final Fragment fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG);

        // On recreation the FragmentManager has already restored the tagged fragment, so it is
        // only looked up here; a fresh one is added only when none exists.
        if (fragment != null && fragment instanceof RequestListFragment) {
            mRequestListFragment = (RequestListFragment) fragment;
        } else {
            mRequestListFragment = createFragment();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.activity_request_fragment, mRequestListFragment, FRAGMENT_TAG);
            fragmentTransaction.commit();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate (R.menu.activity_request_list_menu, menu);
        // Returning true makes the menu with the add icon visible.
        return true;
    }

    /**
     * Override this method in order to ensure that any initialization is performed that may be required
     * Here we forward on the event to the fragment
     */
    @Override
    public void onNetworkAvailable() {
        super.onNetworkAvailable();

        if (mRequestListFragment != null) {
            Logger.d(LOG_TAG, "Dispatching onNetworkAvailable() to current fragment.");
            mRequestListFragment.onNetworkAvailable();
        }
    }

    /**
     * Override this method in order to ensure that any deinitialization is performed that may be required
     * Here we forward on the event to the fragment
     */
    @Override
    public void onNetworkUnavailable() {
        super.onNetworkUnavailable();

        if (mRequestListFragment != null) {
            Logger.d(LOG_TAG, "Dispatching onNetworkUnavailable() to current fragment.");
            mRequestListFragment.onNetworkUnavailable();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.activity_request_list_add_icon) {
            // configuration may be null here when the Intent carried none.
            ContactZendeskActivity.startActivity(this, configuration);
            return true;

        } else if (item.getItemId() == android.R.id.home){
            // The Up arrow acts like Back, returning to the previous screen rather than to a
            // parent activity.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
