/*
 * Exercises the static setters and getters of SharedPrefsUtils against the application's
 * preferences. They cover a round trip for each value type, the defaults or null given for a
 * missing key, the refusal of empty or null keys by the string setters, and removal of a key by a
 * null value.
 */
package com.quavetia.app.Islamic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsUtilsTest {
    /**
     * Robolectric gives each test a fresh application, so keys set in one test are absent in the
     * next.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachTypeRoundTrips() {
        // Each setter reports success with true.
        assertTrue(SharedPrefsUtils.setBooleanPreference(context, "b", true));
        assertTrue(SharedPrefsUtils.setFloatPreference(context, "f", 1.5f));
        assertTrue(SharedPrefsUtils.setIntegerPreference(context, "i", 7));
        // 1L << 40 is 1099511627776, beyond the int range, so a truncated long would fail the
        // match.
        assertTrue(SharedPrefsUtils.setLongPreference(context, "l", 1L << 40));
        assertTrue(SharedPrefsUtils.setStringPreference(context, "s", "text"));
        assertTrue(SharedPrefsUtils.setStringSetPreference(context, "set", Collections.singleton("x")));
        assertTrue(SharedPrefsUtils.getBooleanPreference(context, "b", false));
        // A zero delta is safe because 1.5 is exact in binary.
        assertEquals(1.5f, SharedPrefsUtils.getFloatPreference(context, "f", 0f), 0f);
        assertEquals(7, SharedPrefsUtils.getIntegerPreference(context, "i", 0));
        assertEquals(1L << 40, SharedPrefsUtils.getLongPreference(context, "l", 0L));
        // The string getters take no default value.
        assertEquals("text", SharedPrefsUtils.getStringPreference(context, "s"));
        assertEquals(Collections.singleton("x"), SharedPrefsUtils.getStringSetPreference(context, "set"));
    }

    @Test
    public void absentKeyGivesDefaultOrNull() {
        // Passing true as the default shows the default is returned, not a built-in false.
        assertTrue(SharedPrefsUtils.getBooleanPreference(context, "none", true));
        assertEquals(2.5f, SharedPrefsUtils.getFloatPreference(context, "none", 2.5f), 0f);
        assertEquals(-1, SharedPrefsUtils.getIntegerPreference(context, "none", -1));
        assertEquals(9L, SharedPrefsUtils.getLongPreference(context, "none", 9L));
        // Missing string and string-set keys give null.
        assertNull(SharedPrefsUtils.getStringPreference(context, "none"));
        assertNull(SharedPrefsUtils.getStringSetPreference(context, "none"));
    }

    @Test
    public void stringSettersRefuseAnEmptyKey() {
        // An empty key for a single string and a null key for a string set both make the setter
        // return false.
        assertFalse(SharedPrefsUtils.setStringPreference(context, "", "text"));
        assertFalse(SharedPrefsUtils.setStringSetPreference(context, null, Collections.singleton("x")));
        // An empty key reads back as null, so the refused write left nothing behind.
        assertNull(SharedPrefsUtils.getStringPreference(context, ""));
    }

    @Test
    public void nullValueRemovesTheKey() {
        SharedPrefsUtils.setStringPreference(context, "s", "text");
        SharedPrefsUtils.setStringSetPreference(context, "set", Collections.singleton("x"));
        // A null value still succeeds, and it removes the key instead of storing an empty value.
        assertTrue(SharedPrefsUtils.setStringPreference(context, "s", null));
        assertTrue(SharedPrefsUtils.setStringSetPreference(context, "set", (Set<String>) null));
        assertNull(SharedPrefsUtils.getStringPreference(context, "s"));
        assertNull(SharedPrefsUtils.getStringSetPreference(context, "set"));
    }
}
