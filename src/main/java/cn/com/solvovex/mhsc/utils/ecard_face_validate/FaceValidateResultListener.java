/*
 * Receives the SDK's JSON result from the face-validation page and reports a pass to the caller's
 * SignCallback.
 */
package cn.com.solvovex.mhsc.utils.ecard_face_validate;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models.ecard_new.bean.ESSCCallBackResultBean;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

class FaceValidateResultListener implements ESSCCallBack {
    final FaceValidateListener listener;

    FaceValidateResultListener(FaceValidateListener faceValidateListener) {
        this.listener = faceValidateListener;
    }

    @Override
    public void onESSCResult(String result) {
        //result 为 json 字符串
        ESSCCallBackResultBean resultBean = JsonBean.fromJson(result, ESSCCallBackResultBean.class);
        // Only actionType 011 counts as a pass. Any other result leaves the SDK page open and
        // calls nothing; the constant-first equals also handles a null actionType.
        if ("011".equals(resultBean.getActionType())){
            //关闭人脸识别页面
            EsscSDK.getInstance().closeSDK();
            listener.callback.onFaceValidateSuccess();
        }
    }
    }
