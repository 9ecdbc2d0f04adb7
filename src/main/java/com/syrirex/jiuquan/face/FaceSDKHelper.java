/*
 * Singleton wrapper around AEFacePack that starts a face-capture session and turns its finished
 * result into a success or failure callback. Callers set a FaceSDKHelperInterface, optionally pick
 * the camera, and then call openFaceSDK. The helper registers itself as the SDK listener, so the
 * SDK's onFinish lands here and is parsed from JSON with Gson. The result reaches sdkInterface
 * either as two string lists or as an error code with a message from decodeError. Both settings
 * live in the one shared instance, so they carry over to every later session.
 */
package com.syrirex.jiuquan.face;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.syrirex.face.AEFaceBean;
import com.syrirex.face.AEFaceInterface;
import com.syrirex.face.AEFacePack;
import com.google.gson.Gson;

import java.util.ArrayList;

public class FaceSDKHelper implements AEFaceInterface {
    /**
     * 前置摄像头
     */
    public static final int FRONT = 1;
    /**
     * 后置摄像头
     */
    public static final int BACK = 0;
    /**
     * 是单例
     */
    private FaceSDKHelper() {
    }
    /**
     * 单例模式,是用LazyHolder的方式实现。
     */
    private static class SingletonInstance {
        /**
         * Created on the first getInstance call, when the holder class is initialized; the JVM
         * does this once and thread-safely.
         */
        private static final FaceSDKHelper instance = new FaceSDKHelper();
    }
    /**
     * 获得单例
     */
    public static FaceSDKHelper getInstance() {
        return SingletonInstance.instance;
    }

    /**
     * Receives every outcome of onFinish, so it must be set before a session ends.
     */
    private FaceSDKHelperInterface sdkInterface;
    /**
     * 默认前置摄像头
     */
    private int cameraType = FRONT;

    /**
     * 初始化FaceSDK
     */
    public void initFaceSDK(Context context) {
        AEFacePack.getInstance().AEYE_Init(context);
    }
    /**
     * 设置摄像头
     */
    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    /**
     * 注入
     */
    public void setSDKHelperInterface(FaceSDKHelperInterface faceSDKHelperInterface) {
        this.sdkInterface = faceSDKHelperInterface;
    }

    /**
     * 打开sdk
     */
    public void openFaceSDK(Context context) {
        Bundle params = new Bundle();
        // cameraType is read here when the session opens, so setCameraType affects only sessions
        // opened after it.
        params.putInt("CameraId", cameraType);
        params.putInt("VoiceSwitch", 1); //提示音开关
        params.putInt("AliveSwitch", 1); //活体检测开关
        params.putInt("QualitySwitch", 1); //质量检测开关
        params.putInt("ContinueSuccessDetectNum", 3); //连续检测成功的采集张数
        params.putInt("ContinueFailDetectNum", 10);  //连续检测失败的采集张数
        params.putInt("ModelOverTime", 30); //人脸识别超时时间
        params.putInt("AliveLevel", 2); //活体检测标准级别
        params.putInt("AliveMotionNum", 2); //活体检测的动作个数
        params.putInt("AliveFirstMotion", 0); //指定首个动作
        params.putInt("SingleAliveMotionTime", 10); //单个动作识别时间
        params.putIntArray("AliveMotion", new int[]{6, 4, 3, 2, 5});// 设置多个动作的执行顺序
        params.putInt("ColorBottomBarBg", 0); //设置底部栏的背景颜色
        params.putInt("ColorTopBarBg", 0xee222222);//设置顶部栏的背景颜色
        params.putInt("ShowBackButton", 1);//设置是否展示返回按钮
        AEFacePack facePack = AEFacePack.getInstance();
        // The listener is registered before recognition begins so that its callbacks, onFinish
        // included, reach this instance.
        facePack.AEYE_SetListener(this);
        facePack.AEYE_SetParameter(params);
        facePack.AEYE_BeginRecog(context);
    }
    @Override
    public void onStart(int errorCode, String strParam) {
        //请忽略
    }
    @Override
    public void onProcess(int errorCode, String strParam) {
        //请忽略
    }
    @Override
    public void onPrompt(int errorCode, String strParam) {
        //请忽略
    }
    /**
     * 刷脸结束
     */
    @Override
    public void onFinish(int errorCode, String strParam) {
        // Code -9 fails with its own cancel message even when a result string is present; an empty
        // result or the literal text "null" fails with whatever code came with it.
        if (TextUtils.isEmpty(strParam) || "null".equals(strParam) || errorCode == -9) {//无结果或取消认证
            sdkInterface.onFaceSDKFailed(errorCode, decodeError(errorCode));
            return;
        }
        //解析结果
        try {
            Gson g = new Gson();
            AEFaceBean mAEFaceBean = g.fromJson(strParam, AEFaceBean.class);
            // A parse that yields no object is reported as code -1.
            if (mAEFaceBean == null) {
                sdkInterface.onFaceSDKFailed(-1, decodeError(-1));
                return;
            }
            ArrayList<String> imagesArr = new ArrayList<>();
            ArrayList<String> aliveArr = new ArrayList<>();
            // If images or alive is null, the loop throws and the catch below reports -99.
            for (int i = 0; i < mAEFaceBean.images.length; i++) {
                imagesArr.add(mAEFaceBean.getStrImage(i));
            }
            for (int i = 0; i < mAEFaceBean.alive.length; i++) {
                aliveArr.add(mAEFaceBean.getAlive(i));
            }
            // Success needs at least one image and at least one liveness entry; otherwise the code
            // is -1, which decodeError maps to the default text.
            if (imagesArr.size() > 0 && aliveArr.size() > 0) {
                sdkInterface.onFaceSDKSuccess(imagesArr, aliveArr);
            } else {
                sdkInterface.onFaceSDKFailed(-1, decodeError(-1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while parsing or copying, JSON syntax errors included, becomes code
            // -99.
            sdkInterface.onFaceSDKFailed(-99, decodeError(-99));
        }
    }
    /**
     * 错误解析
     */
    private String decodeError(int errorCode) {
        String errStr = "";
        // Code -99 and every unlisted code, such as -1, share the same liveness-failure text; only
        // -10, -9 and -4 have their own messages.
        switch (errorCode) {
            case -99:
                errStr = "活体检测失败......\n请按照引导动作重新进行认证";
                break;
            case -10:
                errStr = "打开摄像头失败......\n请在设置-应用-人社认证-权限一栏查看是否打开了相机权限";
                break;
            case -9:
                errStr = "取消认证......\n您可以返回或重新认证";
                break;
            case -4:
                errStr = "认证超时......\n请按照引导动作重新进行认证";
                break;
            default:
                errStr = "活体检测失败......\n请按照引导动作重新进行认证";
                break;
        }
        return errStr;
    }

}
