/*
 * Checks how PowerConfig reads battery and sync state under Robolectric, resetting its shared
 * instance before each test so an earlier test's override does not leak. Each battery case comes
 * from a sticky battery broadcast sent just before a new PowerConfig is made.
 */
package com.zendesk.sdk.power;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.BatteryManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PowerConfigTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetTheSingleton() {
        PowerConfig.sInstance = null;
    }

    private PowerConfig battery(int level, int plugged) {
        // The scale is 200, so each level step is half a percent: 62 is 31%, 60 is 30%, 32 is 16%
        // and 30 is 15%.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 200)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        return new PowerConfig(app);
    }

    @Test
    public void batteryIsJudgedFromTheStickyBroadcast() {
        assertTrue("no broadcast counts as ok", new PowerConfig(app).isBatteryOk());

        // Unplugged, 31% counts as ok and 30% as low. On AC the line is lower, so 16% is ok and
        // 15% is low, while USB at 16% is still low.
        assertTrue(battery(62, 0).isBatteryOk());
        assertTrue(battery(60, 0).isBatteryLow());
        assertTrue(battery(32, BatteryManager.BATTERY_PLUGGED_AC).isBatteryOk());
        assertTrue(battery(30, BatteryManager.BATTERY_PLUGGED_AC).isBatteryLow());
        assertTrue("only AC counts as plugged in", battery(32, BatteryManager.BATTERY_PLUGGED_USB).isBatteryLow());
    }

    @Test
    public void globalSyncIsReadOnlyWithThePermission() {
        ContentResolver.setMasterSyncAutomatically(false);

        // Master sync is off, yet without READ_SYNC_SETTINGS the test expects sync to read as
        // enabled.
        assertTrue("without the permission sync counts as on", battery(100, 0).isGlobalSyncEnabled());

        shadowOf(app).grantPermissions(Manifest.permission.READ_SYNC_SETTINGS);
        assertTrue(battery(100, 0).isGlobalSyncDisabled());
        ContentResolver.setMasterSyncAutomatically(true);
        assertTrue(battery(100, 0).isGlobalSyncEnabled());
    }

    @Test
    public void setBatteryOkOverridesTheSharedInstance() {
        battery(100, 0);
        // The override goes to the instance that getInstance returns, and later getInstance calls
        // see it.
        PowerConfig.getInstance(app).setBatteryOk(false);

        assertTrue(PowerConfig.getInstance(app).isBatteryLow());
        assertFalse(PowerConfig.getInstance(app).isBatteryOk());
    }
}
