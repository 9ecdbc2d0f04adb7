/*
 * Ties the camera to the surface's lifetime: creating the surface opens the camera, each surface
 * change starts the preview, and destroying it releases the camera. open releases any current
 * camera first, so at most one is held, and falls back to id 0 when the chosen id is out of range.
 * Preview, flash and capture do nothing while no camera is open, for example after open failed.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 拍照预览：打开摄像头(默认前置)并预览，拍照后把照片交给回调，可切换前后摄像头、设置闪光灯。
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    /**
     * The front-facing constant is used directly as a camera id; open resets it to 0 when the
     * device has fewer cameras.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

    public interface CaptureCallback {
        void onCaptured(Bitmap bitmap);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        open();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    private void open() {
        release();
        if (cameraId >= Camera.getNumberOfCameras()) {
            cameraId = 0;
        }
        try {
            camera = Camera.open(cameraId);
            // Rotate the preview 90 degrees for portrait display.
            camera.setDisplayOrientation(90);
        } catch (RuntimeException e) {
            camera = null;
        }
    }

    private void release() {
        if (camera != null) {
            // Stop the preview before releasing, and null the field so later calls see no camera.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        // Reopen when no camera is held, and return quietly if opening fails again.
        if (camera == null) {
            open();
        }
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void switchCamera() {
        // Toggle between the front and back constants; open then releases the current camera
        // before opening the other one.
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        open();
        startPreview();
    }

    public void setFlashMode(String mode) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // An unsupported flash mode, or a camera that lists no flash modes, leaves the
            // parameters unchanged.
            if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拍照；预览停在照片上，重新预览用 startPreview。没有照片(摄像头未打开或没有得到图像)时不回调。
     */
    public void capture(final CaptureCallback callback) {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // The JPEG bytes are decoded to a bitmap; null data or bytes that cannot be
                // decoded produce no callback.
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    callback.onCaptured(bitmap);
                }
            }
        });
    }
}
