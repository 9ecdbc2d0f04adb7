/*
 * Shows the camera preview on a surface and ties the camera's lifetime to it through the shared
 * CameraManager instance: creating the surface opens the camera chosen by cameraId, each surface
 * change starts the preview with the current display rotation, and destroying the surface releases
 * the camera.
 */
package com.zenlerel.facelibrary;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    SurfaceHolder surfaceHolder;
    Context context;
    /**
     * Read only when the surface is created, so it must be set before this view's surface appears
     * to select a different camera.
     */
    public static int cameraId;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        surfaceHolder = this.getHolder();
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);
    }

    public SurfaceHolder getSurfaceHolder() {
        return this.surfaceHolder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        CameraManager.getInstance().startPreview(surfaceHolder, ScreenUtils.getDisplayRotation(context));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        CameraManager.getInstance().open(null, cameraId);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CameraManager.getInstance().release();

    }
}
