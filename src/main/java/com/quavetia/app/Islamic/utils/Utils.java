/*
 * Copies a raw audio resource to a file under external storage. It then either registers that file
 * with the media store as a ringtone or alarm, or offers it to other apps through a share chooser.
 * Both paths start with copyToSD, so the file is rewritten on every call. The other three methods
 * convert playback positions between milliseconds, whole percentages and timer text, truncating to
 * whole seconds along the way.
 */
package com.quavetia.app.Islamic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.quavetia.app.Islamic.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Utils {
    public File copyToSD(Context context, String name, String fn) {
        File folder = new File(Environment.getExternalStorageDirectory(), "/myRingtonFolder/Audio/");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        String dir = path + "/myRingtonFolder/Audio/";
        File file = new File(dir + "/", fn + ".mp3");
        ContentResolver rs = context.getContentResolver();
        // The raw resource is resolved by its file name rather than by its R id, so name must
        // match a file under res/raw; fn only names the copy.
        Uri ri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + name);
        AssetFileDescriptor fd2;
        try {
            fd2 = rs.openAssetFileDescriptor(ri, "r");
        } catch (FileNotFoundException e) {
            fd2 = null;
        }
        // Preparar los flujos de entrada/salida. Cerrar el de entrada cierra también fd2.
        try (FileInputStream is = fd2.createInputStream();
             FileOutputStream os = new FileOutputStream(file)) {
            byte[] buf = new byte[1024];
            int len;
            // Copiar datos.
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
        } catch (IOException e) {
            // Devolver el fichero aunque la copia haya fallado.
        }
        return file;
    }

    public int getProgressPercentage(long currentDuration, long totalDuration) {
        double percentage;
        // Both values are truncated to whole seconds first. For example, current 90500 ms and
        // total 181000 ms give 90 / 181 × 100 = 49.7, returned as 49.
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);
        // calculating percentage
        percentage = (((double) currentSeconds) / totalSeconds) * 100;
        return (int) percentage;
    }

    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";
        // Convertir el total en horas
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        // For 3661000 ms this gives hours 1, minutes 61000 / 60000 = 1 and seconds 1, so the
        // result is "1:01:01". Below an hour the minutes get no padding, so 5000 ms gives "0:05".
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        // Agregar horas si hay horas
        if (hours > 0) {
            finalTimerString = hours + ":" + (minutes < 10 ? "0" : "");
        }
        // Segundos con dos cifras: mostrar 6:04 en lugar de 6:4 (y minutos tras las horas: 1:02:03)
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }
        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        // devolver cadena de tiempo a la vista de llamada
        return finalTimerString;
    }

    public int progressToTimer(int progress, int totalDuration) {
        int currentDuration;
        // The total is truncated to whole seconds before scaling, so the result is always a
        // multiple of 1000. For example, progress 50 of 181500 ms gives 181 s, then 90.5 truncated
        // to 90, returned as 90000.
        totalDuration = totalDuration / 1000;
        currentDuration = (int) ((((double) progress) / 100) * totalDuration);
        // retorno de la posición de la canción en milisegundos
        return currentDuration * 1000;
    }

    public void setRingtone(Context context, String name, int id, String fn) {

        File file = copyToSD(context, name, fn);
        ContentResolver cr = context.getContentResolver();

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.Audio.Media.ARTIST, context.getString(R.string.app_name));
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, true);

        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        // Removing any earlier row for the same path first keeps repeated calls with the same fn
        // from leaving duplicate media store entries.
        context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
        Uri newUri = cr.insert(uri, values);

        try {
            // Id 0 makes the file the default ringtone and id 1 the default alarm; any other id
            // stops after the media store insert. The catch swallows every error from these calls,
            // so the caller is not told whether the default changed.
            switch (id) {
                case 0:
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, newUri);
                    Settings.System.putString(cr, Settings.System.RINGTONE, newUri.toString());
                    break;
                case 1:
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, newUri);
                    Settings.System.putString(cr, Settings.System.ALARM_ALERT, newUri.toString());
                    break;
                default:
                    break;
            }
        } catch (Throwable t) {
        }

    }

    public void shareSong(Context context, String name, String fn) {
        File file = copyToSD(context, name, fn);
        // The authority string has to match a FileProvider declared for this app, or getUriForFile
        // throws IllegalArgumentException. The file must also lie under a path that provider
        // exposes.
        Uri uri = FileProvider.getUriForFile(context, "com.quavetia.app.Islamic.provider", file);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("audio/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Needed because the context passed in may not be an Activity. The flag goes on the
        // chooser, which is the intent that is started.
        context.startActivity(Intent.createChooser(share, "Share Sound File").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
