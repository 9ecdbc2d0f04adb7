/*
 * A SurfaceView that shows a live camera preview for ID card capture and hands frames to an
 * optional preview callback. Surface callbacks drive the camera: creation opens it and starts the
 * preview, a size change stops and restarts it with fresh parameters, and destruction releases it.
 * The host screen calls onResume, onPause2 or onStop around its own lifecycle, and a
 * LifeCycleCallback is told when the preview starts, pauses or ends. The preview callback is kept
 * in a field so it is reattached to each newly opened camera.
 */
package cn.com.solvovex.mhsc.models.idcard_capture.widget;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.com.solvovex.mhsc.utils.LogUtils2;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("deprecation")
public class IdCardCaptureView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "Debug_" + IdCardCaptureView.class.getSimpleName();

    private Activity activity;
    /**
     * No setter exists, so camera id 0 is always the one opened.
     */
    private int cameraId = 0;
    private Camera camera;

    private SurfaceHolder holder;

    private Camera.PreviewCallback previewCallback;
    private LifeCycleCallback lifeCycleCallback;

    public IdCardCaptureView(Context context) {
        super(context);
        // The context must be an Activity; it is cast here and used later to read the display
        // rotation.
        this.activity = (Activity) context;
        init();
    }

    public IdCardCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity) context;
        init();
    }

    protected void init() {
        attachHolder();
    }

    private Camera openCamera(int cameraId) {
        Camera camera;
        try {
            // Camera.open throws when the camera is busy or unavailable; that case yields null,
            // which callers check.
            camera = Camera.open(cameraId);
        } catch (Exception e) {
            camera = null;
            LogUtils2.error(TAG, "open camera fail", e);
        }
        return camera;
    }

    private void attachHolder() {
        holder = getHolder();
        holder.addCallback(IdCardCaptureView.this);
    }

    public void onPause2() {
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onPause();
        }
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The frame callback is detached before stopping and releasing, so no frames arrive
            // for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void onResume() {
        // An already open camera is reused, so repeated calls do not open a second instance.
        if (camera == null) {
            camera = openCamera(cameraId);
        }
        // the camera could not be opened
        if (camera == null) {
            return;
        }
        if (previewCallback != null) {
            camera.setPreviewCallback(previewCallback);
        }
        // The holder is assigned during construction, so after init this check passes.
        if (holder != null) {
            startPreview(camera, holder);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touch events unconsumed.
        return false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        onResume();
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onStart();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview is stopped so onResume can reconfigure the camera for the new surface size.
        if (camera != null) {
            camera.stopPreview();
        }
        onResume();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onDestroy();
        }
        releaseCamera();
    }

    private void startPreview(Camera camera, SurfaceHolder holder) {
        try {
            // Besides returning the angle, getDisplayOrientation also applies it to the camera's
            // display.
            int orientation = getDisplayOrientation(activity, cameraId, camera);
            configureCamera(camera, orientation);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void configureCamera(Camera camera, int rotation) {
        Camera.Parameters parameters = camera.getParameters();
        // Continuous-picture focus mode exists only from API 14. Older devices, and cameras that do
        // not list it, fall back to auto focus when that mode is supported.
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
                && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        float diffWidth = Integer.MAX_VALUE;
        Camera.Size bestSize = null;
        // pick the preview size closest to the view's size in the current rotation
        for (Camera.Size size : sizes) {
            float ratio = 0;
            float width = Integer.MAX_VALUE;
            // At 0 or 180 degrees sizes are compared directly; at 90 or 270 the view's width and
            // height swap. Example: a 1080x1920 view at 90 degrees against a 1920x1080 size gives
            // |1920-1920|+|1080-1080| = 0, the best possible score.
            if (rotation % 180 == 0) {
                ratio = Math.abs(size.width / (float) size.height - this.getWidth() / (float) this.getHeight());
                width = Math.abs(size.width - this.getWidth()) +
                        Math.abs(size.height - this.getHeight());
            } else {
                ratio = Math.abs(size.width / (float) size.height - this.getHeight() / (float) this.getWidth());
                width = Math.abs(size.width - this.getHeight()) +
                        Math.abs(size.height - this.getWidth());
            }
            // A strict comparison keeps the earlier size in the list when two sizes score equally.
            if (width < diffWidth) {
                diffWidth = width;
                bestSize = size;
            }
        }
        if (bestSize != null) {
            parameters.setPreviewSize(bestSize.width, bestSize.height);
        }
        // Sets the rotation recorded for captured pictures, separate from the on-screen display
        // orientation.
        parameters.setRotation(rotation);
        camera.setParameters(parameters);
        // Reattached after setParameters so frames keep flowing to the current callback.
        if (previewCallback != null) {
            camera.setPreviewCallback(previewCallback);
        }
    }

    /**
     * Turns the display rotation into degrees and combines it with the sensor mounting angle.
     * Example: back camera at 90 with display rotation 0 gives (90-0+360)%360 = 90. Front camera
     * at 270 with rotation 0 gives (270+0)%360 = 270, then (360-270)%360 = 90, the extra step
     * undoing the front camera's mirror.
     */
    public int getDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degree = 0;
        // ROTATION_0 and any unlisted value leave the angle at 0.
        switch (rotation) {
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;
            case Surface.ROTATION_270:
                degree = 270;
                break;
        }
        int i;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            i = (cameraInfo.orientation + degree) % 360;
            i = (360 - i) % 360;
        } else {
            i = (cameraInfo.orientation - degree + 360) % 360;
        }
        camera.setDisplayOrientation(i);
        return i;
    }

    public void onStop() {
        if (camera != null) {
            camera.stopPreview();
        }
        releaseCamera();
    }

    public void setLifeCycleCallback(LifeCycleCallback callback) {
        this.lifeCycleCallback = callback;
    }

    /**
     * Stored for cameras opened later and applied immediately if one is already open.
     */
    public void setPreviewCallback(Camera.PreviewCallback callback) {
        this.previewCallback = callback;
        if (camera != null) {
            camera.setPreviewCallback(callback);
        }
    }

    /**
     * onStart follows surface creation, onPause is sent from onPause2, and onDestroy is sent when
     * the surface is destroyed, each before or after the camera handling shown in those methods.
     */
    public interface LifeCycleCallback {
        void onStart();

        void onPause();

        void onDestroy();
    }
}
