package com.syrirex.jiuquan.callback;

/**
 * The choices of the camera type dialog: the user's own (front) camera, the other one, or none.
 */
public interface CameraTypeListener {
    void onTypeOwn();

    void onTypeOther();

    void onTypeCancel();
}
