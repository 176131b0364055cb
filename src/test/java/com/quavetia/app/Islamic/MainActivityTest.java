/*
 * Drives MainActivity under Robolectric through its list listeners and long-press dialog, checking
 * the catalogue order, the playback timer and seek, the favourite toggle, the ringtone and alarm
 * settings, and sharing. Before each test the Favorite singleton is reset and every media source
 * is given a 10 second duration. chooseAction long-presses a row and then clicks one dialog entry,
 * so every action test goes through the same dialog code the user sees.
 */
package com.quavetia.app.Islamic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.quavetia.app.Islamic.models.SongItem;
import com.quavetia.app.Islamic.utils.Constants;
import com.quavetia.app.Islamic.utils.Favorite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ListView list;

    @Before
    public void startScreen() throws Exception {
        // Favorite is a process-wide singleton: each test starts from a fresh one.
        Field instance = Favorite.class.getDeclaredField("ourInstance");
        instance.setAccessible(true);
        // Setting the static field to null makes the next getInstance build a fresh object.
        instance.set(null, null);
        // A duration of 10000 ms with no preparation delay, which is what makes the timer read
        // "0:10".
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // Runs the activity through creation to resume, so the list and its adapter exist.
        activity = Robolectric.setupActivity(MainActivity.class);
        list = activity.findViewById(R.id.list);
    }

    private void chooseAction(int position, int action) {
        // The view is null because MainActivity's listener uses only the position.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(action);
    }

    @Test
    public void listsTheCatalogueInIdOrder() {
        // 36 rows, and row i must hold id i+1, so ids 1 to 36 appear in numeric order; with no
        // favourites after the reset each row shows the bare song name.
        assertEquals(36, list.getAdapter().getCount());
        for (int i = 0; i < 36; i++) {
            SongItem item = Constants.songs.get(String.valueOf(i + 1));
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            assertEquals(item.getSongName(), row.getText().toString());
            assertEquals(item.getColor(), ((ColorDrawable) row.getBackground()).getColor());
        }
    }

    @Test
    public void tapPlaysAndTheTimeFollows() {
        // Plays row 3; idling 3 seconds lets the tick run at 0, 1, 2 and 3 seconds, ending at 3000
        // of 10000 ms.
        list.performItemClick(null, 3, 3);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        TextView time = activity.findViewById(R.id.time);
        SeekBar seek = activity.findViewById(R.id.seek);
        assertEquals("0:03 / 0:10", time.getText().toString());
        // 3000 of 10000 ms is 30 percent.
        assertEquals(30, seek.getProgress());
        // With fromUser true this seeks to 7000 ms; one more tick a second later reads 8000 ms,
        // "0:08".
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 70, true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("0:08 / 0:10", time.getText().toString());
    }

    @Test
    public void favouriteActionMarksAndUnmarksTheRow() {
        // The row as the list shows it, once the list has redrawn.
        chooseAction(4, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("★ Athan", ((TextView) list.getChildAt(4)).getText().toString());
        // The second long press opens a new dialog where the row is already a favourite, so the
        // same index 0 now removes it.
        chooseAction(4, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("Athan", ((TextView) list.getChildAt(4)).getText().toString());
    }

    @Test
    public void ringtoneAndAlarmPointSettingsAtTheInsertedRow() {
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // Row 0 takes the ringtone entry and row 1 the alarm entry.
        chooseAction(0, 1);
        assertEquals("Ringtone set", ShadowToast.getTextOfLatestToast());
        chooseAction(1, 2);
        assertEquals("Alarm set", ShadowToast.getTextOfLatestToast());
        // Rows get the ids 1 and 2, in insert order.
        Uri table = resolver.getInsertStatements().get(0).getUri();
        assertEquals(ContentUris.withAppendedId(table, 1).toString(),
                Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
        assertEquals(ContentUris.withAppendedId(table, 2).toString(),
                Settings.System.getString(activity.getContentResolver(), Settings.System.ALARM_ALERT));
    }

    @Test
    public void shareStartsAChooserWithTheSoundsBytes() throws Exception {
        // FileProvider caches its roots for the process, while each test has its own storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Row 24 is shared, and its sound is the s02 raw resource compared below.
        chooseAction(24, 3);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent under EXTRA_INTENT; the sound's content URI sits in
        // that inner intent's EXTRA_STREAM.
        Uri stream = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream shared = activity.getContentResolver().openInputStream(stream);
             InputStream raw = activity.getResources().openRawResource(R.raw.s02)) {
            // Reading through the resolver proves the provider serves a full copy of the raw
            // bytes.
            assertArrayEquals(raw.readAllBytes(), shared.readAllBytes());
        }
    }
}
