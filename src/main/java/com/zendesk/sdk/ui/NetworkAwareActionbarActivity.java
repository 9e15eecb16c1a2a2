package com.zendesk.sdk.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AppCompatActivity;

import com.zendesk.logger.Logger;

/**
 * An activity that follows the device's connectivity while it is shown and tells subclasses when
 * the network comes and goes.
 */
public class NetworkAwareActionbarActivity extends AppCompatActivity {

    public static final String LOG_TAG = "NetworkAwareActionbarActivity";

    public final BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                onNetworkAvailable();
            } else {
                onNetworkUnavailable();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(mNetworkReceiver);
    }

    /**
     * Called when the device has a connection again.
     */
    public void onNetworkAvailable() {
        Logger.d(LOG_TAG, "Network is available.");
    }

    /**
     * Called when the device has lost its connection.
     */
    public void onNetworkUnavailable() {
        Logger.d(LOG_TAG, "Network is unavailable.");
    }
}
