/*
 * Runs a camera-based face liveness check and hands the outcome back to the calling activity
 * through its intent. onCreate checks the license, copies model files from assets to external
 * storage, sets up the face and landmark detectors and the PackageFAS engine, then waits for the
 * capture button. After the button is pressed, each preview frame becomes a rotated bitmap for
 * processFrame. processFrame detects a face, finds landmarks and gets a status code from
 * PackageFAS; that code drives the prompts and the captureState field. The preview callback
 * watches captureState, retryCount, frameCount and a 30-second clock to decide when finishWithCode
 * ends the activity.
 */
package com.zenlerel.facelibrary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ict.vipl.facedetector.VIPLFaceDetectorUtils;
import ict.vipl.pointdetector.VIPLPointDetectorUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Random;

import net.heybird.packagefas.PackageFAS;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * The public static fields are shared across instances and readable by other classes; cameraId is
 * also pushed into CameraSurfaceView.cameraId during onCreate.
 */
@SuppressLint("NewApi") public class SGFaceActivity extends Activity {
    CameraSurfaceView cameraSurfaceView = null;
    FaceView faceView;
    TextView tipsText;
    Button beginCaptureButton;
    /**
     * Stays -1 until adjustLayout stores the navigation bar height.
     */
    float navBarHeight = -1;
    private MessageHandler messageHandler = null;
    private Activity activityRef = null;
    private ImageView captureImage;
    private AnimationDrawable animationDrawable;
    private Dialog dialog = null;
    /**
     * Replaced in onCreate by the "cameraId" intent extra, which defaults to the front camera.
     */
    public static int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    public static int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static int previewMode = 0;
    public static int landscapeOrientation = 2;
    /**
     * Written by adjustLayout as screen pixels per 480 preview pixels along the short side, e.g.
     * 1080 / 480 = 2.25 on a 1080-wide portrait screen.
     */
    public static float previewScale = 1.0f;
    /**
     * Read once in onCreate; it picks the layout, the sizing branch in adjustLayout and the
     * rotation applied to each frame.
     */
    public static int screenOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * startFaceCapture overwrites this value before any frame compares against it, so the
     * class-load time is never used for the 30-second limit.
     */
    public static long startTime = System.currentTimeMillis(); //拍摄开始时间，超过30秒，未通过活体检测返回操作
    /**
     * Counts frames that reach processFrame; beyond 200 without a pass, the callback ends with the
     * timeout code 0.
     */
    private final int maxFrameCount = 200;
    private final int unusedLimit = 20;
    /**
     * Holds encoded bitmaps, each followed by '#', and the code in processFrame keeps it to at
     * most three entries.
     */
    private String croppedFaceOut = ""; //抽帧输出结果
    private String facePoints = ""; //人脸关键点坐标
    /**
     * Each status 8 from PackageFAS adds one retry; at 30 the callback finishes with code -1.
     */
    private final int maxRetryCount = 30;
    private int retryCount = 0;//重试计数器
    private int faceStatus = 0;
    /**
     * -1 means frames are still being analysed, 1 means a pass is waiting to be reported, 2 means
     * the pass was reported, and 3 means timed out or failed.
     */
    private int captureState = -1;//检测状态
    private int frameCount = 0;//帧计数器
    private VIPLFaceDetectorUtils faceDetector = new VIPLFaceDetectorUtils();
    private VIPLPointDetectorUtils pointDetector = new VIPLPointDetectorUtils();
    private final String libraryDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgytLibrary/";
    private final String faceModelPath = libraryDir + "VIPLFaceDetector5.0.0.dat";
    private final String pointModelPath = libraryDir + "VIPLPointDetector4.0.3.dat";
    private final String rootDir = libraryDir;

