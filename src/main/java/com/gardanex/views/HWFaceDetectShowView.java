/*
 * Shows a live camera preview and runs every preview frame through a native face library to guide
 * a user through a liveness check, sending numbered prompts to a registered IRegisterCallback. The
 * caller sets an overlay SurfaceView, registers a callback and calls onStartPreview. initCamera
 * then opens the camera and, 300 ms later on the main thread, configures it and starts preview
 * with this view as the frame callback. onPreviewFrame rotates each frame to upright, then runs a
 * light and distance check until isLightOk is set. After that it runs the action picked by
 * livingOrder, whose progress lives in counters, switches and timers stored on the view.
 * releaseCamera and onReleaseSDK tear things down, and surfaceDestroyed ends the process.
 */
package com.gardanex.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.PreviewCallback;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.gardanex.faceRec.FaceCoreHelper;
import com.gardanex.faceRec.FacePos;
import com.gardanex.faceRec.FaceRect;
import com.gardanex.faceRec.HWFaceLib;
import com.gardanex.faceRec.OUserInfo;
import com.gardanex.faceRec.UtilFunc;
import com.gardanex.utils.HWLogUtils;
import com.gardanex.utils.YuvDataUtil;

import java.io.IOException;
import java.util.List;

/**
 * One instance is both the holder callback and the camera preview callback, so surface lifecycle
 * events and every preview frame arrive at the same object and share its fields.
 */
