/*
 * Follows faces across frames through FaceTrackUtil, behind a lazily created singleton. Init or
 * SetParam configures the tracker with four floats, where a fourth value of exactly 1 limits
 * tracking to one face. Each AEYE_FaceTrack call turns seed rectangles into x, y, width, height
 * quadruples. The tracker fills faceValidOut in the same layout, and the results are turned back
 * into Rects.
 */
package com.syrirex.sdk;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;

import com.syrirex.android.util.recog.FaceTrackUtil;

import java.util.Arrays;

public class AEFaceTrack {
    public static final String CONFIG = "config";
    public static final int FACE_MAX = 5;
    private static AEFaceTrack mInstance;
    /**
     * The default four-value config, used when the Bundle has no valid config array.
     */
    private static final float[] config = new float[]{0.2F, 72.0F, 2.5F, 0.0F};
    private boolean sigleTrack = false;
    /**
     * Room for FACE_MAX faces at four ints each, for seeds in and results out.
     */
    private int[] faceInitLocate = new int[20];
    private int[] faceValidOut = new int[20];

    public AEFaceTrack() {
    }

    public static AEFaceTrack getInstance() {
        if (mInstance == null) {
            mInstance = new AEFaceTrack();
        }

        return mInstance;
    }

    public long AEYE_FaceTrack_Init(Context context, Bundle bundle) {
        float[] conf = config;
        // Only an array of exactly four floats replaces the default. Anything else is ignored
        // without notice, and init still returns 0.
        if (bundle != null && bundle.containsKey("config")) {
            float[] con = bundle.getFloatArray("config");
            if (con != null && con.length == config.length) {
                conf = con;
            }
        }

        this.sigleTrack = false;
        FaceTrackUtil.getInstance().TrackerInit(conf);
        if (conf[3] == 1.0F) {
            this.sigleTrack = true;
        }

        return 0L;
    }

    /**
     * Unlike init, a missing or wrong-length config returns 10001 and leaves the tracker and
     * single-face mode unchanged.
     */
    public int AEYE_FaceTrack_SetParam(Bundle p) {
        if (p != null && p.containsKey("config")) {
            float[] con = p.getFloatArray("config");
            if (con != null && con.length == config.length) {
                this.sigleTrack = false;
                FaceTrackUtil.getInstance().TrackerInit(con);
                if (con[3] == 1.0F) {
                    this.sigleTrack = true;
                }

                return 0;
            } else {
                return 10001;
            }
        } else {
            return 10001;
        }
    }

    public int AEYE_FaceTrack_Destory() {
        return 0;
    }

    public Rect[] AEYE_FaceTrack(byte[] data, int width, int height, Rect[] rects) {
        // Cleared on every call, so slots past the seeded count read as zero.
        Arrays.fill(this.faceInitLocate, 0);
        int iFaceInitCount;
        int i;
        if (rects != null) {
            if (this.sigleTrack) {
                iFaceInitCount = Math.min(rects.length, 1);
            } else {
                iFaceInitCount = Math.min(rects.length, FACE_MAX);
            }

            for (i = 0; i < iFaceInitCount; ++i) {
                // For example, Rect(10, 20, 110, 140) is stored as 10, 20, 100, 120.
                this.faceInitLocate[i * 4 + 0] = rects[i].left;
                this.faceInitLocate[i * 4 + 1] = rects[i].top;
                this.faceInitLocate[i * 4 + 2] = rects[i].right - rects[i].left;
                this.faceInitLocate[i * 4 + 3] = rects[i].bottom - rects[i].top;
            }
        } else {
            iFaceInitCount = 0;
        }

        int iFaceTrackCount = FaceTrackUtil.getInstance().TrackFaces(data, width, height, this.faceInitLocate, iFaceInitCount, this.faceValidOut);
        // A count of zero or less returns null rather than an empty array. Output 10, 20, 100, 120
        // becomes a Rect with right 110 and bottom 140.
        if (iFaceTrackCount > 0) {
            Rect[] Out = new Rect[iFaceTrackCount];

            for (i = 0; i < iFaceTrackCount; ++i) {
                Rect p = new Rect();
                p.left = this.faceValidOut[i * 4 + 0];
                p.top = this.faceValidOut[i * 4 + 1];
                p.right = this.faceValidOut[i * 4 + 0] + this.faceValidOut[i * 4 + 2];
                p.bottom = this.faceValidOut[i * 4 + 1] + this.faceValidOut[i * 4 + 3];
                Out[i] = p;
            }

            return Out;
        } else {
            return null;
        }
    }

    public String AEYE_FaceTrack_GetVersion() {
        return FaceTrackUtil.getInstance().getVersion();
    }
}