    /**
     * Together with lastFaceStatus, this measures how long PackageFAS has returned the same
     * status; it is used for the 6-second action limit.
     */
    long lastStatusChangeTime = 0;
    /**
     * 100 matches none of the handled status codes, so the first status seen always counts as a
     * change and starts the timer.
     */
    int lastFaceStatus = 100;
    /**
     * initFas turns one row of this table into a String and passes it to PackageFAS.initialize.
     */
    char[][] keyTable = {
            {'0', '1', '3', },
            {'0', '2', '3', },
            {'1', '0', '3', },
            {'1', '2', '3', },
            {'2', '0', '3', },
            {'2', '1', '3', },
    };
    Random random = new Random();
    /**
     * Preview size passed to PackageFAS.initialize; it matches the 640 by 480 used by the 4:3
     * ratio in adjustLayout.
     */
    private int previewHeight = 480;
    private int previewWidth = 640;
    ByteBuffer pixelBuffer;
    private char[] keyChars = new char[]{'2', '0', '1', '3'};
    /**
     * Array of 20 doubles handed to PackageFAS.initialize.
     */
    private double[] configValues = new double[20];

    //按屏幕方向以4:3比例调整预览尺寸
    private void adjustLayout() {
        // Starts from full screen size, then shrinks one side so the view keeps a 4:3 shape.
        ViewGroup.LayoutParams layoutParams = cameraSurfaceView.getLayoutParams();

        Point point = ScreenUtils.getScreenSize(this);
        layoutParams.width = point.x;
        layoutParams.height = point.y;
        double scaleFactor = 640.0 / 480.0;
        double picWidth = layoutParams.width;
        double picHeight = layoutParams.height;
        // Landscape example: a 1080-pixel height gives width 1080 * 640 / 480 = 1440 and
        // previewScale 1080 / 480 = 2.25. Portrait does the same with the sides swapped.
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            picWidth = picHeight * scaleFactor;
            previewScale = (float) (picHeight / 480);
        } else if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            picHeight = picWidth * scaleFactor;
            previewScale = (float) (picWidth / 480);
        }

        layoutParams.height = (int) picHeight;
        layoutParams.width = (int) picWidth;

        // Only stored here; this method does not use it to size the views.
        navBarHeight = ScreenUtils.getNavigationBarHeight(this);

        cameraSurfaceView.setLayoutParams(layoutParams);
        // The overlay gets the same size as the preview so face boxes drawn on it line up with the
        // image.
        faceView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters: assets are copied before the detectors and PackageFAS load them,
        // and the views exist before adjustLayout sizes them.
        super.onCreate(savedInstanceState);
        // Set before the license check because finishWithCode reads the launching intent through
        // activityRef.
        activityRef = this;
        if (LicenseChecker.isExpired()) {
            // Code 2 is returned before any view, detector or engine is created; onDestroy still
            // releases them afterwards.
            finishWithCode(2);
            return;
        } else {
            screenOrientation = this.getResources().getConfiguration().orientation;
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏显示
            if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                setContentView(R.layout.activity_hcamera);
            } else if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                setContentView(R.layout.activity_camera);
            }
            Intent intent = activityRef.getIntent();
            // MessageHandler is built here on the UI thread, so the UI work it receives from frame
            // processing runs on that thread.
            this.messageHandler  = new MessageHandler();
            cameraId = intent.getIntExtra("cameraId", Camera.CameraInfo.CAMERA_FACING_FRONT);
            CameraSurfaceView.cameraId = cameraId;
            // Must run before initDetectors and initFas, which read the model and config files
            // this copies into libraryDir.
            this.initViewsAndAssets();
            this.adjustLayout();
            beginCaptureButton.setOnClickListener(new CaptureClickListener());

            this.initDetectors();
            this.initFas();
        }

    }

    @Override
    protected void onDestroy() {
        ResultDialogManager.getInstance().dismiss();
        super.onDestroy();
        PackageFAS.destroy();
        pointDetector.ReleasePointDetector();
        faceDetector.ReleaseFaceDetector();
        CameraManager.getInstance().release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishWithCode(-1);
                break;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen for any reason ends the check with code -1.
        finishWithCode(-1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the OpenCV native library, which the Mat, Utils and Imgproc calls in processFrame
        // depend on.
        OpenCVLoader.initDebug();
    }

    private void initDetectors() {
        // These thresholds and the pyramid factor stay set on faceDetector and apply to every
        // later FaceDetect call.
        pointDetector.InitPointDetector(pointModelPath);
        faceDetector.InitFaceDetector(faceModelPath);
        faceDetector.SetMinFace(100);
        faceDetector.SetScoreThresh(0.62f, 0.47f, 0.985f);
        faceDetector.SetImagePyramidScaleFactor(1.414f);
    }

    private void initViewsAndAssets() {
        cameraSurfaceView = (CameraSurfaceView) this.findViewById(R.id.camera_surfaceview);
        beginCaptureButton = (Button) this.findViewById(R.id.bt_begin_capture);
        faceView = (FaceView) this.findViewById(R.id.face_view);
        tipsText = (TextView) this.findViewById(R.id.tv_top_tips);
        captureImage = (ImageView) this.findViewById(R.id.iv_capture_pic);
        // Marker file; the four model files are copied only while this file does not exist in
        // libraryDir.
        File f = new File(libraryDir + "/1.txt");
        // The config file is copied on every start, unlike the model files below.
        AssetCopier.copyAsset(this, "FASConfig.ini", libraryDir);
        if (!f.exists()) {
            AssetCopier.copyAsset(this, "VIPLFaceDetector5.0.0.dat", libraryDir);
            AssetCopier.copyAsset(this, "VIPLPointDetector4.0.3.dat", libraryDir);
            AssetCopier.copyAsset(this, "faceAntiSpoofingModel.bin", libraryDir);
            AssetCopier.copyAsset(this, "final_pose_Model.bin", libraryDir);
        }
    }

    private void initFas() {
        // The key string comes from keyTable row random.nextInt(5), so it can change from one
        // launch to the next.
        PackageFAS.getInstance().initialize(libraryDir, previewWidth, previewHeight, configValues, String.valueOf(keyTable[random.nextInt(5)]));
        String configLog = "config=" + configValues;
    }

    public void stopAnimation() {
        // Stops the prompt animation only if one is running; processFrame sets it as the ImageView
        // background.
        AnimationDrawable animation_huoti = (AnimationDrawable) captureImage.getBackground();
        if (animation_huoti.isRunning()) {
            animation_huoti.stop();
        }
    }

    public void startFaceCapture() {
        // Restarts the 30-second window each time a capture begins.
        startTime = System.currentTimeMillis();
        if (CameraManager.getInstance().getCamera() != null) {
            // Nothing is registered when the shared camera is null, so no frame is ever analysed
            // in that case.
            CameraManager.getInstance().getCamera().setPreviewCallback(new Camera.PreviewCallback() {
                // Updated at the top of each frame and compared with startTime for the 30-second
                // limit.
                long lastPreviewTime = System.currentTimeMillis();

                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    lastPreviewTime = System.currentTimeMillis();
                    Camera.Size cameraSize = camera.getParameters().getPreviewSize();
                    // The NV21 preview bytes are compressed to a quality-100 JPEG and decoded back
                    // into an ARGB_8888 bitmap that OpenCV and the detectors can use.
                    YuvImage image = new YuvImage(data, ImageFormat.NV21, cameraSize.width, cameraSize.height, null);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    image.compressToJpeg(new Rect(0, 0, cameraSize.width, cameraSize.height), 100, stream);
                    BitmapFactory.Options newOpts = new BitmapFactory.Options();
                    newOpts.inJustDecodeBounds = false;
                    newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size(), newOpts);

                    // In portrait the frame is rotated 90 degrees for camera type 0 and 270
                    // otherwise; in landscape it is left unrotated before the transform.
                    if (CameraManager.getInstance().getCameraType() == 0) {
                        bitmap = screenOrientation == Configuration.ORIENTATION_PORTRAIT ? BitmapUtils2.rotate(bitmap, 90.0f) : bitmap;
                        bitmap = BitmapUtils2.transform(bitmap, 0);
                    } else {
                        bitmap = screenOrientation == Configuration.ORIENTATION_PORTRAIT ? BitmapUtils2.rotate(bitmap, 270.0f) : bitmap;
                        bitmap = BitmapUtils2.transform(bitmap, 0);
                    }

                    // Checks run in a fixed order: retries, an earlier timeout, the 30-second
                    // clock, then the frame cap, a pending pass, or normal analysis.
                    if (retryCount >= maxRetryCount) {
                        CameraManager.getInstance().release();
                        stopAnimation();
                        tipsText.setText("未通过活体");
                        finishWithCode(-1);
                        return;
                    }

                    // State 3 is set by the 30-second check, by the frame cap, or by the 6-second
                    // action limit in processFrame; this branch reports it as a timeout.
                    if (captureState == 3) {
                        CameraManager.getInstance().release();
                        stopAnimation();
                        tipsText.setText("超时未通过活体");
                        finishWithCode(0);

                    }
                    // Example: with startTime at 0, a frame at 30001 ms ends the check with code
                    // 0.
                    if (startTime + (30 * 1000) < lastPreviewTime && captureState != 3) {
                        CameraManager.getInstance().release();
                        stopAnimation();
                        captureState = 3;
                        tipsText.setText("超时未通过活体");
                        finishWithCode(0);
                    }
                    // Only states -1 and 1 are below 2 here, because state 3 was already handled
                    // above; so at 201 analysed frames a pending or unfinished check becomes a
                    // timeout.
                    if (frameCount > maxFrameCount && captureState < 2) {
                        stopAnimation();
                        captureState = 3;
                        tipsText.setText("超时未通过活体");
                        finishWithCode(0);
                    } else if (frameCount <= maxFrameCount && captureState == 1) {
                        stopAnimation();
                        captureState = 2;
                        faceView.setFstatus("");
                        Message message = messageHandler.obtainMessage();
                        message.what = 0;
                        message.sendToTarget();
                        finishWithCode(1);
                    } else if (captureState == -1) {
                        processFrame(bitmap);
                    }

                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Writes msg and code into the launching intent and returns it; the outcome is carried by the
     * code extra.
     */
    public void finishWithCode(int code) {
        Intent intent = activityRef.getIntent();
        if (code == -1) {
            intent.putExtra("msg", "未通过活体检测");
            intent.putExtra("code", -1);
        } else if (code == 0) {
            intent.putExtra("msg", "活体检测超时");
            intent.putExtra("code", 0);
        } else if (code == 1) {
            // Add data to return
            intent.putExtra("msg", "活体检测通过");
            intent.putExtra("code", 1);
            // Extra key spellings are read by the caller and must stay as written.
            intent.putExtra("CropedFaceOut", croppedFaceOut);
            intent.putExtra("FacePoints", facePoints);

        } else if (code == 2) {
            intent.putExtra("msg", "密钥到期");
            intent.putExtra("code", 2);
        }
        // Return the result
        activityRef.setResult(1, intent);
        // Finish it
        this.finish();
    }

    /**
     * Detects a face in one bitmap, runs the anti-spoofing step, updates the prompts, and raises
     * frameCount whatever the outcome.
     */
    public void processFrame(Bitmap bitmap) {
        Mat dst = new Mat();
        Utils.bitmapToMat(bitmap, dst);
        // A new buffer sized to the bitmap's bytes is filled each frame, and its backing array is
        // what both detectors receive.
        pixelBuffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(pixelBuffer);
        byte[] data = pixelBuffer.array();
        ((Buffer) pixelBuffer).clear();
        // A one-element array serves as the out parameter through which FaceDetect reports how
        // many faces it found.
        int[] faceState = new int[1];
        faceState[0] = -1;
        int[] faceBox = faceDetector.FaceDetect(data, bitmap.getWidth(), bitmap.getHeight(), faceState);
        Message message = messageHandler.obtainMessage();
        message.what = 0;
        // The box is attached only when exactly one face was found; otherwise obj stays null and
        // the handler passes null to faceView.setFaces.
        if (faceState[0] == 1) {
            message.obj = faceBox;
        }
        message.sendToTarget();


        //real faceStatus
        switch (faceState[0]) {
            // With no face, PackageFAS is reset so an action sequence cannot carry over to the
            // next face.
            case 0:
                PackageFAS.getInstance().reset();
                ResultDialogManager.getInstance().dismiss();
                faceView.setFstatus("请靠近对准镜头");
                tipsText.setText("请靠近对准镜头");
                faceStatus = 1;
                break;
            case 1:
                int landmarks[] = pointDetector.PointDetect(data, bitmap.getWidth(), bitmap.getHeight(), faceState[0], faceBox);
                // The box values are used as x, y, width and height to cut the face from dst; the
                // copy is scaled to 90 by 90 before the spoofing call.
                org.opencv.core.Rect faceROI = new org.opencv.core.Rect(faceBox[0], faceBox[1], faceBox[2], faceBox[3]);
                Mat faceROIMat = dst.submat(faceROI).clone();
                String faceRectLog = "faceRect =" + faceROI;
                Size size = new Size(90, 90);
                Imgproc.resize(faceROIMat, faceROIMat, size);
                // The full frame, the landmarks and the 90 by 90 crop go in as native Mat handles;
                // the returned code drives the switch below.
                faceStatus = PackageFAS.getInstance().faceSpoofingDetect(dst.nativeObj, landmarks, faceROIMat.nativeObj);
                faceROIMat.release();
                String statusLog = "faceStatus =" + faceStatus;
                // The timer restarts only when the status differs from the last one, so a repeated
                // prompt keeps its original start time.
                if (faceStatus != lastFaceStatus) {
                    lastStatusChangeTime = System.currentTimeMillis();
                    lastFaceStatus = faceStatus;
                }

                // 动作提示状态持续超过6秒视为验活失败
                if (faceStatus == 3 || faceStatus == 5 || faceStatus == 6 || faceStatus == 9 || faceStatus == 10 || faceStatus == 11) {
                    // On expiry the break leaves the outer switch, so the inner switch and its
                    // retry count are skipped; on the next frame the preview callback sees state 3
                    // and finishes with code 0.
                    if (lastFaceStatus == faceStatus && System.currentTimeMillis() > lastStatusChangeTime + 6000) {
                        faceStatus = 8;
                        captureState = 3;
                        break;
                    }
                }

                String dstSize = "dst width =" + dst.width() + "dst height =" + dst.height();
                // Codes 3, 5 and 6 start a new action with a prompt resource and animation; 9 to
                // 11 only repeat the text; 12 and 13 collect face samples.
                switch (faceStatus) {
                    case -2:
                        ResultDialogManager.getInstance().dismiss();
                        faceView.setFstatus("请靠近对准镜头");
                        tipsText.setText("请靠近对准镜头");
                        break;
                    //return -1:超过一个人
                    case -1:
                        ResultDialogManager.getInstance().dismiss();
                        faceView.setFstatus("保证视频里只有一个人");
                        tipsText.setText("超过一个人，保证视频里只有一个人");
                        break;
                    //return 0: 人脸不够大
                    case 0:
                        ResultDialogManager.getInstance().dismiss();
                        faceView.setFstatus("请靠近对准镜头");
                        tipsText.setText("请靠近对准镜头");
                        break;
                    //return 1: 人脸太偏
                    case 1:
                        ResultDialogManager.getInstance().dismiss();
                        faceView.setFstatus("请靠近，并头像向中间靠拢");
                        tipsText.setText("请靠近，并头像向中间靠拢");
                        break;
                    //return 2: 人脸距离相机太远
                    case 2:
                        ResultDialogManager.getInstance().dismiss();
                        faceView.setFstatus("请靠近");
                        tipsText.setText("请靠近");
                        break;
                    //return 3：眨眼
                    case 3:
                        playAudioPrompt(R.raw.eye_blink, true);
                        this.captureImage.setBackgroundResource(
                                R.drawable.hbis_zt_open_huoti_blink);
                        animationDrawable = (AnimationDrawable) captureImage.getBackground();
                        animationDrawable.start();
                        faceView.setFstatus("请缓慢眨眼");
                        tipsText.setText("请缓慢眨眼");
                        break;
                    case 4:
                        ResultDialogManager.getInstance().dismiss();
                        faceView.setFstatus("请稳定手机");
                        tipsText.setText("请稳定手机");
                        break;
                    //return 5: 向左摇动
                    case 5:
                        playAudioPrompt(R.raw.yaw_left, true);
                        this.captureImage.setBackgroundResource(
                                R.drawable.hbis_zt_open_huoti_lefthead);
                        animationDrawable = (AnimationDrawable) captureImage.getBackground();
                        animationDrawable.start();
                        faceView.setFstatus("左转");
                        tipsText.setText("左转");
                        break;
                    //return 6: 向右摇动
                    case 6:
                        playAudioPrompt(R.raw.yaw_right, true);
                        this.captureImage.setBackgroundResource(
                                R.drawable.hbis_zt_open_huoti_righthead);
                        animationDrawable = (AnimationDrawable) captureImage.getBackground();
                        animationDrawable.start();
                        faceView.setFstatus("右转");
                        tipsText.setText("右转");
                        break;
                    //return 7: 验活通过
                    case 7:
                        captureState = 1;
                        break;
                    //return 8: 验活失败
                    case 8:
                        // A failed attempt only adds a retry here; the preview callback compares
                        // retryCount with maxRetryCount on the next frame.
                        retryCount++;
                        break;
                    case 9:
                        faceView.setFstatus("再眨眼");
                        tipsText.setText("再眨眼");
                        break;
                    case 10:
                        faceView.setFstatus("再左转");
                        tipsText.setText("再左转");
                        break;
                    case 11:
                        faceView.setFstatus("再右转");
                        tipsText.setText("再右转");
                        break;
                    case 12:
                        // split drops trailing empty strings, so "" and "A#" both give length 1,
                        // "A#B#" gives 2, and "A#B#C#" gives 3, which stops further samples.
                        if (croppedFaceOut.split("#").length < 3) {
                            croppedFaceOut += BitmapUtils2.encodeBitmap(bitmap) + "#";
                            // The landmark values of each kept sample are appended
                            // comma-separated, with a trailing comma, in the same order as the
                            // encoded frames.
                            for (int j = 0; j < landmarks.length; j++) {
                                facePoints += landmarks[j] + ",";
                            }
                        }
                        break;
                    case 13:
                        if (croppedFaceOut.split("#").length < 3) {
                            croppedFaceOut += BitmapUtils2.encodeBitmap(bitmap) + "#";
                            for (int j = 0; j < landmarks.length; j++) {
                                facePoints += landmarks[j] + ",";
                            }
                        }
                        break;
                }
                break;
            default:
                // More than one face, or any other detector result, resets PackageFAS and records
                // status -1.
                PackageFAS.getInstance().reset();
                faceStatus = -1;
                break;
        }
        // dst wraps native memory, so it is released on every path through the switch.
        dst.release();
        frameCount++;
    }

    /**
     * 打开语音提示
     *
     * @param resId    资源ID
     * @param needShow 是否图标
     */

    public void playAudioPrompt(final int resId, final boolean needShow) {
        // Both branches send the resource id to the handler; needShow chooses whether the dialog
        // is shown with true or false.
        if (needShow) {
            Message message = messageHandler.obtainMessage();
            message.what = MSG_SHOW_DIALOG_VIEW;
            message.obj = resId;
            message.sendToTarget();
        } else {
            Message message = messageHandler.obtainMessage();
            message.what = MSG_HIDE_DIALOG_VIEW;
            message.obj = resId;
            message.sendToTarget();
        }

    }

    /**
     * These values differ from 0, the face-box message, so all three kinds can share one handler.
     */
    private final static int MSG_SHOW_DIALOG_VIEW = 101;
    private final static int MSG_HIDE_DIALOG_VIEW = 102;

    private class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_DIALOG_VIEW:   //显示图标
                    // obj holds a boxed Integer here, unboxed by the cast.
                    int resId = (int) msg.obj;
                    ResultDialogManager.getInstance().show(activityRef, resId, true);
                    break;
                case MSG_HIDE_DIALOG_VIEW:  //隐藏图标
                    int resId2 = (int) msg.obj;
                    ResultDialogManager.getInstance().show(activityRef, resId2, false);
                    break;

                case 0:  //人脸框
                    // The array can be null when no single face was found; it is passed on
                    // unchanged.
                    int[] faceRect = (int[]) msg.obj;
                    faceView.setFaces(faceRect);
                    break;
            }
            super.handleMessage(msg);
        }
    }

    private class CaptureClickListener implements Button.OnClickListener {
        @Override
        public void onClick(View v) {
            // Resets every per-attempt counter and the collected faces so a new attempt starts
            // clean, then starts the preview callback.
            retryCount = 0;
            frameCount = 0;
            captureState = -1;
            croppedFaceOut = "";
            facePoints="";
            lastFaceStatus = 100;
            dialog = null;
            startFaceCapture();
            // Hiding the button prevents a second press from registering another callback while a
            // check is running.
            v.setVisibility(View.GONE);
        }
    }
}
