package com.zendesk.sdk.power;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;

import com.zendesk.logger.Logger;

import java.util.Locale;

/**
 * This class handles battery status and some types of sync status for the app
 */
public class PowerConfig {

    public static final String LOG_TAG = "PowerConfig";
    public static final float FIFTEEN_PERCENT_BATTERY_CHARGE = 0.15f;
    public static final float THIRTY_PERCENT_BATTERY_CHARGE = 0.3f;
    public static PowerConfig sInstance = null;

    public boolean mBatteryOk;
    public boolean mHasReadSyncSettingsPermission;

    public PowerConfig(final Context context) {
        Logger.d(LOG_TAG, "PowerConfig is initialising...");

        // check the device battery
        final IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Passing a null receiver only reads the last sticky battery broadcast; nothing is
        // registered, so nothing has to be unregistered.
        final Intent batteryIntent = context.getApplicationContext().registerReceiver(null, filter);

        // Returning early leaves mHasReadSyncSettingsPermission false, so isGlobalSyncEnabled()
        // then always reports true.
        if (batteryIntent == null) {
            Logger.w(LOG_TAG, "Battery status is unknown, assuming it is ok...");
            mBatteryOk = true;
            return;
        }

        final int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        final int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Example: level 45 with scale 100 gives 0.45. If both extras are missing, -1 / -1 gives
        // 1.0, which counts as fully charged.
        final float batteryPct = level / (float) scale;
        final int chargeStatus = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // Only AC counts as plugged in. USB or wireless charging is treated like running on
        // battery.
        final boolean isPluggedIn = (chargeStatus == BatteryManager.BATTERY_PLUGGED_AC);
        Logger.d(LOG_TAG, String.format(Locale.US, "Ac charging is %s and battery capacity is %s", isPluggedIn, batteryPct));

        // The device will sync if it is > 30% charged, or if it's > 15% charged AND plugged in to the wall.
        if ((isPluggedIn && batteryPct > FIFTEEN_PERCENT_BATTERY_CHARGE) || batteryPct > THIRTY_PERCENT_BATTERY_CHARGE) {
            mBatteryOk = true;
        } else {
            mBatteryOk = false;
        }
        Logger.d(LOG_TAG, String.format(Locale.US, "Initial battery state is OK?: %s", mBatteryOk));

        // check for sync settings permissions
        mHasReadSyncSettingsPermission = (context.checkCallingOrSelfPermission(android.Manifest.permission.READ_SYNC_SETTINGS)== PackageManager.PERMISSION_GRANTED);
        Logger.d(LOG_TAG, String.format(Locale.US, "Has permission to read sync settings: %s", mHasReadSyncSettingsPermission));
    }

    /**
     * Obtain the singleton instance of this class
     *
     * @param context The context in which to check battery status etc
     * @return the singleton instance of this class
     */
    public static synchronized PowerConfig getInstance(final Context context) {
        // The battery and permission state is read once, from the first caller's context. Later
        // calls never re-read it.
        if (sInstance == null) {
            sInstance = new PowerConfig(context);
        }
        return sInstance;
    }

    /**
     * Is the battery insufficiently charged?
     *
     * @return <code>true</code> if the battery has no more than 30% charge, or no more than 15% while on AC power.
     */
    public boolean isBatteryLow() {
        return mBatteryOk == false;
    }

    /**
     * Is the battery acceptably charged?
     *
     * @return <code>true</code> if the battery has more than 30% charge, or more than 15% while on AC power.
     */
    public boolean isBatteryOk() { return mBatteryOk; }

    /**
     * Is global sync disabled in Android?
     *
     * @return <code>true</code> if global sync is disabled.
     */
    public boolean isGlobalSyncDisabled() {
        return !isGlobalSyncEnabled();
    }

    /**
     * Is global sync enabled in Android?
     *
     * @return <code>true</code> if global sync is enabled, or we don't have the required permission to check.
     */
    public boolean isGlobalSyncEnabled() {
        return mHasReadSyncSettingsPermission ? ContentResolver.getMasterSyncAutomatically() : true;
    }

    /**
     * Set the battery state to ok (or not) to override hardware checks
     *
     * @param batteryOk true if the battery is considered OK for running syncs etc
     */
    public void setBatteryOk(final boolean batteryOk) {
        Logger.d(LOG_TAG, "Setting batteryOk to: " + batteryOk);
        // This changes the shared singleton, so every later caller sees the override.
        mBatteryOk = batteryOk;
    }
}
