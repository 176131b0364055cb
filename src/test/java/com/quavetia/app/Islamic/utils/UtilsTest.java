/*
 * Tests the Utils helpers under Robolectric: copying a named raw sound to storage, the time and
 * progress conversions, setRingtone inserting a media row and pointing a system setting at it, and
 * shareSong starting a chooser with a FileProvider URI. assertSetsDefault fixes the resolver's
 * next insert id, so the expected setting value can be built from the table URI and a known id.
 */
package com.quavetia.app.Islamic.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.quavetia.app.Islamic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Utils utils = new Utils();

    @Test
    public void copyToSDWritesTheNamedRawSound() throws Exception {
        // The copy is named by the second argument with ".mp3" added; the first picks the raw
        // resource.
        File file = utils.copyToSD(context, "alarm5", "copy");
        assertEquals("copy.mp3", file.getName());
        try (InputStream raw = context.getResources().openRawResource(R.raw.alarm5)) {
            // A byte-for-byte match proves the whole resource was copied.
            assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
    }

    @Test
    public void timeHelpers() {
        // 3723000 ms is 1 h 2 min 3 s; the hour part appears only when it is nonzero, and then
        // minutes get two digits.
        assertEquals("1:02:03", utils.milliSecondsToTimer(3723000));
        assertEquals("6:04", utils.milliSecondsToTimer(364000));
        // 59999 ms shows as 59 seconds, so partial seconds are dropped, not rounded.
        assertEquals("0:59", utils.milliSecondsToTimer(59999));
        // 65500 of 200000 is 32.75 percent, cut down to 32.
        assertEquals(32, utils.getProgressPercentage(65500, 200000));
        // Half of 200500 would be 100250, but the expected value is 100000, so the half second of
        // the duration does not count.
        assertEquals(100000, utils.progressToTimer(50, 200500));
    }

    @Test
    public void setRingtonePointsSettingsAtTheInsertedRow() {
        assertSetsDefault(0, Settings.System.RINGTONE);
        // Id 0 targets the ringtone setting and id 1 the alarm setting.
        assertSetsDefault(1, Settings.System.ALARM_ALERT);
    }

    @Test
    public void setRingtoneWithAnotherIdOnlyInsertsTheRow() {
        ContentResolver cr = context.getContentResolver();
        // Id 2 is neither ringtone nor alarm: the row is inserted but both settings stay unset.
        utils.setRingtone(context, "alarm8", 2, "other");
        assertEquals(1, shadowOf(cr).getInsertStatements().size());
        assertNull(Settings.System.getString(cr, Settings.System.RINGTONE));
        assertNull(Settings.System.getString(cr, Settings.System.ALARM_ALERT));
    }

    @Test
    public void shareSongFromTheApplicationStartsAChooser() throws Exception {
        // FileProvider caches its roots for the process, while each test has its own storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Called with the application context rather than an activity.
        utils.shareSong(context, "alarm5", "alarm5");
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The authority is the package name plus ".provider", and the path is "audio/" plus the
        // name plus ".mp3".
        assertEquals(Uri.parse("content://com.quavetia.app.Islamic.provider/audio/alarm5.mp3"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    private void assertSetsDefault(int id, String setting) {
        ContentResolver cr = context.getContentResolver();
        ShadowContentResolver shadow = shadowOf(cr);
        // The resolver hands out the id after the one set here.
        shadow.setNextDatabaseIdForInserts(40);
        // The sound is copied under "tone" plus the id, so the two calls write separate files.
        utils.setRingtone(context, "duaa1", id, "tone" + id);
        ShadowContentResolver.InsertStatement insert =
                shadow.getInsertStatements().get(shadow.getInsertStatements().size() - 1);
        ContentValues values = insert.getContentValues();
        // The DATA column must hold the absolute path of the copied file, which a second copy
        // under the same name reproduces.
        assertEquals(utils.copyToSD(context, "duaa1", "tone" + id).getAbsolutePath(),
                values.getAsString(MediaStore.MediaColumns.DATA));
        // The id handed out after 40 is 41, appended to the table URI of the insert.
        assertEquals(ContentUris.withAppendedId(insert.getUri(), 41).toString(),
                Settings.System.getString(cr, setting));
    }
}
