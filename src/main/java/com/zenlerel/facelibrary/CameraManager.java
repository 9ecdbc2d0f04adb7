package com.zenlerel.facelibrary;

import android.hardware.Camera;
import android.view.SurfaceHolder;

/**
 * The one camera the face capture screens share: CameraSurfaceView opens it when its surface is made
 * and starts the preview on it, the screens read its frames and release it.
 */
public class CameraManager {
    private static final CameraManager instance = new CameraManager();
    private Camera camera;
    private int cameraType;

    public static CameraManager getInstance() {
        return instance;
    }

    /**
     * Opens the camera with the given id (front or back); the callback, when given, receives the
     * preview frames.
     */
    public synchronized void open(Camera.PreviewCallback callback, int cameraId) {
        release();
        try {
            camera = Camera.open(cameraId);
            cameraType = cameraId;
            if (callback != null) {
                camera.setPreviewCallback(callback);
            }
        } catch (RuntimeException e) {
            camera = null;
        }
    }

    public synchronized void startPreview(SurfaceHolder holder, int displayRotation) {
        if (camera == null) {
            return;
        }
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraType, info);
            int degrees = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - (info.orientation + displayRotation) % 360) % 360
                    : (info.orientation - displayRotation + 360) % 360;
            camera.setDisplayOrientation(degrees);
            try {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setPreviewSize(640, 480);
                camera.setParameters(parameters);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void release() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * The id of the open camera: 0 the back one, 1 the front one.
     */
    public int getCameraType() {
        return cameraType;
    }
}