@SuppressLint("NewApi")
public class HWFaceDetectShowView extends SurfaceView implements
        SurfaceHolder.Callback, PreviewCallback {
    private final String TAG = "HWFaceDetectShowView";

    /**
     * Preview holder, fetched in getSurfaceHolder. setPreviewDisplay uses it, and releaseCamera
     * unregisters from it. It is only non-null once initCamera has run.
     */
    private SurfaceHolder mSurfaceHolder;
    /**
     * Overlay holder, made translucent so drawings sit over the preview; canvasDrawLine reads its
     * frame size to scale face coordinates.
     */
    private SurfaceHolder mface_surfaceHolder;
    /**
     * Set by onInitSDK and cleared by onReleaseSDK; onStartPreview uses it so the native engine is
     * initialised only when it is not already.
     */
    private boolean mbInited = false;
    /**
     * True from the moment the delayed setup or RestartCamera calls startPreview; while true,
     * initCamera neither reopens nor reconfigures the camera.
     */
    public boolean bPreviewing = false;
    /**
     * Static, so the frame size is shared by every instance; onInitSDK overwrites both values, and
     * they serve as preview size, picture size and the unrotated frame dimensions.
     */
    private static int PIXEL_WIDTH = 640;
    private static int PIXEL_HEIGHT = 480;
    private Camera mCamera = null;
    /**
     * Holds the camera's sensor mounting angle (info.orientation), not the display rotation;
     * onPreviewFrame picks the rotation from it and canvasDrawLine swaps scale axes on it.
     */
    private int mRotation = 0;
    /**
     * Bound to the main looper, so the delayed camera setup in initCamera always runs on the UI
     * thread whatever thread called it.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    private IResultCallback mResultCallback = null;
    public int numfarme = 0;
    public boolean isNeedDet = true;
    public boolean mbRegisterDetect = false;
    public int nLiveSuccessFrmCount = 0;
    @SuppressWarnings("unused")
    private int TEMPLATE_SIZE = 3;

    private IRegisterCallback mRegisterCallback = null;
    /**
     * Filled only when the light check returns 1, copying pRet[0..3] as top, bottom, left and
     * right in rotated-frame pixels.
     */
    public FaceRect objRect = new FaceRect();// 活体检测时，返回检测到的人脸位置
    /**
     * Camera id passed to Camera.open and Camera.getCameraInfo; onInitSDK sets it and switchCamera
     * cycles it.
     */
    private int cameraStyle = 0;
    /**
     * Set together with isLightOk when the distance check passes; while false, a frame with no
     * face triggers prompt -1.
     */
    public boolean isStartLiving = false;

    /**
     * Chooses the action checked after the gate: 1 left-right, 4 up-down, 5 open mouth, 8 close
     * eyes. The default -1 matches none, so only the gate and prompts run.
     */
    public int livingOrder = -1;

    public boolean motioned = false;
    /**
     * Nothing in this view sets it back to false once it is true, so a caller must clear it to
     * rerun the gate.
     */
    public boolean isLightOk = false; // 开始检测活体之前，光线以及距离初始化

    /**
     * Codes sent in this view: -6 camera failure, -1 no face, -2 too close, -3 too far, -4 outside
     * the frame, 3, 4 and 6 light problems, 0 start or continue, 1 wrong action, 2 failure. The
     * yes argument is always 0 here.
     */
    public interface IRegisterCallback {
        void registerCallback(int code, int yes, String str);
    }

    /**
     * If the registered callback also implements this, it receives the rotated frame the moment
     * the frontal-face check passes.
     */
    public interface IRegisterCallback2 extends IRegisterCallback {
        void captureFrontFace(final byte[] bData);
    }
    /**
     * Stored through onResultCallback; onPreviewFrame reports only through IRegisterCallback.
     */
    public interface IResultCallback {
        void resultCallback(int code, OUserInfo ouInfo, String id, int score,
                int nLiving, int nInvertModel, String bData);
    }

    private Context mContext;

    public HWFaceDetectShowView(Context context) {
        super(context);
        this.mContext = context;

    }

    public HWFaceDetectShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

    }

    /**
     * Dereferences face_surfaceView, so setSurfaceView must come before initCamera. It runs on
     * every initCamera call and adds this view as a holder callback each time.
     */
    private void getSurfaceHolder() {
        mSurfaceHolder = this.getHolder();// 初始化Surface
        mSurfaceHolder.addCallback(this);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mface_surfaceHolder = face_surfaceView.getHolder();
        mface_surfaceHolder.setFormat(PixelFormat.TRANSLUCENT); // 背景透明
    }

    public SurfaceView face_surfaceView;

    /**
     * Open happens right away, configuration later. The camera is opened on the calling thread,
     * and everything else is posted 300 ms later. A caller therefore sees bPreviewing still false
     * when this returns.
     */
    private void initCamera() throws IOException {

        getSurfaceHolder();

        try {
            // A held camera is released before opening cameraStyle again, because Camera.open
            // fails while the same device is still held.
            if (!bPreviewing) {
                if (null != mCamera) {
                    mCamera.release();
                }
                mCamera = Camera.open(cameraStyle);
            }

            // The task re-checks mCamera and bPreviewing when it runs, because release or a second
            // initCamera may happen during the 300 ms delay. The cast of mContext requires an
            // Activity context.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mCamera != null) {
                            if (!bPreviewing) {
                                Camera.Parameters parameters = mCamera.getParameters();
                                parameters.setPictureFormat(ImageFormat.JPEG);
                                // Sizes are set only when positive. Android throws from
                                // setParameters when a size is not supported, and the catch below
                                // then reports -6.
                                if (PIXEL_WIDTH > 0 && PIXEL_HEIGHT > 0) {
                                    parameters.setPictureSize(PIXEL_WIDTH, PIXEL_HEIGHT);
                                    parameters
                                            .setPreviewSize(PIXEL_WIDTH, PIXEL_HEIGHT);
                                }

                                parameters.setJpegQuality(97);

                                // 50 Hz antibanding and auto white balance are applied only when
                                // the device lists them; a null or empty list leaves the defaults.
                                List<String> supported = parameters
                                        .getSupportedAntibanding();
                                if (supported != null) {
                                    for (int i = 0; i < supported.size(); i++) {
                                        if (supported.get(i).equals(
                                                Camera.Parameters.ANTIBANDING_50HZ)) {
                                            parameters
                                                    .setAntibanding(Camera.Parameters.ANTIBANDING_50HZ);
                                        }
                                    }
                                }

                                List<String> b = parameters.getSupportedWhiteBalance();
                                if (b != null && b.size() > 0) {
                                    for (int i = 0; i < b.size(); i++) {
                                        if (b.get(i).equals(
                                                Camera.Parameters.WHITE_BALANCE_AUTO)) {
                                            parameters
                                                    .setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
                                        }
                                    }
                                }

                                mCamera.setParameters(parameters);
                                setCameraPreviewOrientation((Activity) mContext,
                                        cameraStyle, mCamera);

                                // The display, frame callback and startPreview are set after
                                // setParameters and the orientation, so the first delivered frame
                                // already uses the chosen preview size.
                                mCamera.setPreviewDisplay(mSurfaceHolder);
                                mCamera.setPreviewCallback(HWFaceDetectShowView.this);
                                mCamera.startPreview();
                                bPreviewing = true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mRegisterCallback != null) {
                            mRegisterCallback.registerCallback(-6, 0, "打开前置摄像头失败,请重新打开后再试");
                        }
                    }
                }
            }, 300);

        } catch (Exception e) {
            e.printStackTrace();
            if (mRegisterCallback != null) {
                mRegisterCallback.registerCallback(-6, 0, "打开前置摄像头失败,请重新打开后再试");
            }
        }

    }
    

    /**
     * Rotates the on-screen preview to match the display. Example: a front camera mounted at 270
     * on an unrotated display gives (270+0)%360 = 270, then (360-270)%360 = 90. A back camera at
     * 90 on a display at 90 gives (90-90+360)%360 = 0.
     */
    private void setCameraPreviewOrientation(Activity context, int cameraId,
            Camera camera) {
        CameraInfo info = new CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        int rotation = context.getWindowManager().getDefaultDisplay()
                .getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int result;
        if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            // Front previews are mirrored, so the sum is inverted to turn the same way as the
            // display rather than against it.
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        String str = "";
        str = "setCameraPreviewOrientation: result::" + result + ";;;orientation::"
                + info.orientation + ";;;degree::" + degrees;
        camera.setDisplayOrientation(result);

        // Stores the raw mounting angle rather than result, so frame rotation in onPreviewFrame
        // ignores how the display is turned.
        mRotation = info.orientation;
    }

    // 在人脸框的四个角画出绿色角线
    void canvasDrawLine(Canvas canvas, FacePos pos) {

        try {
            int surview_h = mface_surfaceHolder.getSurfaceFrame().height();
            int surview_w = mface_surfaceHolder.getSurfaceFrame().width();

            float scale_y = surview_h / (float) PIXEL_HEIGHT;
            float scale_x = surview_w / (float) PIXEL_WIDTH;

            if (mRotation == 0) {

            } else {
                scale_y = surview_h / (float) PIXEL_WIDTH;
                scale_x = surview_w / (float) PIXEL_HEIGHT;
            }

            // FacePos gives the centre (nCol, nRow) and size; integer halving drops odd pixels, so
            // a width of 101 spans 50 each side.
            int left = pos.nCol - pos.nWidth / 2;
            int top = pos.nRow - pos.nHeight / 2;
            int right = pos.nCol + pos.nWidth / 2;
            int bottom = pos.nRow + pos.nHeight / 2;
            Paint paint = new Paint();
            paint.setColor(Color.GREEN);
            paint.setStrokeWidth(2);
            paint.setTextSize(50);
            // A box with any edge at exactly 0 is not drawn. Each corner gets two 30-pixel
            // strokes, and any exception while drawing is swallowed.
            if (left != 0 && top != 0 && right != 0 && bottom != 0) {
                left = (int) (left * scale_x);
                top = (int) (top * scale_y);
                right = (int) (right * scale_x);
                bottom = (int) (bottom * scale_y);
                canvas.drawLine(left, top, left + 30, top, paint);
                canvas.drawLine(right - 30, top, right, top, paint);
                canvas.drawLine(left, top, left, top + 30, paint);

                canvas.drawLine(left, bottom - 30, left, bottom, paint);
                canvas.drawLine(right, bottom, right, bottom - 30, paint);
                canvas.drawLine(right, top + 30, right, top, paint);
                canvas.drawLine(right, bottom, right - 30, bottom, paint);
                canvas.drawLine(left + 30, bottom, left, bottom, paint);
            }

        } catch (Exception e) {
        }

    }

    /**
     * Replaces the shared frame size and camera id before the native init. It returns HwInitFace's
     * code but sets mbInited whatever that code is.
     */
    public int onInitSDK(int w, int h, int index) {
        int nRet = 0;
        PIXEL_WIDTH = w;
        PIXEL_HEIGHT = h;
        cameraStyle = index;
        nRet = FaceCoreHelper.HwInitFace();
        mbInited = true;
        return nRet;
    }

    /**
     * Set by the caller; while false every preview frame is dropped before any work.
     */
    public boolean isVertivcalOk; // 判断手机角度是否正确
    public int numframe;

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

        if (!isVertivcalOk) {
            return;
        }

        framenum += 1;
        if (numframe % 1 != 0) {
            return;
        }


        int nRet = 0;
        // pRet is sized from the face count in iRetBuf; with 1 it holds 1*57*4 = 228 ints, of
        // which this method reads the first four as the face box.
        int[] iRetBuf = new int[1];
        iRetBuf[0] = 1;
        int[] pRet = new int[iRetBuf[0] * 57 * 4];
        int pWidth = PIXEL_WIDTH, pHeight = PIXEL_HEIGHT;
        // A fresh buffer of the same length each frame; rotating a YUV frame keeps its byte count
        // and changes only its width and height.
        rotateData = new byte[data.length];

        String str = "";
        str = "onPreviewFrame: mRotation::" + mRotation;
        CameraInfo info = new CameraInfo();
        // 按摄像头的安装方向旋转预览数据
        switch (mRotation) {
            case 0:
                Camera.getCameraInfo(cameraStyle, info);
                if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
                    pWidth = PIXEL_WIDTH;
                    pHeight = PIXEL_HEIGHT;
                    System.arraycopy(data, 0, rotateData, 0, data.length);
                } else {
                    pWidth = PIXEL_HEIGHT;
                    pHeight = PIXEL_WIDTH;
                    UtilFunc.rotateYuvData(rotateData, data, pHeight,
                            pWidth, 2);
                }
                break;
            case 90:
                pWidth = PIXEL_HEIGHT;
                pHeight = PIXEL_WIDTH;
                Camera.getCameraInfo(cameraStyle, info);
                if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
                    UtilFunc.rotateYuvData(rotateData, data,
                            PIXEL_WIDTH, PIXEL_HEIGHT, 0);
                } else {

                    UtilFunc.rotateYuvData(rotateData, data,
                            PIXEL_WIDTH, PIXEL_HEIGHT, 0);
                }
                break;
            case 180:
                Camera.getCameraInfo(cameraStyle, info);
                if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
                    pWidth = PIXEL_HEIGHT;
                    pHeight = PIXEL_WIDTH;
                    UtilFunc.rotateYuvData(rotateData, data, pHeight,
                            pWidth, 2);
                } else {
                    pWidth = PIXEL_WIDTH;
                    pHeight = PIXEL_HEIGHT;
                    System.arraycopy(data, 0, rotateData, 0, data.length);
                }
                break;
            case 270:
                pWidth = PIXEL_HEIGHT;
                pHeight = PIXEL_WIDTH;
                Camera.getCameraInfo(cameraStyle, info);
                if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
                    UtilFunc.rotateYuvData(rotateData, data,
                            PIXEL_WIDTH, PIXEL_HEIGHT, 1);
                } else {

                    UtilFunc.rotateYuvData(rotateData, data,
                            PIXEL_WIDTH, PIXEL_HEIGHT, 1);
                }
                break;
        }

        int[] iRetPose = new int[1];

        if (this.isVertivcalOk == true) {
            // Fills pRet with the face box; a result of 0 means a face is tracked and -1 means
            // none. Later steps read pRet even when nRet is -1.
            nRet = FaceCoreHelper.HwDetectMultiFaceAndEyeEx(rotateData, pWidth,
                    pHeight, pRet, iRetBuf);
            HWLogUtils.e(TAG, "人脸定位 result = " + nRet);
            if (nRet == -1 && !isStartLiving) {// 画面没有人脸时
                mRegisterCallback.registerCallback(-1, 0, "请让我看清你的正脸");
            }
            // 光线亮度验证
            int lightResult = FaceCoreHelper.HwVerifyFaceInstruction(rotateData, pWidth, pHeight, pRet,
                    11, iRetPose);
            // lightResult comes from instruction 11 on the same frame and box. Only values 1 to 4
            // lead to a prompt or state change.
            HWLogUtils.e(TAG, "光线亮度 " + " lightResult = " + lightResult);

            HWLogUtils.e(TAG, "定位之后人脸的位置  " + "\nobjRect.iTop = " + pRet[0] + "\nobjRect.iBottom = "
                            + pRet[1] + " \n objRect.iLeft = " + pRet[2] + "\n objRect.iRight = "
                            + pRet[3]);
            if (isLightOk == false) {
                // 先判断光线，光线合适后再判断距离和位置
                switch (lightResult) {
                    case 1: // 光线合适
                        this.objRect.iTop = pRet[0];
                        this.objRect.iBottom = pRet[1];
                        this.objRect.iLeft = pRet[2];
                        this.objRect.iRight = pRet[3];
                        // Distance is judged from the box edges in upright-frame pixels. Example:
                        // left 120, right 400 gives too close; left 170, right 320 gives too far.
                        // Left 140, right 380, top 230 gives outside the frame. Left 140, right
                        // 380, top 200 passes.
                        if (objRect.iLeft < 130 && objRect.iRight > 385) { // 离得太近

                            mRegisterCallback.registerCallback(-2, 0, "请离远一点");

                        } else if (objRect.iLeft > 160 && objRect.iRight < 335) {
                            // 离得太远

                            mRegisterCallback.registerCallback(-3, 0, "请靠近一点");

                        } else if (objRect.iLeft < 130 || objRect.iRight > 400
                                || objRect.iTop > 220) {
                            mRegisterCallback.registerCallback(-4, 0,
                                    "请将面部保持在头型框中");
                        } else {
                            // Passing opens the action phase for every later frame and saves this
                            // upright frame through YuvDataUtil.
                            isStartLiving = true;
                            isLightOk = true;
                            YuvDataUtil.saveImgFromData(rotateData, pWidth, pHeight);
                        }
                        break;
                    case 4: // 环境光线不足
                        if (mRegisterCallback != null) {
                            mRegisterCallback.registerCallback(4, 0, "请保持周围环境光线充足");
                        }
                        isLightOk = false;
                        break;
                    case 3: // 避免背光和侧光
                        if (mRegisterCallback != null) {
                            mRegisterCallback.registerCallback(3, 0, "请避免背光和侧光");
                        }
                        isLightOk = false;
                        break;
                    // Light result 2 is reported as code 6, while results 3 and 4 keep their own
                    // numbers.
                    case 2: // 亮度不足
                        if (mRegisterCallback != null) {
                            mRegisterCallback.registerCallback(6, 0, "请光线再亮一点");
                        }
                        isLightOk = false;
                        break;
                }

            } else {
                // Timers for orders 1 and 4 start on the first gated frame and restart only after
                // a timeout clears their flag.
                if (livingOrder == 1 && mLeftRgithJiShiFlag == false) {
                    mLeftRgithJiShiFlag = true;
                    mLeftRgithJiShi = System.currentTimeMillis();

                }
                if (livingOrder == 4 && mUpDownJiShiFlag == false) {
                    mUpDownJiShiFlag = true;
                    mUpDownJiShi = System.currentTimeMillis();

                }

                if (nRet == 0) {// 人脸跟踪成功
                    if (isStartLiving) {
                        // mIsHaveFace makes the start prompt fire once; it stays false until a
                        // caller sets it again.
                        if (mIsHaveFace) {
                            mIsHaveFace = false;
                            mRegisterCallback.registerCallback(0, 0, "开始检测");
                            HWLogUtils.e(TAG, "开始检测 registerCallback(0");
                        }
                        // The blur score is only logged; it does not affect the outcome.
                        int[] iBlurScore = new int[1];
                        FaceCoreHelper.HwGetFaceBlurScore(rotateData, pWidth, pHeight, pRet, iBlurScore);
                        HWLogUtils.e(TAG, "模糊度 iBlurScore[0] = " + iBlurScore[0]);
                        HWLogUtils.e(TAG, "livingOrder = " + livingOrder);
                        // For every action order the face must first pass the frontal check
                        // (instruction 0). Failing frames return early without counting.
                        // isFrontFaceOK then stays true until a caller resets it.
                        if (((livingOrder == 5) || (livingOrder == 8) || (livingOrder == 4) | (livingOrder == 1))
                                && (isFrontFaceOK == false)) {
                            nRet = FaceCoreHelper.HwVerifyFaceInstruction(rotateData, pWidth, pHeight,
                                    pRet, 0, iRetPose);
                            HWLogUtils.e(TAG, "是否是正脸  isFrontFace = " + nRet);

                            if (nRet == 1) {
                                if (mRegisterCallback instanceof IRegisterCallback2) {
                                    ((IRegisterCallback2) mRegisterCallback)
                                            .captureFrontFace(rotateData);
                                }
                            } else {
                                return;
                            }
                            isFrontFaceOK = true;
                        }

                        // 测试左摇右摆
                        if (livingOrder == 1) {
                            if (mLeftRightFrameSwitch == false) {
                                mLeftRightFrameSwitch = true;
                                mLeftRightFrameNum = 0;
                            }
                            nRet = FaceCoreHelper.HwVerifyFaceInstruction(rotateData, pWidth, pHeight,
                                    pRet, livingOrder, iRetPose);
                            HWLogUtils.e(TAG, "left & right -- livingResult = " + nRet);
                            HWLogUtils.e(TAG, "left & right -- iRetPose[0] = " + iRetPose[0]);
                            if (nRet == 1 || iRetPose[0] == 1 || iRetPose[0] == 2) {
                                nRet = FaceCoreHelper.HwGetMultiFramesInfo(pRet,
                                        mLeftRightFrameNum, livingOrder);
                                HWLogUtils.e(TAG, "left & right -- multiResult = " + nRet);
                                if (nRet == 1) {
                                    mRegisterCallback.registerCallback(0, 0, "继续检测");
                                    mLeftRightFrameSwitch = false;
                                    HWLogUtils.e(TAG, "left & right registerCallback(0");
                                } else {
                                    mLeftRightFrameNum++;
                                    return;
                                }
                            }

                        }

                        // 测试上下移动
                        if (livingOrder == 4) {

                            if (mUpDownFrameSwitch == false) {
                                mUpDownFrameSwitch = true;
                                mUpDownFrameNum = 0;
                            }

                            nRet = FaceCoreHelper.HwVerifyFaceInstruction(rotateData, pWidth, pHeight,
                                    pRet, livingOrder, iRetPose);
                            HWLogUtils.e(TAG, "up & down -- livingResult = " + nRet);
                            HWLogUtils.e(TAG, "up & down -- iRetPose[0] = " + iRetPose[0]);
                            if (iRetPose[0] == 3 || iRetPose[0] == 4) {
                                nRet = FaceCoreHelper.HwGetMultiFramesInfo(pRet,
                                        mUpDownFrameNum, livingOrder);
                                HWLogUtils.e(TAG, "left & right -- multiResult = " + nRet);
                                if (nRet == 1) {
                                    mRegisterCallback.registerCallback(0, 0, "继续检测");
                                    mUpDownFrameSwitch = false;
                                    HWLogUtils.e(TAG, "up & down registerCallback(0");

                                } else {
                                    mUpDownFrameNum++;
                                    return;
                                }
                            }
                        }

                        // 测试张嘴
                        if (livingOrder == 5) {

                            if (mOpenMouthFrameSwitch == false) {
                                mOpenMouthFrameSwitch = true;
                                mOpenMouthFrameNum = 0;
                            }

                            nRet = FaceCoreHelper.HwGetMultiFramesInfo(pRet,
                                    mOpenMouthFrameNum, livingOrder);
                            // A multi-frame result of 0 reports failure 2 on that frame but does
                            // not stop the rest of the checks below.
                            if (nRet == 0) {
                                mRegisterCallback.registerCallback(2, 0, "检测失败");
                            }
                            if (nMouthState == 0) {
                                nRet = FaceCoreHelper.HwVerifyFaceInstruction(rotateData, pWidth, pHeight,
                                        pRet, 6, iRetPose);
                                HWLogUtils.e(TAG, "open mouth -- livingResult = " + nRet);
                                HWLogUtils.e(TAG, "open mouth -- iRetPose = " + iRetPose[0]);
                                if (nRet == 1) {
                                    nMouthState = 1;

                                } else if (nRet == -1) {

                                    return;
                                }
                            } else {

                                nRet = FaceCoreHelper.HwVerifyFaceInstruction(rotateData, pWidth, pHeight,
                                        pRet, livingOrder, iRetPose);
                                if (nRet == 1 || iRetPose[0] == 1 || iRetPose[0] == 2) {
                                    mRegisterCallback.registerCallback(0, 0, "继续检测");
                                    mOpenMouthFrameSwitch = false;
                                    HWLogUtils.e(TAG, "open mouth registerCallback(0");
                                    mOpenMouth++;
                                } else if (nRet == -1) {
                                    return;
                                } else {
                                    // 检查是否做成了左右转头
                                    FaceCoreHelper.HwVerifyFaceInstruction(rotateData, pWidth, pHeight,
                                            pRet, 1, iRetPose);
                                    if (iRetPose[0] == 1 || iRetPose[0] == 2) {
                                        int multiResult = FaceCoreHelper.HwGetMultiFramesInfo(pRet,
                                                mOpenMouthFrameNum, 1);
                                        mOpenMouthFrameNum++;
                                        HWLogUtils.e(TAG, "open mouth -- multiResult2 = " + multiResult);
                                        if (multiResult == 1) {
                                            mRegisterCallback.registerCallback(1, 0, "检测动作错误");
                                        }
                                    }
                                }

                            }

                        }

                        // 测试闭眼
                        if (livingOrder == 8) {

                            if (mCloseEyeFrameSwitch == false) {
                                mCloseEyeFrameSwitch = true;
                                mCloseEyeFrameNum = 0;
                            }
                            numframe = 0;
                            nRet = FaceCoreHelper.HwGetMultiFramesInfo(pRet,
                                    mCloseEyeFrameNum, livingOrder);
                            if (nRet == 0) {
                                mCloseEyeFrameNum++;
                                mRegisterCallback.registerCallback(2, 0, "人脸认证失败");
                            }

                            // In the first phase the turn check still runs on the same frame that
                            // sets nEyeState to 1.
                            if (nEyeState == 0) {
                                nRet = FaceCoreHelper.HwVerifyFaceInstruction(rotateData, pWidth, pHeight,
                                        pRet, 7, iRetPose);
                                HWLogUtils.e(TAG, "close eyes -- livingResult = " + nRet);

                                if (nRet == -1) {
                                    return;
                                }
                                if (nRet == 1) {

                                    nEyeState = 1;

                                }
                                nRet = FaceCoreHelper.HwVerifyFaceInstruction(rotateData, pWidth, pHeight,
                                        pRet, 1, iRetPose);
                                if (iRetPose[0] == 1 || iRetPose[0] == 2) {
                                    int multiResult = FaceCoreHelper
                                            .HwGetMultiFramesInfo(pRet,
                                                    mCloseEyeFrameNum,
                                                    1);
                                    mCloseEyeFrameNum++;
                                    if (multiResult == 1) {
                                        mRegisterCallback.registerCallback(1, 0,
                                                "检测动作错误");

                                    }

                                }

                            } else {

                                nRet = FaceCoreHelper.HwVerifyFaceInstruction(rotateData, pWidth, pHeight,
                                        pRet, livingOrder, iRetPose);
                                HWLogUtils.e(TAG,
                                        "close eyes -- HwVerifyFaceInstruction livingResult = " + nRet);

                                if (nRet == 1) {
                                    mRegisterCallback.registerCallback(0, 0, "继续检测");
                                    mCloseEyeFrameSwitch = false;
                                    HWLogUtils.e(TAG, "close eyes registerCallback(0");
                                    mEye++;

                                } else if (nRet == -1) {

                                    return;
                                } else {
                                    FaceCoreHelper.HwVerifyFaceInstruction(rotateData, pWidth, pHeight,
                                            pRet, 1, iRetPose);

                                    if (iRetPose[0] == 1 || iRetPose[0] == 2) {

                                        int multiResult = FaceCoreHelper.HwGetMultiFramesInfo(pRet,
                                                mCloseEyeFrameNum, 1);
                                        mCloseEyeFrameNum++;
                                        if (multiResult == 1) {
                                            mRegisterCallback.registerCallback(1, 0, "检测动作错误");

                                        }

                                    }
                                }

                            }

                        }

                    }

                } else {

                    // Reached when no face is tracked after the gate. For orders 1 and 4, failure
                    // 2 is sent only when more than 3500 ms have passed since the timer started.
                    // For example, a start at 10000 and a loss at 13600 gives 3600, so it fails
                    // and the flag clears for a restart.
                    if (livingOrder == 1) {
                        long mLeftRgithJiShi1 = System.currentTimeMillis();
                        long mTian = mLeftRgithJiShi1 - mLeftRgithJiShi;
                        if (mTian > 3500) {

                            mLeftRgithJiShiFlag = false;
                            HWLogUtils.e(TAG, "mLeftRgithJiShiFlag 时间差 = " + (System.currentTimeMillis() - mLeftRgithJiShi));
                            mRegisterCallback.registerCallback(2, 0, "人脸认证失败");
                        }
                    }

                    if (livingOrder == 4) {
                        long mUpDownJiShi1 = System.currentTimeMillis();
                        long mTian = mUpDownJiShi1 - mUpDownJiShi;
                        if (mTian > 3500) {

                            mUpDownJiShiFlag = false;
                            HWLogUtils.e(TAG, "mUpDownJiShiFlag 时间差 = " + (System.currentTimeMillis() - mUpDownJiShi));
                            mRegisterCallback.registerCallback(2, 0, "人脸认证失败");
                        }
                    }

                    // For the mouth and eye actions, any frame that loses the face reports failure
                    // at once, with no grace period.
                    if (livingOrder == 5 || livingOrder == 8) {

                        mRegisterCallback.registerCallback(2, 0, "人脸认证失败");
                    }
                }
            }

        }

    }

    /**
     * Switch and count pairs per action: a false switch makes the next action pass reset its count
     * to 0, and a confirmed action clears the switch again.
     */
    private boolean mLeftRgithJiShiFlag;
    private boolean mCloseEyeFrameSwitch;
    private int mCloseEyeFrameNum;
    private boolean mOpenMouthFrameSwitch;
    private int mOpenMouthFrameNum;
    private boolean mUpDownFrameSwitch;
    private int mUpDownFrameNum;
    private boolean mLeftRightFrameSwitch;
    private int mLeftRightFrameNum;


    /**
     * Set by onStartPreview and cleared by RestartCamera; surfaceChanged restarts the camera only
     * when it is false.
     */
    private boolean isFirst = true; 
    /**
     * The camera argument takes effect only when the engine is not yet initialised; otherwise
     * cameraStyle is kept and the argument is ignored.
     */
    public void onStartPreview(int camera) {// 摄像头切换时也会调用
        if (mbInited == false) { // SDK未初始化
            onInitSDK(PIXEL_WIDTH, PIXEL_HEIGHT, camera);
        }

        try {
            initCamera();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        isFirst = true;
    }

    /**
     * Phase and one-shot flags for the liveness flow; they are public and this view never returns
     * the phase values to 0.
     */
    public boolean isFrontFaceOK = false;
    public int nMouthState = 0;
    public int nEyeState = 0;
    public boolean mIsHaveFace = true;
    private byte[] rotateData;

    /**
     * With no camera held it runs the full initCamera path. Otherwise it reapplies only the sizes,
     * display and frame callback and restarts preview, leaving the orientation as before.
     */
    public void RestartCamera() {
    	isFirst = false;
        if (mCamera == null) {
            try {
                initCamera();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (RuntimeException e){
            	e.printStackTrace();
            }
        } else {
            try {
                Camera.Parameters parameters = mCamera.getParameters();
                if (PIXEL_WIDTH != 0 && PIXEL_HEIGHT != 0) {
                    parameters.setPreviewSize(PIXEL_WIDTH, PIXEL_HEIGHT);// 设置摄像头预览大小
                    parameters.setPictureSize(PIXEL_WIDTH, PIXEL_HEIGHT);
                }

                mCamera.setParameters(parameters);
                mCamera.setPreviewDisplay(mSurfaceHolder);
                mCamera.setPreviewCallback(this);

                mCamera.startPreview();
                bPreviewing = true;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (RuntimeException e){
            	e.printStackTrace();
            }

        }
    }

    public void onRegisterResultCallback(IRegisterCallback cb) {
        mRegisterCallback = cb;
    }

    /**
     * The camera is released before the native engine, so no frame reaches the engine after
     * ReleaseFaceEngine. Clearing mbInited makes the next onStartPreview reinitialise it.
     */
    public void onReleaseSDK() {

    	releaseCamera();
        HWFaceLib.getInstance().ReleaseFaceEngine();
        mbInited = false;
    }

    public void onResultCallback(IResultCallback cb) {
        mResultCallback = cb;
    }

   


    private long mLeftRgithJiShi; // 计时开始时间
    private boolean mUpDownJiShiFlag;
    private long mUpDownJiShi; // 计时开始时间
    private int mOpenMouth;
    private int mEye;
    private int framenum = 0;
    private int farmenum;
    private int mFrameNum;
    private long mStartTime;
    
    /**
     * Does nothing unless a camera is held. Removing the holder callback stops surfaceChanged
     * and surfaceDestroyed from reaching this view. The frame callback is cleared before
     * stopPreview so no frame arrives for a released camera.
     */
    public void releaseCamera(){
    	if (mCamera != null) {
    		mSurfaceHolder.removeCallback(this);
    		mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            bPreviewing = false;
        }
    }

    /**
     * Nothing waits for this event; the preview display is attached by the delayed task in
     * initCamera.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    	
    }

    /**
     * Sets the overlay drawn over the preview and puts it above the window. It must be called
     * before initCamera reads its holder.
     */
    public void setSurfaceView(SurfaceView view) {
        face_surfaceView = view;
        face_surfaceView.setZOrderOnTop(true);
    }

    /**
     * Ignored while isFirst is true, so the size change that follows onStartPreview does not
     * restart a camera that is still being set up.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
    	if(!isFirst){
    		RestartCamera();
    	}
    }

    /**
     * Frees the camera, then System.exit(0) ends the whole process whenever this surface goes
     * away. Only a RuntimeException from the camera calls stops that exit.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            if (mCamera != null) {
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }

            bPreviewing = false;

            System.exit(0);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * The next id wraps around, so with 2 cameras id 1 becomes 0; with no cameras the modulo
     * throws ArithmeticException, caught below. The sequence first frees the camera and engine.
     * initCamera and onStartPreview then each open the new camera, and the second open releases
     * the first because the delayed setup has not yet run.
     */
    public void switchCamera() {
        cameraStyle = (cameraStyle + 1) % Camera.getNumberOfCameras();

        try {
            onReleaseSDK();
            initCamera();
            mCamera.startPreview();
            onStartPreview(cameraStyle);
        } catch (IOException e) {
            e.printStackTrace();
        }catch (RuntimeException e){
        	e.printStackTrace();
        }
    }
}
