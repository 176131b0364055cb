/*
 * Shows the sound catalogue as a list sorted by numeric id, and plays a tapped sound through a
 * single MediaPlayer. While a sound plays, a runnable on a main-thread handler refreshes the time
 * text and the seek bar. Dragging the bar seeks the player. A long press opens a dialog that
 * toggles a favourite, hands the sound to Utils as ringtone or alarm, or shares it. The player
 * field is shared by play, release, the tick and the seek listener, so the code always releases
 * the old player and its pending tick before creating a new one.
 */
package com.quavetia.app.Islamic;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quavetia.app.Islamic.models.SongItem;
import com.quavetia.app.Islamic.utils.Constants;
import com.quavetia.app.Islamic.utils.Favorite;
import com.quavetia.app.Islamic.utils.Utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The launcher screen: the catalogue in id order, a player with a seek bar and time text, and a
 * long-press dialog for favourites, ringtone, alarm and share.
 */
public class MainActivity extends Activity {
    private final Utils utils = new Utils();
    /**
     * Bound to the main looper so the tick runs on the UI thread and may touch the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copied from the map's values, whose order is not relied on; onCreate sorts the copy.
     */
    private final List<SongItem> items = new ArrayList<>(Constants.songs.values());
    private Favorite favorite;
    private ArrayAdapter<SongItem> adapter;
    /**
     * Null before the first tap and after release; the tick is only posted after a player exists
     * and is removed before the player is released.
     */
    private MediaPlayer player;
    private SeekBar seekBar;
    private TextView time;

    /** Shows the player's position once a second while it plays. */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With a 10000 ms sound at 3000 ms this gives "0:03 / 0:10" and a progress of 30.
            long position = player.getCurrentPosition();
            long duration = player.getDuration();
            time.setText(utils.milliSecondsToTimer(position) + " / " + utils.milliSecondsToTimer(duration));
            seekBar.setProgress(utils.getProgressPercentage(position, duration));
            // Reschedules only while playing, so the loop stops once playback ends and leaves the
            // last position on screen.
            if (player.isPlaying()) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        favorite = Favorite.getInstance(this);
        seekBar = findViewById(R.id.seek);
        time = findViewById(R.id.time);
        // Catalogue order is the numeric order of the ids (see Constants.songs).
        items.sort(Comparator.comparingInt(item -> Integer.parseInt(item.getId())));

        adapter = new ArrayAdapter<SongItem>(this, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                SongItem item = getItem(position);
                // Favourites are read on every bind, which is why notifyDataSetChanged is enough
                // to show or drop the mark after a toggle.
                String mark = favorite.getSongs().contains(item.getId()) ? getString(R.string.favorite_mark) : "";
                row.setText(mark + item.getSongName());
                row.setBackgroundColor(item.getColor());
                return row;
            }
        };
        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
        // The adapter wraps this same list, so a list position indexes items directly.
        list.setOnItemClickListener((parent, view, position, id) -> play(items.get(position)));
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            showActions(items.get(position));
            // Returning true consumes the long press, so no item click follows it.
            return true;
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // The tick's own setProgress calls arrive with fromUser false; without this check
                // the player would seek to its own rounded position every second.
                if (fromUser && player != null) {
                    // Progress 70 on a 10000 ms sound seeks to 7000 ms.
                    player.seekTo(utils.progressToTimer(progress, player.getDuration()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {}

            @Override
            public void onStopTrackingTouch(SeekBar bar) {}
        });
    }

    private void play(SongItem item) {
        // Stops the previous sound and its tick so only one player exists at a time.
        release();
        player = MediaPlayer.create(this, item.getSongResID());
        player.start();
        handler.post(tick);
    }

    private void release() {
        // Removing the callback first keeps a pending tick from calling a released player.
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void showActions(SongItem item) {
        // Read once when the dialog opens, so the first label and what choice 0 does agree.
        boolean isFavorite = favorite.getSongs().contains(item.getId());
        // The raw entry name is what Utils.copyToSD resolves, and it also names the copy, so
        // sounds that share a song name get files of their own.
        String name = getResources().getResourceEntryName(item.getSongResID());
        // Array order fixes the switch indices: 0 favourite, 1 ringtone, 2 alarm, 3 share.
        String[] actions = {getString(isFavorite ? R.string.remove_favorite : R.string.add_favorite),
                getString(R.string.set_ringtone), getString(R.string.set_alarm), getString(R.string.share)};
        new AlertDialog.Builder(this).setTitle(item.getSongName()).setItems(actions, (dialog, which) -> {
            switch (which) {
                case 0:
                    if (isFavorite) {
                        favorite.removeSong(item.getId());
                    } else {
                        favorite.addSong(item.getId());
                    }
                    // Redraws the rows so the favourite mark follows the change.
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                case 2:
                    // Utils.setRingtone takes 0 for the ringtone and 1 for the alarm.
                    utils.setRingtone(this, name, which - 1, name);
                    Toast.makeText(this, which == 1 ? R.string.ringtone_set : R.string.alarm_set, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    // Reached only by index 3, share.
                    utils.shareSong(this, name, name);
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        // Stops playback and the tick loop when the screen goes away.
        release();
        super.onDestroy();
    }
}
