/*
 * Checks that a Favorite loaded from an existing preferences file writes later changes back to
 * that file. The test writes a default-preferences XML holding the set "fav" with 1 and 2, resets
 * the singleton, adds 4 and removes 1, then expects {2, 4} both in memory and on disk.
 */
package com.quavetia.app.Islamic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    @Test
    public void changesAfterARestartReachTheDisk() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The default preferences file, named after the package with "_preferences.xml".
        File file = new File(context.getDataDir(), "shared_prefs/" + context.getPackageName() + "_preferences.xml");
        // The directory may not exist yet in the test's fresh storage.
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n"
                + "<map><set name=\"fav\"><string>1</string><string>2</string></set></map>\n");
        // Favorite is a process-wide singleton: start from a fresh one, as after a restart.
        Field instance = Favorite.class.getDeclaredField("ourInstance");
        instance.setAccessible(true);
        instance.set(null, null);

        // The fresh instance reads {1, 2} from the file; after the two calls it should hold {2,
        // 4}.
        Favorite favorite = Favorite.getInstance(context);
        favorite.addSong("4");
        favorite.removeSong("1");

        // Read after the changes, so memory and disk are compared for the same state.
        String xml = Files.readString(file.toPath());
        assertEquals(new HashSet<>(Arrays.asList("2", "4")), favorite.getSongs());
        assertTrue(xml.contains("<string>2</string>") && xml.contains("<string>4</string>"));
        assertFalse(xml.contains("<string>1</string>"));
    }
}
