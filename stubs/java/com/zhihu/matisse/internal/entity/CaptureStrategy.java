// Stand-in for Matisse (com.zhihu.android:matisse), which no registry serves: an image picker.
// Where a photo taken in the picker is stored (the FileProvider authority).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
