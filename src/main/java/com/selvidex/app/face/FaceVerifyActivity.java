/*
 * Runs a face capture and sends its result for verification. The caller sets name and id number
 * with init, the endpoint with setUrl and a listener with setOnGetFaceData, then calls
 * startFaceVerify once onStart has run. When the capture returns, onActivityResult builds the
 * request XML with ApiConstants and Base64Utils, posts it, and reports the parsed verdict or any
 * failure to the listener.
 */
package com.selvidex.app.face;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.zenlerel.facelibrary.SGFaceActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FaceVerifyActivity extends AppCompatActivity {

    /**
     * Request code that ties the capture screen's result back to onActivityResult; results with
     * other request codes are ignored.
     */
    private final static int FACE_VERIFY_CODE = 0x9997;



    private String name;
    private String idCard;
    private String url;
    private Activity activity;

    private OnGetFaceData listener;

    public void init(String name, String idCard){
        this.name = name;
        this.idCard = idCard;
    }

    /**
     * 启动人脸采集界面
     */
    protected void startFaceVerify(int cameraId){
        Intent intent = new Intent(activity, SGFaceActivity.class);
        intent.putExtra("cameraId", cameraId);
        // Launched from the stored activity, which is assigned in onStart; before that it is null.
        activity.startActivityForResult(intent, FACE_VERIFY_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FACE_VERIFY_CODE) {
            // A capture that returns no Intent ends here without notifying the listener.
            if(data == null){
                return;
            }
            int code = data.getIntExtra("code", -1);
            String certifidOut = data.getStringExtra("CropedFaceOut");
            String msg = data.getStringExtra("msg");
            String facePoints = data.getStringExtra("FacePoints");
            //请求服务器验证
            if (TextUtils.isEmpty(url)){
                // Checked only after a capture returns, so a missing url surfaces as an exception
                // inside the result callback.
                throw new IllegalArgumentException("请求地址为空：还未设置请求地址");
            }
            // Both the cropped face and the face points must be non-empty to send a request;
            // otherwise the capture is reported as cancelled.
            if(!TextUtils.isEmpty(certifidOut) && !TextUtils.isEmpty(facePoints)){
                RequestParams params = new RequestParams(url);
                // name and idCard come from init and are Base64-encoded here; the cropped face and
                // points are sent as the capture screen returned them.
                String xml = ApiConstants.getRequestXML(Base64Utils.encodeBase64(name),
                        Base64Utils.encodeBase64(idCard), certifidOut, facePoints);
                params.addBodyParameter("xml", xml);
                String requestLog = "请求报文："+xml;
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // The XML reply is converted to JSON so the S3 and then RESP elements
                            // can be read as nested objects.
                            JSONObject jsonObject =  new XmlToJson.Builder(result).build().toJson();
                            String responseLog = "返回报文："+jsonObject.toString();

                            String resultCode;
                            String score;
                            String resultMsg;
                            // getJSONObject and getString throw JSONException on a missing key, so
                            // a missing S3, RESP or field ends in the catch, which reports it as a
                            // request error.
                            if(null != jsonObject){
                                JSONObject jsonObjectC = jsonObject.getJSONObject("S3");
                                if(null != jsonObjectC){
                                    JSONObject res = jsonObjectC.getJSONObject("RESP");
                                    if(null != res){
                                        resultCode = res.getString("RESULTCODE");
                                        score = res.getString("SCORE");
                                        resultMsg = res.getString("RESULTMSG");
                                        // Arguments go as code, message, score, matching the
                                        // listener's order rather than the order they were read.
                                        listener.onDataResult(resultCode, resultMsg, score);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onVerifyRequestError(e);
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        listener.onVerifyRequestError(ex);
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        listener.onVerifyRequestCancelled(cex);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }else{
                listener.onVerifyCancel();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up xUtils with the application context; it must have run before x.http() is used in
        // onActivityResult.
        x.Ext.init(getApplication());
    }

    @Override
    protected void onStart() {
        super.onStart();
        activity = this;
    }

    /**
     * Callbacks for a server verdict, a capture without usable data, and a failed or cancelled
     * request; the send and cancel paths call the listener without a null check, so it must be set
     * before a capture result arrives.
     */
    public interface OnGetFaceData{
        void onDataResult(String resultCode, String msg, String score);

        void onVerifyCancel();

        void onVerifyRequestError(Throwable ex);

        void onVerifyRequestCancelled(Callback.CancelledException e);
    }

    public void setOnGetFaceData(OnGetFaceData listener){
        this.listener = listener;
    }

    public void setUrl(String url){
        this.url = url;
    }
}
