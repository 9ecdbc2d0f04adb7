package com.syrirex.android.data;

import android.graphics.Rect;

/**
 * A face the engine found in a frame: where it lies and how sure the engine is.
 */
public class AEFaceInfo {
    public Rect rect;
    public float score;
}
