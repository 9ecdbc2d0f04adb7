/*
 * Wraps the GraphicsUtil frontal face detector behind a lazily created singleton and returns the
 * faces found, widest first. The video and image variants differ only in one detector argument,
 * 100 versus 40. The WithPoint variants ignore point and delegate, and init and destroy only
 * return 0.
 */
package com.syrirex.sdk;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;

import com.syrirex.android.util.recog.GraphicsUtil;

import java.util.Arrays;
import java.util.Comparator;

public class AEFaceDetect {
    private static AEFaceDetect mInstance;

    public static AEFaceDetect getInstance() {
        if (mInstance == null) {
            mInstance = new AEFaceDetect();
        }

        return mInstance;
    }

    public Rect[] AEYE_FaceDetect(byte[] src, int width, int height) {
        Rect[] r = GraphicsUtil.getInstance().Facedetect_Frontal_Surveillance(src, width, height, width, 1.2F, 3, 100, 0);
        r = getAEYERect(r);
        // Sorting is skipped for null or single results. With several, for example widths 80 and
        // 120, the 120-wide box comes first.
        if (r != null && r.length > 1) {
            Arrays.sort(r, new AEFaceDetect.WidthComparator());
            return r;
        } else {
            return r;
        }
    }

    public Rect[] AEYE_FaceDetectWithPoint(byte[] src, int width, int height, int[] point) {
        return this.AEYE_FaceDetect(src, width, height);
    }

    public Rect[] AEYE_FaceDetectImg(byte[] src, int width, int height) {
        Rect[] r = GraphicsUtil.getInstance().Facedetect_Frontal_Surveillance(src, width, height, width, 1.2F, 3, 40, 0);
        r = getAEYERect(r);
        if (r != null && r.length > 1) {
            Arrays.sort(r, new AEFaceDetect.WidthComparator());
            return r;
        } else {
            return r;
        }
    }

    public Rect[] AEYE_FaceDetectImgWithPoint(byte[] src, int width, int height, int[] point) {
        return this.AEYE_FaceDetectImg(src, width, height);
    }

    public String AEYE_FaceDetect_GetVersion() {
        return GraphicsUtil.getInstance().getVersion();
    }

    public int AEYE_FaceDetect_Init(Context context, Bundle bundle) {
        return 0;
    }

    public int AEYE_FaceDetect_Destory() {
        return 0;
    }

    /**
     * Returns the detector array unchanged, so a null result reaches the caller as null.
     */
    private Rect[] getAEYERect(Rect[] r) {
        return r;
    }

    /**
     * Sorts by width in descending order, because o2 is compared before o1.
     */
    class WidthComparator implements Comparator<Rect> {
        public int compare(Rect o1, Rect o2) {
            return Integer.compare(o2.width(), o1.width());
        }
    }
}
