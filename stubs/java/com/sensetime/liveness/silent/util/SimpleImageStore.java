// Stand-in for the SenseTime silent liveness SDK (com.sensetime.liveness.silent), which no
// registry serves: a face recognition engine and camera, so a plain stand-in.
// Keeps the images of a check by key.
package com.sensetime.liveness.silent.util;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public final class SimpleImageStore {
    private static final SimpleImageStore instance = new SimpleImageStore();
    private final Map<String, Bitmap> images = new HashMap<>();

    public static SimpleImageStore getInstance() {
        return instance;
    }

    public synchronized Bitmap get(String key) {
        return images.get(key);
    }
}
