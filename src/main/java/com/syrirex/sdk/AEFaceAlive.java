/*
 * Runs a liveness check over camera frames through one shared instance. Init copies three model
 * files and loads them through AliveDetect. A setAliveParamVIS overload then resets the session
 * and asks the listener for the first pose, and DetectVIS is called once per frame. The
 * one-element arrays are in/out slots handed to AliveDetect.DetectAliveStatus on every frame, so
 * their values carry over between frames. Results come back through the listener: onAlivePose
 * picks the next pose, onAliveFrame reports progress, and onAliveFinish gives the verdict, after
 * which DetectVIS returns ERROR_END until parameters are set again.
 */
package com.syrirex.sdk;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;

import com.syrirex.android.config.ConfigData;
import com.syrirex.android.data.AEFaceInfo;
import com.syrirex.android.face.AliveDetect;

public class AEFaceAlive {
    public static final int ERROR_END = -32;
    public static final int ERROR_PARAM = -31;
    public static final int RETURN_NEXT = 10;
    private static final int FALSE = 0;
    private static final int TRUE = 1;
    private static AEFaceAlive mInstance;
    public static final int POSE_FACE_LEFT = 1;
    public static final int POSE_FACE_RIGHT = 2;
    public static final int POSE_FACE_SHAKE = 2;
    public static final int POSE_FACE_UP = 3;
    public static final int POSE_FACE_DOWN = 4;
    public static final int POSE_MOUTH_OPEN = 5;
    public static final int POSE_EYE_BLINK = 6;
    public static final int THRESHOLD_DOWNPRE = 0;
    public static final int THRESHOLD_DOWNMAXMIN = 1;
    public static final int THRESHOLD_UP = 2;
    public static final int THRESHOLD_LEFTRIGHT = 3;
    public static final int THRESHOLD_MOUTHCLOSE = 4;
    public static final int THRESHOLD_MOUTHOPEN = 5;
    public static final int THRESHOLD_EYECLOSE = 6;
    public static final int THRESHOLD_EYEOPEN = 7;
    public static final int THRESHOLD_NUM = 8;
    private AEFaceAliveListener mListener = null;
    private AEFaceAliveOnlineListener mOnlineListener = null;

    private AEFaceInfo mInfo;
    private int mOnlineTotal = 0;
    private int mOnlineOut = 0;
    private int mCurPose = -1;
    private int mLevel = 2;
    /**
     * AliveDetect reads and writes these slots in place: pQulityMSG passes it the current pose,
     * pAliveStatus receives its verdict, and pDetectTimes carries the times value from
     * setAliveParamVIS.
     */
    private int[] pQulityMSG = new int[]{1};
    private int[] pAliveStatus = new int[]{1};
    private int[] pIsFirst = new int[]{1};
    private int[] pDetectTimes = new int[]{1};
    private int[] pMSGInfo = new int[]{1};
    /**
     * Only the first four slots are written here, in the order left, right, top, bottom.
     */
    private int[] pFaceInfo = new int[40];
    private double[] poseValue = new double[]{1.0D};
    /**
     * Either a caller-supplied array of eight values or a row of poseThresholdLevel picked on the
     * first frame.
     */
    private double[] poseThreshold = null;
    /**
     * Each row holds eight values and serves one level: level n uses row n - 1, so the default
     * level 2 uses the middle row.
     */
    private final double[][] poseThresholdLevel = new double[][]{{-0.174D, -0.1919D, 0.1545D, 0.2D, 1.2D, -0.25D, -2.8D, 0.55D}, {-0.1919D, -0.23D, 0.1745D, 0.25D, 1.3D, -0.55D, -3.0D, 0.75D}, {-0.23D, -0.26D, 0.1919D, 0.3D, 1.4D, -0.75D, -3.2D, 0.95D}};
    private boolean mEnd = false;
    private boolean isFirst = true;
    private int getFaceDet;

    public AEFaceAlive() {
    }

