// Stand-in for the AEye face detector (com.syrirex.android.util.recog, native), which no registry
// serves: a face recognition engine, so a plain stand-in.
// No engine runs here: no face is found in any picture.
package com.syrirex.android.util.recog;

import android.graphics.Rect;

public class GraphicsUtil {
    private static final GraphicsUtil instance = new GraphicsUtil();

    public static GraphicsUtil getInstance() {
        return instance;
    }

    public Rect[] Facedetect_Frontal_Surveillance(byte[] src, int width, int height, int stride,
                                                  float scale, int neighbours, int minSize, int flags) {
        return new Rect[0];
    }

    public String getVersion() {
        return "stand-in";
    }
}
