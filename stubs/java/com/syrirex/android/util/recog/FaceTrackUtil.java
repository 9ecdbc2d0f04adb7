// Stand-in for the AEye face tracker (com.syrirex.android.util.recog, native), which no registry
// serves: a face recognition engine, so a plain stand-in.
// No engine runs here: no face is tracked in any frame.
package com.syrirex.android.util.recog;

public class FaceTrackUtil {
    private static final FaceTrackUtil instance = new FaceTrackUtil();

    public static FaceTrackUtil getInstance() {
        return instance;
    }

    public void TrackerInit(float[] config) {
    }

    public int TrackFaces(byte[] data, int width, int height, int[] faceInitLocate, int faceInitCount,
                          int[] faceValidOut) {
        return 0;
    }

    public String getVersion() {
        return "stand-in";
    }
}
