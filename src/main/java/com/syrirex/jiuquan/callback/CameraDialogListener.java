package com.syrirex.jiuquan.callback;

/**
 * The choices of the picture source dialog: take a picture, pick one from the album, or none.
 */
public interface CameraDialogListener {
    void onCamera();

    void onAlbum();

    void onCancel();
}
