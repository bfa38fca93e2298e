/*
 * Checks RawConfig against the app's res/raw resources under Robolectric. It covers the shipped
 * config's values, defaults for a resource name that does not exist, and defaults for keys that
 * are absent or hold another type.
 */
package com.midalor.hxxy.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reads the config the app ships in res/raw. */
@RunWith(RobolectricTestRunner.class)
public class RawConfigTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void shippedConfigGivesItsValues() {
        // The shipped config is expected to hold app_id as a string, version_code as the integer 1
        // and debug as false. Each default differs from its expected value, so a fallback to the
        // default would fail.
        RawConfig config = new RawConfig().load(context, "config", "raw");
        assertEquals("com.mingjiang.hxxy", config.getString("app_id", "none"));
        assertEquals(1, config.getInt("version_code", -1));
        assertFalse(config.getBool("debug", true));
    }

    @Test
    public void nameWithNoResourceGivesDefaults() {
        // No resource is named missing, so every getter must give back its own default rather than
        // throw.
        RawConfig config = new RawConfig().load(context, "missing", "raw");
        assertEquals("none", config.getString("app_id", "none"));
        assertEquals(-1, config.getInt("version_code", -1));
        assertTrue(config.getBool("debug", true));
    }

    @Test
    public void missingOrMistypedKeyGivesDefault() {
        RawConfig config = new RawConfig().load(context, "config", "raw");
        assertEquals("none", config.getString("nothing", "none"));
        // version_code holds a number, so reading it as a string or a boolean gives the default,
        // as does reading the string app_id as an int.
        assertEquals("none", config.getString("version_code", "none"));
        assertEquals(-1, config.getInt("app_id", -1));
        assertTrue(config.getBool("version_code", true));
    }
}