    /**
     * Lazily creates one shared instance, so every caller shares the session state above.
     */
    public static AEFaceAlive getInstance() {
        if (mInstance == null) {
            mInstance = new AEFaceAlive();
        }

        return mInstance;
    }

    /**
     * Must run before detection. A Bundle threshold array is kept only if it has eight values, but
     * any later setAliveParamVIS call sets poseThreshold back to null.
     */
    public long AEYE_Alive_InitVIS(Context mCon, Bundle threshold) {
        String facepose_model = ConfigData.copyRawFileToDest(mCon, "facepose_model", "dat");
        String blinkmouth_model = ConfigData.copyRawFileToDest(mCon, "blinkmouth_model", "dat");
        String markmodel = ConfigData.copyRawFileToDest(mCon, "markmodelp21v7s5", "dat");
        long res = AliveDetect.getInstance().InitAliveModel(facepose_model, blinkmouth_model, markmodel);
        this.mCurPose = 0;
        this.isFirst = true;
        if (threshold != null) {
            if (threshold.containsKey("threshold")) {
                double[] tmp = threshold.getDoubleArray("threshold");
                if (tmp.length == this.poseThresholdLevel[0].length) {
                    this.poseThreshold = tmp;
                }
            }
        }
        return res;
    }

    public void AEYE_Alive_setAliveListenerVIS(AEFaceAliveListener listener) {
        this.mListener = listener;
    }

    /**
     * Starts a new session. If a listener is set, it is asked for the first pose with pose 0 and
     * value 0, and the answer goes to both mCurPose and pQulityMSG, so set the listener before
     * calling this.
     */
    public void AEYE_Alive_setAliveParamVIS(int times) {
        this.pIsFirst[0] = TRUE;
        this.isFirst = true;
        this.mEnd = false;
        this.poseThreshold = null;
        if (this.mListener != null) {
            this.mCurPose = this.mListener.onAlivePose(0, 0.0D, null);
            this.pQulityMSG[0] = this.mCurPose;
        }

        this.pDetectTimes[0] = times;
    }

    public void AEYE_Alive_setAliveParamVIS(int times, int level) {
        this.pIsFirst[0] = 1;
        this.isFirst = true;
        this.mEnd = false;
        this.poseThreshold = null;
        if (this.mListener != null) {
            this.mCurPose = this.mListener.onAlivePose(0, 0.0D, null);
            this.pQulityMSG[0] = this.mCurPose;
        }

        this.pDetectTimes[0] = times;
        // Levels outside 1 to 3 are ignored and the previous level is kept; for example, level 3
        // selects the last preset row on the next first frame.
        if (level >= 1 && level <= this.poseThresholdLevel.length) {
            this.pMSGInfo[0] = level;
            this.mLevel = level;
        }

    }

    public void AEYE_Alive_setAliveParamVIS(int times, Bundle threshold) {
        this.pIsFirst[0] = 1;
        this.isFirst = true;
        this.mEnd = false;
        this.poseThreshold = null;
        if (this.mListener != null) {
            this.mCurPose = this.mListener.onAlivePose(0, 0.0D, null);
            this.pQulityMSG[0] = this.mCurPose;
        }

        this.pDetectTimes[0] = times;
        // If the array is missing or has the wrong length, poseThreshold stays null, and the first
        // frame falls back to the preset row for mLevel.
        if (threshold != null) {
            if (threshold.containsKey("threshold")) {
                double[] tmp = threshold.getDoubleArray("threshold");
                if (tmp.length == this.poseThresholdLevel[0].length) {
                    this.poseThreshold = tmp;
                }
            }
        }
    }

