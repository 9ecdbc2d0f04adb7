package com.syrirex.android.config;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Model files of the face engine: copies a raw resource of the app to a file that the engine reads.
 */
public class ConfigData {

    /**
     * Copies raw resource name to NAME.EXT in the app's files folder and returns its path; null when
     * the app has no such resource or the file cannot be written.
     */
    public static String copyRawFileToDest(Context context, String name, String ext) {
        int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (id == 0) {
            return null;
        }
        File dest = new File(context.getFilesDir(), name + "." + ext);
        try (InputStream in = context.getResources().openRawResource(id);
             OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return dest.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