    /**
     * A null faceRect is reported as no face through getFaceDet, while the previous box stays in
     * pFaceInfo. Returns ERROR_END after a verdict, RETURN_NEXT on the first frame after a reset
     * or when a new pose is requested, and otherwise the DetectAliveStatus result.
     */
    public long AEYE_Alive_DetectVIS(int[] raw, int rawWidth, int rawHeight, Rect faceRect, Object mObj) {
        if (this.mEnd) {
            return ERROR_END;
        } else {
            if (faceRect != null) {
                this.pFaceInfo[0] = faceRect.left;
                this.pFaceInfo[1] = faceRect.right;
                this.pFaceInfo[2] = faceRect.top;
                this.pFaceInfo[3] = faceRect.bottom;
                this.getFaceDet = 1;
            } else {
                this.getFaceDet = 0;
            }

            // The level is rewritten every frame because the detector writes pMSGInfo, and -1
            // marks the status as unset before the call.
            this.pMSGInfo[0] = this.mLevel;
            this.pAliveStatus[0] = -1;
            // The first frame after a reset only selects the pose thresholds.
            if (this.isFirst) {
                this.isFirst = false;
                if (this.poseThreshold == null) {
                    this.poseThreshold = this.poseThresholdLevel[this.pMSGInfo[0] - 1];
                }
            } else {
                long res = AliveDetect.getInstance().DetectAliveStatus(this.pIsFirst, this.getFaceDet, this.pQulityMSG, this.pAliveStatus, this.poseValue, raw, rawWidth, rawHeight, this.pFaceInfo, this.pDetectTimes, this.pMSGInfo, this.poseThreshold);
                // A status of -1 or -2 means the check is still running. Any other value ends this
                // frame, and only 0 or 1 also ends the session.
                if (this.pAliveStatus[0] != -1 && this.pAliveStatus[0] != -2) {
                    // On failure, the last pose value is reported as a frame before finishing with
                    // FALSE.
                    if (this.pAliveStatus[0] == FALSE) {
                        if (this.mListener != null) {
                            this.mListener.onAliveFrame(this.mCurPose, this.poseValue[0], mObj);
                            this.mListener.onAliveFinish(FALSE, mObj);
                        }

                        this.mEnd = true;
                    } else if (this.pAliveStatus[0] == TRUE) {
                        if (this.mListener != null) {
                            this.mListener.onAliveFinish(TRUE, mObj);
                        }

                        this.mEnd = true;
                    }

                    return res;
                } else {
                    // A TRUE left in pIsFirst after the call moves on to the next pose chosen by
                    // the listener, which is fed back through pQulityMSG. Without a listener the
                    // pose stays unchanged.
                    if (this.pIsFirst[0] == TRUE) {
                        if (this.mListener == null) {
                            return res;
                        }

                        // Head poses report the measured pose value, while blink and mouth-open
                        // report the value the detector wrote into pMSGInfo.
                        if (this.mCurPose != POSE_EYE_BLINK && this.mCurPose != POSE_MOUTH_OPEN) {
                            this.mCurPose = this.mListener.onAlivePose(this.mCurPose, this.poseValue[0], mObj);
                        } else {
                            this.mCurPose = this.mListener.onAlivePose(this.mCurPose, this.pMSGInfo[0], mObj);
                        }

                        this.pQulityMSG[0] = this.mCurPose;
                        return RETURN_NEXT;
                    } else if (this.mListener != null) {
                        if (this.mCurPose != POSE_EYE_BLINK && this.mCurPose != POSE_MOUTH_OPEN) {
                            this.mListener.onAliveFrame(this.mCurPose, this.poseValue[0], mObj);
                        } else {
                            this.mListener.onAliveFrame(this.mCurPose, this.pMSGInfo[0], mObj);
                        }
                    }

                    return res;
                }
            }

            return RETURN_NEXT;
        }
    }

    /**
     * Releases the models and always returns FALSE (0), so init must run again before further
     * detection.
     */
    public int AEYE_Alive_DestoryVIS() {
        AliveDetect.getInstance().UnInitAliveModel();
        return FALSE;
    }

    public String AEYE_Alive_GetVersionVIS() {
        return AliveDetect.getInstance().getVersion();
    }
}
